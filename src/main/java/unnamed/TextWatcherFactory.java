package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Text watchers that only care about the text after each change.
 */
public class TextWatcherFactory {

    public interface TextChangeCallback {
        void onChanged(Editable s);
    }

    public interface EditableListener {
        void onTextChanged(Editable editable);
    }

    /** Calls callback with view's text after each change. */
    public TextWatcher addTextWatcher(EditText view, final TextChangeCallback callback) {
        return createTextWatcher(view, new EditableListener() {
            @Override
            public void onTextChanged(Editable editable) {
                callback.onChanged(editable);
            }
        });
    }

    /** Adds to view a watcher that calls listener with the text after each change, and returns it for removal. */
    public TextWatcher createTextWatcher(EditText view, final EditableListener listener) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s);
            }
        };
        view.addTextChangedListener(watcher);
        return watcher;
    }
}
