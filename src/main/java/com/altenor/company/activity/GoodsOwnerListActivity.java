/*
 * Loads the list once in onCreate with a COMPANYAPP_CIRCLE_CIRCLES request and hands the returned
 * value to a CarOwnerAdapter. Tapping a row puts that adapter item in the result intent with
 * RESULT_OK and finishes the screen.
 */
package com.altenor.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altenor.company.R;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyappCircleCirclesPar;
import com.altenor.company.response.CompanyappCircleCirCirclesResponse;
import com.altenor.company.util.UiUtils;

/**
 * 选择货主: lists the cooperating owners; the one tapped goes back under "ownerVo". Back returns no
 * data, which the order form ignores.
 */
public class GoodsOwnerListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private CarOwnerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_owner_list);
        setTitle(R.string.select_goods_owner);
        adapter = new CarOwnerAdapter(this);
        ListView listView = (ListView) findViewById(R.id.owner_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        RequestSender.send(new CompanyappCircleCirclesPar(), ServiceMap.COMPANYAPP_CIRCLE_CIRCLES, this, "获取中...", new int[]{18, 28});
    }

    @Override
    public void onResult(NetworkTask task) {
        super.onResult(task);
        // The response is cast without checking task.serviceMap, which works only because this
        // screen sends no other request.
        CompanyappCircleCirCirclesResponse response = (CompanyappCircleCirCirclesResponse) task.response;
        if (response.code == 100) {
            adapter.setData(response.value);
        } else {
            // On failure the adapter keeps its previous rows, which are empty on the first load,
            // and only the server's message is shown.
            UiUtils.showToast(response.message);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter directly because this screen adds no header rows to the
        // list.
        setResult(RESULT_OK, new Intent().putExtra("ownerVo", adapter.getItem(position)));
        finish();
    }
}
