/*
 * Turns model lists into rows of maps keyed "name", "code" and "checked". It wraps those rows in
 * adapters that bind the three keys to the three views of the item_value layout, and it repaints
 * rows when one is tapped. The two builders mark a row checked when its name matches a value in
 * the caller's map, so a list opens with the earlier choice flagged. The set* helpers take the
 * AdapterView, the tapped row's map and its view. Most of them walk every adapter item, reset its
 * look and its "checked" flag, then highlight the tapped view. The flags are written into the maps
 * that getItem returns, so the selection state lives in the data rather than in the views.
 */
package com.meldezo.utils.calculator;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.model.calculator.BorrowRate;
import com.meldezo.model.house.CustomInfo;
import com.meldezo.ui.adapter.RegionValueAdapter;
import com.meldezo.ui.adapter.ValueGrayAdapter;
import com.meldezo.ui.adapter.ValueNavAdapter;
import com.meldezo.utils.Utils;
import com.meldezo.widget.view.select.ValueAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import android.support.v4.content.ContextCompat;

public class ListUtils {

    /**
     * Type 17 reads data as CustomInfo items and type 19 reads it as Strings; any other type
     * yields only the optional default row. The casts are unchecked, so a list with the wrong
     * element type fails with ClassCastException only when the loop reads an element. map must be
     * non-null whenever data has an entry with a non-null name, since it is read for each such
     * entry.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<Map<String, String>> intiMapListView(ArrayList<?> data, String defTitle, int type, Application application, Map<String, String> map) {

        ArrayList<Map<String, String>> mapList = new ArrayList<Map<String, String>>();

        //如果 defTitle 不为空 列表增加 defTitle的默认项
        if (defTitle != null) {
            // The default row has a null code and is always unchecked, whatever the caller's map
            // holds.
            Map<String, String> tmp = new HashMap<String, String>();
            tmp.put("name", defTitle);
            tmp.put("code", null);
            tmp.put("checked", "false");
            mapList.add(tmp);
        }

        switch (type) {
            case 17:
                if (data != null) {
                    for (CustomInfo info : (ArrayList<CustomInfo>) data) {
                        Map<String, String> tmp = new HashMap<String, String>();
                        // Entries with a null name are skipped, so the row count can be smaller
                        // than data.size().
                        if (info.getName() != null) {
                            // The match appends ".0" to the name, so name "30" is checked only
                            // when yearName is "30.0"; a yearName of "30" leaves every row
                            // unchecked.
                            if (map.get("yearName") != null && (map.get("yearName").equals(info.getName() + ".0"))) {
                                tmp.put("name", info.getName());
                                // An entry with a name but a null code throws NullPointerException
                                // here.
                                tmp.put("code", info.getCode().toString());
                                tmp.put("checked", "true");
                                mapList.add(tmp);
                            } else {
                                tmp.put("name", info.getName());
                                tmp.put("code", info.getCode().toString());
                                tmp.put("checked", "false");
                                mapList.add(tmp);
                            }
                        }
                    }
                }
                break;
            case 19:
                if (data != null) {
                    for (String info : (ArrayList<String>) data) {
                        Map<String, String> tmp = new HashMap<String, String>();
                        if (info != null) {
                            // Every string row gets code "0", so rows of this type differ only by
                            // name; a row is checked when its text equals the map's
                            // "CompanyTitle".
                            if (map.get("CompanyTitle") != null && (map.get("CompanyTitle").equals(info))) {
                                tmp.put("name", info);
                                tmp.put("code", "0");
                                tmp.put("checked", "true");
                                mapList.add(tmp);
                            } else {
                                tmp.put("name", info);
                                tmp.put("code", "0");
                                tmp.put("checked", "false");
                                mapList.add(tmp);
                            }
                        }
                    }
                }
                break;
        }

        return mapList;
    }

    /**
     * Same row shape as intiMapListView, but the values are Objects, so "code" holds the rate
     * element itself rather than a string; there is no default row, and a row is checked when its
     * title equals the map's "rateName".
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<Map<String, Object>> intiRateMapListView(ArrayList<?> data, MeldezoApplication application, Map<String, String> map) {

        ArrayList<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();

        if (data != null) {
            for (BorrowRate info : (ArrayList<BorrowRate>) data) {
                Map<String, Object> tmp = new HashMap<String, Object>();
                if (info.getTitle() != null) {
                    if (map.get("rateName") != null && (map.get("rateName").equals(info.getTitle()))) {
                        tmp.put("name", info.getTitle());
                        // The last element of the rate list becomes the code; a BorrowRate with a
                        // title but an empty rate list asks for index -1.
                        tmp.put("code", info.getRates().get(info.getRates().size() - 1));
                        tmp.put("checked", "true");
                        mapList.add(tmp);
                    } else {
                        tmp.put("name", info.getTitle());
                        tmp.put("code", info.getRates().get(info.getRates().size() - 1));
                        tmp.put("checked", "false");
                        mapList.add(tmp);
                    }
                }
            }
        }

        return mapList;
    }

    /**
     * The key array and the id array are parallel, and the other factories use the same pairing:
     * "name" fills filterResult_name, "code" fills filterResult_code and "checked" fills
     * filterResult_checked, so reordering one array without the other mismatches the columns.
     */
    public static ValueAdapter intiAdapter(ArrayList<Map<String, String>> mapList, Context context) {
        return new ValueAdapter(context, mapList, R.layout.item_value, new String[]{"name", "code", "checked"},
                new int[]{R.id.filterResult_name, R.id.filterResult_code, R.id.filterResult_checked}, false);
    }

    public static RegionValueAdapter intiRegionAdapter(ArrayList<Map<String, String>> mapList, Context context) {
        return new RegionValueAdapter(context, mapList, R.layout.item_value, new String[]{"name", "code", "checked"},
                new int[]{R.id.filterResult_name, R.id.filterResult_code, R.id.filterResult_checked});
    }

    public static ValueNavAdapter intiNavAdapter(ArrayList<Map<String, String>> mapList, Context context) {
        return new ValueNavAdapter(context, mapList, R.layout.item_value, new String[]{"name", "code", "checked"},
                new int[]{R.id.filterResult_name, R.id.filterResult_code, R.id.filterResult_checked});
    }

    /**
     * Takes Object-valued maps such as those from intiRateMapListView; intiGray2Adapter builds the
     * same adapter type from String-valued maps.
     */
    public static ValueGrayAdapter intiGrayAdapter(ArrayList<Map<String, Object>> mapList, Context context) {
        return new ValueGrayAdapter(context, mapList, R.layout.item_value, new String[]{"name", "code", "checked"},
                new int[]{R.id.filterResult_name, R.id.filterResult_code, R.id.filterResult_checked});
    }

    public static ValueGrayAdapter intiGray2Adapter(ArrayList<Map<String, String>> mapList, Context context) {
        return new ValueGrayAdapter(context, mapList, R.layout.item_value, new String[]{"name", "code", "checked"},
                new int[]{R.id.filterResult_name, R.id.filterResult_code, R.id.filterResult_checked});
    }

    /**
     * Clears the gray highlight from the visible rows and the "checked" flag from every adapter
     * item, then paints the tapped view gray. The tapped row's flag is not set here, so it stays
     * "false" after this call unless the caller sets it.
     */
    public static View setBgGray(AdapterView<?> parent, Map<String, Object> map, View view, Context context) {
        // 设置背景和选中状态
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            // Item i is mapped onto a visible child with i % getChildCount(), since the
            // AdapterView holds views only for rows on screen: with 20 items and 8 children, item
            // 9 repaints child 1. With items but no children yet, the modulo divides by zero and
            // throws ArithmeticException.
            parent.getChildAt(i % parent.getChildCount()).setBackgroundColor(ContextCompat.getColor(context, com.just.library.R.color.white));
            Map<String, String> mapTemp = (Map<String, String>) parent.getAdapter().getItem(i);
            mapTemp.put("checked", "false");
        }

        // 被选中的设置灰色背景
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.graybg));

        return view;
    }

    /**
     * Same steps as setBgGray, for adapters whose rows are String-valued maps.
     */
    public static View setBgGray2(AdapterView<?> parent, Map<String, String> map, View view, Context context) {
        // 设置背景和选中状态
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            parent.getChildAt(i % parent.getChildCount()).setBackgroundColor(ContextCompat.getColor(context, com.just.library.R.color.white));
            Map<String, String> mapTemp = (Map<String, String>) parent.getAdapter().getItem(i);
            mapTemp.put("checked", "false");
        }

        // 被选中的设置灰色背景
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.graybg));

        return view;
    }

    /**
     * Each row view must be a LinearLayout whose first child is the TextView; any other layout
     * throws ClassCastException.
     */
    public static TextView setTextBlue(AdapterView<?> parent, Map<String, String> map, View view, Context context) {
        // 重置文字颜色和选中状态
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            // The test reads the passed map's "checked", not item i's, so it gives the same answer
            // on every pass: either all rows are reset or none are.
            if (!Utils.str2Bool(map.get("checked"))) {
                ((TextView) ((LinearLayout) parent.getChildAt(i % parent.getChildCount())).getChildAt(0)).setTextColor(Color.BLACK);
                Map<String, String> mapTemp = (Map<String, String>) parent.getAdapter().getItem(i);
                mapTemp.put("checked", "false");
            }
        }

        // 被选中的设置蓝色
        TextView textView = (TextView) ((LinearLayout) view).getChildAt(0);
        // The tapped map's "checked" is not written here, so it keeps whatever value the caller
        // left.
        textView.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
        return textView;
    }

    /**
     * Only colors the tapped row; rows highlighted earlier keep their color and no flags are
     * touched.
     */
    public static TextView setTextBlue2(AdapterView<?> parent, Map<String, Object> map, View view, Context context) {
        // 被选中的设置蓝色
        TextView textView = (TextView) ((LinearLayout) view).getChildAt(0);
        textView.setTextColor(ContextCompat.getColor(context, R.color.mainColor));

        return textView;
    }

    public static TextView setTextBlueNav(AdapterView<?> parent, Map<String, String> map, View view, Context context) {

        Drawable checkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_tick);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the tick would not show.
        checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());

        // This reset must run before map.put("checked", "true") below; when map is one of the
        // adapter items, reversing the order would clear the flag just set.
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            TextView textView = (TextView) ((LinearLayout) parent.getChildAt(i % parent.getChildCount())).getChildAt(0);
            textView.setCompoundDrawables(null, null, null, null);
            textView.setTextColor(Color.BLACK);
            Map<String, String> mapTemp = (Map<String, String>) parent.getAdapter().getItem(i);
            mapTemp.put("checked", "false");
        }

        // 选中状态
        map.put("checked", "true");
        TextView textView = (TextView) ((LinearLayout) view).getChildAt(0);
        // The tick goes in the right-hand slot, after the text.
        textView.setCompoundDrawables(null, null, checkDrawable, null);
        textView.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
        return textView;
    }

    /**
     * Unselected rows get the gray background and black text, and the tapped row turns white with
     * mainColor text. The loop guard again tests the passed map, so all rows are reset or none
     * are.
     */
    public static TextView setRegionTextBlue(AdapterView<?> parent, Map<String, String> map, View view, Context context) {
        // 设置背景和选中状态
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            if (!Utils.str2Bool(map.get("checked"))) {
                LinearLayout layout = ((LinearLayout) parent.getChildAt(i % parent.getChildCount()));
                layout.setBackgroundResource(R.color.graybg);
                ((TextView) layout.getChildAt(0)).setTextColor(Color.BLACK);
                Map<String, String> mapTemp = (Map<String, String>) parent.getAdapter().getItem(i);
                mapTemp.put("checked", "false");
            }
        }

        // 被选中的设置白色背景和蓝色文字
        LinearLayout layout = (LinearLayout) view;
        layout.setBackgroundResource(com.just.library.R.color.white);
        TextView textView = (TextView) layout.getChildAt(0);
        textView.setTextColor(ContextCompat.getColor(context, R.color.mainColor));

        return textView;
    }
}
