/*
 * Opens the local message database at version 4 through DatabasePathContextWrapper, so its file
 * lives under FileHelper's data path and not the default database folder. A fresh install creates
 * three tables: chat messages, message summaries with local and remote unread counters, and
 * followed users. Upgrades from older versions add the chat columns that arrived later. One
 * instance is shared through getInstance.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldezo.utils.FileHelper;
import com.meldezo.utils.LogUtil;

public class MessageDbHelper extends SQLiteOpenHelper {
    /**
     * Created by the first getInstance call and kept from then on; only the context given in that
     * first call is wrapped.
     */
    private static MessageDbHelper instance = null;

    private MessageDbHelper(Context context) {
        // Version 4 must agree with the last step in onUpgrade; raising it requires a matching
        // upgrade branch.
        super(new DatabasePathContextWrapper(context, FileHelper.getDataPath(context)), "milevik_message", null, 4);
    }

    public static MessageDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MessageDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A fresh table already has sid, lsid and avatar, so the upgrade steps apply only to files
        // created by older versions.
        db.execSQL("CREATE TABLE message_chat("
                + "_id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT ( 1 )," +
                " sid INTEGER INTEGER default (0)," +
                "lsid INTEGER default (0)," +
                "userid VARCHAR," +
                " time DATETIME," +
                " fileurl VARCHAR," +
                " filepath VARCHAR," +
                " msg VARCHAR," +
                " outerid VARCHAR," +
                " outertype INTEGER," +
                " outername VARCHAR," +
                " msgtype INTEGER," +
                "inout INTEGER," +
                "isdone INTEGER," +
                "avatar VARCHAR)");
        LogUtil.d("MessageDbHelper", "创建聊天消息表");
        // Counters default to 0, so a new summary row starts with no unread or total messages
        // unless given values.
        db.execSQL("CREATE TABLE message_summary("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT ( 1 ),"
                + "sid INTEGER INTEGER default (0)," +
                "lsid INTEGER default (0)," +
                "userid VARCHAR,"
                + "msg VARCHAR,"
                + "time DATETIME,"
                + "outerid VARCHAR,"
                + "outertype INTEGER,"
                + "outername VARCHAR,"
                + "msgtype INTEGER,"
                + "inout INTEGER,"
                + "avatar VARCHAR,"
                + "unreadlocal INTEGER DEFAULT ( 0 ),"
                + "unreadremote INTEGER DEFAULT ( 0 ),"
                + "alllocal INTEGER DEFAULT ( 0 ))");
        LogUtil.d("MessageDbHelper", "创建消息概况表");
        db.execSQL("CREATE TABLE attention_custom("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT (1),"
                + "aid INTEGER,"
                + "userid VARCHAR,"
                + "custid INTEGER,"
                + "cid VARCHAR,"
                + "name VARCHAR,"
                + "avatar VARCHAR,"
                + "label VARCHAR,"
                + "remark VARCHAR,"
                + "tel VARCHAR,"
                + "isstar INTEGER,"
                + "createtime DATETIME,"
                + "isupdate INTEGER)");
        LogUtil.d("MessageDbHelper", "创建关注用户表");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The steps add up: a version 1 file runs all three ALTERs and a version 3 file runs only
        // the lsid one. Only message_chat is changed.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE message_chat ADD sid INTEGER default (0)");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE message_chat ADD avatar VARCHAR");
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE message_chat ADD lsid INTEGER default (0)");
        }

    }
}
