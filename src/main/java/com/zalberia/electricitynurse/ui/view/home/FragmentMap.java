/*
 * Plots orders as markers on an AMap MapView and opens OrderDetailActivity from a marker's info
 * window. onCreateView inflates the layout itself, hands the saved state to the MapView, takes the
 * AMap, runs initView and only then registers the marker, map and info-window listeners. initView
 * creates FragMapViewmodel, asks it for data and centres the camera on the stored location.
 * initMap takes a list of orders and adds one marker per order, each carrying its OrderBean, which
 * the info-window adapter and the click handler read back. The fragment's resume, pause, save and
 * destroy-view callbacks are passed on to the MapView, as a MapView requires.
 */
package com.zalberia.electricitynurse.ui.view.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.jaydenxiao.common.base.BaseFragment;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.databinding.Fragment1MapLayoutBinding;
import com.zalberia.electricitynurse.ui.view.order.detail.OrderDetailActivity;
import com.zalberia.electricitynurse.utils.ImageLoad;
import com.zalberia.electricitynurse.utils.SPUtils;
import com.zalberia.electricitynurse.viewModel.FragMapViewmodel;

import java.util.ArrayList;
import java.util.List;

public class FragmentMap extends BaseFragment<Fragment1MapLayoutBinding> implements AMap.OnMarkerClickListener ,AMap.OnMapClickListener,AMap.OnInfoWindowClickListener{
    AMap mMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Last marker whose info window was opened by a click, kept so that a later tap on the map can
     * close it; null until the first marker click.
     */
    private Marker currentMaker = null;
    private CameraUpdate mCameraUpdate;
    private FragMapViewmodel mViewmodel;
    private List<LatLng> mLatLngs;
    private List<OrderBean> mBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment1_map_layout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before initView so that the list already exists whenever initMap adds to it.
        mLatLngs = new ArrayList<>();
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The MapView must receive onCreate with the saved state before getMap is used.
        dataBinding.map.onCreate(savedInstanceState);// 此方法必须调用
        mMap = dataBinding.map.getMap();
        initView();
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapClickListener(this);
        mMap.setOnInfoWindowClickListener(this);
        return dataBinding.getRoot();
    }


    @Override
    protected void initView() {
        mViewmodel = new FragMapViewmodel(this);
        mViewmodel.getData();
        initLocationMap();
    }

    public void initMap(List<OrderBean> beans){
        mBeanList = beans;
        for (OrderBean bean : beans) {
            // An empty latitude or longitude falls back to a fixed coordinate; any other text that
            // is not a number makes parseDouble throw.
            LatLng latLng = new LatLng(Double.parseDouble(bean.getLat().equals("") ? "27.987644" : bean.getLat()),
                    Double.parseDouble(bean.getLng().equals("") ? "120.6949" : bean.getLng()));
            mLatLngs.add(latLng);
            // Orders whose status4user is "1" get the ic_map_order icon; every other value gets
            // ic_map_order_given.
            if(bean.getStatus4user().equals("1")){
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_map_order)));
                markerOption.position(latLng);
                Marker marker = mMap.addMarker(markerOption);
                // The bean is attached to the marker so that getInfoWindow and onInfoWindowClick
                // can get the order back from the marker alone.
                marker.setObject(bean);
                initInfoWindow();
            }else{
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_map_order_given)));
                markerOption.position(latLng);
                Marker marker = mMap.addMarker(markerOption);
                marker.setObject(bean);
                initInfoWindow();
            }

        }
    }
    private void initLocationMap() {
        // CameraPosition takes target, zoom, tilt and bearing, so the map opens on the stored
        // coordinates at zoom 12, flat and facing north; both stored strings must parse as
        // doubles, or parseDouble throws.
        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(
                Double.parseDouble(SPUtils.getSharedStringData(SPUtils.LAT)),
                Double.parseDouble(SPUtils.getSharedStringData(SPUtils.LNG))), 12, 0, 0));
        mMap.moveCamera(mCameraUpdate);
    }
    @Override
    public void onResume() {
        super.onResume();
        dataBinding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        dataBinding.map.onPause();
    }

    /**
     * 地图状态需随之保存
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        dataBinding.map.onSaveInstanceState(outState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataBinding.map.onDestroy();
    }

    private void initInfoWindow(){
        AMap.InfoWindowAdapter adapter = new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                OrderBean bean = (OrderBean) marker.getObject();
                View view = LayoutInflater.from(mActivity).inflate(R.layout.item_map_order1, null);
                TextView title = view.findViewById(R.id.title);
                TextView title1 = view.findViewById(R.id.title1);
                TextView time = view.findViewById(R.id.time);
                ImageView photo = view.findViewById(R.id.photo);
                ImageLoad.getImgSaveCookie1(photo, bean.getOrderType().getIcon(), mActivity);
                title.setText(bean.getOrderType().getDescinfo());
                title1.setText(bean.getTitle());
                // The creation time is cut at its last colon, which drops the seconds: "10:30:15"
                // becomes "10:30"; text with no colon makes substring throw.
                String time1 = bean.getCreateTime().substring(0,bean.getCreateTime().lastIndexOf(":"));
                time.setText(time1);
                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        };

        mMap.setInfoWindowAdapter(adapter);
    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as handled, so the map's default marker behaviour does
        // not run, and the info window is opened here.
        marker.showInfoWindow();
        currentMaker = marker;
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Only the last clicked marker's window is closed, and only while it is still showing.
        if (currentMaker != null && currentMaker.isInfoWindowShown()) {
            currentMaker.hideInfoWindow();
        }

    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Opens the order's detail with the same id and user extras that the list screens pass.
        OrderBean bean = (OrderBean) marker.getObject();
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("user", "电工");
        startActivity(intent);
    }
}
