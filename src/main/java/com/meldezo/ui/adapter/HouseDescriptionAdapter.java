/*
 * Lists house description templates, one title per row, recycling rows through a tagged
 * ViewHolder.
 */
package com.meldezo.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.base.MeldezoBaseAdapter;
import com.meldezo.borker.R;
import com.meldezo.model.house.Template;

public class HouseDescriptionAdapter extends MeldezoBaseAdapter<Template> {

    /**
     * Protected, so instances come from subclasses or this package. It passes null as the context
     * to the base adapter.
     */
    protected HouseDescriptionAdapter() {
        super(null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.house_description_item, null);
            vh = new ViewHolder();
            vh.titleView = (TextView) convertView.findViewById(R.id.tv_temp_title);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Uses the base adapter's typed getItem, so no cast is needed.
        Template temp = getItem(position);
        vh.titleView.setText(temp.getTitle());
        return convertView;
    }

    class ViewHolder {
        TextView titleView;
    }

}
