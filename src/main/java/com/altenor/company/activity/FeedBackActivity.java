package com.altenor.company.activity;

import android.widget.Button;
import android.widget.EditText;

public class FeedBackActivity extends BaseActivity {
    EditText feedbackInput;
    Button confirmButton;
}
