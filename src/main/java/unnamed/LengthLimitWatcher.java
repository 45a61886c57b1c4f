package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Keeps an input within max characters: what goes past max is cut off and the tip is shown.
 */
public class LengthLimitWatcher implements TextWatcher {

    private final int max;
    private final EditText editText;
    private final String tip;

    /**
     * min is the shortest the text may be; typing cannot be stopped from going below it, so the
     * form checks that when it is sent.
     */
    public LengthLimitWatcher(int min, int max, EditText editText, String tip) {
        this.max = max;
        this.editText = editText;
        this.tip = tip;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > max) {
            s.delete(max, s.length());
            editText.setSelection(Math.min(editText.getSelectionEnd(), s.length()));
            Toast.makeText(editText.getContext(), tip, Toast.LENGTH_SHORT).show();
        }
    }
}
