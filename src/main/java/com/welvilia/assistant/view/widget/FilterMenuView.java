/*
 * Builds a vertical layout with a tab row of fixed height above a drop-down frame, and sends every
 * tap through onTabClicked. openIndex is the state those paths share: onTabClicked sets it when it
 * shows a tab's view, and resetTab clears it and hides the frame. Switching tabs closes the old
 * one first, so the listener hears onTabReset for the old index before onTabSelected for the new
 * one. Tab titles and drop-down views are matched by index, so setTabTitles and setViews should be
 * given lists in the same order.
 */
package com.welvilia.assistant.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs over a drop-down area. Each tab opens the view given for its index under
 * the row (a tab whose view is null only reports the tap); tapping the open tab again, or
 * resetTab, closes it. updateTab writes the chosen value into the tab's title.
 */
public class FilterMenuView extends LinearLayout {
    /**
     * The selected colour marks the tab whose view is open; resetTab restores the normal one.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#3F8CFF");

    private final LinearLayout tabRow;
    private final FrameLayout dropDown;
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Not final because setViews replaces it; the caller's list object is stored as given.
     */
    private List<View> views = new ArrayList<>();
    private Listener listener;
    /** The tab whose view is shown, or -1. */
    private int openIndex = -1;

    public interface Listener {
        void onTabSelected(int position);

        void onTabReset(int position);
    }

    public FilterMenuView(Context context) {
        this(context, null);
    }

    public FilterMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        // The row is 44dp tall and the frame starts GONE with WRAP_CONTENT, so the widget is only
        // as tall as the row until a tab opens.
        addView(tabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        dropDown = new FrameLayout(context);
        dropDown.setBackgroundColor(Color.WHITE);
        dropDown.setVisibility(GONE);
        addView(dropDown, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to whole pixels, dropping any fraction; at density 2.0, dp(44) gives 88.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The drop-down views by tab index; null where a tab has none. */
    public void setViews(List<View> views) {
        // A null list becomes empty, so every tab then falls into the no-view case in
        // onTabClicked.
        this.views = views == null ? new ArrayList<View>() : views;
    }

    public void setTabTitles(String[] titles) {
        // Both the row and the list are cleared so that a tab's index in tabs matches its position
        // in titles.
        tabRow.removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_NORMAL);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row, for example a
            // quarter each with four titles.
            tabRow.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
    }

    private void onTabClicked(int position) {
        // Tapping the open tab only closes it and returns, so onTabSelected is not called for that
        // tap.
        if (openIndex == position) {
            resetTab(position);
            return;
        }
        // Closing the previous tab first leaves a single view in the frame.
        if (openIndex != -1) {
            resetTab(openIndex);
        }
        // An index past the end of the views list is handled like a null entry.
        View view = position < views.size() ? views.get(position) : null;
        if (view != null) {
            // A view can have only one parent, and addView would throw if this view were still
            // attached elsewhere.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            dropDown.removeAllViews();
            dropDown.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dropDown.setVisibility(VISIBLE);
            tabs.get(position).setTextColor(COLOR_SELECTED);
            openIndex = position;
        }
        // This also runs when the tab has no view; openIndex then stays -1 and nothing is
        // highlighted.
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    /** Writes the chosen value as the tab's title. */
    public void updateTab(int position, String title) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setText(title);
        }
    }

    /** Closes the tab's drop-down if it is the open one. */
    public void resetTab(int position) {
        // The colour is reset for any valid index, even when that tab is not the open one.
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setTextColor(COLOR_NORMAL);
        }
        if (openIndex == position) {
            dropDown.setVisibility(GONE);
            dropDown.removeAllViews();
            openIndex = -1;
        }
        // This runs on every call, including when the given tab was not open.
        if (listener != null) {
            listener.onTabReset(position);
        }
    }
}
