/*
 * Binds MyCircleTabFragment's views from a source view and attaches a click listener to the
 * add-owner text; unbind reverses this. The clickable view is kept in its own field so unbind can
 * detach its listener after the target's field has been cleared.
 */
package com.altenor.company.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenor.company.R;
import com.altenor.company.views.IndicateTab;

public class MyCircleTabFragment_ViewBinding<T extends MyCircleTabFragment> implements Unbinder {
  protected T target;

  private View addOwnerView;

  public MyCircleTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time when the id is missing from the layout or the view
    // has a different type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTitleTab = Utils.findRequiredViewAsType(source, R.id.indicate_tab, "field 'mTitleTab'", IndicateTab.class);
    view = Utils.findRequiredView(source, R.id.tv_add_owner, "field 'mAddOwner' and method 'onClick'");
    target.mAddOwner = Utils.castView(view, R.id.tv_add_owner, "field 'mAddOwner'", TextView.class);
    addOwnerView = view;
    view.setOnClickListener(new MyCircleTabClickAction(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;

    target.mViewPager = null;
    target.mTitleTab = null;
    target.mAddOwner = null;

    addOwnerView.setOnClickListener(null);
    addOwnerView = null;
    this.target = null;
  }
}
