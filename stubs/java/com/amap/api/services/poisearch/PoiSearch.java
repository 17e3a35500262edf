/*
 * Stand-in for the AMap search SDK's PoiSearch (own code). No search service here: a keyword
 * search gives the known places (standin.Places) whose name or address contains it, in the
 * query's city when one is given; an empty keyword with a bound gives the places within the
 * bound. Results are paged as asked and come on the main looper.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import standin.Main;
import standin.Places;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city;
        }

        public String getQueryString() {
            return keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<Places.Place> found;
        if (query.keyword.trim().isEmpty() && bound != null) {
            found = Places.within(bound.center.getLatitude(), bound.center.getLongitude(), bound.radius);
        } else {
            found = Places.match(query.keyword, query.city);
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = query.pageNum * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            Places.Place p = found.get(i);
            int distance = bound == null ? -1
                    : (int) Math.round(p.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()));
            page.add(new PoiItem(p, distance));
        }
        PoiResult result = new PoiResult(query, page);
        OnPoiSearchListener l = listener;
        if (l != null) {
            Main.post(() -> l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
        }
    }
}
