/*
 * Covers paying for and rating order 2002 after it is finished. finish2002 sets the payer flag.
 * openFinished grants the permissions the home page asks for, logs in, and reaches the order
 * through the 订单管理 tab and its 已完工 page. toPay waits for 去支付 and opens Pay2Fragment. Alipay is
 * first left unpaid and then answered as paid through PayTask.answerPaidForTest. WeChat Pay is
 * tested without a WeChat app, where only the SDK log shows the request, and with replies fed into
 * WXPayEntryActivity through fromWeChat. The rating test works on an order that Backend.markPaid
 * has marked paid.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.willy.ratingbar.BaseRatingBar;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Backend;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.order.detail.pay1.Pay2Fragment;
import com.zalberia.electricitynurse.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 已完工订单的支付（J39、J72）与评价（J40） */
public class PayAndRateTest extends AppTest {

    @Test
    public void electricianPaysByAlipay() throws Exception {
        // isCash 1 makes the electrician the payer, so the electrician's detail page offers 去支付.
        finish2002("1");
        OrderDetailActivity detail = openFinished(App.DG, App.DG_PSW);
        Pay2Fragment pay = toPay(detail);
        App.click(App.withText(pay.getView(), "支付宝支付"));
        // With no prepared answer, the Alipay attempt returns to the detail without a success
        // toast, and the status still reads 未支付.
        detail = App.follow(OrderDetailActivity.class);
        assertNotEquals("支付成功", App.toast());
        assertEquals("未支付", shownPayStatus(detail));

        // Once answerPaidForTest is set, the same tap yields the 支付成功 toast and leads to the
        // detail again.
        PayTask.answerPaidForTest();
        App.click(App.withText(toPay(detail).getView(), "支付宝支付"));
        App.waitToast("支付成功");
        App.follow(OrderDetailActivity.class);
    }

    @Test
    public void publicWeixinPayGoesNowhereWithoutWeChat() throws Exception {
        finish2002("0");
        Pay2Fragment pay = toPay(openFinished(App.GZ, App.GZ_PSW));
        // The log buffer is cleared and the toast count is saved before the tap, so only what this
        // tap produces is checked.
        ShadowLog.clear();
        int toasts = ShadowToast.shownToastCount();
        App.click(App.withText(pay.getView(), "微信支付"));
        // The request reaching the WeChat SDK can be seen only under this log tag, where the app
        // signature check fails.
        App.waitFor("请求交给微信 SDK", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.contains("sendReq failed for wechat app signature check failed")));
        App.settle(300);
        // After the request, no activity is started, no toast is added, and the payment page stays
        // visible.
        assertNull(App.nextStarted());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(pay.isVisible());
    }

    @Test
    public void weixinPayReply() throws Exception {
        finish2002("0");
        Pay2Fragment pay = toPay(openFinished(App.GZ, App.GZ_PSW));
        App.click(App.withText(pay.getView(), "微信支付"));
        // errCode -1 makes the entry activity finish immediately with 支付失败; errCode 0 finishes it
        // with 支付成功 and then opens the detail for 2002 as the public user.
        assertTrue(App.open(WXPayEntryActivity.class, fromWeChat(-1)).isFinishing());
        assertEquals("支付失败", App.toast());
        assertTrue(App.open(WXPayEntryActivity.class, fromWeChat(0)).isFinishing());
        assertEquals("支付成功", App.toast());
        OrderDetailActivity detail = App.follow(OrderDetailActivity.class);
        assertEquals("2002", detail.getIntent().getStringExtra("id"));
        assertEquals("公众", detail.getIntent().getStringExtra("user"));
    }

    @Test
    public void publicRatesPaidOrder() throws Exception {
        finish2002("0");
        // Rating requires a paid order, so the order is marked paid on the backend before the
        // detail is opened.
        assertTrue(Backend.markPaid("2002"));
        OrderDetailActivity detail = openFinished(App.GZ, App.GZ_PSW);
        View v = detail.findViewById(R.id.pingjia);
        App.waitFor("评价表", () -> v.getVisibility() == View.VISIBLE);
        // The checks run in this order: with no stars the toast is 请先打分, and with stars but no
        // text it is 请输入评价.
        App.click(App.withText(v, "提交评价"));
        assertEquals("请先打分", App.toast());
        BaseRatingBar stars = v.findViewById(R.id.ratingBar);
        long t = SystemClock.uptimeMillis();
        // A down and up event 50 ms apart, at 70% of the bar's width and half its height, acts as
        // a tap; the rating read back afterwards is 4.
        float x = stars.getWidth() * 0.7f, y = stars.getHeight() / 2f;
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        App.click(App.withText(v, "提交评价"));
        assertEquals("请输入评价", App.toast());
        App.type((EditText) v.findViewById(R.id.evaluateET), "师傅很准时，灯装得很好");
        // Two labels are toggled by tapping their text; the shown comment later lists them in tap
        // order, as 工作耐心 then 态度很好.
        App.click(App.withText(v, "工作耐心"));
        App.click(App.withText(v, "态度很好"));
        App.click(App.withText(v, "提交评价"));

        // After the submit, the followed detail shows comment_total with the rating, the labels
        // and the text.
        View shown = App.follow(OrderDetailActivity.class).findViewById(R.id.comment_total);
        App.waitFor("显示评价", () -> shown.getVisibility() == View.VISIBLE);
        assertEquals(4f, ((BaseRatingBar) shown.findViewById(R.id.ratingBar_2)).getRating(), 0f);
        assertEquals("[工作耐心, 态度很好]", App.texts(shown.findViewById(R.id.label_1)).toString());
        assertEquals("师傅很准时，灯装得很好", ((TextView) shown.findViewById(R.id.comment)).getText().toString());
    }

    /** 电工用自己的会话在后台替身上接单、开工并完工订单 2002（isCash 同 J37：1 电工支付，0 用户支付） */
    private static void finish2002(String isCash) throws Exception {
        // Three steps for order 2002 are passed to Detail.dg: accept, start, and finish with type
        // 200, an empty unableType, price 40, the given isCash and a description URL-encoded as
        // UTF-8.
        Detail.dg(Detail.ACCEPT + "2002", Detail.START + "2002", "finish?id=2002&type=200&unableType=&price=40&isCash=" + isCash
                + "&desc=" + URLEncoder.encode("更换了灯座", "UTF-8"));
    }

    /** 登录（主页要的定位、存储、电话权限已给），在"订单管理"的"已完工"页点开订单 2002 */
    private static OrderDetailActivity openFinished(String mobile, String psw) {
        shadowOf(App.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = App.login(mobile, psw);
        View[] tabs = new View[1];
        // Tab bars are told apart by their tab count: 4 for the home tabs and 5 for the order
        // pages. The one-slot array carries the found view out of the lambda.
        App.waitFor("主页标签", () -> (tabs[0] = App.find(main.getWindow().getDecorView(),
                v -> v instanceof TabLayout && ((TabLayout) v).getTabCount() == 4)) != null);
        // The click goes to the parent of the label text, which is the tab view itself.
        App.click((View) App.withText(tabs[0], "订单管理").getParent());
        View pages = App.find(main.getWindow().getDecorView(), v -> v instanceof TabLayout && ((TabLayout) v).getTabCount() == 5);
        App.click((View) App.withText(pages, "已完工").getParent());
        View[] row = new View[1];
        // A row is an R.id.total view containing 灯具安装, the type of order 2002; the wait retries
        // until the list has loaded.
        App.waitFor("已完工的订单", () -> (row[0] = App.find(main.getWindow().getDecorView(),
                v -> v.getId() == R.id.total && App.withText(v, "灯具安装") != null)) != null);
        App.click(row[0]);
        return App.follow(OrderDetailActivity.class);
    }

    /** 点"去支付"，到"订单支付"页 */
    private static Pay2Fragment toPay(OrderDetailActivity detail) {
        View button = detail.findViewById(R.id.to_pay);
        // Waits until to_pay is visible, then clicks it, and checks that the payment fragment
        // shows 订单支付 before returning it.
        App.waitFor("去支付", () -> button.getVisibility() == View.VISIBLE);
        App.click(button);
        Pay2Fragment pay = App.waitFragment(detail, Pay2Fragment.class);
        assertTrue(App.texts(pay.getView()).contains("订单支付"));
        return pay;
    }

    private static String shownPayStatus(OrderDetailActivity detail) {
        TextView t = detail.findViewById(R.id.t24);
        // An empty t24 means the status has not arrived yet; the first non-empty text is returned.
        App.waitFor("支付状态", () -> t.getText().length() > 0);
        return t.getText().toString();
    }

    /** 微信支付完成后微信发给应用的 Intent：PayResp 与 SDK 的 handleIntent 所校验的附加项 */
    private static Intent fromWeChat(int errCode) {
        // Builds the PayResp with the given errCode and prepayId wx2002, and writes it into a
        // Bundle that becomes the Intent's extras.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx2002";
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The same content, version and package name are passed to the checksum call, so the
        // checksum extra agrees with the other message extras.
        String content = "weixin://sendresp?appid=" + com.zalberia.electricitynurse.wxapi.WXEntryActivity.WXID;
        int version = 638058496;
        return new Intent(App.app(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
    }
}
