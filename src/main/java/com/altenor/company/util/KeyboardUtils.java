/*
 * Wraps the system input method service for a single view.
 */
package com.altenor.company.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Shows or hides the soft keyboard for the given (focused) view.
     */
    public static void setSoftInputVisible(View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding is keyed by the window token rather than by the view, so any view in the same
            // window works.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
