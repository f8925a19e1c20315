/*
 * Writes the city chosen in the load-city picker into the form, reading names from the
 * province-by-city groups cached by CommonHelper.cacheCities.
 */
package com.altenor.company.activity;

class LoadCityPickerListener implements com.dalvetix.pickerview.view.OnOptionsSelectListener {
    final CreateOrderActivity activity;

    LoadCityPickerListener(CreateOrderActivity createOrderActivity) {
        this.activity = createOrderActivity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // All three indexes at -1 means no selection, so the field is cleared.
        if (options1 == -1 && option2 == -1 && options3 == -1) {
            this.activity.loadCity.setText("");
            return;
        }
        this.activity.loadCity.setText(BaseApplication.getInstance().regionGroups.get(options1).get(option2).getPickerViewText());
    }
}
