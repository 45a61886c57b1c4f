/*
 * Chat screen between the signed-in broker and one outer party: it shows, sends and receives text,
 * emoji, voice, image, location, house and self-introduction messages. onCreate reads the
 * conversation from the intent extras, creates per-broker storage folders, builds the views,
 * registers two broadcast receivers and asks MessageDispatcher for history; the rows themselves
 * arrive later through the MESSAGE_EVENT receiver, which reloads pages from ChatMessageDao. Each
 * send method builds a ChatMessage, hands it to messageDispatcher, appends it to `messages` and
 * scrolls down; later SUCCESS, FAILED or CHANGE broadcasts update that row by message id.
 * `messages` is the list ChatMsgAdapter shows, so every change to it is followed by
 * notifyDataSetChanged, and replacing it means building a new adapter. Voice notes are recorded
 * through a touch listener and MediaRecorder; photos, house picks and locations come back through
 * onActivityResult.
 */
package com.meldezo.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.house.deal.list.DealListActivity;
import com.meldezo.message.ChatMessage;
import com.meldezo.message.ChatMessage.MsgType;
import com.meldezo.message.MessageDispatcher;
import com.meldezo.message.MessageDispatcher.ConnectionState;
import com.meldezo.message.adapter.ChatMsgAdapter;
import com.meldezo.message.adapter.RecommendHouseListAdapter;
import com.meldezo.message.model.BuyRent;
import com.meldezo.message.model.House;
import com.meldezo.message.model.Location;
import com.meldezo.service.FtService;
import com.meldezo.ui.adapter.ExpressionAdapter;
import com.meldezo.ui.customer.addcustomer.AddCustomerActivity;
import com.meldezo.ui.customer.detail.CustomerDetailActivity;
import com.meldezo.utils.FileHelper;
import com.meldezo.utils.ImageUtil;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.PhoneUtils;
import com.meldezo.utils.SmileUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.UriParser;
import com.meldezo.utils.permissiongen.BluePermissionBuilder;
import com.meldezo.utils.permissiongen.BluePermissionCore;
import com.meldezo.widget.TitleView;
import com.meldezo.widget.dialog.SelectPicDialog;
import com.meldezo.widget.imageshow.ImagePagerActivity;
import com.meldezo.widget.view.DialogManager;
import com.meldezo.widget.view.ExpandGridView;
import com.meldezo.widget.view.PullToRefreshBase;
import com.meldezo.widget.view.PullToRefreshBase.Mode;
import com.meldezo.widget.view.PullToRefreshListView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.CustomerIconEvent;
import unnamed.ChatPrefs;
import unnamed.ApiConstants;
import unnamed.ChatMessageDao;
import unnamed.ExternalLaunchFlag;
import unnamed.MessageUtil;
import unnamed.FacePagerAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 聊天窗口
 */
public class ChatActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaRecorder.OnInfoListener, View.OnClickListener {

    /**
     * Set in onCreate from FileHelper's data path plus the broker id, so each broker gets its own
     * folder. sendVoice copies finished recordings here, and this path plus the file name is what
     * a sent voice message keeps as its file path.
     */
    public static String soundDirPath;//存放录音的路径
    /**
     * prepareRecorder writes each new recording here first; the file is deleted after it is sent,
     * cancelled or rejected. It names the same "/temp/" folder as tempImageDirPath.
     */
    public static String tempAudioDirPath;//临时存放录音的路径

    /**
     * sendImage writes the compressed copy of every outgoing picture here, under photoName, and
     * that path is stored in the image message.
     */
    private static String imageDirPath;//存放图片的路径
    /**
     * Camera capture target: takePhoto asks the camera app to write tempImageDirPath + photoName,
     * and onActivityResult deletes that file after sending.
     */
    private static String tempImageDirPath;//临时存放图片的路径

    /**
     * 客户id
     **/
    private int customerid;
    /**
     * 我的id
     **/
    private String broker;
    /**
     * 我的头像
     **/
    private String myHead;
    /**
     * 客户名称
     **/
    private String outerTitle;
    /**
     * 客户头像
     **/
    private String outerAvatar;

    /**
     * Pull from the start triggers loadMoreMessages; the mode is switched between DISABLED and
     * PULL_FROM_START depending on whether older messages may exist.
     */
    private PullToRefreshListView mListView;
    /**
     * Non-null only between prepareRecorder and stopRecording; updateVoiceLevel stops rescheduling
     * itself once this is back to null.
     */
    private MediaRecorder recorder;//录音
    /**
     * One player for the whole screen, created in onCreate and released in onDestroy; playVoice
     * resets it before each new file.
     */
    private MediaPlayer player;//播放器
    /**
     * Non-null only while the recording dialog is on screen; dismissRecordDialog closes it and
     * clears the field.
     */
    private DialogManager dm;//录音提示框

    private TitleView titleView;
    private View iv_title_left;

    //拍照、定位、个人介绍、房源图标
    private ImageView btnTakePicture;
    private ImageView btnTakeLocation;
    private ImageView btn_my_info;
    private ImageView btn_my_house;

    private TextView tv_recon;
    //录音按钮
    private Button btn_rcd;

    //相机与相册按钮
    private Button btn_pop_camera;
    private Button btn_pop_photo;

    /**
     * Taken from MessageDispatcher.getInstance in loadIntentExtras and again in onResume; all send
     * and resend calls go through it.
     */
    private MessageDispatcher messageDispatcher;
    private ChatMsgAdapter adapter;
    /**
     * The same list object is handed to ChatMsgAdapter, and row clicks and resend callbacks index
     * into it. onNewIntent and reloadMessages replace it with a new list, which is why both then
     * create a new adapter.
     */
    private List<ChatMessage> messages = new ArrayList<ChatMessage>();

    private Context appcontext;

    //表情相关
    private ImageView iv_emoticons_normal; // 表情图标
    private ImageView iv_emoticons_checked;//表情
    private List<String> reslist;
    private LinearLayout ll_face_container;//表情
    private LinearLayout ll_btn_container;
    private View more;//更多列表

    /**
     * Updated from the "hasmore" extra of RECEIVED_UNREAD_DETAIL broadcasts; when local pages run
     * out, true means ask the server for older messages, false means stop pulling.
     */
    private boolean isHasmore = true;

    /**
     * Filled from the sendHouseContent extra; sendPendingHouse sends it once when the screen is
     * created.
     */
    private String houseSource = "";//房源信息
    private List<View> dots = new ArrayList<View>();//页码小圆点
    /**
     * Page currently highlighted among the emoji dots; onPageSelected uses it to reset the old
     * dot.
     */
    private int currentIndex = 0;//当前页码
    /**
     * Message code that makes the handler close the recording dialog after a delay.
     */
    private static final int MESSAGE_RECORDING = 274;//延时关闭录音提示框
    /**
     * Action listened for by refreshReceiver to change the title while the chat is open.
     */
    private final String ACTION_REFRESH = "com.milevik.message.Action.MESSAGE_REFRESH";
    private EditText et_sendmessage;//发送消息文本框
    private long lastVoiceTime;
    /**
     * True from a successful startRecording until stopRecording; the touch, cancel and
     * max-duration paths act only while it is set.
     */
    private boolean recording = false;
    /**
     * 15-digit timestamp plus ".amr", created in prepareRecorder; the same name is used in the
     * temp folder and in soundDirPath.
     */
    private String recordFileName;
    /**
     * Y position where the press started; a finger moved 50 px or more away from it means the
     * recording is to be cancelled.
     */
    private float startY;//touchStartY
    /**
     * Play icon of the row whose voice note is playing; stopVoice and onCompletion put the still
     * icon back on it.
     */
    private ImageView chatPlayAnimationImage;//语音播放图片
    /**
     * 按住说话
     */
    private View btn_press_to_speak;
    //切换
    private RelativeLayout edittext_layout;//输入布局
    private ImageView button_more; // 加号图标
    private View voice_mode_button;//语音输入切换
    private View set_mode_keyboard;//文字输入切换
    private View send_button;//发送按钮

    //更多布局
    private LinearLayout ll_pop;
    /**
     * Built in initViews; its camera and photo buttons are routed through onClick.
     */
    private PopupWindow popupWindow = null;

    /**
     * A fresh timestamp name is made on every choice in the picture dialog, so the camera's temp
     * file and the compressed copy share one name.
     */
    private String photoName;//拍照图片名称

    private String outerId;  //外网端id

    /**
     * Local message built from the buy/rent extras. It is never sent through messageDispatcher;
     * initdata and reloadMessages append it after the loaded rows, and loadMoreMessages leaves it
     * out of the page offset.
     */
    private ChatMessage houseMessage = null;//求购求租房源信息

    /**
     * Passed on to SendHouseActivity so the house picker can use the same buy/rent criteria.
     */
    private BuyRent buyRent = null;

    private int outerType;

    /**
     * Replaced by every permission request; onRequestPermissionsResult forwards results only to
     * the latest one.
     */
    private BluePermissionCore permissionCore;

    /**
     * Set once the service connection reports in; the picture paths use it only when non-null to
     * show a notification.
     */
    private FtService ftService;

    /**
     * Set as soon as bindService is called, so unbindFtService unbinds even if the connection
     * never reported back.
     */
    private boolean ftServiceBound = false;

    //自动发送编号文本的计数与前缀
    private int autoSendCount = 0;
    private String autoSendPrefix = "";

    /**
     * Order matters here: extras are read before the folders are made because the paths contain
     * the broker id, views exist before bind and initdata use them, and the message receiver is
     * registered before initdata asks for history so any answering broadcast has a receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindFtService();
        appcontext = this.getApplicationContext();
        View container = getLayoutInflater().inflate(R.layout.activity_chat, null);
        setContentView(container);

        MeldezoApplication.ensureInitialized();

        EventBus.getDefault().register(this);

        loadIntentExtras(getIntent());

        //初始化声音路径
        ChatActivity.soundDirPath = FileHelper.getDataPath(this) + "/" + broker + "/sound/";//存放录音的路径
        ChatActivity.tempAudioDirPath = FileHelper.getDataPath(this) + "/temp/";//临时存放录音的路径

        File audiofile = new File(ChatActivity.soundDirPath);
        if (!audiofile.exists()) {
            audiofile.mkdirs();
        }

        File tempAudioFile = new File(ChatActivity.tempAudioDirPath);
        if (!tempAudioFile.exists()) {
            tempAudioFile.mkdirs();
        }


        //初始化图片路径
        ChatActivity.imageDirPath = FileHelper.getDataPath(this) + "/" + broker + "/image/";//存放图片的路径
        ChatActivity.tempImageDirPath = FileHelper.getDataPath(this) + "/temp/";//临时存放图片的路径

        File imagefile = new File(ChatActivity.imageDirPath);
        if (!imagefile.exists()) {
            imagefile.mkdirs();
        }
        File tempImagefile = new File(ChatActivity.tempImageDirPath);
        if (!tempImagefile.exists()) {
            tempImagefile.mkdirs();
        }
        // The completion listener only resets the play animation; playback state is otherwise
        // checked with isPlaying.
        player = new MediaPlayer();
        player.setOnCompletionListener(this);

        initViews();

        //注册广播
        IntentFilter filter = new IntentFilter("com.milevik.message.Action.MESSAGE_EVENT");
        // Carries send results, incoming messages, history pages and connection changes for all
        // conversations; the receiver filters by broker and outer id.
        registerLocalReceiver(receiver, filter);

        bind();
        initdata();

        // Runs after initdata because sendHouse uses adapter and mListView, which initdata and
        // initViews create.
        sendPendingHouse();

        //注册界面更新广播
        registerLocalReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));

    }

    /**
     * On API 33 and above the flag version is used; RECEIVER_NOT_EXPORTED accepts broadcasts only
     * from this app. Older versions use the plain call.
     */
    private void registerLocalReceiver(BroadcastReceiver target, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(target, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(target, filter);
        }
    }

    /**
     * Delivered on the main thread by EventBus when the customer behind this chat changes. It
     * updates customerid, the title and the right-button label, writes a summary row, then asks
     * the dispatcher for the outer info again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCustomerIcon(CustomerIconEvent event) {
        customerid = event.getCustomerId();
        if (customerid > 0) {
            showTitle(event.getName());
        }
        updateRightButton(customerid);
        // The outer title only changes when the event name differs; a null outerTitle always takes
        // the event name.
        if (outerTitle == null || !outerTitle.equals(event.getName())) {
            outerTitle = event.getName();
        }
        showTitle(outerTitle);
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String now = formater.format(new Date());
        // Writes an empty text summary carrying the new title and avatar for this conversation,
        // then asks for the outer info again.
        ChatMessage dto = new ChatMessage(null, "", outerId, outerType, outerTitle, MsgType.Text, now, "", "", false, true, outerAvatar);
        ChatMessageDao db = new ChatMessageDao(getActivity());
        db.saveSummary(dto.getSId(), broker, dto.getDateTime(), dto.getMsgContent(), dto.getOuterId(), dto.getOuterType(), dto.getOuterName(), dto.getMsgType().value(), dto.isComMsg(), dto.getAvatar(), false, 0);
        MessageDispatcher.fetchOuterInfo(outerId);
    }

    /**
     * BluePermissionCore then calls onAllAllow or onCancel of whichever request made it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCore != null) {
            permissionCore.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Only a different outerid switches the conversation: extras are reloaded, the title is reset,
     * a new empty list is made and initdata rebuilds the adapter and requests history. The same or
     * a missing outerid leaves the screen unchanged, including any new sendHouseContent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String newOuterId = intent.getStringExtra("outerid");
        if (newOuterId != null && !newOuterId.equals(outerId)) {
            loadIntentExtras(intent);
            initOuterTitle();
            messages = new ArrayList<ChatMessage>();
            initdata();
        }
        super.onNewIntent(intent);
    }


    /**
     * 发送自定义消息 我的介绍
     */
    private void sendSelf() {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String now = formater.format(new Date());
        ChatMessage dto = new ChatMessage(null, "发送我的介绍", outerId, outerType, outerTitle, MsgType.Description, now, "", "", false, true, outerAvatar);

        this.messageDispatcher.sendMessage(dto);
        messages.add(dto);
        adapter.notifyDataSetChanged();
        // Selecting the last row keeps the newest message in view after each append.
        mListView.getRefreshableView().setSelection(mListView.getRefreshableView().getCount() - 1);
    }


    /**
     * Marks this conversation read, fetches outer info, shows a list that holds at most
     * houseMessage, and requests history. Pull-to-refresh stays off until reloadMessages turns it
     * on.
     */
    private void initdata() {
        markRead();

        // For outerId "85" the input bar is hidden and no outer info is fetched.
        if ("85".equals(outerId)) {
            hideBottomBar();
        } else {
            MessageDispatcher.fetchOuterInfo(outerId);
        }


        // The list is empty at this point in both callers, so houseMessage is the only row until
        // history arrives.
        if (houseMessage != null) {
            messages.add(houseMessage);
        }

        adapter = new ChatMsgAdapter(this, messages, myHead, outerAvatar, itemClickListener, msgClickCallback);
        mListView.setAdapter(adapter);
        mListView.setMode(Mode.DISABLED);

        // The rows are filled in later, when the receiver handles a RECEIVED_UNREAD_DETAIL event
        // for this conversation and calls reloadMessages.
        requestHistory();

    }

    /**
     * With no title from the intent the screen shows the text_user string followed by the id, such
     * as text_user + "42" for outer id 42.
     */
    private void initOuterTitle() {

        if (StringUtils.isEmpty(outerTitle)) {
            outerTitle = getString(R.string.text_user) + outerId;
        }
        showTitle(outerTitle);
    }

    /**
     * 显示标题，电话号码隐去部分数字
     */
    private void showTitle(String outertitle) {
        if (PhoneUtils.isPhoneNumber(outertitle)) {
            outertitle = PhoneUtils.hideNumber(outertitle);
        }
        titleView.setTitleName(outertitle);
    }

    /**
     * Reads the conversation from the intent. Missing or empty userid or outerid shows a toast and
     * finishes, skipping the dispatcher setup, the buy/rent message and customerid. outertype
     * defaults to 1.
     */
    private void loadIntentExtras(Intent intent) {
        broker = intent.getStringExtra("userid");
        outerId = intent.getStringExtra("outerid");
        outerType = intent.getIntExtra("outertype", 1);
        outerTitle = intent.getStringExtra("utitle");
        outerAvatar = intent.getStringExtra("outeravatar");
        houseSource = intent.getStringExtra("sendHouseContent");

        myHead = ChatPrefs.getAvatar();

        if (broker == null || outerId == null || "".equals(broker) || "".equals(outerId)) {
            MessageUtil.showToast(this, R.string.toast_send_msg_no_customer);
            finish();
            return;
        }

        // Records this outer id as the open conversation in the dispatcher; onDestroy sets it back
        // to null.
        messageDispatcher = MessageDispatcher.getInstance(getApplicationContext());
        messageDispatcher.setCurrentOuterId(outerId);

        int publishType = intent.getIntExtra("publishType", -1);
        int roomCount = intent.getIntExtra("roomCount", -1);
        double lowArea = intent.getDoubleExtra("lowArea", -1);
        double highArea = intent.getDoubleExtra("highArea", -1);
        double lowPrice = intent.getDoubleExtra("lowPrice", -1);
        double highPrice = intent.getDoubleExtra("highPrice", -1);
        String regCode = intent.getStringExtra("regionCode");
        String regionName = intent.getStringExtra("regionName");
        long boardId = intent.getLongExtra("boardId", 0);
        String boardName = intent.getStringExtra("boardName");

        // publishType defaults to -1, so any value of 0 or more means the caller passed buy/rent
        // criteria; otherwise earlier criteria are cleared.
        if (publishType > -1) {
            createBuyRentMessage(publishType, roomCount, lowArea, highArea, lowPrice, highPrice, regCode, regionName, boardId, boardName);
        } else {
            buyRent = null;
            houseMessage = null;
        }

        // Only an all-digit outer id becomes the customer id, e.g. "1234" gives 1234; the regex
        // checks digits only, so the value must also fit in an int for parseInt. A non-numeric id
        // leaves customerid unchanged.
        if (outerId != null && outerId.matches("\\d{1,}")) {
            customerid = Integer.parseInt(outerId);
        }
    }

    /**
     * Empty or null content sends nothing.
     */
    private void sendPendingHouse() {
        if (!StringUtils.isEmpty(houseSource)) {
            sendHouse(houseSource);
        }
    }

    /**
     * A zero start id with no id list asks for the latest history.
     */
    private void requestHistory() {
        MessageDispatcher.fetchMessages(outerId, outerTitle, outerAvatar, null, 0, false);
    }

    /**
     * Asks for fine location first; once granted, the stored JSON is parsed into Location, the
     * same shape sendLocation writes, and its coordinates open ShowLocationActivity. Cancelling
     * does nothing.
     */
    private void openLocation(final String json) {
        permissionCore = BluePermissionBuilder.getFunctionPermission(this, new BluePermissionBuilder.OnAllowOrCancellCallback() {
            @Override
            public void onAllAllow() {
                Intent intent = new Intent(ChatActivity.this, ShowLocationActivity.class);
                Location location = new Gson().fromJson(json, Location.class);
                intent.putExtra("locationLng", location.getLng());
                intent.putExtra("locationLat", location.getLat());
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
        permissionCore.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
    }

    /**
     * Builds the buy/rent summary text. With type 0, region "A", board "B", 3 rooms, areas 80.0
     * and 120.0 and low price 300.0, the text is the type-0 label, then "AB 3室、80.0-120.0平米、300.0"
     * and the "万" unit; other types get the other label and "元/月". The high price is not shown.
     */
    private void createBuyRentMessage(int publishType, int roomCount, double lowArea, double highArea, double lowPrice, double highPrice, String regionCode, String regionName, long boardid, String boardName) {
        buyRent = new BuyRent(publishType, roomCount, lowArea, highArea, lowPrice, highPrice, regionCode, regionName, boardid, boardName);
        String result = buyRent.getType() == 0 ? "求购" : "求租";
        String content = result + " " + buyRent.getRegionName() + boardName + " " + buyRent.getRoomCount() + "室、"
                + buyRent.getLowArea() + "-" + buyRent.getHighArea() + "平米、" + buyRent.getLowPrice() +
                (buyRent.getType() == 0 ? "万" : "元/月");

        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String now = formater.format(new Date());
        // Kept only in memory as houseMessage; nothing here sends it.
        houseMessage = new ChatMessage(null, content, outerId, outerType, outerTitle, MsgType.Text, now, "", "", true, true, outerAvatar);

    }

    /**
     * Marks the incoming messages of this broker/outer pair done in the database and recomputes
     * the conversation summary; it runs on open and after every history page.
     */
    private void markRead() {
        ChatMessageDao db = new ChatMessageDao(this);

        db.markInboundDone(broker, outerId, true);
        db.refreshSummary(broker, outerId);
    }


    /**
     * Opens the pager with a one-image array at index 0; the URL is a local file path or the API
     * base plus the server file URL.
     */
    private void showImagePager(String url) {
        String[] images = new String[1];

        images[0] = url;

        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", images);
        intent.putExtra("image_index", 0);
        startActivity(intent);
    }

    /**
     * Leaving the screen mid-recording discards the recording and its temp file instead of sending
     * it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cancelRecording();
        MessageUtil.cancelToast();
    }

    /**
     * The banner is refreshed from the dispatcher's current state on every resume, in addition to
     * the live updates from the receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();

        messageDispatcher = MessageDispatcher.getInstance(getApplicationContext());
        updateConnectionState(MessageDispatcher.getConnectionState());
    }

    /**
     * unregisterReceiver throws when a receiver is not registered, so both calls sit in one try.
     * Playback is stopped before the player is released, and the current outer id is cleared so
     * the dispatcher no longer treats this chat as open.
     */
    @Override
    protected void onDestroy() {
        unbindFtService();
        try {
            unregisterReceiver(receiver);
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        stopVoice();
        player.release();
        MessageDispatcher.getInstance(getApplicationContext()).setCurrentOuterId((String) null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化录音
     *
     * @return
     */
    private boolean prepareRecorder() {
        try {
            if (player != null && player.isPlaying()) {//若正在播放录音
                player.stop();//停止播放
            }

            recorder = new MediaRecorder();

            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmssSSS");
            recordFileName = formatter.format(new Date()) + ".amr";
            File tempfile = new File(ChatActivity.tempAudioDirPath + recordFileName);
            tempfile.createNewFile();
            recorder.setOutputFile(tempfile.getAbsolutePath());
            // 60 000 ms cap; reaching it calls onInfo, which sends the recording as 60 seconds
            // long.
            recorder.setMaxDuration(60 * 1000);
            recorder.setOnInfoListener(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 开始录音
     *
     * @return
     */
    private boolean startRecording() {
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
            updateVoiceLevel();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 结束录音
     */
    private void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        recording = false;
    }

    /**
     * 播放录音文件
     *
     * @param fileName
     */
    private void playVoice(String fileName, View view) {
        if (player.isPlaying()) {
            stopVoice();
        } else if (fileName != null && !"".equals(fileName) && !"none".equals(fileName)) {
            player.reset();
            try {
                player.setDataSource(fileName);
                player.prepare();
                player.start();
                // 播放动画效果
                chatPlayAnimationImage = (ImageView) view.findViewById(R.id.iv_play_a);
                // 发送方的图标
                chatPlayAnimationImage.setImageDrawable(getResources().getDrawable(R.drawable.chatfrom_anim));

                AnimationDrawable frameAnimation = (AnimationDrawable) chatPlayAnimationImage.getDrawable();
                if (!frameAnimation.isRunning()) {
                    frameAnimation.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止播放录音
     */
    private void stopVoice() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }

        if (chatPlayAnimationImage != null) {
            chatPlayAnimationImage.setImageDrawable(getResources().getDrawable(R.mipmap.play_a_3));
        }
    }

    /**
     * 取消录音
     */
    private void cancelRecording() {
        if (recording) {
            stopRecording();
            dismissRecordDialog();

            FileHelper.deleteFile(ChatActivity.tempAudioDirPath + recordFileName);
        }

        btn_rcd.setBackgroundResource(R.drawable.button_recorder_normal);
        btn_rcd.setText(getResources().getString(R.string.str_recorder_normal));
    }

    /**
     * 关闭录音提示窗口
     */
    private void dismissRecordDialog() {
        if (dm != null) {
            dm.dimissDialog();
            dm = null;
        }
    }

    /**
     * 显示照片选取窗口
     */
    private void showSelectPicDialog() {
        SelectPicDialog.createDialog(this, itemsOnClick);
    }

    //照片选择菜单窗口点击事件
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmssSSS");
            photoName = formatter.format(new Date()) + ".jpg";
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    pickPhoto();
                    break;
                case R.id.btn_take_photo:
                    takePhoto();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Needs the camera permission and mounted external storage. ExternalLaunchFlag is set before
     * the camera app opens and cleared in onActivityResult; the result comes back as request 1
     * with the photo at tempImageDirPath + photoName.
     */
    private void takePhoto() {
        permissionCore = BluePermissionBuilder.getFunctionPermission(this, new BluePermissionBuilder.OnAllowOrCancellCallback() {
            @Override
            public void onAllAllow() {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    if (ftService != null) {
                        ftService.showNotification(ChatActivity.this, getResources().getString(com.chad.library.R.string.app_name), "正在拍摄相片");
                    }
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    ExternalLaunchFlag.enabled = true;
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(ChatActivity.tempImageDirPath + photoName)));
                    // Value 1 asks the capture app for high quality.
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent, 1);
                } else {
                    MessageUtil.showToast(ChatActivity.this, R.string.toast_no_sd);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        permissionCore.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
    }

    /**
     * KitKat and later use request code 2, older versions 3; onActivityResult treats both the
     * same. Only image/jpeg content is offered.
     */
    public void pickPhoto() {
        if (ftService != null) {
            ftService.showNotification(this, getResources().getString(com.chad.library.R.string.app_name), "正在选取图片");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/jpeg");
        ExternalLaunchFlag.enabled = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            startActivityForResult(intent, 2);
        } else {
            startActivityForResult(intent, 3);
        }
    }

    /**
     * 照相、选图、房源、定位回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ExternalLaunchFlag.enabled = false;
        if (ftService != null) {
            ftService.stopNotification();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                case 2:
                    if (data != null) {
                        Uri uri = data.getData();
                        // UriParser turns the content URI into a file path for sendImage; a null
                        // path sends nothing.
                        String path = UriParser.getPath(this, uri);
                        sendImage(path);
                        FileHelper.deleteFile(tempImageDirPath + photoName);
                    }
                    break;
                case 1://相机
                    // The camera wrote the full photo to the temp folder; sendImage stores a
                    // compressed copy in imageDirPath, so the temp file can be deleted afterwards.
                    sendImage(ChatActivity.tempImageDirPath + photoName);
                    FileHelper.deleteFile(tempImageDirPath + photoName);
                    break;
                case 4:
                    if (data != null) {
                        String housecontent = data.getStringExtra("content");
                        if (housecontent != null && !"".equals(housecontent)) {
                            sendHouse(housecontent);
                        }

                    }

                    break;
                case 5:
                    if (data != null) {
                        // Missing coordinates default to 0.0.
                        double locationLng = data.getDoubleExtra("locationLng", 0.0);
                        double locationLat = data.getDoubleExtra("locationLat", 0.0);
                        Location location = new Location("", "", locationLng, locationLat);
                        sendLocation(location);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The Location is stored as Gson JSON in the message content; openLocation parses the same
     * JSON when the row is tapped.
     */
    private void sendLocation(Location location) {
        String json = new Gson().toJson(location);
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String now = formater.format(new Date());
        ChatMessage dto = new ChatMessage(null, json, outerId, outerType, outerTitle, MsgType.Location, now, "", "", false, true, outerAvatar);
        this.messageDispatcher.sendMessage(dto);
        messages.add(dto);
        adapter.notifyDataSetChanged();
        mListView.getRefreshableView().setSelection(mListView.getRefreshableView().getCount() - 1);
    }

    private void sendHouse(String housecontent) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String now = formater.format(new Date());
        ChatMessage dto = new ChatMessage(null, housecontent, outerId, outerType, outerTitle, MsgType.House, now, "", "", false, true, outerAvatar);
        this.messageDispatcher.sendMessage(dto);
        messages.add(dto);
        adapter.notifyDataSetChanged();
        mListView.getRefreshableView().setSelection(mListView.getRefreshableView().getCount() - 1);
    }


    /**
     * 根据图片路径发送图片
     *
     * @param path
     */
    private void sendImage(String path) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String now = formater.format(new Date());
        Bitmap bitmap;
        if (path != null) {
            bitmap = ImageUtil.getBitmapFromFile(path, 1024, 768);
        } else {
            bitmap = null;
        }
        if (bitmap != null) {
            boolean result = ImageUtil.compressBmpToFile(bitmap, ChatActivity.imageDirPath + photoName, 1024L);
            if (result) {
                try {
                    int[] dimension = ImageUtil.getImageDimension(imageDirPath + photoName);
                    JSONObject json = new JSONObject();
                    json.put("width", dimension[0]);
                    json.put("height", dimension[1]);

                    ChatMessage dto = new ChatMessage(null, json.toString(), outerId, outerType, outerTitle, MsgType.Image, now, ChatActivity.imageDirPath + photoName, "", false, true, outerAvatar);

                    this.messageDispatcher.sendMessage(dto);
                    messages.add(dto);
                    adapter.notifyDataSetChanged();
                    mListView.getRefreshableView().setSelection(mListView.getRefreshableView().getCount() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The bitmap is recycled whether or not sending worked, freeing its pixel memory at
            // once.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
        }
    }


    private void sendText(String text) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String now = formater.format(new Date());
        ChatMessage dto = new ChatMessage(null, text, outerId, outerType, outerTitle, MsgType.Text, now, "", "", false, true, outerAvatar);

        this.messageDispatcher.sendMessage(dto);
        messages.add(dto);
        adapter.notifyDataSetChanged();
        mListView.getRefreshableView().setSelection(mListView.getRefreshableView().getCount() - 1);
    }

    /**
     * 刷新录音音量显示
     */
    private void updateVoiceLevel() {
        int level = 1;
        if (recorder != null) {
            int maxAmplitude = recorder.getMaxAmplitude();
            double db = 0;// 分贝
            double ratio = 0;
            ratio = (double) maxAmplitude / 200;
            if (ratio > 1)
                db = 20 * Math.log10(ratio);
            level = (int) (db / 10);
            if (level > 7) {
                level = 7;
            }
            if (level < 1) {
                level = 1;
            }
            lastVoiceTime = System.currentTimeMillis();
            if (dm != null) {
                dm.updateVoiceLevel(level);
            }
            handler.postDelayed(voiceRunnable, 100);
        }
    }

    /**
     * Re-enters updateVoiceLevel; posted on the handler so the loop runs on the main thread.
     */
    private Runnable voiceRunnable = new Runnable() {
        @Override
        public void run() {
            updateVoiceLevel();
        }
    };


    /**
     * Copies the temp recording into soundDirPath and sends a Voice message whose content is the
     * length in seconds, e.g. "60". If the copy fails nothing is sent; the callers delete the temp
     * file in both cases.
     */
    private void sendVoice(int recordTime) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String now = formater.format(new Date());
        //复制
        boolean flag = FileHelper.copyFile(ChatActivity.tempAudioDirPath + recordFileName, ChatActivity.soundDirPath + recordFileName);
        if (flag) {
            try {
                ChatMessage dto = new ChatMessage(null, recordTime + "", outerId, outerType, outerTitle, MsgType.Voice, now, ChatActivity.soundDirPath + recordFileName, "", false, true, outerAvatar);

                this.messageDispatcher.sendMessage(dto);
                messages.add(dto);
                adapter.notifyDataSetChanged();
                mListView.getRefreshableView().setSelection(mListView.getRefreshableView().getCount() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Playback ended by itself; restore the still play icon.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (chatPlayAnimationImage != null) {
            chatPlayAnimationImage.setImageDrawable(getResources().getDrawable(R.mipmap.play_a_3));
        }
    }

    /**
     * Only the max-duration event is handled: the recording is stopped, sent as 60 seconds, and
     * the dialog, temp file and button label are reset.
     */
    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                if (recording) {
                    stopRecording();
                    System.out.println("结束录音");
                    sendVoice(60);
                    dismissRecordDialog();

                    FileHelper.deleteFile(ChatActivity.tempAudioDirPath + recordFileName);
                    btn_rcd.setBackgroundResource(R.drawable.button_recorder_normal);
                    btn_rcd.setText(getResources().getString(R.string.str_recorder_normal));
                    //达到最长时长，自动发送录音
                }
                break;
        }
    }

    /**
     * Builds the picture popup, finds the views, shows the title, and creates the emoji pager with
     * its page dots; the click wiring is done later in bind.
     */
    protected void initViews() {

        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_send_popupwindows, null);
        ll_pop = (LinearLayout) view.findViewById(R.id.ll_pop);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        btn_pop_camera = (Button) view.findViewById(R.id.item_pop_camera);
        btn_pop_photo = (Button) view.findViewById(R.id.item_pop_Photo);


        iv_title_left = findViewById(R.id.iv_title_left);
        titleView = (TitleView) findViewById(R.id.tv_title);
        et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
        mListView = (PullToRefreshListView) findViewById(R.id.wd_chat_list);

        set_mode_keyboard = findViewById(R.id.btn_set_mode_keyboard);
        edittext_layout = (RelativeLayout) findViewById(R.id.edittext_layout);
        voice_mode_button = findViewById(R.id.btn_set_mode_voice);
        send_button = findViewById(R.id.btn_send);
        btn_press_to_speak = findViewById(R.id.btn_press_to_speak);
        //表情
        ViewPager vPager = (ViewPager) findViewById(R.id.vPager);
        ll_face_container = (LinearLayout) findViewById(R.id.ll_face_container);
        ll_btn_container = (LinearLayout) findViewById(R.id.ll_btn_container);
        iv_emoticons_normal = (ImageView) findViewById(R.id.iv_emoticons_normal);
        iv_emoticons_checked = (ImageView) findViewById(R.id.iv_emoticons_checked);
        button_more = (ImageView) findViewById(R.id.btn_more);
        more = findViewById(R.id.more);
        et_sendmessage.setBackgroundResource(R.drawable.input_bar_bg_normal);


        //选取图片
        btnTakePicture = (ImageView) findViewById(R.id.btn_take_picture);
        //发送定位
        btnTakeLocation = (ImageView) findViewById(R.id.btn_take_location);
        //发送个人介绍
        btn_my_info = (ImageView) findViewById(R.id.btn_my_info);
        //发送房源信息
        btn_my_house = (ImageView) findViewById(R.id.btn_my_house);
        //录音按钮
        btn_rcd = (Button) findViewById(R.id.recorder_button);
        showTitle(outerTitle);
        //断开重连提示
        tv_recon = (TextView) findViewById(R.id.tv_recon);
        // 初始化表情列表
        reslist = buildEmojiNames(141);


        // 初始化表情viewpager
        List<View> views = new ArrayList<View>();
        LinearLayout ll_indicator = (LinearLayout) findViewById(R.id.ll_face_dots);

        // 8 pages of 20 cover 160 slots, enough for 141 names; page index 7 starts at 140 and
        // holds a single emoji plus the delete key.
        for (int i = 0; i < 8; i++) {
            views.add(viewPagerItem(i));
            View dot = new View(this);
            int dotSize = getResources().getDimensionPixelSize(R.dimen.dot_size);
            int dotMargin = getResources().getDimensionPixelSize(R.dimen.dot_margin);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.dot_normal);
            ll_indicator.addView(dot);
            dots.add(dot);
        }
        // The first page starts selected, matching currentIndex = 0.
        dots.get(0).setBackgroundResource(R.drawable.dot_focused);

        vPager.setAdapter(new FacePagerAdapter(views));
        vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The new dot is lit before the old one is cleared, and currentIndex is then moved
                // so the next change clears the right dot.
                dots.get(position).setBackgroundResource(R.drawable.dot_focused);
                dots.get(currentIndex).setBackgroundResource(R.drawable.dot_normal);
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        edittext_layout.requestFocus();

        et_sendmessage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et_sendmessage.clearFocus();
                more.setVisibility(View.GONE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.INVISIBLE);
                ll_face_container.setVisibility(View.GONE);
                ll_btn_container.setVisibility(View.GONE);
            }
        });
        //输入内容变化时切换发送按钮与加号按钮
        et_sendmessage.addTextChangedListener(new TextWatcher() {

            // A non-empty field shows the send button instead of the plus button; clearing it
            // swaps them back.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!TextUtils.isEmpty(s)) {
                    button_more.setVisibility(View.GONE);
                    send_button.setVisibility(View.VISIBLE);
                } else {
                    button_more.setVisibility(View.VISIBLE);
                    send_button.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Routes title bar clicks to this activity's onClick, where iv_title_right opens customer
        // detail or add-customer.
        titleView.setOnClickListener(null, null, this);

        updateRightButton(customerid);
    }


    /**
     * Handles taps on recommended-house list rows inside messages. The type defaults to 2 when
     * reading it throws NullPointerException; 2 and 1 open the house detail with that type, any
     * other type is ignored.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {// 点击推荐房源
            House houseDto = (House) ((RecommendHouseListAdapter) parent.getAdapter()).getItem(position);

            int type = 2;
            try {
                type = houseDto.getType();
            } catch (NullPointerException e) {
                // 类型为空时按默认类型处理
            }

            if (type == 2) {
                HouseDetailInfoActivity.Companion.start(ChatActivity.this.getActivity(), (int) houseDto.getHouId(), houseDto.getHouseCommend(), 2);
            } else if (type == 1) {
                HouseDetailInfoActivity.Companion.start(ChatActivity.this.getActivity(), (int) houseDto.getHouId(), houseDto.getHouseCommend(), 1);
            }
        }
    };

    /**
     * Retry tapped on a row. An incoming voice note whose path is "none" gets an empty path and a
     * new download. An outgoing message not done is resent with a new timestamp; on success it is
     * marked done and moved to the end of the list.
     */
    private ChatMsgAdapter.MessageActionListener msgClickCallback = new ChatMsgAdapter.MessageActionListener() {


        @Override
        public void onResendRequested(int position) {
            ChatMessage chatMessage = messages.get(position);
            if (chatMessage.isComMsg()) {//接收消息，重新下载语音
                if (chatMessage.getMsgType() == MsgType.Voice && chatMessage.getFilePath() != null && "none".equals(chatMessage.getFilePath())) {
                    chatMessage.setFilePath("");
                    adapter.notifyDataSetChanged();
                    MessageDispatcher.downloadVoice(chatMessage);
                }
            } else if (!chatMessage.isDone()) {//发送失败的消息，重新发送
                SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                String now = formater.format(new Date());

                if (messageDispatcher.resendMessage(chatMessage, now)) {
                    chatMessage.setDateTime(now);
                    chatMessage.setDone(true);
                    messages.remove(chatMessage);
                    messages.add(chatMessage);
                    adapter.notifyDataSetChanged();
                }
            }
        }


    };


    /**
     * Loads the next older page of 20 from the database, offset by the number of rows shown
     * without houseMessage; with 21 rows including it, the offset is 20. With no local rows it
     * asks the server when isHasmore is true, else ends the refresh after 500 ms and disables
     * pulling.
     */
    private void loadMoreMessages() {

        ChatMessageDao messageDao = new ChatMessageDao(this);
        int size = messages.size();
        if (houseMessage != null && messages.size() > 1) {
            size--;
        }
        List<ChatMessage> list = messageDao.queryMessagesPage(broker, outerId, 20, size);
        if (list != null && list.size() > 0) {//本地数据库里还有更早的消息
            prependMessages(list);
        } else if (isHasmore) {
            long preSendId = 0;

            // The start point for the server is the first row with a server id that is incoming or
            // outgoing and done, i.e. the oldest confirmed message on screen.
            for (int i = 0; i < messages.size(); i++) {
                ChatMessage chatMessage = messages.get(i);
                if (chatMessage.getSId() > 0 && (chatMessage.isComMsg() || (!chatMessage.isComMsg() && chatMessage.isDone()))) {
                    preSendId = chatMessage.getSId();
                    break;
                }

            }

            MessageDispatcher.fetchMessages(outerId, outerTitle, outerAvatar, null, preSendId, false);
        } else {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListView.onRefreshComplete();
                    mListView.setMode(Mode.DISABLED);
                }
            }, 500);
        }
    }


    /**
     * Checks that the database page links onto the rows on screen before prepending it. Each
     * message's server id must equal the previous id (LSId) of the next newer one; rows without
     * both ids are skipped. Any gap sends a server request instead.
     */
    private void prependMessages(final List<ChatMessage> list) {
        long preRecvId = 0;
        long preSendId = 0;

        for (int i = 0; i < messages.size(); i++) {
            ChatMessage chatMessage = messages.get(i);
            if (chatMessage.getSId() > 0 && (chatMessage.isComMsg() || (!chatMessage.isComMsg() && chatMessage.isDone()))) {
                preSendId = chatMessage.getSId();
                preRecvId = chatMessage.getLSId();
                break;
            }

        }

        // 检查本地记录是否与已显示的消息首尾相连，不连续则向服务器请求
        boolean sequence = true;
        List<Long> pendingMsgIds = new ArrayList<Long>();
        // Walks from newest to oldest. Example: the oldest shown message has LSId 48; a page whose
        // newest row has sId 48 and LSId 45 links, the next must be 45, and a row with sId 47
        // there breaks the chain.
        for (int i = list.size() - 1; i >= 0; i--) {
            ChatMessage chatMessage = list.get(i);
            if (chatMessage.getSId() > 0 && chatMessage.getLSId() > 0 && sequence) {
                if (preRecvId > 0 && chatMessage.getSId() > 0 && chatMessage.getSId() != preRecvId) {
                    sequence = false;
                } else {
                    preRecvId = chatMessage.getLSId();
                    preSendId = chatMessage.getSId();
                }
            }
        }

        if (!sequence) {
            MessageDispatcher.fetchMessages(outerId, outerTitle, outerAvatar, pendingMsgIds, preSendId, false);
        } else {
            // After 500 ms the page is put in front and the selection moves to list.size(), the
            // row that was on top before, so the view stays put. A page shorter than 20 means the
            // database is exhausted and pulling stops.
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListView.onRefreshComplete();
                    messages.addAll(0, list);

                    adapter.notifyDataSetChanged();
                    if (list.size() < 20) {
                        mListView.setMode(Mode.DISABLED);
                    } else {
                        mListView.setMode(Mode.PULL_FROM_START);
                    }
                    mListView.getRefreshableView().setSelection(list.size());

                }
            }, 500);

            downloadVoices(list);
        }
    }


    /**
     * Re-reads the newest rows from the database and rebuilds the adapter. The count is msgCount
     * when it is 20 and a selection is asked for, else startIndex + msgCount: with 15 rows shown,
     * (15, 20, false) reads 35 and (15, 3, true) reads 18.
     */
    private void reloadMessages(final int startIndex, final int msgCount,
                                final boolean needSelect) {

        int newMsgCount = msgCount;

        if (msgCount == 20 && needSelect) {
            newMsgCount = msgCount;
        } else {
            newMsgCount = startIndex + msgCount;
        }
        ChatMessageDao messageDao = new ChatMessageDao(this);

        messages = messageDao.queryMessagesPage(broker, outerId, newMsgCount, 0);
        // houseMessage goes back at the end after each reload, so the count of rows shown can be
        // one more than was read.
        if (houseMessage != null) {
            messages.add(houseMessage);
        }
        downloadVoices(messages);
        adapter = new ChatMsgAdapter(this, messages, myHead, outerAvatar, itemClickListener, msgClickCallback);

        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.onRefreshComplete();
                if (isHasmore) {
                    mListView.setMode(Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(Mode.DISABLED);
                }

                mListView.setAdapter(adapter);
                // Scrolls to the bottom on a first load, when fewer rows came back than asked for,
                // or when selection was asked for; otherwise it selects row msgCount.
                if (startIndex == 0 || msgCount > messages.size() || needSelect) {// 滚动到底部
                    mListView.getRefreshableView().setSelection(mListView.getRefreshableView().getCount() - 1);
                } else {// 停留到第一条新消息处
                    if (msgCount > 0) {
                        mListView.getRefreshableView().setSelection(msgCount);
                    }
                }
            }
        }, 500);
    }

    /**
     * Starts downloads only for voice messages with a null or empty path; "none" marks a failed
     * download that waits for a retry tap.
     */
    private void downloadVoices(List<ChatMessage> messages) {
        for (ChatMessage item : messages) {
            if (item.getMsgType() == MsgType.Voice && (item.getFilePath() == null || "".equals(item.getFilePath()))) {
                LogUtil.d("ChatActivity", "开始下载语音：" + item.getFileUrl());
                MessageDispatcher.downloadVoice(item);
            }
        }
    }

    /**
     * Connects click handlers, the record button's touch listener, row taps and pull-to-refresh;
     * it runs after initViews because it uses the views found there.
     */
    protected void bind() {
        et_sendmessage.setOnClickListener(this);
        iv_emoticons_normal.setOnClickListener(this);
        iv_emoticons_checked.setOnClickListener(this);
        btnTakePicture.setOnClickListener(this);
        btnTakeLocation.setOnClickListener(this);
        btn_my_info.setOnClickListener(this);
        btn_my_house.setOnClickListener(this);
        send_button.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);
        btn_pop_camera.setOnClickListener(this);
        btn_pop_photo.setOnClickListener(this);
        tv_recon.setOnClickListener(this);
        btn_rcd.setOnTouchListener(touchListener);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // The row id, not the position, is the index into messages.
                ChatMessage dto = messages.get((int) id);
                System.out.println("消息类型:" + dto.getMsgType());
                switch (dto.getMsgType()) {
                    case Voice:
                        playVoice(dto.getFilePath(), view);
                        break;
                    case Image:
                        if (dto.getFilePath() != null && !"".equals(dto.getFilePath())) {
                            showImagePager(dto.getFilePath());
                        } else if (dto.getFileUrl() != null && !"".equals(dto.getFileUrl())) {
                            showImagePager(ApiConstants.apiUrl + dto.getFileUrl());
                        }
                        break;
                    case Sell:
                    case Rent:
                        // Sell opens GrabHouseActivity with type 0, Rent with 1.
                        int type = dto.getMsgType() == MsgType.Sell ? 0 : 1;
                        Intent intent = new Intent(ChatActivity.this, GrabHouseActivity.class);
                        intent.putExtra("type", type);
                        ChatActivity.this.startActivity(intent);
                        break;
                    case ReqBuy:
                    case ReqRent:

                        // ReqRent opens GrabCustomerActivity with type 1, ReqBuy with 0.
                        int customerType = dto.getMsgType() == MsgType.ReqRent ? 1 : 0;
                        Intent grabCustomerIntent = new Intent(ChatActivity.this, GrabCustomerActivity.class);
                        grabCustomerIntent.putExtra("type", customerType);
                        ChatActivity.this.startActivity(grabCustomerIntent);

                        break;
                    case Location:
                        String json = dto.getMsgContent();

                        openLocation(json);
                        break;
                    case LossTask:
                        Intent intentTask = new Intent(ChatActivity.this, DealListActivity.class);
                        ChatActivity.this.startActivity(intentTask);
                        break;
                    default:

                        break;
                }
            }
        });
        // Only pulling from the start is used; it loads older messages.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreMessages();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    /**
     * 表情页界面
     *
     * @param pagePosition
     * @return
     */
    private View viewPagerItem(int pagePosition) {
        View layout = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) layout.findViewById(R.id.gridview);
        List<String> list = new ArrayList<String>();
        int startPos = pagePosition * 20;
        int endPos = startPos + 20 > reslist.size() ? reslist.size() : startPos + 20;
        list.addAll(reslist.subList(startPos, endPos));
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = expressionAdapter.getItem(position);

                LogUtil.d("表情", "表情名称:" + filename);
                try {
                    // Taps do nothing while the keyboard-mode button is visible, i.e. while voice
                    // input is shown.
                    if (set_mode_keyboard.getVisibility() != View.VISIBLE) {
                        if (filename != "delete_expression") { // 不是删除键，显示表情
                            // The tapped name is read as a public static String field of
                            // SmileUtils, giving the text code that getSmiledText turns into an
                            // image span.
                            Class clz = Class.forName("com.meldezo.utils.SmileUtils");
                            Field field = clz.getField(filename);
                            String content = (String) field.get(null);
                            LogUtil.d("表情", "表情内容:" + content);
                            et_sendmessage.append(SmileUtils.getSmiledText(ChatActivity.this, content, et_sendmessage.getLineHeight()));
                        } else { // 删除文字或者表情
                            if (!TextUtils.isEmpty(et_sendmessage.getText())) {
                                // Deletes before the cursor: when the text from the last "[" up to
                                // the cursor is a SmileUtils key, the whole code goes; otherwise
                                // one character. With the cursor at 7 and the last "[" at 3,
                                // characters 3 to 7 are checked.
                                int selectionStart = et_sendmessage.getSelectionStart();// 获取光标的位置
                                if (selectionStart > 0) {
                                    String body = et_sendmessage.getText().toString().substring(0, selectionStart);
                                    int lastIndexOf = body.lastIndexOf("[");// 获取最后一个表情的位置
                                    if (lastIndexOf != -1) {
                                        CharSequence cs = body.substring(lastIndexOf, selectionStart).toString();
                                        if (SmileUtils.containsKey(cs.toString()))
                                            et_sendmessage.getEditableText().delete(lastIndexOf, selectionStart);
                                        else
                                            et_sendmessage.getEditableText().delete(selectionStart - 1, selectionStart);
                                    } else {
                                        et_sendmessage.getEditableText().delete(selectionStart - 1, selectionStart);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return layout;
    }

    /**
     * Returns "ee_1" to "ee_length" in order; a length of 0 or less returns an empty list.
     */
    public List<String> buildEmojiNames(int length) {
        List<String> list = new ArrayList<String>();
        for (int i = 1; i <= length; i++) {
            list.add("ee_" + i);
        }

        return list;
    }


    /**
     * Dispatches the click handlers wired in bind and initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_my_house:
                // The house picker gets the conversation ids and any buy/rent criteria; its pick
                // comes back as request 4.
                Intent sendHouseIntent = new Intent(this, SendHouseActivity.class);
                sendHouseIntent.putExtra("outerid", outerId);
                sendHouseIntent.putExtra("userid", broker);
                sendHouseIntent.putExtra("outername", outerTitle);
                sendHouseIntent.putExtra("outertype", outerType);
                if (buyRent != null) {
                    sendHouseIntent.putExtra("buyrent", buyRent);
                }
                startActivityForResult(sendHouseIntent, 4);
                break;
            case R.id.btn_my_info:
                sendSelf();

                break;
            case R.id.btn_send:
                // Text that is blank after trimming is not sent, but the field is still cleared.
                // The case then falls into the next one to close the emoji and more panels.
                String s = et_sendmessage.getText().toString();
                if (!s.trim().isEmpty()) {
                    sendText(s);
                }
                et_sendmessage.setText("");
                setResult(RESULT_OK);
                // 继续执行输入框的收起面板逻辑
            case R.id.et_sendmessage:

                et_sendmessage.setBackgroundResource(R.drawable.input_bar_bg_active);
                more.setVisibility(View.GONE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.INVISIBLE);
                ll_face_container.setVisibility(View.GONE);
                ll_btn_container.setVisibility(View.GONE);
                break;
            case R.id.btn_take_location:
                permissionCore = BluePermissionBuilder.getFunctionPermission(this, new BluePermissionBuilder.OnAllowOrCancellCallback() {
                    @Override
                    public void onAllAllow() {
                        Intent intent = new Intent(ChatActivity.this, SendMyLocationActivity.class);
                        ChatActivity.this.startActivityForResult(intent, 5);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                permissionCore.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);

                break;

            case R.id.btn_take_picture:
                showSelectPicDialog();
                break;
            // Gallery pick with request code 1, the same code as the camera, so the result goes
            // down the camera branch.
            case R.id.item_pop_Photo:
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1);
                popupWindow.dismiss();
                ll_pop.clearAnimation();
                break;
            case R.id.item_pop_camera:
                openCamera();
                popupWindow.dismiss();
                ll_pop.clearAnimation();
                break;

            case R.id.iv_emoticons_checked:
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.INVISIBLE);
                ll_btn_container.setVisibility(View.VISIBLE);
                ll_face_container.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                break;


            case R.id.iv_emoticons_normal:
                more.setVisibility(View.VISIBLE);
                iv_emoticons_normal.setVisibility(View.INVISIBLE);
                iv_emoticons_checked.setVisibility(View.VISIBLE);
                ll_btn_container.setVisibility(View.GONE);
                ll_face_container.setVisibility(View.VISIBLE);
                hideKeyboard();

                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                openCustomerDetail();
                break;
            case R.id.tv_recon:

                // Only acts while the banner shows the disconnect text: it drops the connection,
                // reconnects and switches to the reconnecting text; a CONNECTED broadcast hides
                // the banner later.
                if (tv_recon.getText().equals(getResources().getString(R.string.chat_disconnect))) {
                    MessageDispatcher.disconnect();
                    MessageDispatcher.reconnect(getApplicationContext());
                    tv_recon.setText(getResources().getString(R.string.chat_reconnect));
                }

                break;
            default:
                break;
        }
    }

    /**
     * 照相获取图片
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1);
    }

    /**
     * 点击加号按钮（显示发送图片或者拍照发送）
     *
     * @param view
     */
    public void more(View view) {
        if (more.getVisibility() == View.GONE) {

            hideKeyboard();
            more.setVisibility(View.VISIBLE);
            ll_btn_container.setVisibility(View.VISIBLE);
            ll_face_container.setVisibility(View.GONE);
        } else {
            if (ll_face_container.getVisibility() == View.VISIBLE) {
                ll_face_container.setVisibility(View.GONE);
                ll_btn_container.setVisibility(View.VISIBLE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.INVISIBLE);
            } else {
                more.setVisibility(View.GONE);

            }

        }

    }

    /**
     * Uses the input field's window token, so it works whichever view has focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) appcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_sendmessage.getWindowToken(), 0);
    }

    /**
     * Back to text input; the send or plus button is chosen by whether the field already holds
     * text.
     */
    public void setModeKeyboard(View v) {
        edittext_layout.setVisibility(View.VISIBLE);
        more.setVisibility(View.GONE);
        v.setVisibility(View.GONE);
        voice_mode_button.setVisibility(View.VISIBLE);
        et_sendmessage.requestFocus();
        btn_press_to_speak.setVisibility(View.GONE);
        if (TextUtils.isEmpty(et_sendmessage.getText())) {
            button_more.setVisibility(View.VISIBLE);
            send_button.setVisibility(View.GONE);
        } else {
            button_more.setVisibility(View.GONE);
            send_button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reconnecting and Disconnected each show the banner with their text; any other state hides
     * it.
     */
    private void updateConnectionState(ConnectionState state) {
        if (state == ConnectionState.Reconnecting) {
            tv_recon.setText(getResources().getString(R.string.chat_reconnect));
            tv_recon.setVisibility(View.VISIBLE);
        } else if (state == ConnectionState.Disconnected) {
            tv_recon.setText(getResources().getString(R.string.chat_disconnect));
            tv_recon.setVisibility(View.VISIBLE);
        } else {
            tv_recon.setVisibility(View.GONE);
        }
    }


    /**
     * The keyboard is hidden at once, but the layout only switches to press-to-talk after the
     * record-audio permission is granted; cancelling keeps text mode.
     */
    public void setModeVoice(final View v) {
        // 隐藏软键盘
        hideKeyboard();
        permissionCore = BluePermissionBuilder.getFunctionPermission(this, new BluePermissionBuilder.OnAllowOrCancellCallback() {
            @Override
            public void onAllAllow() {
                edittext_layout.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                set_mode_keyboard.setVisibility(View.VISIBLE);
                send_button.setVisibility(View.GONE);
                button_more.setVisibility(View.VISIBLE);
                btn_press_to_speak.setVisibility(View.VISIBLE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.INVISIBLE);
                ll_btn_container.setVisibility(View.VISIBLE);
                ll_face_container.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {

            }
        });
        permissionCore.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);

    }

    public void close(View view) {
        hideKeyboard();
        finish();
    }

    // 语音
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    stopVoice();
                    if (prepareRecorder()) {
                        if (startRecording()) {
                            startY = event.getY();
                            System.out.println("开始录音");
                            dm = new DialogManager(ChatActivity.this);
                            dm.showRecordingDialog();
                            btn_rcd.setBackgroundResource(R.drawable.button_recorder);
                            btn_rcd.setText(ChatActivity.this.getResources().getString(R.string.str_recorder_recorder));
                        } else {
                            stopRecording();
                            MessageUtil.showToast(ChatActivity.this, R.string.text_audiorecorder_start_failed);
                        }
                    } else {
                        MessageUtil.showToast(ChatActivity.this, R.string.text_audiorecorder_start_failed);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (recording) {
                        if (Math.abs(event.getY() - startY) >= 50 && dm != null) {
                            dm.wantToCancel();
                            btn_rcd.setText(ChatActivity.this.getResources().getString(R.string.str_recorder_want_cancel));
                        } else {
                            if (dm != null) {
                                dm.recording();
                            }

                            btn_rcd.setText(ChatActivity.this.getResources().getString(R.string.str_recorder_recorder));
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (recording) {
                        stopRecording();
                        System.out.println("结束录音");
                        float y = Math.abs(event.getY() - startY);
                        lastVoiceTime = System.currentTimeMillis();
                        if (y < 50) {
                            int voiceTime = MessageDispatcher.getAudioDuration(ChatActivity.tempAudioDirPath + recordFileName);

                            if (voiceTime >= 1) {
                                sendVoice(voiceTime);
                                dismissRecordDialog();
                            } else if (voiceTime >= 0) {
                                if (dm != null) {
                                    dm.tooShort();
                                }

                                handler.sendEmptyMessageDelayed(MESSAGE_RECORDING, 1000);
                                System.out.println("语音太短");
                            } else {
                                if (dm != null) {
                                    dm.recordFailed();
                                }
                                handler.sendEmptyMessageDelayed(MESSAGE_RECORDING, 1000);
                                System.out.println("录音错误");
                            }


                        } else {

                            dismissRecordDialog();
                            System.out.println("取消上传");
                        }
                        // Deleted after every release while recording; sendVoice has already
                        // copied it by then.
                        FileHelper.deleteFile(ChatActivity.tempAudioDirPath + recordFileName);
                    }
                    btn_rcd.setBackgroundResource(R.drawable.button_recorder_normal);
                    btn_rcd.setText(ChatActivity.this.getResources().getString(R.string.str_recorder_normal));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    cancelRecording();
                    break;
                default:
                    System.out.println("录音键状态：" + action);
                    break;
            }
            return false;
        }
    };

    /**
     * Back closes the button panel first, then the emoji panel, and only then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (ll_btn_container.getVisibility() == View.VISIBLE) {

            ll_btn_container.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
        } else if (ll_face_container.getVisibility() == View.VISIBLE) {
            ll_face_container.setVisibility(View.GONE);
            iv_emoticons_normal.setVisibility(View.VISIBLE);
            iv_emoticons_checked.setVisibility(View.INVISIBLE);
            more.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Runs on the main thread; messages arriving after the activity started finishing are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_RECORDING:
                    dismissRecordDialog();
                    break;
            }
        }
    };

    // 依次发送编号文本，最多10次，每次间隔500毫秒
    private Runnable autoSendRunnable = new Runnable() {
        @Override
        public void run() {
            autoSendCount++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendText(autoSendPrefix + autoSendCount);
                }
            });
            if (autoSendCount < 10) {
                handler.postDelayed(ChatActivity.this.autoSendRunnable, 500L);
            }
        }
    };

    /**
     * Picks the customer-detail label for a known customer (id above 0) and the add-customer label
     * otherwise; the right button itself stays hidden.
     */
    private void updateRightButton(int customerId) {
        if (customerId > 0) {
            titleView.setRightText(getString(R.string.iconf_customer_detail));
        } else {
            titleView.setRightText(getString(R.string.iconf_add_customer));
        }
        titleView.setRightVisibility(View.GONE);
    }


    /**
     * Known customers open their detail screen; otherwise the add-customer screen opens.
     */
    public void openCustomerDetail() {
        if (customerid > 0) {
            CustomerDetailActivity.start(this, customerid);
        } else {
            AddCustomerActivity.launch(this);
        }
    }

    private void hideBottomBar() {
        findViewById(R.id.ll_bottom1).setVisibility(View.GONE);
    }


    /**
     * Binding with BIND_AUTO_CREATE starts the service if needed; ftService is filled in
     * asynchronously by serviceConnection.
     */
    private void bindFtService() {
        if (ftService == null) {
            Intent intent = new Intent(this, FtService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            ftServiceBound = true;
        }
    }

    /**
     * Unbinding is wrapped in a try because unbindService throws for a connection that is not
     * bound.
     */
    private void unbindFtService() {
        if (ftServiceBound) {
            try {
                unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ftServiceBound = false;
            ftService = null;
        }
    }

    /**
     * The cast to FtService.LocalBinder assumes the service runs in this process and returns its
     * local binder.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ftService = ((FtService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Handles all message broadcasts. Events without a message id, or for another broker or outer
     * id, go to the first branch: there only RECEIVED_UNREAD_DETAIL needs a matching pair, while
     * the connection events act whatever conversation they name. The rest update rows by message
     * id.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {//我的消息及发送消息回调接口
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取消息
            String event = intent.getStringExtra("event");
            String dataBroker = intent.getStringExtra("userid");
            String dataOuter = intent.getStringExtra("outerid");
            long msgId = intent.getLongExtra("msgid", -1);
            int msgcount = intent.getIntExtra("msgcount", 0);

            if (event == null || dataBroker == null || dataOuter == null ||
                    !StringUtils.compare(broker, dataBroker) || !StringUtils.compare(outerId, dataOuter) ||
                    msgId <= -1) {
                if (event != null && "RECEIVED_UNREAD_DETAIL".equals(event) && dataBroker != null && dataOuter != null &&
                        StringUtils.compare(broker, dataBroker) && StringUtils.compare(outerId, dataOuter)) {
                    // onlyreturnsaved false reloads 20 more than shown; true reloads only msgcount
                    // more and selects, and does nothing when msgcount is 0.
                    boolean onlyreturnsaved = intent.getBooleanExtra("onlyreturnsaved", false);
                    isHasmore = intent.getBooleanExtra("hasmore", true);
                    if (!onlyreturnsaved) {
                        reloadMessages(messages.size(), 20, false);
                    } else if (msgcount > 0) {
                        reloadMessages(messages.size(), msgcount, true);
                    }
                    markRead();
                } else if (event != null && "DISCONNECT".equals(event)) {
                    Log.w("ChatActivity", "收到连接断开广播");
                    tv_recon.setText(getResources().getString(R.string.chat_disconnect));
                    tv_recon.setVisibility(View.VISIBLE);
                } else if (event != null && "RECONNECT".equals(event)) {
                    tv_recon.setText(getResources().getString(R.string.chat_reconnect));
                    tv_recon.setVisibility(View.VISIBLE);
                } else if (event != null && "CONNECTED".equals(event)) {
                    tv_recon.setVisibility(View.GONE);
                    // After reconnecting, history is fetched again with the last flag set to true.
                    MessageDispatcher.fetchMessages(outerId, outerTitle, outerAvatar, null, 0, true);
                } else if (event != null && "RECEIVED_UNREADS".equals(event)) {
                    // 未读列表在此不做处理
                }
                return;
            }

            // A new incoming message is loaded from the database by id, appended, marked done and
            // taken off the conversation's unread count.
            if ("RECEIVED".equals(event)) {
                ChatMessageDao dao = new ChatMessageDao(ChatActivity.this);
                ChatMessage dto = dao.findMessage(msgId);
                if (dto != null) {
                    messages.add(dto);
                    adapter.notifyDataSetChanged();
                    mListView.getRefreshableView().setSelection(mListView.getRefreshableView().getCount() - 1);
                    dao.updateDone(msgId, true);
                    dao.decrementUnread(broker, outerId, 0, true);
                }
            } else if ("DOWNLOAD_FAILED".equals(event)) {
                // "none" marks the voice download as failed; the retry callback checks for it.
                for (ChatMessage cm : messages) {
                    if (cm.getMsgId() != null && cm.getMsgId().equals(String.valueOf(msgId))) {
                        cm.setFilePath("none");
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else if ("SUCCESS".equals(event)) {
                for (ChatMessage cm : messages) {
                    if (cm.getMsgId() != null && cm.getMsgId().equals(String.valueOf(msgId))) {
                        cm.setDone(true);

                        // The placeholder text of a self-introduction is replaced with the content
                        // saved in the database.
                        if (cm.getMsgType() == MsgType.Description) {
                            ChatMessageDao messageDao = new ChatMessageDao(ChatActivity.this);
                            ChatMessage dto = messageDao.findMessage(msgId);
                            if (dto != null) {
                                cm.setMsgContent(dto.getMsgContent());
                            }
                        }

                        adapter.notifyDataSetChanged();
                        mListView.getRefreshableView().setSelection(mListView.getRefreshableView().getCount() - 1);
                        break;
                    }
                }
            } else if ("FAILED".equals(event)) {
                for (ChatMessage cm : messages) {
                    if (cm.getMsgId() != null && cm.getMsgId().equals(String.valueOf(msgId))) {
                        cm.setDone(false);
                        adapter.notifyDataSetChanged();
                        mListView.getRefreshableView().setSelection(mListView.getRefreshableView().getCount() - 1);
                        break;
                    }
                }
            } else if ("CHANGE".equals(event)) {
                // Copies content, file URL and file path from the stored row into the shown one.
                for (ChatMessage cm : messages) {
                    if (cm.getMsgId() != null && cm.getMsgId().equals(String.valueOf(msgId))) {
                        ChatMessageDao db = new ChatMessageDao(ChatActivity.this);
                        ChatMessage dto = db.findMessage(msgId);
                        cm.setMsgContent(dto.getMsgContent());
                        cm.setFileUrl(dto.getFileUrl());
                        cm.setFilePath(dto.getFilePath());
                        adapter.notifyDataSetChanged();
                        mListView.getRefreshableView().setSelection(mListView.getRefreshableView().getCount() - 1);
                        break;
                    }
                }
            }
        }
    };


    /**
     * Updates the title for this outer id: an email-shaped name is replaced by the tel extra,
     * anything else is shown, masked if it is a phone number.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (ACTION_REFRESH.equals(intent.getAction()) && outerId.equals(intent.getStringExtra("outerid"))) {
                String outername = intent.getStringExtra("outername");
                String tel = intent.getStringExtra("tel");

                if (!StringUtils.isEmail(outername)) {
                    showTitle(outername);
                } else {
                    showTitle(tel);
                }
            }

        }
    };

}
