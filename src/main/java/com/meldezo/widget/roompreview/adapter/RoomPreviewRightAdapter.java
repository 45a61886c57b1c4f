/*
 * Lays out the right-hand grid of a room preview, with one horizontal row of room-number cells for
 * each FloorData. setData copies the list and calls the overridden notifyDataSetChanged. That
 * override recomputes the largest room count and the row width before the list redraws, so getView
 * always sizes rows from the current data. Shorter floors are padded with blank cells up to that
 * count, and rows alternate backgrounds by position.
 */
package com.meldezo.widget.roompreview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.model.broker.FloorData;

import java.util.ArrayList;
import java.util.List;

public class RoomPreviewRightAdapter extends BaseAdapter {
	private ArrayList<FloorData> data = new ArrayList<FloorData>();
	private Context context;
	private LayoutInflater inflater;
	private int maxRoom;
	private int maxWidth;

	public RoomPreviewRightAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(ArrayList<FloorData> list) {
		data.clear();
		data.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public FloorData getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a fresh row and fresh cells are built on every call.
		LinearLayout layout = new LinearLayout(context);
		// Each row is maxWidth wide and 30dp tall, so rows line up even when a floor has fewer
		// rooms.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(maxWidth,
				getPx(context, 30.0F));
		layout.setLayoutParams(params);

		FloorData item = getItem(position);
		ArrayList<FloorData.RoomData> roomList = item.getRoomList();
		// A floor without rooms still returns a full-size row, but with no cells in it.
		if (roomList == null || roomList.isEmpty()) {
			return layout;
		}
		int rooms = roomList.size();
		// every row gets maxRoom cells so that all rows share the same width
		for (int i = 0; i < maxRoom; i++) {
			FloorData.RoomData roomData = null;
			// Indices past this floor's own rooms leave roomData null, which gives a blank cell
			// that keeps the row width.
			if (i < rooms) {
				roomData = roomList.get(i);
			}
			View inflaterView = inflater.inflate(
					R.layout.room_preview_layout_item_data, null);
			TextView tv_test = (TextView) inflaterView
					.findViewById(R.id.tv_text);
			if (roomData != null) {
				tv_test.setText(roomData.getRoomNo());
			}
			// Even positions use the eee drawables and odd positions the fff ones, and the final
			// cell of each row swaps to the row_last variant.
			boolean isLastItem = (i == maxRoom - 1);
			if (position % 2 == 0) {
				tv_test.setBackgroundResource(R.drawable.shape_room_preview_layout_right_item_bg_eee);
				if (isLastItem) {
					tv_test.setBackgroundResource(R.drawable.shape_room_preview_layout_right_item_bg_eee_row_last);
				}
			} else {
				tv_test.setBackgroundResource(R.drawable.shape_room_preview_layout_right_item_bg_fff);
				if (isLastItem) {
					tv_test.setBackgroundResource(R.drawable.shape_room_preview_layout_right_item_bg_fff_row_last);
				}
			}
			layout.addView(inflaterView);
		}
		return layout;
	}

	@Override
	public void notifyDataSetChanged() {
		// These must be set before super runs, because getView reads maxRoom and maxWidth during
		// the redraw that super triggers.
		maxRoom = maxRoom(data);
		maxWidth = getPreviewRightItemWidth(context, maxRoom);
		super.notifyDataSetChanged();
	}

	private int maxRoom(ArrayList<FloorData> data) {
		// The result stays 0 for null or empty data or when no floor has rooms, which gives rows
		// with zero width and no cells.
		int max = 0;
		if (data != null && !data.isEmpty()) {
			for (FloorData item : data) {
				List<FloorData.RoomData> roomList = item.getRoomList();
				if (roomList == null || roomList.isEmpty()) {
					continue;
				}
				int size = roomList.size();
				if (size > max) {
					max = size;
				}
			}
		}
		return max;
	}

	private int getPreviewRightItemWidth(Context context, int maxRoom) {
		int w = 0;
		for (int i = 0; i < maxRoom; i++) {
			// Adds 60dp, converted to pixels, once per cell; for example, 3 cells at density 2.0
			// add 120 each, giving 360.
			w += getPx(context, 60.0F);
		}
		return w;
	}

	/**
	 * applyDimension multiplies dp by the display density and the cast truncates, so 30dp at
	 * density 1.5 gives 45.
	 */
	private int getPx(Context context, float dp) {
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
						.getDisplayMetrics());
	}
}
