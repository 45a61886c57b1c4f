/*
 * Binds a list of maps into rows built from layoutRes and shows the text of each row's keys[0]
 * value in the view viewIds[0]. The string form of the keys[2] value, read through Utils.str2Bool,
 * picks the row background: gray when the result is true, white otherwise. The text colour is
 * never changed. Resources are fetched once in the constructor and reused on every bind.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class ValueGrayAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<? extends Map<String, ?>> data;

	private int layoutRes;
	private String[] keys;
	private int[] viewIds;

	private Resources resources;

	public ValueGrayAdapter(Context context,
			ArrayList<? extends Map<String, ?>> data, int layoutRes,
			String[] keys, int[] viewIds) {

		this.context = context;
		this.data = data;
		this.layoutRes = layoutRes;
		this.keys = keys;
		this.viewIds = viewIds;

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		resources = context.getResources();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end yield null rather than an exception.
		if (position >= getCount())
			return null;
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GrayHolder holder = null;
		if (convertView == null) {

			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(layoutRes, null);
			holder = new GrayHolder();

			holder.textView = (TextView) convertView
					.findViewById(viewIds[0]);
			convertView.setTag(holder);
		} else {
			holder = (GrayHolder) convertView.getTag();
		}

		// The background is set in both branches, so a recycled row never keeps the colour of the
		// row it held before.
		if (Utils.str2Bool(data.get(position).get(keys[2]).toString())) {
			
			holder.textView.setText(data.get(position).get(keys[0]).toString());
			convertView.setBackgroundColor(resources.getColor(R.color.graybg));
		} else {
			holder.textView.setText(data.get(position).get(keys[0]).toString());
			convertView.setBackgroundColor(resources.getColor(com.just.library.R.color.white));
		}

		return convertView;
	}

	public class GrayHolder {
		TextView textView;
	}

}
