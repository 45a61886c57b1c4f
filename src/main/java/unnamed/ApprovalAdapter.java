/*
 * Renders an approval history as a vertical timeline in a RecyclerView, one row per
 * SurveyDetailBean.WorkFollow step. onCreateViewHolder inflates the item_approval data-binding
 * layout and wraps it in ApprovalViewHolder, and bindItem fills the row's texts and colours its
 * connecting lines, icon and status label from the step's running state. The line above a row
 * takes its colour from the previous step, so binding row n reads both items.get(n) and
 * items.get(n - 1). The Context passed to the constructor is used only to resolve colour
 * resources.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvilia.data.bean.SurveyDetailBean;
import com.meldezo.borker.R;

import java.util.List;
import android.databinding.DataBindingUtil;

public class ApprovalAdapter extends BaseLoadMoreAdapter<SurveyDetailBean.WorkFollow> {

    private Context context;

    public ApprovalAdapter(List<SurveyDetailBean.WorkFollow> items, Context context) {
        super(items);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemApprovalBinding binding = (ItemApprovalBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_approval, parent, false);
        return new ApprovalViewHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ApprovalViewHolder viewHolder = (ApprovalViewHolder) holder;
        // The first step has nothing above it, so its top connector is hidden; INVISIBLE rather
        // than GONE keeps the same space as on the other rows.
        viewHolder.binding.lineAbove.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        if (position > 0) {
            // The connector between two steps is coloured by the earlier step: for row 2 the check
            // uses the running state of items.get(1).
            SurveyDetailBean.WorkFollow item = items.get(position - 1);
            viewHolder.binding.lineAbove.setBackgroundColor(context.getResources()
                    .getColor(AppUtils.isValidString(item.getRunningState()) ?
                            R.color.colorPrimaryDark : R.color.qf_gray));
        }

        SurveyDetailBean.WorkFollow item = items.get(position);
        viewHolder.binding.tvApprovalPerson.setText(item.getAssigneeStr());
        // Task number and name are joined with no separator, e.g. 3 and "Review" give "3Review".
        viewHolder.binding.tvApprovalNode.setText(item.getTaskNo() + item.getName());
        viewHolder.binding.tvApprovalContent.setText(AppUtils.isValidString(item.getMessage()) ? item.getMessage() : "");
        // Every branch sets the time text, including the empty cases, so a recycled row never
        // keeps the time of another step.
        if (item.getTime() != null)
            viewHolder.binding.tvApprovalTime.setText(AppUtils.isValidString(item.getTime().toString()) ?
                    DateUtils.formatTime(item.getTime().longValue(), "yyyy/MM/dd   HH:mm:ss") : "");
        else
            viewHolder.binding.tvApprovalTime.setText("");

        // 1完成 end, 2驳回，3进行中 doing, 默认是其他未知状态
        String state = item.getRunningState();
        // line left
        viewHolder.binding.lineLeft.setBackgroundColor(context.getResources()
                .getColor(AppUtils.isValidString(state) ? R.color.colorPrimaryDark : R.color.qf_gray));
        // Any running state that AppUtils.isValidString accepts, including "2", paints the left
        // line, the node text and the lower line in the primary colour; only a rejected state
        // falls back to grey.
        viewHolder.binding.tvApprovalNode.setTextColor(context.getResources()
                .getColor(AppUtils.isValidString(state) ? R.color.colorPrimaryDark : R.color.qf_gray));
        // line below
        viewHolder.binding.lineBelow.setBackgroundColor(context.getResources()
                .getColor(AppUtils.isValidString(state) ? R.color.colorPrimaryDark : R.color.qf_gray));
        // Rejected steps ("2") reuse the in-progress icon but get a red label; an unknown state
        // sets empty label text and grey, so no status from a recycled row remains.
        if ("1".equals(state)) {
            viewHolder.binding.approvalNodeIcon.setImageResource(R.mipmap.ic_approved);
            viewHolder.binding.tvApprovalStatus.setText("已通过");
            viewHolder.binding.tvApprovalStatus.setTextColor(context.getResources().getColor(R.color.qf_green));
        } else if ("3".equals(state)) {
            viewHolder.binding.approvalNodeIcon.setImageResource(R.mipmap.ic_approving);
            viewHolder.binding.tvApprovalStatus.setText("进行中");
            viewHolder.binding.tvApprovalStatus.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else if ("2".equals(state)) {
            viewHolder.binding.approvalNodeIcon.setImageResource(R.mipmap.ic_approving);
            viewHolder.binding.tvApprovalStatus.setText("已驳回");
            viewHolder.binding.tvApprovalStatus.setTextColor(context.getResources().getColor(R.color.qf_red));
        } else {
            viewHolder.binding.approvalNodeIcon.setImageResource(R.mipmap.ic_approval_not);
            viewHolder.binding.tvApprovalStatus.setText("");
            viewHolder.binding.tvApprovalStatus.setTextColor(context.getResources().getColor(R.color.qf_gray));
        }
    }

    public class ApprovalViewHolder extends RecyclerView.ViewHolder {

        private ItemApprovalBinding binding;

        public ApprovalViewHolder(ItemApprovalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
