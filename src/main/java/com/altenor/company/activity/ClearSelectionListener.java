/*
 * Clears one of four order-form fields, chosen by a position code, and then closes the shared
 * option dialog.
 */
package com.altenor.company.activity;

import android.view.View;

import com.altenor.company.util.DialogUtils;

class ClearSelectionListener implements View.OnClickListener {
    final CreateOrderActivity activity;
    final int position;

    ClearSelectionListener(CreateOrderActivity createOrderActivity, int i) {
        this.activity = createOrderActivity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // Codes 1 to 4 map to goods type, balance style, load time and unload time; any other code
        // clears nothing but still dismisses the dialog.
        if (this.position == 1) {
            this.activity.goodsType.setText("");
        } else if (this.position == 2) {
            this.activity.balanceStyle.setText("");
        } else if (this.position == 3) {
            this.activity.loadTimeL.setText("");
        } else if (this.position == 4) {
            this.activity.unloadTimeL.setText("");
        }
        DialogUtils.dismissDialog(this.activity.optionDialog);
    }
}
