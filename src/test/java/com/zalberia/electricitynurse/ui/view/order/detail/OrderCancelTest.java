/*
 * Robolectric tests of cancelling orders from the detail screen. An unaccepted order is cancelled
 * by the public user directly. An accepted one needs a reason in the cancel fragment, and the
 * helper cancel first submits an empty reason to check the warning dialog. Each case waits for a
 * refreshed detail fragment through Detail.shown and checks the status, who cancelled, and the
 * reason.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.zalberia.electricitynurse.ui.view.order.detail.Detail.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J33 公众取消未接的订单、J34 任一方填原因取消已接的订单 */
public class OrderCancelTest extends AppTest {
    @Test
    public void publicUserCancelsAnUnacceptedOrder() {
        OrderDetailFragment f = Detail.open(App.GZ, App.GZ_PSW, "2001", "公众");
        OrderDetailActivity a = (OrderDetailActivity) f.getActivity();
        App.click(f.getView().findViewById(R.id.cancel));
        App.waitToast("订单取消成功");
        // Cancelling replaces the detail fragment, so the old one is passed to wait for its
        // successor.
        f = Detail.shown(a, f);
        // With no reason entered, the stored reason is a default user-cancel text.
        assertEquals(Arrays.asList("已关闭", "用户取消", "用户取消订单"), texts(f, R.id.t7, R.id.t20, R.id.t17));
    }

    @Test
    public void eitherSideCancelsAnAcceptedOrderWithAReason() {
        // Both seeded orders are accepted first, so the cancel button leads to the reason form.
        Detail.dg(Detail.ACCEPT + "2001", Detail.ACCEPT + "2002");
        OrderDetailFragment f = cancel(Detail.open(App.GZ, App.GZ_PSW, "2001", "公众"), "已经自己修好了");
        assertEquals(Arrays.asList("已关闭", "用户取消", "已经自己修好了"), texts(f, R.id.t7, R.id.t20, R.id.t17));
        f = cancel(Detail.open(App.DG, App.DG_PSW, "2002", "电工"), "临时有急事去不了");
        assertEquals(Arrays.asList("已关闭", "电工取消", "临时有急事去不了"), texts(f, R.id.t7, R.id.t20, R.id.t17));
    }

    /** 点"取消订单"，先空着原因提交（弹出提示），再填原因提交，返回刷新后的详情 */
    private static OrderDetailFragment cancel(OrderDetailFragment f, String reason) {
        // Only accepted orders go through the reason form; an unaccepted one cancels at once.
        assertEquals("已接单", Detail.text(f, R.id.t7));
        OrderDetailActivity a = (OrderDetailActivity) f.getActivity();
        App.click(f.getView().findViewById(R.id.cancel));
        View v = App.waitFragment(a, OrderCancelFragment.class).getView();
        App.click(v.findViewById(R.id.tijiao));
        // The empty-reason warning is a dialog, taken as the latest one Robolectric recorded.
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(App.texts(empty.getWindow().getDecorView()).contains("内容不能为空，请填写后再提交"));
        // The dialog's own button must dismiss it before typing the reason.
        App.click(empty.findViewById(R.id.get));
        assertFalse(empty.isShowing());
        App.type(v.findViewById(R.id.reason), reason);
        App.click(v.findViewById(R.id.tijiao));
        // The second submit must replace the detail fragment, which shown waits for.
        return Detail.shown(a, f);
    }
}
