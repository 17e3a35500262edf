/*
 * Builds the intercity city picker: it looks up the city for a location, and it fetches departure
 * or destination cities from two server requests, merges them without duplicate city numbers,
 * sorts them and marks letter-section headers. Each list fetch is a chain: the first request's
 * result is passed to a second request, and only when both succeed is the merged list written into
 * the shared mCityList through fillCityList and the view notified. getPositionForSection,
 * refreshSearch and getBars all read that shared mCityList, so they reflect the most recent
 * completed fetch. Every request sends saleType "shift".
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.car.CarCityResult;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.CarBasePresenter;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntercityCityPresenter extends CarBasePresenter<IntercityCityPresenter.CityView, IntercityModel> {

    /**
     * Grouped, sorted list the view displays. Each fillCityList call clears and refills it, and
     * the index bar, section lookup and search all read it.
     */
    public List<CarCityResult> mCityList = new ArrayList<>();

    /**
     * Copies of the cities matched by the last refreshSearch call, with their header flags
     * cleared.
     */
    public List<CarCityResult> mSearchList = new ArrayList<>();

    /**
     * City returned by the last location lookup; null before any lookup and after a failed one.
     */
    public CityResult mLocationCity;

    public IntercityCityPresenter(Context context, CityView view, IntercityModel model) {
        super(context, view, model);
    }

    /**
     * Sends the coordinates as decimal strings, then tells the view whether a city was found.
     */
    public void getCityByLatLng(double latitude, double longitude){
        Map<String, String> map = new HashMap<>();
        map.put("longitude", longitude+"");
        map.put("latitude", latitude+"");
        map.put("saleType", "shift");
        mView.loading();
        mModel.getLocationCity(map, new SingleCallBack<BaseResult<CityResult>>() {
            @Override
            public void onResult(BaseResult<CityResult> result) {
                mView.stopLoading();
                // Reset before the success check so that a failed lookup does not leave an earlier
                // city in place.
                mLocationCity = null;
                if(result.isSuccess()){
                    mLocationCity = result.getBody();
                    mView.notifyLocationCity(true);
                }else{
                    mView.notifyLocationCity(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Departure list, step one: the hire request in getHireStartCityList is only made when this
     * request succeeds, and this result is handed to it as is.
     */
    public void getStartCityList(){
        Map<String, String> map = new HashMap<>();
        map.put("saleType", "shift");
        mView.loading();
        mModel.findStartCities(map, new SingleCallBack<BaseResult<List<CarCityResult>>>() {
            @Override
            public void onResult(BaseResult<List<CarCityResult>> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    getHireStartCityList(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Merges cityList with the hire result. Entries in cityList come first and keep their order,
     * and a null list or body counts as empty. The merged list is sorted with SortCityCompare and
     * then grouped by fillCityList.
     */
    public void getHireStartCityList(List<CarCityResult> cityList){
        Map<String, String> map = new HashMap<>();
        map.put("saleType", "shift");
        mView.loading();
        mModel.getHireFindStartCities(map, new SingleCallBack<BaseResult<List<CarCityResult>>>() {
            @Override
            public void onResult(BaseResult<List<CarCityResult>> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    List<CarCityResult> list = new ArrayList<>();
                    // Holds only the city numbers already in cityList; the values are never read.
                    Map<String, String> mp = new HashMap<>();
                    if(cityList!=null) {
                        list.addAll(cityList);
                        for(int i=0; i<cityList.size(); i++){
                            mp.put(cityList.get(i).getCityNo(), "");
                        }
                    }
                    if(result.getBody()!=null) {
                        for (int i = 0; i < result.getBody().size(); i++) {
                            CarCityResult cr = result.getBody().get(i);
                            // A hire city is added only if its city number is not already in
                            // cityList. For example, cityList [1, 2] and hire [2, 3] give [1, 2,
                            // 3]. Hire entries are checked only against cityList, not against each
                            // other.
                            if(mp.get(cr.getCityNo())==null) {
                                list.add(cr);
                            }
                        }
                    }
                    Collections.sort(list, new SortCityCompare());
                    fillCityList(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Destination list for startCityNo. It follows the same two-step chain as the departure list,
     * and both requests carry startCityNo.
     */
    public void getEndCityList(String startCityNo){
        Map<String, String> map = new HashMap<>();
        map.put("startCityNo", startCityNo);
        map.put("saleType", "shift");
        mView.loading();
        mModel.findTargetCities(map, new SingleCallBack<BaseResult<List<CarCityResult>>>() {
            @Override
            public void onResult(BaseResult<List<CarCityResult>> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    getHireEndCityList(startCityNo, result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Uses the same merge as getHireStartCityList: entries in cityList win on equal city numbers,
     * the result is sorted with SortCityCompare and then grouped.
     */
    public void getHireEndCityList(String startCityNo, List<CarCityResult> cityList){
        Map<String, String> map = new HashMap<>();
        map.put("startCityNo", startCityNo);
        map.put("saleType", "shift");
        mView.loading();
        mModel.getHireFindTargetCities(map, new SingleCallBack<BaseResult<List<CarCityResult>>>() {
            @Override
            public void onResult(BaseResult<List<CarCityResult>> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    List<CarCityResult> list = new ArrayList<>();
                    Map<String, String> mp = new HashMap<>();
                    if(cityList!=null) {
                        list.addAll(cityList);
                        for(int i=0; i<cityList.size(); i++){
                            mp.put(cityList.get(i).getCityNo(), "");
                        }
                    }
                    if(result.getBody()!=null) {
                        for (int i = 0; i < result.getBody().size(); i++) {
                            CarCityResult cr = result.getBody().get(i);
                            if(mp.get(cr.getCityNo())==null) {
                                list.add(cr);
                            }
                        }
                    }
                    Collections.sort(list, new SortCityCompare());
                    fillCityList(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Replaces mCityList with cityList and flags section headers on the items themselves. The list
     * must already be sorted, because only neighbours are compared.
     */
    private void fillCityList(List<CarCityResult> cityList){
        mCityList.clear();
        for (int i=0; i<cityList.size(); i++){
            // The first item is always a header. After that, an item becomes a header when
            // isSameLetter against the item before it is false. So [B, B, C] gets headers at
            // positions 0 and 2.
            if(i!=0 && cityList.get(i).isSameLetter(cityList.get(i-1))){
                mCityList.add(cityList.get(i));
            }else{
                CarCityResult ct = cityList.get(i);
                ct.setIsLetter(true);
                mCityList.add(ct);
            }
        }
        mView.notifyCity();
    }

    /**
     * Returns the index of the first city whose upper-cased short-name initial equals section, or
     * -1 if there is none. An empty short name or one starting with a non-English letter counts
     * as '#', as in getBars.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < mCityList.size(); i++) {
            String sortStr = mCityList.get(i).getShortName();
            if(TextUtils.isEmpty(sortStr) || !TextUtil.isEnglish(String.valueOf(sortStr.charAt(0))))
                sortStr = "#";
            // Upper-casing lets lower-case short names match the upper-case letters that getBars
            // produces.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Matches on city name, short name or English name and notifies the view when done.
     */
    public void refreshSearch(String input){
        mSearchList.clear();
        for (int i=0; i<mCityList.size(); i++){
            // contains is case-sensitive, and an empty input matches every city.
            if(mCityList.get(i).getCityName().contains(input)||
                    mCityList.get(i).getShortName().contains(input)||
                    mCityList.get(i).getEnName().contains(input)){
                CarCityResult cr = mCityList.get(i).clone();
                // Clears the header flag on a copy, so search results render without headers
                // while the items in mCityList keep theirs.
                cr.setIsLetter(false);
                mSearchList.add(cr);
            }
        }
        mView.notifySearch();
    }

    /**
     * Builds the index-bar labels: one upper-case letter for each distinct initial of the
     * English-letter short names, sorted with PinyinComparator, then "#" if any short name is
     * empty or starts with something else.
     */
    public String[] getBars() {
        List<String> temp = new ArrayList<>();
        PinyinComparator comparator = new PinyinComparator();
        Map<String, String> barsMap = new HashMap<>();
        boolean hasJinHao = false;

        String firstCityName;
        String firstCapital;
        for(CarCityResult cityResult : mCityList) {
            firstCityName = cityResult.getShortName();
            if(!TextUtil.isEmptyString(firstCityName) && TextUtil.isEnglish(String.valueOf(cityResult.getShortName().charAt(0)))){
                firstCapital = String.valueOf(cityResult.getShortName().toUpperCase().charAt(0));
                // The map is used as a set, so repeated initials give only one label.
                barsMap.put(firstCapital, "0");
            }else{
                hasJinHao = true;
            }
        }

        Object[] types = barsMap.keySet().toArray();
        List<String> barsList = new ArrayList<>();
        // The reverse copy order has no effect on the result, because the list is sorted next.
        for(int i = types.length - 1; i >= 0; --i) {
            String bars = (String)types[i];
            barsList.add(bars);
        }

        Collections.sort(barsList, comparator);
        temp.addAll(barsList);
        // "#" is added after sorting, so it is always the last label.
        if(hasJinHao){
            temp.add("#");
        }

        String[] barsStr = temp.toArray(new String[0]);

        return barsStr;
    }

    /**
     * Callbacks the presenter uses to tell the screen which of its data has changed.
     */
    public interface CityView extends IBaseView {

        /**
         * Passes true only when the location request succeeded and mLocationCity was set from its
         * body.
         */
        void notifyLocationCity(boolean hasLocationCity);

        /**
         * Called after fillCityList has rebuilt mCityList.
         */
        void notifyCity();

        /**
         * Called after refreshSearch has rebuilt mSearchList.
         */
        void notifySearch();

    }

}
