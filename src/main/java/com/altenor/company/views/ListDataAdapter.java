/*
 * Base adapter over a list of one item type that keeps a context and a layout inflater for
 * subclasses, which supply getView. The count and item lookups treat a null list as empty.
 */
package com.altenor.company.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list by reference. Edits made through getData need notifyDataSetChanged to show.
 */
public abstract class ListDataAdapter<T> extends BaseAdapter {

    protected Context context;
    private List<T> items = new ArrayList<T>();
    protected LayoutInflater inflater;

    public ListDataAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<T> getData() {
        return items;
    }

    @SuppressWarnings("unchecked")
    public void setData(List items) {
        // The adapter notifies at once, and null is allowed: the count then reads 0 and getItem
        // returns null.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        return items == null ? null : items.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it moves.
        return position;
    }
}
