package com.altenor.company.activity;

import android.text.Editable;
import android.text.TextUtils;

import com.altenor.company.callback.SimpleTextWatcher;
import com.altenor.company.util.UiUtils;

class FeedBackTextWatcher extends SimpleTextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Reads the input field rather than s. Empty text disables the confirm button at 0.5 alpha;
        // any text enables it at 1.0.
        if (!TextUtils.isEmpty(activity.feedbackInput.getText()
                .toString())) {
            UiUtils.enableButton(activity.confirmButton, 1.0f);
        } else {
            UiUtils.disableButton(activity.confirmButton, 0.5f);
        }
    }
}
