// Stand-in for the picker library that the app's code names com.dalvetix.pickerview:
// a date picker dialog with method names that say what each does.
package com.dalvetix.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView implements DialogInterface.OnClickListener {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private final Context context;
    private final Calendar calendar = Calendar.getInstance();
    private boolean cancelable;
    private OnTimeSelectListener listener;
    private DatePicker datePicker;

    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    /**
     * Sets the date shown when the picker opens.
     */
    public void setTime(Date date) {
        calendar.setTime(date);
    }

    /**
     * Cyclic wheels; a DatePicker has nothing to set for it.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * The listener is read when a button is pressed, so it may be set after show().
     */
    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the picker: OK hands back the date, the neutral button hands back null (cleared).
     */
    public void show() {
        datePicker = new DatePicker(context);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        new AlertDialog.Builder(context)
                .setView(datePicker)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, this)
                .setNeutralButton("清除", this)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener == null) {
            return;
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            listener.onTimeSelect(calendar.getTime());
        } else {
            listener.onTimeSelect(null);
        }
    }
}
