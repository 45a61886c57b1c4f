/*
 * Keeps one chat connection for the app and moves messages between the real-time link, the HTTP
 * message API, the local message store and the UI. Session identity lives in static fields. init
 * fills these fields and saves them to the "chat_message" preferences, and reconnect reads them
 * back, so one of the two must run before any request or stored row can carry the right user,
 * client id and city. Incoming pushes arrive through messageListener, are stored through
 * saveReceivedMessage and saveMessageToDb, and are announced as broadcasts on MESSAGE_EVENT and
 * MESSAGE_REFRESH. Outgoing messages are saved first and then sent by type, either over the live
 * link or as HTTP requests. Their results update the stored row and are broadcast as success or
 * failure. A static Handler drives the heartbeat and finishes voice downloads.
 */
package com.meldezo.message;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;
import com.meldezo.api.request.message.SendImageRequest;
import com.meldezo.api.request.message.SendVoiceRequest;
import com.meldezo.api.response.BaseResponse;
import com.meldezo.api.response.message.SendMsgResponse;
import com.meldezo.api.utils.FormFile;
import com.meldezo.borker.R;
import com.meldezo.message.model.House;
import com.meldezo.message.model.HouseList;
import com.meldezo.message.model.Location;
import com.meldezo.message.model.SignalrMessage;
import com.meldezo.message.signalr.SignarlManager;
import com.meldezo.model.message.Msg;
import com.meldezo.model.message.Unread;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.message.BindRequest;
import com.meldezo.newapi.request.message.GetMsgRequest;
import com.meldezo.newapi.request.message.GetSessionInfoRequest;
import com.meldezo.newapi.request.message.GetUnreadRequest;
import com.meldezo.newapi.request.message.SendHouseRequest;
import com.meldezo.newapi.request.message.SendMsgRequest;
import com.meldezo.newapi.response.message.MsgListResponse;
import com.meldezo.newapi.response.message.SendDescriptionResponse;
import com.meldezo.newapi.response.message.SessionInfoResponse;
import com.meldezo.newapi.response.message.UnreadResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.ChatActivity;
import com.meldezo.utils.ConfigUtils;
import com.meldezo.utils.Encrypt3DES;
import com.meldezo.utils.FileHelper;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.LogUtils;
import com.meldezo.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import unnamed.Base64Encoder;
import unnamed.ApiConstants;
import unnamed.ChatMessageDao;
import unnamed.HexDecoder;

/**
 * Singleton reached through getInstance or init. Only the notification toggles, the pending chat
 * target and the last sender live on the instance. All connection and identity state is static and
 * shared by every caller and callback.
 */
public class MessageDispatcher {
    /**
     * Always an application context, replaced on each getInstance, init and reconnect call. It is
     * used for preferences, the message store, system services and every broadcast.
     */
    private static Context context;
    private static MessageDispatcher instance;
    /**
     * When true, onDisConnected ends the whole process with System.exit(0) after broadcasting
     * DISCONNECT.
     */
    private boolean exitOnDisconnect = false;

    private static String userName;
    private static int userType;
    private static long userId;
    private static String clientId;//used for connect
    private static String version;
    private static String cityDomain;
    private static SignarlManager signalrManager;
    /**
     * Id handed over by onConnected and reset to an empty string by onDisConnected. It travels
     * with voice, image, house and description requests, and reconnectTask treats an empty value
     * as not connected.
     */
    private static String connectionId;
    private static String cookie;
    /**
     * Prevents onConnected from posting a second heartbeatTask while one is already queued.
     * onDisConnected and heartbeatTask clear it.
     */
    private static boolean heartbeatScheduled = false;

    /**
     * Reset to 0 on each successful connect and on reconnect; raised by one each time
     * reconnectTask tries again.
     */
    private static int reconnectAttempts = 0;
    /**
     * Set true by disconnect and false again by reconnect and startConnection.
     */
    private static boolean closedByUser = false;
    /**
     * Written by the connection paths and callbacks and read through getConnectionState. It starts
     * as Disconnected.
     */
    private static ConnectionState connectionState = ConnectionState.Disconnected;
    /**
     * Sender of the last message the caller reported; notifyNewMessage stays silent for repeats
     * from this sender.
     */
    private String lastSender;
    private String currentOuterId, currentTitle;
    /**
     * Loaded from the "msg_setting" preferences by loadNotificationSettings, which init calls
     * after starting the connection.
     */
    private boolean voiceEnabled, vibrateEnabled;
    private static HashMap pendingRequests = new HashMap();
    /**
     * Keyed by outer id. fetchMessages removes the entry for its session when a successful
     * response has been handled, locking on the map itself.
     */
    private static HashMap loadingSessions = new HashMap();
    /**
     * Last successful unread-count result. saveUnreadSessions copies it into the store, and
     * removeUnread drops single entries from it.
     */
    private static UnreadResponse unreadResponse;

    public String getCurrentOuterId() {
        return currentOuterId;
    }

    public void setCurrentOuterId(String currentOuterId) {
        this.currentOuterId = currentOuterId;
    }

    public void setLastSender(String lastSender) {
        this.lastSender = lastSender;
    }

    public String getCurrentTitle() {
        return currentTitle;
    }

    public void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
    }

    /**
     * Alerts only when the sender changes. If lastSender is "42", another message from "42" stays
     * silent while one from "7" plays the sound and/or vibrates, depending on the two toggles. A
     * null id never alerts.
     */
    private void notifyNewMessage(String outerId) {
        if (outerId == null)
            return;
        if (StringUtils.isEmpty(lastSender) || !outerId.equals(lastSender)) {//非同一个用户
            if (voiceEnabled) {
                // Plays the system default notification ringtone through the application context.
                RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).play();
            }
            if (vibrateEnabled) {
                Vibrator vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                long[] pattern = {100, 400, 100, 400}; // 停止 开启 停止 开启
                // The repeat index -1 plays the pattern once instead of looping it.
                vibrator.vibrate(pattern, -1);
            }
        }
    }

    /**
     * Missing preferences mean sound on and vibration off.
     */
    private void loadNotificationSettings() {
        voiceEnabled = ConfigUtils.getSharePreBool(context, "msg_setting", "voice", true);
        vibrateEnabled = ConfigUtils.getSharePreBool(context, "msg_setting", "vibrate", false);
    }

    /**
     * Opens ChatActivity for the chat target stored by setCurrentOuterId, then forgets that
     * target. It always cancels all of the app's notifications first, even when no target is
     * pending.
     */
    public void openCurrentChat() {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
        String outerId = getCurrentOuterId();
        String utitle = getCurrentTitle();
        if (!StringUtils.isEmpty(outerId)) {
            SharedPreferences prefs = context.getSharedPreferences("chat_message", Context.MODE_PRIVATE);
            // The stored user id wins when positive; otherwise the stored client id is used. So
            // user_id 0 with client_id "abc" gives "abc".
            Long user_id = prefs.getLong("user_id", 0);
            String client_id = prefs.getString("client_id", "");
            String userid = client_id;
            if (user_id > 0)
                userid = String.valueOf(user_id);
            // Without a title, the label is a fixed prefix plus the outer id, for example the
            // prefix followed by "42".
            if (StringUtils.isEmpty(utitle)) {
                utitle = "用户" + outerId;
            }
            if (userid != null && !"".equals(userid) && !"".equals(outerId)) {
                Intent intent = new Intent(context, ChatActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("userid", userid);
                intent.putExtra("outerid", outerId);
                intent.putExtra("utitle", utitle);
                context.startActivity(intent);
            }
            // Target and title are cleared only after a non-empty target was handled, whether or
            // not the activity could be started.
            setCurrentOuterId(null);
            setCurrentTitle(null);
        }
    }

    /**
     * Values that getConnectionState reports. Connecting is set by startConnection, Connected by
     * onConnected, Reconnecting by reconnect and onReconnecting, and Disconnected by
     * onDisConnected.
     */
    public enum ConnectionState {
        Connecting, Connected, Reconnecting, Disconnected,ConnectionState
    }

    private MessageDispatcher() {
    }

    /**
     * Each call replaces the shared context with ctx's application context, even when the instance
     * already exists. The instance is created lazily and is not locked here, unlike init.
     */
    public static MessageDispatcher getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    /**
     * @param isNeedBind 是否需要绑定CID
     */
    public static synchronized void init(Context ctx, String domain, String cid, String version, String newUserName, long newUserId, int
            newUserType, String newCookie, boolean isNeedBind) {
        // Order matters here. Session fields are assigned and saved before startConnection reads
        // them to connect. The instance exists before loadNotificationSettings runs. Binding comes
        // last and only for a logged-in user who asked for it. The method is synchronized with
        // disconnect and reconnect, so these three never run at the same time.
        System.out.println("用于连接的clientId:" + cid + " cityDomain:" + domain + " version:" + Build.VERSION.RELEASE + " userName:" +
                newUserName + " userId:" + newUserId + " userType:" + newUserType);
        MessageDispatcher.context = ctx.getApplicationContext();
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        MessageDispatcher.cookie = newCookie;
        cityDomain = domain;
        clientId = cid;
        MessageDispatcher.version = version;
        userName = newUserName;
        userId = newUserId;
        userType = newUserType;
        // Saving first lets reconnect rebuild the same session later from preferences alone.
        saveSessionPrefs();
        // startConnection tears down any previous link before opening a new one, so calling init
        // twice keeps a single connection.
        startConnection();
        instance.loadNotificationSettings();
        // A zero userId means an anonymous client; bindClient itself also skips an unchanged
        // client/user pair.
        if (userId > 0 && isNeedBind) {
            bindClient();
        }
    }


    /**
     * commit writes synchronously, so the values are on disk before the connection starts.
     */
    private static void saveSessionPrefs() {
        SharedPreferences prefs = context.getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("client_id", clientId);
        editor.putString("city_domain", cityDomain);
        editor.putString("version", version);
        editor.putString("user_name", userName);
        editor.putString("cookie", cookie);
        editor.putLong("user_id", userId);
        editor.putInt("user_type", userType);
        editor.commit();
    }

    /**
     * Missing keys load as empty strings and zeros, which reconnect then treats as "no session".
     */
    private static void loadSessionPrefs() {
        SharedPreferences prefs = context.getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        clientId = prefs.getString("client_id", "");
        cityDomain = prefs.getString("city_domain", "");
        version = prefs.getString("version", "");
        userName = prefs.getString("user_name", "");
        userId = prefs.getLong("user_id", 0);
        userType = prefs.getInt("user_type", 0);
        cookie = prefs.getString("cookie", "");
    }

    /**
     * Clearing signalrManager lets reconnect build a fresh link later and makes heartbeatTask stop
     * at its next run.
     */
    public static synchronized void disconnect() {
        closedByUser = true;
        if (signalrManager != null) {
            signalrManager.disconnect();
            signalrManager = null;
        }
    }

    /**
     * Restores the session from preferences and connects only when no link object exists and both
     * the city domain and client id are non-empty. Otherwise the call changes nothing except
     * closedByUser, the context and the reloaded fields.
     */
    public static synchronized void reconnect(Context ctx) {
        closedByUser = false;
        MessageDispatcher.context = ctx.getApplicationContext();
        loadSessionPrefs();
        Log.e("重新连接消息服务器", "reconnect " + (signalrManager == null) + (cityDomain != null) + !"".equals(cityDomain) +
                (clientId != null) + !"".equals(clientId));
        if (signalrManager == null && cityDomain != null && !"".equals(cityDomain) && clientId != null && !"".equals(clientId)) {
            connectionState = ConnectionState.Reconnecting;
            Log.w("MessageDispatcher", "连接状态reConnect:" + connectionState);
            LogUtil.d("MessageDispatcher", "重新连接消息服务器:" + userId);
            // The RECONNECT broadcast goes out before connect, so listeners see the state change
            // even if connect fails later.
            Intent intent = new Intent(MESSAGE_EVENT);
            intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_RECONNECT);
            context.sendBroadcast(intent);
            // A deliberate reconnect starts the retry count from zero.
            reconnectAttempts = 0;
            signalrManager = new SignarlManager(messageListener);
            signalrManager.connect(cityDomain, clientId, version, userId, userType, userName);
        }
    }

    /**
     * Uses whatever the session fields hold at the time; callers set them first.
     */
    private static void startConnection() {
        disconnect();
        // disconnect sets closedByUser to true, so it is switched back because this connection is
        // wanted.
        closedByUser = false;
        connectionState = ConnectionState.Connecting;
        signalrManager = new SignarlManager(messageListener);
        signalrManager.connect(cityDomain, clientId, version, userId, userType, userName);
    }


    /**
     * Asks the server for unread counts per session. A success replaces unreadResponse and copies
     * the sessions into the store. A failure leaves the old cache and the store unchanged.
     */
    private static void fetchUnreadCount() {
        GetUnreadRequest request = new GetUnreadRequest();
        request.setCid(clientId);
        request.setCity(cityDomain);
        // The customer id is sent only for a logged-in user; anonymous clients are identified by
        // client id alone.
        if (userId != 0) {
            request.setCustId(userId);
        }
        ApiCache.getMessageAction().getUnreadCount(request).enqueue(new BaseCallBack() {

            @Override
            public void onFail(int code, String msg, BaseNetResponse response) {
                handleUnreadFailure(code, msg, (UnreadResponse) response);
            }

            @Override
            public void onSuccess(BaseNetResponse response) {
                handleUnreadResponse((UnreadResponse) response);
            }

            public void handleUnreadResponse(UnreadResponse response) {
                unreadResponse = response;
                saveUnreadSessions();
            }

            public void handleUnreadFailure(int code, String msg, UnreadResponse response) {

            }
        });
    }

    /**
     * Tells the server that the session with outerId has been read. The callbacks inspect the
     * response but change no local state.
     */
    public static void markSessionRead(String outerId) {
        GetSessionInfoRequest request = new GetSessionInfoRequest();
        if (userId != 0)
            request.setCustId(userId);
        request.setCid(clientId);
        request.setFrom(outerId);
        request.setCity(cityDomain);
        ApiCache.getMessageAction().setRead(request).enqueue(new BaseCallBack() {

            @Override
            public void onFail(int code, String msg, BaseNetResponse response) {
                handleReadFailure(code, msg, (SessionInfoResponse) response);
            }

            @Override
            public void onSuccess(BaseNetResponse response) {
                handleReadResponse((SessionInfoResponse) response);
            }

            public void handleReadResponse(SessionInfoResponse sessionInfoResponse) {
                if (sessionInfoResponse.getErrorCode() == 0) {

                }
            }

            public void handleReadFailure(int code, String msg, SessionInfoResponse sessionInfoResponse) {

            }
        });
    }

    /**
     * Drops one cached unread entry for outerId. A numeric id matches on custId and any non-empty
     * id matches on cid. For example, "42" matches custId 42, while "abc" can only match cid
     * "abc". The local store is not touched.
     */
    public static void removeUnread(String outerId) {
        long lOuterId = 0;
        if (StringUtils.isNumeric(outerId)) {
            lOuterId = Long.valueOf(outerId);
        }
        if (unreadResponse != null && unreadResponse.getUnreads() != null) {
            for (Unread unr : unreadResponse.getUnreads()) {
                if ((lOuterId != 0 && unr.getCustId() == lOuterId)
                        || (!StringUtils.isEmpty(outerId) && !StringUtils.isEmpty(unr.getCid()) && outerId.equals(unr.getCid()))) {
                    unreadResponse.getUnreads().remove(unr);
                    // Stopping right after the removal keeps the for-each iterator from advancing
                    // over the changed list, which fail-fast lists would reject with
                    // ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    /**
     * Loads one page of up to 20 messages for outerId from the server, stores them as incoming or
     * outgoing rows and reports the result with a RECEIVED_UNREAD_DETAIL broadcast.
     * onlyReturnSaved is only passed back in that broadcast so the caller knows how to use the
     * result.
     */
    public static void fetchMessages(String outerId, String outerName, String outerUrl, List<Long> pendingMsgIds, long lastSid, boolean
            onlyReturnSaved) {
        GetMsgRequest request = new GetMsgRequest();
        if (userId != 0)
            request.setCustId(userId);
        request.setCid(clientId);
        request.setFrom(outerId);
        request.setIsOnlyUnread(false);
        // A positive lastSid asks for messages older than that server id; 0 or less loads the
        // newest page.
        if (lastSid > 0)
            request.setBeforeId(lastSid);
        // Fetching also asks the server to mark the returned messages read.
        request.setIsSetRead(true);
        request.setPi(1);
        // Ids the caller already holds are excluded so they are not returned again.
        if (pendingMsgIds != null && pendingMsgIds.size() > 0)
            request.setIgnoreIds(pendingMsgIds);
        request.setPs(20);
        request.setCity(cityDomain);
        ApiCache.getMessageAction().getMessage(request).enqueue(new BaseCallBack() {

            @Override
            public void onFail(int code, String msg, BaseNetResponse response) {
                handleMessagesFailure(code, msg, (MsgListResponse) response);
            }

            @Override
            public void onSuccess(BaseNetResponse response) {
                handleMessagesResponse((MsgListResponse) response);
            }

            // hasmore ends up true after a non-empty page, false after an empty page or error code
            // 1, and true for any other error code.
            public void handleMessagesResponse(MsgListResponse msgListResponse) {
                boolean hasmore = false;
                int msgCount = 0;
                String userid = clientId;
                if (userId > 0)
                    userid = String.valueOf(userId);
                if (msgListResponse.getErrorCode() == 0) {
                    List<Msg> messages = msgListResponse.getMessages();
                    if (messages != null && outerId != null && messages.size() > 0 && !"".equals(outerId)) {
                        ChatMessage chatMsg;
                        // Server times use the 'T' form; stored times use a space, as in
                        // "yyyy-MM-dd HH:mm:ss.SSS".
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                        SimpleDateFormat foramt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        Date date;
                        String dateStr;
                        hasmore = true;
                        // Walks the list from its last element to its first, so the store receives
                        // the messages in reverse list order.
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            Msg msg = messages.get(i);
                            try {
                                date = dateFormat.parse(msg.getCreateTime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                                date = null;
                            }
                            // An unparsable time is replaced by the current time rather than
                            // dropping the message.
                            if (date == null)
                                date = new Date();
                            dateStr = foramt.format(date);
                            // Type 0 and type 1 from the server fill two different flags of the
                            // row. Messages of any other type set neither flag.
                            chatMsg = new ChatMessage(null, msg.getContent(), outerId, 0, outerName,
                                    ChatMessage.MsgType.valueOf(msg.getMsgType()), dateStr, "", "", msg.getType() == 0, msg
                                    .getType() == 1, outerUrl);
                            chatMsg.setSId(msg.getMsgId());
                            chatMsg.setLSId(msg.getPreviousId());
                            // Only rows the store actually inserted, that is with a positive id,
                            // are counted in msgcount.
                            long insertId = saveReceivedMessage(chatMsg);
                            if (insertId > 0)
                                msgCount++;
                        }
                    }
                } else if (msgListResponse.getErrorCode() == 1) {
                    // Error code 1 is the only failure that reports that no older messages exist.
                    hasmore = false;
                } else {
                    hasmore = true;
                }
                if (outerId != null && !"".equals(outerId)) {
                    // This removal and the broadcast below run after every response, whatever its
                    // error code.
                    synchronized (loadingSessions) {
                        loadingSessions.remove(outerId);
                    }
                }
                Intent intent = new Intent(MESSAGE_EVENT);
                intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_RECEIVED_UNREAD_DETAIL);
                intent.putExtra(MESSAGE_EVENT_OUTERID, outerId);
                intent.putExtra(MESSAGE_USERID, userid);
                intent.putExtra(MESSAGE_EVENT_MSG_COUNT, msgCount);
                intent.putExtra(MESSAGE_EVENT_MSG_NEED_RETURN_SAVED, onlyReturnSaved);
                intent.putExtra(MESSAGE_EVENT_HASMORE, hasmore);
                context.sendBroadcast(intent);
                // MESSAGE_REFRESH carries no extras and tells list screens to reload.
                context.sendBroadcast(new Intent(MESSAGE_REFRESH));
            }

            // Network-level failure: reports zero new messages but hasmore true, so the UI can try
            // the same page again.
            public void handleMessagesFailure(int code, String msg, MsgListResponse msgListResponse) {
                String userid = clientId;
                if (userId > 0)
                    userid = String.valueOf(userId);
                Intent intent = new Intent(MESSAGE_EVENT);
                intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_RECEIVED_UNREAD_DETAIL);
                intent.putExtra(MESSAGE_EVENT_OUTERID, outerId);
                intent.putExtra(MESSAGE_USERID, userid);
                intent.putExtra(MESSAGE_EVENT_MSG_COUNT, 0);
                intent.putExtra(MESSAGE_EVENT_MSG_NEED_RETURN_SAVED, onlyReturnSaved);
                intent.putExtra(MESSAGE_EVENT_HASMORE, true);
                context.sendBroadcast(intent);
                context.sendBroadcast(new Intent(MESSAGE_REFRESH));
            }
        });
    }

    /**
     * Receives events from the real-time link. Pushed messages are parsed, stored and broadcast.
     * Connection changes update the static state and the heartbeat. Send results are forwarded to
     * the shared success and failure broadcasters.
     */
    private static SignarlManager.OnMessageEventListener messageListener = new SignarlManager.OnMessageEventListener() {

        @Override
        public void onRecived(String requestContent) {
            Gson gson = new Gson();
            // The push is JSON mapped onto SignalrMessage with Gson.
            SignalrMessage message = gson.fromJson(requestContent, SignalrMessage.class);
            Log.i("时间格式化", "收到消息的时间:" + message.getDateTime());
            Date date;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            try {
                // The last ten characters are dropped before parsing. For a 33-character value,
                // the first 23 remain, which is the length the yyyy-MM-dd'T'HH:mm:ss.SSS pattern
                // reads.
                message.setDateTime(message.getDateTime().substring(0, message.getDateTime().length() - 10));
                date = dateFormat.parse(message.getDateTime());
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            String sdate = null;
            // If the time cannot be parsed, the message is stored with the current time.
            if (date == null)
                date = new Date();
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            sdate = outputFormat.format(date);
            LogUtil.d("时间格式化", "格式化后的时间:" + sdate);
            String fromUserId = null;
            if (message.getFrom() != null) {
                // A numeric sender is sent back through Double and a long cast, so the stored id
                // never has a fractional part. Non-numeric senders stay as they came.
                fromUserId = String.valueOf(message.getFrom());
                if (StringUtils.isNumeric(fromUserId)) {
                    long lfrom = (long) Double.valueOf(fromUserId).doubleValue();
                    fromUserId = String.valueOf(lfrom);
                }
            }
            if (!StringUtils.isEmpty(fromUserId)) {
                LogUtil.d("收到消息", "用户名称：" + fromUserId);
                // Missing names fall back to a resource label followed by the sender id.
                if (StringUtils.isEmpty(message.getFromName())) {
                    message.setFromName(context.getString(R.string.text_user) + message.getFrom());
                }
                String msg = message.getMsg();
                ChatMessage chatMsg = new ChatMessage(null, msg, fromUserId, message
                        .getFromType(), message
                        .getFromName(),
                        ChatMessage.MsgType.valueOf(message.getMsgType()), sdate,
                        "", "", true, false, "");
                chatMsg.setSId(message.getMsgId());
                chatMsg.setLSId(message.getPreviousId());
                // Broadcasts and alerts happen only for rows the store inserted. A push that was
                // not inserted, with a returned id of 0 or less, stays silent.
                long insertId = saveReceivedMessage(chatMsg);
                if (insertId > 0) {
                    String userid = clientId;
                    if (userId > 0)
                        userid = String.valueOf(userId);
                    // Uses the static instance, so getInstance or init must have run before the
                    // first push.
                    instance.notifyNewMessage(fromUserId);
                    Intent intent = new Intent(MESSAGE_EVENT);
                    intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_RECEIVED);
                    intent.putExtra(MESSAGE_EVENT_OUTERID, fromUserId);
                    intent.putExtra(MESSAGE_USERID, userid);
                    intent.putExtra(MESSAGE_EVENT_MSG_ID, insertId);
                    context.sendBroadcast(intent);
                    context.sendBroadcast(new Intent(MESSAGE_REFRESH));
                }
            }
        }

        @Override
        public void onConnected(String cid) {
            reconnectAttempts = 0;
            connectionState = ConnectionState.Connected;
            LogUtil.d("MessageDispatcher", "连接状态onConnected:" + connectionState);
            connectionId = cid;
            Intent intent = new Intent(MESSAGE_EVENT);
            intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_CONNECTED);
            context.sendBroadcast(intent);
            fetchUnreadCount();
            // The flag keeps repeated connects from stacking several heartbeat loops on the
            // handler.
            if (!heartbeatScheduled) {
                heartbeatScheduled = true;
                handler.postDelayed(heartbeatTask, MessageDispatcher.HEARTBEAT_INTERVAL);
            }
        }

        @Override
        public void onDisConnected() {
            connectionId = "";
            heartbeatScheduled = false;
            handler.removeCallbacks(heartbeatTask);
            connectionState = ConnectionState.Disconnected;
            LogUtil.d("MessageDispatcher", "连接状态onDisConnected:" + connectionState);
            Intent intent = new Intent(MESSAGE_EVENT);
            intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_DISCONNECT);
            context.sendBroadcast(intent);
            // Exits only when the flag was set on the instance; otherwise the app stays up in the
            // Disconnected state.
            if (instance != null && instance.exitOnDisconnect) {
                System.exit(0);
            }
        }

        @Override
        public void onMsgSendSuccess(long msgId, Object fromuserId, boolean hasOffline, boolean isOnline, long sId, long lsid) {
            broadcastSendSuccess(msgId, String.valueOf(fromuserId), hasOffline, isOnline, sId, lsid);
        }

        @Override
        public void onMsgSendFailed(long msgId, Object fromuserId) {
            broadcastSendFailed(msgId, String.valueOf(fromuserId));
        }

        @Override
        public void onReconnecting() {
            Intent intent = new Intent(MESSAGE_EVENT);
            intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_RECONNECT);
            connectionState = ConnectionState.Reconnecting;
            context.sendBroadcast(intent);
        }
    };

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that first
     * initializes this class. Heartbeats and voice-download results are handled on that thread.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Gson gson = new Gson();
            String plus;
            String msgId;
            String path;
            String from;
            Bundle bundle = msg.getData();
            switch (msg.what) {

                // Result of a token request. On success status, the token and expiry are saved,
                // then MSG_PLUS can ask for an unread refresh or a client bind.
                case 3:
                    if (bundle != null && bundle.getInt("MSG_STATUS") == 0) {
                        plus = msg.getData().getString("MSG_PLUS");
                        LogUtil.d(TAG, "检查获取Token结果");
                        try {
                            JSONObject jo = new JSONObject(msg.obj.toString());
                            int errorCode = jo.getInt("ErrorCode");
                            String token = jo.getString("Token");
                            long expireTime = jo.getLong("ExpireAt");
                            if (errorCode == 0) {
                                // A token is kept only when the error code is 0, the token is
                                // non-empty and the expiry is positive. Otherwise the "token"
                                // preferences keep their previous values.
                                if (token != null && !"".equals(token) && expireTime > 0) {
                                    LogUtil.d(TAG, "获得Token");
                                    SharedPreferences pref = context.getSharedPreferences("token", context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putString("token", token);
                                    editor.putLong("time", expireTime);
                                    editor.commit();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // REFRESH_UNREAD_MSG breaks out right away, so it never also triggers the
                        // bind.
                        if (plus != null && plus.equals("REFRESH_UNREAD_MSG")) {
                            fetchUnreadCount();
                            break;
                        }
                        if (plus != null && plus.equals("BIND_CLIENT_ID")) {
                            bindClient();
                        }
                        break;
                    }
                    // falls through
                case 7:
                    // Finishes a voice download. The file path and duration are written to the
                    // stored row and a "CHANGE" event is broadcast. All three values (id, path,
                    // outerid) must be present and non-empty.
                    if (bundle != null) {
                        bundle = msg.getData();
                        msgId = bundle.getString("id");
                        path = bundle.getString("path");
                        from = bundle.getString("outerid");
                        if (msgId != null && path != null && from != null && !"".equals(msgId) && !"".equals(path) && !"".equals
                                (from)) {
                            int duration = 0;
                            ChatMessageDao dao = new ChatMessageDao(context);
                            // A duration already stored as numeric content, for example from the
                            // push's "size" field, is used before measuring the file.
                            ChatMessage mes = dao.findMessage(Long.valueOf(msgId).longValue());
                            if (mes != null && StringUtils.isNumeric(mes.getMsgContent())) {
                                duration = Integer.valueOf(mes.getMsgContent());
                            }
                            // Measures the file only when no positive duration is stored;
                            // getAudioDuration returns -1 on read failure.
                            if (duration <= 0) {
                                duration = getAudioDuration(path);
                            }
                            // With no usable duration the row keeps its old path and no CHANGE
                            // event is sent.
                            if (duration > 0) {
                                dao.updateFilePathAndMsg(Long.valueOf(msgId).longValue(), path, String.valueOf(duration));
                                Intent intent = new Intent(MESSAGE_EVENT);
                                intent.putExtra(MESSAGE_EVENTTYPE, "CHANGE");
                                intent.putExtra(MESSAGE_EVENT_OUTERID, from);
                                String userid = clientId;
                                if (userId > 0)
                                    userid = String.valueOf(userId);
                                intent.putExtra(MESSAGE_USERID, userid);
                                intent.putExtra(MESSAGE_EVENT_MSG_ID, Long.valueOf(msgId));
                                context.sendBroadcast(intent);
                            }
                        }
                    }
                    break;
                default:
                    // Other message codes only log msg.obj when present; the MSG_PLUS check causes
                    // no action.
                    plus = msg.getData().getString("MSG_PLUS");
                    if (plus != null) {
                        if (!plus.equals("REFRESH_UNREAD_MSG")) {
                            if (plus.equals("GET_UNREAD_DO_NOTHING")) {

                            }
                        }
                    }
                    if (msg.obj != null) {
                        LogUtil.e(TAG, "出错了:" + msg.obj);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    private static final String TAG = "MessageDispatcher";
    /**
     * Broadcast actions. MESSAGE_EVENT carries a MESSAGE_EVENTTYPE extra; MESSAGE_REFRESH asks
     * list screens to reload.
     */
    public static final String MESSAGE_EVENT = "com.milevik.message.Action.MESSAGE_EVENT",
            MESSAGE_REFRESH = "com.milevik.message.Action.MESSAGE_REFRESH";
    /**
     * Values of the MESSAGE_EVENTTYPE extra; voice-duration updates use the literal "CHANGE"
     * instead.
     */
    public static final String MESSAGE_EVENTTYPE = "event",
            MESSAGE_RECEIVED_UNREADS = "RECEIVED_UNREADS", MESSAGE_RECEIVED_UNREAD_DETAIL = "RECEIVED_UNREAD_DETAIL",
            MESSAGE_RECEIVED = "RECEIVED", MESSAGE_SUCCESS = "SUCCESS", MESSAGE_DISCONNECT = "DISCONNECT",
            MESSAGE_RECONNECT = "RECONNECT",
            MESSAGE_CONNECTED = "CONNECTED", MESSAGE_FAILED = "FAILED",
            MESSAGE_REFRESH_OUTERINFO = "REFRESH_OUTERINFO", MESSAGE_DOWNLOAD_FAILED = "DOWNLOAD_FAILED";
    /**
     * Extra keys shared by the broadcasts. Receivers must read them with the same types that are
     * put here, for example a long for msgid.
     */
    public static final String MESSAGE_EVENT_OUTERID = "outerid", MESSAGE_USERID = "userid",
            MESSAGE_EVENT_MSG_ID = "msgid", MESSAGE_EVENT_OUTERNAME = "outername",
            MESSAGE_EVENT_OUTERAVATAR = "outeravatar", MESSAGE_EVENT_OUTERTEL = "tel",
            MESSAGE_EVENT_ISSUCCESS = "issuccess",
            MESSAGE_EVENT_ISONLINE = "isonline";
    public static final String MESSAGE_EVENT_MSG_COUNT = "msgcount";
    public static final String MESSAGE_EVENT_MSG_NEED_RETURN_SAVED = "onlyreturnsaved";
    public static final String MESSAGE_EVENT_HASMORE = "hasmore";
    /**
     * 9 × 60,000 + 30,000 = 570,000 ms, so a heartbeat is sent every nine and a half minutes.
     */
    public static final long HEARTBEAT_INTERVAL = 60 * 1000 * 9 + 30 * 1000;

    /**
     * Tries to connect the existing link again, but only while the link object exists, no
     * connection id is held, the domain, client id and context are set. Each try raises
     * reconnectAttempts.
     */
    private static Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            LogUtil.d("MessageDispatcher", "重连任务开始..." + "mSinarlManager:" + (signalrManager == null) + " conectionId:" +
                    connectionId + " mCityDomain:" + cityDomain
                    + " mClientId:"
                    + clientId + " mContext:" + (context == null) + " autoReconnectTimes:" + reconnectAttempts);
            if (signalrManager != null && (connectionId == null || "".equals(connectionId))
                    && cityDomain != null && !"".equals(cityDomain) && clientId != null && !"".equals(clientId)
                    && context != null) {
                LogUtil.d("MessageDispatcher", "重新连接消息服务器");
                reconnectAttempts++;
                signalrManager.connect(cityDomain, clientId, version, userId, userType, userName);
            }
        }
    };

    /**
     * 创建发送消息对象
     */
    public long sendMessage(ChatMessage message) {
        // .NET ticks（自0001-01-01起的100纳秒数）作为临时SId
        message.setSId(621355968000000000L + System.currentTimeMillis() * 10000);
        // The row is stored before any network step so the UI has an id to track. The temporary
        // SId counts 10,000 per millisecond from a fixed base, so at 1,000 ms it is
        // 621355968010000000. If the insert fails, the current time in milliseconds becomes the
        // id, so the message can still be sent and reported.
        long msgId = saveMessageToDb(message);
        if (msgId <= 0) {
            msgId = System.currentTimeMillis();
        }
        message.setMsgId(String.valueOf(msgId));
        // Each type goes to its own sender, and each sender reports through broadcastSendSuccess
        // or broadcastSendFailed. Face reaches an empty method and nothing is sent.
        switch (message.getMsgType()) {
            case Text:
                sendText(message);
                break;
            case Face:
                sendFace(message);
                break;
            case Voice:
                sendVoice(message);
                break;
            case Image:
                sendImage(message);
                break;
            case House:
                sendHouse(message);
                break;
            case Description:
                sendDescription(message);
                break;
            case Location:
                sendLocation(message);
                break;
        }
        // The local id is returned; the server id arrives later through the success broadcast and
        // is written into the row.
        return msgId;
    }

    /**
     * Sends a stored message again under its existing id. Returns false, and sends nothing, when
     * the id is null or the store refuses to refresh the row's time and done state for uid.
     */
    public boolean resendMessage(ChatMessage message, String uid) {
        boolean flag = false;
        if (message.getMsgId() != null) {
            // getMsgId must be a decimal string here, as sendMessage sets it.
            long id = Long.valueOf(message.getMsgId());
            ChatMessageDao dao = new ChatMessageDao(context);
            flag = dao.updateTimeAndDone(id, uid, true);
            if (flag) {
                switch (message.getMsgType()) {
                    case Text:
                        sendText(message);
                        break;
                    case Face:
                        sendFace(message);
                        break;
                    case Voice:
                        sendVoice(message);
                        break;
                    case Image:
                        sendImage(message);
                        break;
                    case House:
                        sendHouse(message);
                        break;
                    case Description:
                        sendDescription(message);
                        break;
                    case Location:
                        sendLocation(message);
                        break;
                }
            }
        }
        return flag;
    }

    /**
     * 发送位置信息
     */
    private void sendLocation(final ChatMessage m) {
        // The position is sent over the live link, with the local id as the correlation id, to the
        // receiver; without a connected link the failure is reported at once.
        if (signalrManager != null && signalrManager.isConnected()) {
            LogUtil.d(TAG, "开始发送文本信息");
            Object toUserId;
            // Numeric targets are sent as Long and others as String, so the link can address both
            // customer ids and client ids.
            if (StringUtils.isNumeric(m.getOuterId())) {
                toUserId = Long.valueOf(m.getOuterId());
            } else
                toUserId = m.getOuterId();
            // The message content must be JSON that Gson can map onto Location.
            Location positionLocation = new Gson().fromJson(m.getMsgContent(), Location.class);
            signalrManager.sendPosition(positionLocation.getLat(), positionLocation.getLng(), toUserId, Long.valueOf(m.getMsgId()));
        } else {
            LogUtil.d(TAG, "未连接，无法发送位置。");
            broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
        }
    }

    /**
     * 发送文本信息
     */
    private void sendText(ChatMessage m) {
        // Sends text over the live link. The result comes back through onMsgSendSuccess or
        // onMsgSendFailed with this local id.
        if (signalrManager != null && signalrManager.isConnected()) {
            LogUtil.d(TAG, "开始发送文本信息");
            Object toUserId;
            if (StringUtils.isNumeric(m.getOuterId())) {
                toUserId = Long.valueOf(m.getOuterId());
            } else
                toUserId = m.getOuterId();
            signalrManager.SendText(m.getMsgContent(), toUserId, Long.valueOf(m.getMsgId()));
        } else {
            LogUtil.d(TAG, "未连接，无法发送文本。");
            broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
        }
    }

    /**
     * 发送表情
     */
    private void sendFace(ChatMessage m) {
    }

    /**
     * 发送语音
     */
    private void sendVoice(final ChatMessage m) {
        // The audio goes up as an HTTP multipart post, but it is sent only while the live link is
        // connected, because the request carries its connectionId.
        if (signalrManager != null && signalrManager.isConnected()) {
            try {
                // buildRequestInfo can throw; the catch below turns that into a failure broadcast.
                String info = buildRequestInfo();
                // Both callbacks pass the outcome to the shared broadcasters before the base
                // handling runs.
                SendVoiceRequest sendVoiceRequest = new SendVoiceRequest(context) {
                    @Override
                    public void onError(int status, String message, SendMsgResponse response) {
                        handleVoiceFailure(status, message, response);
                        super.onError(status, message, response);
                    }

                    @Override
                    public void onSuccess(SendMsgResponse response) {
                        handleVoiceResponse(response);
                        super.onSuccess(response);
                    }

                    public void handleVoiceResponse(SendMsgResponse voiceResponse) {
                        if (voiceResponse.getErrorCode() == 0) {
                            LogUtil.d(TAG, "发送语音成功！");
                            // Uploads always report hasOffline as true; online status and server
                            // ids come from the response.
                            broadcastSendSuccess(Long.valueOf(m.getMsgId()), m.getOuterId(), true,
                                    voiceResponse.isOnline(), voiceResponse.getMsgId(), voiceResponse.getPreviousId());
                        } else {
                            LogUtil.d(TAG, "发送语音失败！" + voiceResponse.getMsg());
                            broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                        }
                    }

                    public void handleVoiceFailure(int status, String message, SendMsgResponse voiceResponse) {
                        broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                    }
                };
                // The form field "File" gets the part of the path after the last slash.
                // "/data/x/a.aac" uploads as "a.aac", and a path without a slash is used whole.
                sendVoiceRequest.addFiles(new FormFile[]{new FormFile(m.getFilePath().substring(m.getFilePath().lastIndexOf("/") + 1), new File
                        (m.getFilePath()), "File", null)});
                sendVoiceRequest.setPlatform("android_jjr");
                sendVoiceRequest.setInfo(info);
                sendVoiceRequest.setTo(m.getOuterId());
                if (StringUtils.isNumeric(m.getOuterId())) {
                    sendVoiceRequest.setCustId(Long.valueOf(m.getOuterId()));
                }
                sendVoiceRequest.setConectionId(connectionId);
                sendVoiceRequest.setCity(cityDomain);
                // Numeric content is sent as the size, since for voice rows it holds the duration.
                if (StringUtils.isNumeric(m.getMsgContent())) {
                    sendVoiceRequest.setSize(Double.valueOf(m.getMsgContent()));
                }
                // The post runs asynchronously; the log line below only means it was started.
                sendVoiceRequest.doPostFiles();
                LogUtil.d(TAG, "开始发送语音！" + m.toString());
            } catch (Exception e) {
                // Any exception while building the request, such as a missing file path, reports a
                // failure instead of leaving the row pending.
                LogUtil.e(TAG, "发送语音错误" + e.getMessage());
                broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                e.printStackTrace();
            }
        } else {
            LogUtil.d(TAG, "未连接，无法发送语音。");
            broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
        }

    }

    /**
     * 发送图片
     */
    private void sendImage(final ChatMessage m) {
        // Same flow as sendVoice: a multipart upload of the file, started only while the link is
        // connected, with the outcome sent to the shared broadcasters.
        if (signalrManager != null && signalrManager.isConnected()) {
            try {
                String info = buildRequestInfo();
                LogUtil.d(TAG, "发送图片INFO：" + info);
                SendImageRequest sendImageRequest = new SendImageRequest(context) {
                    @Override
                    public void onError(int status, String message, SendMsgResponse response) {
                        handleImageFailure(status, message, response);
                        super.onError(status, message, response);
                    }

                    @Override
                    public void onSuccess(SendMsgResponse response) {
                        handleImageResponse(response);
                        super.onSuccess(response);
                    }

                    public void handleImageResponse(SendMsgResponse imgResponse) {
                        if (imgResponse.getErrorCode() == 0) {
                            LogUtil.d(TAG, "发送图片成功！");
                            broadcastSendSuccess(Long.valueOf(m.getMsgId()), m.getOuterId(), true,
                                    imgResponse.isOnline(), imgResponse.getMsgId(), imgResponse.getPreviousId());
                        } else {
                            LogUtil.d(TAG, "发送图片失败！" + imgResponse.getMsg());
                            broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                        }

                    }

                    public void handleImageFailure(int status, String message, SendMsgResponse imgResponse) {
                        LogUtil.e(TAG, "发送图片出错！" + message);
                        broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                    }
                };
                // The upload name is the file name after the last slash of getFilePath.
                sendImageRequest.addFiles(new FormFile[]{new FormFile(m.getFilePath().substring(m.getFilePath().lastIndexOf("/") + 1), new File(m.getFilePath()),
                        "File", null)});
                sendImageRequest.setPlatform("android_jjr");
                sendImageRequest.setInfo(info);
                sendImageRequest.setTo(m.getOuterId());
                if (StringUtils.isNumeric(m.getOuterId())) {
                    sendImageRequest.setCustId(Long.valueOf(m.getOuterId()));
                }
                sendImageRequest.setConectionId(connectionId);
                sendImageRequest.setCity(cityDomain);
                if (StringUtils.isNumeric(m.getMsgContent())) {
                    sendImageRequest.setSize(Double.valueOf(m.getMsgContent()));
                }
                sendImageRequest.doPostFiles();
                LogUtil.d(TAG, "开始发送图片！" + m.getFilePath());
            } catch (Exception e) {
                LogUtil.e(TAG, "发送图片错误" + e.getMessage());
                broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                e.printStackTrace();
            }
        } else {
            LogUtil.e(TAG, "未连接，无法发送图片");
            broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
        }

    }

    /**
     * 发送房源信息
     */
    private void sendHouse(ChatMessage m) {
        // Sends only the house ids and type, not the full content. The content must be JSON for
        // HouseList, and any parse error reports a failure.
        if (signalrManager != null && signalrManager.isConnected()) {
            try {
                String info = buildRequestInfo();
                HouseList houseList = new Gson().fromJson(m.getMsgContent(), HouseList.class);
                String houseIds = "";
                int index = 0;
                // Builds a comma-separated list in content order; houses 11, 22 and 33 give
                // "11,22,33".
                for (House house : houseList.getHouses()) {
                    if (index > 0) {
                        houseIds += ",";
                    }
                    houseIds += String.valueOf(house.getHouId());
                    index++;
                }
                SendHouseRequest sendHouseRequest = new SendHouseRequest();
                sendHouseRequest.setType(houseList.getType());
                sendHouseRequest.setHouId(houseIds);
                sendHouseRequest.setPlatform("android_jjr");
                sendHouseRequest.setInfo(info);
                sendHouseRequest.setTo(m.getOuterId());
                if (StringUtils.isNumeric(m.getOuterId())) {
                    sendHouseRequest.setCustId(Long.valueOf(m.getOuterId()));
                }
                sendHouseRequest.setConectionId(connectionId);
                sendHouseRequest.setCity(cityDomain);
                // The response type is the newapi SendMsgResponse, not the one imported for
                // uploads, so the fully qualified name is needed.
                ApiCache.getMessageAction().sendHouse(sendHouseRequest).enqueue(new BaseCallBack() {

                    @Override
                    public void onFail(int code, String msg, BaseNetResponse response) {
                        handleHouseFailure(code, msg, (com.meldezo.newapi.response.message.SendMsgResponse) response);
                    }

                    @Override
                    public void onSuccess(BaseNetResponse response) {
                        handleHouseResponse((com.meldezo.newapi.response.message.SendMsgResponse) response);
                    }

                    public void handleHouseResponse(com.meldezo.newapi.response.message.SendMsgResponse houseSendMsgResponse) {
                        if (houseSendMsgResponse.getErrorCode() == 0) {
                            broadcastSendSuccess(Long.valueOf(m.getMsgId()), m.getOuterId(), true,
                                    houseSendMsgResponse.isOnline(), houseSendMsgResponse.getMsgId(), houseSendMsgResponse.getPreviousId());
                            LogUtil.d(TAG, "发送房源成功！");
                        } else {
                            LogUtil.d(TAG, "发送房源失败！" + houseSendMsgResponse.getMsg());
                            broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                        }
                    }

                    public void handleHouseFailure(int code, String msg, com.meldezo.newapi.response.message.SendMsgResponse
                            houseSendMsgResponse) {
                        LogUtil.e(TAG, "发送房源出错:" + msg);
                        broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                    }
                });
                LogUtil.d(TAG, "开始发送房源！");
            } catch (Exception e) {
                LogUtil.e(TAG, "发送房源错误" + e.getMessage());
                broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                e.printStackTrace();
            }
        } else {
            LogUtil.e(TAG, "未连接，无法发送房源");
            broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
        }

    }

    /**
     * 发送经纪人介绍
     */
    private void sendDescription(final ChatMessage m) {
        // The request carries only sender identity and target, not the message content. The server
        // fills in the content and sends it back in the response.
        if (signalrManager != null && signalrManager.isConnected()) {
            try {
                String info = buildRequestInfo();
                final SendMsgRequest sendMsgRequest = new SendMsgRequest();
                sendMsgRequest.setPlatform("android_jjr");
                sendMsgRequest.setInfo(info);
                sendMsgRequest.setTo(m.getOuterId());
                if (StringUtils.isNumeric(m.getOuterId())) {
                    sendMsgRequest.setCustId(Long.valueOf(m.getOuterId()));
                }
                sendMsgRequest.setConectionId(connectionId);
                sendMsgRequest.setCity(cityDomain);
                ApiCache.getMessageAction().sendDescription(sendMsgRequest).enqueue(new BaseCallBack() {

                    @Override
                    public void onFail(int code, String msg, BaseNetResponse response) {
                        handleDescriptionFailure(code, msg, (SendDescriptionResponse) response);
                    }

                    @Override
                    public void onSuccess(BaseNetResponse response) {
                        handleDescriptionResponse((SendDescriptionResponse) response);
                    }

                    public void handleDescriptionResponse(SendDescriptionResponse sendDesResponse) {
                        if (sendDesResponse.getErrorCode() == 0) {
                            LogUtil.d(TAG, "发送经纪人介绍成功！");
                            // The text the server returns replaces the stored text as JSON, so the
                            // local row shows what was actually sent.
                            if (sendDesResponse.getInfo() != null) {
                                String json = new Gson().toJson(sendDesResponse.getInfo());
                                new ChatMessageDao(context).updateMessageText(Long.valueOf(m.getMsgId()), json);
                            }
                            broadcastSendSuccess(Long.valueOf(m.getMsgId()), m.getOuterId(), true,
                                    sendDesResponse.isOnline(), sendDesResponse.getMsgId(), sendDesResponse.getPreviousId());
                        } else {
                            LogUtil.d(TAG, "发送经纪人介绍失败！" + sendDesResponse.getMsg());
                            broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                        }
                    }

                    public void handleDescriptionFailure(int code, String msg, SendDescriptionResponse sendDesResponse) {
                        LogUtil.e(TAG, "发送经纪人介绍出错:" + msg);
                        broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                    }
                });
                LogUtil.d(TAG, "开始发送经纪人介绍！" + m.toString());
            } catch (Exception e) {
                LogUtil.e(TAG, "经纪人介绍发送错误" + e.getMessage());
                broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());
                e.printStackTrace();
            }
        } else {
            LogUtil.e(TAG, "未连接，无法发送经纪人介绍");
            broadcastSendFailed(Long.valueOf(m.getMsgId()), m.getOuterId());

        }
    }

    /**
     * 构建发送请求用的加密Info参数
     */
    private String buildRequestInfo() throws Exception {
        // Builds the encrypted identity string that uploads and HTTP sends carry. The session
        // fields become JSON, the UTF-8 bytes are encrypted with 3DES in ECB mode using the key
        // decoded here, then Base64-encoded and URL-encoded.
        byte[] key = new HexDecoder().decode("758bdd7cd9ef05ff5a6d3583a21ba1347ece6a3e82d4b322");
        JSONObject infoJson = new JSONObject();
        infoJson.put("CustName", MessageDispatcher.userName);
        infoJson.put("CustType", MessageDispatcher.userType);
        infoJson.put("ClientId", MessageDispatcher.clientId);
        infoJson.put("Version", version);
        infoJson.put("City", MessageDispatcher.cityDomain);
        infoJson.put("CustId", MessageDispatcher.userId);
        // This flag is always false here.
        infoJson.put("IsOnlyDeviceId", false);
        byte[] data = infoJson.toString().getBytes("UTF-8");
        byte[] result = Encrypt3DES.des3EncodeECB(key, data);
        String info = new Base64Encoder().encode(result);
        // URL-encoding is needed because Base64 output can contain '+', '/' and '=', which would
        // change meaning inside a form or query value.
        info = URLEncoder.encode(info, "utf-8");
        return info;
    }

    /**
     * 保存接收到的数据
     */
    private static long saveReceivedMessage(ChatMessage msg) {
        // For image and voice, the pushed content is JSON: "url" becomes the row's file URL and,
        // for voice, a positive "size" replaces the content as the duration. Any parse error is
        // caught, and the message is stored with its raw content.
        if (msg.getMsgType() == ChatMessage.MsgType.Image || msg.getMsgType() == ChatMessage.MsgType
                .Voice) {
            try {
                JSONObject joContent = new JSONObject(msg.getMsgContent());
                String url = joContent.getString("url");
                if (url != null && !"".equals(url)) {
                    msg.setFileUrl(url);
                }
                if (msg.getMsgType() == ChatMessage.MsgType.Voice) {
                    int duration = joContent.getInt("size");
                    if (duration > 0) {
                        msg.setMsgContent(duration + "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The default name is the same fixed prefix plus the outer id that is used elsewhere.
        if (StringUtils.isEmpty(msg.getOuterName()))
            msg.setOuterName("用户" + msg.getOuterId());
        long msgId = saveMessageToDb(msg);
        LogUtils.d(TAG, "消息ID：" + msgId);
        // A voice download starts only for a newly inserted row, so a message that is not inserted
        // never downloads twice.
        if (msgId > 0) {
            msg.setMsgId(String.valueOf(msgId));
            if (msg.getMsgType() == ChatMessage.MsgType.Voice)
                downloadVoice(msg);
        }
        return msgId;
    }

    /**
     * Marks the row done with the server id and previous id, then tells the UI. The issuccess
     * extra carries hasOffline, and isonline carries the receiver's online flag.
     */
    private static void broadcastSendSuccess(long msgId, String outerId, boolean hasOffline, boolean isOnline, long sid, long lastSid) {
        updateSendResult(msgId, true, sid, lastSid);
        Intent intent = new Intent(MESSAGE_EVENT);
        intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_SUCCESS);
        intent.putExtra(MESSAGE_EVENT_OUTERID, outerId);
        String userid = clientId;
        if (userId > 0)
            userid = String.valueOf(userId);
        intent.putExtra(MESSAGE_USERID, userid);
        intent.putExtra(MESSAGE_EVENT_MSG_ID, msgId);
        intent.putExtra(MESSAGE_EVENT_ISSUCCESS, hasOffline);
        intent.putExtra(MESSAGE_EVENT_ISONLINE, isOnline);
        context.sendBroadcast(intent);
        LogUtil.d(TAG, "发送消息成功广播");
    }

    /**
     * Marks the row not done and broadcasts FAILED, so the UI can offer resendMessage.
     */
    private static void broadcastSendFailed(long msgId, String outerId) {
        updateSendStatus(msgId, false);
        Intent intent = new Intent(MESSAGE_EVENT);
        intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_FAILED);
        intent.putExtra(MESSAGE_EVENT_OUTERID, outerId);
        String userid = clientId;
        if (userId > 0)
            userid = String.valueOf(userId);
        intent.putExtra(MESSAGE_USERID, userid);
        intent.putExtra(MESSAGE_EVENT_MSG_ID, msgId);
        context.sendBroadcast(intent);
        LogUtil.d(TAG, "发送消息失败广播");
    }

    /**
     * Sends a DOWNLOAD_FAILED event only; the stored row is not changed.
     */
    private static void broadcastDownloadFailed(long msgId, String outerId) {
        Intent intent = new Intent(MESSAGE_EVENT);
        intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_DOWNLOAD_FAILED);
        intent.putExtra(MESSAGE_EVENT_OUTERID, outerId);
        String userid = clientId;
        if (userId > 0)
            userid = String.valueOf(userId);
        intent.putExtra(MESSAGE_USERID, userid);
        intent.putExtra(MESSAGE_EVENT_MSG_ID, msgId);
        context.sendBroadcast(intent);
        LogUtil.d(TAG, "下载失败广播");
    }

    /**
     * Writes the done flag together with the server id and previous id.
     */
    private static void updateSendResult(long lastid, boolean done, long sid, long lsid) {
        ChatMessageDao dao = new ChatMessageDao(context);
        dao.updateDoneAndSid(lastid, done, sid, lsid);
    }

    private static void updateSendStatus(long lastid, boolean done) {
        ChatMessageDao dao = new ChatMessageDao(context);
        dao.updateDone(lastid, done);
    }

    /**
     * Inserts the row under the current owner, userId when non-zero and otherwise clientId, and
     * refreshes that session's summary line. Returns the store's id, and 0 or less means nothing
     * was inserted.
     */
    private static long saveMessageToDb(ChatMessage msg) {
        Log.i("保存消息", "用户名称：" + msg.getOuterId());
        String userid = MessageDispatcher.clientId;
        if (MessageDispatcher.userId != 0) {
            userid = String.valueOf(MessageDispatcher.userId);
        }
        ChatMessageDao db = new ChatMessageDao(context);
        long insertId = db.insertMessage(userid, msg);
        if (insertId > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date date;
            try {
                // Rewrites the time in the same pattern. Unparsable values become the current time
                // so the summary always gets a valid date.
                date = dateFormat.parse(msg.getDateTime());
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            if (date == null)
                date = new Date();
            String dateStr = dateFormat.format(date);
            // Summary for this outer id, with the message's own sid, type and sender flag, a true
            // flag and a count of 1.
            int affect = db.saveSummary(msg.getSId(), userid, dateStr,
                    msg.getMsgContent(), msg.getOuterId(), msg.getOuterType(), msg.getOuterName(), msg.getMsgType().value(), msg.isComMsg(),
                    msg.getAvatar(), true, 1);
            // Exactly one affected summary row with no avatar triggers a profile lookup for the
            // name and avatar.
            if (affect == 1 && StringUtils.isEmpty(msg.getAvatar())) {
                fetchOuterInfo(msg.getOuterId());
            }
        }
        return insertId;
    }

    /**
     * Loads the outer party's name, photo and phone. On success, the summary row is updated and
     * the change is sent twice: REFRESH_OUTERINFO with name and avatar, then MESSAGE_REFRESH with
     * name and phone.
     */
    public static void fetchOuterInfo(String outerId) {
        LogUtil.d(TAG, "拉取用户头像");
        GetSessionInfoRequest infoRequest = new GetSessionInfoRequest();
        if (userId > 0)
            infoRequest.setCustId(userId);
        infoRequest.setCid(clientId);
        infoRequest.setFrom(outerId);
        infoRequest.setCity(cityDomain);
        // Sent with clear type 1.
        infoRequest.setClearType(1);
        ApiCache.getMessageAction().getSessionInfo(infoRequest).enqueue(new BaseCallBack() {

            @Override
            public void onFail(int code, String msg, BaseNetResponse response) {
                handleOuterInfoFailure(code, msg, (SessionInfoResponse) response);
            }

            @Override
            public void onSuccess(BaseNetResponse response) {
                handleOuterInfoResponse((SessionInfoResponse) response);
            }

            public void handleOuterInfoResponse(SessionInfoResponse sessionInfoResponse) {
                if (sessionInfoResponse.getErrorCode() == 0) {
                    LogUtil.d(TAG, "获取头像信息成功");
                    String userid = clientId;
                    if (userId > 0)
                        userid = String.valueOf(userId);
                    ChatMessageDao dao = new ChatMessageDao(context);
                    String outerName = sessionInfoResponse.getCustName();
                    // An empty server name falls back to the same prefix-plus-id label that is
                    // used when storing.
                    if (StringUtils.isEmpty(outerName)) {
                        outerName = "用户" + outerId;
                    }
                    dao.updateSummaryInfo(userid, outerId, outerName, sessionInfoResponse.getPhoto());
                    Intent intent = new Intent(MESSAGE_EVENT);
                    intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_REFRESH_OUTERINFO);
                    intent.putExtra(MESSAGE_EVENT_OUTERID, outerId);
                    intent.putExtra(MESSAGE_USERID, userid);
                    intent.putExtra(MESSAGE_EVENT_OUTERNAME, outerName);
                    intent.putExtra(MESSAGE_EVENT_OUTERAVATAR, sessionInfoResponse.getPhoto());
                    context.sendBroadcast(intent);
                    intent = new Intent(MESSAGE_REFRESH);
                    intent.putExtra(MESSAGE_EVENT_OUTERID, outerId);
                    intent.putExtra(MESSAGE_EVENT_OUTERNAME, outerName);
                    intent.putExtra(MESSAGE_EVENT_OUTERTEL, sessionInfoResponse.getTel());
                    context.sendBroadcast(intent);
                } else {
                    LogUtil.d(TAG, "获取头像信息失败 error:" + sessionInfoResponse.getErrorCode() + " message:" + sessionInfoResponse.getMsg());
                }
            }

            public void handleOuterInfoFailure(int code, String msg, SessionInfoResponse sessionInfoResponse) {
                LogUtil.e(TAG, "获取头像信息出错" + msg);
            }
        });
    }

    /**
     * Copies the cached unread list into the session summaries and announces it. An empty or
     * missing list instead clears the remote unread marks for the owner.
     */
    private static void saveUnreadSessions() {
        ChatMessageDao db = new ChatMessageDao(context);
        String userid = clientId;
        if (userId > 0)
            userid = String.valueOf(userId);
        if (unreadResponse != null && unreadResponse.getUnreads() != null && unreadResponse.getUnreads().size() > 0) {
            // Unread times come without milliseconds, unlike message times; failures fall back to
            // the current time.
            SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date date;
            String dateStr;
            String key;
            for (Unread unr : unreadResponse.getUnreads()) {
                date = null;
                try {
                    date = sdfIn.parse(unr.getLastTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (date == null) {
                    date = new Date();
                }
                dateStr = sdfOut.format(date);
                // A positive custId names the session, otherwise cid; entries where both are empty
                // are skipped.
                if (unr.getCustId() != null && unr.getCustId() > 0) {
                    key = String.valueOf(unr.getCustId());
                } else {
                    key = unr.getCid();
                }
                if (!StringUtils.isEmpty(key)) {
                    String outerName = unr.getCustName();
                    if (StringUtils.isEmpty(outerName)) {
                        outerName = "用户" + key;
                    }
                    // Summary with sid 0, outer type 2, message type 1, a false flag and the
                    // server's unread count.
                    db.saveSummary(0L, userid, dateStr, unr.getLastMsg(), key, 2,
                            outerName, 1, true, unr.getPhoto(), false, unr.getCount());
                }
            }
            Intent intent = new Intent(MESSAGE_EVENT);
            intent.putExtra(MESSAGE_EVENTTYPE, MESSAGE_RECEIVED_UNREADS);
            context.sendBroadcast(intent);
            context.sendBroadcast(new Intent(MESSAGE_REFRESH));
        } else {
            db.clearUnreadRemote(userid);
        }
    }

    /**
     * Downloads a voice file next to the user's data and then hands the result to the handler. An
     * empty file URL reports a download failure at once.
     */
    public static void downloadVoice(final ChatMessage msg) {
        String fileUrl = msg.getFileUrl();
        if (fileUrl == null || "".equals(fileUrl)) {
            broadcastDownloadFailed(Long.valueOf(msg.getMsgId()), msg.getOuterId());
        } else {
            // The stored URL is relative and is appended to the API base address.
            String soundUrl = ApiConstants.apiUrl + fileUrl;
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssSSS");
            // The file is named "sound" plus a 15-digit timestamp, under a folder named after
            // userId. Two downloads started in the same millisecond would get the same path.
            final String path = FileHelper.getDataPath(context) + "/" + userId + "/sound"
                    + sdf.format(new Date())
                    + ".aac";
            LogUtil.d(TAG, "语音路径:" + soundUrl);
            RequestParams params = new RequestParams(soundUrl);
            params.setSaveFilePath(path);
            x.http().get(params, new Callback.CommonCallback<File>() {

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.d(TAG, "下载语音失败:" + ex.getMessage());
                    broadcastDownloadFailed(Long.valueOf(msg.getMsgId()), msg.getOuterId());
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(File result) {
                    LogUtil.d(TAG, "下载语音完成:");
                    // Posting to the handler with code 7 moves the store update and the CHANGE
                    // broadcast onto the handler's thread.
                    Message handlerMessage = new Message();
                    handlerMessage.what = 7;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", msg.getMsgId());
                    bundle.putString("path", path);
                    bundle.putString("outerid", msg.getOuterId());
                    handlerMessage.setData(bundle);
                    handler.sendMessage(handlerMessage);
                }

            });
        }
    }

    /**
     * 获取语音时长
     *
     * @param path 路径
     * @return -1 获取失败
     */
    public static int getAudioDuration(String path) {
        // Reads the file's length through MediaPlayer and returns whole seconds. 4,999 ms gives 4
        // because of integer division, and an IOException gives -1.
        int duration = -1;
        MediaPlayer mp = null;
        try {
            mp = new MediaPlayer();
            mp.reset();
            mp.setDataSource(path);
            mp.prepare();
            duration = mp.getDuration() / 1000;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (mp != null) {
                // The player is always released, even after a failure, so no native player is left
                // open.
                mp.release();
            }
        }
        return duration;
    }


    /**
     * Links the client id to the logged-in user on the server. It is skipped when userId is 0, the
     * client id is empty, or the same pair was bound last time.
     */
    private static void bindClient() {
        LogUtil.d(TAG, "开始绑定");
        SharedPreferences prefs = context.getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        String lastBindCid = prefs.getString("last_bind_cid", "");
        long lastBindUserId = prefs.getLong("last_bind_userid", -1);
        if (userId != 0 && clientId != null && !"".equals(clientId) && (!lastBindCid.equals(clientId) ||
                userId != lastBindUserId)) {
            SharedPreferences.Editor editor = prefs.edit();
            // The pair is recorded before the request, so a second call during the request sees it
            // and skips.
            editor.putString("last_bind_cid", clientId);
            editor.putLong("last_bind_userid", userId);
            editor.commit();
            BindRequest infoRequest = new BindRequest();
            infoRequest.setCustId(userId);
            infoRequest.setCid(clientId);
            infoRequest.setVersion(version);
            infoRequest.setIsUnbind(false);
            infoRequest.setCity(cityDomain);
            ApiCache.getMessageAction().bind(infoRequest).enqueue(new BaseCallBack<BaseNetResponse>() {
                @Override
                public void onSuccess(BaseNetResponse clientResponse) {
                    SharedPreferences prefs = context.getSharedPreferences("chat_message", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    if (clientResponse.getErrorCode() == 0) {
                        LogUtil.d(TAG, "绑定CID成功！");
                        editor.putString("last_bind_cid", clientId);
                        editor.putLong("last_bind_userid", userId);
                        editor.commit();
                    } else {
                        // Any rejection or network failure clears the record ("" and -1), so the
                        // next call binds again.
                        editor.putString("last_bind_cid", "");
                        editor.putLong("last_bind_userid", -1);
                        editor.commit();
                        LogUtil.d(TAG, "绑定CID失败！" + clientResponse.getMsg());
                    }
                }

                @Override
                public void onFail(int code, String msg, BaseNetResponse clientResponse) {
                    SharedPreferences prefs = context.getSharedPreferences("chat_message", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("last_bind_cid", "");
                    editor.putLong("last_bind_userid", -1);
                    editor.commit();
                    LogUtil.e(TAG, "绑定CID出错 ！" + msg);
                }
            });
        }
    }

    /**
     * Sends a heartbeat and queues itself again every HEARTBEAT_INTERVAL while a link object
     * exists. Once disconnect has cleared it, the loop ends and the flag lets onConnected start it
     * again.
     */
    private static Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            if (signalrManager != null) {
                signalrManager.sendHeartbeat();
                handler.postDelayed(heartbeatTask, MessageDispatcher.HEARTBEAT_INTERVAL);
            } else {
                heartbeatScheduled = false;
            }
        }
    };

    /**
     * The state is read without locking and can change right after the call returns.
     */
    public static ConnectionState getConnectionState() {
        return connectionState;
    }
}
