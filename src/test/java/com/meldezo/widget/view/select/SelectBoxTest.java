/*
 * Hand-builds the views a SelectBox works with: a header TextView, an arrow ImageView, and a popup
 * LinearLayout holding a three-column GridView. It passes their generated ids to the box in a
 * SelectBean, together with two regions. The grid shows one more cell than there are regions, and
 * position 0 is a catch-all. Picking a region reports its name, its code and true, writes the name
 * into the header and hides the popup. Picking the catch-all reports null, null and false, puts
 * the parent type back in the header and also hides the popup.
 */
package com.meldezo.widget.view.select;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The filter headers of the house and agent lists: a pick in the grid is reported and shown in the header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SelectBoxTest {

    /**
     * Each single-select result, recorded as "value/code/flag".
     */
    private final List<String> reported = new ArrayList<>();

    @Test
    public void aPickIsReportedAndShownAndTheCatchAllClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(activity);
        // SelectBox reaches these views only through the ids set on the bean below, so each view
        // needs a distinct id.
        header.setId(View.generateViewId());
        ImageView arrow = new ImageView(activity);
        arrow.setId(View.generateViewId());
        LinearLayout window = new LinearLayout(activity);
        window.setId(View.generateViewId());
        GridView grid = new GridView(activity);
        grid.setId(View.generateViewId());
        grid.setNumColumns(3);
        window.addView(grid);
        root.addView(header);
        root.addView(arrow);
        root.addView(window);
        activity.setContentView(root);

        ArrayList<InfoBean> regions = new ArrayList<>();
        regions.add(new InfoBean("1", "东城"));
        regions.add(new InfoBean("2", "西城"));
        SelectBean bean = new SelectBean();
        bean.setParentType("区域");
        bean.setParentTvId(header.getId());
        bean.setParentIvId(arrow.getId());
        bean.setParentLyId(window.getId());
        bean.setParentGvId(grid.getId());
        bean.setParentInfos(regions);

        // getSubInfo is left empty because this test covers only the single-select path.
        SelectBox box = new SelectBox(activity, bean) {
            @Override
            public void getSubInfo(String code) {
            }
        };
        box.setClickListener(new SelectBox.ClickListenerSingleSelect() {
            @Override
            public void getResult(String value, String code, boolean isHasValue) {
                reported.add(value + "/" + code + "/" + isHasValue);
            }
        });
        // The GridView creates its cell children only during layout, and performItemClick below
        // needs those children.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Two regions plus the catch-all cell make three children.
        assertEquals(3, grid.getChildCount());

        // With the catch-all at position 0, the region at list index i sits at grid position i +
        // 1, so position 2 is the second region, with code "2".
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals("[西城/2/true]", reported.toString());
        assertEquals("西城", header.getText().toString());
        assertEquals(View.GONE, window.getVisibility());

        // The first pick hid the popup, so it is shown again, as it would be when the popup is
        // opened a second time.
        window.setVisibility(View.VISIBLE);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("[西城/2/true, null/null/false]", reported.toString());
        assertEquals("区域", header.getText().toString());
        assertEquals(View.GONE, window.getVisibility());
    }
}
