/*
 * Stores string key/value pairs in the SYS_TEMP table through greenDAO's AbstractDao with a String
 * key. KEY is a text primary key, so the key always comes from the entity rather than from SQLite.
 * bindValues writes it to slot 1, readKey reads it back, and updateKeyAfterInsert simply returns
 * it. createTable and dropTable provide the schema.
 */
package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.SysTemp;
import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYS_TEMP".
*/
public class SysTempDao extends AbstractDao<SysTemp, String>  {

    public static final String TABLENAME = "SYS_TEMP";

    /**
     * Properties of entity SysTemp.
     */
    public static class Properties {
        /**
         * The fourth argument marks KEY as the primary key, and its String type matches
         * AbstractDao's key type argument.
         */
        public final static Property KeyColumn = new Property(0, String.class, "key", true, "KEY");
        public final static Property ValueColumn = new Property(1, String.class, "value", false, "VALUE");
    }


    public SysTempDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because KEY is TEXT PRIMARY KEY NOT NULL, an entity with a null key fails on insert, and
        // a plain insert of a key that already exists is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_TEMP\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_TEMP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SysTemp entity) {
        // Clearing first makes a skipped null key or value bind as NULL instead of keeping a value
        // from an earlier entity.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SysTemp entity) {
        // Same slot order as the DatabaseStatement overload, for the platform SQLiteStatement.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL KEY column yields a null key rather than an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SysTemp readEntity(Cursor cursor, int offset) {
        SysTemp entity = new SysTemp( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SysTemp entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }
    
    @Override
    protected final String updateKeyAfterInsert(SysTemp entity, long rowId) {
        // rowId is ignored: the table is keyed by the entity's own string, so the key is unchanged
        // after an insert.
        return entity.getKey();
    }
    
    @Override
    public String getKey(SysTemp entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SysTemp entity) {
        // Any non-null key counts, whether or not a row with that key has been stored yet.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
