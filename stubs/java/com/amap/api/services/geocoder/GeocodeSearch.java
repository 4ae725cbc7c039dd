// Stand-in for com.amap.api:search (its searches need AMap's servers): reverse geocoding answered from the
// places of places.json that lie within the query's radius, nearest first, delivered on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final int CODE_OK = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        mHandler.post(() -> {
            List<PoiItem> places = Places.byDistance(query.point);
            List<PoiItem> near = new ArrayList<>();
            for (PoiItem p : places) {
                if (Places.distance(query.point, p.getLatLonPoint()) <= query.radius) near.add(p);
            }
            // 行政区取离该点最近的地点所在的区
            PoiItem nearest = places.isEmpty() ? null : places.get(0);
            RegeocodeAddress address = new RegeocodeAddress(nearest == null ? "" : nearest.getAdName(),
                    nearest == null ? "" : nearest.getAdCode(), near);
            // Every answer reports 1000, AMap's success code. The library's search can report an
            // error code instead, for example when its servers cannot be reached.
            if (mListener != null) mListener.onRegeocodeSearched(new RegeocodeResult(address), CODE_OK);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
