/*
 * Binds each system message of the message centre to one row. The title and text come from the
 * first SystemMessageTypeEnum entry whose type matches the message's type value. Otherwise the row
 * shows the message's outer name and its raw content. It also shows the formatted time and an
 * unread dot that depends on isDone.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.message.ChatMessage;
import com.meldezo.ui.message.SystemMessageTypeEnum;
import com.meldezo.utils.DateFormat;

/**
 * The system messages (sender "85") of the message centre: the kind of notice, its text, its time
 * and a dot while it is not done.
 */
public class SystemMessageAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {

    public SystemMessageAdapter() {
        super(R.layout.item_system_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        String title = item.getOuterName();
        String info = item.getMsgContent();
        // A null message type or a value that matches no entry keeps the sender name and raw
        // content. The first matching entry replaces both the title and the text.
        for (SystemMessageTypeEnum type : SystemMessageTypeEnum.values()) {
            if (item.getMsgType() != null && type.getType() == item.getMsgType().value()) {
                title = type.getTypeName();
                info = type.getMsgInfo();
                break;
            }
        }
        helper.setText(R.id.tv_sys_title, title);
        helper.setText(R.id.tv_sys_content, info);
        helper.setText(R.id.tv_sys_time, DateFormat.formatDisplayTimeForUnreadMsg(item.getDateTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setVisible(R.id.iv_unread, !item.isDone());
    }
}
