/*
 * A Robolectric shadow for AMap, built on MapEngine, that records the position passed to each
 * addMarker call and the point list passed to each addPolyline call. It then forwards every call
 * to the real AMap through the Real reflector, so the map still receives them. Tests reach this
 * shadow with Shadow.extract and read markers and lines in the order the app added them.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import stub.map.MapEngine;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

/** 测试用：在地图引擎替身之上记下应用在高德地图上加的标记和折线（地图由原生部分绘制，这里无从读回），其余照常交给地图 */
@Implements(value = AMap.class, isInAndroidSdk = false)
public class ShadowAMap extends MapEngine {
    @RealObject
    private AMap real;
    final List<LatLng> markers = new ArrayList<>();
    final List<List<LatLng>> lines = new ArrayList<>();

    @Implementation
    protected Marker addMarker(MarkerOptions o) {
        markers.add(o.getPosition());
        return reflector(Real.class, real).addMarker(o);
    }

    @Implementation
    protected Polyline addPolyline(PolylineOptions o) {
        // The points are copied into a new list, so later changes to the options' list do not
        // alter what was recorded.
        lines.add(new ArrayList<>(o.getPoints()));
        return reflector(Real.class, real).addPolyline(o);
    }

    @ForType(AMap.class)
    interface Real {
        @Direct
        Marker addMarker(MarkerOptions o);

        @Direct
        Polyline addPolyline(PolylineOptions o);
    }
}
