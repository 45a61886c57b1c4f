/*
 * Formats amounts for display and handles a few Android UI chores: hiding and showing the soft
 * keyboard, and spacing TabLayout tabs through a private field read by reflection. The number
 * formatters round half up and use the default locale's symbols.
 */
package com.meldezo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CommonUtils {
    public static String formatMoney(double num) {
        // Groups every three digits and keeps exactly one decimal: 1234.56 becomes "1,234.6".
        DecimalFormat format = new DecimalFormat(",###,##0.0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        String realValue = format.format(num);
        if (realValue != null && realValue.endsWith(".0")) {
        }
        return realValue;
    }

    public static String formatMoneyQuartile(double num) {
        DecimalFormat format = new DecimalFormat(",###,##0.0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        String realValue = format.format(num);
        // Drops a trailing zero decimal, so 12.0 gives "12" and 1234.96 rounds to "1,235.0" and
        // then "1,235"; the check matches only when the locale's decimal separator is a dot.
        if (realValue != null && realValue.endsWith(".0")) {
            realValue = realValue.replace(".0", "");
        }
        return realValue;
    }

    public static String formatMoneyOne(double num) {
        // No grouping, one decimal, half up: 2.25 gives "2.3".
        DecimalFormat format = new DecimalFormat("#0.0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(num);
    }

    public static String formatMoneyNo(double num) {
        // Whole number, half up: 2.5 gives "3".
        DecimalFormat format = new DecimalFormat("#0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(num);
    }

    /**
     * 关闭键盘事件
     */
    public static void closeKeyBoard(Context act, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The context must be an Activity, otherwise the cast throws and the catch reports it.
            // Hiding happens only while some view holds focus, and it uses the given view's window
            // token.
            if (((Activity) act).getCurrentFocus() != null && ((Activity) act).getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示键盘事件
     */
    public static void showKeyBoard(Context context, View view) {
        // Focus comes first so the keyboard targets this view; toggleSoftInput toggles, so a
        // keyboard already shown may be hidden instead.
        view.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 设置底部指示器左右间距
     */
    public static void setIndicatorMargin(TabLayout tabLayout, int leftDip,
                                          int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // Relies on the support TabLayout's private mTabStrip field; if it is absent the
            // method returns without change.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (tabStrip == null)
            return;
        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Margins are converted from dip with the system display metrics, so 8 dip at density 2.0
        // gives 16 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab take an equal share of the strip, with the
            // margins taken out of each share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
