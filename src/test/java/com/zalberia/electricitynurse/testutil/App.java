/*
 * Drives the app in Robolectric tests the way a user would. Activities are built through
 * ActivityController and kept in OPEN, so closeAll can tear them down newest first and reset two
 * static singletons between tests. Network replies come back on real threads and are posted to the
 * main looper, so waitFor and settle alternate idling that looper with short real sleeps.
 * Navigation is followed by taking the next started intent and building its activity. Login goes
 * from the launch page to the login page, then the captcha image and the typed fields, and ends on
 * the main page.
 */
package com.zalberia.electricitynurse.testutil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.electricitynurse.ui.view.login.LaunchActivity;
import com.zalberia.electricitynurse.ui.view.login.LoginActivity;
import com.zalberia.electricitynurse.ui.view.login.NamePasswordLoginFragment;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/** 测试用：像用户一样操作应用（启动、输入、点击、跟随跳转），等待网络结果回到主线程 */
public final class App {
    /**
     * Mobile numbers and passwords for the two accounts, for use with login(mobile, password).
     */
    public static final String DG = "13800000001", DG_PSW = "dg123456", GZ = "13800000002", GZ_PSW = "gz123456";

    /**
     * Controllers in creation order; closeAll walks the list backwards so the newest activity goes
     * first.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private App() {
    }

    /** 像系统那样建起一个 Activity（并记下它，测试结束时 closeAll 销毁） */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and visible. The idle that follows runs
        // messages posted during those callbacks.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        // Added before setup, so an activity that throws during setup is still torn down by
        // closeAll.
        OPEN.add(c);
        T a = c.setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** 销毁测试中建起的全部 Activity，并像进程重启那样清掉应用的静态单例（下个测试是一次新的启动） */
    public static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            ActivityController<?> c = OPEN.get(i);
            // Each stage runs on its own, so a stage that throws does not keep the later ones from
            // running.
            for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // 该阶段已过
                }
            }
        }
        OPEN.clear();
        ShadowLooper.idleMainLooper();
        // Nulling the default instances means subscribers registered on the old EventBus do not
        // reach the next test; EventBus.getDefault creates a new one when the field is null.
        clearStatic(com.jaydenxiao.common.commonutils.Compressor.class, "defaultInstance");
        clearStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
    }

    private static void clearStatic(Class<?> cls, String field) {
        try {
            // getDeclaredField also finds private fields. A missing field fails the test at once
            // with an AssertionError.
            java.lang.reflect.Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 反复处理主线程消息，直到条件成立（网络请求在真实线程上，结果投递到主线程） */
    public static void waitFor(String what, BooleanSupplier cond) {
        // 30-second deadline. The condition is checked right after the first idle, so one that is
        // already true returns without sleeping.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("等待超时：" + what);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // 主线程的时钟随之走 30 ms：动画走完，延时消息按时执行，和用户等待时一样
            ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** 稍等片刻，让已发出的请求有机会回来（用于断言"什么都没发生"） */
    public static void settle(long ms) {
        // Unlike waitFor, it never stops early and does not advance the looper clock; it only runs
        // what is already due.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** 等到应用启动下一个 Activity，检查其类并把它真正建起来 */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> cls) {
        // One-element array so the lambda can pass the intent back out.
        Intent[] next = new Intent[1];
        // 系统的权限请求（没有组件名）不是应用的页面，跳过
        waitFor("启动 " + cls.getSimpleName(), () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        // Fails with both class names when the app went somewhere else.
        if (!cls.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("启动的是 " + next[0].getComponent().getClassName() + "，不是 " + cls.getName());
        }
        return open(cls, next[0]);
    }

    /** 下一个被启动的 Intent（不建 Activity）；没有则 null */
    public static Intent nextStarted() {
        ShadowLooper.idleMainLooper();
        // Reading removes the intent from Robolectric's queue, so each started intent is returned
        // only once.
        return shadowOf(app()).getNextStartedActivity();
    }

    public static void type(EditText e, String text) {
        e.requestFocus();
        // Robolectric 的 Activity.getCurrentFocus 只报告这样登记过的焦点
        android.content.Context c = e.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        // Wrapped contexts, such as themed ones, are unwrapped in the loop above until the
        // Activity is found; if none is found, the focus is not reported.
        if (c instanceof Activity) shadowOf((Activity) c).setCurrentFocus(e);
        e.setText(text);
    }

    public static void click(View v) {
        // performClick returns false when no click listener is attached, and here that fails the
        // test instead of silently doing nothing.
        if (!v.performClick()) throw new AssertionError("视图没有点击处理：" + v);
        ShadowLooper.idleMainLooper();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** 等到出现这条 Toast */
    public static void waitToast(String text) {
        // Only the most recent toast is compared, so the wanted text must be the last one shown.
        waitFor("Toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 当前显示中的某类 Fragment（在整棵 Fragment 树中找） */
    public static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        // Idles first so that pending fragment transactions are committed before the search.
        ShadowLooper.idleMainLooper();
        List<Fragment> all = new ArrayList<>();
        collect(a.getSupportFragmentManager().getFragments(), all);
        for (Fragment f : all) {
            // Returns the first match in depth-first order of the tree; a fragment counts as
            // displayed when it is added and not hidden.
            if (cls.isInstance(f) && f.isAdded() && !f.isHidden()) return cls.cast(f);
        }
        return null;
    }

    public static <F extends Fragment> F waitFragment(FragmentActivity a, Class<F> cls) {
        waitFor("显示 " + cls.getSimpleName(), () -> fragment(a, cls) != null);
        // Looked up again after the wait because the condition's result is not kept.
        return fragment(a, cls);
    }

    private static void collect(List<Fragment> list, List<Fragment> out) {
        for (Fragment f : list) {
            if (f == null) continue;
            out.add(f);
            collect(f.getChildFragmentManager().getFragments(), out);
        }
    }

    /** 视图树里显示着的全部文字 */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        // Checks only each view's own visibility flag, so VISIBLE views that are off screen are
        // still included; a hidden parent excludes its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** 视图树里第一个满足条件的视图 */
    public static View find(View v, Predicate<View> p) {
        // Depth-first search that tests the parent before its children and the first child's
        // subtree before the next.
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static View withText(View root, String text) {
        // contentEquals compares against whatever CharSequence the TextView holds, including
        // spanned text.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** 从启动页进入登录页 */
    public static LoginActivity launchToLogin() {
        Backend.start();
        open(LaunchActivity.class, null);
        // Starts the backend stub before launching, then requires that the launch page opens the
        // login page next.
        return follow(LoginActivity.class);
    }

    /** 像用户一样用账号、密码和图片验证码登录（J04），返回打开的主页 */
    public static MainActivity login(String mobile, String password) {
        return login(launchToLogin(), mobile, password);
    }

    /** 切到"账号密码登录"，等本页的验证码图片显示出来（它的会话 cookie 此时已保存） */
    public static NamePasswordLoginFragment captchaShown(LoginActivity login) {
        NamePasswordLoginFragment f = waitFragment(login, NamePasswordLoginFragment.class);
        ((android.support.design.widget.TabLayout) login.findViewById(com.zalberia.electricitynurse.R.id.tabLayout)).getTabAt(1).select();
        android.widget.ImageView photo = f.getView().findViewById(com.zalberia.electricitynurse.R.id.photo_yanzhenma);
        // Waits until the drawable is no longer created from the placeholder resource, which means
        // some other image has been set.
        waitFor("验证码图片", () -> photo.getDrawable() != null
                && shadowOf(photo.getDrawable()).getCreatedFromResId() != com.zalberia.electricitynurse.R.drawable.ic_yanzhenma_holder);
        return f;
    }

    /** 在已显示的登录页登录 */
    public static MainActivity login(LoginActivity login, String mobile, String password) {
        View root = captchaShown(login).getView();
        // Read after the captcha appears, because the session cookie has been saved by then; it is
        // passed to Backend.captcha to get the code to type.
        String cookie = com.jaydenxiao.common.actionUtil.BaseSPUtils.getSharedStringData(app(), "cookie");
        type((EditText) root.findViewById(com.zalberia.electricitynurse.R.id.username), mobile);
        type((EditText) root.findViewById(com.zalberia.electricitynurse.R.id.password), password);
        type((EditText) root.findViewById(com.zalberia.electricitynurse.R.id.yanzhenma), Backend.captcha(cookie));
        click(root.findViewById(com.zalberia.electricitynurse.R.id.login));
        // Fails if the login leads anywhere other than the main page.
        return follow(MainActivity.class);
    }
}
