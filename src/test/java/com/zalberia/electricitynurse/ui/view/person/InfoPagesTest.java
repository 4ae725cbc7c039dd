/*
 * Opens the information pages reached from the "我的" page and checks what each one shows or starts.
 * Web pages go through assertWebPage, which compares the title, the session cookie, the loaded URL
 * and the page the backend serves at that path. The contact page instead checks the dialing
 * intent. open() stores the hosting activity in main, so it must run before assertWebPage or any
 * fragment lookup.
 */
package com.zalberia.electricitynurse.ui.view.person;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaydenxiao.common.actionUtil.BaseSPUtils;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Mine;
import com.zalberia.electricitynurse.ui.view.main.Fragment4;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 用户指南（J67）、联系我们（J68）、关于（J69） */
public class InfoPagesTest extends AppTest {
    private FragmentActivity main;

    private View open(String row, Class<? extends android.support.v4.app.Fragment> page) {
        Fragment4 mine = Mine.open(App.GZ, App.GZ_PSW);
        main = mine.getActivity();
        App.click(Mine.row(mine.getView(), row));
        return App.waitFragment(main, page).getView();
    }

    /** 网页页：标题，会话 cookie 已交给该地址，WebView 要加载它，替身在那里给出这一页 */
    private void assertWebPage(String url, String title) {
        View web = App.waitFragment(main, WebViewFragment.class).getView();
        assertEquals(title, ((TextView) web.findViewById(R.id.titleTV)).getText().toString());
        String cookie = BaseSPUtils.getSharedStringData(App.app(), "cookie");
        assertTrue(cookie.startsWith("JSESSIONID="));
        // CookieManager returns all cookies for the URL joined into one string. This equality
        // therefore also requires the session cookie to be the only one set for that address.
        assertEquals(cookie, CookieManager.getInstance().getCookie(url));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(Mine.server("GET", Uri.parse(url).getPath()).contains("<title>" + title + "</title>"));
    }

    @Test
    public void userGuideLoadsWithTheSessionCookie() {
        open("用户指南", WebViewFragment.class);
        assertWebPage("https://nurse.example/enanny/enanny/thymeleaf/get/5", "用户指南");
    }

    @Test
    public void contactUsDialsTheNumberShown() {
        // The permission is granted before the click, so the test covers the case where the app
        // holds CALL_PHONE.
        shadowOf(App.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        TextView phone = open("联系我们", ContactUsFragment.class).findViewById(R.id.phoneTV);
        App.click(phone);
        Intent call = App.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed number must equal the text on screen. For example, the text 12345 must give
        // tel:12345.
        assertEquals("tel:" + phone.getText(), call.getDataString());
    }

    @Test
    public void aboutShowsVersionAndOpensIntroductionAndTerms() throws Exception {
        View about = open("关于智慧电子", AboutFragment.class);
        String version = App.app().getPackageManager().getPackageInfo(App.app().getPackageName(), 0).versionName;
        // Pins the build's versionName so the label check below has a known value, "V1.0".
        assertEquals("1.0", version);
        assertEquals("V" + version, ((TextView) about.findViewById(R.id.versionTV)).getText().toString());
        App.click(about.findViewById(R.id.introduceRL));
        assertWebPage("https://portal.example/enanny/enanny/thymeleaf/get/4", "公司介绍");
        // leftTV on the web page leads back. The wait ensures the old WebViewFragment is gone, so
        // the next assertWebPage cannot pick it up in place of the new one.
        App.click(App.fragment(main, WebViewFragment.class).getView().findViewById(R.id.leftTV));
        App.waitFor("回到关于页", () -> App.fragment(main, WebViewFragment.class) == null);
        App.click(about.findViewById(R.id.clauseRL));
        assertWebPage("https://portal.example/enanny/enanny/thymeleaf/get/3", "法律条款");
    }
}
