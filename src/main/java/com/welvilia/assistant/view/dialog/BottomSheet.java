/*
 * Generic bottom-sheet menu. Callers set the item class, items, title, selected index and click
 * listener through chained setters and then show it, and onCreateDialog inflates a data-bound
 * layout whose RecyclerView is driven by a MultiTypeAdapter. Content rows are bound by one
 * BindingRecyclerAdapter registered for the item class, which tints the selected row in the
 * primary color. A trailing cancel footer has its own delegate. Picking a row records it as
 * selected, forwards it to the listener and dismisses the sheet, while the footer only dismisses.
 */
package com.welvilia.assistant.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingRecyclerAdapter;
import unnamed.BindingViewHolder;
import unnamed.BottomListItemBinding;
import android.support.design.widget.BottomSheetDialog;
import unnamed.BottomSheetItem;
import unnamed.BottomSheetItemBinding;
import android.databinding.DataBindingUtil;
import unnamed.FooterItem;
import me.drakeet.multitype.MultiTypeAdapter;
import unnamed.OnItemBindListener;
import unnamed.OnItemChangedListener;

/**
 * 底部菜单，若只是单纯的选项，可构造泛型为BottomSheetItem；
 * 若选项为自定义的item，则泛型需要继承BottomSheetItem。
 * 使用方法：
 *      new BottomSheet<PositionItem>()
 *          .setItemClass(PositionItem.class)
 *          .setItems(Arrays.asList(new PositionItem(), new PositionItem(), new PositionItem()))
 *          .setTitle("标题")
 *          .setItemClickListener(new BottomSheet.OnItemClickListener2<PositionItem>() {
 *              @Override
 *              public void onItemClick(int pos, PositionItem item) {
 *
 *              }
 *          })
 *          .show(getSupportFragmentManager(), "bottomSheet");
 */
public class BottomSheet<T extends BottomSheetItem> extends BottomSheetDialogFragment {
    /**
     * This is the class key the content delegate is registered under in onCreateDialog, so it must
     * be set before the sheet is shown.
     */
    private Class<T> itemClass;
    private List<T> items = new ArrayList<>();
    private OnItemClickListener2<T> itemClickListener;
    private String title;
    /**
     * This is the adapter position of the highlighted row. It starts at 0, so the first row is
     * tinted unless another index is set.
     */
    private int selectedIndex = 0;

    public BottomSheet() {
    }

    public BottomSheet<T> setItemClickListener(OnItemClickListener2<T> listener) {
        this.itemClickListener = listener;
        return this;
    }

    public BottomSheet<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The list reference is stored rather than copied, so later addItem calls change the caller's
     * own list.
     */
    public BottomSheet<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    public BottomSheet<T> addItem(T item) {
        this.items.add(item);
        return this;
    }

    public BottomSheet<T> setItemClass(Class<T> itemClass) {
        this.itemClass = itemClass;
        return this;
    }

    public BottomSheet<T> setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheet = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        BottomSheetItemBinding bindingSheet = DataBindingUtil.inflate(
            LayoutInflater.from(getActivity()), R.layout.item_bottom_sheet, null, false);
        bindingSheet.setTitle(title);
        final MultiTypeAdapter adapter = new MultiTypeAdapter();
        final me.drakeet.multitype.Items adapterItems = new me.drakeet.multitype.Items();

        final BindingRecyclerAdapter<T, BottomListItemBinding, Object> contentDelegate = new BindingRecyclerAdapter<>(R.layout.item_bottom_list);
        final BindingRecyclerAdapter footerDelegate = new BindingRecyclerAdapter<>(R.layout.item_bottom_cancel);

        adapter.register(itemClass , contentDelegate);
        adapter.register(FooterItem.class , footerDelegate);

        contentDelegate.setItemBinder(new OnItemBindListener<T, BottomListItemBinding>() {
            @Override
            public void onBind(BindingViewHolder<? extends BottomListItemBinding> holder, T item) {
                // The highlight is chosen by adapter position, and content rows come first, so the
                // position equals the index in items. For example, a selectedIndex of 2 tints the
                // third row.
                if (holder.getAdapterPosition() == selectedIndex) {
                    holder.getBinding().titleText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                } else {
                    holder.getBinding().titleText.setTextColor(getContext().getResources().getColor(R.color.alpha_95_black));
                }
            }
        });

        contentDelegate.setClickListener(new OnItemChangedListener<T>() {
            @Override
            public void onItemClick(int position, T item) {
                //点选完菜单后修改选中State
                selectedIndex = position;
                // The listener is optional. selectedIndex is updated before it is called, so if
                // this same instance is shown again, the new choice is highlighted when the rows
                // are rebound.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
                dismiss();
            }
        });

        footerDelegate.setClickListener(new OnItemChangedListener<FooterItem>() {
            @Override
            public void onItemClick(int position, FooterItem item) {
                dismiss();
            }
        });
        // The flat list is the items followed by one footer, so the footer sits at position
        // items.size(). For example, three items take positions 0 to 2 and cancel takes position
        // 3.
        adapterItems.clear();
        adapterItems.addAll(items);
        adapterItems.add(new FooterItem("取消"));
        adapter.setItems(adapterItems);
        bindingSheet.recyclerView.setAdapter(adapter);
        bindingSheet.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The bound layout replaces the default content of the BottomSheetDialog that the
        // superclass created.
        bottomSheet.setContentView(bindingSheet.getRoot());
        return bottomSheet;
    }

    /**
     * Wraps each string in a plain BottomSheetItem in the same order. An empty input gives an
     * empty list.
     */
    public static List<BottomSheetItem> createItems(List<String> stringList){
        List<BottomSheetItem> list = new ArrayList<>();
        for (String content : stringList) {
           list.add(new BottomSheetItem(content));
        }
        return list;
    }

    public interface OnItemClickListener2<T> {
        /**
         * 选择完后 更改当前对象的状态
         * @param position adapter position
         * @param item item's object
         */
        void onItemClick(int position, T item);

    }

}
