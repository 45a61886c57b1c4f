/*
 * Abstract swipe-to-delete adapter for a list of related houses. Each row is a SwipeLayout from
 * swip_houses. Its surface shows a photo, address, type badge, flags and prices, and a delete
 * button lies beneath it. The adapter holds the caller's list and removes entries from it on
 * delete. It reports each deletion and the new count through two abstract callbacks that
 * subclasses implement. Type and transaction labels are loaded once from string array resources in
 * the constructor.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.welvilia.assistant.view.widget.AsyncImageView;
import com.welvilia.data.bean.RelevantHouseList;
import com.meldezo.borker.R;

import java.util.List;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

public abstract class HouseListAdapter2 extends RecyclerSwipeAdapter
        implements View.OnClickListener {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only while onCreateViewHolder keeps returning holders built by
        // createHolder.
        bindHolder((HouseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public static class HouseViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        LinearLayout contentLayout;
        AsyncImageView houseIcon;
        TextView addressView;
        TextView roomTypeView;
        TextView recommendView;
        TextView focusPropertyView;
        TextView rapidSalesView;
        TextView sellPriceView;
        TextView rentPriceView;
        TextView roomSquareView;
        TextView deleteButton;

        public HouseViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.sv_swip);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.lv_contentview);
            houseIcon = (AsyncImageView) itemView.findViewById(R.id.iv_houses_icon);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            roomTypeView = (TextView) itemView.findViewById(R.id.tv_room_type);
            recommendView = (TextView) itemView.findViewById(R.id.tv_recommend);
            focusPropertyView = (TextView) itemView.findViewById(R.id.tv_focusProperty);
            rapidSalesView = (TextView) itemView.findViewById(R.id.tv_rapidSales);
            sellPriceView = (TextView) itemView.findViewById(R.id.tv_sellPrice);
            rentPriceView = (TextView) itemView.findViewById(R.id.tv_rentPrice);
            roomSquareView = (TextView) itemView.findViewById(R.id.tv_room_square);
            deleteButton = (TextView) itemView.findViewById(R.id.tv_houses_delete);
        }
    }

    private List<RelevantHouseList> houses;
    private String[] houseTypes;
    private String[] transactionTypes;

    /**
     * Reads AppUtils.appContext, so that context must be set before any adapter is created.
     * houses_type needs at least four entries and transaction_houses at least three, because
     * bindHolder reads indexes up to 3 and 2.
     */
    protected HouseListAdapter2(List<RelevantHouseList> houses) {
        this.houses = houses;
        houseTypes = AppUtils.appContext.getResources().getStringArray(R.array.houses_type);
        transactionTypes = AppUtils.appContext.getResources().getStringArray(R.array.transaction_houses);
    }

    /**
     * Keeps the caller's list reference without copying it, then redraws every row.
     */
    public void setHouses(List<RelevantHouseList> houses) {
        this.houses = houses;
        notifyDataSetChanged();
    }

    public HouseViewHolder createHolder(ViewGroup parent, int viewType){
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.swip_houses, parent, false);
        HouseViewHolder holder = new HouseViewHolder(view);
        holder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {

            }

        });
        return holder;
    }

    public void bindHolder(HouseViewHolder holder, final int position){
        final RelevantHouseList house = houses.get(position);
        // In LayDown mode the bottom view stays in place while the surface slides off it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        holder.swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
            @Override
            public void onDoubleClick(SwipeLayout layout, boolean surface) {

            }
        });
        holder.contentLayout.setOnClickListener(this);
        // Registers the row with the swipe item manager by position, so the open or closed state
        // follows the position when views are recycled.
        this.mItemManger.bindView(holder.itemView, position);
        // Shows the default icon while loading, and a fallback picked by ImageLoader2 from the
        // same URL if loading fails.
        holder.houseIcon
                .setPlaceHolderImage(R.mipmap.icon_def)
                .setErrorImage(ImageLoader2.getPlaceholderResId(house.getPhotoUrl()))
                .setImageUrl(house.getPhotoUrl());
        // Parts that fail AppUtils.isValidString become empty but keep their spaces. For example,
        // estate 'A', no building, unit '3' and room '101' give 'A  3 101'.
        holder.addressView.setText(String.format("%s %s %s %s",
                AppUtils.isValidString(house.getEstateName()) ? house.getEstateName() : "",
                AppUtils.isValidString(house.getBuildingName()) ? house.getBuildingName() : "",
                AppUtils.isValidString(house.getUnitName()) ? house.getUnitName() : "",
                AppUtils.isValidString(house.getRoomNo()) ? house.getRoomNo() : ""));
        // The privy code picks the badge: '0' uses label 0 on green, '1' label 3 on light orange,
        // '2' label 2 on blue-purple. Any other value, null included, uses label 1 on translucent
        // black.
        if("0".equals(house.getPrivy())){
            holder.roomTypeView.setText(houseTypes[0]);
            holder.roomTypeView.setBackgroundResource(R.drawable.bg_houses_type_green);
        }
        else if("1".equals(house.getPrivy())){
            holder.roomTypeView.setText(houseTypes[3]);
            holder.roomTypeView.setBackgroundResource(R.drawable.bg_houses_type_light_orange);
        }
        else if("2".equals(house.getPrivy())){
            holder.roomTypeView.setText(houseTypes[2]);
            holder.roomTypeView.setBackgroundResource(R.drawable.bg_houses_type_blue_purple);
        }
        else {
            holder.roomTypeView.setText(houseTypes[1]);
            holder.roomTypeView.setBackgroundResource(R.drawable.bg_houses_type_alpha_50_black);
        }
        holder.recommendView.setVisibility(house.isRecommend() ? View.VISIBLE : View.GONE);
        holder.focusPropertyView.setVisibility(house.isFocusProperty() ? View.VISIBLE : View.GONE);
        holder.rapidSalesView.setVisibility(house.isRapidSales() ? View.VISIBLE : View.GONE);
        holder.sellPriceView.setText(String.format("%s %s", house.getSellPrice(), house.getSellPriceUnit()));
        holder.rentPriceView.setText(String.format("%s %s", house.getRentPrice(), house.getRentPriceUnit()));
        // Room type and area are joined by a full-width semicolon: type 'T' with area '89' gives
        // 'T；89㎡', and an invalid area gives 'T；㎡'.
        holder.roomSquareView.setText(String.format("%s；%s㎡",
                house.getRoomType(),
                AppUtils.isValidString(house.getSquareString()) ? house.getSquareString() : ""));

        // Show only the rent price, only the sell price, or both, depending on the trade type
        if(transactionTypes[1].equals(house.getTradeType())){
            // Matching uses the exact label text at transactionTypes index 1 and index 2, so a
            // null trade type reaches the branch that shows both prices.
            holder.sellPriceView.setVisibility(View.GONE);
            holder.rentPriceView.setVisibility(View.VISIBLE);
        } else if(transactionTypes[2].equals(house.getTradeType())){
            holder.sellPriceView.setVisibility(View.VISIBLE);
            holder.rentPriceView.setVisibility(View.GONE);
        } else {
            holder.sellPriceView.setVisibility(View.VISIBLE);
            holder.rentPriceView.setVisibility(View.VISIBLE);
        }

        // Deleting first closes every open swipe row, then removes the house at the position
        // captured when this row was bound. It redraws the list and reports the property id, then
        // the new count.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAllItems();
                houses.remove(position);
                notifyDataSetChanged();
                onHouseDeleted(String.valueOf(house.getPropertyId()));
                onHouseCountChanged(houses.size());
            }
        });
    }

    /**
     * Called after the house has been removed from the list, with its property id as text.
     */
    public abstract void onHouseDeleted(String propertyId);
    /**
     * Receives the list size after a deletion, for example 4 when one of five houses is removed.
     */
    public abstract void onHouseCountChanged(int count);

    @Override
    public int getItemCount() {
        return houses.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same id, which the swipe item manager uses to find the SwipeLayout
        // inside each row.
        return R.id.sv_swip;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
