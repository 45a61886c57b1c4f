/*
 * Binds one data-binding layout per list item for the MultiType list. It inflates the layout given
 * to the constructor and pushes three values into the binding: the item, its adapter position and
 * the optional extra object. Then it wires the optional click listener and calls the optional item
 * binder. The setters only affect rows bound after they are called.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import me.drakeet.multitype.ItemViewBinder;

public class BindingRecyclerAdapter<T, E extends ViewDataBinding,R> extends ItemViewBinder<T, BindingViewHolder<E>> {


    private OnItemBindListener<T, E> itemBinder;
    public int layoutId;
    private OnItemChangedListener<T> clickListener;
    private R extra;

    public BindingRecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setExtra(R r) {
        extra = r;
    }

    public void setClickListener(OnItemChangedListener<T> listener) {
        this.clickListener = listener;
    }

    public void setItemBinder(OnItemBindListener<T, E> itemBinder) {
        this.itemBinder = itemBinder;
    }

    @Override
    protected BindingViewHolder<E> onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {

        // Inflates with the parent's context instead of the inflater passed in, and with
        // attachToRoot false because the RecyclerView attaches the row itself.
        ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder(bind);
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder<E> holder, final T item) {
        // Ids 29, 40 and 66 must match variables declared in the layout; setVariable silently
        // returns false for an id the layout does not declare.
        holder.getBinding().setVariable(29, item);
        holder.getBinding().setVariable(40, holder.getAdapterPosition());
        if (extra != null)
            holder.getBinding().setVariable(66,extra);
        // Forces the bindings to apply now, so a recycled row shows the new item before it is
        // drawn rather than one frame later.
        holder.getBinding().executePendingBindings();//立即执行
        if (null != clickListener) {
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than bind time, so it follows moves
                    // made since binding; the item is the one captured at bind.
                    clickListener.onItemClick(holder.getAdapterPosition(), item);
                }
            });
        }
        if (null != itemBinder) {
            // Runs last, after the standard variables and the click listener are set, so it can
            // override either.
            itemBinder.onBind(holder, item);
        }
    }

}
