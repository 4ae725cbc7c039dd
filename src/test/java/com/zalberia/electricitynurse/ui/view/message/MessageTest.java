/*
 * Drives the message tab of the public home. It covers the hot activity list with pull-to-refresh,
 * opening an activity in a WebView, the platform message list, and reading a message, which clears
 * its unread dot. page() logs in, switches to the message tab and one of its two sub-tabs, and
 * keeps the MainActivity in main for later fragment lookups. row, date and text read child views
 * of the returned list, and pull drags it down to start a refresh. get fetches a page directly to
 * check its content.
 */
package com.zalberia.electricitynurse.ui.view.message;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.ui.view.main.Fragment3;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.main.MainFragmentPublic;

import org.junit.Test;

import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 消息页：热门活动（J50、J51）与平台消息（J52、J53） */
public class MessageTest extends AppTest {
    /**
     * Activity page URL prefix; the activity id is appended to it.
     */
    private static final String HOT = "http://host.example/enanny/enanny/activity/get/";
    private static final String WELCOME = "欢迎注册电工护士！发布维修订单、查看订单进度都可以在这里完成。";
    /**
     * Set by page(), so every test calls page() before using it.
     */
    private MainActivity main;

    @Test
    public void hotActivitiesListAndPullToRefresh() {
        View list = page(0, Fragment3Pager1.class);
        // The list's direct children are its laid-out rows, and two are expected.
        App.waitFor("活动列表", () -> ((android.view.ViewGroup) list).getChildCount() == 2);
        assertEquals("2024-06-01", date(list, 0));
        assertEquals("2024-05-15", date(list, 1));
        App.waitFor("封面图", () -> ((ImageView) row(list, 0).findViewById(R.id.img)).getDrawable() != null);
        pull(list);
        // The refresh header shows as top padding on the list, and padding back at zero marks the
        // end of the refresh.
        assertTrue("下拉后显示刷新头", list.getPaddingTop() > 0);
        App.waitFor("刷新结束", () -> list.getPaddingTop() == 0);
        // After the refresh the same two rows come back in the same order.
        assertEquals(2, ((android.view.ViewGroup) list).getChildCount());
        assertEquals("2024-06-01", date(list, 0));
    }

    @Test
    public void activityOpensItsPage() throws Exception {
        View list = page(0, Fragment3Pager1.class);
        App.waitFor("活动列表", () -> ((android.view.ViewGroup) list).getChildCount() == 2);
        App.click(row(list, 0));
        HotDetailFragment f = App.waitFragment(main, HotDetailFragment.class);
        String url = shadowOf((WebView) f.getView().findViewById(R.id.detail)).getLastLoadedUrl();
        assertEquals(HOT + "1", url);
        assertTrue(get(url).contains("夏季用电安全检查月"));
        // HotDetailActivity opened directly with a url extra loads that URL in the same fragment
        // type.
        HotDetailActivity a = App.open(HotDetailActivity.class, new Intent(App.app(), HotDetailActivity.class).putExtra("url", HOT + "2"));
        f = App.waitFragment(a, HotDetailFragment.class);
        assertEquals(HOT + "2", shadowOf((WebView) f.getView().findViewById(R.id.detail)).getLastLoadedUrl());
    }

    @Test
    public void systemMessagesList() {
        View list = page(1, Fragment3Pager2.class);
        App.waitFor("消息列表", () -> ((android.view.ViewGroup) list).getChildCount() == 1);
        View r = row(list, 0);
        assertEquals("系统", text(r, R.id.title));
        assertEquals("系统消息", text(r, R.id.title2));
        // A new message shows the unread tip.
        assertEquals(View.VISIBLE, r.findViewById(R.id.tip).getVisibility());
        // The time shows as a date followed by hours and minutes.
        assertTrue(text(r, R.id.title3).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals(WELCOME, text(r, R.id.title4));
    }

    @Test
    public void messageDetailMarksItRead() {
        View list = page(1, Fragment3Pager2.class);
        App.waitFor("消息列表", () -> ((android.view.ViewGroup) list).getChildCount() == 1);
        String date = text(row(list, 0), R.id.title3);
        App.settle(1500); // 页面可见时列表还会再取一次，等它回来再点（否则旧的未读状态会盖住本地的已读）
        App.click(row(list, 0));
        MsgDetailFragment f = App.waitFragment(main, MsgDetailFragment.class);
        App.waitFor("消息详情", () -> WELCOME.equals(text(f.getView(), R.id.title4)));
        assertEquals("系统", text(f.getView(), R.id.title));
        assertEquals("系统消息", text(f.getView(), R.id.title2));
        assertEquals(date, text(f.getView(), R.id.title3));
        App.click(f.getView().findViewById(R.id.leftIB));
        App.waitFor("回到列表", () -> App.fragment(main, MsgDetailFragment.class) == null);
        // Back on the list the dot must vanish, and it must stay hidden after a refresh reloads
        // the list.
        App.waitFor("已读后不再显示红点", () -> row(list, 0).findViewById(R.id.tip).getVisibility() == View.GONE);
        pull(list);
        App.waitFor("刷新结束", () -> list.getPaddingTop() == 0);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tip).getVisibility());

        // MsgDetailActivity opened with only an id extra loads the same message.
        MsgDetailActivity a = App.open(MsgDetailActivity.class, new Intent(App.app(), MsgDetailActivity.class).putExtra("id", "1202"));
        MsgDetailFragment f2 = App.waitFragment(a, MsgDetailFragment.class);
        App.waitFor("消息详情", () -> WELCOME.equals(text(f2.getView(), R.id.title4)));
    }

    /** 公众用户登录，点底部"消息"，再点上方的页签；返回该页的列表 */
    private View page(int i, Class<? extends Fragment> cls) {
        main = App.login(App.GZ, App.GZ_PSW);
        App.waitFragment(main, MainFragmentPublic.class);
        // The bottom bar is found as a TabLayout with four tabs, which tells it apart from the
        // message page's own tabs.
        View tabs = App.find(main.getWindow().getDecorView(), v -> v instanceof TabLayout && ((TabLayout) v).getTabCount() == 4);
        // Clicks the label's parent, the tab view that handles selection.
        App.click((View) App.withText(tabs, "消息").getParent());
        Fragment3 f3 = App.waitFragment(main, Fragment3.class);
        // Index 0 picks hot activities, and any other index picks platform messages.
        App.click((View) App.withText(f3.getView(), i == 0 ? "热门活动" : "平台消息").getParent());
        return App.waitFragment(main, cls).getView().findViewById(R.id.recycle);
    }

    private static View row(View list, int i) {
        // Children are the laid-out rows, so i indexes visible rows, not adapter positions.
        return ((android.view.ViewGroup) list).getChildAt(i);
    }

    private static String date(View list, int i) {
        return text(row(list, i), R.id.date);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** 手指从列表顶部往下拖再松开 */
    private static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        // Drags down the middle of the list from y 40 to 480 in eleven moves of 40. Each event is
        // timed by its y, so the gesture lasts 500 ms before ACTION_UP.
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 40, 0));
        for (int y = 80; y <= 480; y += 40) v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 480, 0));
    }

    private static String get(String url) throws Exception {
        // Reads the whole body as UTF-8 without any proxy; InputStream.readAllBytes needs Java 9
        // or later.
        try (InputStream in = new URL(url).openConnection(Proxy.NO_PROXY).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
