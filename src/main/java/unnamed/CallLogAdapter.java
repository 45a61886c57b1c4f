package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.model.customer.CallLog;
import com.meldezo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The call records of one customer (customer detail, 通话记录 tab), with the rows of the call history
 * screen: name (or 未登录用户), time and phone. A null list shows as empty.
 */
public class CallLogAdapter extends BaseQuickAdapter<CallLog, BaseViewHolder> {

    public CallLogAdapter(Context context, List<CallLog> callLogs) {
        super(R.layout.activity_call_history_item, callLogs == null ? new ArrayList<CallLog>() : callLogs);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CallLog item) {
        String customerName = item.getCustomer();
        helper.setText(R.id.tv_name, StringUtils.isEmpty(customerName) ? "未登录用户" : customerName);
        helper.setText(R.id.tv_date, item.getStartTime() == null ? ""
                : String.format(Locale.CHINA, "%1$tY-%1$tm-%1$td %1$tH:%1$tM", item.getStartTime()));
        helper.setText(R.id.tv_phone_number, item.getPhone());
    }
}
