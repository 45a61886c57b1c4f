/*
 * Sets a compound button's checked state, skipping the setChecked call when it already matches.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * Checked State Utils
 */
public class CheckedStateUtils {

    public static void setCheckedIfChanged(
            final CompoundButton checkBox, final boolean isChecked) {
        if (checkBox.isChecked() != isChecked) {
            checkBox.setChecked(isChecked);
        }
    }

}
