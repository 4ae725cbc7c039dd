/*
 * Tests the launch screen. Before each LaunchActivity open, setLaunch picks the stub's switch
 * answer, and the test follows to the web shell, to the APK download and its install intent, or to
 * login. The second test logs in and drops pending starts. It then relaunches to check that the
 * stored login brings a new cookie and the home page. Finally it resets the stub so the same
 * stored login is rejected.
 */
package com.zalberia.electricitynurse.ui.view.login;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jaydenxiao.common.actionUtil.BaseSPUtils;
import com.zalberia.electricitynurse.downapk.DownApkActivity;
import com.zalberia.electricitynurse.downapk.MyWebViewActivity;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Backend;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.main.MainFragment;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 启动页：J01 启动开关（网页壳 / 下载新版本 / 正常进入），J02 用保存的刷新令牌自动登录 */
public class LaunchTest extends AppTest {
    @Test
    public void launchSwitchOpensWebShellApkDownloadOrLogin() throws Exception {
        String page = "http://portal.example/enanny/enanny/thymeleaf/get/4";
        Backend.setLaunch("4", page, "");
        App.open(LaunchActivity.class, null);
        MyWebViewActivity web = App.follow(MyWebViewActivity.class);
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The web shell's first content child is taken as its WebView; the shadow records the last
        // URL it loaded.
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        Backend.setLaunch("5", "", "http://launch.example/download/electricitynurse.apk");
        App.open(LaunchActivity.class, null);
        App.follow(DownApkActivity.class);
        Intent[] install = new Intent[1];
        // The wait condition stores the install intent in a one-element array, since a lambda
        // cannot assign a local variable.
        App.waitFor("安装界面", () -> (install[0] = App.nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // FileProvider 的 uri：apk/… 在外部文件目录，apk_internal/… 在内部文件目录
        Uri uri = install[0].getData();
        // The first URI path segment chooses the directory and the last segment is the file name.
        File dir = "apk".equals(uri.getPathSegments().get(0)) ? App.app().getExternalFilesDir(null) : App.app().getFilesDir();
        // ISO-8859-1 maps each byte to exactly one char, so the zip signature and entry names can
        // be searched as text.
        String apk = new String(Files.readAllBytes(new File(dir, uri.getLastPathSegment()).toPath()), StandardCharsets.ISO_8859_1);
        // An APK is a zip archive, so it starts with PK and names AndroidManifest.xml among its
        // entries.
        assertTrue(apk.startsWith("PK") && apk.contains("AndroidManifest.xml"));

        Backend.setLaunch("3", "", "");
        App.open(LaunchActivity.class, null);
        App.follow(LoginActivity.class);
    }

    @Test
    public void storedLoginLogsInAgainOrExpires() {
        App.login(App.DG, App.DG_PSW);
        String cookie = BaseSPUtils.getSharedStringData(App.app(), "cookie");
        App.closeAll();
        while (App.nextStarted() != null) {
            // 丢掉主页发出的权限申请
        }
        App.open(LaunchActivity.class, null);
        MainActivity main = App.follow(MainActivity.class);
        // A changed cookie shows the app logged in again rather than reusing the old session.
        assertNotEquals(cookie, BaseSPUtils.getSharedStringData(App.app(), "cookie"));
        // 电工主页要用新会话取到个人信息才会显示
        App.waitFragment(main, MainFragment.class);

        App.closeAll();
        // The reset clears the stub's tokens, so the stored refresh token is no longer accepted.
        Backend.reset();
        App.open(LaunchActivity.class, null);
        App.waitToast("登录过期，请重新登录!");
        App.follow(LoginActivity.class);
    }
}
