/*
 * Binds each broker-and-store result to a one-line row of the shared search-item layout, showing
 * the broker name and the store name together.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.newapi.response.broker.BrokersAndStoreNameListResult;

public class BrokerStoreNameAdapter extends BaseQuickAdapter<BrokersAndStoreNameListResult.BrokersAndStoreNameListBean, BaseViewHolder> {

    public BrokerStoreNameAdapter() {
        super(R.layout.item_search_item_agent_store);
    }

    @Override protected void convert( BaseViewHolder helper,  BrokersAndStoreNameListResult.BrokersAndStoreNameListBean item) {
        bindBrokerStoreName(helper, item);
    }

    protected void bindBrokerStoreName( BaseViewHolder holder,  BrokersAndStoreNameListResult.BrokersAndStoreNameListBean item) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvDistrict = holder.getView(R.id.tv_district);

        // Both names go into one TextView separated by four spaces, so broker "A" at store "B"
        // reads "A    B", and a null part prints as "null".
        tvName.setText(item.getBrokerName() + "    " + item.getStoreName());
        tvDistrict.setVisibility(View.GONE);
    }
}
