/*
 * Shows filter groups as an expandable list in which each expanded group holds one grid of its
 * sub-options, built fresh with ValueAdapter on every child bind. The chosen code of each group is
 * remembered in codes, keyed by group name. getChildView seeds that map from the group's own code
 * the first time and marks the matching option as checked. The grid's click listener repaints the
 * grid through setTextBlue and writes the picked code back to both codes and the group. getCods
 * hands that same map to callers.
 */
package com.meldezo.widget.view.select;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import android.support.v4.content.ContextCompat;

/**
 * 筛选适配器
 */
public class ValueMoreAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Reassigned on every getChildView, so it only holds the option list of the group bound most
     * recently.
     */
    ArrayList<Map<String, String>> data;
    private List<InfoBean> group;
    private Map<String, String> codes = new HashMap<String, String>();

    public ValueMoreAdapter(Context context, List<InfoBean> group) {
        this.context = context;
        this.group = group;
    }

    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has at most one child, the grid that lays out all of its sub-options: a
        // sub-list of 5 gives 1, and an empty one gives 0.
        return group.get(groupPosition).getSubList().size() > 1 ? 1 : group.get(groupPosition).getSubList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return group.get(groupPosition).getSubList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_value_more, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null group or an empty name clears the text, because a recycled header may still show
        // another group's name.
        if (group.get(groupPosition) != null && !Utils.isNullOrEmpty(group.get(groupPosition).getName())) {
            holder.tvName.setText(group.get(groupPosition).getName());
        } else {
            holder.tvName.setText("");
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildHolder holder =null;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_value_more_sub, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // Once codes has an entry for this group's name, the remembered choice wins over the
        // group's own code, so the group's code only seeds the first bind.
        String code = null;
        if(group.get(groupPosition).getCode()!=null && codes.get(group.get(groupPosition).getName())==null){
            code=group.get(groupPosition).getCode();
            codes.put(group.get(groupPosition).getName(), group.get(groupPosition).getCode());
        }else {//没数据记住上次用户选择过的
            code = codes.get(group.get(groupPosition).getName());
        }
        // The first grid item is always the 不限 entry with a null code, and the sub-options follow
        // it.
        data = intiMapListView(group.get(groupPosition).getSubList(), "不限", code);

        ValueAdapter adapter = intiAdapter(data, context);
        // The group named 排序 is laid out in two columns and every other group in three.
        if ("排序".equals(group.get(groupPosition).getName())) {
            holder.gvMore.setNumColumns(2);
        } else {
            holder.gvMore.setNumColumns(3);
        }
        holder.gvMore.setGravity(Gravity.CENTER);
        holder.gvMore.setAdapter(adapter);
        holder.gvMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Map<?, ?> map = (Map<?, ?>) adapterView.getAdapter().getItem(position);
                if (map != null) {
                    setTextBlue(adapterView, (Map<String, String>) map, view, context);
                    // Picking an option that has a code records it; picking the entry without one,
                    // such as 不限, stores null, so the next bind checks nothing.
                    if (map.get("code") != null) {
                        codes.put(group.get(groupPosition).getName(), (String)map.get("code"));
                        group.get(groupPosition).setCode((String)map.get("code"));
                    } else {
                        codes.put(group.get(groupPosition).getName(), null);
                        group.get(groupPosition).setCode((String)map.get(null));
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns the same map the click listener updates, keyed by group name, with null for an
     * unrestricted choice.
     */
    public Map<String, String> getCods() {
        return codes;
    }

    /**
     * The keys name, code and checked line up with ValueAdapter's mFrom, so index 0 gives the text
     * and index 2 the selection flag; isFrame is true, so a selection also changes the background.
     */
    public ValueAdapter intiAdapter(ArrayList<Map<String, String>> list, Context context) {
        return new ValueAdapter(context, list,
                R.layout.item_value_more,
                new String[]{"name", "code", "checked"},
                new int[]{R.id.filterResult_name, R.id.filterResult_code, R.id.filterResult_checked}, true);
    }

    /**
     * Builds one map per option with name, code, id and a checked flag. When name0 is given it
     * leads the list with a null code and id and is never checked. Null beans are skipped, and id
     * is set only when present. An option is checked when its code equals code0: with code0 "3"
     * and codes "1" and "3", the list comes out as name0 false, 1 false, 3 true, while a null
     * code0 checks nothing.
     */
    public ArrayList<Map<String, String>> intiMapListView(ArrayList<InfoBean> listData, String name0, String code0) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        if (name0 != null) {
            Map<String, String> map = new HashMap<String, String>();

            map.put("name", name0);
            map.put("code", null);
            map.put("id", null);
            map.put("checked", "false");
            list.add(map);
        }
        if (listData != null) {
            for (InfoBean infoBean : listData) {
                Map<String, String> map = new HashMap<String, String>();
                if (infoBean != null) {
                    map.put("name", infoBean.getName());
                    map.put("code", infoBean.getCode());
                    if (infoBean.getId() != null) {
                        map.put("id", "" + infoBean.getId());
                    }
                    if (code0 != null && code0.equals(infoBean.getCode())) {
                        map.put("checked", "true");
                    } else {
                        map.put("checked", "false");
                    }
                    list.add(map);
                }
            }
        }
        return list;
    }

    /**
     * Only when the clicked item was not checked yet is every adapter item cleared: its map's flag
     * goes to false, and the row at i modulo the child count is painted black with the gray frame.
     * The modulo folds adapter positions onto the rows that exist, so 8 items over 6 children
     * touch rows 0 to 5 and then 0 and 1 again. Each row must be a RelativeLayout whose first
     * child is the TextView.
     */
    public TextView setTextBlue(AdapterView<?> adapterView, Map<String, String> map, View view, Context context) {
        TextView txt = null;
        int selectedTextColor = ContextCompat.getColor(context, R.color.red);
        for (int i = 0; i < adapterView.getAdapter().getCount(); i++) {
            if (!Utils.str2Bool(map.get("checked"))) {
                txt = (TextView) ((RelativeLayout) adapterView.getChildAt(i % adapterView.getChildCount())).getChildAt(0);
                txt.setTextColor(Color.BLACK);
                txt.setBackgroundResource(R.drawable.frame_condition_rectangle_gray);
                ((Map<String, String>) adapterView.getAdapter().getItem(i)).put("checked", "false");
            }
        }
        // The clicked row is painted as selected, and its map's checked flag is set.
        txt = (TextView) ((RelativeLayout) view).getChildAt(0);
        txt.setTextColor(selectedTextColor);
        txt.setBackgroundResource(R.drawable.frame_rectangle_blue);
        map.put("checked", "true");
        return txt;
    }
    class ViewHolder {
        @ViewInject(R.id.tv_filter_more_name)
        TextView tvName;
    }
    class ChildHolder {
        @ViewInject(R.id.gv_filter_more)
        GridView gvMore;
    }
}
