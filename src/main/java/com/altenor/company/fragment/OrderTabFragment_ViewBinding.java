/*
 * Binds OrderTabFragment's title bar, tab layout and pager from a source view, and attaches click
 * listeners to the left and right title views. Both clickable views are kept in fields so unbind
 * can clear the fragment's fields and then detach the listeners.
 */
package com.altenor.company.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenor.company.R;

public class OrderTabFragment_ViewBinding<T extends OrderTabFragment> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View titleRightView;

  public OrderTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The left and right title views get different listener classes, each built with this binding
    // and the target.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new OrderTabClickAction(this, target));
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new OrderTabBindingClickAction(this, target));
    // These lookups only assign fields. A missing id or a wrong view type fails here at bind time
    // rather than on first use.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", FrameLayout.class);
    target.detailTabs = Utils.findRequiredViewAsType(source, R.id.detail_tabs, "field 'detailTabs'", TabLayout.class);
    target.detailViewpager = Utils.findRequiredViewAsType(source, R.id.detail_viewpager, "field 'detailViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    target.titleLeft = null;
    target.title = null;
    target.titleRight = null;
    target.titleBarLayout = null;
    target.detailTabs = null;
    target.detailViewpager = null;

    // Listeners are detached through the saved views rather than through the target, because the
    // target's fields were set to null just above.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    this.target = null;
  }
}
