/*
 * Robolectric test of the consultation screen, opened from the img3 home entry as the public user.
 * It checks that an empty question is refused with a toast. It also checks that a filled one
 * closes the screen and reaches the backend with the logged-in mobile as tel, read back through
 * the test-only consultations endpoint.
 */
package com.zalberia.electricitynurse.ui.view.order;

import android.view.View;
import android.widget.EditText;

import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Mine;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.main.one.Fragment1Public;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J23 问题咨询：内容与保存的电话到达后台，提示“提交成功”并关闭；内容为空时提示 */
public class RequestQueTest extends AppTest {
    @Test
    public void questionReachesConsultationsAndEmptyTextIsRefused() throws Exception {
        MainActivity main = App.login(App.GZ, App.GZ_PSW);
        App.click(App.waitFragment(main, Fragment1Public.class).getView().findViewById(R.id.img3));
        View root = App.waitFragment(main, RequestQueFragment.class).getView();
        // Submitting before typing must give the empty-content toast and send nothing.
        App.click(root.findViewById(R.id.tijiao));
        assertEquals("咨询内容不能为空", App.toast());
        App.type((EditText) root.findViewById(R.id.text), "家里总闸老跳，怎么办？");
        App.click(root.findViewById(R.id.tijiao));
        App.waitToast("提交成功");
        // The screen closes itself after the success toast.
        assertNull(App.fragment(main, RequestQueFragment.class));
        String saved = consultations();
        // Passing saved as the message prints the stored JSON if the check fails; the tel must
        // equal the login mobile.
        assertTrue(saved, saved.contains("\"content\":\"家里总闸老跳，怎么办？\"") && saved.contains("\"tel\":\"" + App.GZ + "\""));
    }

    /** 后台替身保存的咨询（测试专用路径） */
    private static String consultations() {
        // A POST with no body returns everything the backend saved, as raw JSON text.
        return Mine.server("POST", "/test/consultations", null);
    }
}
