/*
 * Lets the user pick an address on an AMap map, either by panning the map under a fixed centre pin
 * or by typing a keyword search. When the camera stops, the map centre is reverse-geocoded and the
 * nearby POIs fill the result list, with the first one preselected. Typed text passes through a
 * debounced Rx pipeline into an asynchronous POI search, whose hits fill a second list. Tapping a
 * hit moves the camera there and makes the hit the single selected entry. The submit button hands
 * the selected ItemBean to the registered MapAddressCallback and removes the fragment. The
 * embedded MapView must receive each lifecycle call forwarded below.
 */
package com.zalberia.electricitynurse.ui.view.order;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jaydenxiao.common.base.BaseBindingAdapter;
import com.jaydenxiao.common.base.BaseBindingVH;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentAddressChoiceBinding;
import com.zalberia.electricitynurse.databinding.ItemMapAddressBinding;
import com.zalberia.electricitynurse.utils.RxSearchObservable;
import com.zalberia.electricitynurse.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddressChoiceAddressFragment extends BaseFragment<FragmentAddressChoiceBinding> implements PoiSearch.OnPoiSearchListener {

    private CameraUpdate mCameraUpdate;
    private Marker locationMarker;
    private AMap aMap;
    /**
     * Argument key under which newInstacne stores the starting ItemBean; initView reads it back.
     */
    public static final String BEAN = "itemBean";
    private MyLocationStyle myLocationStyle;
    private String loc1;
    private String loc2;
    /**
     * Starting bean from the arguments. setUpMap centres the map on its value7/value8, and
     * onCameraChangeFinish overwrites its value and value2 with the new centre's latitude and
     * longitude as strings.
     */
    private ItemBean mItemBean;
    /**
     * 点搜索
     */
    private GeocodeSearch geocoderSearch;
    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;//poi搜索
    //搜索结果列表的adapter
    private BaseBindingAdapter mAdapter;
    private BaseBindingAdapter adapter;
    /**
     * Entry that submit hands to the callback; null means nothing is selected, and submit then
     * only shows a toast.
     */
    private ItemBean mBean;
    private MapAddressCallback addressCallback;
    private boolean isSearch =true;
    /**
     * Set to false by a search-hit tap so that the reverse-geocode result for the moved camera
     * does not replace the single chosen entry; onRegeocodeSearched sets it back to true after it
     * skips one update.
     */
    private boolean isSetData =true;
    /**
     * Held so onDestroy can stop the search pipeline and keep delayed emissions from reaching
     * doSearch.
     */
    private Disposable searchDisposable;

    public void setAddressCallback(MapAddressCallback addressCallback) {
        this.addressCallback = addressCallback;
    }

    /**
     * Stores the bean in the arguments bundle rather than a field, so it is read back through
     * getArguments in initView; setUpMap dereferences it, so it must not be null.
     */
    public static AddressChoiceAddressFragment newInstacne(ItemBean itemBean) {
        AddressChoiceAddressFragment fragment = new AddressChoiceAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BEAN, itemBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_choice;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the soft keyboard, using the fragment's root view window token, once the activity
        // exists.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        loc1 = "";
        loc2 = "";
        // MapView needs onCreate with the saved state before it is used; getMap in initView relies
        // on this having run.
        dataBinding.mapView.onCreate(savedInstanceState);// 此方法必须重写
        return dataBinding.getRoot();
    }

    @Override
    protected void initView() {
        mItemBean = getArguments().getParcelable(BEAN);
        // The aMap null check means setUpMap registers the listeners and geocoder only once per
        // fragment instance.
        if (aMap == null) {
            aMap = dataBinding.mapView.getMap();
            setUpMap();
        }
        /**
         * 取消地址编辑
         */
        dataBinding.leftTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBinding.search.setQuery("",false);
                dataBinding.search.clearFocus();
                removeFragment();
            }
        });
        /**
         * 提交地址编辑
         */
        dataBinding.rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit requires a selection: a deselected or empty nearby list leaves mBean null
                // and stops here.
                if(mBean ==null){
                    ToastUtil.showShort("请选择地址!");
                    return;
                }
                // Without a registered callback the tap does nothing and the fragment stays on
                // screen.
                if (addressCallback != null) {
                    addressCallback.getMapAddress(mBean);
                    dataBinding.search.clearFocus();
                    removeFragment();
                }
            }
        });
        initRecycleView();
        initReAdress();
        initSearchView();
    }

    private void initReAdress() {
        dataBinding.addressList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new BaseBindingAdapter<>(mActivity,R.layout.item_body8, new ArrayList());
        mAdapter.setItemPresent(new ItemPresent() {
            @Override
            public void clickEvent3(ItemBean bean) {
                super.clickEvent3(bean);
                EditText editText = dataBinding.search.findViewById(R.id.search_src_text);
                editText.setText(bean.getKey());
                LatLng latLng = new LatLng(bean.getValue7(), bean.getValue8());
                moveCamera(latLng);
                mAdapter.setDatas(new ArrayList<>());
                isSearch =false;
                List<ItemBean> itemBeans = new ArrayList<>();
                // Rebuilds the hit in the layout used by reverse-geocode entries: POI key (title)
                // goes to value and the full address in value goes to value2, so the callback
                // reads the same fields whichever list the choice came from.
                itemBeans.add(new ItemBean.Builder()
                        .value(bean.getKey())
                        .value2(bean.getValue())
                        .value3(bean.getValue3())
                        .value4(bean.getValue4())
                        .value7(bean.getValue7()).value8(bean.getValue8())
                        .build()
                );
                // Moving the camera triggers onCameraChangeFinish and a reverse-geocode request;
                // clearing this flag makes that result keep this list instead of replacing it.
                isSetData = false;
                itemBeans.get(0).setLabel(true);
                adapter.setSelectedPosition(0);
                adapter.setDatas(itemBeans);
                mBean =itemBeans.get(0);
            }
        });

        dataBinding.addressList.setAdapter(mAdapter);
    }

    private void moveCamera(LatLng latLng){
        // CameraPosition arguments are target, zoom 14, tilt 0 and bearing 0, so each jump resets
        // the view to a flat, north-up map at the same zoom.
        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 14, 0, 0));
        aMap.moveCamera(mCameraUpdate);
    }

    private void initSearchView() {
        dataBinding.search.setIconified(false);
        // Text changes wait 300 ms of quiet, empty text is dropped, and repeats are skipped.
        // switchMap then adds a further one-second delay and cancels a pending delay when newer
        // text arrives, so a search starts about 1.3 s after the last keystroke.
        searchDisposable = RxSearchObservable.fromView(dataBinding.search)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(text -> text.length() != 0)
                .distinctUntilChanged()
                .switchMap(query -> dataFromNetwork(query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> doSearch(s),throwable -> {});

    }

    private void doSearch(String s) {
        if (StringUtils.isNullOrEmpty(s)) {
            mAdapter.setDatas(new ArrayList<>());
            return;
        }
        currentPage = 0;
        // Keyword query with an empty category and a fixed city name, starting at page 0 with up
        // to 100 results per page. The answer arrives asynchronously in onPoiSearched.
        query = new PoiSearch.Query(s, "", "温州");
        query.setPageSize(100);
        query.setPageNum(currentPage);
        poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private Observable<String> dataFromNetwork(String query) {
        // Emits the query unchanged after one second on RxJava's default delay scheduler; it only
        // spaces out searches and does no network work itself.
        return Observable.just(true).delay(1, TimeUnit.SECONDS).map(new Function<Boolean, String>() {
            @Override
            public String apply(@NonNull Boolean aBoolean) throws Exception {
                return query;
            }
        });
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        dataBinding.recycleView.setLayoutManager(linearLayoutManager);

        adapter = new BaseBindingAdapter<ItemBean, ItemMapAddressBinding>(mActivity, R.layout.item_map_address, new ArrayList()) {
            @Override
            protected void onCreateViewHolder(BaseBindingVH<ItemMapAddressBinding> holder) {
                super.onCreateViewHolder(holder);
            }

            @Override
            public void onBindViewHolder(final BaseBindingVH<ItemMapAddressBinding> holder, final int position) {
                super.onBindViewHolder(holder, position);
                // The click lambda captures the position from bind time. Tapping a different row
                // moves the label and the selection to it and stores it in mBean, loc1 and loc2.
                // Tapping the selected row again clears the selection and sets mBean to null.
                holder.getmBinding().getRoot().setOnClickListener(v -> {
                    if (position != adapter.getSelectedPosition()) {
                        ItemBean bean = (ItemBean) adapter.getDatas().get(position);
                        // A selected position of -1 means no row is selected, so there is no
                        // previous label to clear.
                        if (adapter.getSelectedPosition() != -1) {
                            ItemBean bean1 = (ItemBean) adapter.getDatas().get(adapter.getSelectedPosition());
                            bean1.setLabel(false);
                        }
                        bean.setLabel(true);
                        mBean = bean;
                        loc1 = bean.getValue();
                        loc2 = bean.getValue2();
                        adapter.setSelectedPosition(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.setSelectedPosition(-1);
                        holder.getmBinding().getData().setLabel(false);
                        mBean = null;
                        notifyItemChanged(position);
                    }
                });
            }
        };
        dataBinding.recycleView.setAdapter(adapter);
    }

    /**
     * 设置页面监听
     */
    private void setUpMap() {
        myLocationStyle = new MyLocationStyle();// 自定义定位蓝点图标
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);

        LatLng latLng;
        // Uses the passed-in coordinates unless the stored latitude is exactly 0. In that case it
        // falls back to the saved LAT/LNG preference strings, which must parse as doubles or
        // parseDouble throws.
        if (mItemBean.getValue7() != 0) {
            latLng = new LatLng(mItemBean.getValue7(), mItemBean.getValue8());
        } else {
            latLng = new LatLng(Double.parseDouble(SPUtils.getSharedStringData(SPUtils.LAT)), Double.parseDouble(SPUtils.getSharedStringData(SPUtils.LNG)));
        }
        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 14, 0, 0));
        aMap.moveCamera(mCameraUpdate);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each time the camera stops, the new centre, which lies under the pinned marker,
                // is recorded in mItemBean and reverse-geocoded.
                LatLonPoint searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                mItemBean.setValue(cameraPosition.target.latitude + "");
                mItemBean.setValue2(cameraPosition.target.longitude + "");
                getAddress(searchLatlonPoint);
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The pin is placed only after the map has loaded, because it needs the screen
                // projection of the camera target.
                addMarkerInScreenCenter(null);
            }
        });
        geocoderSearch = new GeocodeSearch(mActivity);

        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only result code 1000 is processed; any other code shows a failure toast and
                // leaves the list unchanged.
                if (i == 1000) {
                    RegeocodeAddress mRegeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    List<PoiItem> items = regeocodeResult.getRegeocodeAddress().getPois();
                    List<ItemBean> itemBeans = new ArrayList<>();
                    // Each nearby POI becomes an entry with the title in value, city plus district
                    // plus snippet in value2, and the whole address's district and adcode in
                    // value3 and value4.
                    for (PoiItem item : items) {
                        itemBeans.add(new ItemBean.Builder()
                                .value(item.getTitle())
                                .value2((item.getCityName() + item.getAdName() + item.getSnippet()))
                                .value3(mRegeocodeAddress.getDistrict())
                                .value4(mRegeocodeAddress.getAdCode())
                                .value7(item.getLatLonPoint().getLatitude())
                                .value8(item.getLatLonPoint().getLongitude())
                                .build()
                        );
                    }
                    // 附近可能没有任何poi
                    if (!itemBeans.isEmpty()) {
                        itemBeans.get(0).setLabel(true);
                        adapter.setSelectedPosition(0);
                    }
                    // When the flag is cleared the new POIs are discarded and mBean keeps the
                    // search hit chosen earlier. An empty POI list with the flag set leaves mBean
                    // null.
                    if(isSetData) {
                        mBean = itemBeans.isEmpty() ? null : itemBeans.get(0);
                        adapter.setDatas(itemBeans);
                    }
                    isSetData = true;

                } else {
                    ToastUtil.showShort("地址获取失败！");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // A null point sends no request.
        if (latLonPoint != null) {
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP); // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dataBinding.mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        dataBinding.mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        dataBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dataBinding.mapView.onDestroy();
        // Disposing stops the debounce or delay timers so no search starts after the fragment is
        // destroyed.
        if (searchDisposable != null) searchDisposable.dispose();
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // Converts the current camera target to pixels and pins the marker there by pixel
        // position, so it stays at that screen spot while the map pans underneath.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_biaogan)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // Z-index 1 draws the pin above markers left at the default level.
        locationMarker.setZIndex(1);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only code 1000 with a non-null result is handled; otherwise the current hit list is
        // kept.
        if (i != 1000 || poiResult == null) return;
        int s =poiResult.getPois().size();
        Log.d("",""+s);
        List<PoiItem> items = poiResult.getPois();
        List<ItemBean> itemBeans = new ArrayList<>();
        for (PoiItem item : items) {
            // Hits store the title in key and the full address in value, the layout that
            // clickEvent3 reads back when a hit is tapped.
            itemBeans.add(new ItemBean.Builder()
                    .key(item.getTitle())
                    .value((item.getCityName() + item.getAdName() + item.getSnippet()))
                    .value2(item.getTypeCode())
                    .value3(item.getAdName())
                    .value7(item.getLatLonPoint().getLatitude())
                    .value8(item.getLatLonPoint().getLongitude())
                    .build()
            );
        }
        mAdapter.setDatas(itemBeans);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Receives the chosen entry when submit is tapped; set it through setAddressCallback before
     * then.
     */
    public interface MapAddressCallback {
        void getMapAddress(ItemBean item);
    }
}
