// Stand-in for com.amap.api:search (its searches need AMap's servers): the district of a point and the places
// near it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String district, adCode;
    private final List<PoiItem> pois;

    RegeocodeAddress(String district, String adCode, List<PoiItem> pois) {
        this.district = district;
        this.adCode = adCode;
        this.pois = pois;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
