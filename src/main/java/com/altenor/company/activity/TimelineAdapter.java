/*
 * Draws the order's timeline as a vertical list, reading the items live from the activity's
 * transTimeItems list. Each row shows a title and time beside a dot joined by lines, and the first
 * row is styled apart from the rest. Rows are recycled through a TimelineViewHolder kept in each
 * view's tag, so the style is set again on every call.
 */
package com.altenor.company.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenor.company.R;

/**
 * 时间线adapter
 */
class TimelineAdapter extends BaseAdapter {
    final DriverOrderDetailActivity activity;
    private Context context;

    public TimelineAdapter(DriverOrderDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is read on each call, so changes to it appear once the view asks again.
        return activity.transTimeItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.transTimeItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable if items are inserted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimelineViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new TimelineViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_time_line, null);
            viewHolder.lineUp = convertView.findViewById(R.id.view_up);
            viewHolder.circle = (ImageView) convertView.findViewById(R.id.circle);
            // The line below the dot is looked up, but getView never changes it, so it keeps the
            // layout's setting.
            viewHolder.lineDown = convertView.findViewById(R.id.view_down);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.time_title);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (TimelineViewHolder) convertView.getTag();
        }

        // The first row hides the line above the dot, since nothing precedes it, and gets the
        // round icon and c_333333 text; a reused row of any other gets the item layout's back.
        if (position == 0) {
            viewHolder.lineUp.setVisibility(View.INVISIBLE);
            viewHolder.circle.setImageResource(R.mipmap.round);
            viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.c_333333));
            viewHolder.timeView.setTextColor(activity.getResources().getColor(R.color.c_333333));
        } else {
            viewHolder.lineUp.setVisibility(View.VISIBLE);
            viewHolder.circle.setImageResource(R.drawable.time_dot);
            viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.c_919191));
            viewHolder.timeView.setTextColor(activity.getResources().getColor(R.color.c_919191));
        }

        // The item is fetched again by position rather than through getItem, which returns the
        // same entry.
        TimelineItem item = activity.transTimeItems.get(position);
        viewHolder.titleView.setText(item.title);
        viewHolder.timeView.setText(item.time);
        return convertView;
    }

}
