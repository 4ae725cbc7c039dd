/*
 * Checks what MainActivity does after login. It places a home fragment by user role, toasts a
 * refused location permission or a failed user-info request, and sends the push registration id to
 * the backend double. The bottom tab bar on both homes switches page, icon and colour together.
 * Tests log in through App with fixed accounts, mostly after Device.ready(). They read results
 * back from preferences through SPUtils or from the backend double through Mine.
 */
package com.zalberia.electricitynurse.ui.view.main;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentMainBinding;
import com.zalberia.electricitynurse.downapk.push.PushService;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Device;
import com.zalberia.electricitynurse.testutil.Mine;
import com.zalberia.electricitynurse.ui.view.main.one.Fragment1;
import com.zalberia.electricitynurse.ui.view.main.one.Fragment1Public;
import com.zalberia.electricitynurse.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 主页按身份分流（J03）、推送注册 id 上报（J73）、底部四个标签（J28） */
public class MainActivityTest extends AppTest {

    @Test
    public void approvedElectricianGetsWorkerHomeAndRefusedLocationIsToasted() {
        // Sets only a device location, so the permission request stays unanswered until the test
        // answers it below.
        Device.locate(Device.LAT, Device.LNG);
        MainActivity m = App.login(App.DG, App.DG_PSW);
        App.waitFragment(m, Fragment1.class);
        // An approved electrician gets the worker home and no public home beside it.
        assertNull(App.fragment(m, MainFragmentPublic.class));
        assertEquals("王建国", SPUtils.getSharedStringData(SPUtils.USER_NAME));
        assertEquals("1", SPUtils.getSharedStringData(SPUtils.STATUS_DG));
        // The last permission request must be exactly the main permission list before it is
        // answered.
        ShadowActivity.PermissionsRequest asked = shadowOf(m).getLastRequestedPermission();
        assertArrayEquals(Device.MAIN_PERMISSIONS, asked.requestedPermissions);
        // One DENIED result per requested permission, so the result array matches the request in
        // length.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        m.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        App.waitToast("请打开定位权限！");
    }

    /** 用户信息应答不成功（会话无效）：仍放上公众主页，并提示 */
    @Test
    public void unsuccessfulUserInfoStillPlacesPublicHomeAndSaysSo() {
        Device.ready();
        MainActivity m = App.open(MainActivity.class, null);
        App.waitFragment(m, MainFragmentPublic.class);
        App.waitToast("获取用户个人信息失败");
    }

    @Test
    public void pushRegistrationIdReachesBackendAsAppAlias() throws Exception {
        // getServiceInfo throws NameNotFoundException when the manifest does not declare the
        // component, so this checks PushService is registered.
        assertEquals(PushService.class.getName(), App.app().getPackageManager()
                .getServiceInfo(new ComponentName(App.app(), PushService.class), 0).name);
        Device.ready();
        MainActivity m = App.login(App.GZ, App.GZ_PSW);
        String id = JPushInterface.getRegistrationID(m);
        // Polls the current user as the backend double sees it until its JSON carries appAlias
        // equal to the registration id, quoted exactly.
        App.waitFor("appAlias 到达后台", () -> own().contains("\"appAlias\":\"" + id + "\""));
        // The same id is also kept locally under JPUSH_ID.
        assertEquals(id, SPUtils.getSharedStringData(SPUtils.JPUSH_ID));
    }

    @Test
    public void bottomTabsOfBothHomesSwitchPageIconAndColour() {
        Device.ready();
        MainActivity m = App.login(App.DG, App.DG_PSW);
        checkTabs(App.waitFragment(m, MainFragment.class));
        // The user button on the worker home opens the role dialog, whose user entry moves to the
        // public home, so one login covers both homes.
        App.click(App.waitFragment(m, Fragment1.class).getView().findViewById(R.id.user));
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.user));
        App.waitFragment(m, Fragment1Public.class);
        checkTabs(App.fragment(m, MainFragmentPublic.class));
    }

    private static void checkTabs(Fragment home) {
        // Reads the binding attached to the home's root view, so both home fragments must inflate
        // fragment_main through data binding.
        FragmentMainBinding b = DataBindingUtil.getBinding(home.getView());
        TabLayout tabs = b.tabLayout;
        ViewPager pager = b.viewPager;
        String[] titles = {"首页", "订单管理", "消息", "我的"};
        int[] on = {R.drawable.tab1_selected, R.drawable.tab2_selected, R.drawable.tab3_selected, R.drawable.tab4_selected};
        int[] off = {R.drawable.tab1_no_selected, R.drawable.tab2_no_selected, R.drawable.tab3_no_selected, R.drawable.tab4_no_selected};
        // Visits tabs in the order 3, 1, 2, 0, so each click changes the selection and never hits
        // the tab already selected.
        for (int i : new int[]{3, 1, 2, 0}) {
            // The click goes to the custom view's parent, the tab view that handles selection.
            App.click((View) tabs.getTabAt(i).getCustomView().getParent());
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < 4; j++) {
                TextView t = (TextView) tabs.getTabAt(j).getCustomView();
                assertEquals(titles[j], t.getText().toString());
                // Only the selected tab gets orange3 text and its selected icon; every other tab
                // stays black with its unselected icon.
                assertEquals(ContextCompat.getColor(t.getContext(), j == i ? R.color.orange3 : R.color.black), t.getCurrentTextColor());
                // Index 1 of the compound drawables is the top one, where the tab icon sits.
                assertTrue(titles[j], same(t.getCompoundDrawables()[1], j == i ? on[j] : off[j]));
            }
        }
    }

    private static boolean same(Drawable d, int res) {
        // Compares pixels because the tab's drawable and a freshly loaded resource are different
        // objects; the casts fail if either is not a BitmapDrawable.
        return ((BitmapDrawable) d).getBitmap().sameAs(((BitmapDrawable) ContextCompat.getDrawable(App.app(), res)).getBitmap());
    }

    /** 后台替身眼中的当前用户（带应用保存的会话 cookie） */
    private static String own() {
        return Mine.server("GET", "/enanny/enanny/userinfo/own");
    }
}
