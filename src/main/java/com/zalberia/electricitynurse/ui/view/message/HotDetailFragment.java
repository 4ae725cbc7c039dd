/*
 * Shows a web page in a WebView, with a back button that removes the fragment. newInstance stores
 * the URL in the arguments bundle, and initView reads it back, enables JavaScript and loads the
 * page.
 */
package com.zalberia.electricitynurse.ui.view.message;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaydenxiao.common.base.BaseFragment;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentDetailHotBinding;

public class HotDetailFragment extends BaseFragment<FragmentDetailHotBinding> {
    public static final String URL = "url";
    private String url;
    /**
     * The URL travels in the arguments Bundle, which the framework restores when the fragment is
     * recreated.
     */
    public static HotDetailFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        HotDetailFragment fragment = new HotDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_hot;
    }

    @Override
    protected void initView() {
        url = getArguments().getString(URL);
        dataBinding.leftIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        WebView webView = dataBinding.detail;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        webView.loadUrl(url);

    }

}
