/*
 * Builds and shows the app's dialogs, all in the dialog_has_bc style and all non-cancelable, so
 * the back key does not close them. Hint dialogs come from createHintDialog and are then filled by
 * looking up title and button views by id. Buttons get one of the package's click listeners, each
 * of which closes through dismissDialog. Every show method returns the dialog it showed, so
 * callers can wire buttons left without a listener.
 */
package com.altenor.company.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.adapter.GridAdapter;

import java.util.List;

public class DialogUtils {
    /**
     * 普通的提示框
     *
     * @param mActivity
     */
    public static Dialog showLogoutDialog(Activity mActivity) {

        // Only the title text and the right button are set here; the left button keeps its layout
        // text and has no listener.
        Dialog hintDialog = createHintDialog(mActivity);
        TextView tv_title = (TextView) (hintDialog.findViewById(R.id.tv_alert_title));
        Button btn_right = (Button) (hintDialog.findViewById(R.id.bt_alert_right));
        tv_title.setText("确定退出当前账号吗？");
        btn_right.setText(BaseApplication.getInstance().getString(R.string.cancel));
        btn_right.setOnClickListener(new CloseDialogListener(hintDialog));
        hintDialog.show();
        return hintDialog;
    }


    /**
     * leftText goes on the left button and rightText on the right. Only the right button gets a
     * listener, and it only dismisses.
     */
    public static Dialog showTwoButtonDialog(Activity mActivity, String title, String leftText, String rightText) {
        Dialog hintDialog = createHintDialog(mActivity);
        TextView tv_title = (TextView) (hintDialog.findViewById(R.id.tv_alert_title));
        Button btn_right = (Button) (hintDialog.findViewById(R.id.bt_alert_right));
        Button btn_left = (Button) (hintDialog.findViewById(R.id.bt_alert_left));
        tv_title.setText(title);
        btn_left.setText(leftText);
        btn_right.setText(rightText);
        btn_right.setOnClickListener(new ConfirmDialogListener(hintDialog));
        hintDialog.show();
        return hintDialog;
    }

    /**
     * Sets texts only. Neither button gets a listener, and the dialog is not cancelable, so the
     * caller must attach handlers or close it from code.
     */
    public static Dialog showTwoButtonDialogNoListener(Activity mActivity, String title, String leftText, String rightText, final int type) {
        Dialog hintDialog = createHintDialog(mActivity);
        TextView tv_title = (TextView) (hintDialog.findViewById(R.id.tv_alert_title));
        Button btn_right = (Button) (hintDialog.findViewById(R.id.bt_alert_right));
        Button btn_left = (Button) (hintDialog.findViewById(R.id.bt_alert_left));
        tv_title.setText(title);
        btn_left.setText(leftText);
        btn_right.setText(rightText);
        hintDialog.show();
        return hintDialog;
    }

    /**
     * 选择框
     */
    public static Dialog showSelectDialog(Activity activity, boolean isShowOther, int columnsNum, String title, List<String> disData) {
        // This base dialog has no content view yet. When disData is null, nothing is shown and
        // null is returned instead.
        Dialog dialog = createBaseDialog(activity);

        if (disData != null) {
            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_select, null);
            GridView gridView = (GridView) layout.findViewById(R.id.gridView);
            // columnsNum sets the grid's column count; GridAdapter supplies one cell per entry of
            // disData.
            gridView.setNumColumns(columnsNum);
            gridView.setAdapter(new GridAdapter(disData));

            TextView tv_title = (TextView) (layout.findViewById(R.id.tv_alert_title));
            tv_title.setText(title);


            if (isShowOther) {
                LinearLayout layout_other = (LinearLayout) (layout.findViewById(R.id.ll_other));
                UiUtils.hideView(layout_other);
            }

            View cancel = layout.findViewById(R.id.btn_dialog_cancel);
            // With setCancelable(false) below, this cancel button is the only built-in way to
            // close the select dialog.
            cancel.setOnClickListener(new CancelDialogListener(dialog));

            dialog.setContentView(layout);
            dialog.setCancelable(false);
            dialog.show();

        } else {
            dialog = null;
        }
        return dialog;
    }

    public static Dialog showNormalDialog(Activity mActivity, boolean isUpdate, String msg) {
        // Unlike createHintDialog, this inflates dialog_normal. isUpdate chooses the right button
        // text and what the left cancel button does.
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_has_bc);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View layout = inflater.inflate(R.layout.dialog_normal, null);
        TextView dia_msg = (TextView) (layout.findViewById(R.id.dia_msg));
        dia_msg.setText(msg);
        if (isUpdate) {
            Button btn_right = (Button) (layout.findViewById(R.id.bt_alert_right));

            btn_right.setText(mActivity.getString(R.string.upgrade_now));
            layout.findViewById(R.id.alert_left_cancel).setOnClickListener(new FinishAndCloseListener(mActivity, dialog));

            layout.findViewById(R.id.alert_left_cancel).setOnClickListener(new UpgradeExitListener(mActivity, dialog));
        } else {
            // Outside update mode, the left cancel button only closes the dialog and leaves the
            // activity running.
            layout.findViewById(R.id.alert_left_cancel).setOnClickListener(new SkipDialogListener(dialog));
        }

        dialog.setContentView(layout);
        dialog.setCancelable(false);

        dialog.show();
        return dialog;
    }

    /**
     * A null dialog is ignored. Calling cancel first lets any cancel listener on the dialog run
     * before it closes.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.cancel();
            dialog.dismiss();
        }

    }

    /**
     * Returns a dialog that is not yet shown. Because the content view is already set, callers can
     * look up its views through dialog.findViewById.
     */
    public static Dialog createHintDialog(Activity mActivity) {
        Dialog dialog = new Dialog(mActivity, R.style.dialog_has_bc);
        LayoutInflater inflater = LayoutInflater.from(mActivity);

        View layout = inflater.inflate(R.layout.dialog_hint, null);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Returns a styled dialog with no content view; the caller must call setContentView before
     * showing it.
     */
    private static Dialog createBaseDialog(Activity activity) {
        return new Dialog(activity, R.style.dialog_has_bc);
    }
}
