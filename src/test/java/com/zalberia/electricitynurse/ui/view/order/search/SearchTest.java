/*
 * Searches the public user's own orders by date, type and title, then opens one from the results.
 * The creation days of orders 2001 and 2002 are first read from the backend so the date picker can
 * be set to them. The search helper picks the date, submits, and returns every text on
 * SearchResultFragment. The first search uses type 灯具安装 with order 2002's day. The second search
 * adds the title 维修 and uses type 无 with order 2001's day, then a tap on the result must start a
 * detail for 2001.
 */
package com.zalberia.electricitynurse.ui.view.order.search;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Http;
import com.zalberia.electricitynurse.ui.view.main.Fragment2Public;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30 搜索工单：按标题、日期、工单类型（类型取自后台）查出自己的订单，点按打开详情 */
public class SearchTest extends AppTest {
    @Test
    public void searchByTitleDateAndType() {
        Http gz = Http.login(App.GZ, App.GZ_PSW);
        // The first 10 characters of createTime are its yyyy-MM-dd part, the same form that date1
        // shows after picking.
        String day2001 = gz.call("/enanny/enanny/order/2001").get("createTime").getAsString().substring(0, 10);
        String day2002 = gz.call("/enanny/enanny/order/2002").get("createTime").getAsString().substring(0, 10);
        MainActivity main = App.login(App.GZ, App.GZ_PSW);
        App.waitFor("主页", () -> main.findViewById(R.id.viewPager) != null);
        ViewGroup home = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        ((TabLayout) App.find(home, v -> v instanceof TabLayout && v.getParent() == home)).getTabAt(1).select();
        App.click(App.waitFragment(main, Fragment2Public.class).getView().findViewById(R.id.search));
        SearchActivity search = App.follow(SearchActivity.class);
        View root = App.waitFragment(search, SearchFragment.class).getView();
        Spinner type = root.findViewById(R.id.type);
        // The type list is loaded from the backend, so the test waits until it holds six entries
        // before checking 灯具安装 at 2 and 无 at 5.
        App.waitFor("工单类型", () -> type.getCount() == 6);
        assertEquals("灯具安装", type.getItemAtPosition(2));
        assertEquals("无", type.getItemAtPosition(5));

        type.setSelection(2);
        List<String> found = search(search, root, day2002);
        assertTrue(found.contains("灯具安装") && !found.contains("线路维修"));
        // leftIB leaves the results page, so the same form is reused for the second search.
        App.click(App.fragment(search, SearchResultFragment.class).getView().findViewById(R.id.leftIB));

        App.type(root.findViewById(R.id.title), "维修");
        type.setSelection(5);
        found = search(search, root, day2001);
        assertTrue(found.contains("线路维修") && !found.contains("灯具安装"));
        App.click(App.fragment(search, SearchResultFragment.class).getView().findViewById(R.id.total));
        assertEquals("2001", App.nextStarted().getStringExtra("id"));
    }

    /** 在日期对话框中选这一天，点"搜索"，返回结果页的文字 */
    private static List<String> search(SearchActivity search, View root, String day) {
        App.click(root.findViewById(R.id.date));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = day.split("-");
        // DatePicker months are zero-based, so a month part of 05 is passed as 4.
        d.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        App.click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        // date1 must show the chosen day in the same yyyy-MM-dd form before the search is
        // submitted.
        assertEquals(day, ((TextView) root.findViewById(R.id.date1)).getText().toString());
        App.click(root.findViewById(R.id.button));
        View r = App.waitFragment(search, SearchResultFragment.class).getView();
        // Waits for at least one result row (R.id.total) before collecting the texts.
        App.waitFor("搜索结果", () -> App.find(r, v -> v.getId() == R.id.total) != null);
        return App.texts(r);
    }
}
