/*
 * Binds OptionMap items to radio-button rows and keeps the selection in checkedStates, a map keyed
 * by row position. A click first clears every stored flag, then stores the clicked row's state and
 * records that option's key and value, then rebuilds the list. On each rebuild, getView turns a
 * missing flag into false and then sets each button from the map, so at most one row stays
 * checked.
 */
package com.meldezo.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.meldezo.base.MeldezoBaseAdapter;
import com.meldezo.borker.R;
import com.meldezo.model.common.OptionMap;

import java.util.HashMap;

public class MoreConditionAdapter extends MeldezoBaseAdapter<OptionMap> {

	/**
	 * Row position as a decimal string, such as "3", mapped to its checked flag; a row gets an
	 * entry the first time it is bound.
	 */
	HashMap<String, Boolean> checkedStates;
	/**
	 * Key and value of the option clicked most recently; nothing in this class clears them.
	 */
	private String selectedKey;
	private String selectedValue;

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ConditionHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_houselist_othercondition, null);
			holder = new ConditionHolder();

			holder.radioButton = (RadioButton) convertView
					.findViewById(R.id.cb_more_condition);
			convertView.setTag(holder);
		} else {
			holder = (ConditionHolder) convertView.getTag();
		}

		holder.radioButton.setText(items.get(position).getValue());
		final ConditionHolder currentHolder = holder;
		// The listener is set again on every bind so that a recycled view reports the row it now
		// shows, not the row it was created for.
		holder.radioButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// only one option can be selected at a time
				for (String key : checkedStates.keySet()) {
					checkedStates.put(key, false);
				}
				// After the loop, only this position can hold true; a click on a radio button
				// leaves it checked, so this stores true.
				checkedStates.put(String.valueOf(position),
						currentHolder.radioButton.isChecked());
				selectedKey = items.get(position).getKey();
				selectedValue = items.get(position).getValue();
				notifyDataSetChanged();
		}});

		// A missing entry becomes false so that setChecked below never unboxes a null Boolean; an
		// entry that is already true is left as it is.
		if ((checkedStates.get(String.valueOf(position))) == null
				|| checkedStates.get(String.valueOf(position)) == false) {
			checkedStates.put(String.valueOf(position), false);
		}

		holder.radioButton.setChecked(checkedStates.get(String.valueOf(position)));

		return convertView;
	}

	protected MoreConditionAdapter() {
		super(null);
	}

	

	class ConditionHolder {
		RadioButton radioButton;
	}

}
