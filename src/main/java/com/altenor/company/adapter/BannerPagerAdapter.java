/*
 * Pager adapter for an image banner. Each page is a new ImageView stretched to fill its bounds,
 * loaded by GlideUtil from a resource id in the images list, added to the container, and removed
 * again when the pager drops it.
 */
package com.altenor.company.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.altenor.company.http.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List images = new ArrayList();
    private boolean loop = false;

    public BannerPagerAdapter(Context context, List images, boolean loop) {
        this.context = context;
        this.images = images;
        this.loop = loop;
    }

    @Override
    public int getCount() {
        // With loop on, the count is effectively endless so the pager can keep swiping, and
        // instantiateItem maps each position back into the list.
        return loop ? Integer.MAX_VALUE : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // The position modulo the list size picks the image: with 3 images, position 7 shows index
        // 1. Each element is cast to Integer, so the list must hold resource ids.
        GlideUtil.loadResource(context, (Integer) images.get(position % images.size()), img);
        container.addView(img);
        return img;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the ImageView itself, so identity is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
