/*
 * Maps SubwayStation entities to rows of the SUBWAY_STATION table through greenDAO's AbstractDao,
 * which calls these hooks when it inserts, updates and loads rows. createTable and dropTable issue
 * the schema statements. The bindValues overloads write entity fields into statement slots 1 to 5,
 * and the two readEntity methods read the same five columns back from a cursor, starting at a
 * given offset. The auto-increment _id is the key: after an insert, updateKeyAfterInsert copies
 * the new row id into the entity, and getKey and hasKey read it back.
 */
package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.SubwayStation;
import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBWAY_STATION".
*/
public class SubwayStationDao extends AbstractDao<SubwayStation, Long>  {

    /**
     * Properties ordinals 0 to 4 match the CREATE TABLE column order and the cursor offsets read
     * in readEntity, so all three must change together.
     */
    public static final String TABLENAME = "SUBWAY_STATION";

    /**
     * Properties of entity SubwayStation.
     */
    public static class Properties {
        /**
         * The fourth argument marks _id as the primary key, and its Long type matches the key type
         * in AbstractDao<SubwayStation, Long>.
         */
        public final static Property IdColumn = new Property(0, Long.class, "_id", true, "_id");
        public final static Property StationIdColumn = new Property(1, String.class, "id", false, "ID");
        public final static Property NameColumn = new Property(2, String.class, "name", false, "NAME");
        public final static Property GisLatColumn = new Property(3, Double.class, "gisLat", false, "GIS_LAT");
        public final static Property GisLngColumn = new Property(4, Double.class, "gisLng", false, "GIS_LNG");
    }


    public SubwayStationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when it is left NULL; ID
        // is the only column declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBWAY_STATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID\" TEXT NOT NULL ," + // 1: stationIdColumn
                "\"NAME\" TEXT," + // 2: name
                "\"GIS_LAT\" REAL," + // 3: gisLat
                "\"GIS_LNG\" REAL);"); // 4: gisLng
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBWAY_STATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubwayStation entity) {
        // Clearing first makes each null field skipped below bind as SQL NULL rather than keep a
        // value from an earlier entity on the reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns the next autoincrement value on
            // insert.
            stmt.bindLong(1, id);
        }
        // The entity's name goes into slot 2, the NOT NULL ID column, and is bound without the
        // null check the other fields get.
        stmt.bindString(2, entity.getName());
 
        String lineName = entity.getLineName();
        if (lineName != null) {
            // lineName is stored in slot 3, the NAME column; both readEntity methods read it back
            // from offset 2.
            stmt.bindString(3, lineName);
        }
 
        Double gisLat = entity.getLatitude();
        if (gisLat != null) {
            // Coordinates are stored as REAL; a null latitude or longitude leaves its slot NULL.
            stmt.bindDouble(4, gisLat);
        }
 
        Double gisLng = entity.getLongitude();
        if (gisLng != null) {
            stmt.bindDouble(5, gisLng);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubwayStation entity) {
        // Same slot order as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
 
        String lineName = entity.getLineName();
        if (lineName != null) {
            stmt.bindString(3, lineName);
        }
 
        Double gisLat = entity.getLatitude();
        if (gisLat != null) {
            stmt.bindDouble(4, gisLat);
        }
 
        Double gisLng = entity.getLongitude();
        if (gisLng != null) {
            stmt.bindDouble(5, gisLng);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every read so this entity's columns can start anywhere in the cursor row;
        // a NULL _id becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SubwayStation readEntity(Cursor cursor, int offset) {
        // Columns offset to offset+4 go to the constructor in order, so with offset 0 it gets
        // columns 0 through 4; only offset+1 skips the null check, because ID is NOT NULL.
        SubwayStation entity = new SubwayStation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // stationIdColumn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // gisLat
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4) // gisLng
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubwayStation entity, int offset) {
        // Refills an existing entity in place, using the same column-to-field mapping that
        // bindValues writes: offset+1 to name and offset+2 to lineName.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setLineName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLatitude(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(SubwayStation entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is _id itself, so storing rowId gives
        // the new entity its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SubwayStation entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubwayStation entity) {
        // True once an id is present, whether the caller set it or updateKeyAfterInsert stored it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities may be updated in place.
        return true;
    }
    
}
