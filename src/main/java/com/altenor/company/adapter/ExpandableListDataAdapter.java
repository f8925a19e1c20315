/*
 * Base for expandable lists backed by one flat list. Groups are read from that list by position,
 * and each group is cast to ChildList to supply its children, so every item in the list must be a
 * ChildList.
 */
package com.altenor.company.adapter;

import android.widget.BaseExpandableListAdapter;

import com.altenor.company.response.ChildList;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups are the items of getData(), each a ChildList whose getChildData() holds the children.
 * Subclasses supply getGroupView and getChildView.
 */
public abstract class ExpandableListDataAdapter<T> extends BaseExpandableListAdapter {

    private List<T> data = new ArrayList<T>();

    public List<T> getData() {
        return data;
    }

    /**
     * Raw parameter: callers holding a ExpandableListDataAdapter<?> pass their List<Object> back.
     */
    @SuppressWarnings("unchecked")
    public void setData(List data) {
        // The list is kept as given, not copied, so a caller's later changes to it show up here.
        // notifyDataSetChanged makes the list view redraw.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getChild reads from getChildData(), so the size() reported here must match that list's
        // length.
        return ((ChildList) getGroup(groupPosition)).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((ChildList) getGroup(groupPosition)).getChildData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so they change when items move; that is why hasStableIds returns
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
