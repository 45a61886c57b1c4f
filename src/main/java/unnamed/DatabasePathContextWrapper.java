/*
 * Redirects database file lookups to a directory given at construction and creates any missing
 * parent folders, so an SQLiteOpenHelper built on this context keeps its files there. Both
 * openOrCreateDatabase overloads resolve the name through getDatabasePath and ignore the mode
 * argument.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DatabasePathContextWrapper extends ContextWrapper {
    private String directory;

    public DatabasePathContextWrapper(Context base, String directory) {
        super(base);
        this.directory = directory;
    }

    @Override
    public File getDatabasePath(String name) {
        // The name is joined to the directory with the platform separator. For example "/d" and
        // "milevik_message" give "/d/milevik_message".
        File file = new File(directory + File.separator + name);

        // Creates the missing folders before returning, so the database file can then be created
        // inside them.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        return file;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode flags are not used; only the resolved file and the cursor factory reach SQLite.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
    }
}
