/*
 * Generic row holder with nine text slots and one button container. All are public and stay null
 * until an adapter assigns them from its inflated row.
 */
package com.altenor.company.constants;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain holder for a list row's views. Each adapter decides which views textN are.
 */
public class ItemViewHolder {

    public TextView text1;
    public TextView text2;
    public TextView text3;
    public TextView text4;
    public TextView text5;
    public TextView text6;
    public TextView text7;
    public TextView text8;
    public TextView text9;
    public LinearLayout buttonLayout;

}
