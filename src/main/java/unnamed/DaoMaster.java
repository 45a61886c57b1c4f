/*
 * Defines greenDAO schema version 1 for twenty tables. Static helpers create or drop each table
 * through its DAO. The constructor registers the same twenty DAO classes with the base master.
 * newSession then builds a DaoSession from the shared database and the config map that
 * registration fills, so a DaoMaster must exist before any session. DevOpenHelper creates the
 * tables when the database is first made.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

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

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists goes to every DAO. When it is false, a table that already exists makes its
        // CREATE fail, and the tables after it in this list are not created.
        SearchHouseHistoryDao.createTable(db, ifNotExists);
        SearchHouseSuggestDao.createTable(db, ifNotExists);
        AgencyFeeDao.createTable(db, ifNotExists);
        BoardDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
        DataVersionDao.createTable(db, ifNotExists);
        DeckDao.createTable(db, ifNotExists);
        DialogInfoDao.createTable(db, ifNotExists);
        DirectDao.createTable(db, ifNotExists);
        HouseTypeDao.createTable(db, ifNotExists);
        LeaseFixingDao.createTable(db, ifNotExists);
        LeaseWayDao.createTable(db, ifNotExists);
        NewStatusDao.createTable(db, ifNotExists);
        PriceDao.createTable(db, ifNotExists);
        RateDao.createTable(db, ifNotExists);
        RegionDao.createTable(db, ifNotExists);
        RoomTypeDao.createTable(db, ifNotExists);
        SubwayDao.createTable(db, ifNotExists);
        SubwayStationDao.createTable(db, ifNotExists);
        SysTempDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists goes to every DAO. When it is false, dropping a missing table fails and stops
        // the rest of the list.
        SearchHouseHistoryDao.dropTable(db, ifExists);
        SearchHouseSuggestDao.dropTable(db, ifExists);
        AgencyFeeDao.dropTable(db, ifExists);
        BoardDao.dropTable(db, ifExists);
        CityDao.dropTable(db, ifExists);
        DataVersionDao.dropTable(db, ifExists);
        DeckDao.dropTable(db, ifExists);
        DialogInfoDao.dropTable(db, ifExists);
        DirectDao.dropTable(db, ifExists);
        HouseTypeDao.dropTable(db, ifExists);
        LeaseFixingDao.dropTable(db, ifExists);
        LeaseWayDao.dropTable(db, ifExists);
        NewStatusDao.dropTable(db, ifExists);
        PriceDao.dropTable(db, ifExists);
        RateDao.dropTable(db, ifExists);
        RegionDao.dropTable(db, ifExists);
        RoomTypeDao.dropTable(db, ifExists);
        SubwayDao.dropTable(db, ifExists);
        SubwayStationDao.dropTable(db, ifExists);
        SysTempDao.dropTable(db, ifExists);
    }

    /**
     * Opens the database with the schema version it is given; the subclass says what creating and
     * upgrading do.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * version is the schema version passed to Android's open helper, which compares it with
         * the stored version to decide between creating and upgrading the database.
         */
        public OpenHelper(Context context, String name, int version) {
            super(context, name, version);
        }
    }

    /**
     * Open helper that creates all tables when the database is created.
     */
    public static abstract class DevOpenHelper extends OpenHelper {
        /**
         * Fixes the version at 1, matching the schema version the DaoMaster constructor gives the
         * base master.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        /**
         * Runs only when the database file is first created, so passing false does not collide
         * with existing tables.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            createAllTables(db, false);
        }
    }

    /**
     * Each registration stores a DaoConfig for that class in daoConfigMap. DaoSession looks each
     * one up by class, so a DAO left out here makes session construction fail.
     */
    public DaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(SearchHouseHistoryDao.class);
        registerDaoClass(SearchHouseSuggestDao.class);
        registerDaoClass(AgencyFeeDao.class);
        registerDaoClass(BoardDao.class);
        registerDaoClass(CityDao.class);
        registerDaoClass(DataVersionDao.class);
        registerDaoClass(DeckDao.class);
        registerDaoClass(DialogInfoDao.class);
        registerDaoClass(DirectDao.class);
        registerDaoClass(HouseTypeDao.class);
        registerDaoClass(LeaseFixingDao.class);
        registerDaoClass(LeaseWayDao.class);
        registerDaoClass(NewStatusDao.class);
        registerDaoClass(PriceDao.class);
        registerDaoClass(RateDao.class);
        registerDaoClass(RegionDao.class);
        registerDaoClass(RoomTypeDao.class);
        registerDaoClass(SubwayDao.class);
        registerDaoClass(SubwayStationDao.class);
        registerDaoClass(SysTempDao.class);
    }

    /**
     * With the Session identity scope, each session caches loaded entities by key, so loading the
     * same row twice in one session returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the scope, for example IdentityScopeType.None for no per-session
     * entity cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
