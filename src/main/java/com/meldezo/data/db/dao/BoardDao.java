package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.BoardEntity;
import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BOARD".
*/
public class BoardDao extends AbstractDao<BoardEntity, Long> {

    public static final String TABLENAME = "BOARD";

    /**
     * Properties of entity BoardEntity.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * regionCode and boardId map to NOT NULL columns, and boardId is a primitive int.
         */
        public final static Property regionCode = new Property(1, String.class, "regionCode", false, "REGION_CODE");
        public final static Property boardId = new Property(2, int.class, "boardId", false, "BOARD_ID");
        public final static Property boardName = new Property(3, String.class, "boardName", false, "BOARD_NAME");
    }


    public BoardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REGION_CODE and BOARD_ID are NOT NULL, so both binders always bind them without checks.
        db.execSQL("CREATE TABLE " + constraint + "\"BOARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REGION_CODE\" TEXT NOT NULL ," + // 1: regionCode
                "\"BOARD_ID\" INTEGER NOT NULL ," + // 2: boardId
                "\"BOARD_NAME\" TEXT);"); // 3: boardName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOARD\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BoardEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The region code is bound without a null check, unlike the nullable fields.
        stmt.bindString(2, entity.getRegionCode());
        stmt.bindLong(3, entity.getBoardId());
 
        String boardName = entity.getBoardName();
        if (boardName != null) {
            stmt.bindString(4, boardName);
        }
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BoardEntity entity) {
        // Clearing first stops a skipped null field from keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // A null region code makes bindString throw IllegalArgumentException, so entities must
        // carry one.
        stmt.bindString(2, entity.getRegionCode());
        // The int widens to long. With id at index 1, boardId sits at index 3, which is ordinal 2
        // plus 1.
        stmt.bindLong(3, entity.getBoardId());
 
        String boardName = entity.getBoardName();
        if (boardName != null) {
            stmt.bindString(4, boardName);
        }
    }

    /** Reads the row id at the given column offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Builds an entity from the cursor row, starting at the given column offset. */
    @Override
    public BoardEntity readEntity(Cursor cursor, int offset) {
        // regionCode and boardId are read without isNull, relying on their NOT NULL columns.
        BoardEntity entity = new BoardEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // regionCode
            cursor.getInt(offset + 2), // boardId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // boardName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BoardEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRegionCode(cursor.getString(offset + 1));
        entity.setBoardId(cursor.getInt(offset + 2));
        entity.setBoardName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }
    
    /** Stores the row id assigned on insert in the entity. */
    @Override
    protected final Long updateKeyAfterInsert(BoardEntity entity, long rowId) {
        // Mutates the passed entity so it carries the inserted row id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's id, or null for a null entity. */
    @Override
    public Long getKey(BoardEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BoardEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }    
    
}
