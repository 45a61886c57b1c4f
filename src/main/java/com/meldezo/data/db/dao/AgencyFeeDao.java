package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AgencyFeeEntity;
import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AGENCY_FEE".
*/
public class AgencyFeeDao extends AbstractDao<AgencyFeeEntity, Long> {

    public static final String TABLENAME = "AGENCY_FEE";

    /**
     * Properties of entity AgencyFeeEntity.
     */
    public static class Properties {
        /**
         * The leading numbers and column names must match the column order in createTable and the
         * offsets read in readEntity. For example, min is ordinal 2, bound at index 3 and read at offset +
         * 2.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property min = new Property(2, Float.class, "min", false, "MIN");
        public final static Property max = new Property(3, Float.class, "max", false, "MAX");
        public final static Property text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property buyer = new Property(5, Float.class, "buyer", false, "BUYER");
        public final static Property seller = new Property(6, Float.class, "seller", false, "SELLER");
    }


    public AgencyFeeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists an existing table is kept as is, so edits to the column list here do
        // not reach a table created earlier.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable, which matches the null checks in both binders.
        db.execSQL("CREATE TABLE " + constraint + "\"AGENCY_FEE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"MIN\" REAL," + // 2: min
                "\"MAX\" REAL," + // 3: max
                "\"TEXT\" TEXT," + // 4: text
                "\"BUYER\" REAL," + // 5: buyer
                "\"SELLER\" REAL);"); // 6: seller
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGENCY_FEE\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AgencyFeeEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        Float min = entity.getMin();
        if (min != null) {
            stmt.bindDouble(3, min);
        }
 
        Float max = entity.getMax();
        if (max != null) {
            stmt.bindDouble(4, max);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
 
        Float buyer = entity.getFrom();
        if (buyer != null) {
            stmt.bindDouble(6, buyer);
        }
 
        Float seller = entity.getTo();
        if (seller != null) {
            stmt.bindDouble(7, seller);
        }
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AgencyFeeEntity entity) {
        // Clearing first matters because the statement is reused. A null field skipped below must
        // not keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound. The bound value is then NULL and SQLite assigns a new
        // row id on insert.
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based while cursor offsets are 0-based, so column ordinal n binds
            // at n + 1.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        Float min = entity.getMin();
        if (min != null) {
            // The float widens exactly to double. readEntity reads it back with getFloat, so the same float
            // returns.
            stmt.bindDouble(3, min);
        }
 
        Float max = entity.getMax();
        if (max != null) {
            stmt.bindDouble(4, max);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
 
        Float buyer = entity.getFrom();
        if (buyer != null) {
            stmt.bindDouble(6, buyer);
        }
 
        Float seller = entity.getTo();
        if (seller != null) {
            stmt.bindDouble(7, seller);
        }
    }

    /** Reads the row id at the given column offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Builds an entity from the cursor row, starting at the given column offset. */
    @Override
    public AgencyFeeEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. A NULL column becomes a null field, never 0.
        AgencyFeeEntity entity = new AgencyFeeEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // min
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // max
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // buyer
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6) // seller
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AgencyFeeEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMin(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setMax(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFrom(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setTo(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
    }
    
    /** Stores the row id assigned on insert in the entity. */
    @Override
    protected final Long updateKeyAfterInsert(AgencyFeeEntity entity, long rowId) {
        // This changes the entity that was passed in, so the caller's object gains the new id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's id, or null for a null entity. */
    @Override
    public Long getKey(AgencyFeeEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AgencyFeeEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }    
    
}
