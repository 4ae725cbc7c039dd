/*
 * Covers the electrician home. It checks the finished-order count and work time shown after a
 * relaunch, and the banner that opens an activity page in a WebView. It also checks the work time
 * on a comma-decimal locale, switching between electrician and public home through the role
 * dialog, and going online and offline as the backend double records it. Besides driving the UI,
 * it calls the app's HttpService with the saved cookie to finish an order and read back state.
 * badge is shared with Fragment1PublicTest to compare a dialog's role icon.
 */
package com.zalberia.electricitynurse.ui.view.main.one;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.http.HttpService;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Device;
import com.zalberia.electricitynurse.ui.view.login.LaunchActivity;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.main.MainFragment;
import com.zalberia.electricitynurse.ui.view.person.WebViewFragment;
import com.zalberia.electricitynurse.utils.SPUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 电工首页：统计与轮播图（J14）、切换身份（J15/J24）、上线下线（J16） */
public class Fragment1Test extends AppTest {

    @Test
    public void statsFromStoredUserAndBannerOpensActivityPage() throws Exception {
        Device.ready();
        MainActivity m = App.login(App.DG, App.DG_PSW);
        // Right after login the electrician has no finished orders.
        assertEquals("0", ((TextView) App.waitFragment(m, Fragment1.class).getView().findViewById(R.id.order_count)).getText().toString());
        // 电工做完指派给他的订单 2002（详情页的接单、开工、完工），再次打开应用
        HttpService api = ApiService.getHttpService(ApiService.SET_COOKIE, false);
        // The three calls run in order, accept then start then finish, and each must report
        // success before the next.
        assertTrue(api.selectOrder("2002", "").blockingFirst().isSuccess());
        assertTrue(api.startOrder("2002", "0", "0").blockingFirst().isSuccess());
        assertTrue(api.finishOrder("2002", "200", "", "已修好", "40", "0").blockingFirst().isSuccess());
        // Closes everything and relaunches through LaunchActivity, so the home page shows the
        // counts from this fresh start.
        App.closeAll();
        App.open(LaunchActivity.class, null);
        m = App.follow(MainActivity.class);
        View v = App.waitFragment(m, Fragment1.class).getView();
        assertEquals("1", ((TextView) v.findViewById(R.id.order_count)).getText().toString());
        // Work time is expected as "0.0" with a dot, the same text the de test checks.
        assertEquals("0.0", ((TextView) v.findViewById(R.id.total_time)).getText().toString());
        ViewPager pages = (ViewPager) ((Banner) v.findViewById(R.id.banner)).getChildAt(0);
        App.waitFor("轮播图片", () -> pages.getChildCount() == 2 && ((ImageView) pages.getChildAt(0)).getDrawable() != null
                && ((ImageView) pages.getChildAt(1)).getDrawable() != null);
        // Clicking the first banner page opens the activity detail in a WebView fragment.
        App.click(pages.getChildAt(0));
        WebViewFragment web = App.waitFragment(m, WebViewFragment.class);
        assertEquals("活动详情", ((TextView) web.getView().findViewById(R.id.titleTV)).getText().toString());
        String url = shadowOf((android.webkit.WebView) web.getView().findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("https://dian.example/enanny/enanny/activity/get/1", url);
        // Fetches the loaded URL itself to check the page content, and try-with-resources closes
        // the response.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("夏季用电安全检查月"));
        }
    }

    /** 小数点为逗号的设备（德语）上，工作时长照样显示 */
    @Test
    @Config(qualifiers = "de")
    public void workTimeShowsOnACommaDecimalDevice() {
        Device.ready();
        MainActivity m = App.login(App.DG, App.DG_PSW);
        // The expected text keeps a dot even under the de qualifier.
        assertEquals("0.0", ((TextView) App.waitFragment(m, Fragment1.class).getView().findViewById(R.id.total_time)).getText().toString());
    }

    @Test
    public void approvedElectricianSwitchesToPublicAndBack() {
        Device.ready();
        MainActivity m = App.login(App.DG, App.DG_PSW);
        // The public home's online count is read from WORKER_ONLINE, so the test waits until the
        // worker home has stored it before switching.
        App.waitFor("电工首页取得在线人数", () -> !SPUtils.getSharedStringData(SPUtils.WORKER_ONLINE).isEmpty());
        App.click(App.waitFragment(m, Fragment1.class).getView().findViewById(R.id.user));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(badge(d, R.id.dg_img, R.drawable.ic_worker_cert_ok));
        assertTrue(badge(d, R.id.user_img, R.drawable.ic_person_cert_ok));
        App.click(d.findViewById(R.id.user));
        // Choosing an allowed role closes the dialog at once.
        assertFalse(d.isShowing());
        Fragment1Public p = App.waitFragment(m, Fragment1Public.class);
        assertNull(App.fragment(m, MainFragment.class));
        assertEquals("公众", SPUtils.getSharedStringData("user"));
        // The stored online count appears right after its label, here zero.
        assertEquals("在线电工0", ((TextView) p.getView().findViewById(R.id.t2)).getText().toString());
        App.click(p.getView().findViewById(R.id.user));
        d = ShadowDialog.getLatestDialog();
        assertTrue(badge(d, R.id.dg_img, R.drawable.ic_worker_cert_ok));
        App.click(d.findViewById(R.id.dg));
        assertFalse(d.isShowing());
        App.waitFragment(m, Fragment1.class);
        assertNull(App.fragment(m, Fragment1Public.class));
        // The "user" key flips back to the electrician role.
        assertEquals("电工", SPUtils.getSharedStringData("user"));
    }

    @Test
    public void goingOnlineThenOfflineIsRecordedByBackend() {
        Device.ready();
        MainActivity m = App.login(App.DG, App.DG_PSW);
        TextView online = App.waitFragment(m, Fragment1.class).getView().findViewById(R.id.online);
        assertEquals("上线", online.getText().toString());
        // The button toggles, and the first click goes online and relabels the button for going
        // offline.
        App.click(online);
        App.waitFor("下线", () -> "下线".contentEquals(online.getText()));
        // The backend reports status "1" while online, and worker 1001's recorded latitude equals
        // the device latitude within 1e-9.
        assertEquals("1", ApiService.getHttpService(ApiService.SET_COOKIE, false).getCurrentWorkerQua().blockingFirst().getData());
        assertEquals(Device.LAT, ApiService.getHttpService(ApiService.SET_COOKIE, false).getDGposition("1001").blockingFirst().getData().getLat(), 1e-9);
        App.click(online);
        App.waitFor("上线", () -> "上线".contentEquals(online.getText()));
        // Going offline sets the status back to "0".
        assertEquals("0", ApiService.getHttpService(ApiService.SET_COOKIE, false).getCurrentWorkerQua().blockingFirst().getData());
    }

    /** 身份徽章显示的是这张图 */
    static boolean badge(Dialog d, int view, int res) {
        // Compares bitmaps pixel by pixel; the casts fail if the image or the resource is not a
        // BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) d.findViewById(view)).getDrawable()).getBitmap()
                .sameAs(((BitmapDrawable) ContextCompat.getDrawable(d.getContext(), res)).getBitmap());
    }
}
