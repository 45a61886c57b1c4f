package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.BoardEntity;
import unnamed.DaoSession;
import unnamed.bno;
import unnamed.bnt;
import unnamed.bnu;
import unnamed.bnw;
import unnamed.boc;

/** 
 * DAO for table "BOARD".
*/
public class BoardDao extends bno<BoardEntity, Long> {

    public static final String TABLENAME = "BOARD";

    /**
     * Properties of entity BoardEntity.
     */
    public static class Properties {
        public final static bnt id = new bnt(0, Long.class, "id", true, "_id");
        /**
         * regionCode and boardId map to NOT NULL columns, and boardId is a primitive int.
         */
        public final static bnt regionCode = new bnt(1, String.class, "regionCode", false, "REGION_CODE");
        public final static bnt boardId = new bnt(2, int.class, "boardId", false, "BOARD_ID");
        public final static bnt boardName = new bnt(3, String.class, "boardName", false, "BOARD_NAME");
    }


    public BoardDao(boc config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(bnu db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REGION_CODE and BOARD_ID are NOT NULL, so both binders always bind them without checks.
        db.a("CREATE TABLE " + constraint + "\"BOARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REGION_CODE\" TEXT NOT NULL ," + // 1: regionCode
                "\"BOARD_ID\" INTEGER NOT NULL ," + // 2: boardId
                "\"BOARD_NAME\" TEXT);"); // 3: boardName
    }

    /** Drops the underlying database table. */
    public static void dropTable(bnu db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOARD\"";
        db.a(sql);
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void a(bnw stmt, BoardEntity entity) {
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        // The region code is bound without a null check, unlike the nullable fields.
        stmt.a(2, entity.getRegionCode());
        stmt.a(3, entity.getBoardId());
 
        String boardName = entity.getBoardName();
        if (boardName != null) {
            stmt.a(4, boardName);
        }
    }

    /** Binds the entity's values to the statement; null values stay unbound. */
    @Override
    protected final void a(SQLiteStatement stmt, BoardEntity entity) {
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
    public Long c(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Builds an entity from the cursor row, starting at the given column offset. */
    @Override
    public BoardEntity d(Cursor cursor, int offset) {
        // regionCode and boardId are read without isNull, relying on their NOT NULL columns.
        BoardEntity entity = new BoardEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // regionCode
            cursor.getInt(offset + 2), // boardId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // boardName
        );
        return entity;
    }
    
    /** Stores the row id assigned on insert in the entity. */
    @Override
    protected final Long a(BoardEntity entity, long rowId) {
        // Mutates the passed entity so it carries the inserted row id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's id, or null for a null entity. */
    @Override
    public Long a(BoardEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean a() {
        return true;
    }    
    
}
