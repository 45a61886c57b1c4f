/*
 * Gathers fixed values shared by the calculator utilities as public static final fields: Chinese
 * prompt texts, integer result and condition codes, string keys for maps and saved settings,
 * Chinese filter labels, button captions and a list of numeric option strings. Nothing is computed
 * or changed at run time. Every field except the nx array is a compile-time constant, so other
 * code compares against these exact values or looks entries up by them.
 */
package com.meldezo.utils.calculator;

/**
 * Used only through its static fields. Because the String and int values are literals, Java
 * inlines them into the classes that use them, so changing one means recompiling every class that
 * refers to it.
 */
public class CConstants {
    /**
     * The text reads "working hard to load..."; the MESSAGE_ strings that follow are Chinese
     * prompts, one per situation, such as network errors, empty data, refused access or an invalid
     * phone number.
     */
    public static final String LOADINGTEXT = "正在努力加载中...";
    //提示
    public static final String MESSAGE_DESCRIPTION = "描述不能超过500字";
    public static final String MESSAGE_NONET = "网络错误请检查";
    public static final String MESSAGE_NOTDATA = "没有数据";
    public static final String MESSAGE_SUCCESS = "请求成功";
    /**
     * The generic empty-parameter prompt; the MESSAGE_NULL_ texts further down are field-specific
     * versions of it for room layout, area, estate, region, price and rent.
     */
    public static final String MESSAGE_NULL = "参数不能为空";
    public static final String MESSAGE_GET_DATA_ERROR = "数据请求失败，请重试";
    public static final String MESSAGE_FAILED = "失败";
    public static final String MESSAGE_REFUS = "拒绝，请检测是否授权正常或越权访问";
    public static final String MESSAGE_NOMOBILE = "请输入正确的手机号码";
    public static final String MESSAGE_AUTHORIZEFAIL = "授权失败";
    public static final String MESSAGE_NOTMATCH = "不匹配";
    public static final String MESSAGE_REPEAT = "信息重复，请重新修改";
    public static final String MESSAGE_INVALID = "非法请求";
    public static final String MESSAGE_GET_NOSERVER = "服务器无响应";
    public static final String MESSAGE_PUSH_ERROR = "发布失败，小区附近没有经纪人";
    /**
     * Each required input field has its own empty-input text, down to the upper bounds of budget
     * price and budget rent, so a new required field needs its own constant here.
     */
    public static final String MESSAGE_NULL_ROOMCOUNT = "户型不能为空";
    public static final String MESSAGE_NULL_AREA = "面积不能为空";
    public static final String MESSAGE_NULL_BULIDING = "小区不能为空";
    public static final String MESSAGE_NULL_REGION = "区域不能为空";
    public static final String MESSAGE_NULL_PRICE = "报价不能为空";
    public static final String MESSAGE_NULL_LOW_PRICE = "预算价格不能为空";
    public static final String MESSAGE_NULL_HIGN_PRICE = "最高预算价格不能为空";
    public static final String MESSAGE_NULL_RENT = "租金不能为空";
    public static final String MESSAGE_NULL_LOW_RENT = "预算租金不能为空";
    public static final String MESSAGE_NULL_HIGN_RENT = "最高预算租金不能为空";
    public static final String MESSAGE_GET_PERMISSION = "权限没有打开，部分功能无法使用";
    public static final String MESSAGE_GET_NO_TEL = "该经纪人未登记手机号码";

    //0:请求成功；-1请求拒绝；1:没有数据；2:失败；3:信息重复;4:不匹配；
    public static final int MESSAGE_GET_SUCCESS = 0;
    /**
     * -1 is the only negative code. The codes 0 to 7 share suffixes with the MESSAGE_ texts above,
     * e.g. MESSAGE_GET_REPEAT 3 and MESSAGE_REPEAT, and MESSAGE_GET_NONET 7 and MESSAGE_NONET.
     */
    public static final int MESSAGE_GET_REFUS = -1;
    public static final int MESSAGE_GET_NOTDATA = 1;
    public static final int MESSAGE_GET_FAILED = 2;
    public static final int MESSAGE_GET_REPEAT = 3;
    public static final int MESSAGE_GET_NOTMATCH = 4;
    //5:授权失败 ；6:非法请求；7：没有网络；8：户型；
    public static final int MESSAGE_GET_AUTHORIZEFAIL = 5;
    public static final int MESSAGE_GET_INVALID = 6;
    public static final int MESSAGE_GET_NONET = 7;
    /**
     * From 8 on, the codes name input fields and filter categories rather than request outcomes.
     */
    public static final int MESSAGE_GET_ROOMCOUNT = 8;
    public static final int MESSAGE_GET_AREA = 9;
    /**
     * Values run from 10 to 33 with 18, 26 and 27 unassigned; every int in the class is distinct,
     * so each code identifies exactly one case.
     */
    public static final int MESSAGE_GET_CONDITION = 10;
    public static final int MESSAGE_GET_CONDITION_REGION = 11;
    public static final int MESSAGE_GET_CONDITION_BUILD_PRICE = 12;
    public static final int MESSAGE_GET_CONDITION_BUILD_TYPE = 13;
    public static final int MESSAGE_GET_CONDITION_AREA = 14;
    public static final int MESSAGE_GET_CONDITION_AGENCYFEE = 15;
    public static final int MESSAGE_GET_CONDITION_CITY = 16;
    public static final int MESSAGE_GET_CONDITION_SUB = 17;
    public static final int MESSAGE_GET_CONDITION_ROOM = 19;
    public static final int MESSAGE_GET_CONDITION_PRICE = 20;
    public static final int MESSAGE_GET_CONDITION_AGE = 21;
    public static final int MESSAGE_GET_CONDITION_DIRECT = 22;
    public static final int MESSAGE_GET_CONDITION_DECK = 23;
    public static final int MESSAGE_GET_CONDITION_HOUSETYPE = 24;
    public static final int MESSAGE_GET_CONDITION_LEASEWAY = 25;
    public static final int MESSAGE_GET_CONDITION_DELIVERYDATE = 28;
    public static final int MESSAGE_GET_CONDITION_STATUS = 29;
    public static final int MESSAGE_GET_CONDITION_SORT = 30;
    public static final int MESSAGE_GET_CONDITION_RATE = 31;
    public static final int MESSAGE_GET_CONDITION_SCHOOL_TYPE = 32;
    /**
     * 33 continues the sequence right after the condition codes but does not carry the CONDITION
     * prefix.
     */
    public static final int MESSAGE_GET_LOCATION = 33;
    /**
     * A standalone value outside the code sequence; what 20000 measures depends on the code that
     * reads OUT_TIME.
     */
    public static final int OUT_TIME = 20000;

    /**
     * Keys are compared as exact, case-sensitive strings. CITY "City" and MAP_KEY_CITY "city" name
     * different entries, while CUSTID and MAP_KEY_BROKER_ID both hold "CustId", and TOKEN and
     * MAP_KEY_TOKEN both hold "token", so each of those pairs reaches the same entry.
     */
    public static final String CLIENTID = "ClientId";
    public static final String CUSTID = "CustId";
    public static final String NAME = "Name";
    public static final String PHOTO = "Photo";
    public static final String CITY = "City";//所在城市
    public static final String TOKEN = "token";
    public static final String ISPlatform = "isPlatform";
    public static final String COOKIE = "cookie";
    public static final String SAVETIME = "SaveTime";
    public static final String PASSWORD = "PassWord";
    /**
     * The constant's name and its value "PatrolerInfo" differ; lookups depend only on the value,
     * so changing it stops matching anything written under the old key.
     */
    public static final String SETTING_INFOS = "PatrolerInfo";//个人信息

    /**
     * Result keys for the loan calculation, all in lower camel case, unlike the rate keys
     * ProvidentRate, BizRate and DefaultRate further down.
     */
    public static final String C_FIRST_REPAY = "firstRepay";//首付
    public static final String C_AVE_REPAY = "aveRepay";//月供(每月还款总额)
    public static final String C_YEAR_NAME = "yearName";//年限
    public static final String C_LOAN_WAY = "loanWay";//还款方式
    public static final String C_LOAN_TOTAL = "loanTotal";//商贷总额(贷款总额)
    public static final String C_REPAY_TOTAL = "repayTotal";//还款总额
    public static final String C_LOAN_MONTH = "loanMonth";//还款月数
    public static final String C_MONTH_MINUS = "monthMinus";//每月减少
    public static final String C_RATE_TOTAL = "rateTotal";//利息总额
    public static final String C_TOTAL = "total";//首付+贷款
    public static final String MAP_KEY_BROKER_ID = "CustId";
    public static final String MAP_KEY_TOKEN = "token";
    public static final String MAP_KEY_PHONE = "phone";
    //筛选条件
    public static final String MAP_KEY_CITY = "city";
    /**
     * The value is "cityNam", so code reading this entry has to go through the constant; a key
     * typed out as "cityName" would not match.
     */
    public static final String MAP_KEY_CITY_NAME = "cityNam";
    public static final String MAP_KEY_PI = "pi";
    public static final String MAP_KEY_REGION = "region";
    public static final String MAP_KEY_AREA = "area";
    public static final String MAP_KEY_PRICE = "price";
    public static final String MAP_KEY_PRICE_ORIGINAL = "original";
    public static final String MAP_KEY_SUBWAY = "subway";
    public static final String MAP_KEY_BUILDING = "building";
    public static final String MAP_KEY_BOARD = "board";
    public static final String MAP_KEY_ROOM = "room";
    public static final String MAP_KEY_STATION = "station";
    public static final String MAP_KEY_PROVIDENTRATE = "ProvidentRate";//公积金利率
    public static final String MAP_KEY_BIZRATE = "BizRate";//商业贷款利率
    public static final String MAP_KEY_DEFAULTRATE = "DefaultRate";//默认利率
    public static final String MAP_KEY_RATENAME = "rateName";
    /**
     * Despite the MAP_KEY_ prefix, the _STR constants hold Chinese display labels (region, area,
     * price, subway, estate and so on), not lookup keys.
     */
    public static final String MAP_KEY_REGION_STR = "区域";
    public static final String MAP_KEY_AREA_STR = "面积";
    public static final String MAP_KEY_PRICE_STR = "价格";
    /**
     * The building price and type keys use upper camel case, like the school and bus keys, while
     * most filter keys use lower camel case; matching is exact, so the case must be kept.
     */
    public static final String MAP_KEY_BUILD_PRICE_CODE = "BuildPriceCode";
    public static final String MAP_KEY_BUILD_PRICE_NAME = "BuildPriceName";
    public static final String MAP_KEY_BUILD_TYPE_CODE = "BuildTypeCode";
    public static final String MAP_KEY_BUILD_TYPE_NAME = "BuildTypeName";
    public static final String MAP_KEY_SUBWAY_STR = "地铁";
    public static final String MAP_KEY_BUILDING_STR = "小区";
    public static final String MAP_KEY_BOARD_STR = "版块";
    public static final String MAP_KEY_ROOM_STR = "户型";
    public static final String MAP_KEY_STATION_STR = "站点";
    public static final String MAP_KEY_AGE_STR = "房龄";
    public static final String MAP_KEY_DIRECT_STR = "朝向";
    public static final String MAP_KEY_DECK_STR = "装修";
    public static final String MAP_KEY_HOUSETYPE_STR = "房屋类型";
    public static final String MAP_KEY_LEASEWAY_STR = "出租方式";
    public static final String MAP_KEY_DELIVERYDATE_STR = "交房时间";
    public static final String MAP_KEY_STATUS_STR = "期房现房";
    public static final String MAP_KEY_SORT_STR = "排序";
    public static final String MAP_KEY_AREASORT_STR = "面积排序";
    public static final String MAP_KEY_PRICESORT_STR = "价格排序";
    public static final String MAP_KEY_SCHOOL_TYPE_STR = "学校类型";
    public static final String MAP_KEY_SOURCE_STR = "来源";
    /**
     * Each filter category has a paired Code and Name key, e.g. regionCode and regionName,
     * alongside the bare category key such as region.
     */
    public static final String MAP_KEY_REGION_CODE = "regionCode";
    public static final String MAP_KEY_REGION_NAME = "regionName";
    public static final String MAP_KEY_AREA_CODE = "areaCode";
    public static final String MAP_KEY_AREA_NAME = "areaName";
    public static final String MAP_KEY_PRICE_CODE = "priceCode";
    public static final String MAP_KEY_PRICE_NAME = "priceName";
    public static final String MAP_KEY_SUBWAY_CODE = "subwayCode";
    public static final String MAP_KEY_SUBWAY_NAME = "subwayName";
    public static final String MAP_KEY_BUILDING_CODE = "buildingCode";
    public static final String MAP_KEY_BUILDING_NAME = "buildingName";
    public static final String MAP_KEY_BOARD_CODE = "boardCode";
    public static final String MAP_KEY_BOARD_NAME = "boardName";
    /**
     * Unlike its siblings, this Code key holds "roomNode", so building keys from a prefix plus
     * "Code" would not reach it.
     */
    public static final String MAP_KEY_ROOM_CODE = "roomNode";
    public static final String MAP_KEY_ROOM_NAME = "roomName";
    public static final String MAP_KEY_STATION_CODE = "stationCode";
    public static final String MAP_KEY_STATION_NAME = "stationName";
    public static final String MAP_KEY_AGE_CODE = "ageCode";
    public static final String MAP_KEY_AGE_NAME = "ageName";

    public static final String MAP_KEY_DIRECT_CODE = "directCode";
    public static final String MAP_KEY_DIRECT_NAME = "directName";
    public static final String MAP_KEY_DECK_CODE = "deckCode";
    public static final String MAP_KEY_DECK_NAME = "deckName";

    public static final String MAP_KEY_HOUSETYPE_CODE = "housetypeCode";
    public static final String MAP_KEY_HOUSETYPE_NAME = "housetypeName";
    public static final String MAP_KEY_LEASEWAY_CODE = "leasewayCode";
    public static final String MAP_KEY_LEASEWAY_NAME = "leasewayName";
    public static final String MAP_KEY_DELIVERYDATE_CODE = "deliverydateCode";
    public static final String MAP_KEY_DELIVERYDATE_NAME = "deliverydateName";

    public static final String MAP_KEY_STATUS_CODE = "statusCode";
    public static final String MAP_KEY_STATUS_NAME = "statusName";
    public static final String MAP_KEY_SORT_CODE = "sortCode";
    public static final String MAP_KEY_SORT_NAME = "sortName";

    public static final String MAP_KEY_AREASORT_CODE = "areasortCode";
    public static final String MAP_KEY_AREASORT_NAME = "areasortName";
    public static final String MAP_KEY_PRICESORT_CODE = "pricesortCode";
    public static final String MAP_KEY_PRICESORT_NAME = "pricesortName";
    public static final String MAP_KEY_YEAR_CODE = "YearCode";
    public static final String MAP_KEY_YEAR_NAME = "YearName";
    /**
     * Bare filter keys for the same categories as the Code/Name pairs above, such as age, direct
     * and deck.
     */
    public static final String MAP_KEY_AGE = "age";//房龄
    public static final String MAP_KEY_DIRECT = "direct";//朝向
    public static final String MAP_KEY_DECK = "deck";//装修
    public static final String MAP_KEY_HOUSETYPE = "housetype";//房屋
    public static final String MAP_KEY_LEASEWAY = "leaseway";//租赁方式
    public static final String MAP_KEY_DELIVERYDATE = "deliverydate";//交房时间
    public static final String MAP_KEY_STATUS = "status";//期房现房
    public static final String MAP_KEY_SORT = "sort";//排序类型
    public static final String MAP_KEY_AREASORT = "areasort";//面积排序
    public static final String MAP_KEY_PRICESORT = "pricesort";//价格排序
    public static final String MAP_KEY_SOURCE = "source";//来源
    public static final String MAP_KEY_ROWSNUM = "rowsNum";
    /**
     * Coordinate keys are capitalized "Lat" and "Lng", unlike the lower-case filter keys around
     * them.
     */
    public static final String MAP_KEY_GIS_LAT = "Lat";
    public static final String MAP_KEY_GIS_LNG = "Lng";
    public static final String MAP_KEY_SOURCE_CODE = "sourceCode";
    public static final String MAP_KEY_SOURCE_NAME = "sourceName";

    public static final String MAP_KEY_SCHOOL_TYPE_CODE = "SchoolTypeCode";
    public static final String MAP_KEY_SCHOOL_TYPE_NAME = "SchoolTypeName";
    public static final String MAP_KEY_SCHOOL_TYPE = "SchoolType";
    public static final String MAP_KEY_SCHOOL_CODE = "SchoolCode";
    public static final String MAP_KEY_SCHOOL_NAME = "SchoolName";
    
    public static final String MAP_KEY_REQID = "ReqId";
    public static final String MAP_KEY_IS_SCHOOL = "IsSchool";
    public static final String MAP_KEY_IS_SUBWAY = "IsSubway";
    public static final String MAP_KEY_COMPANY_TITLE = "CompanyTitle";
    public static final String MAP_KEY_BUS_CODE = "BusId";
    public static final String MAP_KEY_BUS_NAME = "BusName";
    public static final String MAP_KEY_BUS_STATION_CODE = "BusStationId";
    public static final String MAP_KEY_BUS_STATION_NAME = "StationName";
    public static final String MAP_KEY_BUS_STATION_GIS = "BusStationGIS";
    
    //公用参数
    public static final String MAP_KEY_TIME = "refreshDate";
    
    public static final String MAP_KEY_NEW_HOUSE_ID = "newId";//新房ID
    public static final String MAP_KEY_LEASE_HOUSE_ID = "leaseId";//租房ID
    public static final String MAP_KEY_TRADE_HOUSE_ID = "tradeId";//二手房ID

    /**
     * Sell and rent share the same idle and busy captions, as do trade and lease. They are
     * separate constants, so changing one caption leaves its twin unchanged.
     */
    public static final String BUTTON_TEXT_SELL_PUBLISH = "发布";
    public static final String BUTTON_TEXT_SELL_PUBLISHING = "发布中。。。";
    public static final String BUTTON_TEXT_RENT_PUBLISH = "发布";
    public static final String BUTTON_TEXT_RENT_PUBLISHING = "发布中。。。";
    public static final String BUTTON_TEXT_TRADE_PUBLISH = "开始找房";
    public static final String BUTTON_TEXT_TRADE_PUBLISHING = "找房中。。。";
    public static final String BUTTON_TEXT_LEASE_PUBLISH = "开始找房";
    public static final String BUTTON_TEXT_LEASE_PUBLISHING = "找房中。。。";

    /**
     * Twenty-two ascending option strings: 1 through 20 in steps of one, then 25 and 30. They are
     * stored as text, so any numeric use needs parsing.
     */
    public static final String[] nx = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
            "13", "14", "15", "16", "17", "18", "19", "20", "25", "30" };

}
