/*
 * A FrameLayout holding one vertical RecyclerView that lists items by name and colours the
 * selected row, used by the customer list for its dropdown filters. Data goes in through addData
 * or setData; the selected index is kept inside the inner adapter and compared against each row's
 * layout position at bind time. Every item click wraps the caller's listener, then moves the
 * selection to the clicked row and redraws the list.
 */
package com.meldezo.ui.customer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.List;

public class ListItemView<T extends ListItemView.ItemData> extends FrameLayout{
	private ItemAdapter itemAdapter;
	/**
	 * Becomes true once setHeaderView is called and is never reset, so every later click applies
	 * the header's one-row offset.
	 */
	private boolean headerShown;

	public ListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	public ListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ListItemView(Context context, int type) {
		super(context);
		initView();
	}

	/**
	 * The value is a layout position, so with a header, 1 is the first data row.
	 */
	public void setSelectorPosition(Integer position){
		itemAdapter.setSelectedPosition(position);
	}

	/**
	 * Each call replaces the previous wrapper, so only the latest listener receives clicks.
	 */
	public void setmOnItemClickListener(final BaseQuickAdapter.OnItemClickListener listener) {
		itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The caller's listener runs before the selection changes, so it sees the old
				// highlight.
				if(listener != null){
					listener.onItemClick(adapter, view, position);
				}
				// the header occupies the first layout position
				if(headerShown){
					itemAdapter.setSelectedPosition(position+1);
				}else {
					itemAdapter.setSelectedPosition(position);
				}
				// Redraws every row, since both the previously selected row and the new one change
				// colour.
				itemAdapter.notifyDataSetChanged();
			}
		});
	}

	private void initView() {
		RecyclerView recyclerView = new RecyclerView(getContext());
		recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		addView(recyclerView);
		itemAdapter = new ItemAdapter(new ArrayList<T>());
		recyclerView.setAdapter(itemAdapter);
		// Installs the wrapper with no outer listener, so tapping a row highlights it even if
		// setmOnItemClickListener is never called from outside.
		setmOnItemClickListener(null);

	}

	public void clearSelection() {
		// -1 matches no layout position, so no row is highlighted.
		itemAdapter.setSelectedPosition(-1);
		itemAdapter.notifyDataSetChanged();
	}


	public class ItemAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
		public ItemAdapter(List<T> data) {
			super(R.layout.view_list_item, data);
		}

		/**
		 * Starts at -1 (no highlight) and is compared with layout positions, which include a
		 * header row when one is set.
		 */
		private int selectedPosition = -1;
		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		protected void bindItem(BaseViewHolder holder, T item) {
			TextView textView = holder.getView(R.id.textview);
			textView.setText(item.getName());
			// For example, with a header set and the second item clicked, position 1 is stored as
			// 2, which matches that item's layout position.
			if(holder.getLayoutPosition() == selectedPosition){
				textView.setTextColor(getResources().getColor(R.color.color_fa3b3b));
			}else {
				textView.setTextColor(getResources().getColor(R.color.color_3c3c3c));
			}
		}

		@Override
		protected void convert(BaseViewHolder helper, T item) {
			bindItem(helper, item);
		}
	}

	/**
	 * Appends to the current items; calling it twice with the same list shows every item twice.
	 */
	public void addData(List<T> data) {
		itemAdapter.addData(data);
		itemAdapter.notifyDataSetChanged();
	}

	public static class ItemData{
		protected String name;

		public String getName() {
			return name;
		}
	}

	/**
	 * Replaces all items, unlike addData; the selected index is left as it was.
	 */
	public void setData(List<T> data) {
		itemAdapter.setNewData(data);
		itemAdapter.notifyDataSetChanged();
	}

	public void setHeaderView(View headerView){
		itemAdapter.setHeaderView(headerView);
		// Flags the offset that setmOnItemClickListener adds when storing the selected position.
		headerShown = true;
	}

	public void setFooterView(View footerView){
		itemAdapter.setFooterView(footerView);
	}
}
