package com.altenor.company.activity;

import com.altenor.company.fragment.ClickablePullToRefreshListFragment;

public class InviteCarActivity extends BaseActivity {
    InviteCarFragment inviteFragment;

    public abstract static class InviteCarFragment extends ClickablePullToRefreshListFragment {
    }
}
