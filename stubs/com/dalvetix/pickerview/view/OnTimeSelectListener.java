// Stand-in for the picker library that the app's code names com.dalvetix.pickerview:
// the time picker's confirm listener.
package com.dalvetix.pickerview.view;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * The picked date; null when the user cleared the choice.
     */
    void onTimeSelect(Date date);
}
