/*
 * Tests the login page's password, SMS and WeChat paths against the stub. Codes come from the
 * stub's log: image captchas by the session cookie the app saved, SMS codes by type and mobile.
 * captcha and passwordLogin are package-visible so other tests in this package can reuse them.
 * Successful flows check the stored login data and the main page. Failing flows check the field
 * error or toast, and that no activity was started.
 */
package com.zalberia.electricitynurse.ui.view.login;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.actionUtil.BaseSPUtils;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Backend;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.main.MainFragment;
import com.zalberia.electricitynurse.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 登录：账号密码+图片验证码（J04、J05）、手机验证码（J06）、微信（J10） */
public class LoginTest extends AppTest {

    static String captcha() {
        // Backend.captcha returns the newest text logged for the app's current session, so this
        // must come after the image the caller waited for.
        return Backend.captcha(BaseSPUtils.getSharedStringData(App.app(), "cookie"));
    }

    /** 在登录页输入账号、密码和当前验证码，点登录 */
    static void passwordLogin(LoginActivity login, String mobile, String psw) {
        View v = App.captchaShown(login).getView();
        App.type(v.findViewById(R.id.username), mobile);
        App.type(v.findViewById(R.id.password), psw);
        App.type(v.findViewById(R.id.yanzhenma), captcha());
        App.click(v.findViewById(R.id.login));
    }

    @Test
    public void passwordLoginStoresUserAndOpensHome() {
        MainActivity main = App.login(App.DG, App.DG_PSW);
        App.waitFragment(main, MainFragment.class);
        assertTrue(SPUtils.getSharedBooleanData(main, "isLogin"));
        assertEquals(App.DG, SPUtils.getSharedStringData(SPUtils.TEL));
        assertEquals(App.DG_PSW, SPUtils.getSharedStringData(SPUtils.PASSWORD));
        // The refresh token must be saved, since LaunchTest's automatic login relies on it.
        assertFalse(SPUtils.getSharedStringData(SPUtils.REFRESH_TOKEN).isEmpty());
    }

    @Test
    public void passwordLoginErrors() {
        LoginActivity login = App.launchToLogin();
        View v = App.captchaShown(login).getView();
        EditText name = v.findViewById(R.id.username), psw = v.findViewById(R.id.password), code = v.findViewById(R.id.yanzhenma);
        // Fields are validated in order: each click with one more field filled moves the error to
        // the next empty field.
        App.click(v.findViewById(R.id.login));
        assertEquals("请输入用户名", name.getError().toString());
        App.type(name, App.DG);
        App.click(v.findViewById(R.id.login));
        assertEquals("请输入密码", psw.getError().toString());
        // A wrong password with a valid captcha gets past local checks and is rejected by the
        // stub, which shows a toast and starts nothing.
        App.type(psw, "wrong123");
        App.click(v.findViewById(R.id.login));
        assertEquals("请输入验证码", code.getError().toString());
        App.type(code, captcha());
        App.click(v.findViewById(R.id.login));
        App.waitToast("用户名或密码错误");
        assertNull(App.nextStarted());
    }

    @Test
    public void tapCaptchaLoadsNewOne() {
        LoginActivity login = App.launchToLogin();
        View v = App.captchaShown(login).getView();
        ImageView photo = v.findViewById(R.id.photo_yanzhenma);
        Drawable first = photo.getDrawable();
        // The text read before the tap goes stale once a new image is loaded.
        String old = captcha();
        App.click(photo);
        // Compares drawable identity: a new drawable object means the image was reloaded.
        App.waitFor("新的验证码图片", () -> photo.getDrawable() != null && photo.getDrawable() != first);
        App.type(v.findViewById(R.id.username), App.DG);
        App.type(v.findViewById(R.id.password), App.DG_PSW);
        App.type(v.findViewById(R.id.yanzhenma), old);
        App.click(v.findViewById(R.id.login));
        // The stale code is refused, and then the newly logged code logs in.
        App.waitToast("验证码错误");
        App.type(v.findViewById(R.id.yanzhenma), captcha());
        App.click(v.findViewById(R.id.login));
        App.follow(MainActivity.class);
    }

    @Test
    public void smsLoginOpensHome() {
        LoginActivity login = App.launchToLogin();
        App.captchaShown(login);
        ((TabLayout) login.findViewById(R.id.tabLayout)).getTabAt(0).select();
        View v = App.fragment(login, QuickPhoneLoginFragment.class).getView();
        TextView get = v.findViewById(R.id.getYanzhenma);
        App.type(v.findViewById(R.id.phone), App.GZ);
        App.click(get);
        App.waitToast("验证码已发送，请注意查收");
        // After sending, the button shows a countdown of digits followed by 秒.
        assertTrue(get.getText().toString().matches("\\d+秒"));
        App.type(v.findViewById(R.id.yanzhengma), Backend.smsCode("login", App.GZ));
        App.click(v.findViewById(R.id.login));
        App.follow(MainActivity.class);
        assertEquals(App.GZ, SPUtils.getSharedStringData(SPUtils.TEL));
        assertFalse(SPUtils.getSharedStringData(SPUtils.REFRESH_TOKEN).isEmpty());
    }

    @Test
    public void smsLoginErrors() {
        LoginActivity login = App.launchToLogin();
        App.captchaShown(login);
        View v = App.fragment(login, QuickPhoneLoginFragment.class).getView();
        // Ten digits, one short of eleven, so both the get-code click and the login click are
        // refused; two toasts are shown, the last with the phone message.
        App.type(v.findViewById(R.id.phone), "1380000000");
        App.click(v.findViewById(R.id.getYanzhenma));
        App.type(v.findViewById(R.id.yanzhengma), "123456");
        App.click(v.findViewById(R.id.login));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入正确的手机号", App.toast());
        App.type(v.findViewById(R.id.phone), App.GZ);
        // With a valid number but a code that was never sent, the stub rejects the pair and no
        // page opens.
        App.click(v.findViewById(R.id.login));
        App.waitToast("手机号或验证码输入错误");
        assertNull(App.nextStarted());
    }

    @Test
    public void weixinWithoutWeixinInstalled() {
        LoginActivity login = App.launchToLogin();
        // With no WeChat app on the device, the tap only shows a toast.
        App.click(App.fragment(login, LoginFragment.class).getView().findViewById(R.id.wx));
        assertEquals("请先安装微信", App.toast());
        assertNull(App.nextStarted());
    }
}
