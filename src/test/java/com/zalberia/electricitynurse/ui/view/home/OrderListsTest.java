/*
 * Tests the electrician home page's order views against the stub's seed: the assigned list, the
 * grab pool, the map, and switching between map and list. Each test readies the device, logs in as
 * App.DG, and waits for rows or markers. The tap tests then check that OrderDetailActivity opens
 * for the right id in the electrician role. The map's native engine neither draws nor computes
 * screen markers, so markers are read from the overlay layer by reflection. Info window views are
 * read from the info-window delegate.
 */
package com.zalberia.electricitynurse.ui.view.home;

import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BasePointOverlay;
import com.amap.api.maps.model.Marker;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Device;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.ui.view.main.one.Fragment1;
import com.zalberia.electricitynurse.ui.view.order.detail.OrderDetailActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 电工首页的订单：指派给我（J17）、我要抢单（J18）、订单地图（J19） */
public class OrderListsTest extends AppTest {

    @Test
    public void assignedOrdersListedAndTapOpensDetail() {
        // The two seeded addresses are split between the lists: this list must show one and not
        // the other, and its first row must open order 2002.
        View list = openList(Fragment1GiveMe.class);
        assertNull(App.withText(list, "温州市鹿城区南汇街道锦华大厦3幢"));
        assertNotNull(App.withText(list, "温州市鹿城区五马街道解放街88号"));
        openDetail(list, "2002");
    }

    @Test
    public void grabPoolListsOthersPublishedOrdersAndTapOpensDetail() {
        View list = openList(FragmentGrabOrder.class);
        assertNull(App.withText(list, "温州市鹿城区五马街道解放街88号"));
        assertNotNull(App.withText(list, "温州市鹿城区南汇街道锦华大厦3幢"));
        openDetail(list, "2001");
    }

    @Test
    public void mapHasMarkerPerOrderAndInfoWindowTapOpensDetail() {
        Device.ready();
        MainActivity m = App.login(App.DG, App.DG_PSW);
        // The change button swaps the home page between the list and the map.
        App.click(App.waitFragment(m, Fragment1.class).getView().findViewById(R.id.change));
        FragmentMap map = App.waitFragment(m, FragmentMap.class);
        AMap aMap = ((TextureMapView) map.getView().findViewById(R.id.map)).getMap();
        Map<String, Marker> markers = new TreeMap<>();
        // Markers are added asynchronously, so the overlay table is rescanned until exactly two
        // orders are mapped. Keys are OrderBean ids, so rescans overwrite entries instead of
        // adding them.
        App.waitFor("订单标记", () -> {
            for (Object o : overlays(aMap).values())
                if (o instanceof Marker) markers.put(((OrderBean) ((Marker) o).getObject()).getId(), (Marker) o);
            return markers.size() == 2;
        });
        Marker pool = markers.get("2001"), given = markers.get("2002");
        // The expected coordinates are the seeded order positions, checked to 1e-9.
        assertEquals(27.994, pool.getPosition().latitude, 1e-9);
        assertEquals(120.655, given.getPosition().longitude, 1e-9);
        // sameAs compares pixels, so pool orders and assigned orders must use their different
        // icons.
        assertTrue(pool.getOptions().getIcon().getBitmap().sameAs(BitmapFactory.decodeResource(m.getResources(), R.drawable.ic_map_order)));
        assertTrue(given.getOptions().getIcon().getBitmap().sameAs(BitmapFactory.decodeResource(m.getResources(), R.drawable.ic_map_order_given)));
        String time = ((OrderBean) pool.getObject()).getCreateTime();
        // The info window's texts are expected as two labels with the order's service text, then
        // the first 16 characters of createTime.
        assertEquals(Arrays.asList("线路维修", "线路维修", time.substring(0, 16)), App.texts(infoWindow(aMap, pool)));
        // 地图引擎是原生代码，这里不画也不分发触摸：像引擎那样回调页面登记的信息窗点击监听
        map.onInfoWindowClick(pool);
        checkDetail("2001");
    }

    /** 地图、列表来回切换：容器里只有当前那一页 */
    @Test
    public void mapListToggleKeepsOnlyTheChosenPage() {
        Device.ready();
        MainActivity m = App.login(App.DG, App.DG_PSW);
        Fragment1 home = App.waitFragment(m, Fragment1.class);
        // An odd number of clicks from the list ends on the map; a single fragment shows that each
        // swap replaced the page instead of stacking it.
        for (int i = 0; i < 3; i++) {
            App.click(home.getView().findViewById(R.id.change));
            App.settle(100);
        }
        List<Fragment> shown = home.getChildFragmentManager().getFragments();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof FragmentMap);
    }

    /** 登录电工、打开首页订单列表的一页，等到替身的订单显示出来 */
    private static View openList(Class<? extends Fragment> page) {
        Device.ready();
        MainActivity m = App.login(App.DG, App.DG_PSW);
        View list = App.waitFragment(m, page).getView();
        // A view with id total marks that at least one order row has been bound.
        App.waitFor("订单行", () -> App.find(list, v -> v.getId() == R.id.total) != null);
        return list;
    }

    private static void openDetail(View list, String id) {
        // Opens the first row found, the first view with id total.
        App.click(App.find(list, v -> v.getId() == R.id.total));
        checkDetail(id);
    }

    /** 以电工身份打开了这张订单的详情 */
    private static void checkDetail(String id) {
        OrderDetailActivity d = App.follow(OrderDetailActivity.class);
        // The detail page takes the order from the id extra and the role from the user extra.
        assertEquals(id, d.getIntent().getStringExtra("id"));
        assertEquals("电工", d.getIntent().getStringExtra("user"));
        // Waits for the id text to render, which shows the detail was loaded from the stub.
        App.waitFor("订单详情 " + id, () -> App.withText(d.getWindow().getDecorView(), id) != null);
    }

    /** 地图的 Java 层（引擎之外的部分） */
    private static IAMapDelegate delegate(AMap aMap) throws ReflectiveOperationException {
        Field f = AMap.class.getDeclaredField("mapDelegate");
        f.setAccessible(true);
        return (IAMapDelegate) f.get(aMap);
    }

    /** 覆盖物层保存的覆盖物（id → 覆盖物）；getMapScreenMarkers 要原生引擎算出屏幕内的标记，这里总是空 */
    private static Map<?, ?> overlays(AMap aMap) {
        try {
            Object layer = delegate(aMap).getGlOverlayLayer();
            // Takes the first Map-typed field of the layer, whatever its name, as the overlay
            // table.
            for (Field f : layer.getClass().getDeclaredFields()) {
                if (Map.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    return (Map<?, ?>) f.get(layer);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("覆盖物层里没有覆盖物表");
    }

    /** SDK 的信息窗代理为这个标记取的信息窗视图（来自页面登记的 InfoWindowAdapter） */
    private static View infoWindow(AMap aMap, Marker marker) {
        try {
            // getInfoWindowDelegate is looked up by name. Then each public method that takes a
            // BasePointOverlay and returns a View is tried, and the first non-null view is used.
            Object windows = IAMapDelegate.class.getMethod("getInfoWindowDelegate").invoke(delegate(aMap));
            for (Method w : windows.getClass().getMethods()) {
                if (w.getReturnType() == View.class && Arrays.equals(w.getParameterTypes(), new Class<?>[]{BasePointOverlay.class})) {
                    View v = (View) w.invoke(windows, marker);
                    if (v != null) return v;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("没有信息窗");
    }
}
