/*
 * Keeps the per-city dictionary tables (cities, regions, boards, subway lines and stations, loan
 * rates, agency fees) in a greenDAO database and converts between them and the server's model
 * objects. syncVersions stores the server's version row and empties the tables whose version rose.
 * refreshTables then requests every empty table, and each reply's callback calls the matching save
 * method. Read methods such as getRegions, getBoards, getAgencyCompanies and getBorrowRates query
 * the tables directly. One instance and one DaoSession are shared, and every request carries this
 * instance's city.
 */
package unnamed;

import android.content.Context;

import com.meldezo.MeldezoApplication;
import com.meldezo.data.db.dao.AgencyFeeDao;
import com.meldezo.data.db.dao.BoardDao;
import com.meldezo.model.calculator.AgencyFeeRateResult;
import com.meldezo.model.calculator.BorrowRateResultBean;
import com.meldezo.model.common.City;
import com.meldezo.model.common.CommonBoard;
import com.meldezo.model.common.Region;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.request.common.GetBoardsRequest;
import com.meldezo.newapi.request.common.GetRegionsRequest;
import com.meldezo.newapi.request.common.SubwayLineRequest;
import com.meldezo.newapi.response.common.GetBoardsResponse;
import com.meldezo.newapi.response.common.GetCitiesResponse;
import com.meldezo.newapi.response.common.GetRegionsResponse;
import com.meldezo.newapi.response.common.SubWayLineResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.model.calculator.AgencyCompany;
import com.meldezo.model.calculator.BorrowRate;
import com.meldezo.model.calculator.Fee;
import com.meldezo.model.calculator.Rate;
import com.meldezo.model.common.version.BuildingVersion;
import com.meldezo.model.common.version.HouseVersion;
import com.meldezo.model.common.version.SchoolVersion;
import com.meldezo.newapi.response.common.DataVersionResponse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DataVersionManager {
    /**
     * Created lazily by getInstance with the application's city at that moment.
     */
    private static DataVersionManager sInstance = null;
    private DaoSession daoSession;
    /**
     * cityRequest sets this on every outgoing request; it is fixed for the life of the instance.
     */
    private final String city;

    /**
     * The first call reads the city from the application. Later calls return the same instance
     * even if the application's city has changed.
     */
    public static DataVersionManager getInstance() {
        if (sInstance == null) {
            MeldezoApplication app = MeldezoApplication.getInstance();
            sInstance = new DataVersionManager(app, app.getCity());
        }
        return sInstance;
    }

    public DataVersionManager(Context context, String city) {
        // DaoSessionProvider returns its cached session if one exists, so the city here picks the
        // database only on the first open.
        daoSession = DaoSessionProvider.getDaoSession(context, city);
        this.city = city;
    }

    /**
     * Keeps a single version row. For each of eight tables whose server version is higher than the
     * stored one, that table's DAO is passed to clearTable.
     */
    public void syncVersions(DataVersionResponse versionResp) {
        // buildVersion reads the nested house, school and building parts without null checks, so a
        // reply missing any of them throws before anything is written.
        DataVersionEntity entity = buildVersion(versionResp);
        DataVersionEntity local = getLocalVersion();
        if (local != null) {
            // Reusing the stored id makes insertOrReplace overwrite the version row instead of
            // adding another, so getLocalVersion's first row stays the current one.
            entity.setId(local.getId());
            // Example: stored cities 1.0 and server 1.1 clear the city table, while an equal or
            // lower value keeps it. A null version on either side throws NullPointerException when
            // unboxed for the comparison.
            if (entity.getCities() > local.getCities()) {
                clearTable(daoSession.getCityDao());
            }
            if (entity.getRegion() > local.getRegion()) {
                clearTable(daoSession.getRegionDao());
            }
            if (entity.getBoard() > local.getBoard()) {
                clearTable(daoSession.getBoardDao());
            }
            if (entity.getSubway() > local.getSubway()) {
                clearTable(daoSession.getSubwayDao());
            }
            if (entity.getRate() > local.getRate()) {
                clearTable(daoSession.getRateDao());
            }
            if (entity.getHouseType() > local.getHouseType()) {
                clearTable(daoSession.getHouseTypeDao());
            }
            if (entity.getDeck() > local.getDeck()) {
                clearTable(daoSession.getDeckDao());
            }
            if (entity.getRoomType() > local.getRoomType()) {
                clearTable(daoSession.getRoomTypeDao());
            }

        }
        // Written whether or not any table was cleared. On the first sync, with no stored row, no
        // table is cleared and only the empty tables are fetched below.
        daoSession.getDataVersionDao().insertOrReplace(entity);
        // Drops greenDAO's cached entities so that reads after the deletes don't return rows that
        // are gone from the database.
        daoSession.clearIdentityScopes();
        // Refetching depends on emptiness, not versions, so a table whose fetch failed earlier is
        // requested again on the next call.
        refreshTables();
    }

    /**
     * Fills each dictionary table that is empty (never filled, or cleared by syncVersions because
     * its version went up) from the server's dictionary calls; a table that has rows is kept.
     * The replies arrive through the calls' callbacks.
     */
    public void refreshTables() {
        if (daoSession.getCityDao().count() == 0) {
            // Every onFail here is empty, so a failed fetch leaves its table empty until
            // refreshTables runs again.
            ApiCache.getCommonAction().getCities(cityRequest(new BaseNetRequest())).enqueue(new BaseCallBack<GetCitiesResponse>() {
                @Override
                public void onSuccess(GetCitiesResponse response) {
                    saveCities(response.getCities());
                }

                @Override
                public void onFail(int code, String msg, GetCitiesResponse response) {
                }
            });
        }
        if (daoSession.getRegionDao().count() == 0) {
            ApiCache.getCommonAction().getRegions(cityRequest(new GetRegionsRequest())).enqueue(new BaseCallBack<GetRegionsResponse>() {
                @Override
                public void onSuccess(GetRegionsResponse response) {
                    saveRegions(response.getRegions());
                    // Boards are requested per region, so they wait until the regions are saved.
                    refreshBoards();
                }

                @Override
                public void onFail(int code, String msg, GetRegionsResponse response) {
                }
            });
        } else {
            // The regions are already stored, so boards can be requested at once.
            refreshBoards();
        }
        if (daoSession.getSubwayDao().count() == 0) {
            SubwayLineRequest request = cityRequest(new SubwayLineRequest());
            // Asks the server to include stations, which saveSubwayLines stores alongside the
            // lines.
            request.setIsWithStaions(true);
            ApiCache.getCommonAction().getLines(request).enqueue(new BaseCallBack<SubWayLineResponse>() {
                @Override
                public void onSuccess(SubWayLineResponse response) {
                    saveSubwayLines(response.getLines());
                }

                @Override
                public void onFail(int code, String msg, SubWayLineResponse response) {
                }
            });
        }
        if (daoSession.getRateDao().count() == 0) {
            ApiCache.getCalculatorAction().getRates(cityRequest(new BaseNetRequest())).enqueue(new BaseCallBack<BorrowRateResultBean>() {
                @Override
                public void onSuccess(BorrowRateResultBean response) {
                    saveBorrowRates(response.getBorrowRates());
                }

                @Override
                public void onFail(int code, String msg, BorrowRateResultBean response) {
                }
            });
        }
        if (daoSession.getAgencyFeeDao().count() == 0) {
            ApiCache.getCalculatorAction().getAgencyFee(cityRequest(new BaseNetRequest())).enqueue(new BaseCallBack<AgencyFeeRateResult>() {
                @Override
                public void onSuccess(AgencyFeeRateResult response) {
                    saveAgencyCompanies(response.getCompanies());
                }

                @Override
                public void onFail(int code, String msg, AgencyFeeRateResult response) {
                }
            });
        }
    }

    /** Asks for the boards of every stored region when the board table is empty. */
    private void refreshBoards() {
        // Once any region's boards are stored, later calls return here. A region whose board fetch
        // failed is then not requested again while other boards exist.
        if (daoSession.getBoardDao().count() > 0) {
            return;
        }
        // Sends one request per region; each reply is saved under the region code that its
        // callback captured in this iteration.
        for (final RegionEntity region : getRegions()) {
            GetBoardsRequest request = cityRequest(new GetBoardsRequest());
            request.setRegionCode(region.getCode());
            ApiCache.getCommonAction().getBoards(request).enqueue(new BaseCallBack<GetBoardsResponse>() {
                @Override
                public void onSuccess(GetBoardsResponse response) {
                    saveBoards(region.getCode(), response.getBoards());
                }

                @Override
                public void onFail(int code, String msg, GetBoardsResponse response) {
                }
            });
        }
    }

    /**
     * Sets the instance's city on the request and returns the same object, typed as its own
     * subclass so that subclass setters can follow.
     */
    private <T extends BaseNetRequest> T cityRequest(T request) {
        request.setCity(city);
        return request;
    }

    public void saveCities(List<City> cities) {
        // A null or empty list writes nothing and leaves the table as it was.
        if (cities != null && !cities.isEmpty()) {
            List<CityEntity> entities = new ArrayList<>();
            for (City item : cities) {
                entities.add(new CityEntity(null, item.getName(), item.getDomain(), item.getRegionCode(), item.getGisLat(), item.getGisLng()));
            }
            // Rows are appended in one transaction and nothing deletes older rows, so this relies
            // on being called only when the table is empty, as refreshTables does.
            daoSession.getCityDao().insertInTx(entities);
            daoSession.clearIdentityScopes();
        }
    }

    public void saveRegions(List<Region> regions) {
        if (regions != null && !regions.isEmpty()) {
            List<RegionEntity> entities = new ArrayList<>();
            for (Region region : regions) {
                entities.add(new RegionEntity(null, region.getName(), region.getCode()));
            }
            daoSession.getRegionDao().insertInTx(entities);
            daoSession.clearIdentityScopes();
        }
    }

    public void saveBoards(String regionCode, List<CommonBoard> boards) {
        if (boards != null && !boards.isEmpty()) {
            List<BoardEntity> entities = new ArrayList<>();
            for (CommonBoard board : boards) {
                // Each board row takes the region code passed in, not one from the board, and
                // getBoards later filters on that code.
                entities.add(new BoardEntity(null, regionCode, board.getId(), board.getName()));
            }
            daoSession.getBoardDao().insertInTx(entities);
            daoSession.clearIdentityScopes();
        }
    }

    /** A line is stored with its id as sort index; its stations replace the stored ones. */
    public void saveSubwayLines(List<SubWayLineResponse.LinesBean> lines) {
        if (lines != null && !lines.isEmpty()) {
            List<Subway> entities = new ArrayList<>();
            List<SubwayStation> stations = new ArrayList<>();
            for (SubWayLineResponse.LinesBean line : lines) {
                // Each line becomes a row with the server id passed as the third constructor
                // argument; the last two arguments are null.
                entities.add(new Subway(null, line.getName(), line.getId(), null, null));
                // A line without a station list adds a line row but no stations.
                if (line.getStations() != null) {
                    for (SubWayLineResponse.LinesBean.StationsBean station : line.getStations()) {
                        SubWayLineResponse.LinesBean.StationsBean.CoordBean coord = station.getCoord();
                        // The numeric station id is stored as a string, and a missing coord gives
                        // null latitude and longitude.
                        stations.add(new SubwayStation(null, String.valueOf(station.getId()), station.getName(),
                                coord == null ? null : coord.getLat(), coord == null ? null : coord.getLng()));
                    }
                }
            }
            daoSession.getSubwayDao().insertInTx(entities);
            // Stations from every line in this reply replace all stored stations, while lines are
            // only appended.
            daoSession.getSubwayStationDao().deleteAll();
            daoSession.getSubwayStationDao().insertInTx(stations);
            daoSession.clearIdentityScopes();
        }
    }

    /** The regions of this database's city, in the server's order. */
    public List<RegionEntity> getRegions() {
        return daoSession.getRegionDao().queryBuilder().list();
    }

    /** The boards of one region, in the server's order. */
    public List<BoardEntity> getBoards(String regionCode) {
        return daoSession.getBoardDao().queryBuilder().where(BoardDao.Properties.regionCode.eq(regionCode)).list();
    }

    /**
     * Copies all 23 versions: the top-level ones directly, then the house part's own fields and
     * its trade, lease and new blocks, then the school and building parts.
     */
    private DataVersionEntity buildVersion(DataVersionResponse versionResp) {
        DataVersionEntity entity = new DataVersionEntity();
        entity.setCities(versionResp.getCities());
        entity.setRegion(versionResp.getRegion());
        entity.setBoard(versionResp.getBoard());
        entity.setSubway(versionResp.getSubway());
        entity.setRate(versionResp.getRate());

        HouseVersion house = versionResp.getHouse();
        entity.setHouseType(house.getHouseType());
        entity.setDeck(house.getDeck());
        entity.setDirect(house.getDirect());
        entity.setRoomType(house.getRoomType());
        entity.setTradePrice(house.getTrade().getPrice());
        entity.setTradeArea(house.getTrade().getArea());
        entity.setTradeAge(house.getTrade().getAge());
        entity.setLeasePrice(house.getLease().getPrice());
        entity.setLeaseArea(house.getLease().getArea());
        entity.setRentWay(house.getLease().getRentway());
        entity.setNewPrice(house.getNew().getPrice());
        entity.setNewArea(house.getNew().getArea());
        entity.setNewDeliveryDate(house.getNew().getDeliveryDate());
        entity.setNewStatus(house.getNew().getNewStatus());

        SchoolVersion school = versionResp.getSchool();
        entity.setSchoolLevel(school.getLevel());
        entity.setSchoolType(school.getSchoolType());

        BuildingVersion building = versionResp.getBuilding();
        entity.setBuildingHouseType(building.getHouseType());
        entity.setBuildingPrice(building.getPrice());

        return entity;
    }

    /**
     * Returns the first version row in query order, or null when the table is empty.
     */
    public DataVersionEntity getLocalVersion() {
        QueryBuilder<DataVersionEntity> qb = daoSession.getDataVersionDao().queryBuilder();
        List<DataVersionEntity> versions = qb.list();
        if (versions != null && !versions.isEmpty()) {
            return versions.get(0);
        }
        return null;
    }

    /**
     * Returns each distinct company title once, in the order the rows are read. Example: rows
     * titled A, A, B give [A, B].
     */
    public ArrayList<String> getAgencyCompanyNames() {
        ArrayList<String> titles = new ArrayList<>();
        QueryBuilder<AgencyFeeEntity> qb = daoSession.getAgencyFeeDao().queryBuilder();
        List<AgencyFeeEntity> entities = qb.list();
        if (entities != null && !entities.isEmpty()) {
            for (AgencyFeeEntity entity : entities) {
                if (!titles.contains(entity.getTitle())) {
                    titles.add(entity.getTitle());
                }
            }
        }
        return titles;
    }

    public ArrayList<AgencyCompany> getAgencyCompanies() {
        ArrayList<AgencyCompany> companies = new ArrayList<>();
        // Each title costs one more query, and companies come back in the title order above.
        ArrayList<String> titles = getAgencyCompanyNames();
        if (titles != null && !titles.isEmpty()) {
            for (String title : titles) {
                AgencyCompany company = getAgencyCompany(title);
                companies.add(company);
            }

        }
        return companies;
    }

    /**
     * Builds one company from every fee row with this title. When no row matches, setItems is not
     * called, so the company carries only its title.
     */
    public AgencyCompany getAgencyCompany(String title) {
        AgencyCompany company = new AgencyCompany();
        company.setTitle(title);
        QueryBuilder<AgencyFeeEntity> qb = daoSession.getAgencyFeeDao().queryBuilder();
        List<AgencyFeeEntity> entities = qb.where(AgencyFeeDao.Properties.title.eq(title)).list();
        if (entities != null && !entities.isEmpty()) {
            ArrayList<Fee> items = new ArrayList<>();
            for (AgencyFeeEntity entity : entities) {
                Fee fee = new Fee();
                fee.setMin(entity.getMin());
                fee.setMax(entity.getMax());
                fee.setText(entity.getText());
                fee.setFrom(entity.getFrom());
                fee.setTo(entity.getTo());
                items.add(fee);
            }
            company.setItems(items);
        }
        return company;
    }

    /**
     * Flattens companies into one row per Fee, each repeating the company title. Example: A with
     * two fees and B with one give three rows, which getAgencyCompanies regroups into A with two
     * fees and B with one. A company with null or empty items writes no row, so it does not come
     * back.
     */
    public void saveAgencyCompanies(ArrayList<AgencyCompany> companies) {
        if (companies != null && !companies.isEmpty()) {
            List<AgencyFeeEntity> entities = new ArrayList<>();
            for (AgencyCompany company : companies) {
                List<Fee> items = company.getItems();
                if (items != null && !items.isEmpty()) {
                    for (Fee fee : items) {
                        AgencyFeeEntity entity = new AgencyFeeEntity();
                        entity.setTitle(company.getTitle());
                        entity.setMin(fee.getMin());
                        entity.setMax(fee.getMax());
                        entity.setText(fee.getText());
                        entity.setFrom(fee.getFrom());
                        entity.setTo(fee.getTo());
                        entities.add(entity);
                    }
                }
            }
            daoSession.getAgencyFeeDao().insertInTx(entities);
            daoSession.clearIdentityScopes();
        }
    }

    /**
     * Returns each stored rate row as a BorrowRate with a single Rate, whose bizRate is rateMax
     * and providentRate is rateMin. The other entries the server sent are not stored.
     */
    public ArrayList<BorrowRate> getBorrowRates() {
        ArrayList<BorrowRate> rates = new ArrayList<>();
        List<Rate2> entities = daoSession.getRateDao().queryBuilder().list();
        if (entities != null && !entities.isEmpty()) {
            for (Rate2 entity : entities) {
                BorrowRate rate = new BorrowRate();
                rate.setTitle(entity.getName());
                ArrayList<Rate> items = new ArrayList<>();
                Rate item = new Rate();
                item.setBizRate(entity.getRateMax());
                item.setProvidentRate(entity.getRateMin());
                items.add(item);
                rate.setRates(items);
                rates.add(rate);
            }
        }
        return rates;
    }

    public void saveBorrowRates(ArrayList<BorrowRate> rates) {
        if (rates != null && !rates.isEmpty()) {
            List<Rate2> entities = new ArrayList<>();
            for (BorrowRate rate : rates) {
                Rate2 entity = new Rate2();
                entity.setName(rate.getTitle());
                // Only the entry at index 2 of each title's rate list is stored. Every list must
                // therefore have at least three entries or get throws IndexOutOfBoundsException,
                // and a null list throws NullPointerException.
                entity.setRateMin(rate.getRates().get(2).getProvidentRate());
                entity.setRateMax(rate.getRates().get(2).getBizRate());
                entities.add(entity);
            }
            daoSession.getRateDao().insertInTx(entities);
            daoSession.clearIdentityScopes();
        }
    }

    /**
     * Deletes every row of the given table. Callers clear greenDAO's cached entities afterwards,
     * as syncVersions does.
     */
    public void clearTable(AbstractDao abstractDao) {
        abstractDao.deleteAll();
    }
}
