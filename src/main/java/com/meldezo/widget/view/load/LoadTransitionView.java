/*
 * Presents a loading state, a no-search-data state, a failure state or a no-data state by
 * switching which of four panels, inflated from one layout, is visible, or hides the whole view.
 * init builds the view tree once per instance and hands the starting type to setType, which stores
 * it and drives all later visibility changes. The setters for fail text, empty text and tips write
 * into text views found during init. The fail click listener is wrapped so that it reacts only in
 * TYPE_FAIL.
 */
package com.meldezo.widget.view.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.borker.R;

public class LoadTransitionView extends FrameLayout {

    public static final int TYPE_LOADING = 1;
    public static final int TYPE_NO_SEARCH_DATA = 2;
    /**
     * 失败请求
     */
    public static final int TYPE_FAIL = 3;
    /**
     * 无数据
     */
    public static final int TYPE_NO_DATA = 4;
    /**
     * Unlike the other types, this one touches no panel and only sets the container to GONE.
     */
    public static final int TYPE_LOADING_EM = 5;

    private LinearLayout llNoSearchData;
    private LinearLayout llLoading;
    private LinearLayout llFail;
    private LinearLayout llNoData;

    private TextView tvLoadFail;
    private TextView tvEmptData;
    private TextView tvTips;

    /**
     * Read by getType and by the fail click wrapper. Every constructor overwrites it through init
     * and setType, with TYPE_LOADING unless a type is passed.
     */
    private int mType = TYPE_LOADING;

    public LoadTransitionView(Context context) {
        super(context);
        init(TYPE_LOADING);
    }

    public LoadTransitionView(Context context, int type) {
        super(context);
        init(type);
    }

    public LoadTransitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(TYPE_LOADING);
    }

    public LoadTransitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(TYPE_LOADING);
    }

    public LoadTransitionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(TYPE_LOADING);
    }

    private void init(int type) {
        // The order is required. The panel lookups need the inflated children, the two text view
        // lookups search inside llFail and llNoData, and setType would fail on unassigned panels
        // if it ran earlier.
        View.inflate(getContext(), R.layout.layout_load_hint, this);
        llNoSearchData = (LinearLayout) findViewById(R.id.ll_no_search_data);
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);
        llFail = (LinearLayout) findViewById(R.id.ll_fail);
        llNoData = (LinearLayout) findViewById(R.id.ll_no_data);

        tvLoadFail = (TextView) llFail.findViewById(R.id.tv_fail);
        tvEmptData = (TextView) llNoData.findViewById(R.id.tv_empt_data);
        tvTips = (TextView) findViewById(R.id.tv_tips);

        setType(type);
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
        // Each visible case shows the container only if it is not already visible, then shows one
        // panel and sets the other three to GONE. TYPE_NO_DATA, for example, leaves only llNoData
        // showing.
        switch (type) {
            case TYPE_LOADING:
                if (getVisibility() != View.VISIBLE) {
                    setVisibility(View.VISIBLE);
                }
                llLoading.setVisibility(View.VISIBLE);
                llNoSearchData.setVisibility(View.GONE);
                llFail.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                break;
            case TYPE_NO_SEARCH_DATA:
                if (getVisibility() != View.VISIBLE) {
                    setVisibility(View.VISIBLE);
                }
                llLoading.setVisibility(View.GONE);
                llNoSearchData.setVisibility(View.VISIBLE);
                llFail.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                break;
            case TYPE_FAIL:
                if (getVisibility() != View.VISIBLE) {
                    setVisibility(View.VISIBLE);
                }
                llLoading.setVisibility(View.GONE);
                llNoSearchData.setVisibility(View.GONE);
                llFail.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                break;
            case TYPE_NO_DATA:
                if (getVisibility() != View.VISIBLE) {
                    setVisibility(View.VISIBLE);
                }
                llLoading.setVisibility(View.GONE);
                llNoSearchData.setVisibility(View.GONE);
                llFail.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                break;
            case TYPE_LOADING_EM:
                // The whole view is set to GONE and the panel states are not changed, so a later
                // visible type shows its panel without extra work.
                if (getVisibility() != View.GONE) {
                    setVisibility(View.GONE);
                }
                break;
        }
    }

    public void setFailText(String text) {
        if (tvLoadFail != null) {
            tvLoadFail.setText(text);
        }
    }

    public void setEmptText(String text) {
        if (tvEmptData != null) {
            tvEmptData.setText(text);
        }
    }

    public void setTips(String text) {
        // The tips view is searched across the whole layout rather than inside one panel, so
        // whether it appears depends on its place in that layout.
        if (tvTips != null) {
            tvTips.setText(text);
        }
    }

    public void setOnFailClickListener(final OnClickListener onFailClickListener) {
        llFail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the failure panel in any other state are ignored. The wrapped listener
                // receives the panel itself as the clicked view.
                if (mType == TYPE_FAIL) {
                    onFailClickListener.onClick(v);
                }
            }
        });
    }
}
