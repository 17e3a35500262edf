/*
 * Loads train stations for a city picker and regroups them into letter sections for an indexed
 * list. Stations come from the local database when a cached version marker matches the app version
 * code, and from the server otherwise. The class also provides the side-bar letters, the position
 * of each section, search filtering, a station found from the device location, and start and end
 * pick history kept in a separate table. The view reads the public lists after each notify
 * callback. After a successful server fetch, the lists are written back to the database on a pool
 * thread.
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
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.expand.train.sort.TrainSearchHelp;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.ticket.util.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainCityPresenterTicket extends
        TicketBasePresenter<TrainCityPresenterTicket.TrainView, TrainModel> {

    /**
     * The grouped list: an entry with isLetter 1 starts a letter section, and entries without a
     * leading letter are appended last under "#".
     */
    public List<TrainCityInfo> mCityList = new ArrayList<>();
    public List<TrainCityInfo> mHotList = new ArrayList<>();
    public List<TrainCityInfo> mHistoryList = new ArrayList<>();
    public List<TrainCityInfo> mSearchList = new ArrayList<>();
    /**
     * Set only from a successful location lookup; the station name doubles as its alias.
     */
    public TrainCityInfo mLocationCity;

    /**
     * The three database wrappers are built from the shared DAO session in the constructor.
     */
    private GreenDaoBase<TrainCityInfo, TrainCityInfoDao> cityDao;
    private GreenDaoBase<TrainCityHotInfo, TrainCityHotInfoDao> hotCityDao;
    private GreenDaoBase<TrainCityHistoryInfo, TrainCityHistoryInfoDao> historyDao;

    public TrainCityPresenterTicket(Context context, TrainView iView, TrainModel iModel) {
        super(context, iView, iModel);
        cityDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getTrainCityInfoDao());
        hotCityDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getTrainCityHotInfoDao());
        historyDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getTrainCityHistoryInfoDao());
    }

    private void saveCitiesAsync() {
        // saveCitiesToDb reads mCityList and mHotList when it runs on the pool thread, not when
        // this call is made.
        ThreadPoolUtils.execute(() -> saveCitiesToDb());
    }

    /**
     * 按首字母分组城市列表，非字母开头的城市归入#组并放在最后
     */
    private void groupCityList(List<TrainCityInfo> mCityAll) {
        // The input must already be sorted so that same-letter cities sit next to each other.
        // Example with short names AQ, AS, BJ and an empty one: AQ gets 1, AS gets 0, BJ gets 1,
        // and the empty one becomes "#" with 1.
        mCityList.clear();
        List<TrainCityInfo> cityOthers = new ArrayList<>(); // 用于暂存#号之后的城市
        for (int i = 0; i < mCityAll.size(); i++) {
            // Only a non-empty short name whose first character is an English letter goes into a
            // letter section.
            if (!TextUtil.isEmptyString(mCityAll.get(i).getShortName()) && TextUtil.isEnglish(mCityAll.get(i).getShortName().charAt(0))) {
                // A new section starts at the first entry, or when isSameLetter reports a
                // difference from the previous input entry.
                if (i == 0 || !mCityAll.get(i).isSameLetter(mCityAll.get(i - 1))) {
                    TrainCityInfo trainCity = mCityAll.get(i);
                    trainCity.setIsLetter(1);// 设置有字母:数字转化为字符为1
                    mCityList.add(trainCity);
                    continue;
                }
                mCityAll.get(i).setIsLetter(0);// 设置没字母
                mCityList.add(mCityAll.get(i));
            } else {
                // The first non-letter city becomes the head of the "#" section and the rest are
                // flagged 0.
                if (cityOthers.size() == 0) {
                    mCityAll.get(i).setIsLetter(1);// 没字母:1
                } else {
                    mCityAll.get(i).setIsLetter(0);// 设置没字母:数字转化为字符为0
                }
                // The short name is overwritten on the object itself, so a later getBars or save
                // sees "#".
                mCityAll.get(i).setShortName("#");
                cityOthers.add(mCityAll.get(i));
            }
        }
        // The "#" group goes after all letter sections, in input order.
        mCityList.addAll(cityOthers);
    }

    private void saveCitiesToDb() {
        // The table is emptied and refilled, so the stored rows always mirror the current list,
        // including the isLetter flags and the "#" names.
        cityDao.deleteAll();
        cityDao.insertOrReplace(mCityList);
        List<TrainCityHotInfo> hotInfoList = new ArrayList<>();
        for (int i = 0; i < mHotList.size(); i++) {
            // Hot cities are stored in their own table through the hot-info conversion.
            hotInfoList.add(mHotList.get(i).getTrainCityHotInfo());
        }
        hotCityDao.deleteAll();
        hotCityDao.insertOrReplace(hotInfoList);
    }

    /**
     * Builds the side index: distinct uppercase first letters, sorted with PinyinComparator, with
     * "#" last if any city lacks a leading letter. Example: short names bj, BD, cd and # give B,
     * C, #.
     */
    public String[] getBars() {
        String[] bar;
        List<String> barList = new ArrayList<>();
        PinyinComparator mComparator = new PinyinComparator(); // 根据a-z进行排序
        Map<String, String> barMap = new HashMap<>();
        boolean isNeedAddStar = false;
        List<String> barLetterList = new ArrayList<>();
        for (TrainCityInfo mCity : mCityList) {
            if (!TextUtil.isEmptyString(mCity.getShortName())
                    && TextUtil.isEnglish(String.valueOf(mCity.getShortName().charAt(0)))) {
                // Upper-casing makes bj and BD share the key B, and the map keeps each letter
                // once.
                barMap.put(String.valueOf(mCity.getShortName().toUpperCase().charAt(0)), "0");
            } else {
                isNeedAddStar = true; // 表示有城市不是以字母开头的
            }
        }
        // 将键转换成为String数组
        Object[] keyArray = barMap.keySet().toArray();
        // 收集所有首字母
        for (int aKeyArray = keyArray.length - 1; aKeyArray >= 0; aKeyArray--) {
            barLetterList.add((String) keyArray[aKeyArray]);
        }
        Collections.sort(barLetterList, mComparator);
        barList.addAll(barLetterList);
        if (isNeedAddStar) {
            barList.add("#");
        }
        bar = barList.toArray(new String[0]);
        return bar;
    }

    public void getBusStartCityData(double latitude, double longitude) {
        // A zero latitude or longitude is treated as having no location fix, and no request is
        // sent.
        if (latitude == 0 || longitude == 0)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));
        mModel.getTrainLocationStation(map, new SingleCallBack<BaseResult<TrainLocationStationInfo>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<TrainLocationStationInfo> stationBaseResult) {
                // The location station is accepted only when both its number and its name are
                // non-empty. Otherwise the view is not notified.
                if (stationBaseResult.isSuccess() && !TextUtil.isEmptyString(stationBaseResult.getBody().getStationNo())
                        && !TextUtil.isEmptyString(stationBaseResult.getBody().getStationName())) {
                    TrainCityInfo info = new TrainCityInfo();
                    info.setStationNo(stationBaseResult.getBody().getStationNo());
                    info.setStationName(stationBaseResult.getBody().getStationName());
                    info.setAlias(stationBaseResult.getBody().getStationName());
                    mLocationCity = info;
                    mView.notifyTrainLocation();
                }
            }
        });
    }

    public void getCityList() {
        mView.loading();
        // The marker holds the app version code as a string. It is written after a successful
        // server fetch, so a new app version forces a refresh.
        String localVer = LocalCache.getSimpleString(mContext, "train_city");
        // 通过版本，先判断是否存储本地数据库
        if (localVer != null && localVer.equals("" + AppUtil.getVersionCode(mContext))) {
            // Sorted ascending by short name so that groupCityList sees same-letter cities next to
            // each other.
            List<TrainCityInfo> mCityAll = cityDao.queryAscAll(TrainCityInfoDao.Properties.ShortName);
            if (mCityAll.size() > 0) {
                groupCityList(mCityAll);
                mView.notifyTrainCityList();
            }
            List<TrainCityHotInfo> mHotAll = hotCityDao.queryAll();
            // Hot cities are added only when city rows were found, and they are appended to
            // mHotList without clearing it first.
            if (mCityAll.size() > 0) {
                for (int i = 0; i < mHotAll.size(); i++) {
                    mHotList.add(mHotAll.get(i).getTrainCityInfo());
                }
                mView.notifyHotCityList();
            }
            // The method returns early only if grouping produced cities. Otherwise it falls
            // through to the network with loading still shown.
            if (mCityList.size() > 0) {
                mView.stopLoading();
                return;
            }
        }
        mModel.getTrainCityList(new SingleCallBack<BaseResult<TrainCityResult>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                // Both callbacks fire on failure: the generic network error and the
                // picker-specific one.
                mView.notifyNetError();
            }

            @Override
            public void onResult(BaseResult<TrainCityResult> cityResultBaseResult) {
                mView.stopLoading();
                if (cityResultBaseResult.isSuccess()) {
                    // The version marker is written on any success, before the body is used.
                    LocalCache.writeSimpleString(mContext, "train_city", "" + AppUtil.getVersionCode(mContext));
                    // Server data is applied only if the local load left both lists empty, but the
                    // save below still runs.
                    if (mCityList.size() == 0 && mHotList.size() == 0) {
                        groupCityList(cityResultBaseResult.getBody().getStations());
                        if (mCityList.size() > 0) {
                            mView.notifyTrainCityList();
                        } else {
                            // notifyNoCity is sent when the server list grouped into nothing.
                            mView.notifyNoCity();
                        }
                        mHotList.clear();
                        // Unlike the local path, the hot list here is replaced rather than
                        // appended to.
                        mHotList.addAll(cityResultBaseResult.getBody().getHotStations());
                        mView.notifyHotCityList();
                    }
                    //异步保存城市列表数据
                    saveCitiesAsync();
                }
            }
        });
    }


    public void getEndHistory() {
        // Type 1 rows are end-station history, newest first by stored time.
        List<TrainCityHistoryInfo> mTrainCity = historyDao.searchEveryWhereDesc(TrainCityHistoryInfoDao.Properties.HistoryType.eq(1)
                , TrainCityHistoryInfoDao.Properties.HistoryTime);
        // With no rows, mHistoryList keeps its previous contents and the view is not notified.
        if (mTrainCity.size() > 0) {
            mHistoryList.clear();
            for (int i = 0; i < mTrainCity.size(); i++) {
                mHistoryList.add(mTrainCity.get(i).getTrainCityInfo());
            }
            mView.notifyHistoryCityList();
        }
    }

    /**
     * Returns the index of the first city whose upper-cased first character equals section, or -1
     * if there is none. An empty short name counts as "#", so the letters from getBars map to
     * section heads.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < mCityList.size(); i++) {
            String shortName = mCityList.get(i).getShortName();
            if (TextUtils.isEmpty(shortName)) {
                shortName = "#";
            }

            char firstChar = shortName.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public void getStartHistory() {
        // Type 0 rows are start-station history, newest first.
        List<TrainCityHistoryInfo> mTrainCity = historyDao.searchEveryWhereDesc(
                TrainCityHistoryInfoDao.Properties.HistoryType.eq(0)
                , TrainCityHistoryInfoDao.Properties.HistoryTime);
        if (mTrainCity.size() > 0) {
            mHistoryList.clear();
            for (int i = 0; i < mTrainCity.size(); i++) {
                mHistoryList.add(mTrainCity.get(i).getTrainCityInfo());
            }
            mView.notifyHistoryCityList();
        }
    }

    public void refreshSearch(String query) {
        // Filtering runs over the grouped mCityList, so non-letter cities are searched with their
        // "#" short name.
        List<TrainCityInfo> trainSearchResult = TrainSearchHelp.screenTrainCity(query, mCityList);
        if (trainSearchResult != null && trainSearchResult.size() > 0) {
            // On no match, mSearchList keeps its last results and the view gets notifyNoSearch
            // instead.
            mSearchList.clear();
            mSearchList.addAll(trainSearchResult);
            mView.notifySearchCityList();
        } else {
            mView.notifyNoSearch();
        }

    }

    /**
     * Only the first stored row with the same station number and history type is deleted, so
     * picking a city again moves it to the top. Start pages store type 0 and everything else type 1.
     */
    public void setHistory(TrainCityInfo startCity, int type) {

        TrainCityHistoryInfo mHistoryInfo = new TrainCityHistoryInfo(startCity);
        int historyType = type == PageType.MAIN_TRAIN_START.getType() ? 0 : 1;
        // This local list hides the mCityList field. It holds history rows for the same station of
        // either type.
        List<TrainCityHistoryInfo> mCityList = historyDao.searchEveryWhere(TrainCityHistoryInfoDao.Properties.StationNo.eq(startCity.getStationNo()));
        if (mCityList != null) {
            for (TrainCityHistoryInfo info : mCityList) {
                if (info.getHistoryType() == historyType) {
                    historyDao.delete(info.getID());
                    break;
                }
            }
        }
        mHistoryInfo.setHistoryType(historyType);
        List<TrainCityHistoryInfo> TrainCityHistoryList = historyDao.queryAll();
        // When more than six rows exist across both types, the last entry of the loaded
        // mHistoryList is deleted. That is the oldest of whichever history was last read, not
        // necessarily the type being written.
        if (TrainCityHistoryList != null && TrainCityHistoryList.size() > 6) {
            if (mHistoryList != null && mHistoryList.size() > 0) {
                historyDao.delete(mHistoryList.get(mHistoryList.size() - 1).getID());
            }
        }
        // The time is stored as a millisecond string, and this is what the history queries sort
        // by.
        mHistoryInfo.setHistoryTime(System.currentTimeMillis() + "");
        historyDao.insertOrReplace(mHistoryInfo);
    }

    public interface TrainView extends TicketBaseView {
        void notifyTrainCityList();

        void notifyHotCityList();

        void notifyHistoryCityList();

        void notifySearchCityList();

        void notifyNoCity();

        void notifyNetError();

        void notifyNoSearch();

        void notifyTrainLocation();
    }
}
