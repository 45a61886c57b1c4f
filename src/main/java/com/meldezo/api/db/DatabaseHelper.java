/*
 * Opens a per-user SQLite database stored under FileHelper's data path by handing SQLiteOpenHelper
 * a CustomPathDatabaseContext. The class also holds the table-name constants that other code uses.
 * On a version change, onUpgrade drops a fixed set of tables and then calls onCreate. onCreate
 * creates nothing, so those tables are absent after an upgrade unless other code recreates them.
 */
package com.meldezo.api.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldezo.utils.FileHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TAG = "com.kplus.milevik.comm.DatabaseHelper";
    public static final String DB_NAME = "kplus_milevik_seller";
    /**
     * The constructor passes the literal 2, not V, so changing V alone does not change the version
     * SQLiteOpenHelper sees.
     */
    public static final int V = 2;

    /**
     * onUpgrade drops tables by literal names, not through these constants, so renaming a constant
     * does not change what gets dropped.
     */
    public static final String FAVORITE_TABLE_NAME = "favorite";
    public static final String HISTORY_TABLE_NAME = "keyword_history";
    public static final String STA_TABLE_NAME = "statistics";
    public static final String MESSAGE_TABLE_NAME = "message_history";
    public static final String SYS_TEMP = "sys_temp";
    public static final String DIALOG_INFO = "dialog_info";
    public static final String AGENCYFEE = "getagencyfee";

    /**
     * None of the names from here through TB_NAME_SORT appear in onUpgrade, so these tables
     * survive an upgrade.
     */
    public static final String TB_NAME_HOUSE_TAG = "houseTag";
    public static final String TB_NAME_ROOM_TYPE = "room_type";
    public static final String TB_NAME_DIRECT = "direct";
    public static final String TB_NAME_HOUSE_TYPE = "house_type";
    public static final String TB_NAME_PRICE = "price";
    public static final String TB_NAME_BOARD= "board";
    public static final String TB_NAME_DECK = "deck";
    public static final String TB_NAME_DATA_VERSION = "data_version";
    public static final String TB_NAME_AREA = "area";
    public static final String TB_NAME_REGION = "region";
    public static final String TB_NAME_SUBWAY = "subway";
    public static final String TB_NAME_SUBWAY_STATION = "subway_station";
    public static final String TB_NAME_NEW_STSTUS = "new_status";
    public static final String TB_NAME_LEASE_FIXING = "lease_fixing";
    public static final String TB_NAME_LEASE_WAY = "lease_way";
    public static final String TB_NAME_AGE = "age";
    public static final String TB_NAME_CITY = "city";
    public static final String TB_NAME_SORT = "sort";
    public static final String USER_NAME = "user";

    /**
     * All three of these tables are among those dropped in onUpgrade.
     */
    public static final String RATE_TABLE_NAME = "rate" ;
    public static final String SUBJECT_TABLE_NAME = "subject_history" ;
    public static final String SUBJECT_GROUP_TABLE_NAME = "subject_group_history" ;

    public DatabaseHelper(Context context, String userName) {
        // The file name is DB_NAME plus userName, so each user gets a separate database. "abc"
        // gives "kplus_milevik_sellerabc", and a null userName gives "kplus_milevik_sellernull".
        // The version is the literal 2, which equals V.
        super(new CustomPathDatabaseContext(context, FileHelper.getDataPath(context)), DB_NAME + userName, null, 2);
    }

    /**
     * SQLiteOpenHelper calls this once, when the database file is first created at version 2; no
     * tables are created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Because the version passed is always 2, this runs only for a file whose stored version is
     * lower, such as 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS turns each drop into a no-op for a table that was never created, so the
        // sequence does not fail on a fresh or partial schema.
        db.execSQL("DROP TABLE IF EXISTS 'statistics'");
        db.execSQL("DROP TABLE IF EXISTS 'keyword_history'");
        db.execSQL("DROP TABLE IF EXISTS 'favorite'");
        db.execSQL("DROP TABLE IF EXISTS 'subject_history'");
        db.execSQL("DROP TABLE IF EXISTS 'subject_group_history'");
        db.execSQL("DROP TABLE IF EXISTS 'message_history'");
        db.execSQL("DROP TABLE IF EXISTS 'sys_temp'");
        db.execSQL("DROP TABLE IF EXISTS 'dialog_info'");
        db.execSQL("DROP TABLE IF EXISTS 'user'");
        db.execSQL("DROP TABLE IF EXISTS 'getagencyfee'");
        db.execSQL("DROP TABLE IF EXISTS 'rate'");
        // The dropped tables are not recreated here, because onCreate is empty.
        onCreate(db);
    }
}
