/*
 * Walks through the app inside Robolectric the way a user would. It starts the backend stub,
 * grants location, storage and phone-state permissions, and opens the launch screen. For each
 * activity reached it renders a numbered screenshot and prints the class, the visible fragments
 * and the visible texts. Then it either logs in, when the screen is the login page and start.login
 * holds a mobile/password pair, or waits for the next activity the app starts. The walk ends when
 * nothing new starts within three seconds.
 */
package com.zalberia.electricitynurse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.Backend;
import com.zalberia.electricitynurse.ui.view.login.LaunchActivity;
import com.zalberia.electricitynurse.ui.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动命令（README "Start"）：在 Robolectric 中经 MyApplication 从启动页运行应用，连同后台替身；
 * 打印到达的每个页面（Activity、显示的 Fragment、页面文字），截图存到 target/screens/。
 * -Dstart.login=手机号/密码 时在登录页登录并进入主页。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Screenshot counter, incremented before each file name so the files sort in visit order:
     * 01-..., 02-....
     */
    private int n;

    @Test
    public void start() throws Exception {
        Backend.start();
        // 像用户那样允许主页申请的权限
        shadowOf(App.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Splitting the empty default gives one element, so login runs only when the value
        // contains exactly one slash, e.g. "13800000001/dg123456".
        String[] login = System.getProperty("start.login", "").split("/");
        Activity a = App.open(LaunchActivity.class, null);
        while (a != null) {
            show(a);
            // login returns the main page already built, so the loop shows it next without going
            // through next().
            a = a instanceof LoginActivity && login.length == 2 ? App.login((LoginActivity) a, login[0], login[1]) : next();
        }
    }

    /** 等待应用启动的下一个页面并建起它；3 秒内没有则 null */
    private static Activity next() throws Exception {
        // Polls every 30 ms until a 3-second deadline; each poll also runs pending main-thread
        // messages inside nextStarted.
        long end = System.currentTimeMillis() + 3000;
        Intent i;
        while ((i = App.nextStarted()) == null) {
            if (System.currentTimeMillis() > end) return null;
            Thread.sleep(30);
        }
        // An intent without a component, such as one meant for the system, is logged and skipped,
        // and the wait starts again with a fresh 3 seconds.
        if (i.getComponent() == null) {
            System.out.println("== 交给系统：" + i);
            return next();
        }
        // Loads the class by name and builds it with the same intent, so its extras reach the new
        // activity.
        return App.open(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    private void show(Activity a) throws Exception {
        // Gives startup work and network replies two seconds to finish before the capture.
        App.settle(2000);
        View root = a.getWindow().getDecorView();
        // 先画（ViewPager 等在绘制时才走完滚动），再列出看得见的内容
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, a MainActivity reached as the third screen is saved as 03-MainActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", ++n, a.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== 页面 " + n + "：" + a.getClass().getName());
        if (a instanceof FragmentActivity) {
            List<String> shown = new ArrayList<>();
            fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), shown);
            System.out.println("   Fragment：" + shown);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("   文字：" + texts);
        System.out.println("   截图：" + png.getAbsolutePath());
    }

    /** 屏幕上看得见的文字（ViewPager 屏外的页不算） */
    private static void texts(View v, List<String> out) {
        // Stops at views that are not shown or have no area on screen, and skips their whole
        // subtree with them.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static void fragments(List<Fragment> list, List<String> out) {
        for (Fragment f : list) {
            // Counts only fragments that are added, not hidden, marked user-visible and have a
            // shown view. Child fragments are searched only under a parent that counts.
            if (f == null || !f.isAdded() || f.isHidden() || !f.getUserVisibleHint() || f.getView() == null || !f.getView().isShown()) continue;
            out.add(f.getClass().getSimpleName());
            fragments(f.getChildFragmentManager().getFragments(), out);
        }
    }
}
