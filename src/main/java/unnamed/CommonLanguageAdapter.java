/*
 * RecyclerView adapter for follow-up phrase rows. Each row is a data-bound item_common_language
 * layout whose binding gets the FollowContentBean at its position and the shared view model as its
 * handler. Items start as an empty list held by the base adapter and are read back through
 * getItems().
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welvilia.data.bean.FollowContentBean;
import com.meldezo.borker.R;

import java.util.ArrayList;
import android.databinding.DataBindingUtil;

public class CommonLanguageAdapter extends BaseLoadMoreAdapter<FollowContentBean> {

    private CommonLanguageViewModel viewModel;

    public CommonLanguageAdapter(CommonLanguageViewModel viewModel) {
        super(new ArrayList<FollowContentBean>());
        this.viewModel=viewModel;
    }

    public class CommonLanguageViewHolder extends RecyclerView.ViewHolder {
        private CommonLanguageItemBinding binding;

        public CommonLanguageViewHolder(CommonLanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView adds the row
        // view itself.
        CommonLanguageItemBinding binding = (CommonLanguageItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_language, parent, false);
        return new CommonLanguageViewHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        CommonLanguageViewHolder viewHolder = (CommonLanguageViewHolder) holder;
        FollowContentBean item = getItems().get(position);
        viewHolder.binding.setFollowContent(item);
        // Every row gets the same view model instance, so a tap in any row reaches
        // CommonLanguageViewModel.
        viewHolder.binding.setHandler(viewModel);
    }
}
