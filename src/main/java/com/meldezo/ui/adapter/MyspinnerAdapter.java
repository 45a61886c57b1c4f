/*
 * Shows a list of plain strings as dropdown rows, one TextView per row. There is no constructor,
 * so items and inflater must be assigned before the adapter is used.
 */
package com.meldezo.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.borker.R;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class MyspinnerAdapter extends BaseAdapter {

	ArrayList<String> items;
	LayoutInflater inflater;

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so a row's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DropdownHolder holder = null;
		// Inflation happens only when there is no recycled view; the holder is stored in the tag
		// so that later binds skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.myspinner_dropdown_items,
					null);
			holder = new DropdownHolder();
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.myspinner_dropdown_layout);
			holder.textView = (TextView) convertView
					.findViewById(R.id.myspinner_dropdown_txt);
			convertView.setTag(holder);
		} else {
			holder = (DropdownHolder) convertView.getTag();
		}

		holder.textView.setText(items.get(position));

		return convertView;
	}

	public class DropdownHolder {

		LinearLayout layout;
		TextView textView;

	}

}
