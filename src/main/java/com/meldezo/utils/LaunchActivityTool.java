/*
 * Starts the app's screens with the extras each one expects. Every intent built here carries
 * FLAG_ACTIVITY_NEW_TASK, which lets callers pass a non-Activity context such as the application
 * or a service.
 */
package com.meldezo.utils;

import android.content.Context;
import android.content.Intent;

import com.meldezo.leader.ui.house.deal.list.DealListActivity;
import com.meldezo.ui.ChatActivity;
import com.meldezo.ui.GrabCustomerActivity;
import com.meldezo.ui.GrabHouseActivity;
import com.meldezo.ui.mine.edit.info.BrokerInfoActivity;

import java.util.Map;

public final class LaunchActivityTool {
    public static final String EXTRA_FROM_ID = "fromId";
    public static final String EXTRA_TO_ID = "toId";
    public static final String EXTRA_FROM_NAME = "fromName";
    public static final String EXTRA_MESSAGE_TYPE = "pushMessageType";
    public static final String EXTRA_MSG_TYPE = "msgType";
    public static final String EXTRA_MESSAGE_TEXT = "msgText";
    public static final String EXTRA_CONN_ID = "connectionId";

    /**
     * Values for the "type" extra of the grab screens; the start methods pass any given int on
     * without checking it.
     */
    public static final int GRAB_TYPE_SELL = 0;
    public static final int GRAB_TYPE_BUY = 1;

    public static void startGrabHouseActivity(Context context, int type) {
        Intent intent = new Intent(context, GrabHouseActivity.class);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startGrabCustomerActivity(Context context, int type) {
        Intent intent = new Intent(context, GrabCustomerActivity.class);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startBrokerInfoActivity(Context context) {
        Intent intent = new Intent(context, BrokerInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens DealListActivity with no extras.
     */
    public static void startLossTaskActivity(Context context) {
        Intent intent = new Intent(context, DealListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startChaActivity(Context context, Map<String, String> map) {
        // Reads the keys "toId", "fromId" and "fromName", the same strings as EXTRA_TO_ID,
        // EXTRA_FROM_ID and EXTRA_FROM_NAME; a missing key becomes a null extra rather than an
        // error.
        Intent intent = chatIntent(context, map.get("toId"), map.get("fromId"), map.get("fromName"));
        context.startActivity(intent);
    }

    /**
     * Puts the three values under "userid", "outerid" and "utitle", in that order of the
     * parameters, for ChatActivity to read.
     */
    private static Intent chatIntent(Context context, String userId, String outerId, String utitle) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("outerid", outerId);
        intent.putExtra("utitle", utitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
