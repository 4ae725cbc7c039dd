/*
 * Shows a full-screen WebView that loads the URL from the launching intent's "url" extra. Links
 * open inside the same view, Back steps through the page history before it closes the activity,
 * and the WebView is destroyed together with the activity.
 */
package com.zalberia.electricitynurse.downapk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * description: 全屏网页壳，显示启动开关下发的 url（extra "url"）
 */
public class MyWebViewActivity extends Activity {
    /**
     * Created in onCreate, and onBackPressed and onDestroy both rely on it being set there.
     */
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 页面内链接仍在本页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes the WebView load the link itself instead of handing it to
                // another app.
                return false;
            }
        });
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // Without the extra, nothing is loaded and the page stays blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
