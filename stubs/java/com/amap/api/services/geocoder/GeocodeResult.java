// Stand-in for com.amap.api:search: the answer to a forward geocoding request, which the app never makes;
// it only names this type in its GeocodeSearch listener.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
