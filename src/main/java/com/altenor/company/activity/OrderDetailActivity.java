package com.altenor.company.activity;

public class OrderDetailActivity extends BaseActivity {
}
