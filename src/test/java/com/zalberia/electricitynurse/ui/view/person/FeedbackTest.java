/*
 * Drives the feedback screen from the "我的" page and checks, through the backend's test routes,
 * what was stored. Each test starts with feedback(), which also records the hosting activity in
 * main, so it must run before any fragment lookup on main. One test sends text with two photos.
 * The other checks that empty text stores nothing before text alone is sent.
 */
package com.zalberia.electricitynurse.ui.view.person;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Mine;
import com.zalberia.electricitynurse.ui.view.main.Fragment4;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 意见反馈（J66）：文字和可选的图片送到后台 */
public class FeedbackTest extends AppTest {
    private FragmentActivity main;

    private View feedback() {
        Fragment4 mine = Mine.open(App.GZ, App.GZ_PSW);
        main = mine.getActivity();
        App.click(Mine.row(mine.getView(), "意见反馈"));
        // Returns the root view of the FeedbackFragment found in main. Every later lookup by id
        // goes through this view.
        return App.waitFragment(main, FeedbackFragment.class).getView();
    }

    private static JsonArray feedbacks() {
        // Reads all stored feedback as the "data" array of the backend reply, in the order the
        // entries were stored.
        return JsonParser.parseString(Mine.server("POST", "/test/feedbacks", null)).getAsJsonObject().getAsJsonArray("data");
    }

    /** 手指轻点列表中的第 i 项 */
    private static void tap(RecyclerView list, int i) {
        View item = list.getLayoutManager().findViewByPosition(i);
        // The touch point is the item's centre in the list's coordinates. For example, left 0,
        // width 200, top 40 and height 100 give (100, 90).
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares the down time t and comes 50 ms later, so the pair forms one short
        // tap on the same point.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        App.settle(100);
    }

    @Test
    public void feedbackWithPhotosReachesTheServer() {
        View f = feedback();
        Mine.photo(1200, 900);
        Mine.photo(900, 1200);
        RecyclerView photos = f.findViewById(R.id.photo);
        tap(photos, 0);
        Mine.pick(main, 2);
        // Two photos were picked but three items are expected, so the list holds one entry besides
        // the photos.
        assertEquals(3, photos.getAdapter().getItemCount());
        App.type(f.findViewById(R.id.text), "接单提醒的声音太小");
        App.click(f.findViewById(R.id.tijiao));
        App.waitToast("反馈成功");
        App.waitFor("反馈页关闭", () -> App.fragment(main, FeedbackFragment.class) == null);
        JsonObject sent = feedbacks().get(0).getAsJsonObject();
        assertEquals("接单提醒的声音太小", sent.get("content").getAsString());
        assertEquals("意见反馈", sent.get("title").getAsString());
        // Looks up attachments by the new feedback's id and the percent-encoded moduleId. Exactly
        // two means both photos were uploaded and linked to this feedback.
        String attachs = Mine.server("GET", "/enanny/$admin/attachs?dataId=" + sent.get("id").getAsString() + "&moduleId=%E6%84%8F%E8%A7%81%E5%8F%8D%E9%A6%88");
        assertEquals(2, JsonParser.parseString(attachs).getAsJsonObject().getAsJsonArray("data").size());
    }

    @Test
    public void emptyTextIsRefusedAndTextAloneIsSent() {
        View f = feedback();
        App.click(f.findViewById(R.id.tijiao));
        assertEquals("反馈内容不能为空!", App.toast());
        // An empty text must leave nothing stored on the backend.
        assertEquals(0, feedbacks().size());
        App.type(f.findViewById(R.id.text), "希望增加夜间服务");
        App.settle(600); // 连续点击保护 500 ms
        App.click(f.findViewById(R.id.tijiao));
        App.waitToast("反馈成功");
        assertEquals("希望增加夜间服务", feedbacks().get(0).getAsJsonObject().get("content").getAsString());
        App.waitFor("反馈页关闭", () -> App.fragment(main, FeedbackFragment.class) == null);
    }
}
