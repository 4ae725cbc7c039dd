// Stand-in for com.amap.api:search (its searches need AMap's servers): one place found by a search.
package com.amap.api.services.core;

public class PoiItem {
    final String title, cityName, adName, adCode, snippet, typeCode;
    final LatLonPoint point;

    /**
     * Package-private here; AMap's PoiItem offers a public constructor taking id, point, title and
     * snippet.
     */
    PoiItem(String title, String cityName, String adName, String adCode, String snippet, String typeCode, LatLonPoint point) {
        this.title = title;
        this.cityName = cityName;
        this.adName = adName;
        this.adCode = adCode;
        this.snippet = snippet;
        this.typeCode = typeCode;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
