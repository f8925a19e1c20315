/*
 * A cancelable dialog that shows a spinning icon and an optional message. The icon's animation
 * starts in show and is cleared in dismiss, so it runs only while the dialog is open.
 */
package com.altenor.company.views;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenor.company.R;

public class LoadingDialog extends Dialog {

	private ImageView loadingIcon;
	private Animation loadingAnimation;

	public LoadingDialog(Context context) {
		super(context, R.style.dialog_common);
		// The content view must be set before initViews, or findViewById finds nothing.
		setContentView(R.layout.common_dialog_loading);
		initViews();
		setCancelable(true);
	}

	private void initViews() {
		loadingIcon = (ImageView) findViewById(R.id.loading_icon);
		loadingAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.dialog_loading);
	}

	public void setMessage(CharSequence message) {
		TextView textView = (TextView) findViewById(R.id.message);
		// The view is looked up on each call; if the layout lacks the message view, this throws a
		// NullPointerException.
		textView.setText(message);
	}

	@Override
	public void dismiss() {
		loadingIcon.clearAnimation();
		super.dismiss();
	}

	@Override
	public void show() {
		loadingIcon.startAnimation(loadingAnimation);
		super.show();
	}
}
