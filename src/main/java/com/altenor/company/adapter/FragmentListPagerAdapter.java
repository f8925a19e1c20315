/*
 * Supplies a fixed list of fragments as pager pages, one for each position in list order. A null
 * list gives zero pages.
 */
package com.altenor.company.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	
	public FragmentListPagerAdapter(FragmentManager fm,
			List<Fragment> fragments) {
		super(fm);
		// The caller's list itself is kept, so later changes to it change the pages.
		this.fragments = fragments;
	}



	/**
	 * 得到每个页面
	 */
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	/**
	 * 页面的总个数
	 */
	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}
	
	// Pages are kept alive, so nothing is destroyed here.
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

}
