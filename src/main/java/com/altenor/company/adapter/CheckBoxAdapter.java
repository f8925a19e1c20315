/*
 * Shows a list of CheckItem entries as rows, each with a label and a check box, and reuses rows
 * through a CheckBoxViewHolder kept in the view tag. A tap on a row goes to CheckBoxClickListener,
 * which toggles that item and tells the CheckedCallback whether all items are now checked.
 */
package com.altenor.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.activity.CheckedCallback;
import com.altenor.company.entity.CheckItem;

import java.util.List;

public class CheckBoxAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-private so CheckBoxClickListener can read and change the items and call the
     * listener.
     */
    List<CheckItem> items;
    CheckedCallback listener;

    public CheckBoxAdapter(List<CheckItem> items, Context context, CheckedCallback listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            CheckBoxViewHolder holder = new CheckBoxViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.check_box_item, null);
            holder.text = (TextView) convertView.findViewById(R.id.ckb_text);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.ckb_sub);
            convertView.setTag(holder);
        }
        CheckItem item = this.items.get(position);
        CheckBoxViewHolder holder = (CheckBoxViewHolder) convertView.getTag();
        holder.text.setText(item.getLabel());
        holder.checkBox.setChecked(item.isChecked());
        // A new listener is set on every bind so a recycled row acts on its current position, not
        // the one it was first made for.
        convertView.setOnClickListener(new CheckBoxClickListener(this, holder, position));
        return convertView;
    }
}
