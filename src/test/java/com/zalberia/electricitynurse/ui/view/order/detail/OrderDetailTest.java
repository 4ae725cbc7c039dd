/*
 * Robolectric tests of the order detail screen for both roles. They check the fields and buttons
 * shown for each status and role, and that photos open a read-only preview. They also check that
 * an electrician accepting an order refreshes his accepted list, and that tapping the customer's
 * phone starts a call. Orders are read or prepared over Http and opened through the Detail
 * helpers.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.jaydenxiao.common.photopicker.PhotoPagerActivity;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Http;
import com.zalberia.electricitynurse.ui.view.main.Fragment2;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.order.OrderFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static com.zalberia.electricitynurse.ui.view.order.detail.Detail.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J31 订单详情、J43 订单照片、J32 电工接单、J44 拨打客户电话 */
public class OrderDetailTest extends AppTest {
    /** 1×1 像素的 PNG */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    @Test
    public void detailShowsEveryFieldAndTheActionsOfStatusAndRole() {
        // The order is fetched first so the expected times can be cut from the stored createTime
        // and pretime.
        JsonObject o = Http.login(App.GZ, App.GZ_PSW).call("/enanny/enanny/order/2001");
        OrderDetailFragment f = Detail.open(App.DG, App.DG_PSW, "2001", "电工");
        // substring(0, 16) trims times to minutes, matching what the screen shows.
        assertEquals(Arrays.asList("线路维修", "发布时间" + o.get("createTime").getAsString().substring(0, 16), "2001", "线路维修",
                "接单模式", "发布中", "李梅", "13800000002", "温州市鹿城区南汇街道锦华大厦3幢", o.get("pretime").getAsString().substring(0, 16),
                "厨房插座跳闸，整条线路没电", "80元", "接单"), texts(f, R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t6, R.id.t7,
                R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.cash_1, R.id.button));
        // The electrician viewing an unaccepted order gets the accept button but no cancel.
        assertEquals(View.GONE, f.getView().findViewById(R.id.cancel).getVisibility());

        // 发布者看同一单：可取消，没有接单按钮
        f = Detail.open(App.GZ, App.GZ_PSW, "2001", "公众");
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.cancel).getVisibility());
        assertEquals(View.GONE, f.getView().findViewById(R.id.button).getVisibility());
    }

    @Test
    public void orderPhotosOpenThePreview() {
        // Uploads the image to order 2002 under module orderstart and keeps the new attachment id
        // for the URL check.
        String id = Http.login(App.GZ, App.GZ_PSW).upload("2002", "orderstart", PNG).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("id").getAsString();
        RecyclerView grid = Detail.open(App.GZ, App.GZ_PSW, "2002", "公众").getView().findViewById(R.id.photo_weijiedan);
        App.waitFor("照片", () -> grid.getChildCount() == 1);
        View cell = grid.getChildAt(0);
        // Sends a raw down/up pair 5 px inside the first cell, so the touch handling on the grid
        // is used rather than a click on the view.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cell.getLeft() + 5, cell.getTop() + 5, 0));
        }
        PhotoPagerActivity preview = App.follow(PhotoPagerActivity.class); // 只看不删
        // The preview gets one photo URL built from the attachment id.
        assertEquals(Collections.singletonList("https://attachments.example/enanny/$admin/attachs/stream/" + id),
                preview.getIntent().getStringArrayListExtra("PHOTOS"));
        // Only the counter and done texts mean the preview has no delete action.
        assertEquals(Arrays.asList("1/1", "完成"), App.texts(preview.getWindow().getDecorView()));
    }

    @Test
    public void electricianGrabsAnOrderAndHisListsRefresh() {
        MainActivity main = Detail.login(App.DG, App.DG_PSW);
        ViewGroup home = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        ((TabLayout) App.find(home, v -> v instanceof TabLayout && v.getParent() == home)).getTabAt(1).select();
        Fragment2 orders = App.waitFragment(main, Fragment2.class);
        ((TabLayout) orders.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The accepted page is found by its TAG argument, and the test waits for it to be empty
        // before accepting.
        View accepted = orders.getChildFragmentManager().getFragments().stream()
                .filter(x -> "已接单".equals(x.getArguments().getString(OrderFragment.TAG))).findFirst().get().getView();
        App.waitFor("已接单页为空", () -> App.texts(accepted).contains("暂无数据"));

        // Opened in the current session, so the electrician stays logged in and his list stays
        // alive.
        OrderDetailFragment f = Detail.open("2001", "电工");
        OrderDetailActivity a = (OrderDetailActivity) f.getActivity();
        App.click(f.getView().findViewById(R.id.button));
        f = Detail.shown(a, f);
        // After accepting, the same button turns into start, and cancel appears.
        assertEquals(Arrays.asList("已接单", "开工", "取消订单"), texts(f, R.id.t7, R.id.button, R.id.cancel));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.tip).getVisibility());
        // The list behind the detail screen must refresh on its own to show the accepted order.
        App.waitFor("已接单页刷新", () -> App.texts(accepted).contains("线路维修"));
    }

    @Test
    public void customerPhoneDialsTheNumberShown() {
        OrderDetailFragment f = Detail.open(App.DG, App.DG_PSW, "2002", "电工");
        // CALL_PHONE is granted, so the tap dials directly instead of asking for permission.
        shadowOf(App.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        App.click(f.getView().findViewById(R.id.t9));
        // Tapping the phone field must start an ACTION_CALL intent with a tel: URI for the number
        // shown in t9.
        Intent call = App.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:13800000002"), call.getData());
    }
}
