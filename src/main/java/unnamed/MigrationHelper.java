/*
 * Runs in one transaction in three passes: rename each existing table to its name plus _MIGRATION,
 * let each DAO's static createTable build the new table, then copy the shared columns back and
 * drop each renamed table. If any step throws, endTransaction runs without success set, so the
 * database is left as it was; a DAO lacking createTable surfaces as IllegalStateException.
 */
package unnamed;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Carries the rows of the given DAOs' tables across a schema change: each table is renamed aside,
 * created again by its DAO, and the columns that the old and the new table share are copied back.
 * Columns the new table added stay at their default; columns it dropped are lost.
 */
public class MigrationHelper {
    private static final String TEMP_SUFFIX = "_MIGRATION";
    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        db.beginTransaction();
        try {
            for (DaoConfig config : configs) {
                // A table that does not exist yet, as for a new DAO, is not renamed; it gets no
                // temp table, and the copy pass skips it.
                if (tableExists(db, config.tablename)) {
                    // A temp table left from an earlier run is dropped first, or the rename would
                    // fail on the name clash.
                    db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + TEMP_SUFFIX + "\"");
                    db.execSQL("ALTER TABLE \"" + config.tablename + "\" RENAME TO \"" + config.tablename + TEMP_SUFFIX + "\"");
                }
            }
            for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                // createTable is called with ifNotExists false, so it needs the old name free,
                // which the rename has made it.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
            }
            for (DaoConfig config : configs) {
                String temp = config.tablename + TEMP_SUFFIX;
                if (!tableExists(db, temp)) {
                    continue;
                }
                // Example: old columns _id, NAME, OLD and DAO columns _id, NAME, CODE leave _id,
                // NAME to copy; CODE gets its default and OLD goes with the temp table.
                List<String> kept = new ArrayList<>(columns(db, temp));
                kept.retainAll(Arrays.asList(config.allColumns));
                // With no shared column the new table stays empty and the old one is still
                // dropped.
                if (!kept.isEmpty()) {
                    String list = "\"" + String.join("\",\"", kept) + "\"";
                    db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
                }
                db.execSQL("DROP TABLE \"" + temp + "\"");
            }
            db.setTransactionSuccessful();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A DAO without createTable(Database, boolean)", e);
        } finally {
            db.endTransaction();
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
