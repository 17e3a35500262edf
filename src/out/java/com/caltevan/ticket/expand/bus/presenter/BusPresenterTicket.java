/*
 * Presenter for the bus-ticket home screen. It requests data through BusModel callbacks, keeps the
 * results in public lists that the view reads, and then calls the matching BusView notify method.
 * Banners are shown from the local greenDAO cache first and then replaced by the network result,
 * which also rewrites the cached rows. Route history and city history live in two local tables and
 * are trimmed on each save. The bus notice and the home color config are kept in fields so that
 * repeat calls skip the request or the database. Location, calendar and swap actions are also
 * logged through RecordEvent.umRecord.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.BannerBeanG;
import com.caltevan.base.data.dao.BannerBeanGDao;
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
import com.caltevan.base.util.RecordEvent;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.BusCityInfoDao;
import com.caltevan.ticket.data.dao.bean.BusCityLineBean;
import com.caltevan.ticket.data.dao.bean.BusCityLineBeanDao;
import com.caltevan.ticket.data.dao.bean.DaoSession;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.BusLocationResult;
import com.caltevan.ticket.data.entity.bus.ChangeCityResult;
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.enums.TabSwitchCode;
import com.caltevan.ticket.data.enums.TicketRecordType;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.AppUtil;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 汽车票界面控制器
 */
public class BusPresenterTicket extends TicketBasePresenter<BusPresenterTicket.BusView, BusModel> {

    /**
     * 首页广告数据
     **/
    public List<BannerBeanG> mBannerList = new ArrayList<>();
    /**
     * 底部广告
     **/
    public List<BannerBeanG> mBottomBannerList = new ArrayList<>();
    /**
     * 历史记录
     **/
    public List<BusCityLineBean> mCityLine = new ArrayList<>();

    /**
     * Holds the getFidUrl of each entry in mBannerList, in the same order, so index i here belongs
     * to banner i; setBannerList rebuilds it.
     */
    public List<String> mBannerPid = new ArrayList<>();      // 广告图片

    /**
     * Image URLs for mBottomBannerList, index-aligned with it and rebuilt by setBottomBannerList.
     */
    public List<String> mBottomBannerPid = new ArrayList<>();    // 底部广告图片

    /**
     * At most two nearby stations from getStationData, each with custom type set to 1.
     */
    public List<MapStationInfo> mStationList = new ArrayList<>();

    /**
     * Set by setHomeConfigShow; once it is non-null, getButtonColor reuses it and does not query
     * the database again.
     */
    public HomeConfigResultG mHomeConfigResult;

    //汽车票公告
    private ProtocolResultG busNotice;

    /**
     * 汽车票db
     **/
    private GreenDaoBase<BusCityLineBean, BusCityLineBeanDao> cityLineDb;

    /**
     * City history for saveCityHistory, with rows grouped by historyType and ordered by
     * historyTime.
     */
    private GreenDaoBase<BusCityInfo, BusCityInfoDao> cityInfoDb;

    /**
     * Stays null when the global DaoSession is null, so every use checks it first.
     */
    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigDb;

    /**
     * Stays null when the global DaoSession is null; loadBanners and both save methods then skip
     * the cache.
     */
    private GreenDaoBaseG<BannerBeanG, BannerBeanGDao> bannerDb;

    /**
     * The ticket DaoSession falls back to a new GreenDaoManager when the base one is null.
     * cityLineDb and cityInfoDb are then used with no null checks anywhere, so that session must
     * be available.
     */
    public BusPresenterTicket(Context context, BusView view, BusModel model) {
        super(context, view, model);
        DaoSession daoSession = getGreenDaoManager().getDaoSession();
        if (daoSession == null) {
            daoSession = new GreenDaoManager(mContext).getDaoSession();
        }
        cityLineDb = new GreenDaoBase<>(daoSession.getBusCityLineBeanDao());
        cityInfoDb = new GreenDaoBase<>(daoSession.getBusCityInfoDao());

        GreenDaoManagerG global = new GreenDaoManagerG(context);
        if (global.getDaoSession() != null) {
            homeConfigDb = new GreenDaoBaseG<>(global.getDaoSession().getHomeConfigResultGDao());
            bannerDb = new GreenDaoBaseG<>(global.getDaoSession().getBannerBeanGDao());
        }
    }

    /**
     * Callbacks the presenter uses to push new state to the screen; most of them only signal that
     * a public list or field has changed.
     */
    public interface BusView extends TicketBaseView {

        void notifyBanner();

        void notifyBottomBanner();

        void notifyButtonColor(String startColor, String endColor);

        void notifyBusNotice(ProtocolResultG noticeResult);

        void notifyBusLocation(BusCityInfo startCity);

        void notifyHistoryList();

        void notifyStationList();

        void setStartData(BusCityInfo startCity);

        void setEndData(BusCityInfo endCity);

    }

    /**
     * 添加点击次数
     *
     * @param payLoad 广告编号
     */
    public void addClickCount(String payLoad) {
        // Fire-and-forget click report: both callbacks ignore the outcome, so a failed report is
        // neither shown nor retried.
        Map<String, String> map = new HashMap<>();
        map.put("adNo", payLoad);
        mModel.addMobileAdClicks(map, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                // 结果不作处理
            }

            @Override
            public void onError(Throwable t) {
                // 结果不作处理
            }
        });
    }

    /**
     * Swaps departure and destination through the server. The checks run in order: a missing start
     * shows a popup with no analytics, a missing end shows a popup and records a failed swap of 0
     * ms with destination false, and a DESTINATION-type place on either side is rejected because
     * it has no return route.
     */
    public void changeStartAndEndCity(final BusCityInfo tempStartCity, final BusCityInfo tempEndCity) {

        final long startTime = System.currentTimeMillis();

        if (tempStartCity == null) {
            mView.showPopup("请设置出发地");
            return;
        }
        if (tempEndCity == null) {
            mView.showPopup("请设置目的地");
            recordChange(0, false, false);
            return;
        }

        if (tempStartCity.getType() == PlaceType.DESTINATION || tempEndCity.getType() == PlaceType.DESTINATION) {
            mView.toast("没有对应的返程线路，请重新设置");
            return;
        }

        // 请求交换参数
        Map<String, String> map = new HashMap<>();
        // The old end becomes the requested start. A STATION-type place sends its first station
        // number, so such a place must carry a non-empty station list.
        map.put("startPlaceNo", tempEndCity.getType() == PlaceType.STATION
                ? tempEndCity.getStations().get(0).getStationNo() : tempEndCity.getCityNo());
        map.put("startPlaceType", tempEndCity.getType().getType());
        map.put("targetPlaceNo", tempStartCity.getType() == PlaceType.STATION
                ? tempStartCity.getStations().get(0).getStationNo() : tempStartCity.getCityNo());
        map.put("targetPlaceType", tempStartCity.getType().getType());

        mView.loading();
        // Success applies the swap and records the elapsed time with success true. A non-success
        // result records a failure. A network error only logs and reports through netError, and
        // records no swap event.
        mModel.cityExchange(map, new SingleCallBack<BaseResult<ChangeCityResult>>() {
            @Override
            public void onResult(BaseResult<ChangeCityResult> result) {
                // Elapsed time counts from before validation, so a call started at 1000 ms whose
                // response lands at 1350 ms records 350.
                final long endTime = System.currentTimeMillis();
                mView.stopLoading();
                if (result.isSuccess()) {
                    applyCityChange(result.getBody(), tempStartCity, tempEndCity);
                    recordChange(endTime - startTime, true, true);
                } else {
                    recordChange(endTime - startTime, false, true);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
                LogF.e("cityExchange", "onError:" + t);
            }
        });
    }

    /**
     * Builds the swapped pair from the server's answer. A STATION side reuses the opposite input
     * object and mutates it, replacing its station list with one station that takes the server's
     * name and number. Any other type gets a fresh BusCityInfo with the city number, name and
     * type, and a null station list.
     */
    private void applyCityChange(ChangeCityResult changeCityResult, BusCityInfo tempStartCity, BusCityInfo tempEndCity) {
        BusCityInfo startCity = new BusCityInfo();
        PlaceType startType = changeCityResult.getStartPlaceType();
        if (startType == PlaceType.STATION) {
            // Reuses and edits the first existing station when there is one, so its other fields
            // carry over; otherwise it starts from an empty StationInfo.
            StationInfo stationInfo = tempEndCity.getStations() != null && tempEndCity.getStations().size() != 0
                    ? tempEndCity.getStations().get(0) : new StationInfo();
            stationInfo.setAlias(changeCityResult.getStartPlaceName());
            stationInfo.setStationNo(changeCityResult.getStartPlaceNo());
            List<StationInfo> tempStation = new ArrayList<>();
            tempStation.add(stationInfo);
            tempEndCity.setStations(tempStation);
            startCity = tempEndCity;
        } else {
            startCity.setAlias(changeCityResult.getStartPlaceName());
            startCity.setCityNo(changeCityResult.getStartPlaceNo());
            startCity.setType(startType);
            startCity.setStations(null);
        }

        // Mirror of the start side: the server's target becomes the new end, built from the old
        // start city.
        BusCityInfo endCity = new BusCityInfo();
        PlaceType endType = changeCityResult.getTargetPlaceType();
        if (endType == PlaceType.STATION) {
            StationInfo stationInfo = tempStartCity.getStations() != null && tempStartCity.getStations().size() != 0
                    ? tempStartCity.getStations().get(0) : new StationInfo();
            stationInfo.setAlias(changeCityResult.getTargetPlaceName());
            stationInfo.setStationNo(changeCityResult.getTargetPlaceNo());
            List<StationInfo> tempStation = new ArrayList<>();
            tempStation.add(stationInfo);
            tempStartCity.setStations(tempStation);
            endCity = tempStartCity;
        } else {
            endCity.setAlias(changeCityResult.getTargetPlaceName());
            endCity.setCityNo(changeCityResult.getTargetPlaceNo());
            endCity.setType(endType);
            endCity.setStations(null);
        }

        // The view receives the new start before the new end.
        mView.setStartData(startCity);
        mView.setEndData(endCity);
    }

    /**
     * 清空数据库搜索记录
     */
    public void clearHistory() {
        // Deletes every row in the route-history table, not only the rows loaded into mCityLine,
        // and then empties the shown list.
        cityLineDb.deleteAll();
        mCityLine.clear();
        mView.notifyHistoryList();
    }

    /**
     * 获取首页广告banner数据
     *
     * @param position 广告位置
     */
    public void getBannerData(final BannerType position) {
        // Cached rows are shown before the request goes out, so the view can be notified twice:
        // once from the database and once from the network. The request is keyed by the ticket
        // tab, the position and the current adcode.
        loadBanners(TabSwitchCode.TICKET.getType(), position.getType());
        Map<String, String> map = new HashMap<>();
        map.put("pushTab", TabSwitchCode.TICKET.getType());
        map.put("position", position.getType());
        map.put("adcode", BaseApplication.getInstance().getAdCode());
        mModel.getBannerData(map, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {

            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                // A non-success result leaves the cached banners on screen. On success, only
                // enabled ads are kept, and each is tagged with the ticket biz type before it is
                // stored.
                if (result.isSuccess()) {
                    List<BannerBeanG> bannerList = new ArrayList<>();
                    if (result.getBody() != null && result.getBody().size() > 0) {
                        for (int i = 0; i < result.getBody().size(); i++) {
                            BannerBeanG bannerBeanG = new BannerBeanG(result.getBody().get(i));
                            if (bannerBeanG.getIsEnable() == BooleanType.TRUE) {
                                bannerBeanG.setBizType(BizType.TICKET.getType());
                                bannerList.add(bannerBeanG);
                            }
                        }
                    }
                    // Saving must come before showing. The save methods delete the rows whose IDs
                    // are in the in-memory list, which still holds the old display. If showing ran
                    // first, that list would already contain the new beans and the old rows would
                    // be left behind. An empty successful result deletes the old rows and shows an
                    // empty list.
                    dispatchBanners(bannerList, position.getType());
                    showBanners(bannerList, position.getType());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });

    }

    /**
     * Returns quietly when the cache is unavailable. The view is notified only when at least one
     * stored row matches both the biz type and the position, so an empty cache leaves the lists
     * unchanged.
     */
    private void loadBanners(String bizType, String position) {
        if (bannerDb == null) {
            return;
        }
        WhereCondition bizTypewhere = BannerBeanGDao.Properties.BizType.eq(bizType);
        WhereCondition positionWhere = BannerBeanGDao.Properties.Position.eq(position);
        List<BannerBeanG> bannerList = bannerDb.searchEveryWhere(bizTypewhere, positionWhere);
        if (bannerList.size() > 0) {
            showBanners(bannerList, position);
        }
    }

    /**
     * Removes the stored rows of the currently shown top banners by ID, skipping entries with a
     * null ID, and then inserts the new list when it is not empty.
     */
    private void saveBanners(List<BannerBeanG> list) {
        if (bannerDb != null) {
            for (int i = 0; i < mBannerList.size(); i++) {
                if (mBannerList.get(i).getID() != null) {
                    bannerDb.delete(mBannerList.get(i).getID());
                }
            }
            if (list != null && list.size() > 0) {
                bannerDb.insertOrReplace(list);
            }
        }
    }

    /**
     * Only BANNER_BOTTOM goes to the bottom store; any other position is saved as a top banner.
     */
    private void dispatchBanners(List<BannerBeanG> list, String position) {
        if (position.equals(BannerType.BANNER_BOTTOM.getType())) {
            saveBottomBanners(list);
        } else {
            saveBanners(list);
        }
    }

    /**
     * Clears and refills the same list objects instead of replacing them, so anything holding a
     * reference to mBannerList or mBannerPid sees the new contents.
     */
    private void setBannerList(List<BannerBeanG> list) {
        mBannerList.clear();
        mBannerList.addAll(list);

        mBannerPid.clear();
        if (mBannerList.size() > 0) {
            for (BannerBeanG bannerBeanG : mBannerList) {
                mBannerPid.add(bannerBeanG.getFidUrl());
            }
        }
        mView.notifyBanner();
    }

    private void showBanners(List<BannerBeanG> list, String position) {
        if (position.equals(BannerType.BANNER_BOTTOM.getType())) {
            setBottomBannerList(list);
        } else {
            setBannerList(list);
        }
    }

    /**
     * 保存本地数据库
     *
     * @param bottomBanner
     */
    private void saveBottomBanners(List<BannerBeanG> bottomBanner) {
        // Same delete-then-insert step as saveBanners, keyed on the IDs in mBottomBannerList.
        if (bannerDb != null) {
            for (int i = 0; i < mBottomBannerList.size(); i++) {
                if (mBottomBannerList.get(i).getID() != null) {
                    bannerDb.delete(mBottomBannerList.get(i).getID());
                }
            }
            if (bottomBanner != null && bottomBanner.size() > 0) {
                bannerDb.insertOrReplace(bottomBanner);
            }
        }
    }

    /**
     * Refills mBottomBannerList and its URL list in place, then notifies the bottom banner view.
     */
    private void setBottomBannerList(List<BannerBeanG> bottomBanner) {
        mBottomBannerList.clear();
        mBottomBannerList.addAll(bottomBanner);
        mBottomBannerPid.clear();
        if (mBottomBannerList.size() > 0) {
            for (BannerBeanG bannerBeanG : mBottomBannerList) {
                mBottomBannerPid.add(bannerBeanG.getFidUrl());
            }
        }
        mView.notifyBottomBanner();
    }

    /**
     * 获取汽车票首页公告
     */
    public void getBusNotice() {
        // Once a notice has been fetched, later calls reuse it with no request. The query asks for
        // page 1 with size 1, so only the newest match is used.
        if (busNotice != null) {
            mView.notifyBusNotice(busNotice);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bizType", BizType.TICKET.getType());
        map.put("brand", AppUtil.getMetaData("brand_advert"));
        map.put("type", NoticeType.NOTICE.getType());
        map.put("pageNum", "1");
        map.put("pageSize", "1");
        mModel.getBusNotice(map, new SingleCallBack<BaseResult<ProtocolListResultG>>() {
            @Override
            public void onResult(BaseResult<ProtocolListResultG> result) {
                // A success with an empty list notifies nothing. A failure or a network error
                // notifies null, so the view can clear the notice.
                if (result.isSuccess()) {
                    if (result.getBody() != null && result.getBody().getList() != null
                            && result.getBody().getList().size() > 0) {
                        busNotice = result.getBody().getList().get(0);
                        mView.notifyBusNotice(result.getBody().getList().get(0));
                    }
                } else {
                    mView.notifyBusNotice(null);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
                mView.notifyBusNotice(null);
            }
        });
    }

    /**
     * 设置按钮颜色
     *
     * @param homeConfigResult
     */
    public void setHomeConfigShow(HomeConfigResultG homeConfigResult) {
        // Stores the config, then sends the initial and end colors of the first BUTTON-type color
        // entry and stops there. If the colorConfigs list is null, the config is stored but the
        // view is not notified.
        mHomeConfigResult = homeConfigResult;
        if (homeConfigResult.getColorConfigs() != null) {
            for (int i = 0; i < homeConfigResult.getColorConfigs().size(); i++) {
                if (homeConfigResult.getColorConfigs().get(i).getColorType() == ColorType.BUTTON) {           //只显示按钮，两个颜色
                    mView.notifyButtonColor(
                            homeConfigResult.getColorConfigs().get(i).getInitialColor(),
                            homeConfigResult.getColorConfigs().get(i).getEndColor());
                    break;
                }
            }
        }
    }

    /**
     * 获取多端颜色设置
     */
    public void getButtonColor() {
        // No network request here: it uses the in-memory config first. Otherwise it takes the
        // first stored row, but only when that row's first biz tab has a switch code. In every
        // other case the button colors are left unchanged.
        if (mHomeConfigResult != null) {
            setHomeConfigShow(mHomeConfigResult);
            return;
        }
        if (homeConfigDb != null) {
            List<HomeConfigResultG> configList = homeConfigDb.queryAll();
            if (configList.size() > 0) {
                // getBizTabs is assumed to be non-null for any stored config.
                if (configList.get(0).getBizTabs().size() > 0
                        && configList.get(0).getBizTabs().get(0).getSwitchCode() != null) {
                    setHomeConfigShow(configList.get(0));
                }
            }
        }
    }

    /**
     * 获取搜索历史记录
     */
    public void getSearchHistory() {
        // Loads the routes newest first and appends one empty BusCityLineBean after them, so three
        // stored routes give four entries. With an empty table the list is cleared but the view is
        // not notified.
        mCityLine.clear();
        List<BusCityLineBean> list = cityLineDb.queryDescAll(BusCityLineBeanDao.Properties.HistoryTime);    //按照时间排序 最新的在最上面
        if (list != null && list.size() > 0) {
            mCityLine.addAll(list);
            mCityLine.add(new BusCityLineBean());
            mView.notifyHistoryList();
        }
    }

    /**
     * A latitude or longitude of exactly 0 is treated as having no fix, and the method returns
     * without a request.
     */
    public void getBusStartCityData(double latitude, double longitude) {
        if (latitude == 0 || longitude == 0) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("latitude", String.valueOf(latitude));
        data.put("longitude", String.valueOf(longitude));
        mModel.getBusLocationStation(data, new SingleCallBack<BaseResult<BusLocationResult>>() {
            @Override
            public void onResult(BaseResult<BusLocationResult> result) {
                if (result.isSuccess()) {
                    LogF.e("MAIN_LOCATION", "汽车票定位成功");
                    BusCityInfo startCity = new BusCityInfo();
                    startCity.setCityNo(result.getBody().getCityNo());
                    startCity.setAlias(result.getBody().getCityName());
                    startCity.setType(PlaceType.CITY);
                    // The first flag is always true on this path. The second flag tells whether
                    // the server found a city; on success the start place is built as a CITY-type
                    // place from the response body.
                    recordBusCityLocation(true, true);
                    mView.notifyBusLocation(startCity);
                } else {
                    recordBusCityLocation(true, false);
                    LogF.e("getBusLocationStation", result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                LogF.e("onError", "getBusLocationStation: " + e);
            }
        });
    }

    /**
     * Unlike getBusStartCityData, it does not check the coordinates. The station number is sent
     * empty and mapType is fixed at "2".
     */
    public void getStationData(double latitude, double longitude) {
        Map<String, String> map = new HashMap<>();
        map.put("stationNo", "");
        map.put("mapType", "2");
        map.put("latitude", "" + latitude); // 纬度
        map.put("longitude", "" + longitude);  // 经度
        mModel.getStations(map, new SingleCallBack<BaseResult<MapStationResult>>() {
            @Override
            public void onResult(BaseResult<MapStationResult> result) {
                if (result.isSuccess()) {
                    mStationList.clear();
                    // Keeps at most the first two stations: five results keep items 0 and 1, one
                    // or two results keep them all, and zero results leave the list empty. getData
                    // is assumed to be non-null.
                    if (result.getBody().getData().size() > 2) {
                        mStationList.add(result.getBody().getData().get(0));
                        mStationList.add(result.getBody().getData().get(1));
                    } else if (result.getBody().getData().size() > 0 && result.getBody().getData().size() <= 2) {
                        mStationList.addAll(result.getBody().getData());
                    }
                    // Every kept station is marked with custom type 1, and the view is notified
                    // even when the list is empty.
                    for (int i = 0; i < mStationList.size(); i++) {
                        mStationList.get(i).setCustomType(1);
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

    // 保存历史记录到数据库
    public void saveSearchHistory(BusCityInfo tempStartCity, BusCityInfo tempEndCity) {

        // Keeps the route table small. If the same start and end pair is already stored (isSame on
        // both ends), that row is deleted so the new save replaces it with a fresh time.
        BusCityLineBean cityBean = new BusCityLineBean(tempStartCity, tempEndCity);

        //检测搜索记录中是否包含此条数据
        boolean isSameData = false;
        List<BusCityLineBean> list = cityLineDb.queryAll();
        for (int i = 0; i < list.size(); i++) {
            if (tempStartCity.isSame(list.get(i).getStartCity()) && tempEndCity.isSame(list.get(i).getEndCity())) {
                isSameData = true;
                cityLineDb.delete(list.get(i).getID());
                break;
            }
        }

        //当不包含此条数据，并且数据库存储数据大于2条时，删除第一条数据
        if (list.size() > 2 && !isSameData) {
            cityLineDb.delete(list.get(0).getID());
        }

        // The time is stored as a string of epoch milliseconds; getSearchHistory sorts descending
        // on this column.
        cityBean.setHistoryTime("" + System.currentTimeMillis());
        cityLineDb.insertOrReplace(cityBean);
    }

    // 保存到数据库
    public void saveCityHistory(BusCityInfo cityInfo, int historyType) {
        //先检查数据库有无此数据，有则删除
        List<BusCityInfo> list;
        // Deduplication uses the city number when present and falls back to the alias; only the
        // first match is deleted. When both are empty, nothing is deduplicated.
        if (!TextUtil.isEmptyString(cityInfo.getCityNo())) {
            WhereCondition whereCondition = BusCityInfoDao.Properties.CityNo.eq(cityInfo.getCityNo());
            list = cityInfoDb.searchEveryWhere(whereCondition);
            if (list.size() > 0) {
                cityInfoDb.delete(list.get(0).getID());
            }
        } else if (!TextUtil.isEmptyString(cityInfo.getAlias())) {
            WhereCondition whereCondition = BusCityInfoDao.Properties.Alias.eq(cityInfo.getAlias());
            list = cityInfoDb.searchEveryWhere(whereCondition);
            if (list.size() > 0) {
                cityInfoDb.delete(list.get(0).getID());
            }
        }
        //保存到本地数据库
        cityInfo.setHistoryType(historyType);
        // Runs after the duplicate delete. Rows of the same history type are read newest first,
        // and the last (oldest) row is deleted only when there are more than five. Five rows plus
        // the insert give six, and six rows lose one and then gain one, so a type holds at most
        // six rows after a save.
        List<BusCityInfo> localCitySet = cityInfoDb.searchEveryWhereDesc(
                BusCityInfoDao.Properties.HistoryType.eq(historyType),
                BusCityInfoDao.Properties.HistoryTime);
        if (null != localCitySet && localCitySet.size() > 5) {
            cityInfoDb.delete(localCitySet.get(localCitySet.size() - 1).getID());
        }
        cityInfo.setHistoryTime("" + System.currentTimeMillis());
        cityInfoDb.insertOrReplace(cityInfo);
    }

    /**
     * Offers one entry for each installed map app, detected by a non-null getApplicationInfo
     * result, always in the same fixed order. Returns an empty list when none of them is
     * installed.
     */
    public List<MapChoice> initMapData() {
        List<MapChoice> mapList = new ArrayList<>();
        if (AppUtil.getApplicationInfo("com.autonavi.minimap") != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("高德地图");
            mapChoice.setLogo(R.mipmap.ticket_map_gaode);
            mapChoice.setPackageName("com.autonavi.minimap");
            mapList.add(mapChoice);
        }
        if (AppUtil.getApplicationInfo("com.baidu.BaiduMap") != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("百度地图");
            mapChoice.setLogo(R.mipmap.ticket_map_baidu);
            mapChoice.setPackageName("com.baidu.BaiduMap");
            mapList.add(mapChoice);
        }
        if (AppUtil.getApplicationInfo("com.tencent.map") != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("腾讯地图");
            mapChoice.setLogo(R.mipmap.ticket_map_tencent);
            mapChoice.setPackageName("com.tencent.map");
            mapList.add(mapChoice);
        }
        return mapList;
    }

    //汽车票-出发地-自动定位
    public void recordBusCityLocation(boolean resultFrom, boolean location) {
        // Both flags are sent as the strings "yes" or "no".
        Map<String, Object> map = new HashMap<>();

        map.put("automatic_location", resultFrom ? "yes" : "no");
        map.put("default_city", location ? "yes" : "no");

        RecordEvent.umRecord(mContext, TicketRecordType.BUS_START_CITY_LOCATION.getCode(), map);
    }

    //汽车票-日历
    public void recordCalendar(String date) {
        Map<String, Object> map = new HashMap<>();

        // date must use the same format as DateUtil.getTodayDate, because it is compared with
        // equals and has " 00:00:00" appended before parsing.
        map.put("today", DateUtil.getTodayDate().equals(date) ? "yes" : "no");
        // Lead time in whole days between the two midnights: a date two days after today gives
        // 172,800,000 ms, divided by 86,400,000, which is 2. The int cast truncates any remainder.
        map.put("lead_time", (int) ((DateUtil.getDateTime(date + " 00:00:00") - DateUtil.getDateTime(DateUtil.getTodayDate() + " 00:00:00")) / (1000 * 60 * 60 * 24)));
        RecordEvent.umRecord(mContext, TicketRecordType.BUS_CALENDAR.getCode(), map);
    }

    //汽车票-交换按钮
    public void recordChange(long responseTime, boolean exchangeResult, boolean destination) {
        // Unlike the other events, these values are sent as a raw long and raw booleans.
        // destination is false only on the missing-end path of changeStartAndEndCity.
        Map<String, Object> map = new HashMap<>();

        map.put("response_time", responseTime);
        map.put("exchange_result", exchangeResult);
        map.put("destination", destination);

        RecordEvent.umRecord(mContext, TicketRecordType.BUS_CHANGE_CITY.getCode(), map);
    }

}
