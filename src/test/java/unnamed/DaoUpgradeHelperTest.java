/*
 * Builds an old-schema file by hand, with SEARCH_HOUSE_SUGGEST holding two rows in an OLD_TEXT
 * column. It runs DaoUpgradeHelper.onUpgrade from 1 to 2 on that file, then reads through a fresh
 * DaoMaster session. The rows keep their ids, while the migrated table ends up with a single
 * column.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meldezo.MeldezoApplication;
import com.welvilia.data.bean.SearchHouseSuggest;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** The assistant database's upgrade step (run when the schema version goes up) over a file of an older schema. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class DaoUpgradeHelperTest {

    @Test
    public void anUpgradeKeepsTheRowsOfTheMigratedTable() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("welvilia-assistant-db-v1");
        // The database directory is created first, because openOrCreateDatabase does not create
        // missing parent directories.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE \"SEARCH_HOUSE_SUGGEST\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"OLD_TEXT\" TEXT)");
        old.execSQL("INSERT INTO \"SEARCH_HOUSE_SUGGEST\" (\"_id\", \"OLD_TEXT\") VALUES (?, ?)", new Object[]{7, "徐汇"});
        old.execSQL("INSERT INTO \"SEARCH_HOUSE_SUGGEST\" (\"_id\", \"OLD_TEXT\") VALUES (?, ?)", new Object[]{9, "浦东"});

        // Wrapping the raw SQLiteDatabase as a greenDAO Database lets onUpgrade be called
        // directly, without an open helper comparing versions.
        Database db = new StandardDatabase(old);
        DaoUpgradeHelper helper = new DaoUpgradeHelper(RuntimeEnvironment.getApplication(), "welvilia-assistant-db");
        helper.onUpgrade(db, 1, 2);
        DaoSession session = new DaoMaster(db).newSession();

        List<SearchHouseSuggest> kept = session.getSearchHouseSuggestDao().loadAll();
        // ids 7 and 9 come back unchanged and in that order, not renumbered.
        assertEquals(2, kept.size());
        assertEquals(Long.valueOf(7), kept.get(0).getId());
        assertEquals(Long.valueOf(9), kept.get(1).getId());
        Cursor columns = db.rawQuery("PRAGMA table_info(\"SEARCH_HOUSE_SUGGEST\")", null);
        assertEquals(1, columns.getCount());
        columns.close();
        // db wraps old, so closing old also releases the connection db used.
        old.close();
    }
}
