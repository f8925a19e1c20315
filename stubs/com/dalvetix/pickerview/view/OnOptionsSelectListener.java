// Stand-in for the picker library that the app's code names com.dalvetix.pickerview:
// the options picker's confirm listener.
package com.dalvetix.pickerview.view;

public interface OnOptionsSelectListener {
    /**
     * The picked index of each column; -1, -1, -1 when the user cleared the choice.
     */
    void onOptionsSelect(int options1, int option2, int options3);
}
