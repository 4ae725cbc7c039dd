/*
 * Shows a web page in a WebView under a title bar, with a progress bar. newInstance stores the URL
 * and title as arguments. initView reads them back, copies the saved cookie string into the
 * WebView cookie store for that URL, then sets the title and back button. initWebView then turns
 * on JavaScript, keeps link navigation inside the view and starts the load.
 */
package com.zalberia.electricitynurse.ui.view.person;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaydenxiao.common.actionUtil.BaseSPUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentWebViewBinding;

public class WebViewFragment extends BaseFragment<FragmentWebViewBinding> {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private String mUrl;
    private String mTitle = "";


    /**
     * initView reads both keys from these arguments, so the fragment has to be created through
     * this method.
     */
    public static WebViewFragment newInstance(String url, String title){
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        bundle.putString(EXTRA_TITLE, title);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    protected void initView() {
        mUrl = getArguments().getString(EXTRA_URL);
        mTitle = getArguments().getString(EXTRA_TITLE);
        String cookie = BaseSPUtils.getSharedStringData(BaseApplication.getAppContext(), "cookie");
        CookieManager cookieManager = CookieManager.getInstance();

        // Set before loadUrl is called, so the first request for the page already carries the
        // stored cookie.
        cookieManager.setCookie(mUrl, cookie);
        dataBinding.leftTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        dataBinding.titleTV.setText(mTitle);
        initWebView();

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = dataBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        dataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //动态设置进度条
        dataBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value, for example 40, shows the bar filled
                // to 40.
                if (newProgress == 100) {
                    dataBinding.progress.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    dataBinding.progress.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    dataBinding.progress.setProgress(newProgress);//设置进度值
                }

            }
        });
        dataBinding.webView.loadUrl(mUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }
}
