/*
 * Robolectric tests of the order management screen for both roles, plus the reload that happens
 * after loading more rows. Orders are put into the needed state through Http sessions on the test
 * backend, and then the app is logged in. orders selects the bottom orders tab; page selects one
 * status tab and polls until the child page whose TAG argument equals the tab's text shows the
 * expected text. Switching between accounts in one test repeats the logout clearing that
 * Detail.login also does.
 */
package com.zalberia.electricitynurse.ui.view.order;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jaydenxiao.common.actionUtil.BaseSPUtils;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.adapter.BaseBindingAdapter1;
import com.zalberia.electricitynurse.app.MyApplication;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Backend;
import com.zalberia.electricitynurse.testutil.Http;
import com.zalberia.electricitynurse.ui.view.main.Fragment2;
import com.zalberia.electricitynurse.ui.view.main.Fragment2Public;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.utils.SPUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29 订单管理：五个状态页各列出本角色该状态的订单，已完工页标出是否已支付，点按订单打开详情 */
public class OrderListTest extends AppTest {
    @Test
    public void statusTabsListTheOrdersOfEachRole() {
        Http dg = Http.login(App.DG, App.DG_PSW);
        // Takes order 2001 through accept, start and finish as the electrician, so it ends in the
        // finished tab, still unpaid.
        for (String step : new String[]{"selectOrder?id=2001&time=", "start?id=2001&lng=0&lat=2",
                "finish?id=2001&type=200&unableType=&desc=ok&price=90&isCash=0"}) dg.call("/enanny/enanny/order/" + step);

        Fragment f = orders(App.login(App.DG, App.DG_PSW), Fragment2.class);
        assertTrue(App.texts(page(f, 0, "灯具安装")).contains("温州市鹿城区五马街道解放街88号")); // 指派给他的 2002
        page(f, 1, "暂无数据");
        page(f, 2, "暂无数据");
        page(f, 4, "暂无数据");
        // Tab 3 is the finished page, where each order shows its payment state.
        View done = page(f, 3, "线路维修");
        assertTrue(App.texts(done).contains("未支付"));
        assertFalse(App.texts(done).contains("灯具安装"));
        // The row click only starts an intent, so the test checks its target class and extras
        // instead of a running screen.
        App.click(done.findViewById(R.id.total));
        Intent detail = App.nextStarted();
        assertEquals("com.zalberia.electricitynurse.ui.view.order.detail.OrderDetailActivity", detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("id"));
        assertEquals("电工", detail.getStringExtra("user"));

        // 公众（先像"退出登录"那样清除数据，旧会话的 cookie 也清掉）：2002 未接单，2001 已完工；支付平台通知后显示已支付
        App.closeAll();
        while (App.nextStarted() != null) ;
        SPUtils.clearData();
        // The old session cookie is emptied and the re-login flag reset; otherwise the next login
        // could reuse the electrician's session.
        BaseSPUtils.setSharedStringData(App.app(), "cookie", "");
        ((MyApplication) App.app()).setLoginAgain(false);
        f = orders(App.login(App.GZ, App.GZ_PSW), Fragment2Public.class);
        assertFalse(App.texts(page(f, 0, "灯具安装")).contains("线路维修"));
        assertTrue(App.texts(page(f, 3, "线路维修")).contains("未支付"));
        // After the payment notice, visiting tab 0 and then tab 3 makes the finished page reload
        // and show 已支付.
        Backend.markPaid("2001");
        page(f, 0, "灯具安装");
        page(f, 3, "已支付");
    }

    /** 上滑加载了下一页之后再回到这个状态页：重新从第一页载入，新发布的订单显示出来 */
    @Test
    public void returningAfterLoadMoreReloadsTheFirstPage() {
        Http gz = Http.login(App.GZ, App.GZ_PSW);
        // A pretime one day ahead keeps the published orders valid appointments.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L));
        for (int i = 1; i <= 6; i++) gz.publish("插座安装" + i, tomorrow);
        Fragment f = orders(App.login(App.GZ, App.GZ_PSW), Fragment2Public.class);
        // The last one published is shown first, so seeing 插座安装6 means the first page has loaded.
        RecyclerView rows = page(f, 0, "插座安装6").findViewById(R.id.recycle);
        long t = SystemClock.uptimeMillis();
        float x = rows.getWidth() / 2f;
        // A synthetic drag starts 10 px above the bottom and moves up 100 px every 100 ms for 30
        // steps, 3000 px in all. That scrolls to the end and triggers loading the next page.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, rows.getHeight() - 10, 0));
        for (int i = 1; i <= 30; i++)
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, rows.getHeight() - 10 - i * 100, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 3100, MotionEvent.ACTION_UP, x, rows.getHeight() - 3010, 0));
        // The adapter reaching 8 items shows the next page was appended.
        App.waitFor("第二页", () -> rows.getAdapter().getItemCount() == 8);
        gz.publish("新发布的订单", tomorrow);
        // Leaving for tab 1 lets the return to tab 0 exercise the reload.
        page(f, 1, "暂无数据");
        ((TabLayout) f.getView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        List<OrderBean> shown = ((BaseBindingAdapter1<OrderBean, ?>) rows.getAdapter()).getDatas();
        // The list must shrink back to one page of 7, with the order published after paging at the
        // top.
        App.waitFor("第一页重新载入", () -> shown.size() == 7 && "新发布的订单".equals(shown.get(0).getTitle()));
    }

    /** 点主页底部的"订单管理"标签 */
    private static <F extends Fragment> F orders(MainActivity main, Class<F> cls) {
        App.waitFor("主页", () -> main.findViewById(R.id.viewPager) != null);
        // The bottom TabLayout is the one that is a direct sibling of viewPager; tab 1 is orders.
        ViewGroup home = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        ((TabLayout) App.find(home, v -> v instanceof TabLayout && v.getParent() == home)).getTabAt(1).select();
        return App.waitFragment(main, cls);
    }

    /** 点第 i 个状态标签，等到该页显示出 text，返回该页 */
    private static View page(Fragment f, int i, String text) {
        TabLayout.Tab tab = ((TabLayout) f.getView().findViewById(R.id.tabLayout)).getTabAt(i);
        tab.select();
        View[] page = new View[1];
        // The tab's page can be created or replaced while polling, so each poll looks it up again
        // by its TAG argument.
        App.waitFor("「" + tab.getText() + "」显示 " + text, () -> {
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                if (tab.getText().equals(p.getArguments().getString(OrderFragment.TAG))) page[0] = p.getView();
            }
            return page[0] != null && App.texts(page[0]).contains(text);
        });
        return page[0];
    }
}
