/*
 * Binds an EmployeeItem's house details into an employee row of a multitype RecyclerView list.
 * onCreateViewHolder inflates the row through data binding and records the parent's context.
 * onBindViewHolder then puts the details and the presenter into the binding, builds a two-column
 * SimpleAdapter from the right-interest entries, and wires a button that collapses or expands the
 * employee section. setPresenter should be called before binding, because the presenter is handed
 * straight to each binding.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.welvilia.data.bean.HouseDetailsBean;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.databinding.DataBindingUtil;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 功能：房源人员信息
 */
public class EmployeeAdapter extends ItemViewBinder<EmployeeItem, EmployeeAdapter.EmployeeViewHolder> {

    /**
     * Set in onCreateViewHolder and used in onBindViewHolder for the list adapter and the button text.
     */
    private Context context;
    /**
     * Given to every binding as its view model; it stays null until setPresenter is called.
     */
    private HouseDetailsViewModel presenter;

    public void setPresenter(HouseDetailsViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    protected EmployeeViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        context = parent.getContext();
        HouseEmployeeItemBinding binding = (HouseEmployeeItemBinding)
                DataBindingUtil.inflate(LayoutInflater.from
                        (parent.getContext()), R.layout.item_house_employee, parent, false);
        return new EmployeeViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(EmployeeViewHolder holder, final EmployeeItem data) {
        HouseDetailsBean.HouseDetails houseDetails = data.getHouseDetails();
        holder.binding.setDetails(houseDetails);
        holder.binding.setViewModel(presenter);
        // getRightInterest must not be null. When the list is empty, the list adapter is cleared,
        // so a reused holder shows no old rows.
        if (houseDetails.getRightInterest().size() != 0) {
            List<Map<String, String>> params = new ArrayList<>();
            for (HouseDetailsBean.HouseDetails.RightInterestBean itemRightInterest : houseDetails.getRightInterest()) {
                Map<String, String> maps = new HashMap<>();
                maps.put("title", itemRightInterest.getFieldName());
                // Each row uses the field name as its title. The content is the department, then
                // two spaces, then the employee, and each part passes through
                // ViewUtils2.valueOrDash first.
                maps.put("content", ViewUtils2.valueOrDash(itemRightInterest.getDeptName()) + "  " + ViewUtils2.valueOrDash(itemRightInterest.getEmpName()));
                params.add(maps);
            }
            SimpleAdapter simpleAdapter = new SimpleAdapter(context, params, R.layout.item_house_use_data,
                    new String[]{"title", "content"},
                    new int[]{R.id.tv_title, R.id.tv_content});
            holder.binding.rightInterestList.setAdapter(simpleAdapter);
        } else {
            holder.binding.rightInterestList.setAdapter(null);
        }
        // Each bind sets a new listener, which replaces the one left by the holder's previous
        // item. The toggle reads the section's current visibility rather than a stored flag, so
        // the expanded state lives only in the view. Collapsing restores the resource text;
        // expanding sets a fixed literal.
        holder.binding.btnControlEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.binding.ctEmployee.getVisibility() == View.VISIBLE) {
                    holder.binding.ctEmployee.setVisibility(View.GONE);
                    holder.binding.btnControlEmployee.setText(context.getResources().getString(R.string.see_all_employee));
                } else {
                    holder.binding.ctEmployee.setVisibility(View.VISIBLE);
                    holder.binding.btnControlEmployee.setText("收起相关员工");
                }
            }
        });
    }

    /**
     * Keeps the typed binding so onBindViewHolder can reach the row's views directly.
     */
    static class EmployeeViewHolder extends RecyclerView.ViewHolder {

        private HouseEmployeeItemBinding binding;

        EmployeeViewHolder(HouseEmployeeItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

}
