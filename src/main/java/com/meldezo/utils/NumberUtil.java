/*
 * Keeps a password field to ASCII letters and digits by adding PwdFilter to the field's filters,
 * which Android runs on every edit.
 */
package com.meldezo.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input rules of number and password fields.
 */
public class NumberUtil {

    /** Makes a password field take only letters and digits; anything else typed or pasted is dropped. */
    public static void setPwd(EditText editText) {
        if (editText == null) {
            return;
        }
        // The field's existing filters are copied and kept, so a length limit set earlier still
        // applies; each call to setPwd appends another PwdFilter.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new PwdFilter();
        editText.setFilters(filters);
    }

    static class PwdFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Only ASCII ranges pass: accented letters, other scripts, spaces and symbols are
                // dropped.
                if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                    kept.append(c);
                } else {
                    changed = true;
                }
            }
            // Null tells Android to accept the input unchanged; otherwise the kept characters
            // replace it, so pasting "ab-1" inserts "ab1".
            return changed ? kept.toString() : null;
        }
    }
}
