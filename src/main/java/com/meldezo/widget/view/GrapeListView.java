/*
 * A ListView measured to the full height of its items, ignoring the height spec it is given; the
 * width is passed through as received.
 */
package com.meldezo.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class GrapeListView extends ListView {
	public GrapeListView(Context context) {
		super(context);
	}

	public GrapeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GrapeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift keeps the size inside the 30 bits a MeasureSpec holds for size.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
