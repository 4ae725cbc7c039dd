/*
 * Sets device state for tests through Robolectric shadows: it grants the permissions the main page
 * asks for and feeds a GPS fix to the LocationManager shadow. ready combines both, using the fixed
 * coordinates near which the stub's orders lie.
 */
package com.zalberia.electricitynurse.testutil;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import static org.robolectric.Shadows.shadowOf;

/** 测试用：设备的状态——当前位置（经 ShadowLocationManager 给出，MyApplication 定位后写入 SPUtils LAT/LNG）与主页申请的权限 */
public final class Device {
    /** 温州市区，后台替身的订单与地点都在附近 */
    public static final double LAT = 27.99, LNG = 120.70;
    /** MainActivity 启动时申请的权限 */
    public static final String[] MAIN_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private Device() {
    }

    /** 打开 GPS 并给出当前位置 */
    public static void locate(double lat, double lng) {
        LocationManager lm = (LocationManager) App.app().getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched on in the shadow before the fix is simulated, so the provider reports as
        // enabled.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // The fix is stamped with the current time so it counts as fresh.
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    /** 用户已允许主页的权限、人在温州的设备 */
    public static void ready() {
        shadowOf(App.app()).grantPermissions(MAIN_PERMISSIONS);
        locate(LAT, LNG);
    }
}
