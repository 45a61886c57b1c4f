/*
 * Maps Subway entities to rows of the SUBWAY table through greenDAO's AbstractDao. createTable and
 * dropTable manage the schema. bindValues writes an entity's fields into a prepared statement, and
 * readEntity reads them back from a cursor. updateKeyAfterInsert copies the generated row id back
 * into the entity. Four orders must agree: the column order in createTable, the Properties
 * ordinals 0 to 4, the bind indices 1 to 5 and the cursor offsets offset+0 to offset+4; changing
 * one alone shifts every later column.
 */
package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.Subway;
import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SUBWAY".
*/
public class SubwayDao extends AbstractDao<Subway, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "SUBWAY";

    /**
     * Properties of entity Subway.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        /**
         * sortIndex is a primitive long and its column is NOT NULL, so it is the only field bound
         * and read without a null check.
         */
        public final static Property sortIndex = new Property(2, long.class, "sortIndex", false, "SORT_INDEX");
        /**
         * The Java field is latitude but the column is GIS_LAT, so query conditions should go
         * through this Property rather than a hand-written column name.
         */
        public final static Property latitude = new Property(3, Double.class, "latitude", false, "GIS_LAT");
        public final static Property longitude = new Property(4, Double.class, "longitude", false, "GIS_LNG");
    }


    public SubwayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUBWAY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SORT_INDEX\" INTEGER NOT NULL ," + // 2: sortIndex
                "\"GIS_LAT\" REAL," + // 3: latitude
                "\"GIS_LNG\" REAL);"); // 4: longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBWAY\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Subway entity) {
        // The statement can be reused across entities, and a skipped bind leaves its old value;
        // clearing first makes every skipped null field bind as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id as NULL, so SQLite assigns the next AUTOINCREMENT row id on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Bound unconditionally: a primitive cannot be null, and the column rejects NULL anyway.
        stmt.bindLong(3, entity.getSortIndex());
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(4, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(5, longitude);
        }
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Subway entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Same column order as the DatabaseStatement overload above; the two must change together.
        stmt.bindLong(3, entity.getSortIndex());
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(4, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(5, longitude);
        }
    }

    /** Reads the row id at the given column offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Builds an entity from the cursor row, starting at the given column offset. */
    @Override
    public Subway readEntity(Cursor cursor, int offset) {
        // Arguments follow Subway's constructor order (id, name, sortIndex, latitude, longitude).
        // For example, with offset 3, as in a joined query whose Subway columns start at column 3,
        // name is read from column 4 and longitude from column 7.
        Subway entity = new Subway(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // sortIndex
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // latitude
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4) // longitude
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Subway entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortIndex(cursor.getLong(offset + 2));
        entity.setLatitude(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
    }

    /** Stores the row id assigned on insert in the entity. */
    @Override
    protected final Long updateKeyAfterInsert(Subway entity, long rowId) {
        // Writing the row id back lets later update or delete calls find the row by this entity's
        // key.
        entity.setId(rowId);
        return rowId;
    }

    /** Returns the entity's id, or null for a null entity. */
    @Override
    public Long getKey(Subway entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Subway entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write generated keys into entities and refresh them
        // in place through the methods above.
        return true;
    }    
    
}
