/*
 * Drives a filter dropdown on one screen. It finds its widgets by the ids stored in a SelectBean
 * and builds one of three panels: a single grid, a parent grid with a sub grid, or an expandable
 * multi-select list. Grid rows are maps with name, code, id and checked entries, and each grid
 * starts with the MAP_KEY_UNLIMITED row, whose code is null. A click writes the choice into the
 * bean, reports it to the registered listener, updates the header text and arrow, and hides the
 * dropdown. For the two-level panel, subclasses load children in getSubInfo and hand them back
 * through addSubInfo.
 */
package com.meldezo.widget.view.select;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import android.support.v4.content.ContextCompat;
import unnamed.MessageUtil;

public abstract class SelectBox {

	/**
	 * Each SelectBox holds its own three listeners, set through setClickListener.
	 */
	private ClickListenerSingleSelect clickListenerSingle;
	private ClickListenerDoubleSelect clickListenerDouble;
	private ClickListenerMoreSelect clickListenerMore;

	/**
	 * Adapter of the multi-select list. Its getCods() result is what the more-listener receives
	 * when filterBtn is clicked.
	 */
	private ValueMoreAdapter moreAdapter;

	/**
	 * Label of the leading row that intiMapListView adds with a null code. The click handlers
	 * compare row names with it to choose between showing the picked name and resetting the
	 * header.
	 */
	private static String MAP_KEY_UNLIMITED = "\u4e0d\u9650";

	private GridView subGridView;
	private GridView gridView;
	/**
	 * Parent code copied from selectBean when a window is built. The two-level handlers compare it
	 * with "0" to tell whether an initial parent was given.
	 */
	private String code;
	private ImageView orderImg;
	private Context context;
	private SelectBean selectBean;
	/**
	 * Colors for the selected and idle header text, resolved once in the constructor.
	 */
	private int blueText, blackText;
	private TextView filterText;
	private LinearLayout typeWindow;
	private RelativeLayout subRlView;
	private ExpandableListView filterExlist;
	private ProgressBar subStatusPbView;
	private Button filterBtn;
	private EditText lowEd, highEd;

	public static interface ClickListenerSingleSelect {
		public void getResult(String value, String code, boolean isHasValue);
	}

	public static interface ClickListenerDoubleSelect {
		public void getResult(SelectBean selectBean, boolean isHasValue);
	}

	public static interface ClickListenerMoreSelect {
		public void getResult(Map<String, String> selectList);
	}

	/**
	 * Context must be an Activity, because every widget is looked up there and any id of 0 is
	 * skipped. The panel type follows from which ids are set: a parent grid plus a sub grid gives
	 * the two-level window, a parent grid alone gives the single window, and an expandable list id
	 * gives the multi-select window.
	 */
	public SelectBox(Context context, SelectBean selectBean) {
		blueText = ContextCompat.getColor(context, R.color.title_bar);
		blackText = ContextCompat.getColor(context, R.color.gray);
		this.context = context;
		this.selectBean = selectBean;

		if (selectBean.getParentTvId() != 0) {
			filterText = (TextView) ((Activity) context).findViewById(selectBean.getParentTvId());
		}
		if (selectBean.getParentLyId() != 0) {
			typeWindow = (LinearLayout) ((Activity) context).findViewById(selectBean.getParentLyId());
		}
		if (selectBean.getParentIvId() != 0) {
			orderImg = (ImageView) ((Activity) context).findViewById(selectBean.getParentIvId());
		}
		if (selectBean.getParentBtnId() != 0) {
			filterBtn = (Button) ((Activity) context).findViewById(selectBean.getParentBtnId());
		}
		if (selectBean.getParentLowEdId() != 0) {
			lowEd = (EditText) ((Activity) context).findViewById(selectBean.getParentLowEdId());
		}
		if (selectBean.getParentHighEdId() != 0) {
			highEd = (EditText) ((Activity) context).findViewById(selectBean.getParentHighEdId());
		}
		if (selectBean.getPriceText() != 0) {
			TextView priceText = (TextView) ((Activity) context).findViewById(selectBean.getPriceText());
			priceText.setText(selectBean.getPriceUnit());
		}

		if (selectBean.getParentGvId() != 0) {
			gridView = (GridView) ((Activity) context).findViewById(selectBean.getParentGvId());
			if (selectBean.getSubGvId() != 0) {
				subGridView = (GridView) ((Activity) context).findViewById(selectBean.getSubGvId());
				// The sub container and spinner ids are not checked for 0, so a sub grid id needs
				// both of them. The sub panel starts hidden until a parent with a code is chosen.
				subRlView = (RelativeLayout) ((Activity) context).findViewById(selectBean.getSubRlId());
				subRlView.setVisibility(View.GONE);
				subStatusPbView = (ProgressBar) ((Activity) context).findViewById(selectBean.getSubStatusPbId());
				initPopDoubleWindow();
			} else {
				initPopSingleWindow();
			}
		}

		if (selectBean.getParentExList() != 0) {
			filterExlist = (ExpandableListView) ((Activity) context).findViewById(selectBean.getParentExList());
			initPopMoreWindow();
		}
		
		setTextBlue();
	}
	
	/**
	 * Looks up widgets inside the given view without checking ids for 0. It chooses the two-level
	 * window whenever the sub container exists. Buttons and edit fields are not looked up here, so
	 * setBtnListen does nothing and the header is not highlighted at construction.
	 */
	public SelectBox(Context context, View view,SelectBean selectBean) {
		blueText = ContextCompat.getColor(context, R.color.title_bar);
		blackText = ContextCompat.getColor(context, R.color.gray);
		this.context = context;
		this.selectBean = selectBean;
		
		filterText = (TextView) view.findViewById(selectBean.getParentTvId());
		orderImg = (ImageView) view.findViewById(selectBean.getParentIvId());
		typeWindow = (LinearLayout) view.findViewById(selectBean.getParentLyId());
		
		subRlView = (RelativeLayout) view.findViewById(selectBean.getSubRlId());
		subStatusPbView = (ProgressBar) view.findViewById(selectBean.getSubStatusPbId());
		
		gridView = (GridView) view.findViewById(selectBean.getParentGvId());
		subGridView = (GridView) view.findViewById(selectBean.getSubGvId());
		if(subRlView != null){
			initPopDoubleWindow();
		}else{
			initPopSingleWindow();
		}
	}
	

	/**
	 * Acts only when a range button was found. Both edit fields must be filled and low must not
	 * exceed high, or a message is shown. For example, "100" and "300" give "100-300", which is
	 * reported and shown with the price unit appended. lowEd and highEd are read without null
	 * checks.
	 */
	public void setBtnListen() {

		if (filterBtn != null) {
			filterBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if ((Utils.isNullOrEmpty(lowEd.getText().toString()) || Utils.isNullOrEmpty(highEd.getText().toString()))) {
						MessageUtil.show(context, "\u6700\u5927\u503c\u548c\u6700\u5c0f\u503c\u4e0d\u80fd\u4e3a\u7a7a");
					} else if (Utils.str2int(lowEd.getText().toString()) > Utils.str2int(highEd.getText().toString())) {
						MessageUtil.show(context, "\u6700\u5927\u503c\u4e0d\u80fd\u5c0f\u4e8e\u6700\u5c0f\u503c");
					} else {
						String value = lowEd.getText().toString().trim() + "-" + highEd.getText().toString().trim();
						clickListenerSingle.getResult(value + selectBean.getPriceUnit(), value, true);
						setUIshow(value + selectBean.getPriceUnit(), blueText, R.mipmap.filter_result_angle_selected);
						typeWindow.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	/**
	 * Fills the grid with the leading row plus the parent infos and checks the row whose code
	 * equals the bean's parent code. The single-select listener is called without a null check, so
	 * it must be set before the first click.
	 */
	public void initPopSingleWindow() {
		code = selectBean.getParentCode();
		ArrayList<Map<String, String>> map = intiMapListView(selectBean.getParentInfos(), MAP_KEY_UNLIMITED, code);
		ValueAdapter adapter = intiAdapter(map, context);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Map<String, String> map = (Map<String, String>) parent.getAdapter().getItem(position);

				if (map != null) {

					setTextBlue(parent, map, view, context);

					// A row with a code is a real choice and clears any typed range, so the range
					// and the grid choice are not both shown. The leading row has a null code and
					// reports no value.
					if (map.get("code") != null) {
						if (lowEd != null) {
							lowEd.setText(null);
						}
						if (highEd != null) {
							highEd.setText(null);
						}
						clickListenerSingle.getResult(map.get("name"), map.get("code"), true);
					} else {
						clickListenerSingle.getResult(null, null, false);
					}
					// A real name goes to the header in blue; the unlimited row puts back the
					// bean's parent type label in gray.
					if (!map.get("name").equals(MAP_KEY_UNLIMITED)) {
						setUIshow(map.get("name"), blueText, R.mipmap.filter_result_angle_selected);
					} else {
						setUIshow(selectBean.getParentType(), blackText, R.mipmap.filter_result_angle_normal);
					}
					typeWindow.setVisibility(View.GONE);
				}
			}
		});

		setBtnListen();

	}

	/**
	 * Builds the parent grid and, when the initial parent code is not "0", opens and requests its
	 * sub list at once. The code must not be null here, since equals is called on it.
	 */
	public void initPopDoubleWindow() {
		code = selectBean.getParentCode();
		ArrayList<Map<String, String>> map = intiMapListView(selectBean.getParentInfos(), MAP_KEY_UNLIMITED, code);
		if (!code.equals("0")) {
			setSubList(code);
		} else {
			subRlView.setVisibility(View.GONE);
		}
		ValueAdapter adapter = intiAdapter(map, context);
		gridView.setAdapter(adapter);

		// Scrolls to the preselected parent. Adding 1 skips the leading row, so a match at parent
		// index 2 selects grid position 3.
		for (int i = 0; i < selectBean.getParentInfos().size(); i++) {
			if (code.equals(selectBean.getParentInfos().get(i).getCode())) {
				gridView.setSelection(i + 1);
			}
		}

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Map<String, String> map = (Map<String, String>) parent.getAdapter().getItem(position);
				selectBean.setParentPosition(position);
				if (map != null) {
					setTextBlue(parent, map, view, context);
					map.put("checked", "true");
					// A real parent is stored in the bean and its children start loading. The
					// dropdown stays open until a sub row is picked.
					if (map.get("code") != null) {
						selectBean.setParentName(map.get("name"));
						selectBean.setParentCode(map.get("code"));
						setSubList(map.get("code"));
					} else {
						// For a null-code row, the initial code is kept when one was given and the
						// row is not the unlimited label; otherwise restore resets everything.
						if (!code.equals("0")) {
							if (!map.get("name").equals(MAP_KEY_UNLIMITED)) {
								selectBean.setParentCode(code);
							} else {
								restore();
							}
						} else {
							restore();
						}
					}
				}
			}
		});

		subGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Map<String, String> map = (Map<String, String>) parent.getAdapter().getItem(position);
				if (map != null) {
					setTextBlue(parent, map, view, context);
					map.put("checked", "true");
					// If a non-"0" initial parent exists but no parent has been picked since, it
					// is used so that the result carries a parent code.
					if (!code.equals("0") && selectBean.getParentCode() == null) {
						selectBean.setParentCode(code);
					}
					if (map.get("code") != null) {
						selectBean.setSubCode(map.get("code"));
						selectBean.setSubName(map.get("name"));
						clickListenerDouble.getResult(selectBean, true);

					} else {

						// Picking the sub unlimited row clears the sub fields. The result counts
						// as having a value only while a parent code remains.
						selectBean.setSubCode(null);
						selectBean.setSubName(null);
						if (selectBean.getParentCode() != null) {
							clickListenerDouble.getResult(selectBean, true);
						} else {
							clickListenerDouble.getResult(selectBean, false);

						}
					}

					// The header shows the sub name, else a real parent name in blue, else the
					// parent type label in gray.
					if (!map.get("name").equals(MAP_KEY_UNLIMITED)) {
						setUIshow(map.get("name"), blueText, R.drawable.filter_result_angle_selected);
					} else if (selectBean.getParentName() != null && !selectBean.getParentName().equals(MAP_KEY_UNLIMITED)) {
						setUIshow(selectBean.getParentName(), blueText, R.drawable.filter_result_angle_selected);
					} else {
						setUIshow(selectBean.getParentType(), blackText, R.mipmap.filter_result_angle_normal);
					}
					typeWindow.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Clears the four selection fields of the bean and reports an empty result to the double
	 * listener if one is set. It then resets the header and hides the sub panel, the dropdown and
	 * the range text. Every view is null-checked, so it runs on any window type.
	 */
	public void restore() {
		selectBean.setParentCode(null);
		selectBean.setParentName(null);
		selectBean.setSubCode(null);
		selectBean.setSubName(null);

		if (clickListenerDouble != null) {
			clickListenerDouble.getResult(selectBean, false);
		}
		setUIshow(selectBean.getParentType(), blackText, R.drawable.filter_result_angle);
		if (subRlView != null) {
			subRlView.setVisibility(View.GONE);
		}
		if (typeWindow != null) {
			typeWindow.setVisibility(View.GONE);
		}

		if (lowEd != null) {
			lowEd.setText("");
		}
		if (highEd != null) {
			highEd.setText("");
		}
	}

	/**
	 * Callback for getSubInfo. It builds the sub rows with the unlimited row first and checks the
	 * row matching the bean's sub code. It then scrolls to the stored sub position and replaces
	 * the spinner with the grid.
	 */
	public void addSubInfo(ArrayList<InfoBean> subLists) {
		ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
		list.addAll(intiMapListView(subLists, MAP_KEY_UNLIMITED, selectBean.getSubCode()));

		ValueAdapter adapter = intiAdapter(list, context);
		subGridView.setAdapter(adapter);
		subGridView.setSelection(selectBean.getSubPosition());
		showStatus(false);
	}

	/**
	 * Stores the index shifted by one for the leading row, so sub index 0 becomes grid position 1.
	 * Call it before addSubInfo for the scroll to use it.
	 */
	public void setSubPosition(int subPosition) {
		selectBean.setSubPosition(subPosition + 1);
	}

	/**
	 * Resets the stored sub position before loading, so the previous parent's position is not
	 * reused for the new children.
	 */
	public void setSubList(String code) {
		subRlView.setVisibility(View.VISIBLE);
		selectBean.setSubPosition(0);
		showStatus(true);
		getSubInfo(code);
	}

	/**
	 * Fetches the children of the given parent code. It is expected to end with addSubInfo, which
	 * is the only place that hides the spinner again.
	 */
	public abstract void getSubInfo(String code);

	/**
	 * Expands every group, then consumes group and child clicks by returning true, so groups
	 * cannot collapse. Selection state lives in ValueMoreAdapter and is read only when filterBtn
	 * is clicked, so the button and the more-listener must both exist for this window.
	 */
	public void initPopMoreWindow() {

		moreAdapter = new ValueMoreAdapter(context, selectBean.getParentInfos());
		filterExlist.setAdapter(moreAdapter);

		for (int i = 0; i < moreAdapter.getGroupCount(); i++) {
			filterExlist.expandGroup(i);
		}

		filterExlist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});

		filterExlist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				return true;
			}
		});

		filterBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickListenerMore.getResult(moreAdapter.getCods());
			}
		});

	}

	/**
	 * Changes nothing unless the header text view exists. An icon id of 0 leaves the image as it
	 * is; otherwise orderImg must exist alongside filterText.
	 */
	private void setUIshow(String text, int color, int id) {
		if (filterText != null) {
			filterText.setText(text);
			filterText.setTextColor(color);
			if (id != 0) {
				orderImg.setImageResource(id);
			}
		}
	}

	/**
	 * Unless the clicked row map is already checked, resets row views to black and marks every
	 * item unchecked. It then colors the first child of the clicked row blue and returns it. Child
	 * views are reached with i modulo the child count, since the grid holds views only for its
	 * laid-out rows. Rows must be LinearLayouts whose first child is a TextView.
	 */
	public TextView setTextBlue(AdapterView<?> parent, Map<String, String> map, View view, Context context) {

		for (int i = 0; i < parent.getAdapter().getCount(); i++) {
			if (!Utils.str2Bool(map.get("checked"))) {
				LinearLayout rowLayout = (LinearLayout) parent.getChildAt(i % parent.getChildCount());
				TextView rowView = (TextView) rowLayout.getChildAt(0);
				rowView.setTextColor(Color.BLACK);
				((Map<String, String>) parent.getAdapter().getItem(i)).put("checked", "false");
			}
		}

		LinearLayout rowLayout = (LinearLayout) view;
		TextView result = (TextView) rowLayout.getChildAt(0);
		result.setTextColor(blueText);

		return result;

	}

	/**
	 * Binds each row's name, code and checked values, in that order, to the three views of
	 * item_value.
	 */
	public ValueAdapter intiAdapter(ArrayList<Map<String, String>> map, Context context) {
		return new ValueAdapter(context, map, R.layout.item_value, new String[] { "name", "code", "checked" }, new int[] { R.id.filterResult_name,
				R.id.filterResult_code, R.id.filterResult_checked }, false);
	}

	/**
	 * Builds the adapter rows: first an optional row with allName and a null code and id, then one
	 * row per non-null info. A row is checked only when checkCode is non-null and equals its code,
	 * and the id is left out when null. Codes "1" and "2" with checkCode "2" give three rows, with
	 * only the last one checked; a null list yields just the leading row.
	 */
	public ArrayList<Map<String, String>> intiMapListView(ArrayList<InfoBean> lists, String allName, String checkCode) {

		ArrayList<Map<String, String>> map = new ArrayList<Map<String, String>>();
		Map<String, String> all;
		if (allName != null) {
			all = new HashMap<String, String>();
			all.put("name", allName);
			all.put("code", null);
			all.put("id", null);
			all.put("checked", "false");
			map.add(all);
		}

		if (lists != null) {
			for (InfoBean info : lists) {
				all = new HashMap<String, String>();
				if (info != null) {
					all.put("name", info.getName());
					all.put("code", info.getCode());
					if (info.getId() != null) {
						all.put("id", info.getId() + "");
					}
					if (checkCode != null && checkCode.equals(info.getCode()))
						all.put("checked", "true");
					else
						all.put("checked", "false");

					map.add(all);
				}

			}
		}

		return map;
	}

	/**
	 * The overloads set the listener for each window type, and each replaces the earlier one of
	 * its kind.
	 */
	public void setClickListener(ClickListenerSingleSelect clickListener) {
		this.clickListenerSingle = clickListener;
	}

	public void setClickListener(ClickListenerDoubleSelect clickListener) {
		this.clickListenerDouble = clickListener;
	}

	public void setClickListener(ClickListenerMoreSelect clickListener) {
		this.clickListenerMore = clickListener;
	}

	/**
	 * Highlights the header without changing its text; the Activity constructor calls it last.
	 */
	public void setTextBlue() {

		if (filterText != null) {
			filterText.setTextColor(blueText);
		}
		if (orderImg != null) {
			orderImg.setImageResource(R.mipmap.filter_result_angle_selected);
		}
	}

	/**
	 * Mode 0 grays the header only while it still shows the parent type label, that is, when
	 * nothing is selected. Mode 1 always grays it, and any other value does nothing.
	 */
	public void setTextBlack(int restore) {

		if (filterText != null) {
			switch (restore) {
			case 0:
				if (filterText.getText().equals(selectBean.getParentType())) {
					filterText.setTextColor(blackText);
					if (orderImg != null) {
						orderImg.setImageResource(R.mipmap.filter_result_angle_normal);
					}
				}
				break;
			case 1:
				filterText.setTextColor(blackText);
				if (orderImg != null) {
					orderImg.setImageResource(R.mipmap.filter_result_angle_normal);
				}
				break;
			}
		}

	}

	/**
	 * Static helpers look views up in the Activity by id, so no instance is needed, and they skip
	 * views that are not found.
	 */
	public static void cleanEdit(int lowEdId, int highEdId, Context context) {
		EditText lowEd, highEd;
		lowEd = (EditText) ((Activity) context).findViewById(lowEdId);
		highEd = (EditText) ((Activity) context).findViewById(highEdId);
		if (lowEd != null) {
			lowEd.setText("");
		}
		if (highEd != null) {
			highEd.setText("");
		}
	}

	/**
	 * Sets the given header text in black with the idle arrow; Store is its blue, selected
	 * counterpart.
	 */
	public static void Restore(int textViewId, int imageViewId, Context context, String text) {
		int black = ContextCompat.getColor(context, R.color.black);
		TextView textView;
		ImageView imageView;
		textView = (TextView) ((Activity) context).findViewById(textViewId);
		imageView = (ImageView) ((Activity) context).findViewById(imageViewId);
		if (textView != null) {
			textView.setText(text);
			textView.setTextColor(black);
		}
		if (imageView != null) {
			imageView.setImageResource(R.drawable.filter_result_angle);
		}
	}

	public static void Store(int textViewId, int imageViewId, Context context, String text) {
		int blue = ContextCompat.getColor(context, R.color.title_bar);
		TextView textView;
		ImageView imageView;
		textView = (TextView) ((Activity) context).findViewById(textViewId);
		imageView = (ImageView) ((Activity) context).findViewById(imageViewId);
		if (textView != null) {
			textView.setText(text);
			textView.setTextColor(blue);
		}
		if (imageView != null) {
			imageView.setImageResource(R.drawable.filter_result_angle_selected);
		}
	}

	/**
	 * Switches between the spinner and the sub grid. Both must have been found, so only the
	 * two-level window uses it.
	 */
	private void showStatus(boolean loadingStatus) {
		if (loadingStatus) {
			subGridView.setVisibility(View.GONE);
			subStatusPbView.setVisibility(View.VISIBLE);
		} else {
			subStatusPbView.setVisibility(View.GONE);
			subGridView.setVisibility(View.VISIBLE);
		}
	}

}
