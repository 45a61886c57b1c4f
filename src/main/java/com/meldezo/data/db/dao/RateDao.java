/*
 * Maps Rate2 objects to rows of the RATE table through greenDAO's AbstractDao, which calls these
 * hooks on insert, update, load and refresh. Column order is shared by the property ordinals, the
 * CREATE statement, the 1-based bind indices and the cursor offsets, so a column added or moved
 * must be changed in all of them. The two rate fields are Floats kept in REAL columns, widened to
 * double when bound and narrowed back on read. A null id is left for SQLite to fill on insert and
 * is then stored back in the entity.
 */
package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.Rate2;
import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RATE".
*/
public class RateDao extends AbstractDao<Rate2, Long> {

    public static final String TABLENAME = "RATE";

    /**
     * Properties of entity Rate2.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        /**
         * rateMin and rateMax are independent nullable values; either may be stored without the
         * other.
         */
        public final static Property rateMin = new Property(2, Float.class, "rateMin", false, "RATE_MIN");
        public final static Property rateMax = new Property(3, Float.class, "rateMax", false, "RATE_MAX");
    }


    public RateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without IF NOT EXISTS this fails when the table is already present.
        db.execSQL("CREATE TABLE " + constraint + "\"RATE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"RATE_MIN\" REAL," + // 2: rateMin
                "\"RATE_MAX\" REAL);"); // 3: rateMax
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RATE\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Rate2 entity) {
        // The cached statement may still hold the previous entity's values; clearing makes every
        // skipped null field go in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Float rateMin = entity.getRateMin();
        if (rateMin != null) {
            // The float is widened to double, so 0.1f is stored as 0.10000000149011612, and
            // getFloat on read narrows it back to 0.1f.
            stmt.bindDouble(3, rateMin);
        }
 
        Float rateMax = entity.getRateMax();
        if (rateMax != null) {
            stmt.bindDouble(4, rateMax);
        }
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Rate2 entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Float rateMin = entity.getRateMin();
        if (rateMin != null) {
            stmt.bindDouble(3, rateMin);
        }
 
        Float rateMax = entity.getRateMax();
        if (rateMax != null) {
            stmt.bindDouble(4, rateMax);
        }
    }

    /** Reads the row id at the given column offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Builds an entity from the cursor row, starting at the given column offset. */
    @Override
    public Rate2 readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 2 the id comes from column 2 and
        // rateMax from column 5.
        Rate2 entity = new Rate2(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // rateMin
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3) // rateMax
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Rate2 entity, int offset) {
        // Refreshes an entity in place, replacing each field with the row's value or null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRateMin(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setRateMax(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
    }

    /** Stores the row id assigned on insert in the entity. */
    @Override
    protected final Long updateKeyAfterInsert(Rate2 entity, long rowId) {
        // With AUTOINCREMENT SQLite does not reuse ids of deleted rows, so rowId grows past every
        // id the table has held.
        entity.setId(rowId);
        return rowId;
    }

    /** Returns the entity's id, or null for a null entity. */
    @Override
    public Long getKey(Rate2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Rate2 entity) {
        // Calls getId directly, so a null entity is not accepted here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows and refresh entities from them.
        return true;
    }    
    
}
