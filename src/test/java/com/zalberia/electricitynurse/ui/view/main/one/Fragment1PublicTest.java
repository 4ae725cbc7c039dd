/*
 * Covers the public home page. A public account lands there with the order counter and banner
 * images filled. The role dialog falls back to stored certification status when user info cannot
 * be fetched. The hotline button asks for the call permission and dials only once it is granted,
 * and an uncertified user cannot switch to the electrician home. Each test logs in through App
 * after Device.ready() and inspects views and dialogs through Robolectric shadows.
 */
package com.zalberia.electricitynurse.ui.view.main.one;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Backend;
import com.zalberia.electricitynurse.testutil.Device;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.main.MainFragment;
import com.zalberia.electricitynurse.ui.view.main.MainFragmentPublic;
import com.zalberia.electricitynurse.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 公众首页：计数与轮播图（J20）、客服电话（J21）、未认证电工不能切换到电工首页（J24） */
public class Fragment1PublicTest extends AppTest {

    @Test
    public void publicUserGetsPublicHomeWithCountersAndBanner() {
        Device.ready();
        MainActivity m = App.login(App.GZ, App.GZ_PSW);
        Fragment1Public p = App.waitFragment(m, Fragment1Public.class);
        assertNotNull(App.fragment(m, MainFragmentPublic.class));
        assertNull(App.fragment(m, MainFragment.class));
        // The chosen role is stored under the plain key "user", not an SPUtils constant.
        assertEquals("公众", SPUtils.getSharedStringData("user"));
        View v = p.getView();
        // The counter text is the label directly followed by the count, so it must equal the label
        // plus 2 exactly.
        App.waitFor("总派单数", () -> "总派单数2".contentEquals(((TextView) v.findViewById(R.id.t1)).getText()));
        // 在线人数只有电工首页（MainFragment）会取来存下，公众身份的设备上没有（JOBS 1b #26）
        assertEquals("在线电工", ((TextView) v.findViewById(R.id.t2)).getText().toString());
        // The online button belongs to the worker home and stays hidden here.
        assertEquals(View.GONE, v.findViewById(R.id.online).getVisibility());
        // The banner's first child is its ViewPager, and the test expects two pages, both with
        // loaded images.
        ViewPager pages = (ViewPager) ((Banner) v.findViewById(R.id.banner)).getChildAt(0);
        App.waitFor("轮播图片", () -> pages.getChildCount() == 2 && ((ImageView) pages.getChildAt(0)).getDrawable() != null
                && ((ImageView) pages.getChildAt(1)).getDrawable() != null);
    }

    /** 切到公众首页时会话已失效（用户信息取不到）：切换身份的对话框按保存的认证状态显示 */
    @Test
    public void roleDialogShowsStoredStatusWhenUserInfoFails() {
        Device.ready();
        MainActivity m = App.login(App.DG, App.DG_PSW);
        App.click(App.waitFragment(m, Fragment1.class).getView().findViewById(R.id.user));
        // Resetting the backend double after the dialog opens makes the public home's user-info
        // request fail.
        Backend.reset();
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.user));
        Fragment1Public p = App.waitFragment(m, Fragment1Public.class);
        // Gives the failed user-info call time to finish before the dialog is opened again.
        App.settle(500);
        App.click(p.getView().findViewById(R.id.user));
        // The badge still shows the approved worker icon, which can only come from stored status.
        assertTrue(Fragment1Test.badge(ShadowDialog.getLatestDialog(), R.id.dg_img, R.drawable.ic_worker_cert_ok));
    }

    @Test
    public void hotlineDialsWithPhonePermissionAndToastsWhenRefused() {
        Device.ready();
        MainActivity m = App.login(App.GZ, App.GZ_PSW);
        View button = App.waitFragment(m, Fragment1Public.class).getView().findViewById(R.id.button);
        App.click(button);
        ShadowActivity.PermissionsRequest asked = shadowOf(m).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Only one permission is requested, so a single DENIED result answers it.
        m.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        App.waitToast("请打开电话权限！");
        // Drains every started intent and checks that none was a call.
        for (Intent i; (i = App.nextStarted()) != null; ) assertNotEquals(Intent.ACTION_CALL, i.getAction());
        // With the permission granted at app level, the next click dials directly.
        shadowOf(App.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        App.click(button);
        Intent call = App.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent carries a tel: URI with the hotline number.
        assertEquals("tel:05770000000", call.getDataString());
    }

    @Test
    public void uncertifiedUserCannotSwitchToElectricianHome() {
        Device.ready();
        MainActivity m = App.login(App.GZ, App.GZ_PSW);
        Fragment1Public p = App.waitFragment(m, Fragment1Public.class);
        App.click(p.getView().findViewById(R.id.user));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(Fragment1Test.badge(d, R.id.dg_img, R.drawable.ic_worker_cert_no));
        assertTrue(Fragment1Test.badge(d, R.id.user_img, R.drawable.ic_person_cert_no));
        // Tapping the worker entry while uncertified keeps the dialog open and leaves the public
        // home and its role label unchanged.
        App.click(d.findViewById(R.id.dg));
        assertTrue(d.isShowing());
        assertNull(App.fragment(m, MainFragment.class));
        assertEquals("公众", ((TextView) p.getView().findViewById(R.id.user)).getText().toString());
    }
}
