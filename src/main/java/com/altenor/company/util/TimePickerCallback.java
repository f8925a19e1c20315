/*
 * Writes the date picked in a time picker into a text view as yyyy-MM-dd, clearing the view when
 * the picker delivers null.
 */
package com.altenor.company.util;

import android.widget.TextView;

import java.util.Date;

final class TimePickerCallback implements com.dalvetix.pickerview.view.OnTimeSelectListener {
    final TextView textView;

    TimePickerCallback(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onTimeSelect(Date date) {
        if (date != null) {
            this.textView.setText(DateUtils.formatDay(date));
        } else {
            this.textView.setText("");
        }
    }
}
