/*
 * Backs a train-ticket search page. At construction it downloads server config into a local
 * greenDAO table, and getConfigValue reads that table for values such as the default destination
 * and the student-ticket months. A second table holds a short history of start–end station pairs.
 * Other requests fetch nearby stations, the station for the current position and the latest
 * notice, and each result reaches the screen through a TrainView callback. The notify callbacks
 * tell the view to reread the public lists this presenter fills.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBean;
import com.caltevan.ticket.data.dao.bean.TrainCityLineBeanDao;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.entity.train.TrainConfigResult;
import com.caltevan.ticket.data.entity.train.TrainLocationStationInfo;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.ThreadPoolUtils;
import com.caltevan.ticket.util.TicketAppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class TrainPresenter extends BaseTicketPresenter<TrainPresenter.TrainView, TrainModel> {
    /**
     * Filled newest-first by loadHistory, with one empty bean appended after the stored rows.
     */
    public List<TrainCityLineBean> historyLines = new ArrayList<>();
    public List<String> stationNames = new ArrayList<>();
    public List<String> stationNos = new ArrayList<>();
    /**
     * Holds every station from the last successful queryStations response, while nearbyStations
     * keeps at most the first two.
     */
    public ArrayList<MapStationInfo> allStations = new ArrayList<>();
    public List<MapStationInfo> nearbyStations = new ArrayList<>();
    private final GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configDao;
    private final GreenDaoBase<TrainCityLineBean, TrainCityLineBeanDao> cityLineDao;

    public TrainPresenter(Context context, TrainView view, TrainModel trainModel) {
        super(context, view, trainModel);
        // configDao must exist before loadTrainConfig runs, because its success callback writes
        // through it.
        configDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
        loadTrainConfig();
        cityLineDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getTrainCityLineBeanDao());
    }

    public void loadTrainConfig() {
        mModel.getTrainConfig(new SingleCallBack<BaseResult<TrainConfigResult>>() {
            @Override
            public void onResult(BaseResult<TrainConfigResult> result) {
                if (result.isSuccess()) {
                    // The table is wiped and refilled off the callback thread, so names the server
                    // no longer sends do not survive. Until this finishes, reads see the
                    // previously stored rows.
                    ThreadPoolUtils.execute(() -> {
                        configDao.deleteAll();
                        configDao.insertOrReplace(result.getBody().getConfig());
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                LogF.e("onError", "getTrainConfig:" + e);
            }
        });
    }

    /**
     * Takes the value of the first row whose name matches, or an empty string when none does, for
     * example before any config has been stored.
     */
    public String getConfigValue(String name) {
        WhereCondition condition = ConfigTrainBeanDao.Properties.Name.eq(name);
        List<ConfigTrainBean> list = configDao.searchEveryWhere(condition);
        if (list.size() > 0) {
            return list.get(0).getValue();
        }
        return "";
    }

    /**
     * Clears both the table and the in-memory list, so the view redraws an empty history.
     */
    public void clearHistory() {
        cityLineDao.deleteAll();
        historyLines.clear();
        mView.notifyHistoryList();
    }

    public void queryStations(double latitude, double longitude) {
        // The coordinates are sent as their default decimal string form, and stationNo is sent
        // empty.
        Map<String, String> params = new HashMap<>(4);
        params.put("stationNo", "");
        params.put("mapType", "2");
        params.put("latitude", latitude + "");
        params.put("longitude", longitude + "");
        mModel.getStations(params, new SingleCallBack<BaseResult<MapStationResult>>() {
            @Override
            public void onResult(BaseResult<MapStationResult> result) {
                // Both lists are cleared before the success check, so a failed response leaves
                // them empty without notifying the view.
                nearbyStations.clear();
                allStations.clear();
                if (result.isSuccess()) {
                    allStations.addAll(result.getBody().getData());
                    // The first two entries become the nearby stations. With 5 results, items 0
                    // and 1 are kept. With 1 or 2 results, all are kept, and with 0, none are.
                    if (result.getBody().getData().size() > 2) {
                        nearbyStations.add(result.getBody().getData().get(0));
                        nearbyStations.add(result.getBody().getData().get(1));
                    } else if (result.getBody().getData().size() > 0 && result.getBody().getData().size() <= 2) {
                        nearbyStations.addAll(result.getBody().getData());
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


    /**
     * Nothing happens unless both ends are set. The old end is passed to setStartData and the old
     * start to setEndData.
     */
    public void swapStartAndEnd(TrainCityInfo startInfo, TrainCityInfo endInfo) {
        if (startInfo != null && endInfo != null) {
            mView.setStartData(endInfo);
            mView.setEndData(startInfo);
        }
    }

    /**
     * Builds the destination from two config entries, using the name as the alias too. Both fields
     * are empty strings if config has not been stored yet.
     */
    public void setDefaultEnd() {
        String name = getConfigValue(TrainGlobalConfig.DEFAULT_STOP_NAME.getName());
        String no = getConfigValue(TrainGlobalConfig.DEFAULT_STOP_NO.getName());
        TrainCityInfo cityInfo = new TrainCityInfo();
        cityInfo.setStationName(name);
        cityInfo.setStationNo(no);
        cityInfo.setAlias(name);
        mView.setEndData(cityInfo);
    }

    public void queryTrainLocation(double latitude, double longitude) {
        // If either coordinate is exactly 0, no request is made and the view gets no callback.
        if (latitude != 0 && longitude != 0) {
            Map<String, String> params = new HashMap<>(2);
            params.put("latitude", String.valueOf(latitude));
            params.put("longitude", String.valueOf(longitude));
            mModel.getTrainLocationStation(params, new SingleCallBack<BaseResult<TrainLocationStationInfo>>() {
                @Override
                public void onResult(BaseResult<TrainLocationStationInfo> result) {
                    // Stays null when the response is not a success, so the view receives null
                    // rather than no call.
                    TrainCityInfo startInfo = null;
                    if (result.isSuccess()) {
                        startInfo = new TrainCityInfo();
                        startInfo.setStationNo(result.getBody().getStationNo());
                        startInfo.setStationName(result.getBody().getStationName());
                        startInfo.setAlias(result.getBody().getStationName());
                    }
                    mView.notifyTrainLocation(startInfo);
                }

                @Override
                public void onError(Throwable e) {
                    mView.netError(e);
                    LogF.e("onError", "getTrainLocationStation" + e);
                }
            });
        }
    }

    /**
     * Stores the pair as a history row named "startAlias-endAlias", stamped with the current time.
     */
    public void saveHistory(TrainCityInfo startInfo, TrainCityInfo endInfo) {
        TrainCityLineBean lineBean = new TrainCityLineBean();
        lineBean.setEndCity(endInfo);
        lineBean.setStartCity(startInfo);
        String name = startInfo.getAlias() + "-" + endInfo.getAlias();
        lineBean.setName(name);
        List<TrainCityLineBean> cityLineBeans = cityLineDao.queryAll();
        boolean exists = false;
        for (int i = 0; i < cityLineBeans.size(); i++) {
            // Two routes count as the same when both station numbers match; names and aliases are
            // ignored. The matching row is deleted so the pair is reinserted with a fresh time.
            if (cityLineBeans.get(i).getStartCity().getStationNo().equals(startInfo.getStationNo()) && cityLineBeans.get(i).getEndCity().getStationNo().equals(endInfo.getStationNo())) {
                cityLineDao.delete(cityLineBeans.get(i).getDaoId());
                exists = true;
                break;
            }
        }
        // For a new pair when more than two rows are stored, the first row returned by queryAll is
        // removed. With 3 stored rows, one is deleted and one inserted, so new pairs keep the
        // count at 3.
        if (cityLineBeans.size() > 2 && !exists) {
            cityLineDao.delete(cityLineBeans.get(0).getDaoId());
        }
        // This timestamp is the sort key loadHistory orders by, descending.
        lineBean.setHistoryTime(System.currentTimeMillis() + "");
        cityLineDao.insertOrReplace(lineBean);
    }

    /**
     * Returns whether the month number appears in the comma-separated STUDENT_MONTH config value.
     */
    public boolean isStudentMonth(String month) {
        if (TextUtil.isEmptyString(month)) {
            return false;
        }
        // Parsing drops leading zeros, so "09" becomes "9" and matches a config of "9,10".
        // Non-numeric input throws NumberFormatException.
        month = Integer.parseInt(month) + "";
        String studentMonth = getConfigValue(TrainGlobalConfig.STUDENT_MONTH.getName());
        if (!TextUtil.isEmptyString(studentMonth)) {
            // Entries are compared exactly, so a space after a comma in the config stops that
            // month from matching.
            String[] months = studentMonth.split(",");
            for (String m : months) {
                if (month.equals(m)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The page's data that does not depend on the location: the search history and the notice.
     */
    public void refreshData() {
        loadHistory();
        loadTrainNotice();
    }

    public void loadHistory() {
        historyLines.clear();
        // Rows come newest first by historyTime.
        List<TrainCityLineBean> list = cityLineDao.queryDescAll(TrainCityLineBeanDao.Properties.HistoryTime);
        // When nothing is stored, the list stays cleared but the view is not notified.
        if (list != null && list.size() > 0) {
            historyLines.addAll(list);
            historyLines.add(new TrainCityLineBean());
            mView.notifyHistoryList();
        }
    }

    public void loadTrainNotice() {
        Map<String, String> params = new HashMap<>(5);
        params.put("bizType", BizType.TRAIN.getType());
        params.put("brand", "TZ12306");
        params.put("type", NoticeType.NOTICE.getType());
        // Only one notice is requested, and only that first entry is passed on.
        params.put("pageNum", "1");
        params.put("pageSize", "1");
        mModel.getTrainNotice(params, new SingleCallBack<BaseResult<ProtocolListResultG>>() {

            @Override
            public void onResult(BaseResult<ProtocolListResultG> result) {
                // A missing body or an empty list means no notice is shown and no error is raised.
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

    /**
     * 获取手机内可用的导航地图
     */
    public List<MapChoice> getMapChoices() {
        // Checks three navigation apps by package name in a fixed order and adds an entry, with
        // label and logo, for each one installed. It returns an empty list when none are found.
        List<MapChoice> choices = new ArrayList<>();
        if (TicketAppUtil.getApplicationInfo("com.autonavi.minimap") != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("高德地图");
            mapChoice.setLogo(R.mipmap.ticket_map_gaode);
            mapChoice.setPackageName("com.autonavi.minimap");
            choices.add(mapChoice);
        }
        if (TicketAppUtil.getApplicationInfo("com.baidu.BaiduMap") != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("百度地图");
            mapChoice.setLogo(R.mipmap.ticket_map_baidu);
            mapChoice.setPackageName("com.baidu.BaiduMap");
            choices.add(mapChoice);
        }
        if (TicketAppUtil.getApplicationInfo("com.tencent.map") != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("腾讯地图");
            mapChoice.setLogo(R.mipmap.ticket_map_tencent);
            mapChoice.setPackageName("com.tencent.map");
            choices.add(mapChoice);
        }
        return choices;
    }


    /**
     * Callbacks the presenter drives. The set calls fill the start or end field, and the notify
     * calls tell the view that a public list or a single result is ready.
     */
    public interface TrainView extends BaseTicketView {
        void setStartData(TrainCityInfo startInfo);

        void setEndData(TrainCityInfo endInfo);

        void notifyHistoryList();

        void notifyStationList();

        void notifyTrainNotice(ProtocolResultG result);

        void notifyTrainLocation(TrainCityInfo cityInfo);
    }
}
