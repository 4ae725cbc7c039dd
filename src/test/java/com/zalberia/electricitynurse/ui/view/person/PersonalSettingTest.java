/*
 * Covers the personal settings screen opened from the header of the "我的" page: the values it
 * lists, saving the avatar, nickname and sex, changing the password, and logging out. Each test
 * starts with settings(), which also stores the hosting activity in main for every later fragment
 * lookup. Where possible a change is confirmed twice: on screen, and in the user record that own()
 * fetches from the backend. The password tests judge the outcome by Mine.login, expecting null for
 * the old password once it has been replaced and non-null when the change was refused.
 */
package com.zalberia.electricitynurse.ui.view.person;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jaydenxiao.common.actionUtil.BaseSPUtils;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Mine;
import com.zalberia.electricitynurse.ui.view.login.LoginActivity;
import com.zalberia.electricitynurse.ui.view.main.Fragment4;
import com.zalberia.electricitynurse.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 个人设置（J57）：头像（J58）、昵称（J59）、性别（J60）、密码（J61）、退出登录（J62） */
public class PersonalSettingTest extends AppTest {
    private FragmentActivity main;

    /** 公众用户在"我的"点头部进入个人设置 */
    private View settings() {
        Fragment4 mine = Mine.open(App.GZ, App.GZ_PSW);
        main = mine.getActivity();
        // The header row is found by the nickname it shows. This only works while the nickname is
        // still 李女士 when a test starts.
        App.click(Mine.row(mine.getView(), "李女士"));
        return App.waitFragment(main, PersonalSettingFragment.class).getView();
    }

    private String own() {
        return Mine.server("GET", "/enanny/enanny/userinfo/own");
    }

    @Test
    public void headerOpensSettingsWithUserValues() {
        // The whole list is compared with its order included, so adding, removing or reordering
        // any text on the screen breaks this test.
        assertEquals(Arrays.asList("返回", "个人设置", "修改头像", "昵称", "李女士", "性别", "女", "手机号码", "13800000002",
                "密码", "修改密码", "退出登录"), App.texts(settings()));
    }

    @Test
    public void newAvatarIsUploadedAndShownOnMine() throws Exception {
        View s = settings();
        Mine.photo(1600, 1200);
        App.click(Mine.row(s, "修改头像"));
        Mine.pick(main, 1);
        App.waitToast("用户信息修改成功");
        // The id stored under PHOTO_HEAD must match the photoUrl in the backend's user record.
        String photo = SPUtils.getSharedStringData(SPUtils.PHOTO_HEAD);
        assertTrue(own().contains("\"photoUrl\":\"" + photo + "\""));
        // 上传的是压缩后的图片（长边不超过 1280、短边不超过 720）
        try (InputStream in = new URL("http://" + System.getProperty("backend.addr", "127.0.0.1") + "/enanny/$admin/attachs/stream/" + photo).openStream()) {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(in.readAllBytes()));
            // A 1600 x 1200 photo scaled by 0.6 to meet the 720 short-side limit gives 960 x 720.
            // Its long side is then already under 1280.
            assertEquals(Arrays.asList(960, 720), Arrays.asList(img.getWidth(), img.getHeight()));
        }
        App.click(s.findViewById(R.id.leftIB));
        ImageView head = App.waitFragment(main, Fragment4.class).getView().findViewById(R.id.head);
        // The header counts as updated only once its current drawable is a GlideBitmapDrawable.
        App.waitFor("头部显示新头像", () -> head.getDrawable() != null && head.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
    }

    @Test
    public void nicknameIsSavedAndShown() {
        View s = settings();
        App.click(Mine.row(s, "昵称"));
        NicknameFragment n = App.waitFragment(main, NicknameFragment.class);
        EditText name = n.getView().findViewById(R.id.nickname);
        assertEquals("李女士", name.getText().toString());
        App.type(name, "");
        App.click(n.getView().findViewById(R.id.sure));
        // The empty-name warning is a dialog, not a toast. Its R.id.get button must close it
        // before the next input.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(App.texts(alert.getWindow().getDecorView()).contains("内容不能为空，请填写后再提交"));
        App.click(alert.findViewById(R.id.get));
        assertFalse(alert.isShowing());

        App.type(name, "小李");
        App.click(n.getView().findViewById(R.id.sure));
        App.waitToast("用户信息修改成功");
        assertTrue(own().contains("\"nickName\":\"小李\""));
        assertTrue(App.texts(App.waitFragment(main, PersonalSettingFragment.class).getView()).contains("小李"));
        App.click(s.findViewById(R.id.leftIB));
        // Index 1 of the texts on the "我的" page is where the nickname is expected.
        assertEquals("小李", App.texts(App.waitFragment(main, Fragment4.class).getView()).get(1));
    }

    @Test
    public void sexIsSavedAndShown() {
        View s = settings();
        App.click(Mine.row(s, "性别"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        App.click(sheet.findViewById(R.id.man));
        // Picking an option must close the sheet at once.
        assertFalse(sheet.isShowing());
        assertTrue(App.texts(Mine.row(s, "性别")).contains("男"));
        App.waitToast("用户信息修改成功");
        // The backend turns both "1" and "男" into 男, so this check passes whichever form the app
        // sends.
        assertTrue(own().contains("\"sex\":\"男\""));
    }

    @Test
    public void passwordChangeSwapsTheLoginPassword() {
        View s = settings();
        App.click(Mine.row(s, "密码"));
        View m = App.waitFragment(main, ModifyPasswordFragment.class).getView();
        App.type(m.findViewById(R.id.editOld), App.GZ_PSW);
        App.type(m.findViewById(R.id.editNew), "new12345");
        App.type(m.findViewById(R.id.editNewAgain), "new12345");
        App.click(m.findViewById(R.id.confirm));
        App.waitToast("修改密码成功!");
        assertNull(App.fragment(main, ModifyPasswordFragment.class));
        // The old password must no longer log in. Mine.again is then called with the new password.
        assertNull(Mine.login(App.GZ, App.GZ_PSW));
        Mine.again(App.GZ, "new12345");
    }

    @Test
    public void passwordFormNeedsAllFieldsAndMatchingNewOnes() {
        View s = settings();
        App.click(Mine.row(s, "密码"));
        View m = App.waitFragment(main, ModifyPasswordFragment.class).getView();
        App.type(m.findViewById(R.id.editOld), App.GZ_PSW);
        App.type(m.findViewById(R.id.editNew), "new12345");
        App.click(m.findViewById(R.id.confirm));
        assertEquals("请输入完整信息!", App.toast());
        App.type(m.findViewById(R.id.editNewAgain), "new12346");
        App.settle(600); // 连续点击保护 500 ms
        App.click(m.findViewById(R.id.confirm));
        assertEquals("请核对新密码是否一致！", App.toast());
        // The old password is now wrong while both new fields match. Only the backend's check can
        // refuse this attempt, and it answers "原密码错误".
        App.type(m.findViewById(R.id.editOld), "wrong123");
        App.type(m.findViewById(R.id.editNewAgain), "new12345");
        App.settle(600);
        App.click(m.findViewById(R.id.confirm));
        App.waitToast("原密码错误");
        // A refused change leaves the old password working.
        assertNotNull(Mine.login(App.GZ, App.GZ_PSW));
    }

    @Test
    public void logoutEndsSessionAndReturnsToLogin() {
        View s = settings();
        // The cookie is saved before logout so the request below can reuse the old session after
        // the app has dropped it.
        String cookie = BaseSPUtils.getSharedStringData(App.app(), "cookie");
        App.click(s.findViewById(R.id.logout));
        App.waitToast("退出账号成功");
        // The backend removes the session on logout, so the old cookie now gets the not-logged-in
        // reply.
        assertTrue(Mine.server("GET", "/enanny/enanny/userinfo/own", cookie).contains("请先登录"));
        assertEquals("", SPUtils.getSharedStringData(SPUtils.USER_ID));
        assertFalse(SPUtils.getSharedBooleanData(App.app(), "isLogin"));
        assertTrue(main.isFinishing());
        App.follow(LoginActivity.class);
    }
}
