/*
 * Drives the train booking home screen: banners, the notice, the departure station from location,
 * nearby stations, search history and the button colour. Banners are shown first from the local
 * greenDAO cache and then replaced by network data, which is also written back to the cache.
 * Search history and station settings come from the ticket module's DAO session. Banners and the
 * home config come from a second session, and those two DAOs stay null if that session is missing.
 * Results reach the view through TrainView callbacks or through the public lists the view reads
 * after a notify call.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.BannerBeanG;
import com.caltevan.base.data.dao.BannerBeanGDao;
import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.HomeConfigResultGDao;
import com.caltevan.base.data.enums.BannerType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.ColorType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBean;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBeanDao;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.entity.train.TrainLocationStationInfo;
import com.caltevan.ticket.data.enums.TabSwitchCode;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.AppUtil;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class TrainPresenterTicket extends TicketBasePresenter<TrainPresenterTicket.TrainView, TrainModel> {
    /**
     * Banners currently shown at the top. saveTopBanners uses the IDs in this list to delete the
     * previous rows from the cache.
     */
    public List<BannerBeanG> mBannerList = new ArrayList<>();
    public List<BannerBeanG> mBottomBannerList = new ArrayList<>();
    public List<TrainCityLineBean> mTrainCityLineBeans = new ArrayList<>();
    private GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configDao;
    private GreenDaoBase<TrainCityLineBean, TrainCityLineBeanDao> cityLineDao;

    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigDao;
    private GreenDaoBaseG<BannerBeanG, BannerBeanGDao> bannerDao;
    /**
     * Image URLs in the same order as mBannerList, rebuilt every time the top banners are set;
     * mBottomBannerPid does the same for the bottom list.
     */
    public List<String> mBannerPid = new ArrayList<>();
    public List<String> mBottomBannerPid = new ArrayList<>();
    /**
     * At most two nearby stations, filled by getStationData.
     */
    public List<MapStationInfo> mStationList = new ArrayList<>();
    public TrainPresenterTicket(Context context, TrainView view, TrainModel model) {
        super(context, view, model);
        configDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
        cityLineDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getTrainCityLineBeanDao());

        // The banner and home-config DAOs are created only when this session is not null;
        // queryBanners, saveTopBanners, saveBottomBanners and getButtonColor all check for null
        // before using them.
        DaoSession daoSession = new GreenDaoManagerG(context).getDaoSession();
        if (daoSession != null) {
            homeConfigDao = new GreenDaoBaseG<>(daoSession.getHomeConfigResultGDao());
            bannerDao = new GreenDaoBaseG<>(daoSession.getBannerBeanGDao());
        }
    }

    public interface TrainView extends TicketBaseView {
        void setStartData(TrainCityInfo startCity);
        void setEndData(TrainCityInfo stopCity);
        void notifyBanner();
        void notifyBottomBanner();
        void notifyHistoryList();
        void notifyTrainNotice(ProtocolResultG notice);
        void notifyTrainLocation(TrainCityInfo city);
        void notifyButtonColor(String startTag, String endTag);
        void notifyStationList();
    }
    /**
     * Home config kept in memory by setHomeConfigShow; getButtonColor prefers it over the database
     * copy.
     */
    public HomeConfigResultG mHomeConfigResult;

    public void getBannerData(final BannerType bannerType) {
        // Cached banners for the train tab and this position are shown at once, before the network
        // request below replaces them.
        queryBanners(TabSwitchCode.TRAIN.getType(), bannerType.getType());

        Map<String, String> map = new HashMap<>();
        map.put("pushTab", TabSwitchCode.TRAIN.getType());
        map.put("position", bannerType.getType());
        map.put("adcode", BaseApplication.getInstance().getAdCode());
        mModel.getBannerData(map, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                if (result.isSuccess()) {
                    List<BannerBeanG> tempList = new ArrayList<>();
                    BannerBeanG bannerBean;
                    if (result.getBody() != null && result.getBody().size() > 0) {
                        for (int i = 0; i < result.getBody().size(); i++) {
                            bannerBean = new BannerBeanG(result.getBody().get(i));
                            // Only enabled banners are kept, and each one is tagged with the train
                            // business type before it is saved.
                            if (bannerBean.getIsEnable() == BooleanType.TRUE) {
                                bannerBean.setBizType(BizType.TRAIN.getType());
                                tempList.add(bannerBean);
                            }
                        }
                    }
                    // Saving must come before setting. saveBannersByPosition deletes the rows
                    // whose IDs are in the list still on screen; if the new list were set first,
                    // the new entries would be deleted instead of the old ones. A successful but
                    // empty body clears both the cache and the display for this position.
                    saveBannersByPosition(tempList, bannerType.getType());
                    setBannersByPosition(tempList, bannerType.getType());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void getTrainNotice() {
        Map<String, String> map = new HashMap<>();
        map.put("bizType", BizType.TRAIN.getType());
        map.put("brand", AppUtil.getMetaData("brand_advert"));
        map.put("type", NoticeType.NOTICE.getType());
        // Asks for page 1 with page size 1, so at most one notice comes back, and only the first
        // list item is shown.
        map.put("pageNum", "1");
        map.put("pageSize", "1");

        mModel.getTrainNotice(map, new SingleCallBack<BaseResult<ProtocolListResultG>>() {
            @Override
            public void onResult(BaseResult<ProtocolListResultG> result) {
                if (result.isSuccess() && result.getBody() != null && result.getBody().getList() != null && result.getBody().getList().size() > 0) {
                    mView.notifyTrainNotice(result.getBody().getList().get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                LogF.e("onError", "getOldTrainNotice:" + e);
            }
        });
    }

    public void getDefaultEndCity() {
        // Both values come from the config table and become empty strings when no row exists. The
        // station name is also used as the alias.
        String stopName = getConfig(TrainGlobalConfig.DEFAULT_STOP_NAME.getName());
        String stopNo = getConfig(TrainGlobalConfig.DEFAULT_STOP_NO.getName());
        TrainCityInfo info = new TrainCityInfo();
        info.setStationName(stopName);
        info.setStationNo(stopNo);
        info.setAlias(stopName);
        mView.setEndData(info);
    }

    /**
     * Returns the value of the first row whose name matches, or "" when there is none. For
     * example, a missing STUDENT_MONTH row gives "", which isStudentMonth treats as no student
     * months.
     */
    public String getConfig(String name) {
        WhereCondition where = ConfigTrainBeanDao.Properties.Name.eq(name);
        List<ConfigTrainBean> list = configDao.searchEveryWhere(where);
        if (list.size() > 0) {
            return list.get(0).getValue();
        } else {
            return "";
        }
    }

    public void getTrainStartCityData(double latitude, double longitude) {
        // A latitude or longitude of exactly 0 is treated as no location, so the method returns
        // without sending any request or calling the view.
        if (latitude == 0 || longitude == 0) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));

        mModel.getTrainLocationStation(map, new SingleCallBack<BaseResult<TrainLocationStationInfo>>() {
            @Override
            public void onResult(BaseResult<TrainLocationStationInfo> result) {
                TrainCityInfo info = null;
                // On success the station name is used for both name and alias. Any other result
                // calls notifyTrainLocation with null, so the view is called in both cases.
                if (result.isSuccess()) {
                    info = new TrainCityInfo();
                    info.setStationNo(result.getBody().getStationNo());
                    info.setStationName(result.getBody().getStationName());
                    info.setAlias(result.getBody().getStationName());
                    mView.notifyTrainLocation(info);
                } else {
                    mView.notifyTrainLocation(info);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                LogF.e("onError", "getTrainLocationStation" + e);
            }

        });
    }

    public void saveSearchHistory(TrainCityInfo startCity, TrainCityInfo stopCity) {
        TrainCityLineBean cityLineBean = new TrainCityLineBean();
        cityLineBean.setEndCity(stopCity);
        cityLineBean.setStartCity(startCity);
        cityLineBean.setName(startCity.getAlias() + "-" + stopCity.getAlias());
        // If a stored route has the same start and end station numbers, that route is deleted and
        // the new one is inserted with a fresh time, which moves it rather than duplicating it.
        List<TrainCityLineBean> list = cityLineDao.queryAll();
        boolean isRepeat = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStartCity().getStationNo().equals(startCity.getStationNo()) && list.get(i).getEndCity().getStationNo().equals(stopCity.getStationNo())) {
                cityLineDao.delete(list.get(i).getID());
                isRepeat = true;
                break;
            }
        }
        // When no duplicate was found and three or more routes are stored, the first row from
        // queryAll is deleted. Starting from 3 rows: delete gives 2, insert gives 3, so without
        // duplicates the history stops growing at three.
        if (list.size() > 2 && !isRepeat) {
            cityLineDao.delete(list.get(0).getID());
        }
        cityLineBean.setHistoryTime(System.currentTimeMillis() + "");
        cityLineDao.insertOrReplace(cityLineBean);
    }

    public void getSearchHistory() {
        mTrainCityLineBeans.clear();
        // Routes are sorted by history time, newest first.
        List<TrainCityLineBean> list = cityLineDao.queryDescAll(TrainCityLineBeanDao.Properties.HistoryTime);
        if (list != null && list.size() > 0) {
            mTrainCityLineBeans.addAll(list);
            // One blank route is appended after the stored ones, so the view's list is one longer
            // than the stored history. When nothing is stored, the list stays empty and the view
            // is not notified.
            mTrainCityLineBeans.add(new TrainCityLineBean());
            mView.notifyHistoryList();
        }
    }

    public void clearHistory() {
        cityLineDao.deleteAll();
        mTrainCityLineBeans.clear();
        mView.notifyHistoryList();
    }

    /**
     * 是否是学生月
     */
    public boolean isStudentMonth(String month) {
        // The config value is a comma-separated list of months compared as exact strings. With
        // "7,8", the month "8" matches, but "08" does not.
        String config = getConfig(TrainGlobalConfig.STUDENT_MONTH.getName());
        if (!TextUtil.isEmptyString(config)) {
            String[] separate = config.split(",");
            for (int i = 0; i < separate.length; i++) {
                if (month.equals(separate[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addClickCount(String adNo) {
        Map<String, String> map = new HashMap<>();
        map.put("adNo", adNo);
        // The click is reported and both callbacks ignore the outcome, so the view gets no result
        // or error.
        mModel.addMobileAdClicks(map, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void changeStartAndEndCity(TrainCityInfo startCity, TrainCityInfo endCity) {
        if (startCity != null && endCity != null) {
            TrainCityInfo startCityInfo = null, stopCityInfo = null;
            startCityInfo = endCity == null ? null : endCity;
            stopCityInfo = startCity == null ? null : startCity;
            // The two stations are passed back swapped; nothing happens if either is null.
            mView.setStartData(startCityInfo);
            mView.setEndData(stopCityInfo);
        }

    }

    public List<MapChoice> initMapData() {
        List<MapChoice> list = new ArrayList<>();
        // Three map app packages are checked in a fixed order, and only installed ones are added,
        // so the returned list has zero to three entries in that order.
        if (AppUtil.getApplicationInfo("com.autonavi.minimap") != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("高德地图");
            mapChoice.setLogo(R.mipmap.ticket_map_gaode);
            mapChoice.setPackageName("com.autonavi.minimap");
            list.add(mapChoice);
        }

        if (AppUtil.getApplicationInfo("com.baidu.BaiduMap") != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("百度地图");
            mapChoice.setLogo(R.mipmap.ticket_map_baidu);
            mapChoice.setPackageName("com.baidu.BaiduMap");
            list.add(mapChoice);
        }

        if (AppUtil.getApplicationInfo("com.tencent.map") != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("腾讯地图");
            mapChoice.setLogo(R.mipmap.ticket_map_tencent);
            mapChoice.setPackageName("com.tencent.map");
            list.add(mapChoice);
        }

        return list;
    }
    public void getButtonColor() {
        // The in-memory config is used first. Otherwise the first database row is used, but only
        // if its first business tab has a non-null switch code; in every other case the view is
        // not notified.
        if (mHomeConfigResult != null) {
            setHomeConfigShow(mHomeConfigResult);
        } else if (homeConfigDao != null) {
            List<HomeConfigResultG> homeConfigResults = homeConfigDao.queryAll();
            if (homeConfigResults.size() > 0 && homeConfigResults.get(0).getBizTabs().size() > 0 && homeConfigResults.get(0).getBizTabs().get(0).getSwitchCode() != null) {
                setHomeConfigShow(homeConfigResults.get(0));
            }
        }
    }

    public void setHomeConfigShow(HomeConfigResultG homeConfigResult) {
        mHomeConfigResult = homeConfigResult;
        // Only the first colour config of button type is sent to the view, as its start and end
        // colours; with none present, the view is not notified.
        if (mHomeConfigResult.getColorConfigs() != null) {
            for (int i = 0; i < mHomeConfigResult.getColorConfigs().size(); i++) {
                if (mHomeConfigResult.getColorConfigs().get(i).getColorType() == ColorType.BUTTON) {
                    mView.notifyButtonColor(mHomeConfigResult.getColorConfigs().get(i).getInitialColor(), mHomeConfigResult.getColorConfigs().get(i).getEndColor());
                    return;
                }
            }
        }

    }
    /* 查询banner数据 */
    private void queryBanners(String switchCode, String position) {
        // Without the banner DAO, or without cached rows for this tab and position, the display is
        // left unchanged until the network result arrives.
        if (bannerDao == null) {
            return;
        }
        WhereCondition code = BannerBeanGDao.Properties.BizType.eq(switchCode);
        WhereCondition pos = BannerBeanGDao.Properties.Position.eq(position);

        List<BannerBeanG> tempList = bannerDao.searchEveryWhere(code, pos);
        if (tempList.size() > 0) {
            setBannersByPosition(tempList, position);
        }
    }

    /**
     * 保存头部banner数据
     */
    private void saveTopBanners(List<BannerBeanG> tempList) {
        if (bannerDao != null) {
            int size = mBannerList.size();
            for (int i = 0; i < size; i++) {
                // Entries without an ID are skipped, so only rows that were loaded with a key are
                // removed before the new list is inserted.
                if (mBannerList.get(i).getID() != null) {
                    bannerDao.delete(mBannerList.get(i).getID());
                }
            }

            if (tempList != null && tempList.size() > 0) {
                bannerDao.insertOrReplace(tempList);
            }
        }
    }

    /**
     * 保存底部banner数据
     */
    private void saveBottomBanners(List<BannerBeanG> tempList) {
        if (bannerDao != null) {
            int size = mBottomBannerList.size();
            for (int i = 0; i < size; i++) {
                if (mBottomBannerList.get(i).getID() != null) {
                    bannerDao.delete(mBottomBannerList.get(i).getID());
                }
            }

            if (tempList != null && tempList.size() > 0) {
                bannerDao.insertOrReplace(tempList);
            }
        }
    }

    /**
     * 显示头部banner图
     */
    private void setTopBanners(List<BannerBeanG> tempList) {
        // The list is replaced in place, so the view keeps the same list object it already holds.
        mBannerList.clear();
        mBannerList.addAll(tempList);

        mBannerPid.clear();
        if (mBannerList.size() > 0) {
            for (BannerBeanG banner : mBannerList) {
                mBannerPid.add(banner.getFidUrl());
            }
        }
        mView.notifyBanner();
    }

    /**
     * 显示底部banner图
     */
    private void setBottomBanners(List<BannerBeanG> tempList) {
        mBottomBannerList.clear();
        mBottomBannerList.addAll(tempList);
        mBottomBannerPid.clear();
        if (mBottomBannerList.size() > 0) {
            for (BannerBeanG banner : mBottomBannerList) {
                mBottomBannerPid.add(banner.getFidUrl());
            }
        }
        mView.notifyBottomBanner();
    }

    /* 保存数据 */
    private void saveBannersByPosition(List<BannerBeanG> tempList, String position) {
        // Only the bottom position goes to the bottom list, and any other position string is
        // handled as a top banner; setBannersByPosition routes the same way, so saving and display
        // stay paired.
        if (position.equals(BannerType.BANNER_BOTTOM.getType())) {
            saveBottomBanners(tempList);
        } else {
            saveTopBanners(tempList);
        }
    }

    /* 显示banner */
    private void setBannersByPosition(List<BannerBeanG> tempList, String position) {
        if (position.equals(BannerType.BANNER_BOTTOM.getType())) {
            setBottomBanners(tempList);
        } else {
            setTopBanners(tempList);
        }
    }

    public void getStationData(double latitude, double longitude) {
        Map map = new HashMap();
        map.put("stationNo", "");
        // The request sends an empty station number with map type "2" and the given coordinates.
        map.put("mapType", "2");
        map.put("latitude", latitude + "");
        map.put("longitude", longitude + "");
        mModel.getStations(map, new SingleCallBack<BaseResult<MapStationResult>>() {
            @Override
            public void onResult(BaseResult<MapStationResult> result) {
                if (result.isSuccess()) {
                    mStationList.clear();
                    // At most the first two stations are kept: 5 results keep items 0 and 1, while
                    // 1 or 2 results are kept whole. An empty list still clears the old stations
                    // and notifies the view.
                    if (result.getBody().getData().size() >2) {
                        mStationList.add(result.getBody().getData().get(0));
                        mStationList.add(result.getBody().getData().get(1));
                    } else if (result.getBody().getData().size() > 0 && result.getBody().getData().size() <= 2) {
                        mStationList.addAll(result.getBody().getData());
                    }
                    for (int i = 0; i < mStationList.size(); i++) {
                        // Every kept station is marked with custom type 2 before the view is told
                        // to redraw.
                        mStationList.get(i).setCustomType(2);
                    }
                    mView.notifyStationList();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }
}
