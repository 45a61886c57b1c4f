/*
 * Adapter that lists strings with one highlighted entry and reports taps to a ResultCallback. The
 * row at selectedIndex gets the orange text color and a check icon on its right. A tap on any row
 * passes its position, the requestCode given at construction and its text, so one callback can
 * tell several pickers apart.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldezo.borker.R;

import java.util.List;
import android.databinding.DataBindingUtil;

public class SingleSelectAdapter extends BaseLoadMoreAdapter<String> {

    private int selectedIndex;
    private ResultCallback listener;
    private int requestCode;
    private Drawable checkIcon;
    
    public SingleSelectAdapter(ResultCallback listener, List<String> mBean, int selectedIndex, int requestCode) {
        super(mBean);
        this.listener=listener;
        // selectedIndex is fixed at construction, and a value outside the list, such as -1,
        // highlights no row.
        this.selectedIndex=selectedIndex;
        this.requestCode=requestCode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectBinding binding = (ItemSelectBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_select, parent, false);
        return new SelectItemViewHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        SelectItemViewHolder selectHolder = (SelectItemViewHolder) holder;
        // The cast requires rows inflated from an Activity context; the activity is used only to
        // reach resources.
        Activity activity = (Activity) selectHolder.binding.selectText.getContext();
        selectHolder.binding.setText(getItems().get(position));

        selectHolder.binding.selectText.setTextColor(position==selectedIndex ? activity.getResources().getColor(R.color.qf_orange) : activity.getResources().getColor(R.color.title));
        // Unselected rows clear the drawable explicitly, because a recycled view may still carry
        // the check icon.
        selectHolder.binding.selectText.setCompoundDrawables(null,null,position==selectedIndex ? getCheckIcon(activity) : null,null);
        selectHolder.binding.selectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult(position,requestCode,getItems().get(position));
            }
        });
    }

    /**
     * The icon is loaded once and reused for every row. Its bounds are set from its minimum size
     * because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private Drawable getCheckIcon(Context context) {
        if (checkIcon ==null){
            checkIcon= context.getResources().getDrawable(R.drawable.ic_check_yellow);
            checkIcon.setBounds(0,0,checkIcon.getMinimumWidth(),checkIcon.getMinimumHeight());
        }
        return checkIcon;
    }

    public class SelectItemViewHolder extends RecyclerView.ViewHolder {
        private ItemSelectBinding binding;
        public SelectItemViewHolder(ItemSelectBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
