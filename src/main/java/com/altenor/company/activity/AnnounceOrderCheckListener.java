package com.altenor.company.activity;

class AnnounceOrderCheckListener implements CheckedCallback {
    final AnnounceOrderActivity activity;

    AnnounceOrderCheckListener(AnnounceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChecked(boolean allChecked) {
        // allChecked false with the main box unchecked changes nothing; otherwise the main box
        // follows allChecked, and ignoreNextMainCheck is set true before setChecked.
        if (allChecked || activity.mMainCkb.isChecked()) {
            if (!allChecked && activity.mMainCkb.isChecked()) {
                activity.ignoreNextMainCheck = true;
                activity.mMainCkb.setChecked(false);
            } else if (allChecked) {
                activity.ignoreNextMainCheck = true;
                activity.mMainCkb.setChecked(true);
            }

        }
    }
}
