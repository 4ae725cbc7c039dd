// Part of the com.amap.api:search stand-in: the places that its searches answer, read from places.json
// beside this class on the class path.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    private static List<PoiItem> sPlaces;

    private static synchronized List<PoiItem> all() {
        if (sPlaces != null) return sPlaces;
        List<PoiItem> places = new ArrayList<>();
        try (InputStream in = Places.class.getResourceAsStream("places.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONArray array = new JSONObject(out.toString("UTF-8")).getJSONArray("places");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                places.add(new PoiItem(o.getString("title"), o.getString("city"), o.getString("district"), o.getString("adcode"),
                        o.getString("snippet"), o.getString("type"), new LatLonPoint(o.getDouble("lat"), o.getDouble("lng"))));
            }
        } catch (Exception e) {
            throw new IllegalStateException("places.json", e);
        }
        return sPlaces = Collections.unmodifiableList(places);
    }

    // 两点间的球面距离（米）
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // 所有地点，离 point 近的在前
    public static List<PoiItem> byDistance(LatLonPoint point) {
        List<PoiItem> places = new ArrayList<>(all());
        Collections.sort(places, (x, y) -> Double.compare(distance(point, x.point), distance(point, y.point)));
        return places;
    }

    // 名称含关键字、类型编码以 type 开头、且在该城市的地点（type、城市为空则不限）
    public static List<PoiItem> named(String keyword, String type, String city) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem p : all()) {
            if (p.title.contains(keyword) && (type == null || p.typeCode.startsWith(type))
                    && (city == null || city.isEmpty() || p.cityName.startsWith(city))) found.add(p);
        }
        return found;
    }
}
