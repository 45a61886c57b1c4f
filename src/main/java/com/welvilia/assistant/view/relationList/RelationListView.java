/*
 * Shows up to two linked single-choice lists from a layout inflated through data binding: a first
 * list filled by setItems, and a second list filled by showSecondList once setListLevel(2) has
 * given it its adapter. Both lists use the inner SingleChoiceAdapter. It picks each row's text by
 * item type: a String is shown directly, a CityAreaBean goes through BindTextListener, and any
 * other item goes through SecondItemTextListener. It also routes clicks by listLevel. At level 1 a
 * click stores the row in the shared selectIndex and reports the firstList item to
 * OnItemClickListener2; at level 2 most clicks go to FirstItemClickListener. Hiding the window
 * hides the second and third lists.
 */
package com.welvilia.assistant.view.relationList;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvilia.data.bean.CityAreaBean;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseLoadMoreAdapter;
import android.databinding.DataBindingUtil;
import unnamed.DividerItemDecoration;
import unnamed.ItemRelationListBinding;

public class RelationListView<T,E> extends FrameLayout {

    /**
     * Taken from the binding in bindViews; the third list is only ever hidden in this class and is
     * never given an adapter.
     */
    RecyclerView firstRecycler;
    RecyclerView secondRecycler;
    RecyclerView thirdRecycler;

    private BindTextListener bindTextListener;
    private SecondItemTextListener<E> secondItemTextListener;

    private SingleChoiceAdapter<T> firstAdapter;
    private SingleChoiceAdapter<E> secondAdapter;

    private OnItemClickListener2<T> onItemClickListener;
    private FirstItemClickListener<E> firstItemClickListener;

    private List<E> secondList;

    /**
     * Selected row shared by both adapters, since selectItem in either one writes it. It starts at
     * 0, so at level 1 the first row shows as selected before any click.
     */
    public int selectIndex = 0;

    private int listLevel = 1;

    private final ItemRelationListBinding binding;
    private List<T> firstList;

    /**
     * The other two constructors end here; the binding must exist before bindViews reads the
     * lists, and the lists must be bound before initRecyclerViews configures them.
     */
    public RelationListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_relation_list, this, true);

        bindViews();

        initRecyclerViews();

        firstList = new ArrayList<>();
    }

    public void setSelectIndex(int selectIndex){
        this.selectIndex = selectIndex;
    }

    public int getListLevel() {
        return listLevel;
    }

    /**
     * Only level 2 attaches secondAdapter to secondRecycler, so this must come before
     * showSecondList or the visible second list stays empty; going back to level 1 does not detach
     * it.
     */
    public void setListLevel(int listLevel) {
        this.listLevel = listLevel;
        //二级列表
        if (listLevel == 2){
            secondRecycler.setAdapter(secondAdapter);
        }
    }

    public List<E> getSecondList() {
        return secondList;
    }

    public FirstItemClickListener<E> getFirstItemClickListener() {
        return firstItemClickListener;
    }

    public void setFirstItemClickListener(FirstItemClickListener<E> firstItemClickListener) {
        this.firstItemClickListener = firstItemClickListener;
    }

    public OnItemClickListener2<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener2<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * secondSelect becomes the second adapter's selectPosition, the key that bindItem compares
     * with lastSelectPosition. For example, after a click on row 5 while the key was 3, calling
     * this again with 3 marks row 5 of the new rows, and calling it with 4 marks none.
     */
    public void showSecondList(List<E> resultObjects, int secondSelect) {
        this.secondList = resultObjects;
        secondRecycler.setVisibility(VISIBLE);
        secondAdapter.setSelectPosition(secondSelect);
        secondAdapter.replaceItems(this.secondList);
    }

    public SecondItemTextListener<E> getSecondItemTextListener() {
        return secondItemTextListener;
    }

    public void setSecondItemTextListener(SecondItemTextListener<E> secondItemTextListener) {
        this.secondItemTextListener = secondItemTextListener;
    }

    public RelationListView(Context context) {
        this(context, null);
    }

    public RelationListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void bindViews() {
        this.firstRecycler = binding.firstList;
        this.secondRecycler = binding.secondList;
        this.thirdRecycler = binding.thirdList;
    }

    public BindTextListener getBindTextListener() {
        return bindTextListener;
    }

    public void setBindTextListener(BindTextListener bindTextListener) {
        this.bindTextListener = bindTextListener;
    }

    /**
     * Arrays.asList wraps the array as a fixed-size list, which also becomes firstList.
     */
    public RelationListView setItems(T[] items) {
        return setItems(Arrays.asList(items));
    }

    /**
     * replaceItems makes the adapter show only this batch, which firstList also holds.
     * Level-1 clicks look up adapter positions in firstList.
     */
    public RelationListView setItems(List<T> items) {
        firstList = items;
        firstAdapter.replaceItems(items);
        return this;
    }

    /**
     * Both adapters start on empty lists; only the first is set on its RecyclerView here, while
     * the second waits for setListLevel(2).
     */
    private void initRecyclerViews() {
        firstRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        firstAdapter = new SingleChoiceAdapter<>();
        firstAdapter.setRecyclerView(firstRecycler);

        //一级数据
        firstList = new ArrayList<>();
        firstAdapter.setItems(firstList);
        firstRecycler.setAdapter(firstAdapter);
        firstRecycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));



        secondList = new ArrayList<>();
        secondAdapter = new SingleChoiceAdapter<>();
        secondRecycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        secondRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        secondAdapter.setItems(secondList);
    }

    /**
     * showSecondList is the only call here that makes the second list visible again.
     */
    private void hideSecondaryLists() {
        secondRecycler.setVisibility(GONE);
        thirdRecycler.setVisibility(GONE);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A second list left open is collapsed whenever the hosting window is hidden; the first
        // list is left as it is.
        if (visibility == INVISIBLE || visibility == GONE) {
            hideSecondaryLists();
        }
    }

    /**
     * 普通的禁止多选的适配器
     */
    @SuppressWarnings("unchecked")
    class SingleChoiceAdapter<F> extends BaseLoadMoreAdapter<F> {
        /**
         * lastSelectPosition holds the key that was current at the last level-2 click, and
         * clickedPosition holds the row clicked then. All start at -1, so nothing is marked at
         * level 2 until a click happens.
         */
        public int selectPosition = -1;
        public int lastSelectPosition = -1;
        public RecyclerView recyclerView;
        public int clickedPosition = -1;
        public int pendingPosition = -1;

        public SingleChoiceAdapter() {
            super(null);
        }

        public void setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ItemViewHolder(
                    inflateView(parent, R.layout.item_single_choose));
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;

                // Whichever listener an item's type needs must be set before such items are bound;
                // other types are cast to E unchecked.
                if (getItems().get(position) instanceof String) {
                    holder.titleText.setText((String) getItems().get(position));
                } else if (getItems().get(position) instanceof CityAreaBean){
                    bindTextListener.bindText(holder.titleText,position);
                } else {
                    secondItemTextListener.bindSecondText(holder.titleText,position,(E) getItems().get(position));
                }
                // At level 2 the second list marks the row last clicked under the shown first-level
                // row; the first list keeps its recycled state.
                if (listLevel == 1 || this == secondAdapter){
                    // For example, at level 1 with selectIndex 2, only row 2 gets the icon and
                    // primary colour; the else branch resets every other row, which recycled
                    // holders need.
                    if (listLevel == 1 ? selectIndex == position
                            : lastSelectPosition == selectPosition && clickedPosition == position){
                        //选中效果
                        holder.selectIcon.setVisibility(VISIBLE);
                        holder.titleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }else {
                        //未选中效果
                        holder.selectIcon.setVisibility(GONE);
                        holder.titleText.setTextColor(getResources().getColor(R.color.title));
                    }
                }
                holder.rootLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listLevel == 1){
                            selectItem(position);
                            if (onItemClickListener != null){
                                onItemClickListener.onItemClick(position,firstList.get(position));
                            }
                        } else {
                            // At level 2, CityAreaBean rows skip selection and go to
                            // onItemClickListener cast to T; other rows are marked and reported to
                            // firstItemClickListener.
                            if (getItems().get(position) instanceof CityAreaBean){
                                onItemClickListener.onItemClick(position,(T) getItems().get(position));
                            } else {
                                selectItem(position);
                                // notifyDataSetChanged only schedules the rebind, so these values
                                // set after it are still the ones the redrawn rows compare.
                                lastSelectPosition = selectPosition;
                                clickedPosition = position;
                                firstItemClickListener.onFirstItemClick(position,(E) getItems().get(position));
                            }
                        }
                    }
                });
        }

        public void setSelectPosition(int selectPosition){
            this.selectPosition = selectPosition;
        }

        /**
         * Writes the outer selectIndex, not a per-adapter field, then rebinds every row of this
         * adapter.
         */
        private void selectItem(int position){
            selectIndex = position;
            notifyDataSetChanged();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout rootLayout;
            ImageView selectIcon;
            TextView titleText;


            public ItemViewHolder(View itemView) {
                super(itemView);
                this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.root);
                this.selectIcon = (ImageView) itemView.findViewById(R.id.img_is_select);
                this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
            }
        }
    }

    /**
     * 点击事件
     *
     */
    public interface OnItemClickListener2<T> {
        //第一级列表的监听
        void onItemClick(int position, T item);
    }

    /**
     * 第一级菜单的点击事件
     */
    public interface FirstItemClickListener<E>{
        /**
         * parentPosition is the clicked row of whichever adapter handled a level-2 click.
         */
        void onFirstItemClick(int parentPosition,E item);
    }

    /**
     * 二级菜单的配置
     */
    public interface SecondItemTextListener<E>{
        void bindSecondText(TextView textView,int position,E item);
    }

    /**
     * 一级菜单的配置
     */
    public interface BindTextListener {
        /**
         * Receives only the row position for CityAreaBean items, not the item itself.
         */
        void bindText(TextView textView, int position);
    }
}
