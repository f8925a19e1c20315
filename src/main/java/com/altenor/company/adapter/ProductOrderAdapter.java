/*
 * Binds order entries (GoodsOrderListResponse.DemandVo) to rows and picks one of two layouts from
 * the item's state. States 0 and 1 get the layout with an action button and an announce button;
 * their clicks go through small listener classes to the ResultCallback with the item and an action
 * code. Every other state gets the layout with two bottom text lines. getItemViewType and
 * getViewTypeCount tell the list which layout a recycled row has, so getView can trust the holder
 * stored in its tag.
 */
package com.altenor.company.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.callback.ResultCallback;
import com.altenor.company.response.GoodsOrderListResponse;
import com.altenor.company.util.SpanUtils;
import com.altenor.company.util.DateUtils;
import com.altenor.company.views.ListDataAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class ProductOrderAdapter extends ListDataAdapter<GoodsOrderListResponse.DemandVo> {

    private Activity activity;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Package-private so the click listener classes in this package can call it.
     */
    ResultCallback listener;

    /**
     * The view type values must lie between 0 and getViewTypeCount() - 1, that is 0 and 1.
     */
    public int typeOne = 0;
    public int typeTwo = 1;

    public ProductOrderAdapter(Activity context, ResultCallback listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
    }

    /**
     * States 0, 1, 5 and 7 each get a fixed color; any other state leaves the text color as it
     * was.
     */
    private void setStateColor(int value, TextView view) {
        if (value == 0) {
            view.setTextColor(context.getResources().getColor(R.color.c_ef5032));
        } else if (value == 1) {
            view.setTextColor(context.getResources().getColor(R.color.c_feac11));
        } else if (value == 5) {
            view.setTextColor(context.getResources().getColor(R.color.c_2db85b));
        } else if (value == 7) {
            view.setTextColor(context.getResources().getColor(R.color.c_4a90e2));
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // State 0 or 1 selects typeOne; every other state, 5 and 7 included, selects typeTwo.
        int type;
        if (getItem(position).state == 0 || getItem(position).state == 1)
            type = typeOne;
        else
            type = typeTwo;
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductOrderViewHolder viewHolder = null;
        // A new row is inflated for its view type and its views are looked up once into the holder
        // set as its tag. A recycled row has the same type, so its holder has the same fields
        // filled.
        if (convertView == null) {
            viewHolder = new ProductOrderViewHolder(this);
            if (getItemViewType(position) == typeOne) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_p_goods_order_one, null);
                // Only layout one has the buttons and only layout two has the bottom texts, so the
                // holder fields of the other layout stay null.
                viewHolder.itemButton = (Button) convertView.findViewById(R.id.item_btn);
                viewHolder.announceButton = (Button) convertView.findViewById(R.id.announce_btn);
            } else {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_p_goods_order_two, null);
                viewHolder.bottomLeft = (TextView) convertView.findViewById(R.id.bottom_left);
                viewHolder.bottomRight = (TextView) convertView.findViewById(R.id.bottom_right);
            }
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.weight = (TextView) convertView.findViewById(R.id.item_weight);
            viewHolder.state = (TextView) convertView.findViewById(R.id.item_state);
            viewHolder.from = (TextView) convertView.findViewById(R.id.item_from);
            viewHolder.to = (TextView) convertView.findViewById(R.id.item_to);
            viewHolder.fromAddress = (TextView) convertView.findViewById(R.id.from_add);
            viewHolder.fromTime = (TextView) convertView.findViewById(R.id.from_time);
            viewHolder.toAddress = (TextView) convertView.findViewById(R.id.to_add);
            viewHolder.toTime = (TextView) convertView.findViewById(R.id.to_time);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ProductOrderViewHolder) convertView.getTag();
        GoodsOrderListResponse.DemandVo item = getItem(position);
        // A null field shows empty text, so the row keeps no value from a recycled row.
        viewHolder.name.setText(item.name != null ? activity.getString(R.string.goods_name, item.categoryname) : "");
        viewHolder.weight.setText(activity.getString(R.string.trans_t_weight, String.valueOf(item.ton)));
        viewHolder.state.setText(item.statev != null ? item.statev : "");
        setStateColor(item.state, viewHolder.state);
        viewHolder.from.setText(item.takecityname != null ? item.takecityname : "");
        viewHolder.to.setText(item.dumpcityname != null ? item.dumpcityname : "");
        // The city name and the address are joined with no separator before going into the
        // detail_from_add string.
        viewHolder.fromAddress.setText(item.takeaddress != null ? activity.getString(R.string.detail_from_add, item.takecityname + item.takeaddress) : "");
        // The time is set only when both ends are present. Otherwise the field is emptied, so a
        // recycled row shows no earlier order's time.
        if (item.begtaketime != null && item.endtaketime != null)
            viewHolder.fromTime.setText(activity.getString(R.string.detail_from_time,
                    DateUtils.formatDotDate(item.begtaketime),
                    DateUtils.formatDotDate(item.endtaketime)));
        else viewHolder.fromTime.setText("");
        viewHolder.toAddress.setText(item.dumpaddress != null ? activity.getString(R.string.detail_to_add, item.dumpcityname + item.dumpaddress) : "");
        if (item.begdumptime != null && item.enddumptime != null)
            viewHolder.toTime.setText(activity.getString(R.string.detail_to_time,
                    DateUtils.formatDotDate(item.begdumptime),
                    DateUtils.formatDotDate(item.enddumptime)));
        else viewHolder.toTime.setText("");
        // The branches match the layouts: states 0 and 1 set only the buttons of layout one, and
        // states 5 and 7 set only the bottom texts of layout two. Other states change neither.
        if (item.state == 0) {
            viewHolder.itemButton.setText("编辑");
            // The callback tells the actions apart by code: edit sends 2, confirm 1 and announce 3.
            viewHolder.itemButton.setOnClickListener(new EditClickListener(this, position));
            viewHolder.announceButton.setVisibility(View.VISIBLE);
            viewHolder.announceButton.setOnClickListener(new AnnounceClickListener(this, position));
        } else if (item.state == 1) {
            viewHolder.itemButton.setText("确认订单");
            viewHolder.itemButton.setOnClickListener(new ConfirmClickListener(this, position));
            // Confirm has no announce button, so it is hidden; state 0 makes it visible again when
            // the row is reused.
            viewHolder.announceButton.setVisibility(View.GONE);
        } else if (item.state == 5) {
            // The left text shows ton minus surpluston: with ton 30 and surpluston 12 it shows 18.
            viewHolder.bottomLeft.setText(activity.getString(R.string.rob_weight, String.valueOf(item.ton - item.surpluston)));
            // The right text is the will_check_order string with couaudit, combined by SpanUtils
            // with a fixed label, using color c_666666 and size sp15.
            viewHolder.bottomRight.setText(SpanUtils.joinStyledText(activity.getString(R.string.will_check_order, String.valueOf(item.couaudit)),
                    "等待审核", "",
                    activity.getResources().getColor(R.color.c_666666), activity.getResources().getDimensionPixelSize(R.dimen.sp15)));
        } else if (item.state == 7) {
            viewHolder.bottomLeft.setText(activity.getString(R.string.complete_weight, String.valueOf(item.shippedton)));
            // The price is the goods_yuan string of takesettleprice, appended to a fixed label
            // with the same color and size.
            viewHolder.bottomRight.setText(SpanUtils.appendStyledText("价格：", activity.getString(R.string.goods_yuan, String.valueOf(item.takesettleprice)),
                    activity.getResources().getColor(R.color.c_666666), activity.getResources().getDimensionPixelSize(R.dimen.sp15)));
        }
        return convertView;
    }
}
