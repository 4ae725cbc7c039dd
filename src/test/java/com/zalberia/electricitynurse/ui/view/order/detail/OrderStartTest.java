/*
 * Exercises starting work on an accepted order as the electrician, and opening navigation to the
 * order. A start is refused outside the booking window. Inside the window, it needs an identity
 * check, done either with an ID number typed through typeId or with a QR code whose scan result is
 * returned the way zxing returns results. Every start tap goes through tapStart, which waits more
 * than a second first so that taps are not treated as a double tap. Other tests cover a cancel
 * that arrives after the detail is already open, an order published without coordinates, and the
 * route screen.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.company.zjsos.navi.CalculateRouteActivity;
import com.google.zxing.client.android.Intents;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Http;
import com.zalberia.electricitynurse.ui.view.main.CustomCaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.zalberia.electricitynurse.ui.view.order.detail.Detail.ACCEPT;
import static com.zalberia.electricitynurse.ui.view.order.detail.Detail.START;
import static com.zalberia.electricitynurse.ui.view.order.detail.Detail.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35 开工（预约时间内，输入或扫码验证身份）、J36 导航去往订单地点 */
public class OrderStartTest extends AppTest {
    @Test
    public void startWorkInTheWindowAfterTheIdentityCheck() {
        // Two days ahead is 2 × 86,400,000 ms, formatted as yyyy-MM-dd HH:mm:ss; this places the
        // new order's booking outside the start window.
        String later = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 2 * 86400000L));
        String far = Http.login(App.GZ, App.GZ_PSW).publish("插座安装", later);
        // All three orders are accepted here: the far order is used for the refusal, 2001 for the
        // typed ID, and 2002 for the scan.
        Detail.dg(ACCEPT + far, ACCEPT + "2001", ACCEPT + "2002");
        Detail.locate(27.9801, 120.6902);
        OrderDetailFragment f = Detail.open(App.DG, App.DG_PSW, far, "电工");
        App.click(f.getView().findViewById(R.id.button));
        App.waitToast("不在预约时间内，开工无法");

        // 输入身份证号：错的提示错误，对的开工
        f = Detail.open("2001", "电工");
        OrderDetailActivity a = (OrderDetailActivity) f.getActivity();
        // A wrong number fails the check; the accepted number is Detail.DG_ID, passed on the next
        // call.
        typeId(f, "110101199001011234");
        App.waitToast("身份验证错误");
        typeId(f, Detail.DG_ID);
        // After the start, the detail is read again; button1, the cannot-repair entry used in
        // OrderFinishTest, becomes visible.
        f = Detail.shown(a, f);
        assertEquals("已开工", text(f, R.id.t7));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.button1).getVisibility());

        // 扫码：扫码页是相机的事，结果按 zxing 的方式交回
        f = Detail.open("2002", "电工");
        a = (OrderDetailActivity) f.getActivity();
        tapStart(f);
        // The start dialog offers scan next to shenfenzhen; the scan must launch
        // CustomCaptureActivity, and its result is then injected directly instead of coming from a
        // camera.
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.scan));
        Intent scan = App.nextStarted();
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, "身份证:" + Detail.DG_ID).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        assertEquals("已开工", text(Detail.shown(a, f), R.id.t7));
    }

    /** 详情打开后订单已被取消：开工被拒，等待框关掉并提示原因 */
    @Test
    public void refusedStartClosesTheWaitAndSaysWhy() {
        Http dg = Detail.dg(ACCEPT + "2001");
        Detail.locate(27.9801, 120.6902);
        OrderDetailFragment f = Detail.open(App.DG, App.DG_PSW, "2001", "电工");
        // The cancel is sent after the detail is already on screen, so the page still offers the
        // start and only the server's answer refuses it.
        dg.call("/enanny/enanny/order/cance?id=2001&reason=" + URLEncoder.encode("临时有事", StandardCharsets.UTF_8));
        typeId(f, Detail.DG_ID);
        App.waitToast("当前订单状态无法开工");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 没有坐标的订单开工后，电工打开详情：标记落在默认位置，地图照常显示 */
    @Test
    public void startedOrderWithoutCoordinatesShowsItsMap() {
        // The current time keeps the booking inside the start window, unlike the two-day offset in
        // the first test.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String id = Http.login(App.GZ, App.GZ_PSW).publish("插座安装", now);
        Detail.dg(ACCEPT + id, START + id);
        Detail.locate(27.9801, 120.6902);
        assertEquals(View.VISIBLE, Detail.open(App.DG, App.DG_PSW, id, "电工").getView().findViewById(R.id.map).getVisibility());
    }

    @Test
    public void routeOpensFromTheDeviceLocationToTheOrder() {
        Detail.dg(ACCEPT + "2001", START + "2001");
        Detail.locate(27.9801, 120.6902);
        App.click(Detail.open(App.DG, App.DG_PSW, "2001", "电工").getView().findViewById(R.id.t14));
        CalculateRouteActivity route = App.follow(CalculateRouteActivity.class);
        // Both route points are printed with six decimals; the start point matches the coordinates
        // given to Detail.locate.
        assertTrue(App.texts(route.getWindow().getDecorView()).contains("起点：27.980100, 120.690200\n终点：27.994000, 120.672000"));
        // Opening the route also raises a platform AlertDialog whose message mentions the AMap
        // privacy policy.
        assertTrue(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("高德地图隐私政策"));
    }

    /** 点"开工"，选身份证验证，输入号码后确定 */
    private static void typeId(OrderDetailFragment f, String idNumber) {
        // Every call begins with tapStart, so the one-second gap also separates the wrong-ID
        // attempt from the right-ID attempt.
        tapStart(f);
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.shenfenzhen));
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        // The EditText is located by type within the dialog's window instead of by id.
        App.type((EditText) App.find(input.getWindow().getDecorView(), v -> v instanceof EditText), idNumber);
        App.click(input.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** 点"开工"（与上次点按隔开一秒以上，否则算连击） */
    private static void tapStart(OrderDetailFragment f) {
        // 1100 ms clears the one-second double-tap threshold with 100 ms to spare.
        App.settle(1100);
        App.click(f.getView().findViewById(R.id.button));
    }
}
