package com.altenor.company.activity;

public class MainTabActivity extends BaseActivity {
}
