/*
 * RecyclerView adapter for HouseItem rows, built on BaseLoadMoreAdapter, which holds the items.
 * View type 1 gets a load-more footer holder, and every other type gets a data-bound house row.
 * bindItem fills each row's binding with the item and the shared HouseListViewModel, picks the
 * photo from the item's permission flag, and wires a tap on the row to open HouseDetailActivity
 * with the item's identifiers.
 */
package unnamed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvilia.assistant.view.housedetails.HouseDetailActivity;
import com.welvilia.data.bean.HouseItem;
import com.meldezo.borker.R;

import java.util.List;
import android.databinding.DataBindingUtil;

public class HouseListAdapter extends BaseLoadMoreAdapter<HouseItem> {
    private final HouseListViewModel viewModel;

    public HouseListAdapter(List<HouseItem> list, HouseListViewModel viewModel) {
        super(list);
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // view type 1 is the load-more footer
        if (viewType == 1) {
            holder = new FooterViewHolder(inflateView(parent, R.layout.item_load_more_footer));
        } else {
            ItemHouseListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_house_list, parent, false);
            holder = new HouseViewHolder(binding);
        }
        return holder;
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        // The cast requires that bindItem is only called for data rows; a footer holder here would
        // throw ClassCastException.
        final HouseViewHolder viewHolder = (HouseViewHolder) holder;
        final HouseItem item = getItems().get(position);

        viewHolder.binding.setHouseItem(item);
        viewHolder.binding.setViewModel(viewModel);
        ViewUtils2.setStatusBackground(viewHolder.binding.privyText, item.getPrivy());


        String photoUrl = getItems().get(position).getPhotoUrl();
        // With photo permission, the URL is loaded with a loading placeholder shown first. On
        // failure, getPlaceholderResId picks a no-photo image for a null or empty URL and a
        // loading-error image otherwise. Without permission, a fixed no-permission image is shown
        // and the URL is not used.
        if(item.getPhotoPermission()){
            viewHolder.binding.housePhoto.setPlaceHolderImage(R.mipmap.ic_default_loading_img)
                    .setErrorImage(ImageLoader2.getPlaceholderResId(photoUrl)).setImageUrl(photoUrl);
        }else{
            viewHolder.binding.housePhoto.setImageUrl(R.mipmap.ic_default_no_permission_look);
        }
        // A new listener is set on every bind and replaces the one left by a recycled row, so a
        // tap opens the item currently bound.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets the item's property id, uuid, usage type and VR value as
                // extras under these keys.
                Intent intent = new Intent(view.getContext(), HouseDetailActivity.class);
                intent.putExtra("mPropertyId", item.getPropertyId());
                intent.putExtra("houseUUID", item.getPropertyUuid());
                intent.putExtra("houseType",item.getUsageType());
                intent.putExtra("propertyVr",item.getPropertyVr());
                view.getContext().startActivity(intent);
            }
        });

    }

    public class HouseViewHolder extends RecyclerView.ViewHolder {
        private ItemHouseListBinding binding;

        public HouseViewHolder(ItemHouseListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
