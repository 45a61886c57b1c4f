/*
 * Shows filter sections, each as a header row above a four-column grid of options, with one grid
 * adapter per section. A tap in a grid makes the tapped option the only selected one in that grid.
 * The tapped option is then stored in one of five fields when its value matches a category name.
 * Callers read the stored choices through the getters and reset them with clearSelections.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.ui.housesouce.adapter.MoreItemEntiry;
import com.meldezo.widget.view.GridItemAdapter;

import java.util.List;

public class MoreFilterAdapter extends BaseSectionQuickAdapter<MoreItemEntiry, BaseViewHolder> {
    private Context context;
    /**
     * Each of these five stays null until a tapped option's value matches its category, and again
     * after clearSelections.
     */
    private SelectOption areaFilter;  // 面积筛选
    private SelectOption ageFilter;  // 房龄筛选
    private SelectOption tagFilter;  // 标签筛选
    private SelectOption decorationFilter;  // 装修程度筛选
    private SelectOption rentTypeFilter;  // 出租方式筛选

    public MoreFilterAdapter( List<MoreItemEntiry> data,Context context) {
        // view_more is the layout for grid rows and list_group_item the layout for section
        // headers, in the order the section adapter's constructor takes them.
        super(R.layout.view_more,R.layout.list_group_item,data);
        this.context=context;
    }
    @Override
    protected void convertHead(BaseViewHolder helper, MoreItemEntiry item) {
        convertHeader(helper,item);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder,  MoreItemEntiry eneity) {
        convertGrid(baseViewHolder,eneity);
    }

    protected  void convertHeader(final BaseViewHolder holder, final  MoreItemEntiry eneity){
        TextView head_label= holder.getView(R.id.name);
        head_label.setText(eneity.header);
    }

    protected  void convertGrid(final BaseViewHolder holder,final  MoreItemEntiry eneity){
        // eneity.t must hold a List of SelectOption.
        final List<SelectOption> options= eneity.t;
        RecyclerView recyclerView=holder.getView(R.id.recyclerview_item);
        // A new layout manager and grid adapter are built on every bind, so the selected state
        // lives in the SelectOption objects, not in the adapter.
        GridLayoutManager layoutManager=new GridLayoutManager(context,4);
        recyclerView.setLayoutManager(layoutManager);

        final GridItemAdapter adapter=new GridItemAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                // Selection is single-choice within one grid: every option in the clicked adapter
                // is cleared before the tapped one is marked and the grid is redrawn.
                List<SelectOption> list=clickedAdapter.getData();
                for (SelectOption data:list){
                    data.setSelected(false);
                }
                SelectOption option=(SelectOption)clickedAdapter.getData().get(position);
                option.setSelected(true);
                clickedAdapter.notifyDataSetChanged();
                // 按分类记录当前选中项
                if ("面积".equals(option.getValue())) {
                    areaFilter = option;
                } else if ("房龄".equals(option.getValue())) {
                    ageFilter = option;
                } else if ("标签".equals(option.getValue())) {
                    tagFilter = option;
                } else if ("装修".equals(option.getValue())) {
                    decorationFilter = option;
                } else if ("出租方式".equals(option.getValue())) {
                    rentTypeFilter = option;
                }
            }
        });

        adapter.setNewData(options);
        recyclerView.setAdapter(adapter);
    }

    // 清空选择项
    public void clearSelections() {
        areaFilter = null;
        ageFilter = null;
        tagFilter = null;
        decorationFilter = null;
        rentTypeFilter = null;
    }

    public SelectOption getAreaFilter() {
        return areaFilter;
    }

    public SelectOption getAgeFilter() {
        return ageFilter;
    }

    public SelectOption getTagFilter() {
        return tagFilter;
    }

    public SelectOption getDecorationFilter() {
        return decorationFilter;
    }

    public SelectOption getRentTypeFilter() {
        return rentTypeFilter;
    }
}
