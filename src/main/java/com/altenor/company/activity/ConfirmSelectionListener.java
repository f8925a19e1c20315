/*
 * Copies the option picked in the list into the order-form field chosen by a position code, then
 * closes the option dialog.
 */
package com.altenor.company.activity;

import android.view.View;

import com.altenor.company.util.DialogUtils;

/**
 * Confirms the option dialog by writing selectedOption into one field.
 */
class ConfirmSelectionListener implements View.OnClickListener {
    final CreateOrderActivity activity;
    final int position;

    ConfirmSelectionListener(CreateOrderActivity createOrderActivity, int i) {
        this.activity = createOrderActivity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // selectedOption holds whatever OptionItemClickListener last recorded; codes 1 to 4 pick
        // goods type, balance style, load time or unload time, and other codes only dismiss the
        // dialog.
        if (this.position == 1) {
            this.activity.goodsType.setText(this.activity.selectedOption);
        } else if (this.position == 2) {
            this.activity.balanceStyle.setText(this.activity.selectedOption);
        } else if (this.position == 3) {
            this.activity.loadTimeL.setText(this.activity.selectedOption);
        } else if (this.position == 4) {
            this.activity.unloadTimeL.setText(this.activity.selectedOption);
        }
        DialogUtils.dismissDialog(this.activity.optionDialog);
    }
}
