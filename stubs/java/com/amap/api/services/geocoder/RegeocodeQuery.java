// Stand-in for com.amap.api:search (its searches need AMap's servers): a reverse geocoding request, the places
// within radius metres of a point (in AMap's coordinates).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
