package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.newapi.response.customer.GetCustomerListResponse;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One customer row: name, star level, remark, latest call and a dial icon that carries the phone
 * number as its tag (the list's child-click listener dials it). A leader looking at a broker's
 * customers (broker view) gets no dial icon.
 */
public class CustomerListAdapter extends BaseQuickAdapter<GetCustomerListResponse.CustomerListBean, BaseViewHolder> {

    private final boolean isBrokerView;

    public CustomerListAdapter(boolean isBrokerView) {
        super(R.layout.item_customer_list, new ArrayList<GetCustomerListResponse.CustomerListBean>());
        this.isBrokerView = isBrokerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCustomerListResponse.CustomerListBean item) {
        helper.setText(R.id.tv_name, item.getRemarkName());
        helper.setRating(R.id.rb_star, item.getCustomerLevel());
        helper.setText(R.id.tv_remark, item.getRemarkInfo());
        helper.setText(R.id.tv_call_time, item.getCurrentCallStartTime() == null ? "暂无通话"
                : String.format(Locale.CHINA, "最近通话 %1$tY-%1$tm-%1$td %1$tH:%1$tM", item.getCurrentCallStartTime()));
        View call = helper.getView(R.id.tf_call);
        call.setTag(item.getTel());
        call.setVisibility(isBrokerView ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.tf_call);
    }
}
