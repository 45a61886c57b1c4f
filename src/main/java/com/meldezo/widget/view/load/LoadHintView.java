/*
 * Shows one of four state panels (loading, no search data, failure, no data) from one inflated
 * layout, or hides the whole view. Each constructor calls init, which inflates the layout, finds
 * the panels and text views, and applies a starting type through setType. setType is the one place
 * that records the current type and switches panel visibility. The text setters change the
 * messages, and setOnFailClickListener passes taps on the failure panel on only while the type is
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

public class LoadHintView extends FrameLayout {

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
     * Hides the whole container instead of showing a panel; the four panels keep whatever
     * visibility they had before.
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
     * Starting value only: init always calls setType, so a view built without a type ends up as
     * TYPE_LOADING through that call.
     */
    private int mType = TYPE_LOADING;

    public LoadHintView(Context context) {
        super(context);
        init(TYPE_LOADING);
    }

    public LoadHintView(Context context, int type) {
        super(context);
        init(type);
    }

    public LoadHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(TYPE_LOADING);
    }

    public LoadHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(TYPE_LOADING);
    }

    public LoadHintView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(TYPE_LOADING);
    }

    private void init(int type) {
        // The layout must be inflated first, and llFail and llNoData must be found before their
        // child text views are looked up. setType runs last because it touches all four panels.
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
        // A value other than the five constants is still stored in mType but changes no
        // visibility; for example, setType(7) leaves the screen exactly as it was.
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
            // Only the container is hidden, so a later call such as setType(TYPE_FAIL) makes it
            // visible again and shows just the failure panel.
            case TYPE_LOADING_EM:
                if (getVisibility() != View.GONE) {
                    setVisibility(View.GONE);
                }
                break;
        }
    }

    public void setFailText(String text) {
        // findViewById gives null when the layout lacks the id, and in that case the text is
        // dropped without error.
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
        if (tvTips != null) {
            tvTips.setText(text);
        }
    }

    public void setOnFailClickListener(final OnClickListener onFailClickListener) {
        llFail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is checked at tap time, not at registration, so a listener set while
                // loading fires once the view has switched to TYPE_FAIL.
                if (mType == TYPE_FAIL) {
                    onFailClickListener.onClick(v);
                }
            }
        });
    }
}
