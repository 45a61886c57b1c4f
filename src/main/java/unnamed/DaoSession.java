/*
 * Builds a per-session set of twenty greenDAO DAOs from the config map a DaoMaster supplies. For
 * each entity the constructor clones the shared DaoConfig and gives the clone an identity scope of
 * the requested type. It then builds the DAO on that clone and registers the DAO under its entity
 * class, so the base session can route entity operations to it. The clones belong to this session
 * alone, so its entity caches and clearIdentityScopes never affect another session. Typed getters
 * expose some of the DAOs; the base session reaches every one by entity class.
 */
package unnamed;

import com.welvilia.data.bean.SearchHouseHistory;
import com.welvilia.data.bean.SearchHouseSuggest;
import com.meldezo.data.db.dao.AgencyFeeDao;
import com.meldezo.data.db.dao.BoardDao;
import com.meldezo.data.db.dao.CityDao;
import com.meldezo.data.db.dao.DataVersionDao;
import com.meldezo.data.db.dao.DeckDao;
import com.meldezo.data.db.dao.DialogInfoDao;
import com.meldezo.data.db.dao.DirectDao;
import com.meldezo.data.db.dao.HouseTypeDao;
import com.meldezo.data.db.dao.LeaseFixingDao;
import com.meldezo.data.db.dao.LeaseWayDao;
import com.meldezo.data.db.dao.NewStatusDao;
import com.meldezo.data.db.dao.PriceDao;
import com.meldezo.data.db.dao.RateDao;
import com.meldezo.data.db.dao.RegionDao;
import com.meldezo.data.db.dao.RoomTypeDao;
import com.meldezo.data.db.dao.SearchHouseHistoryDao;
import com.meldezo.data.db.dao.SearchHouseSuggestDao;
import com.meldezo.data.db.dao.SubwayDao;
import com.meldezo.data.db.dao.SubwayStationDao;
import com.meldezo.data.db.dao.SysTempDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are session-owned copies of the master's configs. Each holds this session's identity
     * scope, which clearIdentityScopes empties.
     */
    private final DaoConfig searchHouseHistoryConfig;
    private final DaoConfig searchHouseSuggestConfig;
    private final DaoConfig agencyFeeConfig;
    private final DaoConfig boardConfig;
    private final DaoConfig cityConfig;
    private final DaoConfig dataVersionConfig;
    private final DaoConfig deckConfig;
    private final DaoConfig dialogInfoConfig;
    private final DaoConfig directConfig;
    private final DaoConfig houseTypeConfig;
    private final DaoConfig leaseFixingConfig;
    private final DaoConfig leaseWayConfig;
    private final DaoConfig newStatusConfig;
    private final DaoConfig priceConfig;
    private final DaoConfig rateConfig;
    private final DaoConfig regionConfig;
    private final DaoConfig roomTypeConfig;
    private final DaoConfig subwayConfig;
    private final DaoConfig subwayStationConfig;
    private final DaoConfig sysTempConfig;

    /**
     * One DAO per table, each bound to the matching config above and to this session. All are
     * created once in the constructor and never replaced.
     */
    private final SearchHouseHistoryDao searchHouseHistoryDao;
    private final SearchHouseSuggestDao searchHouseSuggestDao;
    private final AgencyFeeDao agencyFeeDao;
    private final BoardDao boardDao;
    private final CityDao cityDao;
    private final DataVersionDao dataVersionDao;
    private final DeckDao deckDao;
    private final DialogInfoDao dialogInfoDao;
    private final DirectDao directDao;
    private final HouseTypeDao houseTypeDao;
    private final LeaseFixingDao leaseFixingDao;
    private final LeaseWayDao leaseWayDao;
    private final NewStatusDao newStatusDao;
    private final PriceDao priceDao;
    private final RateDao rateDao;
    private final RegionDao regionDao;
    private final RoomTypeDao roomTypeDao;
    private final SubwayDao subwayDao;
    private final SubwayStationDao subwayStationDao;
    private final SysTempDao sysTempDao;

    /**
     * daoConfigMap must hold an entry for every DAO class below, as the DaoMaster constructor
     * registers them. A missing entry returns null, and calling clone on it throws
     * NullPointerException before any DAO is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so the identity scope set up next belongs
        // only to this session. IdentityScopeType.Session caches entities by key; None keeps no
        // cache.
        searchHouseHistoryConfig = daoConfigMap.get(SearchHouseHistoryDao.class).clone();
        searchHouseHistoryConfig.initIdentityScope(type);

        searchHouseSuggestConfig = daoConfigMap.get(SearchHouseSuggestDao.class).clone();
        searchHouseSuggestConfig.initIdentityScope(type);

        agencyFeeConfig = daoConfigMap.get(AgencyFeeDao.class).clone();
        agencyFeeConfig.initIdentityScope(type);

        boardConfig = daoConfigMap.get(BoardDao.class).clone();
        boardConfig.initIdentityScope(type);

        cityConfig = daoConfigMap.get(CityDao.class).clone();
        cityConfig.initIdentityScope(type);

        dataVersionConfig = daoConfigMap.get(DataVersionDao.class).clone();
        dataVersionConfig.initIdentityScope(type);

        deckConfig = daoConfigMap.get(DeckDao.class).clone();
        deckConfig.initIdentityScope(type);

        dialogInfoConfig = daoConfigMap.get(DialogInfoDao.class).clone();
        dialogInfoConfig.initIdentityScope(type);

        directConfig = daoConfigMap.get(DirectDao.class).clone();
        directConfig.initIdentityScope(type);

        houseTypeConfig = daoConfigMap.get(HouseTypeDao.class).clone();
        houseTypeConfig.initIdentityScope(type);

        leaseFixingConfig = daoConfigMap.get(LeaseFixingDao.class).clone();
        leaseFixingConfig.initIdentityScope(type);

        leaseWayConfig = daoConfigMap.get(LeaseWayDao.class).clone();
        leaseWayConfig.initIdentityScope(type);

        newStatusConfig = daoConfigMap.get(NewStatusDao.class).clone();
        newStatusConfig.initIdentityScope(type);

        priceConfig = daoConfigMap.get(PriceDao.class).clone();
        priceConfig.initIdentityScope(type);

        rateConfig = daoConfigMap.get(RateDao.class).clone();
        rateConfig.initIdentityScope(type);

        regionConfig = daoConfigMap.get(RegionDao.class).clone();
        regionConfig.initIdentityScope(type);

        roomTypeConfig = daoConfigMap.get(RoomTypeDao.class).clone();
        roomTypeConfig.initIdentityScope(type);

        subwayConfig = daoConfigMap.get(SubwayDao.class).clone();
        subwayConfig.initIdentityScope(type);

        subwayStationConfig = daoConfigMap.get(SubwayStationDao.class).clone();
        subwayStationConfig.initIdentityScope(type);

        sysTempConfig = daoConfigMap.get(SysTempDao.class).clone();
        sysTempConfig.initIdentityScope(type);


        // DAOs are built only after every config is cloned and scoped, because each DAO takes its
        // config, identity scope included, when it is constructed.
        searchHouseHistoryDao = new SearchHouseHistoryDao(searchHouseHistoryConfig, this);
        searchHouseSuggestDao = new SearchHouseSuggestDao(searchHouseSuggestConfig, this);
        agencyFeeDao = new AgencyFeeDao(agencyFeeConfig, this);
        boardDao = new BoardDao(boardConfig, this);
        cityDao = new CityDao(cityConfig, this);
        dataVersionDao = new DataVersionDao(dataVersionConfig, this);
        deckDao = new DeckDao(deckConfig, this);
        dialogInfoDao = new DialogInfoDao(dialogInfoConfig, this);
        directDao = new DirectDao(directConfig, this);
        houseTypeDao = new HouseTypeDao(houseTypeConfig, this);
        leaseFixingDao = new LeaseFixingDao(leaseFixingConfig, this);
        leaseWayDao = new LeaseWayDao(leaseWayConfig, this);
        newStatusDao = new NewStatusDao(newStatusConfig, this);
        priceDao = new PriceDao(priceConfig, this);
        rateDao = new RateDao(rateConfig, this);
        regionDao = new RegionDao(regionConfig, this);
        roomTypeDao = new RoomTypeDao(roomTypeConfig, this);
        subwayDao = new SubwayDao(subwayConfig, this);
        subwayStationDao = new SubwayStationDao(subwayStationConfig, this);
        sysTempDao = new SysTempDao(sysTempConfig, this);

        // Maps each entity class to its DAO, so base-session calls made with an entity, such as
        // insert or load, reach the right DAO. RateDao is paired with Rate2 and RoomTypeDao with
        // RoomType2.
        registerDao(SearchHouseHistory.class, searchHouseHistoryDao);
        registerDao(SearchHouseSuggest.class, searchHouseSuggestDao);
        registerDao(AgencyFeeEntity.class, agencyFeeDao);
        registerDao(BoardEntity.class, boardDao);
        registerDao(CityEntity.class, cityDao);
        registerDao(DataVersionEntity.class, dataVersionDao);
        registerDao(DeckEntity.class, deckDao);
        registerDao(DialogInfoEntity.class, dialogInfoDao);
        registerDao(DirectEntity.class, directDao);
        registerDao(HouseTypeEntity.class, houseTypeDao);
        registerDao(LeaseFixingEntity.class, leaseFixingDao);
        registerDao(LeaseWayEntity.class, leaseWayDao);
        registerDao(NewStatusEntity.class, newStatusDao);
        registerDao(Price.class, priceDao);
        registerDao(Rate2.class, rateDao);
        registerDao(RegionEntity.class, regionDao);
        registerDao(RoomType2.class, roomTypeDao);
        registerDao(Subway.class, subwayDao);
        registerDao(SubwayStation.class, subwayStationDao);
        registerDao(SysTemp.class, sysTempDao);
    }

    /**
     * Empties each of this session's entity caches, so later loads read rows from the database
     * again instead of returning cached objects.
     */
    public void clearIdentityScopes() {
        searchHouseHistoryConfig.clearIdentityScope();
        searchHouseSuggestConfig.clearIdentityScope();
        agencyFeeConfig.clearIdentityScope();
        boardConfig.clearIdentityScope();
        cityConfig.clearIdentityScope();
        dataVersionConfig.clearIdentityScope();
        deckConfig.clearIdentityScope();
        dialogInfoConfig.clearIdentityScope();
        directConfig.clearIdentityScope();
        houseTypeConfig.clearIdentityScope();
        leaseFixingConfig.clearIdentityScope();
        leaseWayConfig.clearIdentityScope();
        newStatusConfig.clearIdentityScope();
        priceConfig.clearIdentityScope();
        rateConfig.clearIdentityScope();
        regionConfig.clearIdentityScope();
        roomTypeConfig.clearIdentityScope();
        subwayConfig.clearIdentityScope();
        subwayStationConfig.clearIdentityScope();
        sysTempConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the one DAO built in the constructor, so repeated calls give the same
     * instance. The DialogInfo, Direct, LeaseFixing, LeaseWay, NewStatus and Price DAOs have no
     * getter here; they are reached through the base session's getDao with their entity class.
     */
    public SearchHouseHistoryDao getSearchHouseHistoryDao() {
        return searchHouseHistoryDao;
    }

    public SearchHouseSuggestDao getSearchHouseSuggestDao() {
        return searchHouseSuggestDao;
    }

    public AgencyFeeDao getAgencyFeeDao() {
        return agencyFeeDao;
    }

    public BoardDao getBoardDao() {
        return boardDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public DataVersionDao getDataVersionDao() {
        return dataVersionDao;
    }

    public DeckDao getDeckDao() {
        return deckDao;
    }

    public HouseTypeDao getHouseTypeDao() {
        return houseTypeDao;
    }

    /**
     * Returns the DAO that the constructor registered for Rate2 objects.
     */
    public RateDao getRateDao() {
        return rateDao;
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

    /**
     * Returns the DAO that the constructor registered for RoomType2 objects.
     */
    public RoomTypeDao getRoomTypeDao() {
        return roomTypeDao;
    }

    public SubwayDao getSubwayDao() {
        return subwayDao;
    }

    public SubwayStationDao getSubwayStationDao() {
        return subwayStationDao;
    }

}
