/*
 * Points SQLite at database files under a caller-chosen directory instead of the base context's
 * default database folder. getDatabasePath builds the file path from dirPath, and both
 * openOrCreateDatabase overloads open that file directly, so SQLiteOpenHelper and other callers
 * that open through this context land in dirPath.
 */
package com.meldezo.api.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class CustomPathDatabaseContext extends ContextWrapper {

    private String mDirPath;

    public CustomPathDatabaseContext(Context base, String dirPath) {
        super(base);
        mDirPath = dirPath;
    }

    /**
     * Joins dirPath and name with the platform separator and creates any missing parent folders
     * first, so the open that follows finds an existing directory.
     */
    public File getDatabasePath(String name) {
        File dir = new File(mDirPath + File.separator + name);
        if (!dir.getParentFile().exists()) {
            dir.getParentFile().mkdirs();
        }
        return dir;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
            SQLiteDatabase.CursorFactory factory) {
        // The mode argument is ignored in both overloads; only the path, the factory and, in the
        // second overload, the error handler are passed on.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
    }

}
