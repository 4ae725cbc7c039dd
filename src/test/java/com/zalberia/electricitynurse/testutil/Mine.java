/*
 * Drives the "Mine" tab and the screens next to it. open logs in through App, waits for the main
 * fragment and selects the fourth tab. again first closes pages, clears saved data and drains
 * pending starts, so the login runs from a clean state. photo writes JPEGs to the camera folder
 * for pick to choose in PhotoPickerActivity and hand back to the caller. server and login call the
 * stub over HTTPS with the app's saved cookie or a fresh one.
 */
package com.zalberia.electricitynurse.testutil;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaydenxiao.common.actionUtil.BaseSPUtils;
import com.jaydenxiao.common.photopicker.PhotoPickerActivity;
import com.zalberia.electricitynurse.databinding.FragmentMainBinding;
import com.zalberia.electricitynurse.ui.view.main.Fragment4;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.utils.SPUtils;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** 测试用："我的"页的入口、列表行、相册图片与选图，以及用应用的会话直接问后台替身 */
public final class Mine {
    private Mine() {
    }

    /** 登录后切到"我的"标签 */
    public static Fragment4 open(String mobile, String password) {
        MainActivity main = App.login(mobile, password);
        // The fragment in frameLayout appears asynchronously, so the tab bar is read only after it
        // exists.
        App.waitFor("主页", () -> main.getSupportFragmentManager().findFragmentById(com.zalberia.electricitynurse.R.id.frameLayout) != null);
        View home = main.getSupportFragmentManager().findFragmentById(com.zalberia.electricitynurse.R.id.frameLayout).getView();
        ((FragmentMainBinding) DataBindingUtil.getBinding(home)).tabLayout.getTabAt(3).select();
        return App.waitFragment(main, Fragment4.class);
    }

    /** 关掉所有页面、清除应用保存的数据（像重新安装）和未处理的跳转后，再登录进入"我的" */
    public static Fragment4 again(String mobile, String password) {
        App.closeAll();
        SPUtils.clearData();
        while (App.nextStarted() != null) ;
        return open(mobile, password);
    }

    /** 列表中显示着这段文字的那一行 */
    public static View row(View root, String text) {
        View v = App.withText(root, text);
        if (v == null) throw new AssertionError("没有这一行：" + text + " " + App.texts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** 像相机那样在相册（DCIM/Camera）里存一张 w×h 的 JPEG，返回文件 */
    public static File photo(int w, int h) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File f = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3366CC));
        g.fillRect(0, 0, w, h);
        g.dispose();
        try {
            ImageIO.write(img, "jpg", f);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Sets the modified time to now plus one second per file in the folder, so each new photo
        // sorts newer even when written in the same millisecond. For example, two files already
        // there plus this one make list() length 3, which adds 3000 ms.
        f.setLastModified(System.currentTimeMillis() + dir.list().length * 1000L);
        return f;
    }

    /** 在应用刚打开的选图页里点选最新的 n 张，按"完成"，把结果交回 from（像系统那样） */
    public static void pick(Activity from, int n) {
        PhotoPickerActivity picker = App.follow(PhotoPickerActivity.class);
        View root = picker.findViewById(android.R.id.content);
        RecyclerView grid = (RecyclerView) App.find(root, v -> v instanceof RecyclerView);
        // Clicks the first n grid cells, which are taken to be the newest; n must not exceed the
        // number of laid-out children.
        for (int i = 0; i < n; i++) App.click(grid.getChildAt(i));
        App.click(App.withText(root, "完成"));
        // Hands the picker's result code and result intent to from as an activity result, matched
        // by the picker's start intent.
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        App.settle(100);
    }

    /** 带着应用保存的会话 cookie 直接请求后台替身，返回应答正文 */
    public static String server(String method, String path) {
        return server(method, path, BaseSPUtils.getSharedStringData(App.app(), "cookie"));
    }

    public static String server(String method, String path, String cookie) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Http.BASE + path).openConnection(Proxy.NO_PROXY);
            c.setRequestMethod(method);
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            // Statuses of 400 and up are read from the error stream, so their body is returned
            // instead of thrown.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 直接向替身登录（账号、明文密码），成功时返回会话 cookie，否则 null */
    public static String login(String mobile, String password) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Http.BASE
                    + "/enanny/authentication/form?username=" + mobile + "&password=" + password).openConnection(Proxy.NO_PROXY);
            c.setRequestMethod("POST");
            String body;
            try (InputStream in = c.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Returns the whole raw Set-Cookie header, attributes included, unlike Http.login;
            // this is the form Backend.captcha expects.
            return body.contains("\"success\":true") ? c.getHeaderField("Set-Cookie") : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
