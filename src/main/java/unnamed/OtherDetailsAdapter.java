/*
 * Binds an OtherDetailsItem into one of three other-details layouts of a multitype RecyclerView
 * list, chosen by layoutId. onCreateViewHolder inflates that layout through data binding.
 * onBindViewHolder casts the holder's binding to the matching type, sets the house details and the
 * presenter, and passes that layout's list, button and section to bindBusData. bindBusData fills
 * the list from the bus data and wires a button that collapses or expands the section. setLayoutId
 * and setPresenter must be called before holders are created and bound.
 */
package unnamed;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.welvilia.data.bean.HouseDetailsBean;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.databinding.DataBindingUtil;
import me.drakeet.multitype.ItemViewBinder;
import android.databinding.ViewDataBinding;

/**
 * 功能：房源其他信息
 */
public class OtherDetailsAdapter extends ItemViewBinder<OtherDetailsItem,
        OtherDetailsAdapter.OtherDetailsViewHolder> {

    /**
     * context and binding are overwritten by each onCreateViewHolder call, but each holder keeps its own
     * binding.
     */
    private Context context;
    /**
     * Must be set before any holder is created, because it picks both the layout inflated and the
     * binding type cast in onBindViewHolder. A layout outside the three cases binds nothing.
     */
    private int layoutId;
    /**
     * Given to every binding as its view model; it stays null until setPresenter is called.
     */
    private HouseDetailsViewModel presenter;
    private ViewDataBinding binding;

    @Override
    protected OtherDetailsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        context = parent.getContext();
        // Inflates whatever layout getLayoutId returns, which must be the layout that
        // onBindViewHolder later casts for.
        binding = DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), getLayoutId(), parent, false);
        return new OtherDetailsViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(final OtherDetailsViewHolder holder, OtherDetailsItem data) {
        HouseDetailsBean.HouseDetails houseDetails = data.getHouseDetails();
        // The cast must match the layout inflated in onCreateViewHolder. Changing layoutId after holders
        // exist makes these casts throw ClassCastException.
        switch (layoutId) {
            case R.layout.item_house_other_details:
                ItemHouseOtherDetailsBinding houseBinding =
                        (ItemHouseOtherDetailsBinding) holder.binding;
                houseBinding.setHouseDetails(houseDetails);
                houseBinding.setViewModel(presenter);
                // Each layout names its list differently (lvOtherThing here, listViewOtherThing in
                // the shop layout), but bindBusData handles them alike.
                bindBusData(houseDetails, houseBinding.lvOtherThing,
                        houseBinding.btnControlHouseInfoView, houseBinding.ctHouseOtherThing);
                break;
            case R.layout.item_shop_house_details:
                ItemShopHouseDetailsBinding shopBinding =
                        (ItemShopHouseDetailsBinding) holder.binding;
                shopBinding.setHouseDetails(houseDetails);
                shopBinding.setViewModel(presenter);
                bindBusData(houseDetails, shopBinding.listViewOtherThing,
                        shopBinding.btnControlHouseInfoView, shopBinding.ctHouseOtherThing);
                break;
            case R.layout.item_office_house_details:
                OfficeHouseDetailsBinding officeBinding =
                        (OfficeHouseDetailsBinding) holder.binding;
                officeBinding.setHouseDetails(houseDetails);
                officeBinding.setViewModel(presenter);
                bindBusData(houseDetails, officeBinding.lvOtherThing,
                        officeBinding.btnControlHouseInfoView, officeBinding.ctHouseOtherThing);
                break;
        }
    }

    private void bindBusData(final HouseDetailsBean.HouseDetails houseDetails, ListView busInfo, final Button
            controlInfoView, final ConstraintLayout busLayout) {
        // Builds title and content rows from busData and skips any entry whose title equals the
        // literal checked below. For example, three entries with one match give two rows.
        final List<Map<String, String>> otherParams = new ArrayList<>();
        // When busData is null the list's adapter is left as it was, and only the toggle is wired.
        if (houseDetails.getBusData() != null) {
            for (HouseDetailsBean.HouseDetails.BusDataBean itemBusData : houseDetails.getBusData()) {
                String title = itemBusData.getTitle();
                String content = itemBusData.getContent();
                if ("产证号".equals(title)) {
                    continue;
                }
                Map<String, String> maps = new HashMap<>();
                maps.put("title", title);
                maps.put("content", content);
                otherParams.add(maps);
            }
            // Keeps the nested list from taking focus.
            busInfo.setFocusable(false);
            SimpleAdapter simpleAdapter = new SimpleAdapter(context, otherParams, R.layout.item_house_use_data,
                    new String[]{"title", "content"},
                    new int[]{R.id.tv_title, R.id.tv_content});
            busInfo.setAdapter(simpleAdapter);
        }
        // The toggle reads the section's current visibility. Collapsing restores the resource
        // text, and expanding sets a fixed literal.
        controlInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (busLayout.getVisibility() == View.VISIBLE) {
                    busLayout.setVisibility(View.GONE);
                    controlInfoView.setText(context.getResources().getString(R.string.see_all_house_info));
                } else {
                    busLayout.setVisibility(View.VISIBLE);
                    controlInfoView.setText("收起房源信息");
                }
            }
        });
    }

    /**
     * Keeps the untyped binding; onBindViewHolder casts it according to layoutId.
     */
    static class OtherDetailsViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        OtherDetailsViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setPresenter(HouseDetailsViewModel presenter) {
        this.presenter = presenter;
    }

}
