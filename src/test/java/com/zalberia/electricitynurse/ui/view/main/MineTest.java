/*
 * Opens the mine tab through Mine.open and checks its header, row texts and default avatar. It
 * checks that the real-name row follows the account's level and disappears for enterprises. It
 * also checks that each of the four order shortcuts opens the order tab with the matching state
 * tab selected.
 */
package com.zalberia.electricitynurse.ui.view.main;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;

import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.Fragment2Binding;
import com.zalberia.electricitynurse.databinding.FragmentMainBinding;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Mine;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "我的"：头部与各行（J55），"我的订单"四个入口跳到订单页的对应状态（J56） */
public class MineTest extends AppTest {
    @Test
    public void mineShowsStoredUserAndCertification() {
        Fragment4 mine = Mine.open(App.GZ, App.GZ_PSW);
        // The full visible text list in order, so adding, removing or reordering any row breaks
        // this check.
        assertEquals(Arrays.asList("我的", "李女士", "13800000002", "我的订单", "未接单", "已接单", "已开工", "已完工",
                "实名认证", "未认证", "意见反馈", "用户指南", "联系我们", "关于智慧电子"), App.texts(mine.getView()));
        ImageView head = mine.getView().findViewById(R.id.head);
        // The avatar loads asynchronously, so the test waits until a drawable exists and was
        // created from ic_head.
        App.waitFor("默认头像", () -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() == R.drawable.ic_head);
    }

    @Test
    public void certificationRowFollowsLevelAndIsHiddenForEnterprises() {
        assertEquals(Arrays.asList("实名认证", "已认证"), App.texts(Mine.row(Mine.open(App.DG, App.DG_PSW).getView(), "实名认证")));
        // Turns the public account into an enterprise directly on the backend double, with the
        // name URL-encoded. After the page is opened again for that account, the real-name row
        // must be gone.
        Mine.server("POST", "/enanny/enanny/useridentity/enterpriseUser?mobile=" + App.GZ + "&name=%E6%B8%A9%E5%B7%9E%E7%94%B5%E5%8A%9B", null);
        assertFalse(App.texts(Mine.again(App.GZ, App.GZ_PSW).getView()).contains("实名认证"));
    }

    @Test
    public void orderShortcutsOpenTheOrderTabOnTheirState() {
        Fragment4 mine = Mine.open(App.GZ, App.GZ_PSW);
        MainActivity main = (MainActivity) mine.getActivity();
        FragmentMainBinding home = DataBindingUtil.getBinding(mine.getParentFragment().getView());
        int[] ids = {R.id.weijiedan, R.id.yijiedan, R.id.yikaigong, R.id.yiwangong};
        String[] names = {"未接单", "已接单", "已开工", "已完工"};
        for (int i = 0; i < 4; i++) {
            App.settle(600); // 连续点击间隔 500 ms
            App.click(App.fragment(main, Fragment4.class).getView().findViewById(ids[i]));
            // Every shortcut lands on the order tab, pager index 1.
            assertEquals(1, home.viewPager.getCurrentItem());
            // Looks up Fragment2Public again each round, since the order page's fragment is
            // fetched after the switch.
            TabLayout states = ((Fragment2Binding) DataBindingUtil.getBinding(App.fragment(main, Fragment2Public.class).getView())).tabLayout;
            assertEquals(names[i], states.getTabAt(states.getSelectedTabPosition()).getText().toString());
            // Returns to the mine tab, index 3, and waits for Fragment4 before the next shortcut,
            // so each click finds a live view.
            home.tabLayout.getTabAt(3).select();
            App.waitFragment(main, Fragment4.class);
        }
        assertTrue(home.viewPager.getCurrentItem() == 3);
    }
}
