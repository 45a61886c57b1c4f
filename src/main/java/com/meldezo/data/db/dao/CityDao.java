package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.CityEntity;
import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CITY".
*/
public class CityDao extends AbstractDao<CityEntity, Long> {

    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity CityEntity.
     */
    public static class Properties {
        /**
         * The ordinals must match the column order in createTable and the offsets in readEntity. For
         * example, regionCode is ordinal 3, bound at index 4 and read at offset + 3.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property domain = new Property(2, String.class, "domain", false, "DOMAIN");
        public final static Property regionCode = new Property(3, String.class, "regionCode", false, "REGION_CODE");
        public final static Property gisLat = new Property(4, Double.class, "gisLat", false, "GIS_LAT");
        public final static Property gisLng = new Property(5, Double.class, "gisLng", false, "GIS_LNG");
    }


    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists an existing table is left as it is, so later edits here do not change
        // it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only REGION_CODE is NOT NULL. The other columns may hold NULL and are bound
        // conditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DOMAIN\" TEXT," + // 2: domain
                "\"REGION_CODE\" TEXT NOT NULL ," + // 3: regionCode
                "\"GIS_LAT\" REAL," + // 4: gisLat
                "\"GIS_LNG\" REAL);"); // 5: gisLng
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CityEntity entity) {
        // Unconditional here as well. Index 4 is the region code, which is ordinal 3 plus 1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String domain = entity.getCode();
        if (domain != null) {
            stmt.bindString(3, domain);
        }
        stmt.bindString(4, entity.getRegionCode());
 
        Double gisLat = entity.getGisLat();
        if (gisLat != null) {
            stmt.bindDouble(5, gisLat);
        }
 
        Double gisLng = entity.getGisLng();
        if (gisLng != null) {
            stmt.bindDouble(6, gisLng);
        }
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityEntity entity) {
        // Clearing first stops a skipped null field from carrying over the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String domain = entity.getCode();
        if (domain != null) {
            stmt.bindString(3, domain);
        }
        // A null region code makes bindString throw IllegalArgumentException. The column is NOT
        // NULL in any case.
        stmt.bindString(4, entity.getRegionCode());
 
        Double gisLat = entity.getGisLat();
        if (gisLat != null) {
            // The coordinates are stored and read as doubles, so they round-trip unchanged.
            stmt.bindDouble(5, gisLat);
        }
 
        Double gisLng = entity.getGisLng();
        if (gisLng != null) {
            stmt.bindDouble(6, gisLng);
        }
    }

    /** Reads the row id at the given column offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Builds an entity from the cursor row, starting at the given column offset. */
    @Override
    public CityEntity readEntity(Cursor cursor, int offset) {
        // regionCode is read without isNull because its column is NOT NULL. A NULL name, domain or
        // coordinate becomes a null field.
        CityEntity entity = new CityEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // domain
            cursor.getString(offset + 3), // regionCode
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // gisLat
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5) // gisLng
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegionCode(cursor.getString(offset + 3));
        entity.setGisLat(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setGisLng(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
    }
    
    /** Stores the row id assigned on insert in the entity. */
    @Override
    protected final Long updateKeyAfterInsert(CityEntity entity, long rowId) {
        // Mutates the passed entity so it carries the inserted row id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's id, or null for a null entity. */
    @Override
    public Long getKey(CityEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }    
    
}
