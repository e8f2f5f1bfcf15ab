/*
 * launch puts the url and an optional title into the intent. onCreate reads them, enables
 * JavaScript and DOM storage, and installs clients that keep links in this view and may adopt the
 * page title. It then loads the url if there is one. onBackPressed and onDestroy both act on the
 * same WebView field.
 */
package com.lanvara.stpapp.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;

/**
 * Shows a web page (agreements, message articles, banners) in the app. Links open in the same
 * view, and back steps through the page history before closing the screen. Without a given
 * title the page's own title is shown.
 */
public class MyWebViewActivity extends PlusBaseActivity {
    /**
     * Keys shared by launch and onCreate.
     */
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    @Bind(R.id.web_view)
    WebView mWebView;

    /**
     * Kept as a field so the chrome client can check later whether a title was passed in.
     */
    private String title;

    public static void launch(Context context, String url) {
        // A null title lets the page's own title fill the bar.
        launch(context, url, null);
    }

    /**
     * NEW_TASK lets callers such as adapters pass a non-Activity context.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        // Blank until a page title arrives when none was given.
        setActionBarTitle(TextUtils.isEmpty(title) ? "" : title);

        // Enables pages that run scripts or use web storage.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A given title is never replaced, and an empty page title is ignored.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    setActionBarTitle(pageTitle);
                }
            }
        });
        // A missing or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void attachPresenter() {
    }

    @Override
    public void detachPresenter() {
    }

    @Override
    public void onBackPressed() {
        // Steps back one page while history remains; only then does back close the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Releases the WebView's resources before the activity finishes tearing down.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
