/*
 * Checks LengthLimitWatcher on a real EditText, where setText runs the watcher. Text longer than 5
 * characters must be cut back to its first 5 and the tip shown as a toast. Text of exactly 5
 * characters must be left as it is, with no toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The survey remark stays within its limit. */
@RunWith(RobolectricTestRunner.class)
public class LengthLimitWatcherTest {

    @Test
    public void textPastTheLimitIsCutAndTheTipShown() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new LengthLimitWatcher(0, 5, editText, "请输入5字符内说明"));

        editText.setText("一二三四五六七");

        assertEquals("一二三四五", editText.getText().toString());
        assertEquals("请输入5字符内说明", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textWithinTheLimitIsLeftAlone() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new LengthLimitWatcher(0, 5, editText, "请输入5字符内说明"));

        editText.setText("一二三四五");

        assertEquals("一二三四五", editText.getText().toString());
        // ShadowToast gives null when no toast was shown, so text exactly at the limit must not
        // raise the tip.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
