/*
 * Lists City names, reusing the refresh_record_list_item layout and its tv_record_time field as
 * the label. Inflated rows keep their TextView in a tagged ViewHolder so recycling skips the
 * lookup.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.base.MeldezoBaseAdapter;
import com.meldezo.borker.R;
import com.meldezo.model.common.City;

public class CityAdapter extends MeldezoBaseAdapter<City> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.refresh_record_list_item, null);
            vh = new ViewHolder();
            vh.timeView = (TextView) convertView.findViewById(R.id.tv_record_time);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        City city = items.get(position);
        // Despite its name, timeView shows the city name here.
        vh.timeView.setText(city.getName());
        return convertView;
    }

    static class ViewHolder {
        TextView timeView;
    }
}
