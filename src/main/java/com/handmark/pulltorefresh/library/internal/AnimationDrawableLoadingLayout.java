/*
 * Provides a loading header or footer that plays a frame animation while refreshing. When the
 * loading image is an AnimationDrawable, it is kept, started on refresh and stopped on reset. The
 * pull and release hooks are empty, so the image stays still while the user drags.
 */
package com.handmark.pulltorefresh.library.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.altenor.company.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;

@SuppressLint("ViewConstructor")
public class AnimationDrawableLoadingLayout extends LoadingLayout {
    /**
     * Stays null unless an AnimationDrawable was set; while null, refreshingImpl and resetImpl do nothing.
     */
    AnimationDrawable animationDrawable;

    public AnimationDrawableLoadingLayout(Context context, Mode mode,
            Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
    }
    @Override
    protected void pullToRefreshImpl() {
    }

    @Override
    protected void onPullImpl(float pullProgress) {
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
        // Any other drawable leaves the field as it was, so a previously stored animation is still
        // started and stopped.
        if(imageDrawable!=null&&imageDrawable instanceof AnimationDrawable){
            animationDrawable=(AnimationDrawable) imageDrawable;
            mHeaderImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    @Override
    protected void refreshingImpl() {
        if(animationDrawable!=null){
            // This is posted to the view's message queue, so the animation starts on the UI thread
            // after the current pass. setVisible with restart set to true lets it begin again from
            // its first frame.
            post(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.setVisible(true, true);
                    animationDrawable.start();
                }
            });

        }
    }

    @Override
    protected void releaseToRefreshImpl() {
    }

    @Override
    protected void resetImpl() {
        if(animationDrawable!=null){
            post(new Runnable() {
                @Override
                public void run() {
                    // The animation is stopped first and then hidden. This is posted as well, so
                    // it runs in queue order after any start that refreshingImpl posted earlier.
                    animationDrawable.stop();
                    animationDrawable.setVisible(false, true);
                }
            });
        }
    }
    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.loading;
    }

}
