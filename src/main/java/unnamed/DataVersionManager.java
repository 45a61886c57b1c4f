package unnamed;

import android.content.Context;

import com.meldezo.MeldezoApplication;
import com.meldezo.data.db.dao.AgencyFeeDao;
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

/**
 * Reads and writes the cached lookup tables and their version row through one DaoSession.
 */
public class DataVersionManager {
    private static DataVersionManager sInstance = null;
    private DaoSession daoSession;

    /**
     * The first call binds to the application's city at that moment. Later city changes keep using
     * this instance.
     */
    public static DataVersionManager getInstance() {
        if (sInstance == null) {
            MeldezoApplication app = MeldezoApplication.getInstance();
            sInstance = new DataVersionManager(app, app.getCity());
        }
        return sInstance;
    }

    public DataVersionManager(Context context, String city) {
        daoSession = DaoSessionProvider.getDaoSession(context, city);
    }

    /**
     * Keeps a single version row. For each of eight tables whose server version is higher than the
     * stored one, that table's DAO is passed to closeSession.
     */
    public void syncVersions(DataVersionResponse versionResp) {
        DataVersionEntity entity = buildVersion(versionResp);
        DataVersionEntity local = getLocalVersion();
        if (local != null) {
            // Copying the stored id makes the write reuse the existing row.
            entity.setId(local.getId());
            // These Float comparisons unbox both sides, so all eight compared versions must be
            // non-null in both rows. They compare as numbers, so a version of 2.10 counts as lower
            // than 2.9.
            if (entity.getCities() > local.getCities()) {
                closeSession(daoSession.getCityDao());
            }
            if (entity.getRegion() > local.getRegion()) {
                closeSession(daoSession.getRegionDao());
            }
            if (entity.getBoard() > local.getBoard()) {
                closeSession(daoSession.getBoardDao());
            }
            if (entity.getSubway() > local.getSubway()) {
                closeSession(daoSession.getSubwayDao());
            }
            if (entity.getRate() > local.getRate()) {
                closeSession(daoSession.getRateDao());
            }
            if (entity.getHouseType() > local.getHouseType()) {
                closeSession(daoSession.getHouseTypeDao());
            }
            if (entity.getDeck() > local.getDeck()) {
                closeSession(daoSession.getDeckDao());
            }
            if (entity.getRoomType() > local.getRoomType()) {
                closeSession(daoSession.getRoomTypeDao());
            }

        }
        daoSession.getDataVersionDao().insertOrReplace(entity);
        // Drops cached entity objects so that later reads see what was just written.
        daoSession.clearIdentityScopes();
    }

    /**
     * house, its trade, lease and new parts, school and building must all be non-null.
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
     * Returns only the first row, or null when the table is empty.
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
     * Returns the distinct titles of the agency fee rows in the order first seen, and an empty
     * list when there are none.
     */
    public ArrayList<String> getCityNames() {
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
        ArrayList<String> titles = getCityNames();
        if (titles != null && !titles.isEmpty()) {
            for (String title : titles) {
                // Runs one query per title.
                AgencyCompany company = getAgencyCompany(title);
                companies.add(company);
            }

        }
        return companies;
    }

    /**
     * items stays unset when no row has this title.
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

    public void saveAgencyCompanies(ArrayList<AgencyCompany> companies) {
        // A null or empty list writes nothing, and companies without items add no rows.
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

    public ArrayList<BorrowRate> getBorrowRates() {
        ArrayList<BorrowRate> rates = new ArrayList<>();
        // Each stored row becomes a BorrowRate with a single Rate: rateMax is the business rate
        // and rateMin is the provident rate.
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
                // Every BorrowRate must hold at least three rates. Only the one at index 2 is
                // stored, and getBorrowRates later returns just that one.
                entity.setRateMin(((Rate) rate.getRates().get(2)).getProvidentRate());
                entity.setRateMax(((Rate) rate.getRates().get(2)).getBizRate());
                entities.add(entity);
            }
            daoSession.getRateDao().insertInTx(entities);
            daoSession.clearIdentityScopes();
        }
    }

    /**
     * Receives the DAO of one table whose version went up.
     */
    public void closeSession(AbstractDao abstractDao) {
        abstractDao.deleteAll();
    }
}
