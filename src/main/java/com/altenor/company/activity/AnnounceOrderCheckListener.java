package com.altenor.company.activity;

class AnnounceOrderCheckListener implements CheckedCallback {
    final AnnounceOrderActivity activity;

    AnnounceOrderCheckListener(AnnounceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChecked(boolean isCheck) {
        // isCheck false with the main box unchecked changes nothing; otherwise the main box
        // follows isCheck, and isAllSelected is set true before setChecked.
        if (isCheck || activity.mMainCkb.isChecked()) {
            if (!isCheck && activity.mMainCkb.isChecked()) {
                activity.isAllSelected = true;
                activity.mMainCkb.setChecked(false);
            } else if (isCheck) {
                activity.isAllSelected = true;
                activity.mMainCkb.setChecked(true);
            }

        }
    }
}
