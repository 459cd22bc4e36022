/*
 * Shows one of several bundled HTML pages in a WebView, picked by the integer extra
 * "switch_webview_select". Values 205, 206 and 202 also set the title. The nested WebViewClient
 * drives one spinner dialog: it is shown when a page starts loading in default cache mode and
 * hidden when the page finishes or fails. On an error in default mode, the client switches the
 * WebView to cache-else-network and reloads the failing URL. The back key walks the WebView's
 * history before reaching the activity, and onDestroy releases the WebView.
 */
package com.torrovex.launcher.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welrovan.oreo.R;
import com.midelor.ToolbarActivity;

/**
 * The activity shows help info.
 */
public class HelpActivity extends ToolbarActivity {
    /**
     * Set to null in onDestroy after destroy(), so later checks can see the WebView is gone.
     */
    WebView mWebView = null;
    private ProgressDialog mProgressDialog;
    private View root;

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public final void onPageFinished(WebView view, String url) {
            dismissProgressDialog(HelpActivity.this);
        }

        @Override
        public final void onPageStarted(WebView view, String url,
                Bitmap favicon) {
            // Once an error has switched the cache mode, later page loads no longer show the
            // spinner.
            if (view.getSettings().getCacheMode() == WebSettings.LOAD_DEFAULT)
                showProgressDialog(HelpActivity.this);
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {
            // The mode check limits the retry to one. After the switch, a second error only
            // dismisses the dialog.
            if (view.getSettings().getCacheMode() == WebSettings.LOAD_DEFAULT) {
                view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                view.loadUrl(failingUrl);
            }
            dismissProgressDialog(HelpActivity.this);
        }
    };

    /**
     * Does nothing if no dialog has been created yet or it is already hidden.
     */
    public static void dismissProgressDialog(HelpActivity context) {
        if (context.mProgressDialog != null
                && context.mProgressDialog.isShowing()) {
            context.mProgressDialog.dismiss();
        }
    }

    public static void showProgressDialog(HelpActivity context) {
        // The dialog is created on first use and reused afterward. Being cancelable, it can be
        // dismissed by the user before loading ends.
        if (context.mProgressDialog == null) {
            context.mProgressDialog = new ProgressDialog(context);
            context.mProgressDialog
                    .setProgressStyle(ProgressDialog.STYLE_SPINNER);
            context.mProgressDialog.setMessage("loading\u2026");
            context.mProgressDialog.setCancelable(true);
        }
        context.mProgressDialog.show();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String path = null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_view);
        root = findViewById(R.id.root_view);
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(mWebViewClient);
        getWindow().getDecorView().setBackground(new ColorDrawable(-1));

        Intent intent = getIntent();
        // A missing extra falls back to 201, the help page, which keeps the activity's default
        // title.
        int select = intent.getIntExtra("switch_webview_select", 201);

        switch (select) {
        case 201:
            path = "file:///android_asset/help.html";
            break;
        case 205:
            path = "file:///android_asset/privacy.html";
            setTitle(R.string.pref_privacy_policy);
            break;
        case 206:
            path = "file:///android_asset/terms.html";
            setTitle(R.string.pref_terms_of_service);
            break;
        case 202:
            path = "file:///android_asset/about.html";
            setTitle(R.string.about);
            break;
        }
        mWebView.loadUrl(path);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // For key code 4, the WebView's history is used first. Only when there is no earlier page
        // does the key go to the superclass.
        if ((keyCode == 4) && (mWebView.canGoBack())) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setupWindowInsets(View content, boolean setPadding) {
        // Both arguments are ignored: insets are always applied to the root view with padding on,
        // so the whole layout is inset rather than the passed content.
        super.setupWindowInsets(root, true);
    }
}
