/*
 * Keeps the device latitude and longitude in SPUtils storage as strings, taken from the newest
 * last-known fix and from live updates. One shared listener on the main looper delivers those
 * updates. initLocation registers continuous updates; initLocationOnce requests a single update
 * only when no cached fix exists. stopLocation removes every request made with that listener. The
 * loginAgain flag is plain in-memory state with no persistence.
 */
package com.zalberia.electricitynurse.app;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.zalberia.electricitynurse.utils.SPUtils;

/**
 * description: 应用入口；负责设备定位（写入 SPUtils.LAT/LNG）和重新登录标记
 */
public class MyApplication extends BaseApplication {

    // 令牌自动登录后为 true：此时不再保存图片验证码返回的 cookie
    private boolean loginAgain;

    /**
     * Shared by the continuous and the single requests; only location changes are acted on, and
     * status callbacks are ignored.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            saveLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public boolean isLoginAgain() {
        return loginAgain;
    }

    public void setLoginAgain(boolean loginAgain) {
        this.loginAgain = loginAgain;
    }

    /**
     * 持续定位：先写入最近一次已知位置，再由 GPS 和网络定位（已开启的）持续更新
     */
    public void initLocation() {
        LocationManager manager = locationManager();
        // The cached fix is written before any request, so a stored position exists before live
        // updates arrive; a null fix leaves the old value.
        saveLocation(lastKnownLocation(manager));
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // Updates arrive at most every 10000 ms and only after moving at least 10 m;
                    // each enabled provider gets its own registration.
                    manager.requestLocationUpdates(provider, 10000, 10, locationListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // 用户拒绝了定位权限或设备无此定位方式，沿用已保存的位置
        }
    }

    /**
     * 单次定位：有最近已知位置直接使用，否则请求一次更新
     */
    public void initLocationOnce() {
        LocationManager manager = locationManager();
        Location last = lastKnownLocation(manager);
        // Any non-null cached fix is accepted regardless of age, and then no request is made.
        if (last != null) {
            saveLocation(last);
            return;
        }
        try {
            // Network is tried first; GPS is picked only when network is off, and is then
            // requested only if GPS itself is enabled.
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            if (manager.isProviderEnabled(provider)) {
                manager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // 无定位权限
        }
    }

    public void stopLocation() {
        // Cancels every registration made with this listener, both continuous and single.
        locationManager().removeUpdates(locationListener);
    }

    private LocationManager locationManager() {
        return (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 取 GPS 与网络定位中较新的已知位置
     */
    private Location lastKnownLocation(LocationManager manager) {
        Location best = null;
        // getProviders(true) lists every enabled provider, which can include providers other than
        // GPS and network.
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                // Fix times are compared in milliseconds; on a tie the first provider's fix is
                // kept.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // 无定位权限
            }
        }
        return best;
    }

    private void saveLocation(Location location) {
        // A null fix is ignored, so a failed lookup never clears the stored position.
        if (location == null) return;
        // Values are stored through String.valueOf, so 31.2304 is kept as "31.2304" and readers
        // must parse it back to a number.
        SPUtils.setSharedStringData(SPUtils.LAT, String.valueOf(location.getLatitude()));
        SPUtils.setSharedStringData(SPUtils.LNG, String.valueOf(location.getLongitude()));
    }
}
