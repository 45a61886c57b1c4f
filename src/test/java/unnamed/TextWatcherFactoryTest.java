/*
 * Checks that a TextWatcher made by TextWatcherFactory.createTextWatcher passes each change of its
 * EditText to the listener, and stops once it is removed from that EditText.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A contact row's watcher reports each change until the row takes it off again. */
@RunWith(RobolectricTestRunner.class)
public class TextWatcherFactoryTest {

    @Test
    public void watcherReportsUntilRemoved() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        final List<String> seen = new ArrayList<>();
        TextWatcher watcher = new TextWatcherFactory().createTextWatcher(editText, new TextWatcherFactory.EditableListener() {
            @Override
            public void onTextChanged(Editable editable) {
                seen.add(editable.toString());
            }
        });

        // setText runs the watcher's callbacks before returning, so the report is already recorded
        // on the next line.
        editText.setText("张三");
        editText.removeTextChangedListener(watcher);
        editText.setText("李四");

        // Only one report: the change to 张三 was seen, but the change to 李四 made after removal was
        // not.
        assertEquals(1, seen.size());
        assertEquals("张三", seen.get(0));
    }
}
