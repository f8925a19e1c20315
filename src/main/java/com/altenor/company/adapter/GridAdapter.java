/*
 * Supplies one text cell per string to a grid. getView inflates item_grid only when there is no
 * view to recycle, keeps a TextViewHolder in the view's tag, and on every call only resets the
 * text.
 */
package com.altenor.company.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.altenor.company.R;

import java.util.List;

/**
 * Option cells of the select dialog's grid, one string each.
 */
public class GridAdapter extends BaseAdapter {

    private final List<String> items;

    public GridAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        // With a recycled view, the holder stored in its tag at inflation is reused, so no view
        // lookup is repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
            holder = new TextViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position));
        return convertView;
    }
}
