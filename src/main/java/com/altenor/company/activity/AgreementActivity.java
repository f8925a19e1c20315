/*
 * Shows the user agreement, a bundled HTML page, in a WebView under a titled screen.
 */
package com.altenor.company.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.altenor.company.R;

/**
 * 用户协议
 */
public class AgreementActivity extends BaseActivity {

    private void showAgreement() {
        setTitle(getString(R.string.user_book));
        WebView view = (WebView) findViewById(R.id.webview);
        // The android_asset path reads the page from the app's assets folder, with no network
        // access.
        view.loadUrl("file:///android_asset/UserAgreement.html");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        showAgreement();
    }
}
