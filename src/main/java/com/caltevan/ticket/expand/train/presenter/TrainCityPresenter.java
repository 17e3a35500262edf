/*
 * Loads the train station list, hot stations, per-direction selection history and a located
 * station, and exposes them to the view through public lists. loadCities reads the local database
 * when the stored cache marker equals the app version code. Otherwise it fetches from the model,
 * groups stations by initial letter and writes them back on a pool thread with a new marker.
 * groupCities fills cityList, which getPositionByLetter, getIndexLetters and searchCities all
 * read, so they find nothing until a load has finished. History rows carry type 0 for departure
 * and 1 for arrival and are ordered by save time.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.TrainCityHistoryInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityHistoryInfoDao;
import com.caltevan.ticket.data.dao.bean.TrainCityHotInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityHotInfoDao;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfoDao;
import com.caltevan.ticket.data.entity.train.TrainCityResult;
import com.caltevan.ticket.data.entity.train.TrainLocationStationInfo;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.ThreadPoolUtils;
import com.caltevan.ticket.util.TicketAppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ticket.binding.TrainCityFilter;

import org.greenrobot.greendao.query.WhereCondition;

public class TrainCityPresenter extends BaseTicketPresenter<TrainCityPresenter.TrainView,TrainModel> {

    /**
     * 火车城市列表
     */
    public List<TrainCityInfo> cityList = new ArrayList<>();
    /**
     * 热门城市列表
     */
    public List<TrainCityInfo> hotCityList = new ArrayList<>();
    /**
     * 历史使用
     */
    public List<TrainCityInfo> historyCityList = new ArrayList<>();
    /**
     * 搜索结果列表
     */
    public List<TrainCityInfo> searchCityList = new ArrayList<>();
    /**
     * 查询到的定位城市
     */
    public TrainCityInfo locationCity;

    /**
     * Wrappers around the session DAOs for the full station table, the hot station table and the
     * history table, each created once in the constructor.
     */
    private final GreenDaoBase<TrainCityInfo, TrainCityInfoDao> cityDao;
    private final GreenDaoBase<TrainCityHotInfo, TrainCityHotInfoDao> hotCityDao;
    private final GreenDaoBase<TrainCityHistoryInfo, TrainCityHistoryInfoDao> historyDao;

    public TrainCityPresenter(Context context, TrainView view, TrainModel model) {
        super(context, view, model);
        cityDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getTrainCityInfoDao());
        hotCityDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getTrainCityHotInfoDao());
        historyDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getTrainCityHistoryInfoDao());
    }

    /**
     * 城市列表分组
     *
     * @param cityList 城市列表
     */
    private void groupCities(List<TrainCityInfo> cityList) {

        /*
         * 清空城市列表
         */
        this.cityList.clear();

        // Stations whose short name is empty or does not start with an English letter collect
        // here, renamed to "#". They are appended after every lettered station, and only the first
        // of them is marked as a header (isLetter 1).
        List<TrainCityInfo> letterList = new ArrayList<>();

        String CName;
        // Expects input sorted by short name so equal initials sit together; a station becomes a
        // header when isSameLetter with the previous entry is false. Example: A1, A2, B1 and an
        // unnamed one give headers A1 and B1, A2 as a plain row, and the unnamed one last as the
        // "#" header.
        for (int index = 0; index < cityList.size(); index++) {
            CName = cityList.get(index).getShortName();
            if (TextUtil.isEmptyString(CName) || !TextUtil.isEnglish(cityList.get(index).getShortName().charAt(0))) {
                if (letterList.size() == 0) {
                    cityList.get(index).setIsLetter(1);
                } else {
                    cityList.get(index).setIsLetter(0);
                }
                // The input object itself is changed, so later reads of its short name by
                // getPositionByLetter and getIndexLetters see "#".
                cityList.get(index).setShortName("#");
                letterList.add(cityList.get(index));
            } else {
                if (index != 0 && (cityList.get(index).isSameLetter(cityList.get(index - 1)))) {
                    cityList.get(index).setIsLetter(0);
                    this.cityList.add(cityList.get(index));
                } else { // 该字母首次出现
                    TrainCityInfo nameItem = cityList.get(index);
                    nameItem.setIsLetter(1);
                    this.cityList.add(nameItem);
                }
            }
        }
        this.cityList.addAll(letterList);
    }

    /**
     * 城市信息插入数据库
     */
    private void saveCities() {
        // Both tables are cleared before inserting, so stations missing from the new list do not
        // stay in the database.
        cityDao.deleteAll();
        cityDao.insertOrReplace(this.cityList);
        List<TrainCityHotInfo> cityHotList = new ArrayList<>();
        for (int index = 0; index < this.hotCityList.size(); index++){
            // Hot stations are converted to their own row type before being stored.
            cityHotList.add(this.hotCityList.get(index).getTrainCityHotInfo());
        }
        hotCityDao.deleteAll();
        hotCityDao.insertOrReplace(cityHotList);
        // The marker is written only after both tables are stored; loadCities trusts the cache
        // only when this value equals the current version code.
        LocalCache.writeSimpleString(mContext,"train_city",""+ TicketAppUtil.getVersionCode());
    }

    /**
     * 开启线程插入数据库
     */
    private void saveCitiesAsync(){
        // Runs saveCities on a pool thread so the database writes leave the caller's thread; it
        // reads cityList and hotCityList as they are when it runs.
        ThreadPoolUtils.execute(this::saveCities);
    }

    /**
     * Returns the index of the first cityList entry whose upper-cased short name starts with the
     * letter, or -1 if none; an empty short name counts as "#". The letter must be upper case or
     * "#" to match, as getIndexLetters returns them.
     */
    public int getPositionByLetter(char letter) {
        String name;
        for (int index = 0; index < cityList.size(); index++) {
            name = cityList.get(index).getShortName();
            if (TextUtils.isEmpty(name)) {
                name = "#";
            }
            if (name.toUpperCase().charAt(0) == letter) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 获取定位车站
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void requestLocationStation(double latitude, double longitude) {

        // A zero latitude or longitude counts as no fix, so no request is sent and the view is not
        // told.
        if (latitude == 0 || longitude == 0) {
            return;
        }

        Map<String, String> param = new HashMap<>(2);
        param.put("latitude", String.valueOf(latitude));
        param.put("longitude", String.valueOf(longitude));

        ((TrainModel) mModel).getTrainLocationStation(param, new SingleCallBack<BaseResult<TrainLocationStationInfo>>() {
            @Override
            public void onResult(BaseResult<TrainLocationStationInfo> result) {
                if (result.isSuccess()) {
                    // A station is published only when both its number and name are non-empty; the
                    // name also serves as the alias.
                    if (!TextUtil.isEmptyString(result.getBody().getStationNo())
                            && !TextUtil.isEmptyString(result.getBody().getStationName())) {
                        TrainCityInfo city = new TrainCityInfo();
                        city.setStationNo(result.getBody().getStationNo());
                        city.setStationName(result.getBody().getStationName());
                        city.setAlias(result.getBody().getStationName());
                        locationCity = city;
                        // locationCity is assigned before the notification so the view can read it
                        // inside the callback.
                        mView.notifyTrainLocation();
                    }
                }
            }


            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * 保存历史记录
     *
     * @param city 城市站点
     */
    public void saveHistory(TrainCityInfo city, int from) {
        TrainCityHistoryInfo history = new TrainCityHistoryInfo(city);
        // Picks from the departure page (MAIN_TRAIN_START) are stored as type 0, and picks from
        // any other page as type 1.
        history.setHistoryType(from == TicketPageType.MAIN_TRAIN_START.getType() ? 0 : 1);
        // Removes the existing record for this station in the same history first, so re-selecting
        // a station moves it to the newest position. Only the first match is deleted.
        WhereCondition where = TrainCityHistoryInfoDao.Properties.StationNo.eq(city.getStationNo());
        List<TrainCityHistoryInfo> queryList = historyDao.searchEveryWhere(where,
                TrainCityHistoryInfoDao.Properties.HistoryType.eq(history.getHistoryType()));
        if (null != queryList && queryList.size() > 0) {
            historyDao.delete(queryList.get(0).getDaoId());
        }
        List<TrainCityHistoryInfo> historyAllList = historyDao.queryAll();
        // When more than six rows exist across both types, the last entry of historyCityList is
        // deleted. That list holds whichever direction was loaded last, newest first, so its last
        // item is the oldest one shown.
        if (null != historyAllList && historyAllList.size() > 6) {
            if (null != this.historyCityList && this.historyCityList.size() > 0) {
                historyDao.delete(this.historyCityList.get(this.historyCityList.size() - 1).getDaoId());
            }
        }
        // The save time is stored as a millisecond string; both load methods sort on it in
        // descending order.
        history.setHistoryTime("" + System.currentTimeMillis());
        historyDao.insertOrReplace(history);
    }

    /**
     * 搜索列表
     */
    public void searchCities(String keyword) {
        // Filters the grouped cityList. When nothing matches, searchCityList keeps its old
        // contents and the view gets notifyNoSearch instead.
        List<TrainCityInfo> foundList = TrainCityFilter.filterCities(keyword, cityList);
        if (null != foundList && foundList.size() > 0) {
            searchCityList.clear();
            searchCityList.addAll(foundList);
            mView.notifySearchCityList();
        } else {
            mView.notifyNoSearch();
        }
    }

    /**
     * 获取城市首字母，用于侧边栏
     */
    public String[] getIndexLetters() {
        boolean hasNumber = false;
        List<String> letterList = new ArrayList<>();
        PinyinComparator comparator = new PinyinComparator();
        // Used as a set: only the keys matter, giving one entry per upper-cased initial.
        Map<String, String> letterMap = new HashMap<>(cityList.size());
        List<String> letterSource = new ArrayList<>();

        for (TrainCityInfo city : this.cityList) {
            // Any entry with an empty or non-English initial, including those renamed to "#" by
            // groupCities, sets hasNumber so "#" is appended after the letters.
            if (!TextUtil.isEmptyString(city.getShortName()) && TextUtil.isEnglish(String.valueOf(city.getShortName().charAt(0)))) {
                letterMap.put(String.valueOf(city.getShortName().toUpperCase().charAt(0)), "0");
            } else {
                hasNumber = true;
            }
        }

        Object[] letters = letterMap.keySet().toArray();

        for (int index = letters.length - 1; index >= 0; index--) {
            letterSource.add((String) letters[index]);
        }

        // The final order comes from PinyinComparator. Example: short names "bj", "an" and "12"
        // give A and B in comparator order, then "#".
        Collections.sort(letterSource, comparator);
        letterList.addAll(letterSource);
        if (hasNumber) {
            letterList.add("#");
        }
        return letterList.toArray(new String[0]);
    }

    /**
     * 加载城市、热门城市
     */
    public void loadCities(){
        mView.loading();
        // The marker holds the version code written by saveCities; a missing or different value
        // skips the database and goes straight to the network.
        String cityVersion = LocalCache.getSimpleString(mContext,"train_city");
        if(null != cityVersion && cityVersion.equals(""+TicketAppUtil.getVersionCode())){
            // Rows are read sorted ascending by short name, which groupCities needs in order to
            // mark headers.
            List<TrainCityInfo> cacheCityList = cityDao.queryAscAll(TrainCityInfoDao.Properties.ShortName);
            if(cacheCityList.size() > 0){
                groupCities(cacheCityList);
                mView.notifyTrainCityList();
            }
            List<TrainCityHotInfo> trainCityHotInfo = hotCityDao.queryAll();
            // Hot stations are taken from the database only when the city table had rows, and they
            // are appended to hotCityList rather than replacing it.
            if(cacheCityList.size() > 0) {
                for (int index = 0; index < trainCityHotInfo.size(); index++) {
                    this.hotCityList.add(trainCityHotInfo.get(index).getTrainCityInfo());
                }
                mView.notifyHotCityList();
            }
            // Returns early only when grouping produced stations; otherwise it goes on to the
            // network request with loading still shown.
            if(this.cityList.size() > 0){
                mView.stopLoading();
                return;
            }
        }
        ((TrainModel) mModel).getTrainCityList(new SingleCallBack<BaseResult<TrainCityResult>>() {
            @Override
            public void onResult(BaseResult<TrainCityResult> result) {
                if(result.isSuccess()){
                    // The lists are filled from the server only when the cache filled neither of
                    // them, but the server data is still saved, which refreshes the tables and the
                    // version marker.
                    if(cityList.size() == 0 && hotCityList.size() == 0){
                        groupCities(result.getBody().getStations());
                        if (cityList.size() > 0) {
                            mView.notifyTrainCityList();
                        } else {
                            mView.notifyNoCity();
                        }
                        hotCityList.clear();
                        hotCityList.addAll(result.getBody().getHotStations());
                        mView.notifyHotCityList();
                    }
                    saveCitiesAsync();
                }
                mView.stopLoading();
            }

            @Override
            public void onError(Throwable error) {
                // On failure the view gets both the shared error handling and the screen-specific
                // notifyNetError.
                mView.netError(error);
                mView.notifyNetError();
            }
        });
    }

    /**
     * 加载历史数据（到达地）
     */
    public void loadHistoryCities(){
        // Reads arrival history (type 1) newest first. historyCityList is replaced only when rows
        // exist, so an empty result keeps the previous list and sends no notification.
        List<TrainCityHistoryInfo> cityHistoryList =  historyDao.searchEveryWhereDesc(
                TrainCityHistoryInfoDao.Properties.HistoryType.eq(1),
                TrainCityHistoryInfoDao.Properties.HistoryTime);
        if (cityHistoryList.size() > 0) {
            historyCityList.clear();
            for (int index = 0; index < cityHistoryList.size(); index++) {
                historyCityList.add(cityHistoryList.get(index).getTrainCityInfo());
            }
            mView.notifyHistoryCityList();
        }
    }

    /**
     * 加载历史数据（出发地）
     */
    public void loadStartHistoryCities(){
        // Works like loadHistoryCities but for departure history (type 0); both share
        // historyCityList, so whichever runs last decides its contents.
        List<TrainCityHistoryInfo> cityHistoryList =  historyDao.searchEveryWhereDesc(
                TrainCityHistoryInfoDao.Properties.HistoryType.eq(0),
                TrainCityHistoryInfoDao.Properties.HistoryTime);
        if (cityHistoryList.size() > 0) {
            historyCityList.clear();
            for (int index = 0; index < cityHistoryList.size(); index++) {
                historyCityList.add(cityHistoryList.get(index).getTrainCityInfo());
            }
            mView.notifyHistoryCityList();
        }
    }

    /**
     * Callbacks the city screen implements; each notify method tells it which public list or field
     * to read again.
     */
    public interface TrainView extends BaseTicketView{
        void notifyHistoryCityList();
        void notifySearchCityList();
        void notifyNoSearch();
        void notifyNetError();
        void notifyNoCity();
        void notifyTrainCityList();
        void notifyHotCityList();
        void notifyTrainLocation();
    }
}
