/*
 * Holds one timeline entry's title and time text, plus the order detail activity that created it.
 */
package com.altenor.company.activity;

class TimelineItem {
    public String title;
    public String time;
    final DriverOrderDetailActivity activity;

    TimelineItem(DriverOrderDetailActivity activity) {
        this.activity = activity;
    }
}
