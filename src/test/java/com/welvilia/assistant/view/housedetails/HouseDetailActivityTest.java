/*
 * Checks the house detail screen against a BackendServer that is started and stopped around each
 * test, opening rows of the house tab by index through openDetail. It covers what the detail shows
 * and which menu items it offers, for the user's own house and for another department's private
 * house. It also covers adding a house to an album through 收藏, watched in the favourites table,
 * and the top-to-bottom order of the toolbar, banner, detail rows and survey button under a fixed
 * layout. menuTitles idles the main looper before reading, so items changed by posted work are
 * counted.
 */
package com.welvilia.assistant.view.housedetails;

import static com.welvilia.assistant.view.HouseScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The house detail, opened from a row of the house tab: the house, its photos, albums and rights. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class HouseDetailActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() {
        stopBackend(backend);
    }

    @Test
    public void myOwnHouseShowsWithItsPhotosAndMayBeEditedAndFavourited() throws Exception {
        HouseDetailActivity detail = openDetail(0);
        String rows = String.join(" ", rowTexts(detail.findViewById(R.id.rv_house_details)));
        assertTrue(rows.contains("徐汇 徐家汇 汇翠花园"));
        // the first related staff member: department and name
        assertTrue(rows.contains("第一相关人 静安一店  李明"));
        // The banner is waited for until it holds a single child, the photo of this house.
        waitFor(() -> detail.findViewById(R.id.banner) instanceof android.view.ViewGroup
                && ((android.view.ViewGroup) detail.findViewById(R.id.banner)).getChildCount() == 1);
        // For the user's own house the menu holds 收藏, 编辑 and 上传图片 in this order, which the edit
        // and upload tests use as items 1 and 2.
        assertEquals(Arrays.asList("收藏", "编辑", "上传图片"), menuTitles(detail));

        // Item 0 opens an album dialog; picking the first album and confirming is expected to add
        // the house's id 5001 to the first favourites row, after which the item's title turns to
        // 已收藏.
        detail.onOptionsItemSelected(((android.support.v7.widget.Toolbar) detail.findViewById(R.id.toolbar)).getMenu().getItem(0));
        AlertDialog albums = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(albums.getListView()).performItemClick(0);
        albums.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> backend.table("assistantFavorites").getJSONObject(0).getJSONArray("propertyIds").contains(5001));
        waitFor(() -> menuTitles(detail).get(0).equals("已收藏"));
    }

    @Test
    public void anotherDepartmentsPrivateHouseCannotBeEdited() throws Exception {
        // the third row: 滨江凯旋门 of 浦东二部, whose private details the list does not show
        HouseDetailActivity detail = openDetail(2);
        // the seed's album holds it already
        waitFor(() -> menuTitles(detail).get(0).equals("已收藏"));
        // For another department's private house the menu holds just 已收藏, with no edit or upload.
        assertEquals(Arrays.asList("已收藏"), menuTitles(detail));
    }

    @Test
    public void theDetailReadsFromTheToolbarDownEachLabelBesideItsValue() throws Exception {
        HouseDetailActivity detail = openDetail(0);
        View root = detail.getWindow().getDecorView();
        // laid out at a phone's size; the rows' pending bindings run on the next frame, which may lay
        // the window out again at its own size, so the last layout is the test's own
        for (int pass = 0; pass < 2; pass++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // Measuring at exactly 1080 by 1920 fixes the window size, so the boxes below do not
            // depend on the default display.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }

        int[] toolbar = box(detail.findViewById(R.id.toolbar));
        int[] banner = box(detail.findViewById(R.id.banner));
        int[] list = box(detail.findViewById(R.id.rv_house_details));
        int[] follow = box(((unnamed.ActivityHouseDetailBinding) detail.mBinding).btnSurvey);
        // Tops and bottoms chain down the screen: the toolbar sits at y 0, and each later view's
        // top is at or below the bottom of the view above it.
        assertTrue(toolbar[1] == 0 && banner[1] >= toolbar[3] && list[1] >= banner[3] && follow[1] >= list[3]);
        int[] label = box(com.meldezo.ui.BrokerSession.find(root, "类型"));
        int[] value = box(com.meldezo.ui.BrokerSession.find(root, "普通住宅"));
        // The label 类型 and its value 普通住宅 must share a top, with the value starting at or to the
        // right of the label's right edge.
        assertTrue(label[1] == value[1] && value[0] >= label[2]);
    }

    /** Left, top, right and bottom of the view in its window. */
    private static int[] box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner, and adding the width and height gives the
        // other corner; a 100 by 40 view at (20, 60) yields {20, 60, 120, 100}.
        return new int[]{at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()};
    }

    private static List<String> menuTitles(HouseDetailActivity detail) {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((android.support.v7.widget.Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }
}
