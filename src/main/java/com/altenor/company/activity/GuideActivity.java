package com.altenor.company.activity;

public class GuideActivity extends BaseActivity {
}
