/*
 * Maps DialogInfoEntity objects to the eleven-column DIALOG_INFO table for greenDAO's AbstractDao.
 * The key is dialogId, stored in _id; SQLite assigns it when it is left null on insert, and
 * updateKeyAfterInsert writes it back. dialogType is a primitive int in a NOT NULL column, so it
 * is bound and read without a null test. The other nine columns are nullable Integer or String
 * values that map to SQL NULL both ways. Ordinals, createTable columns and cursor offsets match,
 * and each bind index is one higher.
 */
package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.DialogInfoEntity;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "DIALOG_INFO".
*/
public class DialogInfoDao extends AbstractDao<DialogInfoEntity, Long> {

    /**
     * Unquoted table name; createTable and dropTable repeat it inside double quotes.
     */
    public static final String TABLENAME = "DIALOG_INFO";

    /**
     * Properties of entity DialogInfoEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is named dialogId, but its column is _id, so queries through
         * Properties.dialogId target _id.
         */
        public final static Property dialogId = new Property(0, Long.class, "dialogId", true, "_id");
        public final static Property otherHeaderImagePath = new Property(1, String.class, "otherHeaderImagePath", false, "OTHER_HEADER_IMAGE_PATH");
        /**
         * dialogType is the only property declared with a primitive type, so it cannot be null in
         * Java, and its column is created NOT NULL.
         */
        public final static Property dialogType = new Property(2, int.class, "dialogType", false, "DIALOG_TYPE");
        public final static Property title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property roomCount = new Property(4, Integer.class, "roomCount", false, "ROOM_COUNT");
        public final static Property hollCount = new Property(5, Integer.class, "hollCount", false, "HOLL_COUNT");
        /**
         * area and price are stored as TEXT, not numbers, so SQL comparisons and ordering on them
         * go by text: "9" sorts after "10".
         */
        public final static Property area = new Property(6, String.class, "area", false, "AREA");
        public final static Property price = new Property(7, String.class, "price", false, "PRICE");
        public final static Property priceUnit = new Property(8, String.class, "priceUnit", false, "PRICE_UNIT");
        public final static Property region = new Property(9, String.class, "region", false, "REGION");
        public final static Property houseImg = new Property(10, String.class, "houseImg", false, "HOUSE_IMG");
    }


    public DialogInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, which lets the call run on a
        // database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the ordinals used everywhere else. Adding a column means
        // updating Properties, both bindValues overloads and both readEntity methods together.
        db.execSQL("CREATE TABLE " + constraint + "\"DIALOG_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dialogId
                "\"OTHER_HEADER_IMAGE_PATH\" TEXT," + // 1: otherHeaderImagePath
                "\"DIALOG_TYPE\" INTEGER NOT NULL ," + // 2: dialogType
                "\"TITLE\" TEXT," + // 3: title
                "\"ROOM_COUNT\" INTEGER," + // 4: roomCount
                "\"HOLL_COUNT\" INTEGER," + // 5: hollCount
                "\"AREA\" TEXT," + // 6: area
                "\"PRICE\" TEXT," + // 7: price
                "\"PRICE_UNIT\" TEXT," + // 8: priceUnit
                "\"REGION\" TEXT," + // 9: region
                "\"HOUSE_IMG\" TEXT);"); // 10: houseImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, execSQL fails when the table is absent; when the table exists, all
        // stored dialog rows are removed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIALOG_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds all eleven fields for an insert or update through the DatabaseStatement wrapper. The
     * SQLiteStatement overload below must match it index for index.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DialogInfoEntity entity) {
        // Clearing first ensures that skipped null fields end up NULL rather than holding values
        // from an earlier binding of the same statement.
        stmt.clearBindings();
 
        Long dialogId = entity.getDialogId();
        if (dialogId != null) {
            stmt.bindLong(1, dialogId);
        }
 
        String otherHeaderImagePath = entity.getOtherHeaderImagePath();
        if (otherHeaderImagePath != null) {
            stmt.bindString(2, otherHeaderImagePath);
        }
        // Bound unconditionally because getDialogType returns a primitive; a value of 0 is stored
        // as 0, not as NULL.
        stmt.bindLong(3, entity.getDialogType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        // Integer counts are bound with bindLong, which widens them exactly. A null count is left
        // unbound and reads back as null.
        Integer roomCount = entity.getRoomCount();
        if (roomCount != null) {
            stmt.bindLong(5, roomCount);
        }
 
        Integer hollCount = entity.getHollCount();
        if (hollCount != null) {
            stmt.bindLong(6, hollCount);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(7, area);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(8, price);
        }
 
        String priceUnit = entity.getPriceUnit();
        if (priceUnit != null) {
            stmt.bindString(9, priceUnit);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(10, region);
        }
 
        String houseImg = entity.getHouseImg();
        if (houseImg != null) {
            stmt.bindString(11, houseImg);
        }
    }

    /**
     * Same bindings as above, applied to a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DialogInfoEntity entity) {
        stmt.clearBindings();
 
        Long dialogId = entity.getDialogId();
        if (dialogId != null) {
            stmt.bindLong(1, dialogId);
        }
 
        String otherHeaderImagePath = entity.getOtherHeaderImagePath();
        if (otherHeaderImagePath != null) {
            stmt.bindString(2, otherHeaderImagePath);
        }
        // As in the other overload, dialogType always fills index 3.
        stmt.bindLong(3, entity.getDialogType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        Integer roomCount = entity.getRoomCount();
        if (roomCount != null) {
            stmt.bindLong(5, roomCount);
        }
 
        Integer hollCount = entity.getHollCount();
        if (hollCount != null) {
            stmt.bindLong(6, hollCount);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(7, area);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(8, price);
        }
 
        String priceUnit = entity.getPriceUnit();
        if (priceUnit != null) {
            stmt.bindString(9, priceUnit);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(10, region);
        }
 
        String houseImg = entity.getHouseImg();
        if (houseImg != null) {
            stmt.bindString(11, houseImg);
        }
    }

    /**
     * Reads only the dialogId key at the offset, returning null for a NULL _id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates an entity from one row through the 11-argument constructor, whose parameter order
     * must follow the column order. offset is where this table's columns start in the cursor, so
     * with offset 3 the title is read from column 6.
     */
    @Override
    public DialogInfoEntity readEntity(Cursor cursor, int offset) {
        // dialogType is read with getInt and no isNull test, relying on its NOT NULL column; every
        // other column goes through isNull so that NULL stays null.
        DialogInfoEntity entity = new DialogInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dialogId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // otherHeaderImagePath
            cursor.getInt(offset + 2), // dialogType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // roomCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // hollCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // area
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // price
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // priceUnit
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // region
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // houseImg
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row at the same offsets, setting
     * nullable fields to null where the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, DialogInfoEntity entity, int offset) {
        entity.setDialogId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOtherHeaderImagePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDialogType(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoomCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHollCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setArea(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPriceUnit(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHouseImg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }
    
    /**
     * Stores the SQLite-assigned row id as dialogId, which ties the object to its new row for
     * later updates and deletes; the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DialogInfoEntity entity, long rowId) {
        entity.setDialogId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity or for one not yet inserted.
     */
    @Override
    public Long getKey(DialogInfoEntity entity) {
        if(entity != null) {
            return entity.getDialogId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity. It is true once dialogId has been set by the
     * caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(DialogInfoEntity entity) {
        return entity.getDialogId() != null;
    }

    /**
     * Returns true because the entity is mutable, which updateKeyAfterInsert and the in-place
     * readEntity rely on when they set its fields.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
