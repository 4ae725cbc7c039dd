/*
 * Shared helpers for the order-detail tests. They set order states as the electrician over HTTP,
 * fake the device location, switch accounts the way logout does, and open a detail screen with the
 * same id and user extras a list tap sends. Because shown waits for a new fragment with a filled
 * status field, tests can call it again after an action to get the refreshed detail. The text
 * helpers read TextView contents by id.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jaydenxiao.common.actionUtil.BaseSPUtils;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.app.MyApplication;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.Device;
import com.zalberia.electricitynurse.testutil.Http;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** 订单详情各测试共用：准备订单状态、设备定位、以某角色登录后打开某订单的详情（即列表点按发出的 Intent） */
final class Detail {
    /** 种子中电工的身份证号 */
    static final String DG_ID = "330302198001011234";
    /**
     * Step prefixes that end in id=, so the order id is simply appended, as in ACCEPT + "2001".
     */
    static final String ACCEPT = "selectOrder?time=&id=", START = "start?lng=0&lat=2&id=";

    private Detail() {
    }

    /** 电工直接在后台替身上办理的订单步骤（如 ACCEPT + "2001"），用来准备测试所需的订单状态 */
    static Http dg(String... steps) {
        Http dg = Http.login(App.DG, App.DG_PSW);
        // Steps run in the given order, so accept must come before start for the same order.
        for (String step : steps) dg.call("/enanny/enanny/order/" + step);
        return dg;
    }

    /** 设备当前的定位（已允许应用定位；主页开始定位时读到） */
    static void locate(double lat, double lng) {
        shadowOf(App.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Device.locate(lat, lng);
    }

    /** 退出上一个账号（若有，同"退出登录"清除数据；旧会话的 cookie 也清掉，好等新验证码的），以该账号登录，等主页出来 */
    static MainActivity login(String mobile, String password) {
        // Closes every activity and drains started intents so the new session starts from an empty
        // stack.
        App.closeAll();
        while (App.nextStarted() != null) ;
        SPUtils.clearData();
        // Emptying the cookie makes the next login fetch a fresh session instead of reusing the
        // previous account's.
        BaseSPUtils.setSharedStringData(App.app(), "cookie", "");
        ((MyApplication) App.app()).setLoginAgain(false);
        MainActivity main = App.login(mobile, password);
        // The home page counts as ready once the user record is saved in preferences.
        App.waitFor("主页", () -> !SPUtils.getSharedStringData("user").isEmpty());
        while (App.nextStarted() != null) ; // 如系统的权限请求
        return main;
    }

    /** 登录后打开订单 id 的详情，user 为"电工"或"公众" */
    static OrderDetailFragment open(String mobile, String password, String id, String user) {
        login(mobile, password);
        return open(id, user);
    }

    /** 在当前会话中打开订单 id 的详情 */
    static OrderDetailFragment open(String id, String user) {
        // Starts the activity directly with the extras a list tap would send, using whatever
        // session is current.
        return shown(App.open(OrderDetailActivity.class,
                new Intent(App.app(), OrderDetailActivity.class).putExtra("id", id).putExtra("user", user)), null);
    }

    /** 等到详情页（不是 old）显示出订单状态 */
    static OrderDetailFragment shown(OrderDetailActivity a, Fragment old) {
        // The check f != old lets callers wait for the fragment an action replaced. A non-empty
        // t7, the status field, means the order has loaded.
        App.waitFor("订单详情", () -> {
            OrderDetailFragment f = App.fragment(a, OrderDetailFragment.class);
            return f != null && f != old && text(f, R.id.t7).length() > 0;
        });
        return App.fragment(a, OrderDetailFragment.class);
    }

    static String text(Fragment f, int id) {
        return text(f.getView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> texts(Fragment f, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(f, id));
        return out;
    }
}
