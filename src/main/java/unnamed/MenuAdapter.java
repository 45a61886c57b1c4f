/*
 * RecyclerView adapter for a plain list of strings in which the row at selectedIndex is drawn as
 * selected, with the orange text color and a check icon on its right. Each holder passes clicks to
 * an OnItemClickListener2 with the row position. MenuPopup supplies that listener and reacts to
 * the choice.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvilia.assistant.view.widget.DrawableTextView;
import com.meldezo.borker.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {

    private List<String> items;
    private OnItemClickListener2 itemClickListener;
    private int selectedIndex = 0;
    private Context context;
    private Drawable checkDrawable;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MenuViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    MenuAdapter(List<String> items,Context context) {
        this.items = items;
        this.context=context;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    void setSelectedIndex(int selected) {
        // Only indexes past the end are clamped, to the last row: with three items, 5 becomes 2.
        // Negative values are kept as they are, so no row matches and none is shown as selected.
        this.selectedIndex = selected >= items.size() ? items.size()-1 : selected;
        notifyDataSetChanged();
    }

    public MenuViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        // The holder keeps the listener that is set when it is created, so setItemClickListener
        // affects only holders created after it.
        return new MenuViewHolder(view, itemClickListener);
    }

    public void bindItem(MenuViewHolder holder, int position) {
        holder.textView.setTextColor(selectedIndex == position?
                context.getResources().getColor(R.color.qf_orange):context.getResources().getColor(R.color.title));
        // The check icon is loaded once and shared by every row.
        if (null == checkDrawable) {
            checkDrawable = context.getResources().getDrawable(R.drawable
                    .ic_right_done);
        }
        // setCompoundDrawables draws with the drawable's current bounds, not its intrinsic size,
        // so the bounds must be set before the icon is attached.
        checkDrawable.setBounds(0,
                0,
                checkDrawable.getMinimumWidth(),
                checkDrawable.getMinimumHeight());
        holder.textView.setCompoundDrawables(null, null, selectedIndex == position ?
                checkDrawable : null, null);
        holder.textView.setText(items.get(position));
    }

    void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        DrawableTextView textView;
        OnItemClickListener2 listener;

        public MenuViewHolder(View itemView, OnItemClickListener2 listener) {
            super(itemView);
            textView = (DrawableTextView) itemView.findViewById(R.id.tv_floor_height);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at click time, so it matches the row the holder shows now.
                listener.onItemClick(v, getPosition());
            }
        }
    }

    interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }
}
