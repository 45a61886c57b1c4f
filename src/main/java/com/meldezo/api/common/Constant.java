/*
 * Holds the app's shared fixed values as public static fields, with no methods or state. The
 * values are integer codes (publish operations, task states, HTTP callback results, condition
 * requests, edit modes, house and image types), Chinese message strings, and string keys for
 * condition maps and for extras passed between screens. It also sets size bounds for images and
 * avatars. Every field is a compile-time constant, so each class that reads one takes in its value
 * when it is compiled, and changing a value means rebuilding every reader. Integer codes in each
 * group are distinct except where noted, which matters wherever a group is used as case labels of
 * one switch.
 */
package com.meldezo.api.common;

/**
 * 常量
 * <p/>
 */
public class Constant {

    public static final int TIMEOUT = 10000;
    /**
     * 25 * 60 * 1000 is worked out in int arithmetic as 1,500,000 and then widened to long; read
     * as milliseconds that is 25 minutes, and the product is far below the int limit, so nothing
     * overflows.
     */
    public static final long TOEKN_EXPIRE_TIME = 25 * 60 * 1000;// 过期时间

    /**
     * The operation names are mixed-case strings, and String.equals is case-sensitive, so "add" or
     * "repeathouse" would not match these values.
     */
    public final static String PUBLISH_OPER_ADD = "Add";
    public final static String PUBLISH_OPER_REFRESH = "Refresh";
    public final static String PUBLISH_OPER_DELETE = "Delete";
    public final static String PUBLISH_OPER_REPEAT = "RepeatHouse";
    /**
     * Task states run 1 to 5 with no 0, so an int left at its default of 0 matches none of them.
     */
    public final static int PUBLISH_TASK_STATUS_MANUAL = 1;
    public final static int PUBLISH_TASK_STATUS_FAILED = 2;
    public final static int PUBLISH_TASK_STATUS_WARNING = 3;
    public final static int PUBLISH_TASK_STATUS_SUCCESS = 4;
    public final static int PUBLISH_TASK_STATUS_PROCESSING = 5;

    /**
     * Because the published state is 0, an int left at its default already reads as published;
     * only 1 marks the other state.
     */
    public final static int PUBLISH_ISPUBLISH_PUBLISH = 0; // 已发布
    public final static int PUBLISH_ISPUBLISH_UNPUBLISH = 1; // 未发布

    public final static int RENEW_ACCOUNT_COUNT_MAX = 10;

    public static final String PLATFORM = "android_jjr";

    public static final int UPLOAD_IMAGE_MAX_SIZE = 1024;//发布的图片最大值
    public static final String CITY = "shanghai";
    public static final int CUSTOMER_TYPE = 1;
    public static final int APP_CUST_TYPE = 2;
    /**
     * Together with the two minimums, these bounds allow widths from 500 to 720 and heights from
     * 500 to 1280, so a 720 by 1280 image sits exactly on both maximums.
     */
    public static final int IMAGE_MAX_HEIDTH = 1280;
    public static final int IMAGE_MAX_WIDTH = 720;
    public static final int IMAGE_MIN_HEIGHT = 500;
    public static final int IMAGE_MIN_WIDTH = 500;
    /**
     * The value ends with a query parameter name and its equals sign, so the invite id is appended
     * straight onto it with no separator in between.
     */
    public static final String SHARE_BASE_URL = "http://m.app.example/my/register?inviteId=";

    /**
     * All four action strings share one prefix and differ only in the last segment, so each must
     * stay unique for any exact-string match to tell them apart.
     */
    public static final String ACTION_CUSTOMER_INFO_CHANGEED = "com.milevik_jjr.Action.CUSTOMER_INFO_CHANGEED";
    public static final String ACTION_PAYRESULT_WX = "com.milevik_jjr.Action.PAYRESULT_WX";
    public final static String ACTION_AUTOLOGIN_SUCCESS = "com.milevik_jjr.Action.AUTOLOGIN_SUCCESS";
    public final static String ACTION_UNLOGIN = "com.milevik_jjr.Action.UNLOGIN";

    /**
     * The avatar base size is 130 wide by 160 high, a ratio of 13 to 16.
     */
    public static final int AVATAR_BASE_WIDTH = 130;

    public static final int AVATAR_BASE_HEIGTH = 160;

    public static final int QUERY_TIME = 0;

    // HTTP回调消息code
    public static final int MESSAGE_GET_REFUS = -1;
    /**
     * With the -1 refusal code above, the result codes run from -1 through 9 with no gaps; 0 is
     * success and only refusal is negative.
     */
    public static final int MESSAGE_GET_SUCCESS = 0;
    public static final int MESSAGE_GET_NOTDATA = 1;
    public static final int MESSAGE_GET_FAILED = 2;
    public static final int MESSAGE_GET_REPEAT = 3;
    public static final int MESSAGE_GET_NOTMATCH = 4;
    public static final int MESSAGE_GET_AUTHORIZEFAIL = 5;
    public static final int MESSAGE_GET_INVALID = 6;
    public static final int MESSAGE_GET_NONET = 7;
    public static final int MESSAGE_GET_ROOMCOUNT = 8;
    public static final int MESSAGE_GET_AREA = 9;


    /**
     * Condition request codes start at 10, right after the result codes, so no two MESSAGE_GET int
     * codes in this class share a value.
     */
    public static final int MESSAGE_GET_CONDITION = 10;
    public static final int MESSAGE_GET_CONDITION_REGION = 11;
    public static final int MESSAGE_GET_CONDITION_BUILD_PRICE = 12;
    public static final int MESSAGE_GET_CONDITION_BUILD_TYPE = 13;
    public static final int MESSAGE_GET_CONDITION_AREA = 14;
    public static final int MESSAGE_GET_CONDITION_AGENCYFEE = 15;
    public static final int MESSAGE_GET_CONDITION_CITY = 16;
    public static final int MESSAGE_GET_CONDITION_SUB = 17;
    public static final int MESSAGE_GET_CONDITION_PRICE = 20;
    public static final int MESSAGE_GET_CONDITION_AGE = 21;

    public static final int MESSAGE_GET_CONDITION_DIRECT = 22;
    public static final int MESSAGE_GET_CONDITION_DECK = 23;
    public static final int MESSAGE_GET_CONDITION_HOUSETAG = 24;
    public static final int MESSAGE_GET_CONDITION_LEASEWAY = 25;
    /**
     * ROOM is 19 although it is declared after 25; the condition codes in use are 10 to 17, 19 to
     * 25 and 28 to 33, which leaves 18, 26 and 27 unassigned here.
     */
    public static final int MESSAGE_GET_CONDITION_ROOM = 19;
    public static final int MESSAGE_GET_CONDITION_DELIVERYDATE = 28;
    public static final int MESSAGE_GET_CONDITION_STATUS = 29;
    public static final int MESSAGE_GET_CONDITION_SORT = 30;
    public static final int MESSAGE_GET_CONDITION_RATE = 31;
    public static final int MESSAGE_GET_CONDITION_SCHOOL_TYPE = 32;

    /**
     * 33 follows the school type code 32, so a new condition code must start above it to keep the
     * set distinct.
     */
    public static final int MESSAGE_GET_LOCATION = 33;

    /**
     * The four edit modes are 0 to 3, so an int left at its default of 0 selects publishing.
     */
    public static final int HOUSE_EDIT_TYPE_PUBLISH = 0;     //发布房源
    public static final int HOUSE_EDIT_TYPE_EDIT = 1;        //编辑房源
    public static final int HOUSE_EDIT_TYPE_IMPORT = 2;      //导入房源
    public static final int HOUSE_EDIT_TYPE_COPY = 3;        //复制房源

    /**
     * From here the MESSAGE fields are Chinese text strings, not codes; MESSAGE_GET_DATA_ERROR and
     * MESSAGE_GET_NOSERVER are strings too, despite sharing the MESSAGE_GET prefix of the int
     * codes above.
     */
    public static final String MESSAGE_NONET = "网络错误请检查";
    public static final String MESSAGE_NULL = "参数不能为空";
    public static final String MESSAGE_FAILED = "失败";
    public static final String MESSAGE_NOMOBILE = "请输入正确的手机号码";
    public static final String MESSAGE_GET_DATA_ERROR = "数据请求失败，请重试";
    public static final String MESSAGE_GET_NOSERVER = "服务器无响应";
    public static final String MESSAGE_REPEAT = "信息重复，请重新修改";
    public static final String MESSAGE_INVALID = "非法请求";
    public static final String MESSAGE_NOTDATA = "没有数据";
    public static final String MESSAGE_AUTHORIZEFAIL = "授权失败";
    public static final String MESSAGE_PUSH_ERROR = "发布失败，小区附近没有经纪人";
    public static final String MESSAGE_NULL_BULIDING = "小区不能为空";
    public static final String MESSAGE_NULL_AREA = "面积不能为空";
    public static final String MESSAGE_NULL_ROOMCOUNT = "户型不能为空";
    public static final String MESSAGE_NULL_REGION = "区域不能为空";
    public static final String MESSAGE_NULL_PRICE = "报价不能为空";
    public static final String MESSAGE_NULL_RENT = "租金不能为空";
    public static final String MESSAGE_NULL_LOW_PRICE = "预算价格不能为空";
    public static final String MESSAGE_NULL_LOW_RENT = "预算租金不能为空";
    public static final String MESSAGE_NULL_HIGN_PRICE = "最高预算价格不能为空";
    public static final String MESSAGE_NULL_HIGN_RENT = "最高预算租金不能为空";
    public static final String MESSAGE_DESCRIPTION = "描述不能超过500字";
    public static final String MESSAGE_NOTMATCH = "不匹配";

    public static final String MESSAGE_REFUS = "拒绝，请检测是否授权正常或越权访问";
    public static final String MESSAGE_SUCCESS = "请求成功";
    public static final String MESSAGE_GET_PERMISSION = "权限没有打开，部分功能无法使用";


    /**
     * Map keys compare case-sensitively; the latitude and longitude keys are capitalised, unlike
     * most keys below.
     */
    public static final String MAP_KEY_GIS_LAT = "Lat";
    public static final String MAP_KEY_GIS_LNG = "Lng";

    /**
     * Most conditions have a code key and a name key; the room code key's value is "roomNode",
     * which breaks the Code pattern, so lookups should go through this constant rather than a
     * typed literal.
     */
    public static final String MAP_KEY_REGION_CODE = "regionCode";
    public static final String MAP_KEY_REGION_NAME = "regionName";
    public static final String MAP_KEY_SORT_CODE = "sortCode";
    public static final String MAP_KEY_SORT_NAME = "sortName";
    public static final String MAP_KEY_ROOM_CODE = "roomNode";
    public static final String MAP_KEY_ROOM_NAME = "roomName";
    public static final String MAP_KEY_PRICE_CODE = "priceCode";
    public static final String MAP_KEY_PRICE_NAME = "priceName";
    public static final String MAP_KEY_AREA_CODE = "areaCode";
    public static final String MAP_KEY_AREA_NAME = "areaName";
    /**
     * The _STR fields hold Chinese labels rather than map keys, each placed just before the code
     * and name keys of its group.
     */
    public static final String MAP_KEY_AGE_STR = "房龄";
    public static final String MAP_KEY_AGE_CODE = "ageCode";
    public static final String MAP_KEY_AGE_NAME = "ageName";
    public static final String MAP_KEY_DECK_STR = "装修";
    public static final String MAP_KEY_DECK_CODE = "deckCode";
    public static final String MAP_KEY_DECK_NAME = "deckName";
    public static final String MAP_KEY_HOUSETAG_STR = "房屋标签";
    /**
     * MAP_KEY_HOUSETAG_NAME and MAP_KEY_HOUSETYPE_NAME further down are the same string
     * "housetypeName", so in one map they read and write a single entry.
     */
    public static final String MAP_KEY_HOUSETAG_VALUE = "housetypeValue";
    public static final String MAP_KEY_HOUSETAG_NAME = "housetypeName";
    public static final String MAP_KEY_LEASEWAY_STR = "出租方式";
    public static final String MAP_KEY_LEASEWAY_CODE = "leasewayCode";
    public static final String MAP_KEY_LEASEWAY_NAME = "leasewayName";
    public static final String MAP_KEY_BOARD_STR = "版块";
    public static final String MAP_KEY_BOARD_CODE = "boardCode";
    public static final String MAP_KEY_BOARD_NAME = "boardName";
    public static final String MAP_KEY_REGION_STR = "区域";
    public static final String MAP_KEY_PRICE_STR = "价格";
    public static final String MAP_KEY_ROOM_STR = "户型";
    public static final String MAP_KEY_AREA_STR = "面积";
    public static final String MAP_KEY_SORT_STR = "排序";


    /**
     * The build price and build type keys start with a capital letter, so lowercase versions of
     * them would be different keys.
     */
    public static final String MAP_KEY_BUILD_PRICE_CODE = "BuildPriceCode";
    public static final String MAP_KEY_BUILD_PRICE_NAME = "BuildPriceName";

    public static final String MAP_KEY_BUILD_TYPE_CODE = "BuildTypeCode";
    public static final String MAP_KEY_BUILD_TYPE_NAME = "BuildTypeName";

    public static final String MAP_KEY_COMPANY_TITLE = "CompanyTitle";
    public static final String MAP_KEY_HOUSETYPE_CODE = "housetypeCode";
    public static final String MAP_KEY_HOUSETYPE = "housetype";
    public static final String MAP_KEY_HOUSETYPE_NAME = "housetypeName";
    public static final String MAP_KEY_HOUSETYPE_STR = "房屋类型";
    public static final String MAP_KEY_PRICE = "price";
    public static final String MAP_KEY_PRICE_ORIGINAL = "original";

    /**
     * "region" is also the value of EXTRA_KEY_REGION, and "board" below is also the value of
     * EXTRA_KEY_BOARD, so either constant in a pair yields the same key.
     */
    public static final String MAP_KEY_REGION = "region";//区域
    public static final String MAP_KEY_AREA = "area";//面积
    public static final String MAP_KEY_AGE = "age";//房龄
    public static final String MAP_KEY_DECK = "deck";
    public static final String MAP_KEY_ROOM = "room";
    public static final String MAP_KEY_BOARD = "board";
    public static final String MAP_KEY_SORT = "sort";
    public static final String MAP_KEY_LEASEWAY = "leaseway";
    /**
     * This is the same string as MAP_KEY_HOUSETYPE, so both constants address one entry in any map
     * that holds both.
     */
    public static final String MAP_KEY_HOUSETAG = "housetype";


    /**
     * The four other-edit keys and the result key that closes this group are distinct strings, so
     * they can all sit in one set of extras without overwriting each other.
     */
    public static final String EXTRA_KEY_EDIT_TYPE = "edit_type";       //类型
    public static final String EXTRA_KEY_HOUSE_OTHER_EDIT_ID_KEY = "other_id";       // id
    public static final String EXTRA_KEY_HOUSE_OTHER_EDIT_KEY = "other_edit";        // 标题
    public static final String EXTRA_KEY_HOUSE_OTHER_EDIT_VALUE_KEY = "other_value"; // 值
    public static final String EXTRA_KEY_HOUSE_OTHER_EDIT_TYPE_KEY = "other_type";   // 类型：文本、box、编辑
    public static final String EXTRA_KEY_RESULT_HOUSE_OTHER_EDIT_KEY = "other_result";


    /**
     * The two selection result keys differ only in the "type" infix: "get_typepath" versus
     * "get_path".
     */
    public static final String EXTRA_KEY_HOUSE_SELECT_TYPE_RESULT = "get_typepath";    //选中的图片url数组
    public static final String EXTRA_KEY_HOUSE_SELECT_LOCAL_RESULT = "get_path";       //本地图片url数组

    public static final String EXTRA_KEY_HOUSE_SELECT_LOCAL_IMG = "upload_type";       // 上传类型
    public static final String EXTRA_KEY_HOUSE_SELECT_TYPE_IMG = "select_type";        // 选中图片类型
    public static final String EXTRA_KEY_HOUSE_UPLOAD_SECOND_LEVEL_TYPE = "second_level_type";    // 上传类型
    public static final String EXTRA_KEY_HOUSE_UPLOAD_MAINURL = "url_main_get";         //主推图片地址


    public static final String EXTRA_KEY_HOUSE_SELECT_TEMPLATE = "house_template";       //选中图片类型顺序
    public static final String EXTRA_KEY_HOUSE_SELECT_TEMPLATE_COMP_KEY = "comp_key";       //选中图片 interiorLayoutTmpl
    public static final String EXTRA_KEY_HOUSE_SELECT_TEMPLATE_COMP_NAME = "comp_name";       //选中图片 interiorLayoutTmplName
    public static final String EXTRA_KEY_HOUSE_UPLOAD = "house_info";                   //上传类型

    /**
     * Each image list and the main url have their own result key; "url_main_set" here and
     * "url_main_get" above differ only in the last word.
     */
    public static final String EXTRA_KEY_HOUSE_UPLOAD_RESULT_MAINURL = "url_main_set";        //发布返回我的发布
    public static final String EXTRA_KEY_HOUSE_UPLOAD_RESULT_INROOM = "list_inroomimgs";       //发布返回我的发布
    public static final String EXTRA_KEY_HOUSE_UPLOAD_RESULT_TYPE = "list_typeimgs";         //发布返回我的发布
    public static final String EXTRA_KEY_HOUSE_UPLOAD_RESULT_OTHER = "list_otherimgs";        //发布返回我的发布
    public static final String EXTRA_KEY_HOUSE_UPLOAD_RESULT_DELETE = "list_deleteimgs";       //发布返回我的发布

    public static final String EXTRA_KEY_MASS_HOUSE_ID = "mass_house_id";       //发布返回我的发布
    public static final String EXTRA_KEY_HOUSE_ID = "hid";       //发布返回我的发布
    /**
     * EXTRA_KEY_HOUSE_ID is "hid" and this is "hId"; because string keys compare case-sensitively,
     * a value stored under one is not found under the other.
     */
    public static final String EXTRA_KEY_HID = "hId";
    public static final String EXTRA_KEY_WAP_TITLE = "wap_title";
    public static final String EXTRA_KEY_WAP_URL = "wap_url";
    public static final String EXTRA_KEY_SHOW_CONTENT = "show_content";
    public static final String EXTRA_KEY_BOARD_CODE = "board_code";
    public static final String EXTRA_KEY_BOARD = "board";

    public static final String EXTRA_KEY_CITY_CODE = "city_code";
    public static final String EXTRA_KEY_REGION_CODE = "region_code";
    public static final String EXTRA_KEY_REGION = "region";
    public static final String EXTRA_KEY_COMPANY_CODE = "company_code";
    /**
     * The remaining invite count and the total invite count are kept under separate keys.
     */
    public static final String EXTRA_KEY_INVITE_LEFT_COUNT = "invite_left_count";
    public static final String EXTRA_KEY_INVITE_COUNT = "invite_count";
    public static final String EXTRA_KEY_HOUSE_KIND = "house_kind";
    public static final String EXTRA_KEY_HOUSER_TYPE = "type";
    public static final String EXTRA_KEY_PAY_TYPE = "pay_type";
    public static final String EXTRA_KEY_LEVEL_ID = "level_id";
    public static final String EXTRA_KEY_ACTIVITY_TITLE = "activity_title";
    public static final String EXTRA_KEY_HOUSE_TYPE_MULTI_SELECT = "multi_select_type";

    public static final String EXTRA_KEY_HOUSE_TYPE_MULTI_SELECT_VALUE = "multi_select_value";
    public static final String EXTRA_KEY_RESULT_HOUSE_TYPE_MULTI_SELECT = "multi_select";

    public static final String EXTRA_KEY_RESULT_BOARD = "result_board";
    public static final String EXTRA_KEY_RESULT_STORE = "result_store";
    public static final String EXTRA_KEY_RESULT_CITY = "result_city";
    public static final String EXTRA_KEY_RESULT_REGION = "result_region";
    public static final String EXTRA_KEY_RESULT_VILLAGE = "result_village";
    public static final String EXTRA_KEY_RESULT_COMPANY = "result_company";

    public static final String EXTRA_KEY_CUSTOMER = "customer";
    public static final String EXTRA_KEY_FRIENDS = "friends";

    public static final String EXTRA_KEY_PUBLISH_TASK_HOUSE = "taskHouse";
    public static final String EXTRA_KEY_PUBLISH_TASK_STATUS = "taskStatus";

    /**
     * These house type codes are ints despite the EXTRA_KEY prefix; the request types take 3 and
     * 4, after plain lease 1 and trade 2 below.
     */
    public static final int EXTRA_KEY_HOUSE_TYPE_LEASEREQ = 3;
    public static final int EXTRA_KEY_HOUSE_TYPE_TRADEREQ = 4;
    public static final int EXTRA_KEY_HOUSE_TYPE_LEASE = 1;
    public static final int EXTRA_KEY_HOUSE_TYPE_TRADE = 2;
    /**
     * This shares the value 3 with EXTRA_KEY_HOUSE_TYPE_LEASEREQ, so a 3 alone cannot tell the two
     * apart, and they cannot both be case labels in one switch.
     */
    public static final int EXTRA_KEY_HOUSE_TYPE_NEW = 3;

    /**
     * The search record kinds are keyword 1 and build 2, declared here in reverse order.
     */
    public static final int EXTRA_KEY_SEARCH_RECORD_BUILD = 2;
    public static final int EXTRA_KEY_SEARCH_RECORD_KEYWORD = 1;
    public static final String EXTRA_KEY_PUBLISH_HISTORY_SINGLE_NAME = "publish_site_name";
    public static final String EXTRA_KEY_PUBLISH_HISTORY_SINGLE_ID = "publish_csid";
    public static final String EXTRA_KEY_SEARCH_KEYWORD = "keyword";
    public static final String EXTRA_KEY_SEARCH_KEYWORD_KEY = "keywordId";

    /**
     * Residence is 0, while the other second-level types are 142 to 144, so these values do not
     * form a dense index.
     */
    public static final int HOUSE_SECOND_LEVEL_TYPE_RESIDENCE = 0;
    public static final int HOUSE_SECOND_LEVEL_TYPE_SHOP = 142;
    public static final int HOUSE_SECOND_LEVEL_TYPE_OFFICE = 143;
    public static final int HOUSE_SECOND_LEVEL_TYPE_VILLA = 144;

    /**
     * The upload types 0 to 2 are contiguous from 0, so they can index a three-slot array in this
     * order: type images, in-room images, other images.
     */
    public static final int HOUSE_UPLOAD_TYPE_TYPEIMG = 0;
    public static final int HOUSE_UPLOAD_TYPE_INROOM = 1;
    public static final int HOUSE_UPLOAD_TYPE_OTHERIMG = 2;

    /**
     * The main and not-main flags are 1 and 2, so 0 is neither.
     */
    public static final int HOUSE_IMG_ISMAIN = 1;
    public static final int HOUSE_IMG_NOTMAIN = 2;

    public static final String EXTRA_KEY_VERSION = "version";
    public static final String EXTRA_KEY_ORDER_NO = "order_no";
    public static final String EXTRA_KEY_LIST_TYPE = "list_type";

}
