/*
 * Reshapes a numeric EditText while the user types: it keeps at most two decimals, turns a lone
 * leading point into "0.", and collapses a leading zero not followed by a point to "0".
 */
package com.altenor.company.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class EditTextDecimalWatcher implements TextWatcher {
    final EditText editText;

    EditTextDecimalWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 小数点后最多保留两位
        if (s.toString().contains(".")) {
            // The count of digits after the point is length-1 minus the point's index; "12.345"
            // gives 5-2=3, so the text is cut at index+3 to "12.34" and the cursor is moved to the
            // end.
            if ((s.length() - 1) - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                this.editText.setText(s);
                this.editText.setSelection(s.length());
            }
        }
        // 以小数点开头时补0
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            this.editText.setText(s);
            this.editText.setSelection(2);
        }
        // 以0开头且后面不是小数点时只保留0
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
            this.editText.setText(s.subSequence(0, 1));
            this.editText.setSelection(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
