package com.altenor.company.activity;

public class OrderTransDetailActivity extends BaseActivity {
}
