/*
 * Supplies the option lists for a house search filter and hands each one to a callback rather than
 * returning it. Subway lines and stations, regions, boards, price ranges and room types come from
 * asynchronous server calls and are mapped into InfoBean or SelectOption items. Age, area, deck,
 * tag, sort and rent-way options are parsed with Gson from JSON asset files and delivered before
 * the method returns. A server failure passes only its error code to onCodeReceived. The sort and
 * rent-way readers report -1 on any exception, while the other asset readers let exceptions reach
 * the caller. Several trade variants reuse the lease version or its file.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldezo.MeldezoApplication;
import com.meldezo.model.common.CommonBoard;
import com.meldezo.model.common.OptionMap;
import com.meldezo.model.common.Region;
import com.meldezo.model.house.Deck;
import com.meldezo.model.house.HouseTag;
import com.meldezo.model.house.PriceSection;
import com.meldezo.model.house.RoomType;
import com.meldezo.model.house.lease.LeaseWay;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.action.CommonAction;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.common.GetBoardsRequest;
import com.meldezo.newapi.request.common.GetRegionsRequest;
import com.meldezo.newapi.request.common.GetRoomTypesRequest;
import com.meldezo.newapi.request.common.SubwayLineRequest;
import com.meldezo.newapi.request.houseinfo.NewGetPricesRequest;
import com.meldezo.newapi.response.common.GetBoardsResponse;
import com.meldezo.newapi.response.common.GetRegionsResponse;
import com.meldezo.newapi.response.common.GetRoomTypesResponse;
import com.meldezo.newapi.response.common.SingleSubwayLineResponse;
import com.meldezo.newapi.response.common.SubWayLineResponse;
import com.meldezo.newapi.response.houseinfo.HouseAgeResponse;
import com.meldezo.newapi.response.houseinfo.HouseAreaResponse;
import com.meldezo.newapi.response.houseinfo.NewDecksResponse;
import com.meldezo.newapi.response.houseinfo.NewGetHouseTagsResponse;
import com.meldezo.newapi.response.houseinfo.NewGetPricesResponse;
import com.meldezo.newapi.response.houseinfo.NewleaseWayResponse;
import com.meldezo.newapi.response.houseinfo.bean.AgesSectionBean;
import com.meldezo.newapi.response.houseinfo.bean.AreasSectionBean;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.FileHelper;
import com.meldezo.utils.MyMath;
import com.meldezo.widget.view.select.InfoBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilterOptionSource implements FilterCallbacks {


    @Override
    public void loadSubwayLines(final InfoCallback callback) {
        CommonAction action = ApiCache.getCommonAction();
        SubwayLineRequest request = new SubwayLineRequest();
        request.setIsWithCoord(true);
        request.setIsWithStaions(true);
        action.getLines(request).enqueue(new BaseCallBack<SubWayLineResponse>() {

            @Override
            public void onSuccess(SubWayLineResponse info) {
                List<InfoBean> list = new ArrayList<>();
                // A null line list still calls back with an empty list, so a success always
                // reaches onInfoReceived.
                if (info.getLines() != null) {
                    for (int i = 0; i < info.getLines().size(); i++) {
                        SubWayLineResponse.LinesBean bean = info.getLines().get(i);
                        InfoBean infoBean = new InfoBean();
                        infoBean.setName(bean.getName());
                        infoBean.setCode(bean.getId() + "");
                        list.add(infoBean);
                    }
                }
                callback.onInfoReceived(list);
            }

            @Override
            public void onFail(int code, String msg, SubWayLineResponse info) {
                // Only the code is forwarded; the message and the response body are dropped.
                callback.onCodeReceived(code);
            }
        });
    }

    @Override
    public void loadLocationKinds(InfoCallback callback) {
        List<InfoBean> list = new ArrayList<>();
        list.add(new InfoBean("0", "区域"));
        list.add(new InfoBean("地铁", "地铁"));
        list.add(new InfoBean("附近", "附近"));
        callback.onInfoReceived(list);
    }

    @Override
    public void loadRegions(final InfoCallback callback, String id) {
        GetRegionsRequest request = new GetRegionsRequest();
        ApiCache.getCommonAction().getRegions(request).enqueue(new BaseCallBack<GetRegionsResponse>() {
            @Override
            public void onSuccess(GetRegionsResponse info) {
                List<InfoBean> list = new ArrayList<>();
                if (info.getRegions() != null) {
                    for (int i = 0; i < info.getRegions().size(); i++) {
                        Region region = info.getRegions().get(i);
                        InfoBean bean = new InfoBean();
                        bean.setName(region.getName());
                        // The region code is used as it comes, unlike line, station and board ids,
                        // which are numbers turned into strings.
                        bean.setCode(region.getCode());
                        list.add(bean);
                    }
                }
                callback.onInfoReceived(list);
            }

            @Override
            public void onFail(int code, String msg, GetRegionsResponse info) {
                callback.onCodeReceived(code);
            }
        });
    }

    @Override
    public void loadSubwayStations(final InfoCallback callback, String key) {
        CommonAction action = ApiCache.getCommonAction();
        SubwayLineRequest request = new SubwayLineRequest();
        request.setIsWithCoord(true);
        request.setIsWithStaions(true);
        // key must be a decimal line id. Otherwise Integer.parseInt throws NumberFormatException
        // before any request is sent.
        request.setId(Integer.parseInt(key));
        action.getLineById(request).enqueue(new BaseCallBack<SingleSubwayLineResponse>() {
            @Override
            public void onSuccess(SingleSubwayLineResponse info) {
                List<InfoBean> list = new ArrayList<>();
                if (info.getLine() != null && info.getLine() != null) {
                    // A missing station list gives an empty list on success, as with the line list
                    // in loadSubwayLines.
                    if (info.getLine().getStations() != null) {
                        for (int i = 0; i < info.getLine().getStations().size(); i++) {
                            SingleSubwayLineResponse.LineBean.StationsBean bean = info.getLine().getStations().get(i);
                            InfoBean infoBean = new InfoBean();
                            infoBean.setName(bean.getName());
                            infoBean.setCode(bean.getId() + "");
                            list.add(infoBean);
                        }
                    }
                }
                callback.onInfoReceived(list);
            }

            @Override
            public void onFail(int code, String msg, SingleSubwayLineResponse info) {
                callback.onCodeReceived(code);
            }
        });
    }

    @Override
    public void loadBoards(String key, final InfoCallback callback) {
        GetBoardsRequest request = new GetBoardsRequest();
        // key is sent as the region code, so each call returns the boards for one region.
        request.setRegionCode(key);
        ApiCache.getCommonAction().getBoards(request).enqueue(new BaseCallBack<GetBoardsResponse>() {
            @Override
            public void onSuccess(GetBoardsResponse info) {
                if (info.getBoards() != null) {
                    ArrayList<InfoBean> list = new ArrayList<>();
                    for (int i = 0; i < info.getBoards().size(); ++i) {
                        CommonBoard board = info.getBoards().get(i);
                        InfoBean bean = new InfoBean();
                        bean.setName(board.getName());
                        bean.setCode(board.getId() + "");
                        // Only boards carry coordinates, converted with MyMath.getDoubleVal; the
                        // other location loaders set name and code alone.
                        bean.setLngitude(MyMath.getDoubleVal(board.getBLng()));
                        bean.setLatitude(MyMath.getDoubleVal(board.getBLat()));
                        list.add(bean);
                    }
                    callback.onInfoReceived(list);
                } else {
                    // Null boards yield an empty list.
                    callback.onInfoReceived(new ArrayList<InfoBean>());
                }
            }

            @Override
            public void onFail(int code, String msg, GetBoardsResponse info) {
                callback.onCodeReceived(code);
            }
        });
    }

    @Override
    public void loadLeasePriceOptions(final OptionCallback callback) {
        BaseCallBack<NewGetPricesResponse> pricesCallback = new BaseCallBack<NewGetPricesResponse>() {
            @Override
            public void onSuccess(NewGetPricesResponse info) {
                List<SelectOption> list = new ArrayList<>();
                // Null sections give an empty option list, not a failure.
                if (info.getPricesSection() != null) {
                    for (PriceSection section : info.getPricesSection()) {
                        // Each option is built from the section's label, then its section string.
                        list.add(new SelectOption(section.getLabel(), section.getSection()));
                    }
                }
                callback.onOptionsReceived(list);
            }

            @Override
            public void onFail(int code, String msg, NewGetPricesResponse info) {
                callback.onCodeReceived(code);
            }
        };
        // Prices come from the lease action here. loadTradePriceOptions sends the same request to
        // the trade action and maps the result the same way.
        ApiCache.getLeaseAction().getPricesSection(new NewGetPricesRequest()).enqueue(pricesCallback);
    }

    @Override
    public void loadTradePriceOptions(final OptionCallback callback) {
        BaseCallBack<NewGetPricesResponse> pricesCallback = new BaseCallBack<NewGetPricesResponse>() {
            @Override
            public void onSuccess(NewGetPricesResponse info) {
                List<SelectOption> list = new ArrayList<>();
                // Same mapping and null handling as the lease price callback.
                if (info.getPricesSection() != null) {
                    for (PriceSection section : info.getPricesSection()) {
                        list.add(new SelectOption(section.getLabel(), section.getSection()));
                    }
                }
                callback.onOptionsReceived(list);
            }

            @Override
            public void onFail(int code, String msg, NewGetPricesResponse info) {
                callback.onCodeReceived(code);
            }
        };
        // Trade prices, unlike loadLeasePriceOptions, which asks the lease action.
        ApiCache.getTradeAction().getPricesSection(new NewGetPricesRequest()).enqueue(pricesCallback);
    }

    @Override
    public void loadLeaseRoomTypeOptions(final OptionCallback callback) {
        GetRoomTypesRequest request = new GetRoomTypesRequest();
        ApiCache.getCommonAction().getRoomTypes(request).enqueue(new BaseCallBack<GetRoomTypesResponse>() {
            @Override
            public void onSuccess(GetRoomTypesResponse info) {
                List<SelectOption> list = new ArrayList<>();
                // A null type list gives an empty option list.
                if (info.getRoomTypes() != null) {
                    for (RoomType type : info.getRoomTypes()) {
                        list.add(new SelectOption(type.getName(), type.getId()));
                    }
                }
                callback.onOptionsReceived(list);
            }

            @Override
            public void onFail(int code, String msg, GetRoomTypesResponse info) {
                callback.onCodeReceived(code);
            }
        });
    }

    @Override
    public void loadTradeRoomTypeOptions(final OptionCallback callback) {
        // Trade room types are the lease room types, fetched with the same request.
        loadLeaseRoomTypeOptions(callback);
    }

    @Override
    public void loadLeaseAgeOptions(OptionCallback callback) {
        String str = FileHelper.readAssFild("assets/json/age.json", MeldezoApplication.getInstance());
        Gson gson = new Gson();
        HouseAgeResponse response = gson.fromJson(str, HouseAgeResponse.class);
        List<SelectOption> list = new ArrayList<>();
        for (AgesSectionBean bean : response.getAgesSection()) {
            list.add(new SelectOption(bean.getLabel(), bean.getSection()));
        }
        callback.onOptionsReceived(list);
    }

    @Override
    public void loadTradeAgeOptions(OptionCallback callback) {
        String str = FileHelper.readAssFild("assets/json/age.json", MeldezoApplication.getInstance());
        Gson gson = new Gson();
        HouseAgeResponse response = gson.fromJson(str, HouseAgeResponse.class);
        List<SelectOption> list = new ArrayList<>();
        for (AgesSectionBean bean : response.getAgesSection()) {
            list.add(new SelectOption(bean.getLabel(), bean.getSection()));
        }
        callback.onOptionsReceived(list);
    }

    @Override
    public void loadLeaseAreaOptions(OptionCallback callback) {
        String str = FileHelper.readAssFild("assets/json/area.json", MeldezoApplication.getInstance());
        Gson gson = new Gson();
        HouseAreaResponse response = gson.fromJson(str, HouseAreaResponse.class);
        List<SelectOption> list = new ArrayList<>();
        for (AreasSectionBean bean : response.getAreasSection()) {
            list.add(new SelectOption(bean.getLabel(), bean.getSection()));
        }
        callback.onOptionsReceived(list);
    }

    @Override
    public void loadTradeAreaOptions(OptionCallback callback) {
        String str = FileHelper.readAssFild("assets/json/area.json", MeldezoApplication.getInstance());
        Gson gson = new Gson();
        HouseAreaResponse response = gson.fromJson(str, HouseAreaResponse.class);
        List<SelectOption> list = new ArrayList<>();
        for (AreasSectionBean bean : response.getAreasSection()) {
            list.add(new SelectOption(bean.getLabel(), bean.getSection()));
        }
        callback.onOptionsReceived(list);
    }

    @Override
    public void loadLeaseDeckOptions(OptionCallback callback) {
        String str = FileHelper.readAssFild("assets/json/lease_decks.json", MeldezoApplication.getInstance());
        Gson gson = new Gson();
        NewDecksResponse response = gson.fromJson(str, NewDecksResponse.class);
        List<SelectOption> list = new ArrayList<>();
        for (Deck bean : response.getDecks()) {
            // Numeric deck ids become string keys through concatenation with "".
            list.add(new SelectOption(bean.getName(), bean.getId() + ""));
        }
        callback.onOptionsReceived(list);
    }

    @Override
    public void loadTradeDeckOptions(OptionCallback callback) {
        String str = FileHelper.readAssFild("assets/json/lease_decks.json", MeldezoApplication.getInstance());
        Gson gson = new Gson();
        NewDecksResponse response = gson.fromJson(str, NewDecksResponse.class);
        List<SelectOption> list = new ArrayList<>();
        for (Deck bean : response.getDecks()) {
            list.add(new SelectOption(bean.getName(), bean.getId() + ""));
        }
        callback.onOptionsReceived(list);
    }


    @Override
    public void loadLeaseTagOptions(OptionCallback callback) {
        // Lease tag list. loadTradeTagOptions reads the trade tag list with the same mapping.
        String str = FileHelper.readAssFild("assets/json/lease_taglist.json", MeldezoApplication.getInstance());
        Gson gson = new Gson();
        NewGetHouseTagsResponse response = gson.fromJson(str, NewGetHouseTagsResponse.class);
        List<SelectOption> list = new ArrayList<>();
        for (HouseTag bean : response.getTagList()) {
            // Tag values become string keys through concatenation with "".
            list.add(new SelectOption(bean.getName(), bean.getValue() + ""));
        }
        callback.onOptionsReceived(list);
    }

    @Override
    public void loadTradeTagOptions(OptionCallback callback) {
        // Same mapping as the lease tags, from a separate trade tag file.
        String str = FileHelper.readAssFild("assets/json/trade_taglist.json", MeldezoApplication.getInstance());
        Gson gson = new Gson();
        NewGetHouseTagsResponse response = gson.fromJson(str, NewGetHouseTagsResponse.class);
        List<SelectOption> list = new ArrayList<>();
        for (HouseTag bean : response.getTagList()) {
            list.add(new SelectOption(bean.getName(), bean.getValue() + ""));
        }
        callback.onOptionsReceived(list);
    }

    @Override
    public void loadLeaseSortOptions(OptionCallback callback) {
        try {
            String str = FileHelper.readAssFild("assets/json/sort.json", MeldezoApplication.getInstance());
            Type listType = new TypeToken<ArrayList<OptionMap>>() {
            }.getType();
            List<OptionMap> maps = new Gson().fromJson(str, listType);
            List<SelectOption> list = new ArrayList<>();
            for (OptionMap bean : maps) {
                // Each entry's value goes in as the first argument and its key as the second.
                list.add(new SelectOption(bean.getValue(), bean.getKey()));
            }
            callback.onOptionsReceived(list);
        } catch (Exception e) {
            callback.onCodeReceived(-1);
        }
    }

    @Override
    public void loadTradeSortOptions(OptionCallback callback) {
        // Trade sort options are the same sort-file entries.
        loadLeaseSortOptions(callback);
    }

    @Override
    public void loadRentWayOptions(OptionCallback callback) {
        try {
            String str = FileHelper.readAssFild("assets/json/lease_ways.json", MeldezoApplication.getInstance());
            NewleaseWayResponse response = new Gson().fromJson(str, NewleaseWayResponse.class);
            List<SelectOption> list = null;
            for (int i = 0; i < response.getLeaseWays().size(); ++i) {
                list = new ArrayList<>();
                for (LeaseWay way : response.getLeaseWays()) {
                    list.add(new SelectOption(way.getName(), way.getId() + ""));
                }
            }
            callback.onOptionsReceived(list);
        } catch (Exception e) {
            // Any exception is reported as code -1, as in loadLeaseSortOptions.
            callback.onCodeReceived(-1);
        }
    }


}
