/*
 * Backs a two-level expandable contact list. The constructor loads customMap's values into an
 * AssortPinyinList, plus headMap's values under headKey when both are given, then sorts once.
 * Group keys are ordered by pinyin and each group's members by display name. Every later call
 * reads that HashList by index, so group positions are key indexes and child positions are indexes
 * within a group. Child rows show avatar, label or name, a star marker, and phone plus remark;
 * group rows show the key.
 */
package com.meldezo.widget.pinyin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.model.message.AttentionCustom;
import com.meldezo.utils.ImageUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.widget.pinyin.sort.HashList;
import com.meldezo.widget.pinyin.sort.LanguageComparator_CN;
import com.meldezo.widget.pinyin.sort.LanguageComparator_Custom;
import com.meldezo.widget.view.XCRoundRectImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PinyinAdapter extends BaseExpandableListAdapter {
	private Map<String, AttentionCustom> customMap = null;
	/**
	 * Stays null unless both headMap and headKey are passed to the constructor.
	 */
	private Map<String, AttentionCustom> headMap = null;
	private String headKey = null;

	/**
	 * Holds all grouped data; it is filled only by sort() during construction.
	 */
	private AssortPinyinList assort = new AssortPinyinList();
	private LanguageComparator_CN cnSort = new LanguageComparator_CN();
	private LayoutInflater inflater;

	private Context context;

	/**
	 * A null customMap becomes an empty map, so sort() can iterate it; headMap is ignored when
	 * headKey is null.
	 */
	public PinyinAdapter(Context context, Map customMap, Map headMap, String headKey) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.customMap = customMap;
		if (customMap == null) {
			this.customMap = new HashMap<String, AttentionCustom>();
		}
		if (headKey != null && headMap != null) {
			this.headKey = headKey;
			this.headMap = headMap;
		}
		sort();
	}

	private void sort() {
		for (AttentionCustom value : customMap.values()) {
			assort.getHashList().add(value);
		}

		if (this.headKey != null && this.headMap != null) {
			// The head key is registered before its values are added through addToHead.
			assort.getHashList().setHeadKey(headKey);
			for (AttentionCustom valueh : headMap.values()) {
				assort.getHashList().addToHead(valueh);
			}

		}
		// Orders group keys: "#" (code 35) versus "A" (65) has no pinyin on either side, so raw
		// codes decide and "#" sorts first.
		assort.getHashList().sortKeyComparator(cnSort);

		int len = assort.getHashList().size();
		// Sorts each group's list in place by display name; groups are visited by index, matching
		// getGroup and getChild.
		for (int i = 0; i < len; i++) {
			Collections.sort(assort.getHashList().getValueListIndex(i), new LanguageComparator_Custom());
		}

	}

	public Object getChild(int groupPosition, int childPosition) {
		return assort.getHashList().getValueIndex(groupPosition, childPosition);
	}

	public HashList<String, AttentionCustom> getAllHashList() {
		return assort.getHashList();
	}

	/**
	 * Ids are plain positions, though hasStableIds reports true.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ExpandableListHolder holder;
		// A recycled row reuses the holder stored in its tag instead of looking the views up
		// again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.customer_list, null);
			holder = new ExpandableListHolder();
			holder.cHead = (XCRoundRectImageView) convertView.findViewById(R.id.head);
			holder.cName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.cStar = (ImageView) convertView.findViewById(R.id.iv_star);
			holder.tvRemark = (TextView) convertView.findViewById(R.id.tv_remark);
			convertView.setTag(holder);
		} else {
			holder = (ExpandableListHolder) convertView.getTag();
		}
		// Positions are stored under keyed tags so any code holding the row view can find its
		// contact.
		convertView.setTag(R.id.group_position, groupPosition);
		convertView.setTag(R.id.child_position, childPosition);

		AttentionCustom custom = assort.getHashList().getValueIndex(groupPosition, childPosition);

		// Label wins over name, the same choice getFirstChar uses to pick the group.
		if (!StringUtils.isEmpty(custom.getLabel())) {
			holder.cName.setText(custom.getLabel());
		} else {
			holder.cName.setText(custom.getName());
		}

		if (custom.getPhoto() != null && !"".equals(custom.getPhoto())) {

			// The stored photo path is appended to a fixed base URL; the default avatar doubles as
			// placeholder and error image.
			String url = "http://api.house-app.example/" + custom.getPhoto();
			ImageUtils.showImg(url, holder.cHead, context, R.drawable.default_useravatar, R.drawable.default_useravatar,
					ImageView.ScaleType.CENTER_CROP);
		} else {
			holder.cHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.default_useravatar));
		}

		// 星级客户标识
		if (custom.isStar()) {
			holder.cStar.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the star's space so names stay aligned.
			holder.cStar.setVisibility(View.INVISIBLE);
		}

		// Joins phone and remark with one space, e.g. phone "123" and remark "vip" give "123 vip";
		// a remark alone gives "vip".
		String tag = "";
		if (!StringUtils.isEmpty( custom.getPhone())) {
			tag = custom.getPhone();
		}
		if (!StringUtils.isEmpty( custom.getRemark())) {
			if (!"".equals(tag) ) {
				tag += " ";
			}
			tag += custom.getRemark();
		}

		// 标签信息
		if (!"".equals(tag) ) {
			holder.tvRemark.setText(tag);
			holder.tvRemark.setVisibility(View.VISIBLE);
		} else {
			// GONE collapses the line when neither phone nor remark is set.
			holder.tvRemark.setVisibility(View.GONE);
		}

		return convertView;
	}

	public int getChildrenCount(int groupPosition) {

		return assort.getHashList().getValueListIndex(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return assort.getHashList().getValueListIndex(groupPosition);
	}

	public int getGroupCount() {
		return assort.getHashList().size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_group_item, null);
			convertView.setClickable(true);
		}
		TextView alpha = (TextView) convertView.findViewById(R.id.name);
		// The group header text is the group key, such as an initial or "#".
		alpha.setText(assort.getHashList().getKeyIndex(groupPosition));
		return convertView;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class ExpandableListHolder {
		TextView cName,tvRemark;
		ImageView cHead;
		ImageView cStar;
	}

	public AssortPinyinList getAssort() {
		return assort;
	}

}
