/*
 * Binds unread-chat summaries to list rows: each row gets a display name, a formatted time, an
 * unread marker and a one-line preview chosen by message type.
 */
package unnamed;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.utils.DateFormat;
import com.meldezo.utils.PhoneUtils;
import com.meldezo.utils.SmileUtils;
import com.meldezo.utils.StringUtils;

public class ChatListAdapter extends BaseQuickAdapter {
    /**
     * Indexed by getMsgType, so types must be in 0..12 or the lookup throws
     * ArrayIndexOutOfBoundsException. Indexes 0, 1 and 12 hold null, which makes the row show the
     * message text itself; the others show a fixed label.
     */
    private String[] msgTexts = { null, null, "[表情]", "[图片]", "[语音]", "[房源推荐]", "[出售]", "[出租]", "[求购]", "[求租]", "[介绍]", "[位置]", null };

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindChatItem(helper, (UnreadMsgBean) item);
    }

    public ChatListAdapter() {
        super(R.layout.item_chat_list);
    }

    protected void bindChatItem(BaseViewHolder helper, UnreadMsgBean currentItem) {
        TextView tvName = (TextView) helper.getView(R.id.user_name);
        TextView tvFeel = (TextView) helper.getView(R.id.user_feel);
        TextView tvDate = (TextView) helper.getView(R.id.user_time);
        ImageView ivUnread = (ImageView) helper.getView(R.id.iv_unread);
        ImageView ivPicture = (ImageView) helper.getView(R.id.user_picture);

        // The label is used when it is non-empty, otherwise the outer name. A name that passes
        // isPhoneNumber is masked with hideNumber.
        String name = StringUtils.isEmpty(currentItem.getLabel()) ? currentItem.getOuterName() : currentItem.getLabel();
        if (PhoneUtils.isPhoneNumber(name)) {
            name = PhoneUtils.hideNumber(name);
        }
        tvName.setText(name);
        tvDate.setText(DateFormat.formatDisplayTimeForUnreadMsg(currentItem.getTime(), "yyyy-MM-dd HH:mm:ss"));

        String sourceName = msgTexts[currentItem.getMsgType()];
        currentItem.getAvatar();
        int newCount = currentItem.getUnreadCount();
        // Example: 3 unread messages give the prefix [3条] and show iv_unread; 0 gives no prefix
        // and hides the icon.
        String unreadCount="";
        if (newCount > 0) {
            ivUnread.setVisibility(View.VISIBLE);
            unreadCount="["+String.valueOf(newCount) + "条] ";
        } else {
            ivUnread.setVisibility(View.GONE);
        }

        if (sourceName == null) {
            // Free text goes through SmileUtils, sized from the text view's line height.
            Spannable span = SmileUtils.getSmiledText(mContext, unreadCount + currentItem.getMsg(), tvFeel.getLineHeight());
            tvFeel.setText(span);
        } else {
            tvFeel.setText(unreadCount + sourceName);
        }

    }
}
