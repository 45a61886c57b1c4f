/*
 * Renders requests (Req) that have already been grabbed. Rows use the same title, room, area and
 * price text as the grab list, plus the creation day, and a send-message button instead of a grab
 * button. The mode field chooses the price unit and is passed with the Req to
 * OnSendMessageListener when the button is clicked. Rows are recycled through a ViewHolder stored
 * as the view tag.
 */
package com.meldezo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.base.MeldezoBaseAdapter;
import com.meldezo.borker.R;
import com.meldezo.model.housereq.Req;
import com.meldezo.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HasGrabCustomerAdapter extends MeldezoBaseAdapter<Req> {

    /**
     * 0 uses the text_grab_unit price suffix; anything else uses text_grab_unit_rental.
     */
    int mode;
    /**
     * Used to parse and then print, so only year-month-day reaches the screen.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private OnSendMessageListener listener;

    public HasGrabCustomerAdapter(Context context, int mode, OnSendMessageListener listener) {
        super(context);
        this.mode = mode;
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.has_grab_customer_item, null);
            vh = new ViewHolder();
            vh.titleView = (TextView) convertView.findViewById(R.id.tv_grab_customer_title);
            vh.infoView = (TextView) convertView.findViewById(R.id.tv_grab_customer_info);
            vh.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            vh.timeView = (TextView) convertView.findViewById(R.id.tv_has_grab_time);
            vh.messageView = convertView.findViewById(R.id.tv_send_message);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final Req req = getItem(position);

        String titleText = req.getRegionName(); // 区域 - 板块
        // Adds "-board" only when a board name is present, e.g. "A" plus "B" gives "A-B".
        if(!StringUtils.isEmpty(req.getBoardName())) {
            titleText += ("-" + req.getBoardName());
        }

        int minRoom = req.getRoomCount(); // 几室

        double lowArea = req.getLowArea(); // 面积区间
        String minArea = null;
        // Whole values print without ".0", e.g. 60.0 becomes "60" while 60.5 keeps its fraction.
        // The same check follows for max area and price.
        if(lowArea == (long)lowArea) {
            minArea = (long)lowArea+"";
        } else {
            minArea = lowArea+"";
        }

        double highArea = req.getHighArea();
        String maxArea = null;
        if(highArea == (long)highArea) {
            maxArea = (long)highArea+"";
        } else {
            maxArea = highArea+"";
        }

        double lowPrice = req.getLowPrice(); // 单价
        String minPrice = null;
        if(lowPrice == (long)lowPrice) {
            minPrice = (long)lowPrice+"";
        } else {
            minPrice = lowPrice+"";
        }

        String infoText = null;
        String priceText = null;
        // Info text is the same for both modes; the branch only switches the price unit.
        if(mode == 0) {
            infoText = minRoom+context.getResources().getString(R.string.text_grab_room)+"  "+minArea+"-"+maxArea+context.getResources().getString(R.string.text_grab_area);
            priceText = minPrice+context.getResources().getString(R.string.text_grab_unit);
        } else {
            infoText = minRoom+context.getResources().getString(R.string.text_grab_room)+"  "+minArea+"-"+maxArea+context.getResources().getString(R.string.text_grab_area);
            priceText = minPrice+context.getResources().getString(R.string.text_grab_unit_rental);
        }

        // Replacing 'T' and parsing with the date-only pattern keeps just the leading date; the
        // time part is ignored.
        String createTime = req.getCreateTime().replace('T', ' ');
        Date grabDate = null;
        try {
            grabDate = dateFormat.parse(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String displayDay = dateFormat.format(grabDate);

        vh.titleView.setText(titleText);
        vh.infoView.setText(infoText);
        vh.priceView.setText(priceText);
        vh.timeView.setText(displayDay);

        // Unlike the grab list, this button is never disabled. The listener is reassigned per bind
        // and reads mode when clicked.
        vh.messageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onSendMessage(mode, req);
                }
            }
        });

        return convertView;
    }

    /**
     * Receives the click-time mode and the row's Req.
     */
    public interface OnSendMessageListener {
        void onSendMessage(int mode, Req data);
    }

    static class ViewHolder {
        TextView titleView;
        TextView infoView;
        TextView priceView;
        TextView timeView;
        View messageView;
    }
}
