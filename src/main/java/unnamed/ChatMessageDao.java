package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meldezo.message.ChatMessage;
import com.meldezo.message.ChatMessage.MsgType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageDao {
    private MessageDbHelper dbHelper;

    public ChatMessageDao (Context context) {
        dbHelper = MessageDbHelper.getInstance(context);
    }

    public long insertMessage(String uid, ChatMessage msg) {
        long flg = 0;
        try {
            if (!(msg.getSId() == 0 && msg.isComMsg())) {
                synchronized (dbHelper) {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    String[] param0 = new String[]{uid, msg.getSId() + ""};
                    Cursor cs0 = db
                            .query("message_chat", new String[]{"_id"},
                                    "userid = ? and sid=? and sid>0", param0, null,
                                    null, null);
                    if (!cs0.moveToNext()) {
                        ContentValues cv = new ContentValues();
                        cv.put("userid", uid);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = null;
                        try {
                            date = sdf.parse(msg.getDateTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date == null) {
                            date = new Date();
                        }
                        String dateStr = sdf.format(date);
                        cv.put("sid", msg.getSId());
                        cv.put("lsid", msg.getLSId());
                        cv.put("time", dateStr);
                        cv.put("fileurl", msg.getFileUrl());
                        cv.put("filepath", msg.getFilePath());
                        cv.put("msg", msg.getMsgContent());
                        cv.put("outerid", msg.getOuterId());
                        cv.put("outertype", msg.getOuterType());
                        cv.put("outername", msg.getOuterName());
                        cv.put("msgtype", msg.getMsgType().value());
                        cv.put("inout", msg.isComMsg());
                        cv.put("isdone", msg.isDone());
                        cv.put("avatar", msg.getAvatar());

                        long cv2 = db.insert("message_chat", "_id", cv);
                        flg = cv2;
                    }
                    cs0.close();
                    db.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flg;
    }

    /**
     * 保存摘要文本信息
     *
     * @param sid 流水id
     * @param uid 用户id
     * @param time 摘要更新时间
     * @param msg 消息内容
     * @param outId 对方id
     * @param outerType 对方类型
     * @param outerName 对方名称
     * @param msgType 消息类型
     * @param inOut 是否本地或对端消息
     * @param avatar 头像
     * @param isLocal 是否是本地消息
     * @param unreadCount 批量消息未读消息数
     * @return 0表示更新成功, 1表示新增成功, -1表示失败
     */
    public synchronized int saveSummary(long sid, String uid, String time,
                                        String msg, String outId, int outerType, String outerName,
                                        int msgType, boolean inOut, String avatar, boolean isLocal, int unreadCount) {
        int flg = -1;
        try {
            ContentValues cv = null;
            Cursor cursor = null;
            synchronized (dbHelper) {
                String[] param0 = new String[]{uid, outId};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                cv = new ContentValues();
                cv.put("sid", sid);
                cv.put("time", time);
                cv.put("msg", msg);
                if (outerName != null && !"".equals(outerName)) {
                    cv.put("outername", outerName);
                }
                cv.put("msgtype", msgType);
                cv.put("inout", inOut);
                if (avatar != null && !"".equals(avatar)) {
                    cv.put("avatar", avatar);
                }
                cursor = db.query("message_summary", new String[]{"unreadlocal", "alllocal", "unreadremote"},
                        "userid = ? and outerid = ?", param0, null, null, null);
                if (cursor.moveToNext()) {
                    if (isLocal) {
                        cv.put("alllocal", cursor.getInt(cursor.getColumnIndex("alllocal")) + 1);
                        if (inOut) {
                            cv.put("unreadlocal", cursor.getInt(cursor.getColumnIndex("unreadlocal")) + 1);
                        }
                    } else {
                        cv.put("unreadremote", unreadCount);
                    }
                    int cv2 = db.update("message_summary", cv,
                            "userid=? and outerid=?", param0);
                    if (0 < cv2) {
                        flg = 0;
                    }
                } else {
                    cv.put("userid", uid);
                    cv.put("outerid", outId);
                    cv.put("outertype", outerType);
                    if (isLocal) {
                        cv.put("alllocal", 1);
                        if (inOut) {
                            cv.put("unreadlocal", 1);
                        }
                    } else {
                        cv.put("unreadremote", unreadCount);
                    }
                    long cv2 = db.insert("message_summary", "_id", cv);
                    if (0 < cv2) {
                        flg = 1;
                    }
                }
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flg;
    }

    // 更新摘要的名字和头像
    public boolean updateSummaryInfo(String uid, String outId,
                                     String outerName, String avatar) {
        int cv2 = 0;
        try {
            synchronized (dbHelper) {
                String[] param0 = new String[]{uid, outId};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("outername", outerName);
                cv.put("avatar", avatar);
                cv2 = db.update("message_summary", cv,
                        "userid=? and outerid=?", param0);
                db.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 < cv2;
    }

    // 更新远程未读数为0
    public  boolean clearUnreadRemote(String uid){
        int cv2 = 0;
        try {
            synchronized (dbHelper) {
                String[] param0 = new String[]{uid};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("unreadremote", 0);
                cv2 = db.update("message_summary", cv,
                        "userid=?", param0);
                db.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 < cv2;
    }
    /**
     * 刷新摘要
     * @param uid
     * @param outerid
     */
    public void refreshSummary(String uid, String outerid) {
        try {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                String[] param3 = new String[]{uid, outerid};
                ContentValues cv = new ContentValues();
                cv.put("unreadlocal", 0);
                cv.put("unreadremote", 0);
                Cursor cursor = db.query("message_chat",
                        new String[]{"msg", "time", "inout", "msgtype"},
                        "userid = ? and outerid = ?",
                        param3, null, null,
                        "time desc", "0,1"); // 查询历史数据 按时间降序排列
                if (cursor.moveToNext()) {
                    String msg = cursor.getString(cursor.getColumnIndex("msg"));
                    cv.put("msg", msg);
                    String timeStr = cursor.getString(cursor.getColumnIndex("time"));
                    cv.put("time", timeStr);
                    int tag = cursor.getInt(cursor.getColumnIndex("inout"));
                    cv.put("inout", tag);
                    int msgtype = cursor.getInt(cursor.getColumnIndex("msgtype"));
                    cv.put("msgtype", msgtype);
                }
                db.update("message_summary", cv, "userid = ? and outerid = ?", param3);
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 更新未读数
    public boolean decrementUnread(String uid, String outId, int unreadCount, boolean isLocal) {
        int cv2 = -1;
        try {
            synchronized (dbHelper) {
                try {
                    String[] param0 = new String[]{uid, outId};
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues cv = new ContentValues();
                    Cursor cs0 = db.query("message_summary", new String[]{"unreadlocal", "alllocal", "unreadremote"},
                            "userid = ? and outerid = ?", param0, null, null, null);

                    if (cs0.moveToNext()) {
                        int unreadlocal = cs0.getInt(cs0.getColumnIndex("unreadlocal")) > 0 ? cs0.getInt(cs0.getColumnIndex("unreadlocal")) - 1 : 0;
                        if (isLocal) {
                            if (unreadCount == -1) {
                                cv.put("unreadlocal", 0);
                            } else {
                                cv.put("unreadlocal", unreadlocal);
                            }
                        } else {
                            cv.put("unreadremote", unreadCount);
                        }
                        cv2 = db.update("message_summary", cv, "userid=? and outerid=?", param0);
                    }
                    cs0.close();
                    db.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 < cv2;
    }

    /**
     * 根据messageid更新message的时间和isdone成员
     *
     * @param id     id
     * @param time   时间
     * @param isDone 是否完成
     * @return 成功与否
     */
    public boolean updateTimeAndDone(long id, String time, boolean isDone) {
        int cv2 = 0;
        try {
            synchronized (dbHelper) {
                String[] param0 = new String[]{id + ""};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("time", time);
                cv.put("isdone", isDone);
                cv2 = db.update("message_chat", cv, "_id = ?", param0);
                db.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 < cv2;
    }

    /**
     * 根据messageid更新message的内容
     *
     * @param id  id
     * @param msg 消息内容
     * @return 成功与否
     */
    public boolean updateMessageText(long id, String msg) {
        int cv2 = 0;
        try {
            synchronized (dbHelper) {
                String[] param0 = new String[]{id + ""};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("msg", msg);
                cv2 = db.update("message_chat", cv, "_id = ?", param0);
                db.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 < cv2;
    }

    // 查询出所有摘要
    /**
     * 查询所有会话摘要列表
     * @param uid 用户id
     * @return 摘要列表
     */
    public List<UnreadMsgBean> listSummaries(String uid) {
        List<UnreadMsgBean> unreadMsgList = new ArrayList<>();
        try {
            synchronized (dbHelper) {
                String[] param0 = new String[]{uid, "85"};
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor cs0 = db.query("message_summary a left join attention_custom b on (" +
                                "a.[userid]=b.[userid] and (a.[outerid]=b.[custid] or a.[outerid]=b.[cid]))",
                        new String[]{"a.[outerid] as outerid", "a.[time] as time", "a.[outername] as outername",
                                "(a.[unreadlocal]+a.[unreadremote]) as unreadcount", "a.[msg] as msg", "a.[msgtype] as msgtype",
                                "a.[avatar] as avatar", "b.[label] as label"},
                        "a.[userid] = ? AND a.[outerid] <> ?",
                        param0, null, null, "a.[time] desc");
                UnreadMsgBean unreadMsg;
                while (cs0.moveToNext()) {
                    unreadMsg = new UnreadMsgBean();
                    unreadMsg.setOuterId(cs0.getString(cs0.getColumnIndex("outerid")));
                    unreadMsg.setTime(cs0.getString(cs0.getColumnIndex("time")));
                    unreadMsg.setOuterName(cs0.getString(cs0.getColumnIndex("outername")));
                    unreadMsg.setUnreadCount(cs0.getInt(cs0.getColumnIndex("unreadcount")));
                    unreadMsg.setMsg(cs0.getString(cs0.getColumnIndex("msg")));
                    unreadMsg.setMsgType(cs0.getInt(cs0.getColumnIndex("msgtype")));
                    unreadMsg.setAvatar(cs0.getString(cs0.getColumnIndex("avatar")));
                    unreadMsg.setLabel(cs0.getString(cs0.getColumnIndex("label")));
                    unreadMsgList.add(unreadMsg);
                }
                cs0.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unreadMsgList;
    }

    // 更新IsDone标记
    public boolean updateDone(long id, boolean isDone) {
        int cv2 = 0;
        try {
            synchronized (dbHelper) {
                String[] param0 = new String[]{id + ""};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("isdone", isDone);
                cv2 = db.update("message_chat", cv, "_id = ?", param0);
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 < cv2;
    }

    // 更新IsDone标记和sid
    public boolean updateDoneAndSid(long id, boolean isDone, long sid, long lsid) {
        int cv2 = 0;
        try {
            synchronized (dbHelper) {
                String[] param0 = new String[]{id + ""};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("isdone", isDone);
                cv.put("sid", sid);
                cv.put("lsid", lsid);
                cv2 = db.update("message_chat", cv, "_id = ?", param0);
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 < cv2;
    }

    // 批量更新IsDone标记
    public boolean markInboundDone(String uid, String outerId, boolean isDone) {
        int cv2 = 0;
        try {
            synchronized (dbHelper) {
                String[] param0 = new String[]{uid, outerId};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("isdone", isDone);
                cv2 = db.update("message_chat", cv, "userid = ? and inout=1 and outerid=?", param0);
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 < cv2;
    }

    // 删除消息
    public boolean deleteMessage(long id) {
        int cv2 = 0;
        try {
            synchronized (dbHelper) {
                String[] param0 = new String[]{id + ""};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                cv2 = db.delete("message_chat", "_id = ?", param0);
                db.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 < cv2;
    }

    // 删除摘要和消息
    public boolean deleteConversation(String uid, String outerid) {
        int cv2 = 0;
        try {
            synchronized (dbHelper) {
                String[] param0 = new String[]{uid, outerid};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.delete("message_chat", "userid = ? and outerid=?", param0);
                cv2 = db.delete("message_summary", "userid = ? and outerid=?", param0);
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 < cv2;
    }

    // 更新路径和消息内容
    public boolean updateFilePathAndMsg(long id, String file, String msg) {
        int cv2 = 0;
        try {
            synchronized (dbHelper) {
                String[] param0 = new String[]{id + ""};
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("filepath", file);
                cv.put("msg", msg);
                cv2 = db.update("message_chat", cv, "_id = ?", param0);
                db.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 < cv2;
    }

    // 读取聊天聊天消息
    /**
     * 分页获取某个会话的记录
     *
     * @param uid     用户id
     * @param outerid 对方用户id
     * @param limit   分页数量
     * @param skip    跳过数量
     * @return 分页数据
     */
    public List<ChatMessage> queryMessagesPage(String uid, String outerid, int limit, int skip) {
        List<ChatMessage> messages = null;
        try {
            synchronized (dbHelper) {
                String[] param3 = new String[]{uid, outerid};
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor cursor = db.query("message_chat",
                        new String[]{"_id", "sid", "lsid", "userid", "time", "fileurl", "filepath", "msg", "outerid", "outertype",
                                "outername", "msgtype", "inout", "isdone", "avatar"},
                        "userid = ? and outerid=?", param3,
                        null, null, "sid desc", (skip + "") + "," + (limit + "")
                        ); // 查询历史数据 按sid降序排列
                messages = new ArrayList<>();
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    long sid = cursor.getLong(cursor.getColumnIndex("sid"));
                    long lsid = cursor.getLong(cursor.getColumnIndex("lsid"));

                    cursor.getString(cursor.getColumnIndex("userid"));

                    String time = cursor.getString(cursor.getColumnIndex("time"));
                    String fileUrl = cursor.getString(cursor.getColumnIndex("fileurl"));
                    String filePath = cursor.getString(cursor.getColumnIndex("filepath"));
                    String msg = cursor.getString(cursor.getColumnIndex("msg"));
                    cursor.getString(cursor.getColumnIndex("outerid"));
                    int outerType = cursor.getInt(cursor.getColumnIndex("outertype"));
                    String outerName = cursor.getString(cursor.getColumnIndex("outername"));
                    int msgType = cursor.getInt(cursor.getColumnIndex("msgtype"));
                    int comIn = cursor.getInt(cursor.getColumnIndex("inout"));
                    int isDone = cursor.getInt(cursor.getColumnIndex("isdone"));
                    String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                    ChatMessage chatMessage = new ChatMessage(id + "", msg, outerid,
                            outerType, outerName, MsgType.valueOf(msgType),
                            time, filePath, fileUrl, comIn != 0, isDone != 0, avatar);
                    if (chatMessage.getMsgType() == MsgType.Image) {
                        try {
                            JSONObject obj = new JSONObject(chatMessage.getMsgContent());
                            if (obj.has("width") && obj.has("height")) {
                                chatMessage.setPlugs(new int[]{obj.getInt("width"), obj.getInt("height")});
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    chatMessage.setSId(sid);
                    chatMessage.setLSId(lsid);

                    messages.add(0, chatMessage);
                }
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messages;
    }

    // 读取聊天聊天消息
    public List<ChatMessage> queryMessages(String uid, String outerid) {
        List<ChatMessage> messages = null;
        try {
            synchronized (dbHelper) {
                String[] param3 = new String[]{uid, outerid};
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor cursor = db.query("message_chat",
                        new String[]{"_id", "sid", "lsid", "userid", "time", "fileurl", "filepath", "msg", "outerid", "outertype",
                                "outername", "msgtype", "inout", "isdone", "avatar"},
                        "userid = ? and outerid=?", param3,
                        null, null, "time desc"); // 查询历史数据 按时间降序排列
                messages = new ArrayList<>();
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    long sid = cursor.getLong(cursor.getColumnIndex("sid"));
                    long lsid = cursor.getLong(cursor.getColumnIndex("lsid"));

                    cursor.getString(cursor.getColumnIndex("userid"));

                    String time = cursor.getString(cursor.getColumnIndex("time"));
                    String fileUrl = cursor.getString(cursor.getColumnIndex("fileurl"));
                    String filePath = cursor.getString(cursor.getColumnIndex("filepath"));
                    String msg = cursor.getString(cursor.getColumnIndex("msg"));
                    cursor.getString(cursor.getColumnIndex("outerid"));
                    int outerType = cursor.getInt(cursor.getColumnIndex("outertype"));
                    String outerName = cursor.getString(cursor.getColumnIndex("outername"));
                    int msgType = cursor.getInt(cursor.getColumnIndex("msgtype"));
                    int comIn = cursor.getInt(cursor.getColumnIndex("inout"));
                    int isDone = cursor.getInt(cursor.getColumnIndex("isdone"));
                    String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                    ChatMessage chatMessage = new ChatMessage(id + "", msg, outerid,
                            outerType, outerName, MsgType.valueOf(msgType),
                            time, filePath, fileUrl, comIn != 0, isDone != 0, avatar);
                    if (chatMessage.getMsgType() == MsgType.Image) {
                        try {
                            JSONObject obj = new JSONObject(chatMessage.getMsgContent());
                            if (obj.has("width") && obj.has("height")) {
                                chatMessage.setPlugs(new int[]{obj.getInt("width"), obj.getInt("height")});
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    chatMessage.setSId(sid);
                    chatMessage.setLSId(lsid);

                    messages.add(chatMessage);

                }
                cursor.close();
                db.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return messages;
    }

    // 根据id查询单条消息
    public ChatMessage findMessage(long cid) {
        ChatMessage chatMessage = null;
        try {
            synchronized (dbHelper) {
                String[] param3 = new String[]{String.valueOf(cid)};
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor cursor = db.query("message_chat",
                        new String[]{"_id", "sid", "lsid", "userid", "time", "fileurl", "filepath", "msg", "outerid", "outertype",
                                "outername", "msgtype", "inout", "isdone", "avatar"},
                        "_id = ?", param3, null, null, "time");
                if (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    long sid = cursor.getLong(cursor.getColumnIndex("sid"));
                    long lsid = cursor.getLong(cursor.getColumnIndex("lsid"));
                    cursor.getString(cursor.getColumnIndex("userid"));

                    String time = cursor.getString(cursor.getColumnIndex("time"));
                    String fileUrl = cursor.getString(cursor.getColumnIndex("fileurl"));
                    String filePath = cursor.getString(cursor.getColumnIndex("filepath"));
                    String msg = cursor.getString(cursor.getColumnIndex("msg"));
                    String outerid = cursor.getString(cursor.getColumnIndex("outerid"));
                    int outerType = cursor.getInt(cursor.getColumnIndex("outertype"));
                    String outerName = cursor.getString(cursor.getColumnIndex("outername"));
                    int msgType = cursor.getInt(cursor.getColumnIndex("msgtype"));
                    int comIn = cursor.getInt(cursor.getColumnIndex("inout"));
                    int isDone = cursor.getInt(cursor.getColumnIndex("isdone"));
                    String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                    chatMessage = new ChatMessage(id + "", msg, outerid,
                            outerType, outerName, MsgType.valueOf(msgType),
                            time, filePath, fileUrl, comIn != 0, isDone != 0,
                            avatar);
                    if (chatMessage.getMsgType() == MsgType.Image) {
                        try {
                            JSONObject obj = new JSONObject(chatMessage.getMsgContent());
                            if (obj.has("width") && obj.has("height")) {
                                chatMessage.setPlugs(new int[]{obj.getInt("width"), obj.getInt("height")});
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    chatMessage.setSId(sid);
                    chatMessage.setLSId(lsid);
                }
                cursor.close();
                db.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return chatMessage;
    }
}
