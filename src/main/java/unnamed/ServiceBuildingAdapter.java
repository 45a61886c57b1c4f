/*
 * Shows each service building's name in the shared search-item row, the same layout that
 * StoreTipsAdapter and BrokerStoreNameAdapter use.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.model.common.ServiceBuilding;

public class ServiceBuildingAdapter extends BaseQuickAdapter<ServiceBuilding, BaseViewHolder> {

    public ServiceBuildingAdapter() {
        super(R.layout.item_search_item_agent_store);
    }

    @Override protected void convert( BaseViewHolder helper,  ServiceBuilding item) {
        bindBuilding(helper, item);
    }

    protected void bindBuilding( BaseViewHolder holder,  ServiceBuilding item) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvDistrict = holder.getView(R.id.tv_district);

        tvName.setText(item.getName());
        // Hidden on every bind, so a recycled row never shows a district line, and GONE also frees
        // its space.
        tvDistrict.setVisibility(View.GONE);
    }
}
