/*
 * Holds the text view found in a grid row by id, along with the GridAdapter that made it.
 */
package com.altenor.company.adapter;

import android.view.View;
import android.widget.TextView;

import com.altenor.company.R;

class TextViewHolder{
	TextView textView;
	final GridAdapter owner;
	public TextViewHolder(GridAdapter adapter, View view) {  
		this.owner = adapter;
		textView = (TextView) view.findViewById(R.id.textView);  	
	}

}
