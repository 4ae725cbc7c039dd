// Stand-in for com.amap.api:search (its searches need AMap's servers): keyword search answered from the places
// of places.json whose name holds the keyword (in the query's city), one page, delivered on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int CODE_OK = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Query mQuery;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        mHandler.post(() -> {
            // The category is matched as a single prefix of the type code, so several types joined
            // with "|", which AMap accepts, find nothing here.
            List<PoiItem> found = Places.named(mQuery.keyword, mQuery.ctgr, mQuery.city);
            // 页码从 1 开始，0 也当第一页
            int from = Math.max(0, mQuery.pageNum - 1) * mQuery.pageSize;
            ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + mQuery.pageSize, found.size())));
            if (mListener != null) mListener.onPoiSearched(new PoiResult(page), CODE_OK);
        });
    }

    public static class Query {
        final String keyword, ctgr, city;
        int pageSize = 20, pageNum = 1;

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int num) {
            pageNum = num;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
