/*
 * Binds one sub task summary per row: estate and sub estate names, building and unit, lock state,
 * distribution date, task id, and a status label with its color. Lock and status codes are turned
 * into text and colors by LockStateEnum and CheckStateEnum.
 */
package unnamed;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.newapi.common.enums.CheckStateEnum;
import com.meldezo.newapi.common.enums.LockStateEnum;
import com.meldezo.newapi.response.broker.QuerySubTaskListResponse;

/**
 * 子任务列表的适配器
 */

public class SubTaskAdapter extends BaseQuickAdapter<QuerySubTaskListResponse.ListBean, BaseViewHolder> {


    public SubTaskAdapter() {
        super(R.layout.item_houses_dictionary_task);
    }


    protected void bindItem(BaseViewHolder holder, QuerySubTaskListResponse.ListBean bean) {
        TextView tvHousesName = holder.getView(R.id.tv_houses_name);
        TextView tvContentOne = holder.getView(R.id.tv_content_one);
        TextView tvContentThree = holder.getView(R.id.tv_content_three);
        TextView tvContentTwo = holder.getView(R.id.tv_content_two);
        TextView tvContentFour = holder.getView(R.id.tv_content_four);
        TextView tvSubTaskStats = holder.getView(R.id.tv_sub_task_stats);

        // The parts are joined with a single space, and a null part prints as the text "null".
        tvHousesName.setText(bean.getEstateName()+" "+bean.getSubEstateName());
        tvContentOne.setText(bean.getBuildingName()+" "+bean.getUnitName());
        // The label comes from the lock count through LockStateEnum.getName.
        tvContentThree.setText("锁定状态: "+LockStateEnum.getName(bean.getLockCount()));
        tvContentFour.setText("分配日期: "+ bean.getDistributeDate());
        tvContentTwo.setText("任务ID："+bean.getSubTaskId());
        tvSubTaskStats.setText(CheckStateEnum.getName(bean.getSubTaskStatus()));
        // Color.parseColor throws IllegalArgumentException if CheckStateEnum returns text that is
        // not a valid color string.
        tvSubTaskStats.setTextColor(Color.parseColor(CheckStateEnum.getColor(bean.getSubTaskStatus())));
    }

    @Override
    protected void convert(BaseViewHolder helper, QuerySubTaskListResponse.ListBean item) {
        bindItem(helper,item);
    }
}
