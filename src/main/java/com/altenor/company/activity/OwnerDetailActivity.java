package com.altenor.company.activity;

public class OwnerDetailActivity extends BaseActivity {
}
