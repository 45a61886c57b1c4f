package com.meldezo.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.message.ChatMessage;
import com.meldezo.message.MessageDispatcher;
import com.meldezo.ui.ChatActivity;
import com.meldezo.utils.LaunchActivityTool;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.StringUtils;
import com.meldezo.widget.SimpleDialog;

import java.util.List;

import unnamed.ChatListAdapter;
import unnamed.ChatMessageDao;
import unnamed.SystemMessageAdapter;
import unnamed.UnreadMsgBean;

/**
 * Shows the chat conversations and the system messages in two tabs.
 */

public class MessageFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_user_message)
    View mRlUserMessage;
    @BindView(R.id.rl_system_message)
    View mRlSystemMessage;
    @BindView(R.id.v_user_unread_tag)
    View mVUserUnreadTag;
    @BindView(R.id.v_sys_unread_tag)
    View mVSysUnreadTag;
    @BindView(R.id.tv_sys_bottom_line)
    View mTvSysBottomLine;
    @BindView(R.id.tv_user_bottom_line)
    View mTvUserBottomLine;
    @BindView(R.id.tv_chat)
    TextView mTvChat;
    @BindView(R.id.tv_sys)
    TextView mTvSys;

    private Unbinder unbinder;

    private List<UnreadMsgBean> chatList;
    private ChatListAdapter chatAdapter;

    private List<ChatMessage> sysMessages;
    private SystemMessageAdapter sysAdapter;

    private TextView connectHint;
    private Long userId;

    /**
     * These two ids are only compared against currentTab, so they need only differ from each
     * other.
     */
    private final int userTabId = 1001;
    private final int sysTabId = 1002;

    /**
     * Starts on the chat tab, which matches setupChatList being called first in onCreateView.
     */
    private int currentTab = userTabId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The user id falls back to 0 when it was never stored, and the DAO queries then use the
        // string "0".
        userId = getActivity().getSharedPreferences("chat_message", Context.MODE_PRIVATE).getLong("user_id", 0);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Type 0 is the only type createConnectHint inflates; any other type returns null.
        connectHint = (TextView) createConnectHint(inflater, 0, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The old connection is dropped before a new one is opened.
                MessageDispatcher.disconnect();
                MessageDispatcher.reconnect(getActivity().getApplicationContext());
            }
        });

        mRlUserMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = userTabId;
                // Each tab switch builds a fresh adapter on the shared RecyclerView, and
                // refreshMessages then fills it. An adapter from an earlier tab stays non-null, so
                // it keeps receiving data too.
                setupChatList();
                refreshMessages();
                mTvSysBottomLine.setVisibility(View.GONE);
                mTvUserBottomLine.setVisibility(View.VISIBLE);
                mTvSys.setTextColor(getResources().getColor(R.color.black));
                mTvChat.setTextColor(getResources().getColor(R.color.color_fa3b3b));

            }
        });
        mRlSystemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = sysTabId;
                setupSysList();
                refreshMessages();
                mTvSysBottomLine.setVisibility(View.VISIBLE);
                mTvUserBottomLine.setVisibility(View.GONE);
                mTvChat.setTextColor(getResources().getColor(R.color.black));
                mTvSys.setTextColor(getResources().getColor(R.color.color_fa3b3b));
            }
        });

        // setupChatList must come before refreshMessages so the chat adapter exists to take the
        // data. sysAdapter stays null until the system tab is first opened, and the refresh skips
        // it.
        setupChatList();
        refreshMessages();

        // These receivers are registered once per view and unregistered in onDestroyView.
        // Unregistering one that was never registered throws.
        getActivity().registerReceiver(eventReceiver,
                new IntentFilter("com.milevik.message.Action.MESSAGE_EVENT"));
        getActivity().registerReceiver(refreshReceiver,
                new IntentFilter("com.milevik.message.Action.MESSAGE_REFRESH"));

        return view;
    }

    private View createConnectHint(LayoutInflater inflater, int type, final View.OnClickListener onClickListener) {
        View v = null;
        switch (type) {
            case 0:
                // Laid over the top of the list, in the RecyclerView's parent.
                v = inflater.inflate(R.layout.view_connect_hint, (ViewGroup) mRecyclerView.getParent(), false);
                ((ViewGroup) mRecyclerView.getParent()).addView(v);
                v.setOnClickListener(onClickListener);
                break;
        }
        return v;
    }

    private void setupChatList() {
        chatAdapter = new ChatListAdapter();
        chatAdapter.setEmptyView(R.layout.list_empty, (ViewGroup) mRecyclerView.getParent());
        chatAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                confirmDeleteChat(position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preferences are read again here instead of using the userId field.
                SharedPreferences preferences = getActivity().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
                long id = preferences.getLong("user_id", 0);
                String clientId = preferences.getString("client_id", "");
                String outerid = chatList.get(position).getOuterId();
                // A chat opens only when the stored id is positive and outerid is not the empty
                // string. Otherwise an error toast is shown.
                if (id > 0 && !"".equals(outerid)) {
                    String title = chatList.get(position).getLabel();

                    // An empty title falls back to the contact's name.
                    if (StringUtils.isEmpty(title)) {
                        title = chatList.get(position).getOuterName();
                    }
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    if (id > 0) {
                        intent.putExtra("userid", String.valueOf(id));
                    } else {
                        intent.putExtra("userid", clientId);
                    }
                    intent.putExtra("outerid", outerid);
                    intent.putExtra("utitle", title);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "出错了！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mRecyclerView.setAdapter(chatAdapter);
    }

    private void setupSysList() {
        sysAdapter = new SystemMessageAdapter();
        sysAdapter.setEmptyView(R.layout.list_empty, (ViewGroup) mRecyclerView.getParent());
        sysAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                confirmDeleteMessage(position);
                return true;
            }
        });
        sysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The message comes from the adapter's own data, which is the list the user
                // tapped.
                ChatMessage msg = (ChatMessage) adapter.getData().get(position);
                // The message is marked done before navigating. msgId must parse as a long, or
                // NumberFormatException is thrown.
                new ChatMessageDao(getActivity()).updateDone(Long.parseLong(msg.getMsgId()), true);
                switch (msg.getMsgType()) {
                    case Rent:
                        // Rent and ReqRent pass 1, while Sell and ReqBuy pass 0, to the grab
                        // screens.
                        LaunchActivityTool.startGrabHouseActivity(getActivity(),1);
                        break;
                    case ReqRent:
                        LaunchActivityTool.startGrabCustomerActivity(getActivity(),1);
                        break;
                    case Sell:
                        LaunchActivityTool.startGrabHouseActivity(getActivity(),0);
                        break;
                    case ReqBuy:
                        LaunchActivityTool.startGrabCustomerActivity(getActivity(),0);
                        break;
                    case AvatarCheckDefeated:
                        LaunchActivityTool.startBrokerInfoActivity(getActivity());
                    default:
                        break;
                }
                // The broadcast also reaches this fragment's refreshReceiver, so the lists reload
                // a second time.
                refreshMessages();
                getContext().sendBroadcast(new Intent("com.milevik.message.Action.MESSAGE_REFRESH"));
            }
        });
        mRecyclerView.setAdapter(sysAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receivers are unregistered before the views are unbound.
        getActivity().unregisterReceiver(refreshReceiver);
        getActivity().unregisterReceiver(eventReceiver);
        unbinder.unbind();
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshMessages();
        }
    };

    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String event = intent.getStringExtra("event");
            // Events other than these three leave the hint as it is.
            if (event != null && "DISCONNECT".equals(event)) {
                LogUtil.d("ChatActivity", "收到连接断开广播");
                connectHint.setText(getResources().getString(R.string.chat_disconnect));
                connectHint.setVisibility(View.VISIBLE);
            } else if (event != null && "RECONNECT".equals(event)) {
                connectHint.setText(getResources().getString(R.string.chat_reconnect));
                connectHint.setVisibility(View.VISIBLE);
            } else if (event != null && "CONNECTED".equals(event)) {
                connectHint.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Reloads both lists from the database and sets the unread dots. Chat unread counts are
     * summed, and unread system messages are counted. For example, chats with 2 and 0 unread give
     * 2, so the chat dot shows.
     */
    private void refreshMessages() {
        ChatMessageDao mgr = new ChatMessageDao(getActivity());
        chatList = mgr.listSummaries(String.valueOf(userId));
        if (chatAdapter != null) {
            chatAdapter.setNewData(chatList);
        }
        sysMessages = mgr.queryMessages(userId + "", "85");
        if (sysAdapter != null) {
            sysAdapter.setNewData(sysMessages);
        }
        int sum = 0;
        for (UnreadMsgBean summary : chatList) {
            sum += summary.getUnreadCount();
        }
        int sysSum = 0;
        for (ChatMessage message : sysMessages) {
            if (!message.isDone()) {
                sysSum++;
            }
        }
        if (sum > 0) {
            mVUserUnreadTag.setVisibility(View.VISIBLE);
        } else {
            mVUserUnreadTag.setVisibility(View.GONE);
        }
        if (sysSum > 0) {
            mVSysUnreadTag.setVisibility(View.VISIBLE);
        } else {
            mVSysUnreadTag.setVisibility(View.GONE);
        }
    }

    /**
     * The position is captured at the long press and used against chatList when the delete is
     * confirmed.
     */
    private void confirmDeleteChat(final int position) {
        SimpleDialog.showDelete(getChildFragmentManager(), "删除该聊天", new SimpleDialog.DialogClick() {
            @Override
            protected void onLeftClick(Bundle args) {
                deleteChat(position);
            }
        });
    }

    private void confirmDeleteMessage(final int position) {
        SimpleDialog.showDelete(getChildFragmentManager(), "删除该消息", new SimpleDialog.DialogClick() {
            @Override
            protected void onLeftClick(Bundle args) {
                deleteMessage(position);
            }
        });
    }

    private void deleteChat(int position) {
        String outerId = chatList.get(position).getOuterId();
        SharedPreferences preferences = getActivity().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        // This local userId hides the field but reads the same preference.
        Long userId = preferences.getLong("user_id", 0);
        ChatMessageDao mgr = new ChatMessageDao(getActivity());
        // The session is marked read and its unread count removed only after the conversation was
        // actually deleted.
        if (mgr.deleteConversation(String.valueOf(userId), outerId)) {
            MessageDispatcher.markSessionRead(outerId);
            MessageDispatcher.removeUnread(outerId);
            refreshMessages();
        }
    }

    private void deleteMessage(int position) {
        String msgid = sysAdapter.getData().get(position).getMsgId();
        ChatMessageDao mgr = new ChatMessageDao(getActivity());
        // msgId must parse as a long. The list reloads only when the delete succeeded.
        if (mgr.deleteMessage(Long.parseLong(msgid))) {
            refreshMessages();
        }
    }
}
