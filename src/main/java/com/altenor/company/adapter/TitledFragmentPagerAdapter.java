/*
 * Serves a list of fragments as pager pages, with page titles taken from a parallel array.
 */
package com.altenor.company.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
	
	private List<Fragment> fragments = null;
	private String[] titles;	

	public TitledFragmentPagerAdapter(FragmentManager fm,
			List<Fragment> fragments, String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		// A position past the end of the list falls back to the first fragment.
		if (position < fragments.size()) {
			return fragments.get(position);
		} else {
			return fragments.get(0);
		}
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A null or empty title array gives every page a null title; otherwise titles[position] is
		// returned.
		return titles != null && titles.length > 0 ? titles[position] : null;
	}

}
