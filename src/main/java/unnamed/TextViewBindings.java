/*
 * Static helpers for the binding classes. One sets text only when it differs from what is shown,
 * one reads text as a String, and one installs a TextWatcher that forwards to optional listeners
 * and an inverse-binding callback. bindTextWatcher tracks the watcher on the view, so each view
 * carries at most one watcher from it.
 */
package unnamed;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import com.android.databinding.library.baseAdapters.R;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.ListenerUtil;

public class TextViewBindings {
    public static void setTextIfChanged(final TextView view, CharSequence text) {
        final CharSequence old = view.getText();
        // Returns early when text is the same reference as the current text, or is null while the
        // view is empty. old is assumed non-null. Example: null onto "abc" still reaches
        // setText(null).
        if (!(text == old || (text == null && old.length() == 0))) {
            // Spanned text is compared with equals(). Other text is compared character by
            // character, so a String and a StringBuilder holding the same characters count as
            // equal and no setText happens.
            if (text instanceof Spanned) {
                if (text.equals(old)) {
                    return;
                }
            } else if (isSameText(text, old)) {
                return;
            }
            view.setText(text);
        }
    }

    public static String getTextString(final TextView view) {
        // The result is never null as long as getText() returns a value.
        return view.getText().toString();
    }

    private static boolean isSameText(CharSequence cs1, CharSequence cs2) {
        final int length;
        if (cs1 == cs2) {
            return true;
        }
        // If exactly one side is null, the texts differ.
        if (cs1 == null ^ cs2 == null) {
            return false;
        }
        if ((cs1 == null) || (length = cs1.length()) != cs2.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static void bindTextWatcher(final TextView view, final BeforeTextChangedListener before,
                                       final OnTextChangedListener onChanged,
                                       final AfterTextChangedListener after, final InverseBindingListener callback) {
        TextWatcher newValue = null;
        // When all four arguments are null, newValue stays null. The tracking call below then just
        // removes the previous watcher.
        if (!(before == null && after == null && onChanged == null && callback == null)) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (onChanged != null) {
                        onChanged.onTextChanged(s, start, before, count);
                    }
                    // The inverse callback runs after onChanged, inside onTextChanged, before
                    // afterTextChanged fires.
                    if (callback != null) {
                        callback.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // trackListener stores newValue in the view's tag under the textWatcher id and returns the
        // value stored before. That is what lets repeated calls replace the watcher instead of
        // adding another.
        TextWatcher oldValue = ListenerUtil.trackListener(view, newValue, R.id.textWatcher); // May be null.
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    public interface BeforeTextChangedListener {

        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChangedListener {

        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChangedListener {

        void afterTextChanged(Editable s);
    }
}
