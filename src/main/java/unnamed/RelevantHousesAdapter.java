/*
 * List adapter for relevant houses, with a checkbox on each row and a load-more footer for view
 * type 1. A house's selection is kept in three places that the select and deselect helpers update
 * together: the isSelect flag on the item, the shared id map in HouseSelectionCache, and the local
 * selectedHouses list. When a row is bound, an id already in the shared map marks that house as
 * selected, so choices made elsewhere show up here. getSelectedHouses merges the flagged houses of
 * the current list with selectedHouses.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilia.assistant.view.widget.AsyncImageView;
import com.welvilia.data.bean.RelevantHouseList;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Adapter for relevant houses.
 */
public class RelevantHousesAdapter extends BaseLoadMoreAdapter<RelevantHouseList> {

    private List<RelevantHouseList> houses;
    private HouseSelectionCache cache;
    /**
     * Both arrays are read from resources once. bindItem compares text against fixed indexes, so
     * houseTypes needs at least four entries and tradeTypes at least three.
     */
    private String[] houseTypes;
    private String[] tradeTypes;
    private List<RelevantHouseList> selectedHouses;

    public RelevantHousesAdapter(List<RelevantHouseList> list, HouseSelectionCache cache) {
        super(list);
        this.houses = list;
        this.cache = cache;
        this.houseTypes = AppUtils.appContext.getResources().getStringArray(R.array.houses_type);
        this.tradeTypes = AppUtils.appContext.getResources().getStringArray(R.array.transaction_houses);
        // 避免反复选择后，不能提交后端的选择数据已经不在list里面
        selectedHouses = new ArrayList<>();
    }

    /**
     * Replaces the local selection list by reference, so later selections change the caller's
     * list.
     */
    public void setSelectedHouses(List<RelevantHouseList> selectedHouses) {
        this.selectedHouses = selectedHouses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is the load-more footer; every other type is a house row.
        return viewType == 1 ? new FooterViewHolder(inflateView(parent, R.layout.item_load_more_footer)) :
                new HouseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_houses, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        HouseViewHolder viewHolder = (HouseViewHolder) holder;
        final RelevantHouseList house = houses.get(position);
        viewHolder.selectBox.setVisibility(View.VISIBLE);
        // The old listener is removed before the checked state is restored. Otherwise setChecked
        // on a recycled holder would run the listener of the house it showed before.
        viewHolder.selectBox.setOnCheckedChangeListener(null);
        viewHolder.selectBox.setChecked(house.isSelect());
        viewHolder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectHouse(house.getPropertyId(), house);
                    house.setSelect(true);
                } else {
                    deselectHouse(house.getPropertyId());
                    house.setSelect(false);
                }
            }
        });
        viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row click toggles the same state as the checkbox and then rebinds the row so
                // the box shows the new state. The checkbox path needs no rebind because the box
                // has already changed.
                if (houses.get(position).isSelect()) {
                    deselectHouse(house.getPropertyId());
                    house.setSelect(false);
                } else {
                    selectHouse(house.getPropertyId(), house);
                    house.setSelect(true);
                }
                notifyItemChanged(position);
            }
        });

        // Any exception in this check, for example when cache.getSelectedIds() returns null, is
        // caught, so binding still goes on to fill the rest of the row.
        try {
            // 尝试通过全局缓存检查是否已经添加过
            if (!viewHolder.selectBox.isChecked()
                    && AppUtils.isValidString(String.valueOf(cache.getSelectedIds().get(house.getPropertyId())))) {
                // This setChecked fires the listener attached above, which already runs
                // selectHouse. The remove-then-add below still leaves exactly one entry for this
                // id.
                viewHolder.selectBox.setChecked(true);
                // 为避免出现重复的属性id，先移除再添加
                removeFromSelected(house.getPropertyId());
                selectedHouses.add(house);
                house.setSelect(true);
            } else {
                viewHolder.selectBox.setChecked(viewHolder.selectBox.isChecked());
                house.setSelect(viewHolder.selectBox.isChecked());
            }
        } catch (Exception ex) {
            // Do nothing
        }

        viewHolder.iconView.setPlaceHolderImage(R.mipmap.icon_def)
                .setErrorImage(ImageLoader2.getPlaceholderResId(house.getPhotoUrl()))
                .setImageUrl(house.getPhotoUrl());
        // Invalid parts become empty text but keep their spaces: estate A, no building, unit 3 and
        // room 301 give "A  3 301".
        viewHolder.addressView.setText(String.format("%s %s %s %s",
                AppUtils.isValidString(house.getEstateName()) ? house.getEstateName() : "",
                AppUtils.isValidString(house.getBuildingName()) ? house.getBuildingName() : "",
                AppUtils.isValidString(house.getUnitName()) ? house.getUnitName() : "",
                AppUtils.isValidString(house.getRoomNo()) ? house.getRoomNo() : ""));
        viewHolder.roomTypeView.setText(house.getPrivy());
        // Privy text equal to entry 0, 3 or 2 of houseTypes picks its own background. Any other
        // value, entry 1 included, gets the last background resource.
        if (houseTypes[0].equals(house.getPrivy())) {
            viewHolder.roomTypeView.setBackgroundResource(R.drawable.bg_houses_type_green);
        } else if (houseTypes[3].equals(house.getPrivy())) {
            viewHolder.roomTypeView.setBackgroundResource(R.drawable.bg_houses_type_light_orange);
        } else if (houseTypes[2].equals(house.getPrivy())) {
            viewHolder.roomTypeView.setBackgroundResource(R.drawable.bg_houses_type_blue_purple);
        } else {
            viewHolder.roomTypeView.setBackgroundResource(R.drawable.bg_houses_type_alpha_50_black);
        }
        viewHolder.recommendView.setVisibility(house.isRecommend() ? View.VISIBLE : View.GONE);
        viewHolder.focusView.setVisibility(house.isFocusProperty() ? View.VISIBLE : View.GONE);
        viewHolder.rapidSalesView.setVisibility(house.isRapidSales() ? View.VISIBLE : View.GONE);
        viewHolder.sellPriceView.setText(String.format("%s %s", house.getSellPrice(), house.getSellPriceUnit()));
        viewHolder.rentPriceView.setText(String.format("%s %s", house.getRentPrice(), house.getRentPriceUnit()));
        // Room type and area are joined by a full-width semicolon, and ㎡ is added only for a valid
        // area: room type X with area 89 shows "X；89㎡".
        viewHolder.squareView.setText(String.format("%s；%s", house.getRoomType(), AppUtils.isValidString(house.getSquareString()) ? String.format("%s㎡", house.getSquareString()) : ""));
        // Trade type entry 1 shows only the rent price, entry 2 only the sell price, and any other
        // value shows both.
        if (tradeTypes[1].equals(house.getTradeType())) {
            viewHolder.sellPriceView.setVisibility(View.GONE);
            viewHolder.rentPriceView.setVisibility(View.VISIBLE);
        } else if (tradeTypes[2].equals(house.getTradeType())) {
            viewHolder.sellPriceView.setVisibility(View.VISIBLE);
            viewHolder.rentPriceView.setVisibility(View.GONE);
        } else {
            viewHolder.sellPriceView.setVisibility(View.VISIBLE);
            viewHolder.rentPriceView.setVisibility(View.VISIBLE);
        }
    }

    public class HouseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentView;
        CheckBox selectBox;
        AsyncImageView iconView;
        TextView addressView;
        TextView roomTypeView;
        TextView recommendView;
        TextView focusView;
        TextView rapidSalesView;
        TextView sellPriceView;
        TextView rentPriceView;
        TextView squareView;

        public HouseViewHolder(View itemView) {
            super(itemView);
            contentView = (LinearLayout) itemView.findViewById(R.id.lv_contentview);
            selectBox = (CheckBox) itemView.findViewById(R.id.chk_select);
            iconView = (AsyncImageView) itemView.findViewById(R.id.iv_houses_icon);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            roomTypeView = (TextView) itemView.findViewById(R.id.tv_room_type);
            recommendView = (TextView) itemView.findViewById(R.id.tv_recommend);
            focusView = (TextView) itemView.findViewById(R.id.tv_focusProperty);
            rapidSalesView = (TextView) itemView.findViewById(R.id.tv_rapidSales);
            sellPriceView = (TextView) itemView.findViewById(R.id.tv_sellPrice);
            rentPriceView = (TextView) itemView.findViewById(R.id.tv_rentPrice);
            squareView = (TextView) itemView.findViewById(R.id.tv_room_square);
        }
    }

    /**
     * The shared map entry is removed only when its value text is valid; the local list is cleared
     * of this id in every case.
     */
    private void deselectHouse(long propertyId) {
        // 全局移除id
        if (cache.getSelectedIds() != null) {
            String propId = String.valueOf(cache.getSelectedIds().get(propertyId));
            if (AppUtils.isValidString(propId)) {
                cache.getSelectedIds().remove(propertyId);
            }
        }
        // 本地列表移除
        removeFromSelected(propertyId);
    }

    private void selectHouse(long propertyId, RelevantHouseList house) {
        // 全局添加id
        if (cache.getSelectedIds() != null) {
            String propId = String.valueOf(cache.getSelectedIds().get(propertyId));
            // The id is stored as both key and value. The map is changed in place, so
            // setSelectedIds receives the same map it already holds.
            if (!AppUtils.isValidString(propId)) {
                Map<Object, Object> selectedIds = cache.getSelectedIds();
                selectedIds.put(propertyId, propertyId);
                cache.setSelectedIds(selectedIds);
            }
        }
        // 本地显示房源列表添加
        removeFromSelected(house.getPropertyId());
        selectedHouses.add(house);
    }

    private void removeFromSelected(long propertyId) {
        if (selectedHouses != null) {
            Iterator<RelevantHouseList> iterator = selectedHouses.iterator();
            // Every entry with this id is removed, not just the first.
            while (iterator.hasNext()) {
                if (propertyId == iterator.next().getPropertyId()) {
                    iterator.remove();
                }
            }
        }
    }

    public List<RelevantHouseList> getSelectedHouses() {
        List<RelevantHouseList> selected = new ArrayList<>();
        // Flagged houses of the current list come first, in list order, followed by entries of
        // selectedHouses whose id is not yet present. For example, if A(1) is flagged, B(2) is
        // not, and selectedHouses holds A(1) and C(3), the result is [A, C].
        for (RelevantHouseList house : houses) {
            if (house.isSelect()) {
                selected.add(house);
            }
        }
        if (selectedHouses != null && selectedHouses.size() > 0) {
            for (RelevantHouseList house : selectedHouses) {
                // Ids are compared as decimal text, so 1024 is compared as "1024".
                if (!containsProperty(selected, String.valueOf(house.getPropertyId()))) {
                    selected.add(house);
                }
            }
        }
        return selected;
    }

    private boolean containsProperty(List<RelevantHouseList> list, String propertyId) {
        boolean flag = false;
        int pos = -1;
        // pos only records whether a match was seen: it starts at -1 and any match lifts it to 0
        // or more, so one match or several both return true.
        for (RelevantHouseList temp : list) {
            if (String.valueOf(temp.getPropertyId()).equals(propertyId)) {
                pos++;
            }
        }
        if (pos != -1) {
            flag = true;
        }
        return flag;
    }
}
