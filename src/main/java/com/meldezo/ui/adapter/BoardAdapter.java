/*
 * Renders ServiceBoard items from the inherited list as single-line name rows in the
 * villageshop_list_item layout. The name TextView is cached in a ViewHolder attached as the row's
 * tag, so recycled rows skip findViewById.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.base.MeldezoBaseAdapter;
import com.meldezo.borker.R;
import com.meldezo.model.common.ServiceBoard;

public class BoardAdapter extends MeldezoBaseAdapter<ServiceBoard> {

    public BoardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.villageshop_list_item, null);
            vh = new ViewHolder();
            vh.nameView = (TextView) convertView.findViewById(R.id.tv_vsname);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Reads the inherited items list directly, so position must be below its size.
        ServiceBoard item = items.get(position);
        vh.nameView.setText(item.getName());
        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
    }
}
