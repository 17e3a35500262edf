/*
 * Supplies the city picker for bus departure and arrival. City lists from BusModel are sorted and
 * grouped by groupCityList into mCityList, with letter groups first and entries without a letter
 * moved into a trailing "#" group. getBars derives the side index letters from mCityList, and
 * getPositionForSection maps a chosen letter back to the first matching index. refreshSearch
 * filters mCityList into mSearchList, so a city list must be loaded first. Hot cities and history
 * share one list each between the start and end modes, so the last call wins. History rows come
 * from the local greenDAO table, where HistoryType 0 means start and 1 means end.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.BusCityInfoDao;
import com.caltevan.ticket.data.entity.bus.BusCityResult;
import com.caltevan.ticket.data.entity.bus.BusLocationResult;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.expand.bus.sort.SearchHelp;
import com.caltevan.ticket.expand.bus.sort.SortLetterCompare;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusCityPresenterTicket extends TicketBasePresenter<BusCityPresenterTicket.BusView,BusModel> {

    /**
     * Local greenDAO access used only to read history city rows.
     */
    private GreenDaoBase<BusCityInfo, BusCityInfoDao> cityDao;
    /**
     * Orders city lists before groupCityList assigns group headers.
     */
    private SortLetterCompare letterComparator;

    /**
     * Grouped list: letter groups in comparator order followed by the "#" group, with isLetter 1
     * marking the first entry of each group.
     */
    public List<BusCityInfo> mCityList = new ArrayList<>();
    /**
     * Filled by either the start or the end hot-city call, whichever finished last.
     */
    public List<BusCityInfo> mHotList = new ArrayList<>();
    /**
     * Filled by getStartHistory or getEndHistory, whichever ran last with results.
     */
    public List<BusCityInfo> mHistoryList = new ArrayList<>();
    public List<BusCityInfo> mSearchList = new ArrayList<>();
    /**
     * Built from the location lookup with only city number, alias and type set.
     */
    public BusCityInfo mLocationCity;

    public BusCityPresenterTicket(Context context, BusView view, BusModel model) {
        super(context, view, model);
        cityDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getBusCityInfoDao());
        letterComparator = new SortLetterCompare();
    }

    /**
     * Sorts the given list in place, then copies it into mCityList. An entry whose short name is
     * empty or does not start with an English letter is renamed "#" and moved to the end, with
     * only the first such entry flagged as a header. A null or empty list leaves mCityList empty.
     */
    private void groupCityList(List<BusCityInfo> list){
        mCityList.clear();
        if(list == null || list.size() == 0){
            return;
        }

        Collections.sort(list, letterComparator);
        List<BusCityInfo> other = new ArrayList<>();
        for (int i = 0; i < list.size(); i++){
            if(TextUtil.isEmptyString(list.get(i).getShortName()) || !TextUtil.isEnglish(list.get(i).getShortName().charAt(0))){
                if(other.size() == 0){
                    list.get(i).setIsLetter(1);
                }else{
                    list.get(i).setIsLetter(0);
                }
                list.get(i).setShortName("#");
                other.add(list.get(i));
            }else{
                // A letter entry is a group header unless isSameLetter matches it with the
                // previous sorted entry; for example, sorted "bd", "bj", "sh" may give flags 1, 0,
                // 1.
                if(i != 0 && list.get(i).isSameLetter(list.get(i - 1))){
                    list.get(i).setIsLetter(0);
                    mCityList.add(list.get(i));
                }else{
                    BusCityInfo info = list.get(i);
                    info.setIsLetter(1);
                    mCityList.add(info);
                }
            }
        }
        mCityList.addAll(other);
    }

    /**
     * 获取城市分组
     */
    public String[] getBars(){
        // Collects the distinct uppercase first letters of letter-initial short names as map keys
        // and sorts them with PinyinComparator. A single "#" is appended if any entry lacked a
        // letter; for example "bj", "bd", "sh", "#" give B, S, #.
        List<String> list = new ArrayList<>();
        PinyinComparator pinyin = new PinyinComparator();
        boolean isHave = false;
        Map<String,String> map = new HashMap<>();
        List<String> result = new ArrayList<>();
        for(BusCityInfo info : mCityList){
            if(TextUtil.isEmptyString(info.getShortName()) || !TextUtil.isEnglish(String.valueOf(info.getShortName().charAt(0)))){
                isHave = true;
                continue;
            }
            map.put(String.valueOf(info.getShortName().toUpperCase().charAt(0)), "0");
        }
        Object[] initials = map.keySet().toArray();
        // Copying the keys in reverse has no effect on the result, because the list is sorted
        // right after.
        for (int i = initials.length - 1 ; i >= 0; i--){
            result.add((String) initials[i]);
        }

        Collections.sort(result, pinyin);
        list.addAll(result);
        if(isHave) {
            list.add("#");
        }
        return list.toArray(new String[0]);
    }

    /**
     * Returns the index of the first mCityList entry whose uppercased short-name initial equals
     * section, or -1 if none matches; empty names count as "#", which also matches the entries
     * that groupCityList renamed.
     */
    public int getPositionForSection(char section){
        for (int i = 0; i < mCityList.size(); i++) {
            String letter = mCityList.get(i).getShortName();
            if(TextUtils.isEmpty(letter)){
                letter = "#";
            }
            char firstChar = letter.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据条件筛选城市列表
     * @param keyword 关键词
     */
    public void refreshSearch(String keyword){
        // Searches the grouped list. When nothing matches, mSearchList keeps its previous contents
        // and only notifyNoSearch is sent.
        List<BusCityInfo> list = SearchHelp.searchCities(keyword,mCityList);
        if(list != null && list.size() > 0){
            mSearchList.clear();
            mSearchList.addAll(list);
            mView.notifySearchCityList();
        }else{
            mView.notifyNoSearch();
        }
    }

    /**
     * 获取中巴车出发城市
     */
    public void getBusStartCityData(double lat, double lng){
        // A zero latitude or longitude is treated as no location, and no request is sent.
        if(lat == 0 || lng == 0){
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("latitude",String.valueOf(lat));
        params.put("longitude",String.valueOf(lng));
        mModel.getLocationCity(params, new SingleCallBack<BaseResult<BusLocationResult>>() {

            @Override
            public void onResult(BaseResult<BusLocationResult> result) {
                // The location city is kept only when both the number and the name are non-empty;
                // the name is stored as the alias.
                if(result.isSuccess() && !TextUtil.isEmptyString(result.getBody().getCityNo()) && !TextUtil.isEmptyString(result.getBody().getCityName())){
                    BusCityInfo info = new BusCityInfo();
                    info.setCityNo(result.getBody().getCityNo());
                    info.setAlias(result.getBody().getCityName());
                    info.setType(PlaceType.CITY);
                    mLocationCity = info;
                    mView.notifyBusLocation();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 获取中巴车出发热门城市
     */
    public void getHotStartCity(){
        mModel.getStartHotCity(new SingleCallBack<BaseResult<BusCityResult>>() {

            @Override
            public void onResult(BaseResult<BusCityResult> result) {
                // On success the hot list is replaced, but the view is notified only when the new
                // list is non-empty, so an empty result clears it without a callback.
                if(result.isSuccess()){
                    mHotList.clear();
                    mHotList.addAll(result.getBody().getData());
                    if(mHotList.size() > 0){
                        mView.notifyHotCityList();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 获取中巴车到达热门城市
     */
    public void getEndHotCity(){
        mModel.getTargetHotCity(new SingleCallBack<BaseResult<BusCityResult>>() {

            @Override
            public void onResult(BaseResult<BusCityResult> result) {
                if(result.isSuccess()){
                    mHotList.clear();
                    mHotList.addAll(result.getBody().getData());
                    if(mHotList.size() > 0){
                        mView.notifyHotCityList();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 获取中巴车出发城市列表
     */
    public void getStartCityList(){
        HashMap<String,String> params = new HashMap<>();
        // Loading is hidden in onResult; errors are reported through netError and notifyNetError.
        mView.loading();
        mModel.getConnStartCity(params,new SingleCallBack<BaseResult<BusCityResult>>() {

            @Override
            public void onResult(BaseResult<BusCityResult> result) {
                mView.stopLoading();
                // Only a successful result regroups the list; an empty grouped list reports
                // notifyNoCity.
                if(result.isSuccess()){
                    groupCityList(result.getBody().getData());
                    if(mCityList.size() > 0){
                        mView.notifyBusCityList();
                    }else{
                        mView.notifyNoCity();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
                mView.notifyNetError();
            }
        });
    }

    /**
     * 获取中巴车到达城市列表
     */
    public void getEndCityList(String startNo, String startType){
        Map<String,String> params = new HashMap<>();
        // The chosen departure place's number and type decide which arrival places come back.
        params.put("startNo",startNo);
        params.put("startType",startType);
        mView.loading();
        mModel.getTargetPlace(params,new SingleCallBack<BaseResult<BusCityResult>>() {

            @Override
            public void onResult(BaseResult<BusCityResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    groupCityList(result.getBody().getData());
                    if(mCityList.size() > 0){
                        mView.notifyBusCityList();
                    }else{
                        mView.notifyNoCity();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
                mView.notifyNetError();
            }
        });
    }

    /**
     * 获取中巴车出发城市历史搜索
     */
    public void getStartHistory(){
        // Reads start-history rows (type 0), newest first by HistoryTime; an empty result leaves
        // the previous history list and sends no callback.
        List<BusCityInfo> list = cityDao.searchEveryWhereDesc(BusCityInfoDao.Properties.HistoryType.eq(0),
                BusCityInfoDao.Properties.HistoryTime);
        if(list.size() > 0){
            mHistoryList.clear();
            mHistoryList.addAll(list);
            mView.notifyHistoryCityList();
        }
    }

    /**
     * 获取中巴车到达城市历史搜索
     */
    public void getEndHistory(){
        // Same as getStartHistory but reads arrival-history rows (type 1).
        List<BusCityInfo> list = cityDao.searchEveryWhereDesc(BusCityInfoDao.Properties.HistoryType.eq(1),
                BusCityInfoDao.Properties.HistoryTime);
        if(list.size() > 0){
            mHistoryList.clear();
            mHistoryList.addAll(list);
            mView.notifyHistoryCityList();
        }
    }

    /**
     * Callbacks through which the presenter tells the picker screen which list changed or which
     * empty or error state to show.
     */
    public interface BusView extends TicketBaseView{
        void notifyBusCityList();

        void notifyHistoryCityList();

        void notifyHotCityList();

        void notifySearchCityList();

        void notifyNoSearch();

        void notifyNoCity();

        void notifyBusLocation();

        void notifyNetError();
    }
}
