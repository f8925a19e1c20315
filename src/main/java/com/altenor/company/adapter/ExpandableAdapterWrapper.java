package com.altenor.company.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

/**
 * Delegates counts and ids to the wrapped adapter, so subclasses can add their own rows around its
 * data.
 */
public class ExpandableAdapterWrapper extends BaseExpandableListAdapter {

	private ExpandableListAdapter wrapped = null;
	
	public ExpandableAdapterWrapper(ExpandableListAdapter adapter) {
		wrapped = adapter;
		// Relays the wrapped adapter's change events, so lists bound to this wrapper also refresh
		// when the underlying data changes.
		wrapped.registerDataSetObserver(new WrapperDataSetObserver(this));
	}

	public ExpandableListAdapter getWrapped() {
		return wrapped;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return wrapped.getChild(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return wrapped.getChildId(groupPosition, childPosition);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A group past the wrapped data is one a subclass adds; it shows nothing unless the
		// subclass draws it.
		if (groupPosition >= wrapped.getGroupCount())
			return new View(parent.getContext());
		return wrapped.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groupPosition >= wrapped.getGroupCount() ? 0 : wrapped.getChildrenCount(groupPosition);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupPosition >= wrapped.getGroupCount() ? null : wrapped.getGroup(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return wrapped.getGroupCount();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return wrapped.getGroupId(groupPosition);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A subclass's own group (the load-more footer) is drawn as its child view 0, so it shows
		// without being expanded.
		if (groupPosition >= wrapped.getGroupCount())
			return getChildView(groupPosition, 0, true, convertView, parent);
		return wrapped.getGroupView(groupPosition, isExpanded, convertView, parent);
	}

	/**
	 * A subclass's own group takes the last group type, so its row is never recycled for data.
	 */
	@Override
	public int getGroupType(int groupPosition) {
		return groupPosition >= wrapped.getGroupCount() ? getGroupTypeCount() - 1 : 0;
	}

	/**
	 * Reports stable ids whatever the wrapped adapter says.
	 */
	@Override
	public boolean hasStableIds() {
	    return(true);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
	    return(false);
	}

}
