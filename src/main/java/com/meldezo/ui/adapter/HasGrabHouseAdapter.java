/*
 * Renders listings (Publish) the agent has already grabbed. Building name, room count and area,
 * price with a mode-dependent unit, and creation day are written into a recycled row. Each row has
 * a message button and a call button, both routed to one OnHouseActionListener together with the
 * current mode and the row's Publish. Mode is set in the constructor or by setMode and is read at
 * click time.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.base.MeldezoBaseAdapter;
import com.meldezo.borker.R;
import com.meldezo.model.publish.Publish;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HasGrabHouseAdapter extends MeldezoBaseAdapter<Publish> {

    /**
     * 0 selects the text_grab_unit suffix; other values select text_grab_unit_rental.
     */
    int mode;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Public; both button handlers read it when clicked, so it can be swapped after construction.
     */
    public OnHouseActionListener listener;

    public HasGrabHouseAdapter(Context context, OnHouseActionListener listener, int mode) {
        super(context);
        this.listener = listener;
        this.mode = mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.has_grab_house_item, null);
            vh = new ViewHolder();
            vh.titleView = (TextView) convertView.findViewById(R.id.tv_grab_house_title);
            vh.infoView = (TextView) convertView.findViewById(R.id.tv_grab_house_info);
            vh.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            vh.timeView = (TextView) convertView.findViewById(R.id.tv_has_grab_time);
            vh.messageView = convertView.findViewById(R.id.tv_send_message);
            vh.callView = convertView.findViewById(R.id.tv_call);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final Publish publish = getItem(position);

        String buildingName = publish.getBuildingName();
        int showRoom = publish.getRoomCount();
        // Whole areas show without decimals, e.g. 88.0 gives "88" and 88.5 gives "88.5". Price
        // below uses the same test.
        double currArea = publish.getArea();
        String areaText = null;

        publish.getPhone();

        // 格式化面积
        if(currArea == (long)currArea) {
            areaText = (long)currArea + "";
        } else {
            areaText = currArea + "";
        }

        double currPrice = publish.getPrice();
        String priceText = null;
        if(currPrice == (long)currPrice) {
            priceText = (long)currPrice+"";
        } else {
            priceText = currPrice + "";
        }

        String infoText = null;
        String unitText = null;
        // Both branches produce the same info text; only the unit resource differs.
        if(mode == 0) {
            infoText = showRoom+context.getString(R.string.text_grab_room)+"  "+areaText+context.getString(R.string.text_grab_area);
            unitText = priceText+context.getString(R.string.text_grab_unit);
        } else {
            infoText = showRoom+context.getString(R.string.text_grab_room)+"  "+areaText+context.getString(R.string.text_grab_area);
            unitText = priceText+context.getString(R.string.text_grab_unit_rental);
        }
        // The 'T' becomes a space, and parse with yyyy-MM-dd keeps only the leading date, which
        // format then prints.
        String createDate = publish.getCreateTime().replace('T', ' ');
        Date date = null;
        try {
            date = dateFormat.parse(createDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String displayDay = dateFormat.format(date);

        vh.timeView.setText(displayDay);
        vh.titleView.setText(buildingName);
        vh.infoView.setText(infoText);
        vh.priceView.setText(unitText);

        // Both handlers are replaced on every bind so a recycled row acts on its current Publish.
        vh.messageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSendMessage(mode, publish);
                }
            }
        });
        vh.callView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCall(mode, publish);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        TextView infoView;
        TextView timeView;
        TextView priceView;
        View messageView;
        View callView;
    }

    /**
     * Both callbacks receive the click-time mode and the row's Publish; the caller decides what
     * messaging and calling do.
     */
    public interface OnHouseActionListener {
        void onSendMessage(int mode, Publish data);
        void onCall(int mode, Publish data);
    }
}
