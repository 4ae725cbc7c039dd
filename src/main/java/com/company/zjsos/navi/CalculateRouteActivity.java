/*
 * Builds its layout in code, with a text line above an AMap map view, and draws start and end
 * markers from two points passed in the intent. After the user's privacy consent, it asks the AMap
 * navigation engine for a driving route. The result arrives asynchronously through naviListener,
 * which either draws the route with its distance and time or shows a failure line. The map view's
 * lifecycle is forwarded by hand, and onDestroy releases the navigation engine.
 */
package com.company.zjsos.navi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.SimpleNaviListener;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.zalberia.electricitynurse.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * description: 去往订单地点：地图上标出起点（当前位置）和终点（订单位置），并用高德导航规划驾车路线
 */
public class CalculateRouteActivity extends Activity {
    /**
     * Key in the "navi" preferences file; once it is stored as true, askPrivacy skips the dialog
     * on later launches.
     */
    private static final String PRIVACY_AGREED = "amap_privacy_agreed";
    private TextureMapView mapView;
    private AMap aMap;
    private TextView info;
    private AMapNavi aMapNavi;
    /**
     * start and end are set in onCreate, before any other method runs, and every info text formats
     * both of them.
     */
    private NaviLatLng start;
    private NaviLatLng end;

    /**
     * Registered in calculateRoute and removed in onDestroy. An init failure and a route failure
     * both end in the same failure text.
     */
    private final AMapNaviListener naviListener = new SimpleNaviListener() {
        @Override
        public void onInitNaviFailure() {
            showFailure();
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            drawRoute();
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult result) {
            showFailure();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 第 0 个为起点，第 1 个为终点
        ArrayList<NaviLatLng> points = getIntent().getParcelableArrayListExtra("latln");
        // At least two points are needed; any points after index 1 are ignored.
        if (points == null || points.size() < 2) {
            Toast.makeText(this, "缺少起点或终点", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        start = points.get(0);
        end = points.get(1);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        info = new TextView(this);
        // 12 dp converted to pixels, for example 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        info.setPadding(padding, padding, padding, padding);
        info.setText("起点：" + format(start) + "\n终点：" + format(end));
        layout.addView(info, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mapView = new TextureMapView(this);
        // Height 0 with weight 1 lets the map take all the space left below the text line.
        layout.addView(mapView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        // The lifecycle forwards below check mapView for null because onCreate can finish before
        // the map view exists.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.addMarker(new MarkerOptions().position(latLng(start)).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start)));
        aMap.addMarker(new MarkerOptions().position(latLng(end)).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_end)));
        // The camera starts centred on the start point at zoom 13 until drawRoute fits it to the
        // route.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(start), 13));
        askPrivacy();
    }

    /**
     * 高德导航要求先告知并取得用户对其隐私政策的同意，同意过一次后不再询问
     */
    private void askPrivacy() {
        SharedPreferences sp = getSharedPreferences("navi", MODE_PRIVATE);
        // The privacy-shown flags are set on every call, before the agree state is checked.
        NaviSetting.updatePrivacyShow(this, true, true);
        if (sp.getBoolean(PRIVACY_AGREED, false)) {
            NaviSetting.updatePrivacyAgree(this, true);
            calculateRoute();
            return;
        }
        // The dialog cannot be cancelled, so the user must choose. Refusing stores nothing, shows
        // the failure text, and asks again on the next launch.
        new AlertDialog.Builder(this)
                .setTitle("路线规划")
                .setMessage("路线规划使用高德地图导航服务，会将起点和终点位置发送给高德。是否同意《高德地图隐私政策》？")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // Stored before calculating, so the next onCreate takes the fast path above.
                    sp.edit().putBoolean(PRIVACY_AGREED, true).apply();
                    NaviSetting.updatePrivacyAgree(this, true);
                    calculateRoute();
                })
                .setNegativeButton("不同意", (dialog, which) -> showFailure())
                .show();
    }

    /**
     * 导航引擎为原生库，加载失败（如无对应 so）、未初始化或缺少高德 key 时都显示规划失败
     */
    private void calculateRoute() {
        // aMapNavi is reset to null on any failure, so onDestroy skips listener removal and
        // destroy.
        try {
            aMapNavi = AMapNavi.getInstance(getApplicationContext());
            aMapNavi.addAMapNaviListener(naviListener);
            // One start, one end, no waypoints. A false return is treated as an immediate failure;
            // otherwise the result comes later through naviListener.
            if (!aMapNavi.calculateDriveRoute(Collections.singletonList(start), Collections.singletonList(end),
                    null, PathPlanningStrategy.DRIVING_DEFAULT)) {
                showFailure();
            }
        } catch (Throwable t) {
            aMapNavi = null;
            showFailure();
        }
    }

    private void drawRoute() {
        // The path can still be null after a success callback, and that case is shown as a
        // failure.
        AMapNaviPath path = aMapNavi.getNaviPath();
        if (path == null) {
            showFailure();
            return;
        }
        new RouteOverLay(aMap, path, this).addToMap();
        // Fits the whole route into view with 100 px of padding on each side.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(path.getBoundsForPath(), 100));
        // Length in metres is shown as kilometres with one decimal, for example 12340 becomes
        // 12.3. Time in seconds is rounded up to whole minutes: (3661 + 59) / 60 = 62, while 3600
        // stays at 60.
        info.setText(String.format(Locale.CHINA, "起点：%s\n终点：%s\n全程 %.1f 公里，约 %d 分钟",
                format(start), format(end), path.getAllLength() / 1000f, (path.getAllTime() + 59) / 60));
    }

    private void showFailure() {
        // Rewrites the whole text, so any distance line written earlier is replaced.
        info.setText("起点：" + format(start) + "\n终点：" + format(end) + "\n路线规划失败");
    }

    private static LatLng latLng(NaviLatLng point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    private static String format(NaviLatLng point) {
        // Six decimals per coordinate. Locale.CHINA keeps the '.' decimal separator whatever the
        // device locale.
        return String.format(Locale.CHINA, "%.6f, %.6f", point.getLatitude(), point.getLongitude());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) mapView.onDestroy();
        // Only when the engine was obtained; AMapNavi.destroy is static and tears down the shared
        // instance.
        if (aMapNavi != null) {
            aMapNavi.removeAMapNaviListener(naviListener);
            AMapNavi.destroy();
        }
    }
}
