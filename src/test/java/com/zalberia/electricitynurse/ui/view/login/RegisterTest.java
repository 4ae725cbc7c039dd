/*
 * Drives the registration and forgotten-password screens from the login page through to a real
 * login, against the backend test double. The helpers chain in a fixed order. register opens the
 * form from the login page's bottom sheet, and verify fills the phone number and SMS code and
 * moves on to the password page. setPassword submits that page, and loginAfterRegister leaves the
 * success page and signs in with the new account. Every test starts by launching the app to the
 * login page, and the shared setup comes from AppTest.
 */
package com.zalberia.electricitynurse.ui.view.login;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Backend;
import com.zalberia.electricitynurse.testutil.Mine;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.main.MainFragmentPublic;
import com.zalberia.electricitynurse.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 注册（公众 J07、企业 J08，J13 注册成功页）与忘记密码（J09） */
public class RegisterTest extends AppTest {
    /**
     * NEW is the account each flow registers or logs in with, and PSW is the password later logins
     * must accept. NEW must not already exist in the backend double, or asking for a code would be
     * refused as already registered.
     */
    private static final String NEW = "13900000007", PSW = "abc12345";

    /** 登录页“立即注册”，在底部菜单中选一项，返回打开的注册页 */
    private static RegisterFragment register(LoginActivity login, String item) {
        App.click(App.fragment(login, LoginFragment.class).getView().findViewById(R.id.register));
        // The register button opens a bottom sheet as a dialog, so the latest dialog is that sheet
        // only if nothing else opened after the click.
        Dialog sheet = ShadowDialog.getLatestDialog();
        App.click(App.withText(sheet.getWindow().getDecorView(), item));
        RegisterFragment f = App.waitFragment(login, RegisterFragment.class);
        // The page title repeats the chosen menu item, which proves the public or enterprise
        // variant opened.
        assertEquals(item, ((TextView) f.getView().findViewById(R.id.title)).getText().toString());
        return f;
    }

    /** 填手机号、取短信验证码（从替身读出）、下一步，返回设置密码页 */
    public static PasswordSetFragment verify(BaseActivity<?> a, RegisterFragment f, String type, String phone) {
        View v = f.getView();
        App.type(v.findViewById(R.id.phone), phone);
        // The timer button asks for the SMS code, and waiting for the sent toast ensures the
        // double has issued it before smsCode reads it back.
        App.click(v.findViewById(R.id.timer));
        App.waitToast("验证码已发送，请注意查收");
        // type ("register" or "findpw") selects which flow's code is read, so it must match the
        // flow the form belongs to.
        App.type(v.findViewById(R.id.yanzhengma), Backend.smsCode(type, phone));
        App.click(v.findViewById(R.id.next));
        return App.waitFragment(a, PasswordSetFragment.class);
    }

    public static void setPassword(PasswordSetFragment p, String psw, String again) {
        App.type(p.getView().findViewById(R.id.psw), psw);
        App.type(p.getView().findViewById(R.id.psw_again), again);
        // Submits without waiting, so callers check the toast or wait for the next screen
        // themselves.
        App.click(p.getView().findViewById(R.id.confirm));
    }

    /** 注册成功页“去登录”回到登录页，用新账号登录进入主页 */
    private static MainActivity loginAfterRegister(LoginActivity login) {
        App.click(App.waitFragment(login, RegisterOkFragment.class).getView().findViewById(R.id.next));
        // The success page starts a new LoginActivity, so the helper follows it rather than
        // reusing the one the test launched.
        LoginTest.passwordLogin(App.follow(LoginActivity.class), NEW, PSW);
        return App.follow(MainActivity.class);
    }

    @Test
    public void publicRegistrationThenLogin() {
        LoginActivity login = App.launchToLogin();
        // Runs before any login-page button is clicked, as in every test here.
        App.captchaShown(login);
        PasswordSetFragment p = verify(login, register(login, "公众注册"), "register", NEW);
        // The public variant hides the enterprise block total_1, and the enterprise test expects
        // it visible.
        assertEquals(View.GONE, p.getView().findViewById(R.id.total_1).getVisibility());
        setPassword(p, PSW, PSW);
        App.waitFragment(loginAfterRegister(login), MainFragmentPublic.class);
        // The phone number stored after login shows the session belongs to the new account.
        assertEquals(NEW, SPUtils.getSharedStringData(SPUtils.TEL));
    }

    @Test
    public void registrationErrors() {
        LoginActivity login = App.launchToLogin();
        App.captchaShown(login);
        RegisterFragment f = register(login, "公众注册");
        View v = f.getView();
        EditText phone = v.findViewById(R.id.phone), code = v.findViewById(R.id.yanzhengma);
        // With both fields empty only the phone error shows; the code error appears once a phone
        // number is entered.
        App.click(v.findViewById(R.id.next));
        assertEquals("请输入正确的手机号码", phone.getError().toString());
        App.type(phone, App.GZ);
        App.click(v.findViewById(R.id.next));
        assertEquals("请输入验证码", code.getError().toString());
        // App.GZ is an existing account, so asking for a code is refused with the
        // already-registered toast.
        App.click(v.findViewById(R.id.timer));
        App.waitToast("该手机号已注册");
        App.type(phone, NEW);
        // A wrong code is rejected on next, and verify then reuses the same fragment with the real
        // code.
        App.type(code, "000000");
        App.click(v.findViewById(R.id.next));
        App.waitToast("验证码错误");
        PasswordSetFragment p = verify(login, f, "register", NEW);
        // A five-character password, though equal in both fields, is refused with the
        // enter-password toast.
        setPassword(p, "abc12", "abc12");
        assertEquals("请输入密码", App.toast());
        // A valid password with a different confirmation gives the mismatch toast instead.
        setPassword(p, PSW, "abc12346");
        assertEquals("两次密码输入不一致,请重新输入", App.toast());
        // Gives a wrongly accepted submit time to open the success page before asserting that it
        // did not.
        App.settle(300);
        assertNull(App.fragment(login, RegisterOkFragment.class));
    }

    @Test
    public void enterpriseRegistrationThenLogin() {
        LoginActivity login = App.launchToLogin();
        App.captchaShown(login);
        PasswordSetFragment p = verify(login, register(login, "企业注册"), "register", NEW);
        assertEquals(View.VISIBLE, p.getView().findViewById(R.id.total_1).getVisibility());
        setPassword(p, PSW, PSW);
        // Without the enterprise name the submit is refused by a toast.
        assertEquals("企业名不能为空", App.toast());
        App.settle(300);
        // Asks the backend double directly that no account exists yet after the refused submit.
        assertNull("no account without the enterprise name", Mine.login(NEW, PSW));
        App.type(p.getView().findViewById(R.id.name), "瓯江电力工程有限公司");
        // Resubmits on the same page once the name is filled, which completes registration.
        App.click(p.getView().findViewById(R.id.confirm));
        App.waitFragment(loginAfterRegister(login), MainFragmentPublic.class);
        // STATUS_QY "1" and the company name as user name show the enterprise profile reached
        // preferences.
        assertEquals("1", SPUtils.getSharedStringData(SPUtils.STATUS_QY));
        assertEquals("瓯江电力工程有限公司", SPUtils.getSharedStringData(SPUtils.USER_NAME));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = App.launchToLogin();
        // The forgot-password link opens the same RegisterFragment, told apart by its title and
        // the "findpw" code flow.
        App.click(App.captchaShown(login).getView().findViewById(R.id.forgetPsd));
        RegisterFragment f = App.waitFragment(login, RegisterFragment.class);
        assertEquals("忘记密码", ((TextView) f.getView().findViewById(R.id.title)).getText().toString());
        setPassword(verify(login, f, "findpw", App.GZ), PSW, PSW);
        LoginActivity again = App.follow(LoginActivity.class);
        // The old password must now fail, and only the new one logs in.
        LoginTest.passwordLogin(again, App.GZ, App.GZ_PSW);
        App.waitToast("用户名或密码错误");
        LoginTest.passwordLogin(again, App.GZ, PSW);
        App.follow(MainActivity.class);
    }
}
