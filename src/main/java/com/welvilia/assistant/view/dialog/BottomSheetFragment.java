/*
 * String-list bottom sheet. setData stores the options, the preselected index, the selection
 * callback and the title, and onViewCreated builds the view from them. It shows or hides the title
 * row, sizes the background layout from the item count, and lists the strings in a RecyclerView
 * with an inner adapter and a cancel footer. Tapping a row passes its position and text to the
 * callback and then dismisses, while the footer only dismisses. Items, title and selected index
 * pass through the saved-state bundle, but the callback does not.
 */
package com.welvilia.assistant.view.dialog;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppUtils;
import android.support.v4.content.ContextCompat;
import unnamed.LogUtils;
import unnamed.OptionSelectCallback;
import unnamed.ScreenUtils;

public class BottomSheetFragment extends BottomSheetDialogFragment {
    BottomSheetFragment.ItemAdapter adapter;
    private boolean hasTitle = true;//是否包含了title
    private RecyclerView recyclerView;
    private RelativeLayout bgLayout;

    private OptionSelectCallback callback;
    private List<String> items;
    private String title;

    /**
     * A value of -1 means no row is highlighted, because no adapter position matches it.
     */
    private int selectedIndex = -1;

    public BottomSheetFragment() {
    }

    public static BottomSheetFragment newInstance() {
        return new BottomSheetFragment();
    }

    public void setData(String[] items, int index, OptionSelectCallback callback, String title) {
        // A null array becomes a null list, which the list overload then replaces with an empty
        // list.
        final List<String> strings = (items == null) ? null : Arrays.asList(items);
        setData(strings, index, callback, title);
    }

    public void setData(List<String> items, int index, OptionSelectCallback callback, String title) {
        selectedIndex = index;
        this.items = (items == null ? new ArrayList<String>(1) : items);
        this.callback = callback;
        this.title = title;
    }

    public void setData(List<String> items, OptionSelectCallback callback, String title) {
        setData(items, -1, callback, title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved values are restored only when setData has not already run on this instance. The
        // callback is not saved, so on a recreated sheet it stays null, and a row tap just logs
        // and dismisses.
        if (savedInstanceState != null && items == null) {
            ArrayList<String> savedItems = savedInstanceState.getStringArrayList("items");
            items = (savedItems == null ? new ArrayList<String>(1) : savedItems);
            title = savedInstanceState.getString("title");
            selectedIndex = savedInstanceState.getInt("selectedIndex", -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (items != null) {
            // The items are copied into an ArrayList because the bundle needs that type, and items
            // may be a fixed-size Arrays.asList view.
            outState.putStringArrayList("items", new ArrayList<String>(items));
        }
        outState.putString("title", title);
        outState.putInt("selectedIndex", selectedIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        AppCompatTextView tvTitle = (AppCompatTextView)view.findViewById(R.id.tv_title);

        // hasTitle must be set here, before updateHeight, because the height formula reserves an
        // extra 50dp row when the title is shown.
        if (AppUtils.isValidString(title)) {
            tvTitle.setText(title);
            hasTitle = true;
        } else {
            hasTitle = false;
            tvTitle.setVisibility(View.GONE);
            view.findViewById(R.id.top_lines).setVisibility(View.GONE);
        }
        // 动态设置底部弹出Sheet的高度
        bgLayout = (RelativeLayout)view.findViewById(R.id.bg_layout);
        // Both calls read items, so setData or the restored state must have supplied a list before
        // the view is created.
        updateHeight();
        setupList();
    }

    private void updateHeight() {
        ViewGroup.LayoutParams parentParams = bgLayout.getLayoutParams();
        ViewGroup.LayoutParams currentParams = bgLayout.getLayoutParams();
        int fiveZeroDp = 50;
        if (isFullScreenHeight(parentParams)){
            currentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }else{
            // The height is 50dp per item, plus one 50dp row for the footer, plus another 50dp row
            // when the title is shown, plus 9dp. For example, 4 items with a title give 4*50 + 100
            // + 9 = 309dp.
            currentParams.height = ScreenUtils.INSTANCE.dpToPx(items.size() * fiveZeroDp + fiveZeroDp * (hasTitle ? 2 : 1) + 9);
        }
        bgLayout.setLayoutParams(currentParams);
    }

    /**
     * 判断列表高度是否不小于整个屏幕的高度
     * @param parentParams
     * @return true:大于或等于，否则小于
     */
    private boolean isFullScreenHeight(ViewGroup.LayoutParams parentParams) {
        int maxHeight = ScreenUtils.INSTANCE.getScreenHeight();
        int fiveZeroDp = 50;
        // This check counts one more 50dp row than the layout formula. For example, 12 items with
        // a title give 12*50 + 150 = 750dp, and if that many pixels reaches the screen height, the
        // sheet uses MATCH_PARENT instead.
        return maxHeight <= ScreenUtils.INSTANCE.dpToPx(items.size() * fiveZeroDp + fiveZeroDp * (hasTitle ? 3 : 2));
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
        // The footer is attached after the adapter is set, so its insertion goes through the
        // adapter's change notification.
        addCancelButton(recyclerView);
    }

    private void addCancelButton(RecyclerView recyclerView) {
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_cancel, recyclerView, false);
        adapter.setFooterView(footerView);
        footerView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * Inner adapter that reads the outer items, selectedIndex and callback. Once the footer is
     * set, the last position has view type 1 and shows the footer, and each earlier position has
     * view type 2 and shows a string row.
     */
    final class ItemAdapter extends RecyclerView.Adapter {
        private View footerView;

        private ItemAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ItemHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public void setFooterView(View footerView) {
            this.footerView = footerView;
            // At this point getItemCount already counts the footer, so the notified position is
            // items.size(). For example, with 3 items the footer is inserted at position 3.
            notifyItemInserted(getItemCount() - 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == getItemCount() - 1) return 1;
            else return 2;
        }

        public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
            if (footerView != null && viewType == 1) return new ItemHolder(footerView);
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_list, parent, false));
        }

        public void bindItem(ItemHolder holder, final int position) {
            final int viewType = getItemViewType(position);
            if (viewType == 2) {
                // The color is recomputed on every bind: the selected row gets orange and every
                // other row gets the dark text color.
                int colorId = (selectedIndex == position ? R.color.qf_orange : R.color.alpha_95_black);
                holder.contentText.setTextColor(ContextCompat.getColor(getContext(), colorId));
                holder.contentText.setText(items.get(position));
                // The listener captures this bind's position and reads items again when tapped.
                holder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onSelected(position, items.get(position));
                        } else {
                            LogUtils.logInfo("BottomSheet", "result void is null,Please pass in the result parameter");
                        }
                        // 选取之后返回原来的界面
                        dismiss();
                    }
                });
            } else {
                LogUtils.logInfo("BottomSheet", "item is footerView");
            }
        }

        @Override
        public int getItemCount() {
            return footerView == null ? items.size() : items.size() + 1;
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            AppCompatTextView contentText;

            public ItemHolder(View view) {
                super(view);
                // Footer holders skip the text lookup and keep a null contentText, which bindItem
                // never touches because it only fills type 2 rows.
                if (view != footerView) {
                    contentText = (AppCompatTextView) view.findViewById(R.id.tv_content);
                }
            }
        }
    }

}
