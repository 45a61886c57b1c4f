/*
 * Lists store-name suggestions from a store query-tips result, one name per row of the shared
 * search-item layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.newapi.response.org.StoreQueryTipsResult;

public class StoreTipsAdapter extends BaseQuickAdapter<StoreQueryTipsResult.TipsListBean, BaseViewHolder> {

    public StoreTipsAdapter() {
        super(R.layout.item_search_item_agent_store);
    }

    @Override protected void convert( BaseViewHolder helper,  StoreQueryTipsResult.TipsListBean item) {
        bindTip(helper, item);
    }

    protected void bindTip( BaseViewHolder holder,  StoreQueryTipsResult.TipsListBean item) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvDistrict = holder.getView(R.id.tv_district);

        tvName.setText(item.getStoreName());
        // The district view is set to GONE on each bind, so the row takes only the name's height,
        // even when it is recycled.
        tvDistrict.setVisibility(View.GONE);
    }
}
