// Stand-in for the picker library that the app's code names com.dalvetix.pickerview:
// the options picker, as a dialog with two linked columns, under names that say what each does.
package com.dalvetix.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> implements DialogInterface.OnClickListener, NumberPicker.OnValueChangeListener {

    private final Context context;
    private String title;
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private boolean cyclic1;
    private boolean cyclic2;
    private int option1;
    private int option2;
    private OnOptionsSelectListener listener;
    private NumberPicker picker1;
    private NumberPicker picker2;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The lists are kept by reference and read when the picker is shown. The second column shows
     * the second list's entry for the first column's choice; the third list is not shown.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        // The linkage flag is ignored: the second column always follows the first, whereas the
        // library keeps the columns independent when linkage is false.
        this.options2Items = options2Items;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic1 = cyclic1;
        // cyclic3 is ignored, as there is no third column.
        this.cyclic2 = cyclic2;
    }

    /**
     * Sets the indices selected when the picker opens.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        // option3 is ignored.
        this.option2 = option2;
    }

    /**
     * The listener is read when a button is pressed, so it may be set after show().
     */
    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the picker unless the first list is empty. OK hands back the indices (the third is 0),
     * the neutral button hands back -1, -1, -1 (cleared).
     */
    public void show() {
        if (options1Items == null || options1Items.isEmpty()) {
            return;
        }
        picker1 = new NumberPicker(context);
        picker2 = new NumberPicker(context);
        setItems(picker1, options1Items, option1, cyclic1);
        setItems(picker2, getGroup(picker1.getValue()), option2, cyclic2);
        picker1.setOnValueChangedListener(this);

        LinearLayout layout = new LinearLayout(context);
        layout.addView(picker1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(picker2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, this)
                .setNeutralButton("清除", this)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private List<T> getGroup(int index) {
        if (options2Items == null || index >= options2Items.size()) {
            return new ArrayList<T>();
        }
        return options2Items.get(index);
    }

    private void setItems(NumberPicker picker, List<T> items, int selected, boolean cyclic) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(selected);
        picker.setWrapSelectorWheel(cyclic);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        setItems(picker2, getGroup(newVal), 0, cyclic2);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener == null) {
            return;
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            option1 = picker1.getValue();
            option2 = picker2.getValue();
            listener.onOptionsSelect(option1, option2, 0);
        } else {
            listener.onOptionsSelect(-1, -1, -1);
        }
    }
}
