/*
 * Robolectric tests that fill in and submit the public user's order form through the app's real
 * screens, then read back what the backend stored. openForm fakes a GPS fix, logs in as the public
 * user, waits for the unaccepted list and opens the form from a home-page entry. Each test then
 * picks a service type, an address, and either a time or gallery photos, and submits. It checks
 * the saved order through newestOrder and get. The main field is set only in openForm, and
 * unaccepted and returnResult read it, so openForm has to run first. Taps on the form go through
 * tap because the form ignores rapid repeat clicks.
 */
package com.zalberia.electricitynurse.ui.view.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaydenxiao.common.photopicker.PhotoPagerActivity;
import com.jaydenxiao.common.photopicker.PhotoPickerActivity;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Mine;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.main.one.Fragment1Public;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 发布订单（J22a 服务类型、J22b 地址、J22c 预约时间、J22d 图片），公众用户 */
public class OrderEditPublicTest extends AppTest {
    /**
     * Origin for direct HTTP reads that skip the app's session, used here only to stream an
     * attachment. The backend.addr system property overrides the loopback default.
     */
    private static final String BASE = "http://" + System.getProperty("backend.addr", "127.0.0.1");
    /**
     * Assigned by openForm; until then unaccepted and returnResult would dereference null.
     */
    private MainActivity main;

    @Test
    public void appointmentOrderReachesBackendWithEveryField() throws Exception {
        // The img1 entry gives the appointment form, whose time row is tapped below; the img2
        // entry in the other test hides that row.
        OrderEditPublicFragment form = openForm(R.id.img1);
        View v = form.getView();
        // Submitting the untouched form first proves the required-field check runs before anything
        // is sent.
        tap(v.findViewById(R.id.submitBt));
        assertEquals("红星标记项为必填内容，请填写完整！", App.toast());
        // J22a
        tap(v.findViewById(R.id.total_0));
        RecyclerView types = App.waitFragment(main, ServiceTypeFragment.class).getView().findViewById(R.id.recycle);
        // The expected texts come in row order as name then price, so row 1 is the 30-yuan socket
        // installation and row 4 the 25-yuan switch replacement.
        App.waitFor("服务类型", () -> types.getChildCount() == 5);
        assertEquals(Arrays.asList("线路维修", "80", "插座安装", "30", "灯具安装", "40", "电器维修", "60", "开关更换", "25"), App.texts(types));
        // Icons arrive after the rows, so the test waits for the last row's drawable before
        // clicking.
        App.waitFor("图标", () -> ((ImageView) types.getChildAt(4).findViewById(R.id.img)).getDrawable() != null);
        App.click(types.getChildAt(1));
        assertEquals("插座安装", text(v, R.id.orderNameTV));
        // J22b：镜头停在设备位置，列出附近地点并预选第一个
        tap(v.findViewById(R.id.addressRL));
        AddressChoiceAddressFragment map = App.waitFragment(main, AddressChoiceAddressFragment.class);
        CameraPosition camera = map.getView().<TextureMapView>findViewById(R.id.mapView).getMap().getCameraPosition();
        // The camera sits on the fix faked in openForm at zoom 14, which shows the map follows the
        // device position.
        assertEquals("27.99,120.6975,14.0", camera.target.latitude + "," + camera.target.longitude + "," + camera.zoom);
        RecyclerView places = map.getView().findViewById(R.id.recycleView);
        App.waitFor("附近地点", () -> places.getChildCount() == 5);
        assertEquals(Arrays.asList("温州大剧院", "温州市鹿城区市府路", "温州市图书馆"), App.texts(places).subList(0, 3));
        // The first ImageView in row 0 is its selection mark; being visible before any tap means
        // the first place is preselected.
        View selected0 = App.find(places.getChildAt(0), x -> x instanceof ImageView);
        assertEquals(View.VISIBLE, selected0.getVisibility());
        // Tapping the preselected row leaves no place chosen, as the toast after confirming shows.
        App.click(places.getChildAt(0));
        App.click(map.getView().findViewById(R.id.rightTv));
        assertEquals("请选择地址!", App.toast());
        App.click(places.getChildAt(1));
        App.click(map.getView().findViewById(R.id.rightTv));
        assertNull(App.fragment(main, AddressChoiceAddressFragment.class));
        // Row 1's name fills the address field, and its street goes into the editable detail
        // field.
        assertEquals("温州市图书馆", text(v, R.id.orderAddressTV));
        assertEquals("温州市鹿城区学院中路", text(v, R.id.orderAddressDetailEV));
        // J22c
        tap(v.findViewById(R.id.timeRL));
        // The time dialog is looked up by its fragment tag rather than by class.
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("预约时间");
        List<NumberPicker> wheels = new ArrayList<>();
        // add always returns true, so the predicate is false for every view and only collects each
        // NumberPicker in the order App.find visits them.
        App.find(picker.getView(), x -> x instanceof NumberPicker && !wheels.add((NumberPicker) x));
        // The expected 09:30 shows that wheels 2 and 3 are hour and minute; wheels 0 and 1 keep
        // the defaults they opened with.
        wheels.get(2).setValue(9);
        wheels.get(3).setValue(30);
        // The year comes from the form's current time text, the month from wheel 0 plus one, and
        // the day from wheel 1. For example, wheel 0 at 5 and wheel 1 at 7 give year-06-07.
        String date = text(v, R.id.orderTimeTV).substring(0, 4)
                + String.format(Locale.ROOT, "-%02d-%02d", wheels.get(0).getValue() + 1, wheels.get(1).getValue());
        App.click(App.withText(picker.getView(), "确定"));
        assertEquals(date + " 09:30", text(v, R.id.orderTimeTV));

        App.type((EditText) v.findViewById(R.id.orderQuestionEV), "插座发烫，有焦味");
        tap(v.findViewById(R.id.submitBt));
        // A successful publish must also close the form.
        App.waitToast("派单成功!");
        assertNull(App.fragment(main, OrderEditPublicFragment.class));
        // The unaccepted page has to show the new order without any manual refresh.
        App.waitFor("未接单列表刷新", () -> unaccepted().contains("插座安装"));
        JsonObject o = newestOrder();
        assertEquals("2", o.getAsJsonObject("orderType").get("id").getAsString());
        // lat/lng are the chosen place's coordinates, not the GPS fix. Price 30 is the socket
        // type's price, pretime gains ":00" seconds, and taskType 2 marks the appointment form,
        // against 1 in the immediate test.
        assertEquals(Arrays.asList("27.989", "120.6968", "鹿城区", "330302", "温州市鹿城区学院中路", date + " 09:30:00", "插座发烫，有焦味", "30", "2"),
                fields(o, "lat", "lng", "area", "areaId", "address", "pretime", "orderDesc", "price", "taskType"));
    }

    @Test
    public void immediateOrderWithGalleryPhotosUploadsThem() throws Exception {
        // Two large JPEGs are written to DCIM/Camera before the form opens, so the picker grid
        // finds exactly two images.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        for (String name : new String[]{"IMG_1.jpg", "IMG_2.jpg"}) {
            // At 1600x1200 the image is larger than the upload bound, so the size check at the end
            // shows compression happened.
            Bitmap b = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xFF3366CC);
            try (FileOutputStream out = new FileOutputStream(new File(camera, name))) {
                b.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        OrderEditPublicFragment form = openForm(R.id.img2);
        View v = form.getView();
        assertEquals(View.GONE, v.findViewById(R.id.timeRL).getVisibility());
        tap(v.findViewById(R.id.total_0));
        RecyclerView types = App.waitFragment(main, ServiceTypeFragment.class).getView().findViewById(R.id.recycle);
        App.waitFor("服务类型", () -> types.getChildCount() == 5);
        App.click(types.getChildAt(4));
        // J22b 搜索地点
        tap(v.findViewById(R.id.addressRL));
        View map = App.waitFragment(main, AddressChoiceAddressFragment.class).getView();
        // Typing into the search view replaces the nearby list with search results.
        App.type(map.findViewById(R.id.search_src_text), "江心");
        RecyclerView found = map.findViewById(R.id.address_list);
        App.waitFor("搜索结果", () -> found.getChildCount() == 1);
        assertEquals(Arrays.asList("江心屿", "温州市鹿城区瓯江江心"), App.texts(found));
        App.click(found.getChildAt(0));
        App.click(map.findViewById(R.id.rightTv));
        assertEquals("江心屿", text(v, R.id.orderAddressTV));
        // J22d：添加格打开相册，图片格打开预览
        RecyclerView photos = v.findViewById(R.id.photoRV);
        // With no photos yet, child 0 is the add cell, which starts the picker activity.
        App.click(photos.getChildAt(0));
        PhotoPickerActivity gallery = App.follow(PhotoPickerActivity.class);
        RecyclerView grid = (RecyclerView) App.find(gallery.getWindow().getDecorView(), x -> x instanceof RecyclerView);
        assertEquals(2, grid.getChildCount());
        App.click(grid.getChildAt(0));
        App.click(grid.getChildAt(1));
        // The picker's counter reads 2 selected out of a maximum of 8.
        assertNotNull(App.withText(grid.getRootView(), "选择图片(2/8)"));
        App.click(App.withText(grid.getRootView(), "完成"));
        // Results of started activities are not delivered automatically under Robolectric, so
        // returnResult hands the picker's result to main.
        returnResult(gallery);
        App.waitFor("两张图片加一个添加格", () -> photos.getChildCount() == 3);
        // Child 1 is the second photo, so the preview opens at 2 of 2.
        App.click(photos.getChildAt(1));
        PhotoPagerActivity preview = App.follow(PhotoPagerActivity.class);
        assertNotNull(App.withText(preview.getWindow().getDecorView(), "2/2"));
        App.click(App.withText(preview.getWindow().getDecorView(), "完成"));
        returnResult(preview);

        tap(v.findViewById(R.id.submitBt));
        App.waitToast("派单成功!");
        JsonObject o = newestOrder();
        // taskType 1 marks the immediate form; areaId is empty for this searched place, while the
        // browsed place in the other test got one.
        assertEquals(Arrays.asList("开关更换", "1", "鹿城区", "", "28.031", "120.656"), fields(o, "title", "taskType", "area", "areaId", "lat", "lng"));
        // Attachments are listed by module orderstart and the new order's id, which must yield
        // both uploaded photos.
        JsonArray attachs = JsonParser.parseString(get("/enanny/$admin/attachs?moduleId=orderstart&dataId=" + o.get("id").getAsString()))
                .getAsJsonObject().getAsJsonArray("data");
        assertEquals(2, attachs.size());
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + "/enanny/$admin/attachs/stream/"
                + attachs.get(0).getAsJsonObject().get("id").getAsString()).openConnection(Proxy.NO_PROXY);
        assertEquals("image/jpeg", c.getContentType());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds, BitmapFactory reads only the image dimensions and allocates no
        // pixels.
        size.inJustDecodeBounds = true;
        try (InputStream in = c.getInputStream()) {
            BitmapFactory.decodeStream(in, null, size);
        }
        // The scale is min(1280/1600, 720/1200) = min(0.8, 0.6) = 0.6, so 1600x1200 becomes
        // 960x720 and keeps its 4:3 shape.
        assertEquals("压缩到 1280x720 以内", "960x720", size.outWidth + "x" + size.outHeight);
    }

    /** 设备位置在温州，公众用户登录，等未接单列表载入，再从首页打开发布表单 */
    private OrderEditPublicFragment openForm(int entry) {
        // Permissions and the GPS fix are set before login, so the home page finds a location once
        // it starts locating.
        shadowOf(App.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) App.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(27.99);
        here.setLongitude(120.6975);
        // Stamping the fix with the current time keeps it from looking stale.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        main = App.login(App.GZ, App.GZ_PSW);
        // The seeded order appearing in the unaccepted list means home and the orders pages are
        // loaded before the entry is clicked.
        App.waitFor("未接单列表", () -> unaccepted().contains("线路维修"));
        App.click(App.waitFragment(main, Fragment1Public.class).getView().findViewById(entry));
        return App.waitFragment(main, OrderEditPublicFragment.class);
    }

    /** "订单管理"未接单页显示的文字 */
    private List<String> unaccepted() {
        // Walks activity fragments, their child pages, and then the state pages inside those. It
        // returns the texts of the OrderFragment whose state is 未接单, or an empty list while that
        // page does not yet exist, so waitFor simply polls again.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                for (Fragment o : p.getChildFragmentManager().getFragments()) {
                    if (o instanceof OrderFragment && "未接单".equals(((OrderFragment) o).state)) return App.texts(o.getView());
                }
            }
        }
        return new ArrayList<>();
    }

    /** 表单的点击有 500 ms 防连点，像用户那样隔一会儿再点 */
    private static void tap(View view) {
        // 550 ms is past the form's 500 ms window, so the click is not dropped as a repeat.
        App.settle(550);
        App.click(view);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 像系统那样把已结束页面的结果交回发起它的页面 */
    private void returnResult(Activity done) {
        assertTrue(done.isFinishing());
        // Delivers the finished activity's request intent, result code and result data to main, as
        // the system would.
        shadowOf(main).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // settle(0) lets main handle the result before the test checks the form.
        App.settle(0);
    }

    private static List<String> fields(JsonObject o, String... names) {
        List<String> out = new ArrayList<>();
        // Any name missing from o makes o.get return null and getAsString throw, failing the test.
        for (String n : names) out.add(o.get(n).getAsString());
        return out;
    }

    /** 用应用的会话 cookie 直接向后台替身读取本人最新发布的订单 */
    private static JsonObject newestOrder() throws Exception {
        // page=1 with size=1 returns only the newest order, and the list sits under data.data.
        return JsonParser.parseString(get("/enanny/enanny/order/getMyList?status=&page=1&size=1&type=0")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static String get(String path) {
        return Mine.server("GET", path);
    }
}
