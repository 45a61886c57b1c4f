/*
 * Database open helper whose schema upgrade does not call the parent's upgrade. On any version
 * change it logs the old and new version numbers, then passes the SearchHouseSuggestDao table to
 * MigrationHelper's migrate.
 */
package unnamed;

import android.content.Context;

import com.meldezo.data.db.dao.SearchHouseSuggestDao;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库数据升级的帮助类
 */

public class DaoUpgradeHelper extends DaoMaster.DevOpenHelper {


    public DaoUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogUtils.logInfo("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by migrating all tables data");
        //新增加的表，都要在这添加进去！
        MigrationHelper.getInstance().migrate(db,
                // 搜索关键字联想数据
                SearchHouseSuggestDao.class
        );
    }

}
