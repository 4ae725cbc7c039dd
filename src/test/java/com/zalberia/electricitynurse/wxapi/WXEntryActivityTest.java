/*
 * Delivers a WeChat authorization reply to the app and follows where WXEntryActivity leads.
 * reply() sends a SendAuth.Resp through the SDK's message channel and returns the opened
 * WXEntryActivity. bindScreen() then expects the registration screen in its binding form. An
 * unknown code leads to binding, after which the same code must go straight to MainActivity. A
 * cancelled reply must close without starting anything.
 */
package com.zalberia.electricitynurse.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Backend;
import com.zalberia.electricitynurse.ui.view.login.LoginTest;
import com.zalberia.electricitynurse.ui.view.login.RegisterActivity;
import com.zalberia.electricitynurse.ui.view.login.RegisterFragment;
import com.zalberia.electricitynurse.ui.view.login.RegisterTest;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.main.MainFragment;
import com.zalberia.electricitynurse.ui.view.main.MainFragmentPublic;
import com.zalberia.electricitynurse.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 微信授权回调（J71）：未绑定的微信号去绑定手机（J11），已绑定的直接登录 */
public class WXEntryActivityTest extends AppTest {
    /**
     * The mobile number the first test registers through binding, and its password.
     */
    private static final String NEW = "13900000011", PSW = "wx123456";

    /** 微信把授权结果发回本应用：走 SDK 自己的消息通道（带校验和），并附上微信的来源标记 */
    private static WXEntryActivity reply(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = App.app().getPackageName();
        args.bundle = b;
        // Fails at once if the SDK does not accept the message for delivery.
        assertTrue(MMessageActV2.send(App.app(), args));
        return App.follow(WXEntryActivity.class);
    }

    private static RegisterFragment bindScreen() {
        RegisterActivity reg = App.follow(RegisterActivity.class);
        RegisterFragment f = App.waitFragment(reg, RegisterFragment.class);
        // The shared registration screen counts as the binding form only when it shows this title.
        assertEquals("绑定微信", ((TextView) f.getView().findViewById(R.id.title)).getText().toString());
        return f;
    }

    @Test
    public void unknownWeixinBindsNewPhoneThenLogsIn() {
        App.captchaShown(App.launchToLogin());
        reply("wx-auth-1", BaseResp.ErrCode.ERR_OK);
        RegisterFragment f = bindScreen();
        // verify runs the "regbind" SMS step for NEW, and setPassword then fills both password
        // fields with PSW. For a number with no account the backend requires at least 6
        // characters, and PSW has 8.
        RegisterTest.setPassword(RegisterTest.verify((RegisterActivity) f.getActivity(), f, "regbind", NEW), PSW, PSW);
        App.waitFragment(App.follow(MainActivity.class), MainFragmentPublic.class);
        // The same code is sent again. The backend now links wx-auth-1 to the new user, so it must
        // log in straight to MainActivity without the binding form.
        reply("wx-auth-1", BaseResp.ErrCode.ERR_OK);
        App.follow(MainActivity.class);
        assertEquals(NEW, SPUtils.getSharedStringData(SPUtils.TEL));
    }

    @Test
    public void cancelledReplyAndBindingExistingAccount() {
        App.captchaShown(App.launchToLogin());
        // A cancelled reply carries no code. The activity must finish and start nothing.
        assertTrue(reply(null, BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        assertNull(App.nextStarted());
        reply("wx-auth-2", BaseResp.ErrCode.ERR_OK);
        View v = bindScreen().getView();
        // No password is filled in here, because the backend asks for one only when the mobile has
        // no account yet. After this bind, MainFragment rather than MainFragmentPublic is
        // expected.
        App.type(v.findViewById(R.id.phone), App.DG);
        App.click(v.findViewById(R.id.timer));
        App.waitToast("验证码已发送，请注意查收");
        // The code is read only after the send toast, by which point the backend has issued it for
        // this number.
        App.type(v.findViewById(R.id.yanzhengma), Backend.smsCode("regbind", App.DG));
        App.click(v.findViewById(R.id.next));
        App.waitFragment(App.follow(MainActivity.class), MainFragment.class);
    }
}
