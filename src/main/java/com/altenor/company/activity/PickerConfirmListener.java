package com.altenor.company.activity;

import android.widget.TextView;

/**
 * Region picker confirm: writes both selected names into textView and reloads the owner list.
 */
class PickerConfirmListener implements com.dalvetix.pickerview.view.OnOptionsSelectListener {
    final AddOwnerActivity activity;
    final TextView textView;
    final String text;

    PickerConfirmListener(AddOwnerActivity activity, TextView textView, String text) {
        this.activity = activity;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // All three at -1 (clear) leaves the lists unindexed, shows the fallback text and reloads.
        if (options1 == -1 && option2 == -1 && options3 == -1) {
            textView.setText(text);
        } else {
            // options3 is ignored. selectedCity is static and is set before reload(true) runs.
            String opt1name = BaseApplication.getInstance().regionList.get(options1).getPickerViewText();
            String opt2name = BaseApplication.getInstance().regionGroups.get(options1).get(option2).getPickerViewText();
            String tx = opt1name + opt2name;
            AddOwnerActivity.selectedCity = BaseApplication.getInstance().regionGroups.get(options1).get(option2).getPickerViewText();
            textView.setText(tx);
        }
        AddOwnerActivity.ownerFragment.reload(true);
    }
}
