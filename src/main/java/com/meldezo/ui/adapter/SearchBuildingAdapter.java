/*
 * Shows the name of each ServiceBuilding in a single TextView per row and reuses rows through a
 * tag-held holder.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.base.MeldezoBaseAdapter;
import com.meldezo.borker.R;
import com.meldezo.model.common.ServiceBuilding;

public class SearchBuildingAdapter extends MeldezoBaseAdapter<ServiceBuilding> {

    public SearchBuildingAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuildingHolder holder = null;
        // A new row is inflated only when the list has no view to recycle; otherwise the cached
        // holder supplies the TextView.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_village_list_item, null);
            holder = new BuildingHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_villagename);
            convertView.setTag(holder);
        } else {
            holder = (BuildingHolder) convertView.getTag();
        }

        holder.nameView.setText(items.get(position).getName());
        return convertView;
    }

    static class BuildingHolder {
        TextView nameView;
    }

}
