package com.altenor.company.activity;

public class LoginActivity extends BaseActivity {
}
