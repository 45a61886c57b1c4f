/*
 * Binds a HouseDetails object directly into the basic-details row of a multitype RecyclerView
 * list. onCreateViewHolder inflates the row with data binding and stores the parent's context.
 * onBindViewHolder puts the details into the binding and styles the privy text through
 * ViewUtils2.setStatusBackground, using a label taken from a string array.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welvilia.data.bean.HouseDetailsBean;
import com.meldezo.borker.R;
import android.databinding.DataBindingUtil;
import me.drakeet.multitype.ItemViewBinder;
import android.databinding.ViewDataBinding;

/**
 * 功能：房源基础信息
 */

public class HouseDetailsAdapter extends ItemViewBinder<HouseDetailsBean.HouseDetails, HouseDetailsAdapter.HouseDetailsViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder. onBindViewHolder relies on a holder having been created
     * first.
     */
    private Context context;

    @Override
    protected HouseDetailsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        context = parent.getContext();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.item_house_details, parent, false);
        return new HouseDetailsViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(HouseDetailsViewHolder holder, HouseDetailsBean.HouseDetails data) {
        ((HouseDetailsItemBinding) holder.binding).setDetails(data);

        // getPrivy is used directly as the array index, so it must lie between 0 and the
        // otherDetail array length minus one; otherwise ArrayIndexOutOfBoundsException is thrown.
        ViewUtils2.setStatusBackground(((HouseDetailsItemBinding) holder.binding).privyText,
                context.getResources().getStringArray(R.array.otherDetail)[data.getPrivy()]);
    }

    static class HouseDetailsViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        HouseDetailsViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
