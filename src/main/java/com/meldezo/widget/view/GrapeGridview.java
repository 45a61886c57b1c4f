/*
 * A GridView whose height is measured to fit all its rows, not the height its parent offers; the
 * width is passed through unchanged.
 */
package com.meldezo.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 
 * @explain 展示GridView,指定高度宽度问题使用
 * 
 */
public class GrapeGridview extends GridView {

	public GrapeGridview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GrapeGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GrapeGridview(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits inside the 30 bits a MeasureSpec keeps for size, and AT_MOST
		// lets the grid take up to that much.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		System.out.println("高度:" + expandSpec);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
