/*
 * Lists surveys in a RecyclerView: each row shows the address, creator's department and name, a
 * cover photo with its photo count, a date and a coloured status label. The adapter starts with no
 * items and receives them through setItems. The status number picks both label and colour by index
 * from two parallel lists built once in initStatusLists, and a row tap passes the position and
 * item to the SurveyItemListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvilia.data.bean.SurveyItemBean;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.List;
import android.databinding.DataBindingUtil;

public class SurveyItemAdapter extends BaseLoadMoreAdapter<SurveyItemBean> {

    private List<String> titles;
    private List<Integer> colors;
    private SurveyItemListener listener;

    public SurveyItemAdapter(SurveyItemListener listener) {
        // No items at construction; the list is supplied later through setItems.
        super(null);

        this.listener = listener;
        initStatusLists();
    }

    @Override
    public void setItems(List<SurveyItemBean> items) {
        super.setItems(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSurveyListBinding binding = (ItemSurveyListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_survey_list, parent, false);
        return new SurveyItemViewHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        SurveyItemViewHolder viewHolder = (SurveyItemViewHolder) holder;

        Context context = viewHolder.binding.tvSurveyImageCount.getContext();

        SurveyItemBean item = items.get(position);

        viewHolder.binding.tvSurveyLocation.setText(item.getAddress());
        viewHolder.binding.tvSurveyName.setText(item.getCreatedUserDeptName() + "-" + item.getCreatedUserName());
        // The loading placeholder is fixed, while the error image is chosen per photo URL by
        // ImageLoader2.
        viewHolder.binding.ivSurveyItem.setPlaceHolderImage(R.mipmap.ic_default_loading_img)
                .setErrorImage(ImageLoader2.getPlaceholderResId(item.getPhotoUrl()))
                .setImageUrl(item.getPhotoUrl());                     // 房源图片

        viewHolder.binding.tvSurveyImageCount.setText("房源图片（" + item.getPhotoCount());
        viewHolder.binding.tvSurveyImageCount.setText(String.format("%s(%s)",
                context.getString(R.string.house_image), item.getPhotoCount() + ""));
        // 0待提交1审批中2.审核通过3.作废
        Long status = item.getStatus() == null ? 0L : item.getStatus().longValue();
        // A missing status counts as 0 (待提交), and only that state shows the creation time; every
        // other state shows the update time, formatted yyyy-MM-dd with four spaces before HH:mm,
        // and a null time gives empty text.
        viewHolder.binding.tvSurveyDate.setText(
                status == 0 ? (item.getCreatedTime() == null ? "" : DateUtils.formatTime(item.getCreatedTime().longValue(), "yyyy-MM-dd    HH:mm"))
                        : (item.getUpdatedTime() == null ? "" : DateUtils.formatTime(item.getUpdatedTime().longValue(), "yyyy-MM-dd    HH:mm")));

        // Status is used directly as a list index: status 2 gives qf_green and "审核通过"; titles and
        // colors must stay the same length and in status-code order.
        viewHolder.binding.tvSurveyStatus.setTextColor(context.getResources().getColor(colors.get(status.intValue())));
        viewHolder.binding.tvSurveyStatus.setText(titles.get(status.intValue()));

        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at click time using the position captured when the row
                // was bound.
                SurveyItemBean item = items.get(position);
                listener.onItemClick(position, item);
            }
        });
    }

    /**
     * Index i in titles and colors corresponds to status i from 0 to 3, so a new status needs an
     * entry appended to both lists.
     */
    private void initStatusLists() {
        titles = new ArrayList<>();
        titles.add("待提交");
        titles.add("审批中");
        titles.add("审核通过");
        titles.add("作废");

        colors = new ArrayList<>();
        colors.add(R.color.colorPrimary);
        colors.add(R.color.colorPrimary);
        colors.add(R.color.qf_green);
        colors.add(R.color.qf_gray);
    }

    public class SurveyItemViewHolder extends RecyclerView.ViewHolder {

        private ItemSurveyListBinding binding;

        public SurveyItemViewHolder(ItemSurveyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
