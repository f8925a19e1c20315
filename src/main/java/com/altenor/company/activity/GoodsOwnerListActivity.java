package com.altenor.company.activity;

public class GoodsOwnerListActivity extends BaseActivity {
}
