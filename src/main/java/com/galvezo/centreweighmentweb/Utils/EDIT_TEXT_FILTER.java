package com.galvezo.centreweighmentweb.Utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for code and number fields: only letters and digits are kept.
 */
public class EDIT_TEXT_FILTER {

    public static final InputFilter EDIT_TEXT_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    builder.append(c);
                } else {
                    changed = true;
                }
            }
            // null keeps the typed text as it is.
            return changed ? builder.toString() : null;
        }
    };
}
