// Stand-in for the picker library that the app's code names com.dalvetix.pickerview:
// an item that gives the options picker its own text.
package com.dalvetix.pickerview.view;

public interface IPickerViewData {
    String getPickerViewText();
}
