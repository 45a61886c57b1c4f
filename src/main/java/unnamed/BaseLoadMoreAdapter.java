/*
 * Adapts a list of items to a RecyclerView and can add one footer row after the last item to show
 * a loading, error or no-more-data state. The footer sits at position items.size() and is counted
 * only while footerVisible is true. showFooter and hideFooter switch that flag and send the
 * matching insert, change or remove notice. Ordinary rows are bound by the subclass through
 * bindItem, and footer rows are bound here from footerState.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldezo.borker.R;

import java.util.List;

public abstract class BaseLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null: getItemCount then reports zero and getItemViewType never returns the footer
     * type. addItems, removeItem, replaceItems and the footer methods expect it to be non-null.
     */
    protected List<T> items;

    public BaseLoadMoreAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Footer rows are recognised by holder type, not by position. Under a
        // StaggeredGridLayoutManager the footer is set to full span so it stretches across every
        // column.
        if (holder instanceof BaseLoadMoreAdapter.FooterViewHolder) {
            ((FooterViewHolder) holder).setFooterState(footerState);
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }

        } else {
            bindItem(holder, position);
        }
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // Example: 10 items with the footer shown gives 11; with the footer hidden it gives 10.
        return (items == null) ? 0 : (footerVisible ? items.size()+1 : items.size());
    }

    /**
     * 添加多个元素
     *
     * @param list
     */
    public void addItems(List<T> list) {
        // The inserted range starts at the old size. With 10 items and a visible footer, adding 5
        // reports positions 10 to 14, and the footer moves to 15.
        final int currentSize = items.size();
        items.addAll(list);
        notifyItemRangeInserted(currentSize, list.size());
    }

    public void removeItem(int index) {
        items.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Hides the footer by clearing the flag only; notifyDataSetChanged rebinds everything, so no
     * separate removal notice is needed. A null list leaves the adapter empty.
     */
    public void replaceItems(List<T> list) {
        items.clear();
        footerVisible = false;
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Read on every footer bind: 1 means loading, -1 means error and 0 means no more data. The
     * default is 0.
     */
    public int footerState = 0;

    protected boolean footerVisible;

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for the footer slot and 0 otherwise. Position items.size() exists only while
        // footerVisible adds the extra row.
        if (items != null && position == items.size()) { // This is where we'll add footer.
            return 1;
        }
        return 0;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void showFooter(int state) {
        this.footerState = state;
        // The footer sits at items.size(): a shown footer only changes, a hidden one is inserted.
        if (footerVisible) {
            notifyItemChanged(items.size());
        } else {
            footerVisible = true;
            notifyItemInserted(items.size());
        }
    }

    public void hideFooter() {
        footerVisible = false;
        // The flag is cleared first, so getItemCount now equals items.size(), which is the
        // footer's former position.
        notifyItemRemoved(getItemCount());
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;
        TextView contentText;

        public FooterViewHolder(View itemView) {

            super(itemView);

            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_view);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
        }

        public void setFooterState(int footerState) {
            // The texts read "Loading...", "Load error, please check the network" and "No more
            // data...". The spinner is shown only while loading, and any other state value leaves
            // the views as they were.
            switch (footerState) {
                case 1: {

                    contentText.setText("正在加载...");
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
                case -1: {

                    contentText.setText("加载出错,请检查网络状况");
                    progressBar.setVisibility(View.GONE);
                }
                 break;
                case 0: {

                    contentText.setText("没有更多数据...");
                    progressBar.setVisibility(View.GONE);
                } break;

            }
        }
    }
}
