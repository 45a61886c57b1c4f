/*
 * Maps DataVersionEntity objects to rows of the DATA_VERSION table for greenDAO's AbstractDao,
 * which calls these methods when inserting, updating and loading. Twenty-four columns keep one
 * order throughout: the Properties ordinals, the column list in createTable, the 1-based bind
 * indexes in both bindValues overloads and the 0-based cursor offsets in both readEntity methods.
 * The _id key is a nullable Long. When it is null on insert, SQLite assigns a row id, and
 * updateKeyAfterInsert writes that id back into the entity. The other twenty-three columns are
 * nullable REAL values carried as Float, with SQL NULL standing for a null field in both
 * directions.
 */
package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import unnamed.DataVersionEntity;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "DATA_VERSION".
*/
public class DataVersionDao extends AbstractDao<DataVersionEntity, Long> {

    /**
     * Table name without quotes. The SQL in createTable and dropTable writes the same name
     * literally inside double quotes, so a rename has to change all three places.
     */
    public static final String TABLENAME = "DATA_VERSION";

    /**
     * Properties of entity DataVersionEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, property name, primary-key flag and
         * column name. The ordinal equals the column's position in createTable and the cursor
         * offset used in readEntity, and it is one less than the column's bind index.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * All twenty-three non-key properties are Float with REAL columns, and none is declared
         * NOT NULL, so each of them can hold NULL.
         */
        public final static Property cities = new Property(1, Float.class, "cities", false, "CITIES");
        public final static Property region = new Property(2, Float.class, "region", false, "REGION");
        public final static Property board = new Property(3, Float.class, "board", false, "BOARD");
        public final static Property subway = new Property(4, Float.class, "subway", false, "SUBWAY");
        public final static Property rate = new Property(5, Float.class, "rate", false, "RATE");
        public final static Property houseType = new Property(6, Float.class, "houseType", false, "HOUSE_TYPE");
        public final static Property deck = new Property(7, Float.class, "deck", false, "DECK");
        public final static Property direct = new Property(8, Float.class, "direct", false, "DIRECT");
        public final static Property roomType = new Property(9, Float.class, "roomType", false, "ROOM_TYPE");
        public final static Property tradePrice = new Property(10, Float.class, "tradePrice", false, "TRADE_PRICE");
        public final static Property tradeArea = new Property(11, Float.class, "tradeArea", false, "TRADE_AREA");
        public final static Property tradeAge = new Property(12, Float.class, "tradeAge", false, "TRADE_AGE");
        public final static Property schoolLevel = new Property(13, Float.class, "schoolLevel", false, "SCHOOL_LEVEL");
        public final static Property schoolType = new Property(14, Float.class, "schoolType", false, "SCHOOL_TYPE");
        public final static Property leasePrice = new Property(15, Float.class, "leasePrice", false, "LEASE_PRICE");
        public final static Property leaseArea = new Property(16, Float.class, "leaseArea", false, "LEASE_AREA");
        /**
         * The property is named leaseRentway and its column is LEASE_RENTWAY, while the entity
         * accessors used for ordinal 17 are getRentWay and setRentWay; queries built from
         * Properties refer to this column name.
         */
        public final static Property leaseRentway = new Property(17, Float.class, "leaseRentway", false, "LEASE_RENTWAY");
        public final static Property newDeliveryDate = new Property(18, Float.class, "newDeliveryDate", false, "NEW_DELIVERY_DATE");
        public final static Property newStatus = new Property(19, Float.class, "newStatus", false, "NEW_STATUS");
        /**
         * buildHouseType is filled through the entity's getBuildingHouseType and
         * setBuildingHouseType, and buildPrice below through getBuildingPrice and
         * setBuildingPrice.
         */
        public final static Property buildHouseType = new Property(20, Float.class, "buildHouseType", false, "BUILD_HOUSE_TYPE");
        public final static Property newPrice = new Property(21, Float.class, "newPrice", false, "NEW_PRICE");
        public final static Property newArea = new Property(22, Float.class, "newArea", false, "NEW_AREA");
        public final static Property buildPrice = new Property(23, Float.class, "buildPrice", false, "BUILD_PRICE");
    }


    /**
     * Passes the table configuration and the session to AbstractDao, which prepares the statements
     * and calls the overrides below.
     */
    public DataVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite fill _id when an insert leaves it
        // unbound, and it never reuses ids of deleted rows. The column order here must stay in
        // step with Properties and with the bind and read indexes.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_VERSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITIES\" REAL," + // 1: cities
                "\"REGION\" REAL," + // 2: region
                "\"BOARD\" REAL," + // 3: board
                "\"SUBWAY\" REAL," + // 4: subway
                "\"RATE\" REAL," + // 5: rate
                "\"HOUSE_TYPE\" REAL," + // 6: houseType
                "\"DECK\" REAL," + // 7: deck
                "\"DIRECT\" REAL," + // 8: direct
                "\"ROOM_TYPE\" REAL," + // 9: roomType
                "\"TRADE_PRICE\" REAL," + // 10: tradePrice
                "\"TRADE_AREA\" REAL," + // 11: tradeArea
                "\"TRADE_AGE\" REAL," + // 12: tradeAge
                "\"SCHOOL_LEVEL\" REAL," + // 13: schoolLevel
                "\"SCHOOL_TYPE\" REAL," + // 14: schoolType
                "\"LEASE_PRICE\" REAL," + // 15: leasePrice
                "\"LEASE_AREA\" REAL," + // 16: leaseArea
                "\"LEASE_RENTWAY\" REAL," + // 17: leaseRentway
                "\"NEW_DELIVERY_DATE\" REAL," + // 18: newDeliveryDate
                "\"NEW_STATUS\" REAL," + // 19: newStatus
                "\"BUILD_HOUSE_TYPE\" REAL," + // 20: buildHouseType
                "\"NEW_PRICE\" REAL," + // 21: newPrice
                "\"NEW_AREA\" REAL," + // 22: newArea
                "\"BUILD_PRICE\" REAL);"); // 23: buildPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true that
        // case does nothing. When the table exists, all of its rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_VERSION\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's DatabaseStatement
     * wrapper. The SQLiteStatement overload below does the same work on the raw Android statement,
     * and the two must stay identical or rows would differ depending on which path wrote them.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DataVersionEntity entity) {
        // Clearing first matters because a null field is skipped rather than bound. On a statement
        // that was bound before, a skipped index would otherwise keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so the column gets NULL, which SQLite turns into a new row id
        // for the INTEGER PRIMARY KEY on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The bind index is the ordinal plus one because statement parameters are 1-based: cities
        // has ordinal 1 and index 2. The Float is unboxed and widened to double, which is exact,
        // and getFloat narrows it again on read, so 0.1f is stored as 0.10000000149011612 and
        // comes back as 0.1f.
        Float cities = entity.getCities();
        if (cities != null) {
            stmt.bindDouble(2, cities);
        }
 
        Float region = entity.getRegion();
        if (region != null) {
            stmt.bindDouble(3, region);
        }
 
        Float board = entity.getBoard();
        if (board != null) {
            stmt.bindDouble(4, board);
        }
 
        Float subway = entity.getSubway();
        if (subway != null) {
            stmt.bindDouble(5, subway);
        }
 
        Float rate = entity.getRate();
        if (rate != null) {
            stmt.bindDouble(6, rate);
        }
 
        Float houseType = entity.getHouseType();
        if (houseType != null) {
            stmt.bindDouble(7, houseType);
        }
 
        Float deck = entity.getDeck();
        if (deck != null) {
            stmt.bindDouble(8, deck);
        }
 
        Float direct = entity.getDirect();
        if (direct != null) {
            stmt.bindDouble(9, direct);
        }
 
        Float roomType = entity.getRoomType();
        if (roomType != null) {
            stmt.bindDouble(10, roomType);
        }
 
        Float tradePrice = entity.getTradePrice();
        if (tradePrice != null) {
            stmt.bindDouble(11, tradePrice);
        }
 
        Float tradeArea = entity.getTradeArea();
        if (tradeArea != null) {
            stmt.bindDouble(12, tradeArea);
        }
 
        Float tradeAge = entity.getTradeAge();
        if (tradeAge != null) {
            stmt.bindDouble(13, tradeAge);
        }
 
        Float schoolLevel = entity.getSchoolLevel();
        if (schoolLevel != null) {
            stmt.bindDouble(14, schoolLevel);
        }
 
        Float schoolType = entity.getSchoolType();
        if (schoolType != null) {
            stmt.bindDouble(15, schoolType);
        }
 
        Float leasePrice = entity.getLeasePrice();
        if (leasePrice != null) {
            stmt.bindDouble(16, leasePrice);
        }
 
        Float leaseArea = entity.getLeaseArea();
        if (leaseArea != null) {
            stmt.bindDouble(17, leaseArea);
        }
 
        // The entity's rentWay value fills index 18, which is the LEASE_RENTWAY column of ordinal
        // 17.
        Float rentWay = entity.getRentWay();
        if (rentWay != null) {
            stmt.bindDouble(18, rentWay);
        }
 
        Float newDeliveryDate = entity.getNewDeliveryDate();
        if (newDeliveryDate != null) {
            stmt.bindDouble(19, newDeliveryDate);
        }
 
        Float newStatus = entity.getNewStatus();
        if (newStatus != null) {
            stmt.bindDouble(20, newStatus);
        }
 
        Float buildingHouseType = entity.getBuildingHouseType();
        if (buildingHouseType != null) {
            stmt.bindDouble(21, buildingHouseType);
        }
 
        Float newPrice = entity.getNewPrice();
        if (newPrice != null) {
            stmt.bindDouble(22, newPrice);
        }
 
        Float newArea = entity.getNewArea();
        if (newArea != null) {
            stmt.bindDouble(23, newArea);
        }
 
        // buildingPrice, the last of the twenty-four fields, fills index 24 for the BUILD_PRICE
        // column at ordinal 23.
        Float buildingPrice = entity.getBuildingPrice();
        if (buildingPrice != null) {
            stmt.bindDouble(24, buildingPrice);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, index for index, applied to a plain Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DataVersionEntity entity) {
        // Needed here for the same reason: a skipped null field must end up NULL, not holding the
        // value of the last bound entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float cities = entity.getCities();
        if (cities != null) {
            stmt.bindDouble(2, cities);
        }
 
        Float region = entity.getRegion();
        if (region != null) {
            stmt.bindDouble(3, region);
        }
 
        Float board = entity.getBoard();
        if (board != null) {
            stmt.bindDouble(4, board);
        }
 
        Float subway = entity.getSubway();
        if (subway != null) {
            stmt.bindDouble(5, subway);
        }
 
        Float rate = entity.getRate();
        if (rate != null) {
            stmt.bindDouble(6, rate);
        }
 
        Float houseType = entity.getHouseType();
        if (houseType != null) {
            stmt.bindDouble(7, houseType);
        }
 
        Float deck = entity.getDeck();
        if (deck != null) {
            stmt.bindDouble(8, deck);
        }
 
        Float direct = entity.getDirect();
        if (direct != null) {
            stmt.bindDouble(9, direct);
        }
 
        Float roomType = entity.getRoomType();
        if (roomType != null) {
            stmt.bindDouble(10, roomType);
        }
 
        Float tradePrice = entity.getTradePrice();
        if (tradePrice != null) {
            stmt.bindDouble(11, tradePrice);
        }
 
        Float tradeArea = entity.getTradeArea();
        if (tradeArea != null) {
            stmt.bindDouble(12, tradeArea);
        }
 
        Float tradeAge = entity.getTradeAge();
        if (tradeAge != null) {
            stmt.bindDouble(13, tradeAge);
        }
 
        Float schoolLevel = entity.getSchoolLevel();
        if (schoolLevel != null) {
            stmt.bindDouble(14, schoolLevel);
        }
 
        Float schoolType = entity.getSchoolType();
        if (schoolType != null) {
            stmt.bindDouble(15, schoolType);
        }
 
        Float leasePrice = entity.getLeasePrice();
        if (leasePrice != null) {
            stmt.bindDouble(16, leasePrice);
        }
 
        Float leaseArea = entity.getLeaseArea();
        if (leaseArea != null) {
            stmt.bindDouble(17, leaseArea);
        }
 
        Float rentWay = entity.getRentWay();
        if (rentWay != null) {
            stmt.bindDouble(18, rentWay);
        }
 
        Float newDeliveryDate = entity.getNewDeliveryDate();
        if (newDeliveryDate != null) {
            stmt.bindDouble(19, newDeliveryDate);
        }
 
        Float newStatus = entity.getNewStatus();
        if (newStatus != null) {
            stmt.bindDouble(20, newStatus);
        }
 
        Float buildingHouseType = entity.getBuildingHouseType();
        if (buildingHouseType != null) {
            stmt.bindDouble(21, buildingHouseType);
        }
 
        Float newPrice = entity.getNewPrice();
        if (newPrice != null) {
            stmt.bindDouble(22, newPrice);
        }
 
        Float newArea = entity.getNewArea();
        if (newArea != null) {
            stmt.bindDouble(23, newArea);
        }
 
        Float buildingPrice = entity.getBuildingPrice();
        if (buildingPrice != null) {
            stmt.bindDouble(24, buildingPrice);
        }
    }

    /**
     * Reads only the key column at the given offset, returning null for a NULL _id instead of
     * calling getLong on it.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one row through the 24-argument constructor, whose parameter order
     * must match the column order. offset is the index of this table's first column in the cursor,
     * so the same code works when the columns start later in a wider row; with offset 5, region is
     * read from column 7.
     */
    @Override
    public DataVersionEntity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so that SQL NULL becomes a null Float rather
        // than whatever getFloat would produce.
        DataVersionEntity entity = new DataVersionEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // cities
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // region
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // board
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // subway
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // rate
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // houseType
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // deck
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // direct
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // roomType
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // tradePrice
            cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // tradeArea
            cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12), // tradeAge
            cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13), // schoolLevel
            cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14), // schoolType
            cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15), // leasePrice
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // leaseArea
            cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // leaseRentway
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // newDeliveryDate
            cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19), // newStatus
            cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20), // buildHouseType
            cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21), // newPrice
            cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22), // newArea
            cursor.isNull(offset + 23) ? null : cursor.getFloat(offset + 23) // buildPrice
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place from the row, using the same offsets as the
     * constructor-based readEntity. Every field is overwritten, including being set to null where
     * the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, DataVersionEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCities(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setRegion(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setBoard(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setSubway(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setRate(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setHouseType(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setDeck(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setDirect(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setRoomType(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setTradePrice(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setTradeArea(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setTradeAge(cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12));
        entity.setSchoolLevel(cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13));
        entity.setSchoolType(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
        entity.setLeasePrice(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
        entity.setLeaseArea(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        // Column 17 (LEASE_RENTWAY) is written through setRentWay.
        entity.setRentWay(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setNewDeliveryDate(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setNewStatus(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
        entity.setBuildingHouseType(cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20));
        entity.setNewPrice(cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21));
        entity.setNewArea(cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22));
        entity.setBuildingPrice(cursor.isNull(offset + 23) ? null : cursor.getFloat(offset + 23));
    }
    
    /**
     * Called after an insert with the row id SQLite produced. Storing it in the entity lets later
     * updates and deletes of the same object find their row; for example, an entity inserted with
     * a null id into a table whose highest id is 41 usually gets 42 here.
     */
    @Override
    protected final Long updateKeyAfterInsert(DataVersionEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null both for a null entity and for one that has not been
     * inserted yet.
     */
    @Override
    public Long getKey(DataVersionEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity. It is true once an id has been set, either by
     * the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(DataVersionEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true: entities of this type are mutable, which updateKeyAfterInsert and the in-place
     * readEntity rely on when they set fields.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
