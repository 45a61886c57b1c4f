/*
 * Opens the app's greenDAO database and keeps one DaoSession in a static field. The first call's
 * context and city pick the database, and later calls return that same session whatever city they
 * pass.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

public class DaoSessionProvider {
    private static DaoSession daoSession = null;

    public static DaoSession getDaoSession(Context context, String city) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new UpgradeHelper(context, city);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }

        return daoSession;
    }

    public static class UpgradeHelper extends DaoMaster.DevOpenHelper {

        public UpgradeHelper(Context context, String city) {
            // Each city gets its own database name, e.g. city "sh" gives "meldezo_broker_sh".
            super(context, "meldezo_broker_" + city);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
            // 升级时只补建尚不存在的表
            DaoMaster.createAllTables(db, true);
        }
    }

}
