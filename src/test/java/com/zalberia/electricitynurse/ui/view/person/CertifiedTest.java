/*
 * Tests the certification screen reached from 我的 → 实名认证. It covers the status badges loaded from
 * the server, real-name certification with two ID-card photos, electrician certification with one
 * certificate photo, and refusal of incomplete forms. certified opens the page, waits for the
 * expected badges, and stores the host activity in main; detail and addPhoto use main, so
 * certified must run first in each test. After a submit, cert and moduleOf query the test server
 * to check the stored record and the module each uploaded attachment was filed under.
 */
package com.zalberia.electricitynurse.ui.view.person;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Mine;
import com.zalberia.electricitynurse.ui.view.main.Fragment4;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 认证状态（J63），实名认证（J64），电工认证（J65） */
public class CertifiedTest extends AppTest {
    /**
     * Set by certified; detail waits for fragments on this activity, and addPhoto answers the
     * picker on it.
     */
    private FragmentActivity main;

    /** "我的" → "实名认证" → 认证页，等服务器的状态显示出来 */
    private View certified(String mobile, String password, int userBadge, int workerBadge) {
        Fragment4 mine = Mine.open(mobile, password);
        main = mine.getActivity();
        App.click(Mine.row(mine.getView(), "实名认证"));
        View c = App.waitFragment(main, CertifiedFragment.class).getView();
        // 数据到达后"实名认证"一项才有点击处理
        App.waitFor("认证标记", () -> c.findViewById(R.id.user).hasOnClickListeners()
                && badge(c, R.id.user_img) == userBadge && badge(c, R.id.worker_img) == workerBadge);
        return c;
    }

    private static int badge(View root, int id) {
        ImageView v = root.findViewById(id);
        // Returns 0 when no drawable is set, and otherwise the resource id the drawable was
        // created from, so it can be compared with R.drawable constants.
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** 认证页中点 entry 打开的提交页 */
    private View detail(View certified, int entry, String title) {
        App.click(certified.findViewById(entry));
        View d = App.waitFragment(main, CertifiedDetailFragment.class).getView();
        // The first text of titleTV shows which form opened: 用户认证 or 电工认证.
        assertEquals(title, App.texts(d.findViewById(R.id.titleTV)).get(0));
        return d;
    }

    /** 点图片格子，从相册选一张，等它显示出来并上传到替身 */
    private void addPhoto(View detail, int slot, int attachs) {
        // Mine.photo is called before the slot is tapped, and Mine.pick then answers the picker on
        // main.
        Mine.photo(800, 500);
        App.click(detail.findViewById(slot));
        Mine.pick(main, 1);
        ImageView v = detail.findViewById(slot);
        // Done when the slot shows something other than ic_add and the server lists attachs
        // uploads for data 1102. The count is taken by splitting on "moduleId": for example, two
        // entries give three pieces, and three minus one is 2.
        App.waitFor("图片上传", () -> v.getDrawable() != null && shadowOf(v.getDrawable()).getCreatedFromResId() != R.drawable.ic_add
                && Mine.server("GET", "/enanny/$admin/attachs?dataId=1102").split("\"moduleId\"").length - 1 == attachs);
        App.settle(300);
    }

    private static JsonObject cert() {
        // Returns the data object of the user's identity record from getMyList.
        return JsonParser.parseString(Mine.server("GET", "/enanny/enanny/useridentity/getMyList")).getAsJsonObject().getAsJsonObject("data");
    }

    /** 替身上某附件的模块名 */
    private static String moduleOf(String attachId) {
        // Scans the attachments for data 1102 and returns the moduleId of the one whose id
        // matches; returns null if none matches.
        for (JsonElement e : JsonParser.parseString(Mine.server("GET", "/enanny/$admin/attachs?dataId=1102")).getAsJsonObject().getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(attachId)) return e.getAsJsonObject().get("moduleId").getAsString();
        }
        return null;
    }

    @Test
    public void statusBadgesComeFromTheServer() {
        View c = certified(App.DG, App.DG_PSW, R.drawable.ic_person_cert_ok, R.drawable.ic_worker_cert_ok);
        // A user whose badges are both ok still has both entries enabled.
        assertTrue(c.findViewById(R.id.user).isEnabled() && c.findViewById(R.id.worker).isEnabled());
    }

    @Test
    public void realNameCertificationWithBothIdCardPhotos() {
        View c = certified(App.GZ, App.GZ_PSW, R.drawable.ic_person_cert_no, R.drawable.ic_worker_cert_no);
        View d = detail(c, R.id.user, "用户认证");
        assertEquals("您还未通过认证", App.texts(d.findViewById(R.id.t2)).get(0));
        // total_1 is hidden on the real-name form and visible on the electrician form.
        assertEquals(View.GONE, d.findViewById(R.id.total_1).getVisibility());
        App.type(d.findViewById(R.id.name), "李梅");
        App.type(d.findViewById(R.id.id), "330302199002023456");
        // The attachs count passed is cumulative, so the back photo brings the total to 2.
        addPhoto(d, R.id.shenfen_zhengmian, 1);
        addPhoto(d, R.id.shengfen_fanmian, 2);
        App.click(d.findViewById(R.id.tijiao));
        App.waitToast("认证上传成功!");
        // After the submit, the badge changes to the doing image and the entry is disabled.
        App.waitFor("审核中", () -> badge(c, R.id.user_img) == R.drawable.ic_person_cert_doing);
        assertFalse(c.findViewById(R.id.user).isEnabled());
        JsonObject cert = cert();
        // The server record has statusSM 0, the typed name and number, and the front and back
        // photos filed under the modules side and inside.
        assertEquals("0", cert.get("statusSM").getAsString());
        assertEquals("李梅", cert.get("realName").getAsString());
        assertEquals("330302199002023456", cert.get("idNumber").getAsString());
        assertEquals("side", moduleOf(cert.get("idCardSide").getAsString()));
        assertEquals("inside", moduleOf(cert.get("idCardInside").getAsString()));
    }

    @Test
    public void electricianCertificationWithOneCertificatePhoto() {
        View c = certified(App.GZ, App.GZ_PSW, R.drawable.ic_person_cert_no, R.drawable.ic_worker_cert_no);
        View d = detail(c, R.id.worker, "电工认证");
        assertEquals(View.VISIBLE, d.findViewById(R.id.total_1).getVisibility());
        App.type(d.findViewById(R.id.name), "李梅");
        App.type(d.findViewById(R.id.id), "330302199002023456");
        addPhoto(d, R.id.diangong_1, 1);
        App.click(d.findViewById(R.id.tijiao));
        App.waitToast("认证上传成功!");
        App.waitFor("审核中", () -> badge(c, R.id.worker_img) == R.drawable.ic_worker_cert_doing);
        assertFalse(c.findViewById(R.id.worker).isEnabled());
        JsonObject cert = cert();
        assertEquals("0", cert.get("statusDG").getAsString());
        assertEquals("certificate", moduleOf(cert.get("certificateA").getAsString()));
    }

    @Test
    public void incompleteFormsAreRefused() {
        View c = certified(App.GZ, App.GZ_PSW, R.drawable.ic_person_cert_no, R.drawable.ic_worker_cert_no);
        View d = detail(c, R.id.user, "用户认证");
        EditText name = d.findViewById(R.id.name), id = d.findViewById(R.id.id);
        View submit = d.findViewById(R.id.tijiao);
        App.type(id, "330302199002023456");
        App.click(submit);
        assertEquals("基本资料请输入完整!", App.toast());
        App.type(name, "李梅");
        // An ID number one digit short (17 characters) gets the same message as a missing name.
        App.type(id, "33030219900202345");
        App.click(submit);
        assertEquals("基本资料请输入完整!", App.toast());
        App.type(id, "330302199002023456");
        App.click(submit);
        // Once the name and a full-length number are given, the next check is the photos.
        assertEquals("身份证照片添加不完整，请重新添加！", App.toast());
        // leftIB returns to the certification page so the electrician form can be opened from
        // there.
        App.click(d.findViewById(R.id.leftIB));

        d = detail(c, R.id.worker, "电工认证");
        App.type(d.findViewById(R.id.name), "李梅");
        App.type(d.findViewById(R.id.id), "330302199002023456");
        App.click(d.findViewById(R.id.tijiao));
        assertEquals("电工证照片添加不完整，请重新添加！", App.toast());
        App.settle(300);
        // The refused forms changed nothing on the server: both statuses still read 3, whereas a
        // successful submit sets 0.
        assertEquals("3", cert().get("statusSM").getAsString());
        assertEquals("3", cert().get("statusDG").getAsString());
    }
}
