package com.altenor.company.activity;

import java.util.ArrayList;
import java.util.List;

public class DriverOrderDetailActivity extends BaseActivity {
    List<TimelineItem> transTimeItems = new ArrayList<>();
}
