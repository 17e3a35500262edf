/*
 * Drives the bus ticket search screen by requesting data through the model, storing it in public
 * lists and fields, and then calling the matching BusView notify method so the view redraws from
 * that state. Station, hot line and city swap requests call loading() before the request and
 * stopLoading() in their result handlers. Two local tables back the screen: route history, read
 * and written by saveHistory, loadHistory and clearHistory, and system config, which is replaced
 * as a whole once per construction. Analytics events for city swaps, date choice and start city
 * location go through the record API.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.BusCityLineBean;
import com.caltevan.ticket.data.dao.bean.BusCityLineBeanDao;
import com.caltevan.ticket.data.dao.bean.BusHotBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.dao.bean.DaoSession;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.BusConfigResult;
import com.caltevan.ticket.data.entity.bus.BusHotLineInfo;
import com.caltevan.ticket.data.entity.bus.BusLocationResult;
import com.caltevan.ticket.data.entity.bus.ChangeCityResult;
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.enums.BusPlaceType;
import com.caltevan.ticket.data.enums.TicketRecordType;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.ThreadPoolUtils;
import com.caltevan.ticket.util.TicketAppUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The view reads the public lists directly, so each loader changes a list first and calls the
 * view's notify method after it.
 */
public class BusPresenter extends BaseTicketPresenter<BusPresenter.BusView, BusModel> {
    /**
     * Saved routes, newest first, filled by loadHistory; when it is not empty an extra empty bean
     * follows the stored rows.
     */
    public List<BusCityLineBean> cityHistory = new ArrayList<>();
    /**
     * The full station list from the last loadStations result; it is cleared on every result,
     * including a failed one.
     */
    public ArrayList<MapStationInfo> stationInfos = new ArrayList<>();
    /**
     * Mixed rows for the view: each of up to two stations is followed by its own hot lines.
     */
    public List<BusHotBean> hotBeans = new ArrayList<>();
    /**
     * Hot lines from the last loadHotLines call; emptied on a failed result, on error or when the
     * city is null.
     */
    public List<BusHotLineInfo> hotLines = new ArrayList<>();
    /**
     * The cached notice; once it is set, loadNotice reuses it and sends no request.
     */
    public ProtocolResultG notice;

    private final GreenDaoBase<BusCityLineBean, BusCityLineBeanDao> historyDao;
    private final GreenDaoBase<ConfigBusBean, ConfigBusBeanDao> configDao;

    public BusPresenter(Context context, BusView view, BusModel model) {
        super(context, view, model);

        // If the shared manager has no session, a new GreenDaoManager is built from the context,
        // because both DAO wrappers below need a non-null session.
        DaoSession mDaoSession = getGreenDaoManager().getDaoSession();
        if (mDaoSession == null) {
            mDaoSession = new GreenDaoManager(mContext).getDaoSession();
        }
        this.historyDao = new GreenDaoBase<>(mDaoSession.getBusCityLineBeanDao());
        this.configDao = new GreenDaoBase<>(mDaoSession.getConfigBusBeanDao());

        // Called last because its callback writes through configDao, which must already be
        // assigned.
        loadSysConfig();
    }

    private void loadSysConfig() {
        Map<String, String> map = new HashMap<>(1);
        // All config keys travel as one comma-separated value under "keys", so a single request
        // fetches every value.
        map.put("keys", "preSellDays,pcRefundTicketThresholdInMinutes,serverPhone,pay_success_wait_time"
                + ",e_ticket_system_prompt,e_ticket_check_ticket_prompt,tz_app_name,errandsRefundPriceThreshold"
                + ",hotel_jump_url,hotel_name,hotel_tag,freeInsOpened");
        mModel.getBatchSysConfig(map, new SingleCallBack<BaseResult<BusConfigResult>>() {
            @Override
            public void onResult(BaseResult<BusConfigResult> result) {
                if (result.isSuccess()) {
                    // The table write runs on the pool thread; deleting everything before
                    // inserting leaves only the keys from this response. A failed result changes
                    // nothing, so the old config stays.
                    ThreadPoolUtils.execute(() -> {
                        configDao.deleteAll();
                        configDao.insertOrReplace(result.getBody().getData());
                    });
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                LogF.e("onError", "getBatchSysConfig:" + throwable);
            }
        });
    }

    private void clearHotLines() {
        hotLines.clear();
        mView.notifyLineList();
    }

    public void clearHistory() {
        historyDao.deleteAll();
        cityHistory.clear();
        mView.notifyHistoryList();
    }

    public void loadBusLocation(double lat, double lng) {
        Map<String, String> map = new HashMap<>(2);
        map.put("latitude", String.valueOf(lat));
        map.put("longitude", String.valueOf(lng));
        mModel.getBusLocationStation(map, new SingleCallBack<BaseResult<BusLocationResult>>() {
            @Override
            public void onResult(BaseResult<BusLocationResult> result) {
                if (result.isSuccess()) {
                    BusCityInfo cityInfo;

                    // The city counts as usable only when the body exists, the city number and
                    // name are both non-empty and connected equals "1" exactly; for example,
                    // connected "0" takes the else branch.
                    boolean cityEnable =
                            result.getBody() != null
                                    && !TextUtil.isEmptyString(result.getBody().getCityNo())
                                    && !TextUtil.isEmptyString(result.getBody().getCityName())
                                    && Objects.equals(result.getBody().getConnected(), "1");

                    if (cityEnable) {
                        cityInfo = new BusCityInfo();
                        cityInfo.setCityNo(result.getBody().getCityNo());
                        cityInfo.setAlias(result.getBody().getCityName());
                        cityInfo.changeToCity();
                        mView.notifyBusLocation(cityInfo);
                    } else {
                        // An unusable location sends no city to the view; only the analytics event
                        // is recorded, with automatic_location "yes" and default_city "no".
                        recordStartCityLocation(true, false);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                LogF.e("onError", "getBusLocationStation: " + throwable);
            }
        });
    }

    /**
     * The first argument is stored under response_time; exchangeCity passes elapsed milliseconds
     * here, or 0 when the destination is missing.
     */
    public void recordChangeCity(long reponseTime, boolean change, boolean choice) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("response_time", reponseTime);
        params.put("exchange_result", change);
        params.put("destination", choice);
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, TicketRecordType.BUS_CHANGE_CITY.getCode(), params);
    }

    /**
     * A null city clears the list and notifies the view with no request. Otherwise the top 10
     * lines for the city are requested, narrowed to one station when the city is a station.
     */
    public void loadHotLines(final BusCityInfo cityInfo) {
        if (cityInfo == null) {
            clearHotLines();
            return;
        }

        Map<String, String> map = new HashMap<>(4);
        map.put("mapType", "2");
        map.put("topNum", "10");
        map.put("cityNo", cityInfo.getCityNo());
        if (cityInfo.isStation()) {
            map.put("stationNo", cityInfo.getStation().getStationNo());
        }
        mView.loading();
        mModel.getHotLines(map, new SingleCallBack<BaseResult<List<BusHotLineInfo>>>() {
            @Override
            public void onResult(BaseResult<List<BusHotLineInfo>> result) {
                mView.stopLoading();
                // Cleared before the success check, so a failed result leaves an empty list on
                // screen.
                hotLines.clear();

                if (result.isSuccess()) {
                    hotLines.addAll(result.getBody());
                }
                mView.notifyLineList();
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                // clearHotLines both empties the list and notifies the view, so the view stays in
                // step with the list.
                clearHotLines();
            }
        });
    }

    public void exchangeCity(BusCityInfo startCity, BusCityInfo endCity) {
        // The time is taken before validation so that the callback can measure the request's round
        // trip.
        long reponseTime = System.currentTimeMillis();
        // A missing start shows a popup and records nothing; a missing destination also records a
        // failed swap with time 0 and destination false.
        if (startCity == null) {
            mView.showPopup("请设置出发地");
            return;
        }

        if (endCity == null) {
            mView.showPopup("请设置目的地");
            recordChangeCity(0, false, false);
            return;
        }

        // A swap is refused when either place is a destination-only place: a toast is shown and no
        // event is recorded.
        if (startCity.isDestination() || endCity.isDestination()) {
            mView.toast("没有对应的返程线路，请重新设置");
            return;
        }

        // Ask for the reverse route: the current destination becomes the new start
        Map<String, String> map = new HashMap<>(8);
        map.put("startPlaceNo", endCity.getCustomPlaceNo());
        // Each place sends the type for the role it will take: the old destination sends its start
        // type and the old start sends its end type.
        map.put("startPlaceType", endCity.getCustomStartType());
        map.put("startPlaceName", endCity.getCustomAlias());
        map.put("startIntercityed", endCity.getIntercityed());
        map.put("targetPlaceNo", startCity.getCustomPlaceNo());
        map.put("targetPlaceType", startCity.getCustomEndType());
        map.put("targetPlaceName", startCity.getCustomAlias());
        map.put("targetIntercityed", startCity.getIntercityed());

        mView.loading();
        mModel.cityExchange(map, new SingleCallBack<BaseResult<ChangeCityResult>>() {
            @Override
            public void onResult(BaseResult<ChangeCityResult> result) {
                // Elapsed time is taken as the answer arrives; a request sent at 1,000 ms and
                // answered at 1,350 ms records 350.
                long currentTimeMillis = System.currentTimeMillis();
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Both new places are pushed to the view before the success event is recorded.
                    applyCityChange(result.getBody(), startCity, endCity);
                    recordChangeCity(currentTimeMillis - reponseTime, true, true);
                } else {
                    recordChangeCity(currentTimeMillis - reponseTime, false, true);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A network error records no swap event.
                mView.netError(throwable);
                LogF.e("cityExchange", "onError:" + throwable);
            }
        });
    }

    /**
     * Builds the swapped pair from the server's answer. The new start takes the old destination's
     * intercity flag, and the new end takes the old start's flag. A place of station type also
     * gets a StationInfo with the same number and name as the place.
     */
    private void applyCityChange(ChangeCityResult result, BusCityInfo startCity, BusCityInfo endCity) {
        // endCity is passed as buildStartCity's startCity argument because the old destination
        // becomes the new start and supplies its intercity flag.
        BusCityInfo cityInfo = buildStartCity(result, endCity);
        mView.setStartData(cityInfo);

        cityInfo = new BusCityInfo();
        String type = result.getTargetPlaceType();
        cityInfo.setAlias(result.getTargetPlaceName());
        cityInfo.setCityNo(result.getTargetPlaceNo());
        cityInfo.setIntercityed(startCity.getIntercityed());
        if (Objects.equals(type,BusPlaceType.STATION.getType())){
            StationInfo stationInfo = new StationInfo();
            stationInfo.setStationNo(result.getTargetPlaceNo());
            stationInfo.setAlias(result.getTargetPlaceName());
            cityInfo.setChoiceStation(stationInfo);
        }
        cityInfo.setType(type);
        mView.setEndData(cityInfo);
    }

    @NonNull
    private static BusCityInfo buildStartCity(ChangeCityResult result, BusCityInfo startCity) {
        BusCityInfo cityInfo = new BusCityInfo();
        String type = result.getStartPlaceType();
        cityInfo.setAlias(result.getStartPlaceName());
        cityInfo.setCityNo(result.getStartPlaceNo());
        cityInfo.setIntercityed(startCity.getIntercityed());
        if (Objects.equals(type,BusPlaceType.STATION.getType())){
            StationInfo stationInfo = new StationInfo();
            stationInfo.setStationNo(result.getStartPlaceNo());
            stationInfo.setAlias(result.getStartPlaceName());
            cityInfo.setChoiceStation(stationInfo);
        }
        cityInfo.setType(type);
        return cityInfo;
    }

    private void clearHotStations() {
        hotBeans.clear();
        mView.notifyStationList();
    }

    /**
     * Coordinates are optional and are sent only when latLng is non-null. The request asks for the
     * top 3 stations together with their hot lines.
     */
    public void  loadStations(final BusCityInfo cityInfo, LatLng latLng) {
        if (cityInfo == null) {
            clearHotStations();
            return;
        }

        Map<String, String> map = new HashMap<>(7);
        map.put("mapType","2");
        if (latLng != null) {
            map.put("latitude", latLng.latitude + "");
            map.put("longitude", latLng.longitude + "");
        }
        map.put("loadHotLine", "1");
        map.put("topNum", "3");
        map.put("cityNo", cityInfo.getCityNo());
        if (cityInfo.isStation()) {
            map.put("stationNo", cityInfo.getStation().getStationNo());
        }
        mView.loading();
        mModel.getStations(map, new SingleCallBack<BaseResult<MapStationResult>>() {
            @Override
            public void onResult(BaseResult<MapStationResult> result) {
                mView.stopLoading();
                // Both lists are cleared before the success check, so a failed result shows none
                // of the earlier stations.
                stationInfos.clear();
                hotBeans.clear();
                if (result.isSuccess()) {
                    List<MapStationInfo> stations = new ArrayList<>(result.getBody().getData());
                    stationInfos.addAll(stations);
                    // Only the first two stations become rows. For example, 5 stations whose first
                    // two have 3 and 1 hot lines give stationInfos 5 entries and hotBeans 6 rows:
                    // station, line, line, line, station, line.
                    int size = Math.min(stations.size(), 2);
                    for (int i = 0; i < size; i++) {
                        MapStationInfo info = stations.get(i);
                        // A bean with a station and no line is a station row; the beans added
                        // below, with a line and no station, are line rows.
                        hotBeans.add(new BusHotBean(info, null));
                        if (info.getHotLines() != null) {
                            for (BusHotLineInfo hotLine : info.getHotLines()) {
                                hotBeans.add(new BusHotBean(null, hotLine));
                            }
                        }
                    }
                }
                mView.notifyStationList();
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                clearHotStations();
            }
        });
    }

    public void recordCalendar(String depDate) {
        Map<String, Object> params = new HashMap<>(2);
        // The check is a plain string match, so depDate must use the same format as
        // DateUtil.getTodayDate.
        params.put("today", DateUtil.getTodayDate().equals(depDate) ? "yes" : "no");
        // The gap between the two midnights in milliseconds is divided by 86,400,000 ms per day
        // and cast to int; a date two days ahead gives 172,800,000 / 86,400,000 = 2.
        params.put("lead_time", (int) ((DateUtil.getDateTime(depDate + " 00:00:00") - DateUtil.getDateTime(DateUtil.getTodayDate() + " 00:00:00")) / 86400000));
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, TicketRecordType.BUS_CALENDAR.getCode(), params);
    }

    public void recordStartCityLocation(boolean location, boolean defaultCity) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("automatic_location", location ? "yes" : "no");
        params.put("default_city", defaultCity ? "yes" : "no");
        BstApiImpl.getInstance().getRecordApi().umRecord(mContext, TicketRecordType.BUS_START_CITY_LOCATION.getCode(), params);
    }

    /**
     * A route that is already saved is deleted and inserted again with a new time, which moves it
     * to the top. A new route deletes the first row queryAll returns when more than 2 rows exist,
     * so 3 stored rows plus a new route still leaves 3.
     */
    public void saveHistory(BusCityInfo start, BusCityInfo end) {
        boolean isSave = false;
        BusCityLineBean item = new BusCityLineBean(start, end);
        List<BusCityLineBean> beans = historyDao.queryAll();
        for (int i = 0; i < beans.size(); i++) {
            if (start.isSame(beans.get(i).getStartCity()) && end.isSame(beans.get(i).getEndCity())) {
                historyDao.delete(beans.get(i).getDaoId());
                isSave = true;
                break;
            }
        }

        if (beans.size() > 2 && !isSave) {
            historyDao.delete(beans.get(0).getDaoId());
        }
        // The timestamp in milliseconds is stored as a string and is the key loadHistory sorts on
        // in descending order.
        item.setHistoryTime(String.valueOf(System.currentTimeMillis()));
        historyDao.insertOrReplace(item);
    }

    /**
     * Requests the first page of notices with a page size of 1. The view is notified on success,
     * on failure and on error, so it can update in every case.
     */
    public void loadNotice() {
        if (notice != null) {
            mView.notifyBusNotice();
            return;
        }
        Map<String, String> map = new HashMap<>(5);
        map.put("bizType", BizType.TICKET.getType());
        map.put("brand", "TZ12306");
        map.put("type", NoticeType.NOTICE.getType());
        map.put("pageNum", "1");
        map.put("pageSize", "1");
        mModel.getBusNotice(map, new SingleCallBack<BaseResult<ProtocolListResultG>>() {
            @Override
            public void onResult(BaseResult<ProtocolListResultG> result) {
                if (result.isSuccess()) {
                    if (result.getBody() != null
                            && result.getBody().getList() != null
                            && !result.getBody().getList().isEmpty()) {
                        // Only the first item is kept; a failed or empty answer leaves notice
                        // null, so the next call asks again.
                        notice = result.getBody().getList().get(0);
                    }
                }
                mView.notifyBusNotice();
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                mView.notifyBusNotice();
            }
        });
    }

    public void loadHistory() {
        cityHistory.clear();
        List<BusCityLineBean> beans = historyDao.queryDescAll(BusCityLineBeanDao.Properties.HistoryTime);
        // When the table is empty the list is cleared and the view is not notified.
        if (beans != null && !beans.isEmpty()) {
            cityHistory.addAll(beans);
            // The appended empty bean makes the list one entry longer than the stored rows.
            cityHistory.add(new BusCityLineBean());
            mView.notifyHistoryList();
        }
    }

    /**
     * Checks three map apps by package name, in a fixed order, and adds an entry for each whose
     * application info is found. The result is an empty list when none are installed.
     */
    public List<MapChoice> getMapChoices() {
        List<MapChoice> maps = new ArrayList<>();
        MapChoice mapChoice;

        if (TicketAppUtil.getApplicationInfo("com.autonavi.minimap") != null) {
            mapChoice = new MapChoice();
            mapChoice.setName("高德地图");
            mapChoice.setLogo(R.mipmap.ticket_map_gaode);
            mapChoice.setPackageName("com.autonavi.minimap");
            maps.add(mapChoice);
        }

        if (TicketAppUtil.getApplicationInfo("com.baidu.BaiduMap") != null) {
            mapChoice = new MapChoice();
            mapChoice.setName("百度地图");
            mapChoice.setLogo(R.mipmap.ticket_map_baidu);
            mapChoice.setPackageName("com.baidu.BaiduMap");
            maps.add(mapChoice);
        }

        if (TicketAppUtil.getApplicationInfo("com.tencent.map") != null) {
            mapChoice = new MapChoice();
            mapChoice.setName("腾讯地图");
            mapChoice.setLogo(R.mipmap.ticket_map_tencent);
            mapChoice.setPackageName("com.tencent.map");
            maps.add(mapChoice);
        }
        return maps;
    }

    /**
     * Callbacks the presenter calls after it changes its public lists or builds new start and end
     * places.
     */
    public interface BusView extends BaseTicketView {
        void setStartData(BusCityInfo cityInfo);

        void setEndData(BusCityInfo cityInfo);

        void notifyHistoryList();

        void notifyBusLocation(BusCityInfo cityInfo);

        void notifyBusNotice();

        void notifyStationList();

        void notifyLineList();
    }
}
