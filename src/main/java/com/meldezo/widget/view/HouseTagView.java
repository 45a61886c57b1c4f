/*
 * Shows house feature labels as TextViews inside a FlowLayout, one label per bit of an int flag.
 * Callers pass either ten booleans, which are folded into that flag, or the flag itself. showTags
 * walks the tags from the lowest bit up, adding a label for each set bit and removing the label
 * for each clear bit. Children are kept sorted by their Integer tag, and hideView and showView
 * rely on that order to stop early and to find where to insert. The type field picks one of two
 * color and background sets and should be set before showTags.
 */
package com.meldezo.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.borker.R;

public class HouseTagView extends FlowLayout {
	
	/**
	 * 五诺
	 */
	public static final int TAG_FULLFIVE = 1;
	/**
	 * 唯一
	 */
	public static final int TAG_ONEY =  2;
	/**
	 * 独家
	 */
	public static final int TAG_EXCLUSIVE = 4;
	/**
	 * 有钥
	 */
	public static final int TAG_HASKEY = 8;
	/**
	 * 车位
	 */
	public static final int TAG_PARKING = 16;
	/**
	 * 学区
	 */
	public static final int TAG_SCHOOLHOUSE = 32;
	/**
	 * 地铁
	 */
	public static final int TAG_SUBWAY = 64;
	/**
	 * 提包入住
	 */
	public static final int TAG_BAGCHECKIN = 128;
	/**
	 * 家电齐全
	 */
	public static final int TAG_APPLIANCE_COMPLETE = 256;
	/**
	 * 随时可看
	 */
	public static final int TAG_SEE_ANYTIME = 512;

	
	/**
	 * tags and tagRes are parallel arrays, so tags[i] is shown with string tagRes[i]. Each tag is
	 * a distinct power of two, letting them be OR'd into one flag. The ascending order matters:
	 * the child scans stop at the first larger tag.
	 */
	private int[] tags = new int[] {TAG_FULLFIVE, TAG_ONEY, TAG_EXCLUSIVE, TAG_HASKEY, TAG_PARKING, TAG_SCHOOLHOUSE, TAG_SUBWAY,TAG_BAGCHECKIN,TAG_APPLIANCE_COMPLETE,TAG_SEE_ANYTIME};
	private int[] tagRes = new int[] {R.string.tag_IsFullFive, R.string.tag_IsOnly, R.string.tag_IsExclusive, R.string.tag_HasKey, R.string.tag_HasParking, 
			                          R.string.tag_IsSchoolHouse, R.string.tag_HasSubway, R.string.tag_IsBagCheck, R.string.tag_IsAppliancesComplete, R.string.tag_IsSeeAnytime};
	
	
	/**
	 * colors and backgrouds serve type 1, colors1 and backgrouds1 serve type 2. All are indexed
	 * with the same i as tags, so each needs at least ten entries.
	 */
	int[] colors = new int[]{R.color.color_559aed,R.color.color_559aed,R.color.color_559aed,R.color.color_559aed,R.color.color_559aed,
			R.color.color_559aed,R.color.color_559aed,R.color.color_559aed,R.color.color_559aed,R.color.color_559aed};
	int[] colors1 = new int[]{R.color.color_61c1bf,R.color.color_61c1bf,R.color.color_61c1bf,R.color.color_61c1bf,R.color.color_61c1bf,
			R.color.color_61c1bf,R.color.color_61c1bf,R.color.color_61c1bf,R.color.color_61c1bf,R.color.color_61c1bf};
	int[] backgrouds = new int[]{R.drawable.shape_side_blue_1_3,R.drawable.shape_side_blue_1_3,R.drawable.shape_side_blue_1_3,R.drawable.shape_side_blue_1_3,
			R.drawable.shape_side_blue_1_3,R.drawable.shape_side_blue_1_3,R.drawable.shape_side_blue_1_3,R.drawable.shape_side_blue_1_3,
			R.drawable.shape_side_blue_1_3,R.drawable.shape_side_blue_1_3};
	int[] backgrouds1 = new int[]{R.drawable.shape_side_f1f9f9_1_3,R.drawable.shape_side_f1f9f9_1_3,R.drawable.shape_side_f1f9f9_1_3,R.drawable.shape_side_f1f9f9_1_3,
			R.drawable.shape_side_f1f9f9_1_3,R.drawable.shape_side_f1f9f9_1_3,R.drawable.shape_side_f1f9f9_1_3,R.drawable.shape_side_f1f9f9_1_3,
			R.drawable.shape_side_f1f9f9_1_3,R.drawable.shape_side_f1f9f9_1_3};
	

	/**
	 * These defaults hold only for the one-argument constructor; the other two overwrite them from
	 * XML attributes, where the padding default becomes 0 instead of 15.
	 */
	private int tagTextSize = 30;
	private Drawable tagBackgroundDrawable = null;
	private int tagTextColor = 0xFFFFFFFF;
	private int tagPaddingLeft = 15;
	private int tagPaddingRight = 15;
	private int tagPaddingTop = 15;
	private int tagPaddingBottom = 15;
	private int verticalSpacing = 0;
	private int horizontalSpacing = 0;
	


	/**
	 * Only 1 and 2 are handled; any other value makes showTags(int) change nothing.
	 */
	private int type = 1;
	

	public HouseTagView(Context context) {
		super(context);
	}

	public HouseTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray vTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.HouseTagView);
		
		
		tagTextSize = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_tag_text_size, 30);
		tagBackgroundDrawable = vTypedArray.getDrawable(R.styleable.HouseTagView_tag_background_drawable);
		verticalSpacing = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_vertical_spacing, 0);
		horizontalSpacing = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_horizontal_spacing, 0);
		tagPaddingLeft = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_tag_padding_left, 0);
		tagPaddingRight = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_tag_padding_right, 0);
		tagPaddingTop = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_tag_padding_top, 0);
		tagPaddingBottom = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_tag_padding_bottom, 0);
		tagTextColor = vTypedArray.getColor(R.styleable.HouseTagView_tag_text_color, 0xFFFFFFFF);
		// Recycling returns the TypedArray to the pool, so it must come after every read above.
		vTypedArray.recycle();
	}

	public HouseTagView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// defStyle is passed as the default style attribute, so a theme style can supply values
		// the XML leaves out.
		TypedArray vTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.HouseTagView, defStyle, 0);
		tagTextSize = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_tag_text_size, 30);
		tagBackgroundDrawable = vTypedArray.getDrawable(R.styleable.HouseTagView_tag_background_drawable);
		verticalSpacing = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_vertical_spacing, 0);
		horizontalSpacing = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_horizontal_spacing, 0);
		tagPaddingLeft = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_tag_padding_left, 0);
		tagPaddingRight = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_tag_padding_right, 0);
		tagPaddingTop = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_tag_padding_top, 0);
		tagPaddingBottom = vTypedArray.getDimensionPixelSize(R.styleable.HouseTagView_tag_padding_bottom, 0);
		tagTextColor = vTypedArray.getColor(R.styleable.HouseTagView_tag_text_color, 0xFFFFFFFF);
		vTypedArray.recycle();
	}
	
	

	public int getType() {
		return type;
	}

	/**
	 * Takes effect at the next showTags call. Labels that already exist are not restyled.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public int getTagTextSize() {
		return tagTextSize;
	}

	public void setTagTextSize(int tagTextSize) {
		//设置tag字体
		this.tagTextSize = tagTextSize;
	}

	/**
	 * Each true argument ORs in its bit. For example, isFullFive and hasKey alone give flag = 1 |
	 * 8 = 9.
	 */
	public void showTags(boolean isFullFive, boolean isAlone, boolean isExclusive, boolean hasKey, 
			boolean hasParking, boolean isSchoolHouse, boolean hasSubway, boolean isBagCheck,boolean isApplianceComplete,boolean isSeeAnytime) {
		int flag = 0;
		if (isFullFive) {
			flag |= HouseTagView.TAG_FULLFIVE;
		}
		if (isAlone) {
			//有唯一
			flag |= HouseTagView.TAG_ONEY;
		}
		if (isExclusive) {
			//有独家
			flag |= HouseTagView.TAG_EXCLUSIVE;
		}
		if (hasKey) {
			//有钥匙
			flag |= HouseTagView.TAG_HASKEY;
		}
		if (hasParking) {
			//有停车
			flag |= HouseTagView.TAG_PARKING;
		}
		if (isSchoolHouse) {
			flag |= HouseTagView.TAG_SCHOOLHOUSE;
		}
		if (hasSubway) {
			flag |= HouseTagView.TAG_SUBWAY;
		}
		if (isBagCheck) {
			flag |= HouseTagView.TAG_BAGCHECKIN;
		}
		if(isApplianceComplete){
			flag |= HouseTagView.TAG_APPLIANCE_COMPLETE;
		}
		if(isSeeAnytime){
			flag |= HouseTagView.TAG_SEE_ANYTIME;
		}
		
		showTags(flag);
	}

	/**
	 * With flag 9 and type 1, tags 1 and 8 are shown and the other eight are hidden, leaving two
	 * labels in that order.
	 */
	public void showTags(int flag) {
		if (type == 1) {
			for (int i = 0, iLen = tags.length; i < iLen; i++) {
				int tag = tags[i];
				// A tag is a single positive bit no higher than 512, so flag & tag is either 0 or
				// the tag itself; <= 0 means the bit is clear.
				if ((flag & tag) <= 0) {//不显示的标签
					hideView(tag);
				} else {//显示标签
					showView(tag, tagRes[i],colors[i],backgrouds[i]);
				}
			}
		}else if(type == 2){
			for (int i = 0, iLen = tags.length; i < iLen; i++) {
				int tag = tags[i];
				if ((flag & tag) <= 0) {//不显示的标签
					hideView(tag);
					
				} else {//显示标签
					showView(tag, tagRes[i],colors1[i],backgrouds1[i]);
				}
			}
		}
	}

	/**
	 * Scans the children in order and stops at the first tag larger than the target, because
	 * children are sorted. Every child must carry an Integer tag, or the cast throws.
	 */
	private void hideView(int tag) {
		for (int i = 0; i < getChildCount(); i++) {
			View childView = getChildAt(i);
			int tagId = (Integer) childView.getTag();
			if (tagId > tag) {
				break;
			}
			if (tagId == tag) {
				if (childView.getVisibility() == View.VISIBLE) {
					// The view is removed, not set to GONE, so a later showView inflates a fresh
					// label. A child that is already GONE is left in place.
					removeView(childView);
				}
				break;
			}
		}
	}

	/**
	 * position counts the children before the first larger tag, so a new label keeps the order.
	 * Example: with children tagged 1 and 8, showing 4 passes 1 (position becomes 1), breaks at 8,
	 * and inserts at 1, giving 1, 4, 8.
	 */
	private void showView(int tag, int textId,int textColor,int backgroud) {
		int position = 0;
		for (int i = 0; i < getChildCount(); i++, position++) {
			View childView = getChildAt(i);
			int tagId = (Integer) childView.getTag();
			if (tagId > tag) {
				break;
			}
			if (tagId == tag) {
				// An existing label is only made visible again and keeps the color it was created
				// with.
				if (childView.getVisibility() == View.GONE) {
					childView.setVisibility(View.VISIBLE);
				}
				return;
			}
		}
		// Inflating with a null parent drops the layout's root params, which is why explicit
		// wrap_content MarginLayoutParams are set next.
		TextView textView = (TextView) View.inflate(getContext(),
				R.layout.view_item_tag, null);
		textView.setLayoutParams(new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		textView.setText(textId);
		// The boxed Integer stored here is what the (Integer) casts in hideView and showView read
		// back.
		textView.setTag(tag);
		// Every tag gets the colour and background passed in for the current type.
		textView.setTextColor(getResources().getColor(textColor));
		textView.setBackgroundResource(backgroud);
		
		// Inserting at position rather than appending keeps children sorted by tag.
		addView(textView, position);
	}
	
}
