/*
 * Collects search criteria for work orders and opens SearchResultFragment with them packed into a
 * SearchReBean. The criteria are a title, one day picked from a DatePickerDialog and a type from a
 * spinner. initView first attaches an empty adapter to the spinner, and then loadPublicOrderType
 * fetches the type names from the server. initType adds those names once the call returns, so the
 * spinner has no entries until then. The type goes into the bean as the selected text, or as an
 * empty string if nothing has been selected.
 */
package com.zalberia.electricitynurse.ui.view.order.search;

import android.app.DatePickerDialog;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.OrderTypeBean;
import com.zalberia.electricitynurse.bean.SearchReBean;
import com.zalberia.electricitynurse.databinding.FragmentSearchBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.UrlMapUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class SearchFragment extends BaseFragment<FragmentSearchBinding> {
    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }
    /**
     * Static, so the list outlives this fragment and is shared between instances. onItemSelected
     * indexes it by spinner position, and that position lines up only because initType fills
     * mAdapter from this same list.
     */
    private static List<String> types = new ArrayList<>();
    /**
     * Empty until a spinner item is selected; it is sent as the search type unchanged.
     */
    private String type="";
    ArrayAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {
        initSip();
        loadPublicOrderType();

        dataBinding.leftIB.setOnClickListener(v -> mActivity.finish());
        dataBinding.button.setOnClickListener(v -> {
            String title = dataBinding.title.getText().toString();
            String startTime = "";
            String endTime = "";
            // A picked day D becomes the range D 00:00:00 to D 23:59:59, covering that whole day;
            // with no date picked, both bounds stay empty strings.
            if (dataBinding.date1.getText().toString().length() > 0) {
                startTime = dataBinding.date1.getText().toString() + " 00:00:00";
                endTime = dataBinding.date1.getText().toString() + " 23:59:59";
            }

            SearchReBean bean = new SearchReBean();
            bean.setTitle(title);
            bean.setStart(startTime);
            bean.setEnd(endTime);
            bean.setType(type);

            SearchResultFragment fragment = SearchResultFragment.newInstance(bean);
            // The criteria reach the result screen only through the bean passed to newInstance.
            mActivity.addFragment(this, fragment);
        });

        // This is captured once at setup, so the picker always opens on that day, not on a date
        // picked earlier.
        Calendar myCalendar = Calendar.getInstance();
        // DatePicker months are 0-based
        DatePickerDialog.OnDateSetListener Datelistener = (view, year, monthOfYear, dayOfMonth) -> {
            // The picker reports January as 0, so picking the third month passes monthOfYear 2 and
            // updateTime receives 3.
            updateTime(year, monthOfYear + 1, dayOfMonth);
        };

        dataBinding.date.setOnClickListener(v -> {
            new DatePickerDialog(mActivity, Datelistener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    private void updateTime(int year, int month, int date) {
        // Month and day are padded to two digits, so (Y, 3, 7) becomes Y-03-07, the form the
        // search button appends its times to.
        dataBinding.date1.setText(new StringBuilder().append(year).append("-").append((month < 10) ? "0" + month : month).append("-").append((date < 10) ? ("0" + date) : date));
    }

    private void initSip() {
        // The adapter starts with an empty list, and initType adds entries once the type request
        // returns.
        mAdapter = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, new ArrayList<>());
        // 设置样式
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 加载适配器
        dataBinding.type.setAdapter(mAdapter);

        dataBinding.type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected text is also shown in t1; choosing the last entry sets type to 无
                // rather than an empty string.
                type = types.get(position);
                dataBinding.t1.setText(type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //读取工单类型
    public void loadPublicOrderType() {
        // Both filter keys are sent with empty values, and UrlMapUtil.convert1 turns the map into
        // the url argument for getPublicOrderSort.
        Map<String, String> map = new ArrayMap<>();
        map.put("rank_eq", "");
        map.put("descinfo_like", "");
        String url = UrlMapUtil.convert1(map);

        ApiService.getHttpService(ApiService.SET_COOKIE, false)
                .getPublicOrderSort(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    // A code of 1 means success here; any other code shows the server's msg and
                    // leaves the spinner empty.
                    if (resultBean.getCode() == 1) {
                        initType(resultBean.getData());
                    } else {
                        ToastUtil.showShort(resultBean.getMsg());
                    }
                }, throwable -> {
                    ToastUtil.showShort("网络连接失败");
                });
    }

    private void initType(List<OrderTypeBean> beanList) {
        // Clearing first keeps the static list from carrying over entries from an earlier load.
        types.clear();
        for (OrderTypeBean bean : beanList) {
            types.add(bean.getDescinfo());
        }
        // 无 is appended after the server types, so it is always the last spinner entry, and with
        // an empty server list it is the only one.
        types.add("无");
        mAdapter.addAll(types);
    }
}
