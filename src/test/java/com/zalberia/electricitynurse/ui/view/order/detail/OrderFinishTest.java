/*
 * Drives the electrician's finish screen for order 2001, which has already been accepted and
 * started, and covers J37 (finish with report, price, payer and optional photo) and J38 (cannot
 * repair). Each test opens the order's detail as the electrician and taps a button that leads to
 * OrderFinishFragment. It then fills in the form, submits it, follows the OrderDetailActivity that
 * is shown next, and checks the displayed state. The @Before method runs before each test and sets
 * up the order and the location that both tests depend on.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static com.zalberia.electricitynurse.ui.view.order.detail.Detail.text;
import static com.zalberia.electricitynurse.ui.view.order.detail.Detail.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37 完工（处理结果、费用、谁支付、可选照片）、J38 无法维修 */
public class OrderFinishTest extends AppTest {
    /**
     * Passes the ACCEPT and START requests for order 2001 to Detail.dg and fixes a device
     * location, so each test begins from the started order.
     */
    @Before
    public void startedOrder() {
        Detail.dg(Detail.ACCEPT + "2001", Detail.START + "2001");
        Detail.locate(27.9801, 120.6902);
    }

    @Test
    public void finishWithReportPricePayerAndPhoto() throws Exception {
        OrderDetailFragment f = Detail.open(App.DG, App.DG_PSW, "2001", "电工");
        OrderDetailActivity a = (OrderDetailActivity) f.getActivity();
        App.click(f.getView().findViewById(R.id.button));
        View v = App.waitFragment(a, OrderFinishFragment.class).getView();
        // The price field is already filled with 80 before any typing; the test replaces it with
        // 95, and 95 is the figure asserted after submission.
        assertEquals("80", text(v, R.id.price));
        App.type(v.findViewById(R.id.fankui), "更换了烧坏的插座和一段线路");
        App.type(v.findViewById(R.id.price), "95");
        // This first submit is expected to fail because no payer has been chosen yet, so the payer
        // toast must appear before pay_worker is clicked.
        App.click(v.findViewById(R.id.tijiao));
        App.waitToast("请选择是电工支付还是现金支付");
        v.findViewById(R.id.pay_worker).performClick();

        RecyclerView photos = v.findViewById(R.id.photo);
        // Before any photo is picked, the photo list holds a single cell; clicking it starts the
        // picker activity that App.nextStarted returns.
        App.waitFor("添加照片", () -> photos.getChildCount() == 1);
        App.click(photos.getChildAt(0));
        Intent picker = App.nextStarted();
        File png = new File(App.app().getCacheDir(), "site.png");
        Files.write(png.toPath(), OrderDetailTest.PNG);
        // The picker result is delivered by hand, with a SELECTED_PHOTOS extra that lists the path
        // of the PNG written to the cache directory, so the fragment receives one real file.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(png.getPath()))));
        App.settle(600); // 两次提交间隔 0.5 秒以上
        App.click(v.findViewById(R.id.tijiao));

        f = Detail.shown(App.follow(OrderDetailActivity.class), null);
        // Status, price with its 元 suffix, payment state and report are read from t7, cash_1, t24
        // and t17, in that order; choosing the electrician as payer leaves the order 未支付.
        assertEquals(Arrays.asList("已完工", "95元", "未支付", "更换了烧坏的插座和一段线路"), texts(f, R.id.t7, R.id.cash_1, R.id.t24, R.id.t17));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.to_pay).getVisibility()); // 现金收讫，由电工支付
        RecyclerView done = f.getView().findViewById(R.id.photo);
        App.waitFor("完工照片", () -> done.getAdapter().getItemCount() == 1);
    }

    @Test
    public void cannotRepairClosesTheOrderWithTheReport() {
        OrderDetailFragment f = Detail.open(App.DG, App.DG_PSW, "2001", "电工");
        App.click(f.getView().findViewById(R.id.button1));
        View v = App.waitFragment(f.getActivity(), OrderFinishFragment.class).getView();
        // button1 opens the same fragment as button, but with tota1 hidden.
        assertEquals(View.GONE, v.findViewById(R.id.tota1).getVisibility());
        // Submitting an empty report opens an alert instead of a toast; the alert's get button has
        // to be clicked to dismiss it before typing.
        App.click(v.findViewById(R.id.tijiao));
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(App.texts(empty.getWindow().getDecorView()).contains("内容不能为空，请填写后再提交"));
        App.click(empty.findViewById(R.id.get));

        App.type(v.findViewById(R.id.fankui), "墙内线路老化，需整体改造");
        App.settle(600);
        App.click(v.findViewById(R.id.tijiao));
        f = Detail.shown(App.follow(OrderDetailActivity.class), null);
        // Unlike a finish, this submit closes the order: t7 reads 已关闭, t20 reads 无法维修, and t17
        // holds the report text.
        assertEquals(Arrays.asList("已关闭", "无法维修", "墙内线路老化，需整体改造"), texts(f, R.id.t7, R.id.t20, R.id.t17));
    }
}
