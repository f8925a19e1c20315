/*
 * A mutable holder for one TextView, kept in its public field.
 */
package com.altenor.company.constants;

import android.widget.TextView;

public class GroupViewHolder {

    public TextView textView;

}
