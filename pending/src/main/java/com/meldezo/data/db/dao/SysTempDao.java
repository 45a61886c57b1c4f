package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.SysTemp;
import unnamed.DaoSession;
import unnamed.bno;
import unnamed.bnt;
import unnamed.bnu;
import unnamed.bnw;
import unnamed.boc;

/**
 * DAO for table "SYS_TEMP".
*/
public class SysTempDao extends bno<SysTemp, String>  {

    public static final String TABLENAME = "SYS_TEMP";

    /**
     * Properties of entity SysTemp.
     */
    public static class Properties {
        /**
         * The key is a string the caller supplies, not a generated row id. The ordinals match the
         * column order and the cursor offsets.
         */
        public final static bnt KeyColumn = new bnt(0, String.class, "key", true, "KEY");
        public final static bnt ValueColumn = new bnt(1, String.class, "value", false, "VALUE");
    }


    public SysTempDao(boc config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(bnu db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY is the primary key and must be non-null. VALUE may be null.
        db.a("CREATE TABLE " + constraint + "\"SYS_TEMP\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(bnu db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_TEMP\"";
        db.a(sql);
    }

    @Override
    protected final void a(bnw stmt, SysTemp entity) {
        stmt.c();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.a(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.a(2, value);
        }
    }

    @Override
    protected final void a(SQLiteStatement stmt, SysTemp entity) {
        // Clearing first stops a previous entity's value from being reused when this value is null
        // and left unbound.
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
    public String c(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SysTemp d(Cursor cursor, int offset) {
        // Offsets 0 and 1 follow the Properties ordinals.
        SysTemp entity = new SysTemp( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
    
    @Override
    protected final String a(SysTemp entity, long rowId) {
        // The key is the string stored in KEY, so the insert row id is ignored and the entity is
        // left unchanged.
        return entity.getKey();
    }
    
    @Override
    public String a(SysTemp entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean a() {
        return true;
    }
    
}
