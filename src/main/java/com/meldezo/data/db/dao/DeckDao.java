/*
 * Maps DeckEntity objects to the four-column DECK table for greenDAO's AbstractDao. The Java key
 * field id uses the property name _id on the _id column, while the String code field uses the
 * property name id on the ID column, and the entity's sortOrder goes to the TYPE column. Ordinal,
 * createTable position and cursor offset are equal for each column, and the bind index is one
 * higher.
 */
package com.meldezo.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.DeckEntity;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "DECK".
*/
public class DeckDao extends AbstractDao<DeckEntity, Long> {

    public static final String TABLENAME = "DECK";

    /**
     * Properties of entity DeckEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The name argument is the property name and the last argument is the column: the key
         * property is named _id, and deckId is named id but maps to the ID column, not to the key
         * column.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property deckId = new Property(2, String.class, "id", false, "ID");
        public final static Property type = new Property(3, Integer.class, "type", false, "TYPE");
    }


    public DeckDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only column declared NOT NULL, while NAME and TYPE accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DECK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ID\" TEXT NOT NULL ," + // 2: deckId
                "\"TYPE\" INTEGER);"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DECK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeckEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // code is bound without a null check to match the NOT NULL ID column, so callers must set
        // it before an insert or update.
        stmt.bindString(3, entity.getCode());
 
        // The sort order is an Integer bound as a long into TYPE at index 4. When it is null it
        // stays unbound, and so NULL after clearBindings.
        Integer type = entity.getSortOrder();
        if (type != null) {
            stmt.bindLong(4, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeckEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Same unconditional binding of code as in the DatabaseStatement overload.
        stmt.bindString(3, entity.getCode());
 
        Integer type = entity.getSortOrder();
        if (type != null) {
            stmt.bindLong(4, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeckEntity readEntity(Cursor cursor, int offset) {
        // deckId is read with getString and no isNull test, relying on the NOT NULL column, while
        // name and type map NULL to null.
        DeckEntity entity = new DeckEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getString(offset + 2), // deckId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeckEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.getString(offset + 2));
        entity.setSortOrder(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(DeckEntity entity, long rowId) {
        // Writes the id SQLite assigned back into the entity so later updates address this row,
        // and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeckEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeckEntity entity) {
        // Expects a non-null entity, and is true once the id has been set by the caller or after
        // an insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
