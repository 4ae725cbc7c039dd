/*
 * Launches the app from LaunchActivity with no intent and checks that it lands on the login page,
 * whose tab bar offers exactly two login methods, phone quick login first and account-password
 * login second.
 */
package com.zalberia.electricitynurse.ui.view.login;

import android.support.design.widget.TabLayout;

import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** 启动：启动页检查开关后进入登录页，登录页有两个登录方式的标签 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void close() {
        App.closeAll();
    }

    @Test
    public void launcherOpensLoginWithTwoTabs() {
        App.open(LaunchActivity.class, null);
        LoginActivity login = App.follow(LoginActivity.class);
        LoginFragment f = App.waitFragment(login, LoginFragment.class);
        TabLayout tabs = f.getView().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("手机快捷登录", tabs.getTabAt(0).getText().toString());
        assertEquals("账号密码登录", tabs.getTabAt(1).getText().toString());
    }
}
