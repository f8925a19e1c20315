/*
 * Lets the user choose who receives an announced order: the main checkbox selects every owner
 * type, otherwise one or more of three types. The button builds an AnnounceOrderParam, then asks
 * for confirmation in a two-button dialog. Confirming sends the ANNOUNCE_ORDER request, and a
 * reply code of 100 returns to MainTabActivity.
 */
package com.altenor.company.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenor.company.R;
import com.altenor.company.adapter.CheckBoxAdapter;
import com.altenor.company.entity.CheckItem;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.AnnounceOrderParam;
import com.altenor.company.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由发单,选择用户范围
 */
public class AnnounceOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.list_main)
    ListView listMain;
    @BindView(R.id.ckb_main)
    CheckBox mMainCkb;
    /**
     * Positions 0, 1 and 2 map to assertType1, assertType2 and assertType3 in onClick().
     */
    List<CheckItem> checkItems;
    CheckBoxAdapter adapter;
    private Dialog dialog;
    private AnnounceOrderParam announceParam;

    public boolean ignoreNextMainCheck = false;
    /**
     * Order id sent with the announcement; onCreate replaces this default with the "announce_item"
     * intent extra.
     */
    private String announceItem = "0";

    /**
     * Every item starts unchecked, so with the main box also unchecked a submit is refused until
     * one is ticked.
     */
    private void initCheckItems() {
        checkItems = new ArrayList<>();
        checkItems.add(0, new CheckItem(false, "自有车主"));
        checkItems.add(1, new CheckItem(false, "挂靠车主"));
        checkItems.add(2, new CheckItem(false, "已合作车主"));

    }


    private void initCheckList() {
        adapter = new CheckBoxAdapter(checkItems, this, new AnnounceOrderCheckListener(this));
        listMain.setDivider(null);
        listMain.setAdapter(adapter);
        mMainCkb.setOnCheckedChangeListener(new AnnounceOrderMainCheckListener(this));
    }

    /**
     * Only code 100 counts as success; any other reply shows the server message and keeps the user
     * on this screen.
     */
    @Override
    public void onResult(NetworkTask task) {
        super.onResult(task);
        if (task.response.code == 100) {
            startActivity(new Intent(this, MainTabActivity.class));
            finish();
        } else {
            Toast.makeText(this, task.response.message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the param on every press, so only the most recent selection is sent when the dialog
     * is confirmed.
     */
    @OnClick
    public void onClick() {
        announceParam = new AnnounceOrderParam();
        announceParam.orderId = announceItem;

        // The main box overrides the list: scope "1" and all three types set, whatever the items
        // show.
        if (mMainCkb.isChecked()) {
            announceParam.scope = "1";
            announceParam.assertType1 = "1";
            announceParam.assertType2 = "2";
            announceParam.assertType3 = "3";
        } else {
            // With the main box off, each type is its own number when ticked and "0" otherwise,
            // e.g. only the second item gives "0", "2", "0".
            announceParam.scope = "0";
            if (!checkItems.get(0).isChecked() && !checkItems.get(1).isChecked() && !checkItems.get(2).isChecked()) {
                Toast.makeText(this, "请选择发布对象", Toast.LENGTH_SHORT).show();
                return;
            } else {
                announceParam.assertType1 = checkItems.get(0).isChecked() ? "1" : "0";
                announceParam.assertType2 = checkItems.get(1).isChecked() ? "2" : "0";
                announceParam.assertType3 = checkItems.get(2).isChecked() ? "3" : "0";
            }
        }

        // Only the left dialog button gets a listener here, and its click lands in onClick(View).
        dialog = DialogUtils.showTwoButtonDialog(this, BaseApplication.getInstance().getString(R.string.is_define_announce_order),
                BaseApplication.getInstance().getString(R.string.confirm),
                BaseApplication.getInstance().getString(R.string.cancel));
        dialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_alert_left:
                // Sends the param built by the last onClick() press, then closes the dialog.
                RequestSender.send(announceParam, ServiceMap.ANNOUNCE_ORDER, this, "获取中...", new int[]{18, 28});
                DialogUtils.dismissDialog(dialog);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce_order);
        // Binding needs the views already inflated by setContentView.
        ButterKnife.bind(this);
        announceItem = getIntent().getStringExtra("announce_item");
        setTitle(R.string.order_announce);
        // The item list must exist before initCheckList hands it to the adapter.
        initCheckItems();
        initCheckList();
    }
}
