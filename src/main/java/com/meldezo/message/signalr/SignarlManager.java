/*
 * Keeps one SignalR hub connection, shared across instances through static fields, and reports its
 * life to an OnMessageEventListener. connect builds an encrypted user descriptor for the query
 * string, replaces any earlier connection, wires state callbacks and starts the connection on a
 * background thread. Incoming messages reach the listener by parsing the connection's own log
 * lines. The send and heartbeat methods each invoke a hub method on a new thread, wait up to 15
 * seconds and report the outcome, so they need connect to have run first. disconnect stops the
 * connection and clears the static state.
 */
package com.meldezo.message.signalr;

import android.util.Base64;

import com.google.gson.Gson;
import com.meldezo.api.common.ApiMethod;
import com.meldezo.utils.Encrypt3DES;
import com.meldezo.utils.LogUtil;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.AutomaticTransport;

import org.json.JSONArray;
import org.json.JSONException;

public class SignarlManager {
    /**
     * 自定义的接收消息事件接口
     *
     */
    public interface OnMessageEventListener {
        /**
         * These methods are called from threads started in this class or from SignalR callbacks,
         * not from the caller's thread.
         */
        void onConnected(String connectionId);
        void onRecived(String msg);
        void onDisConnected();
        void onReconnecting();
        /**
         * virtualMsgId is the caller's local id given to the send method; msgId and previousId
         * come from the server's SendResult.
         */
        void onMsgSendSuccess(long virtualMsgId, Object from, boolean success, boolean isOnline, long msgId, long previousId);
        void onMsgSendFailed(long virtualMsgId, Object from);
    }


    /**
     * 消息管理器构造函数
     * @param messageEventListener 自定义的接收消息事件接口，传入该参数，客户端能在事件触发后得到通知
     *
     */
    public SignarlManager(OnMessageEventListener messageEventListener)
    {
        // Only this constructor sets the listener; with the no-argument one it stays null.
        mMessageEventListener = messageEventListener;
    }
    public SignarlManager(){};

    //消息发送平台
    public static final String platform = "android_jjr";

    //秘钥
    public final static String key = "dYvdfNnvBf9abTWDohuhNH7Oaj6C1LMi";

    /**
     * Static, so every SignarlManager instance shares and replaces the same connection and hub
     * proxy.
     */
    private static HubConnection con;
    private static HubProxy chat;

    //服务器地址
    public final static String url = ApiMethod.API_URL;
    public final static String chatHubName = "ChatHub";

    //监听事件接口
    private OnMessageEventListener mMessageEventListener;
    private boolean isNormalClose = false;
    /**
     * Counts reconnecting events since the last successful start or reconnect, both of which reset
     * it to zero.
     */
    private int reConnectTimes = 0; // 处理连接异常的问题
    /**
     * Returns true once setup succeeds and the start thread is launched, before the connection is
     * up; the real outcome arrives later as onConnected or onDisConnected. A setup exception
     * reports onDisConnected and returns false.
     */
    public synchronized boolean connect(String city, String clientId, String version, long custId, int custType, String custName) {
        boolean bSuccess = false;
        try {
            // userId becomes a boxed Long when custId is positive, else the clientId string;
            // custId 0 with clientId "abc" gives "abc". It is later sent as the first argument of
            // connectionRenewal.
            if (custId > 0) {
                userId = custId;
            } else {
                userId = clientId;
            }

            String endOding = "UTF-8";

            MessageUser msgUser = new MessageUser();
            msgUser.setCity(city);
            msgUser.setClientId(clientId);
            msgUser.setVersion(version);
            msgUser.setCustId(custId);
            msgUser.setCustType(custType);
            msgUser.setCustName(custName);
            msgUser.setPlatform(platform);

            Gson gson = new Gson();

            // The descriptor is serialized to JSON, turned into UTF-8 bytes, then passed to
            // Encrypt3DES.des3EncodeECB with the Base64-decoded key constant.
            byte[] bytes = gson.toJson(msgUser).getBytes(endOding);

            // URL encoding is needed because Base64 output can contain '+', '/', '=' and, with
            // Base64.DEFAULT, line breaks, none of which can go unescaped into a query string.
            String info = URLEncoder.encode(Base64.encodeToString(Encrypt3DES.des3EncodeECB(Base64.decode(
                    key, Base64.DEFAULT), bytes), Base64.DEFAULT), endOding);

            // Loads the SignalR Android platform component before the connection is built.
            Platform.loadPlatformComponent(new AndroidPlatformComponent());

            // Stops and drops any earlier connection before building a new one; a failure to stop
            // is only logged.
            if(con != null) {
                try {
                    con.stop();
                }catch (Exception e) {
                    LogUtil.e("signalr", "连接时停止出错" + e.getMessage());
                    e.printStackTrace();
                }
                con = null;
            }
            // The query string carries the same value as the platform constant plus the
            // URL-encoded descriptor.
            con = new HubConnection(
                    url,
                    "platform=android_jjr" + "&info=" + info,
                    true, new Logger() {
                @Override
                public void log(String message, LogLevel level) {
                    // Incoming chat messages are delivered from here: a log line containing the
                    // onrecived marker has its remainder parsed as a JSON array, and the first
                    // element is passed to onRecived. A line that fails to parse is logged and
                    // dropped.
                    if (message != null) {
                        LogUtil.d("连接的LOG事件" , message);
                        int dataIndex = message.indexOf("Invoking event: onrecived with arguments");
                        if (message != null && dataIndex > -1) {
                            String result = null;
                            try {
                                JSONArray resultArray = new JSONArray(message.substring(dataIndex + "Invoking event: onrecived with arguments".length()));
                                result = (String) resultArray.get(0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if(result != null) {
                                LogUtil.d("recived", result);
                                if (mMessageEventListener != null) {
                                    mMessageEventListener.onRecived(result);
                                }
                            }
                        }
                    }
                }
            });

            // Sends in this class invoke methods on this proxy; it stays null until connect
            // reaches this line.
            chat = con.createHubProxy(chatHubName);

            con.connectionSlow(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("signalr","网络速度慢...");
                }
            });

            con.reconnecting(new Runnable() {
                @Override
                public void run() {
                    // Ten reconnecting events each notify onReconnecting; the eleventh finds the
                    // count at 10, resets it and stops the connection instead.
                    LogUtil.d("signalr", "重新连接中...");
                    //断线重连
                    if(reConnectTimes >= 10) {
                        reConnectTimes = 0;
                        con.stop();
                    } else {
                        reConnectTimes++;
                        if (mMessageEventListener != null) {
                            LogUtil.d("signalr", "通知连接重连中");
                            mMessageEventListener.onReconnecting();
                        }
                    }
                }
            });

            con.reconnected(new Runnable() {
                @Override
                public void run() {
                    // A reconnect clears the retry count and reports the connection id through
                    // onConnected, the same callback used for the first start.
                    LogUtil.d("signalr", "已重新连接，连接ID：" + con.getConnectionId());
                    reConnectTimes = 0;
                    mMessageEventListener.onConnected(con.getConnectionId());
                }
            });

            // isNormalClose is reset to false after the listener is told.
            con.closed(new Runnable() {
                @Override
                public void run() {
                    if (mMessageEventListener != null) {
                        LogUtil.d("signalr", "通知连接已关闭");
                        mMessageEventListener.onDisConnected();
                    }
                    isNormalClose = false;
                    LogUtil.d("signalr", "连接已关闭");
                }
            });

            // Captured so the start thread can tell whether a later connect has already replaced
            // con.
            final HubConnection startCon = con;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A thread whose connection was replaced before it ran does nothing.
                    if (startCon != null && startCon == con) {
                        // Ensures at most one of onConnected or onDisConnected is reported for
                        // this start, whichever of success, error or the timeout below comes
                        // first.
                        final AtomicBoolean startReported = new AtomicBoolean(false);
                        SignalRFuture<Void> future = startCon.start(new AutomaticTransport(
                                new Logger() {
                                    String dataSplit="Trigger onData:";
                                    @Override
                                    public void log(String message, LogLevel level) {
                                        // This transport logger only inspects "Trigger onData:"
                                        // frames: it decodes them into ResultWrapper and logs the
                                        // first two arguments of an OnError invocation. Other
                                        // frames are ignored here.
                                        if (message != null) {
                                            LogUtil.d("log事件", message);
                                            int dataIndex = message.indexOf(dataSplit);
                                            if (message != null && dataIndex > -1) {
                                                ResultWrapper resultWrapper=new Gson().fromJson(message.substring(dataIndex+dataSplit.length()),ResultWrapper.class);
                                                if(resultWrapper.M==null||resultWrapper.M.length==0)
                                                    return;
                                                ResultWrapper.InnerWrapper innerWrapper = resultWrapper.M[0];
                                                String method=innerWrapper.getM();
                                                String[] arguments=innerWrapper.getA();

                                                if(method.equals("OnError")){
                                                    LogUtil.d("error", arguments[0] + " " + arguments[1]);
                                                }
                                            }
                                        }
                                    }
                                }));
                        future.done(new Action<Void>() {

                            @Override
                            public void run(Void v) throws Exception {
                                // If the error or timeout path already reported, a late success is
                                // dropped and connectionId stays unchanged.
                                if (!startReported.compareAndSet(false, true)) {
                                    return;
                                }
                                connectionId = startCon.getConnectionId();
                                LogUtil.d("signalr", "链接完毕,连接ID：" + connectionId);
                                mMessageEventListener.onConnected(connectionId);
                                reConnectTimes = 0;
                            }
                        }).onError(new ErrorCallback() {
                            @Override
                            public void onError(Throwable e) {
                                LogUtil.d("signalr", "error：" + e);
                                if (startReported.compareAndSet(false, true)) {
                                    mMessageEventListener.onDisConnected();
                                }
                            }
                        });

                        try {
                            // Blocks this worker for up to 10 seconds; a timeout or start failure
                            // lands in the catch and reports onDisConnected unless something was
                            // already reported.
                            future.get(10000, TimeUnit.MILLISECONDS);
                        } catch (Exception e) {
                            LogUtil.d("signalr", "error1：" + e);
                            if (startReported.compareAndSet(false, true)) {
                                mMessageEventListener.onDisConnected();
                            }
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
            bSuccess = true;
        } catch (Exception e) {
            mMessageEventListener.onDisConnected();
            e.printStackTrace();
        }

        return bSuccess;
    }

    /**
     * Either a Long customer id or a String client id, set by connect and null before it.
     */
    private Object userId;
    //心跳包
    public boolean sendHeartbeat() {

        // Runs on its own thread and returns true at once; the outcome is only logged. Any error,
        // a timeout after 15 seconds or a null proxy stops the connection.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    chat.invoke("connectionRenewal", userId, connectionId).done(new Action<Void>() {

                        @Override
                        public void run(Void result) throws Exception {
                            LogUtil.d("sendHeartbeat","发送心跳包完毕:" + result);
                        }
                    }).onError(new ErrorCallback() {

                        @Override
                        public void onError(Throwable error) {
                            if(con != null) {
                                con.stop();
                            }
                            LogUtil.d("sendHeartbeat","发送心跳包错误，断开连接" + error.getMessage());
                        }
                    }).get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(con != null) {
                        con.stop();
                    }
                    LogUtil.e("sendHeartbeat", "发送心跳包错误，断开连接" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();

        return true;
    }

    /**
     * Set when a start completes and sent with each heartbeat.
     */
    private String connectionId;

    //发送文本
    public boolean SendText(final String msg, final Object to, final long msgId) {

        // Callers get true immediately; the result arrives later as onMsgSendSuccess or
        // onMsgSendFailed, carrying msgId back as the virtual id.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    chat.invoke(String.class, "SendText", to, msg).done(new Action<String>() {
                        @Override
                        public void run(String result) throws Exception {
                            LogUtil.d("sendText","结果:" + result);
                            SendResult sendResult = null;
                            // The hub returns a JSON string; a null reply, or one that parses to
                            // null, is treated as sent with the recipient online.
                            if(result != null) {
                                sendResult = new Gson().fromJson(result, SendResult.class);
                            }
                            if(sendResult == null) {
                                sendResult = new SendResult(true, true);
                            }

                            mMessageEventListener.onMsgSendSuccess(msgId, to, sendResult.isSuccess(), sendResult.isOnline(), sendResult.getMsgId(), sendResult.getPreviousId());
                            LogUtil.d("sendText","发送文本完毕" + result);
                        }
                    }).onError(new ErrorCallback() {

                        @Override
                        public void onError(Throwable e) {
                            mMessageEventListener.onMsgSendFailed(msgId, to);
                            LogUtil.d("sendText","发送文本错误" + e.getMessage());
                        }
                    }).get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // A timeout after 15 seconds or any exception from the invoke, including a
                    // null proxy, reports onMsgSendFailed.
                    mMessageEventListener.onMsgSendFailed(msgId, to);
                    LogUtil.e("Signarl","发送文本失败:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();

        return true;
    }

    /**
     * 发送坐标
     */
    public boolean sendPosition(final double lat, final double lng, final Object to, final long msgId) {
        // Same flow as SendText, invoking SendPosition with the recipient, latitude and longitude
        // and reporting through the same listener callbacks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    chat.invoke(String.class, "SendPosition", to, lat, lng).done(new Action<String>() {
                        @Override
                        public void run(String result) throws Exception {
                            SendResult sendResult = null;
                            if(result != null) {
                                sendResult = new Gson().fromJson(result, SendResult.class);
                            }
                            if(sendResult == null) {
                                sendResult = new SendResult(true, true);
                            }
                            mMessageEventListener.onMsgSendSuccess(msgId, to, sendResult.isSuccess(), sendResult.isOnline(), sendResult.getMsgId(), sendResult.getPreviousId());
                            LogUtil.d("sendPosition","发送位置完毕" + result);
                        }
                    }).onError(new ErrorCallback() {

                        @Override
                        public void onError(Throwable e) {
                            mMessageEventListener.onMsgSendFailed(msgId, to);
                            LogUtil.d("sendPosition","发送位置错误" + e.getMessage());
                        }
                    }).get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    mMessageEventListener.onMsgSendFailed(msgId, to);
                    LogUtil.e("Signarl","发送位置失败:" + e.getMessage());
                }
            }
        }).start();

        return true;
    }

    //发送表情
    public boolean SendFace(final String face, final Object to) {

        // Makes no listener callback for any outcome: success, error and timeout are only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    chat.invoke("SendFace", to, face).done(new Action<Void>() {
                        @Override
                        public void run(Void arg0) throws Exception {
                            LogUtil.d("SendFace","发送表情完毕");
                        }
                    }).onError(new ErrorCallback() {

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.d("SendFace","发送表情错误");
                        }
                    }).get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return true;
    }

    public boolean isConnected() {
        // True only with a proxy and a connection whose state is Connected; false after disconnect
        // clears both.
        return con != null && chat != null && con.getState() == ConnectionState.Connected;
    }

    /**
     * A Connected connection is stopped and any other state is disconnected; either way the static
     * connection and proxy are cleared and isNormalClose is set, even if stopping threw.
     */
    public synchronized void disconnect() {
        if (con != null) {
            try {
                if(con.getState() == ConnectionState.Connected) {
                    LogUtil.d("signalr", "停止消息分发");
                    con.stop();
                } else {
                    LogUtil.d("signalr", "停止消息分发-断开连接");
                    con.disconnect();
                }
            } catch (Exception e) {
                LogUtil.e("signalr","停止出错" + e.getMessage());
                e.printStackTrace();
            }
        }
        isNormalClose = true;
        con = null;
        chat = null;
    }
}
