/*
 * Exercises the multi-photo share screen for house 5001. setUp logs in, starts the detail screen
 * for that house, picks the 多图分享 entry from its menu and follows to the share screen. Tests check
 * the description text built from the house and the selection counter, and that submitting with no
 * photo copies the text and starts nothing. They also check that two picked photos are sent to the
 * Moments timeline component, with the served image bytes first and a third image after them.
 * tearDown closes the login session.
 */
package com.meldezo.ui.housesouce.moments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.HouseDetailInfoActivity;
import com.meldezo.ui.HouseSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/** The WeChat Moments share, opened from the house detail's menu as its owner opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class MomentsActivityTest {

    private BrokerSession session;
    /**
     * The share screen followed from the detail screen in setUp.
     */
    private MomentsActivity screen;

    @Before
    public void setUp() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // House 5001 with name 汇贤居 and type 2; the description assertions below rely on this
        // house's data.
        HouseDetailInfoActivity.Companion.start(caller, 5001, "汇贤居", 2);
        HouseDetailInfoActivity detail = HouseSession.follow(caller, HouseDetailInfoActivity.class);
        // Picks the menu entry by its label, so renaming the label breaks setUp.
        HouseSession.popupEntry(detail.findViewById(R.id.iv_sub_view), "多图分享");
        screen = HouseSession.follow(detail, MomentsActivity.class);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void theDescriptionIsBuiltFromTheHouseAndPickingAPhotoCountsIt() {
        String description = ((EditText) screen.findViewById(R.id.et_description)).getText().toString();
        // The description starts with a fixed layout of title, estate, room layout, price and
        // area. The price is rendered as 650.0万 and the area as 89.5㎡, and each line ends with a
        // newline.
        assertTrue(description, description.startsWith("徐家汇地铁口 满五唯一 南北通透\n小区：汇贤居\n房型：2室1厅1卫\n价格：650.0万\n面积：89.5㎡\n"));
        assertTrue(description, description.contains("【学区介绍】徐汇实验小学"));

        RecyclerView photos = (RecyclerView) screen.findViewById(R.id.rv_photo);
        // Lays out the photo grid so its cells exist as children and getChildAt can reach them.
        photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 480, 800);
        // The house has two photos, so the adapter holds exactly two cells.
        assertEquals(2, photos.getAdapter().getItemCount());
        photos.getChildAt(0).findViewById(R.id.sdv_photo).performClick();

        // One click on the first cell's image selects it, and the counter shows 1.
        assertEquals("当前已经选择1张", ((TextView) screen.findViewById(R.id.tv_select_count)).getText().toString());
    }

    @Test
    public void sharingWithNoPhotoCopiesTheTextAndAsksForAPhoto() throws Exception {
        screen.findViewById(R.id.tv_submit).performClick();
        // The toast comes after asynchronous work, so the test waits for its text rather than
        // asserting right after the click.
        BrokerSession.waitFor(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The description is copied to the clipboard even though the share is refused for lack of
        // a photo.
        assertEquals(((EditText) screen.findViewById(R.id.et_description)).getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Refusal means no activity, chooser or otherwise, was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void twoPickedPhotosGoToMomentsWithTheCode() throws Exception {
        RecyclerView photos = (RecyclerView) screen.findViewById(R.id.rv_photo);
        photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 480, 800);
        // The grid shows the house's photos once Fresco has them (on disk, where the share reads them)
        BrokerSession.waitFor(() -> Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse("http://imgserver.example/house/5001/1.png"))
                && Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse("http://imgserver.example/house/5001/2.png")));
        // Each click on a different cell adds one photo, giving two selected.
        photos.getChildAt(0).findViewById(R.id.sdv_photo).performClick();
        photos.getChildAt(1).findViewById(R.id.sdv_photo).performClick();

        screen.findViewById(R.id.tv_submit).performClick();
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // assign through an effectively final reference.
        Intent[] chooser = new Intent[1];
        BrokerSession.waitFor(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null);

        // The started intent is a chooser; the real send intent is wrapped in its EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", send.getComponent().getClassName());
        ArrayList<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The two photos as served, then the large code
        assertEquals(3, images.size());
        // The shared files must hold the same bytes as the served images, in selection order; the
        // third image is only counted.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/house/5001/1.png")), Files.readAllBytes(Paths.get(images.get(0).getPath())));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/house/5001/2.png")), Files.readAllBytes(Paths.get(images.get(1).getPath())));
    }
}
