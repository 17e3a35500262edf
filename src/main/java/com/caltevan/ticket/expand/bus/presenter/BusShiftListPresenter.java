/*
 * Supports the bus shift list screen with lookups and event reporting. getPreSaleDay and
 * getConfigValue read values from the local config table, with an enum default for the pre-sale
 * day count. getCarIntercityAlias takes the display name for the intercity business from the
 * cached home config. recordEvent sends a tracking event tagged with the device id and the alias
 * and number of fromCity and toCity, so both fields must be set before it is called.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.data.dao.BizTabs;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.DeviceUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.entity.bus.RecordShiftRequest;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.BusGlobalConfig;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class BusShiftListPresenter extends BaseTicketPresenter<BusShiftListPresenter.BusShiftListView, BusModel> {
    
    /**
     * 始发城市
     */
    public BusCityInfo fromCity;
    /**
     * 终点城市
     */
    public BusCityInfo toCity;

    /**
     * Wraps the session's ConfigBusBeanDao; getConfigValue queries it by key.
     */
    private final GreenDaoBase<ConfigBusBean, ConfigBusBeanDao> configBusDao;

    public BusShiftListPresenter(Context context, BusShiftListView inter, BusModel model) {
        super(context, inter, model);
        configBusDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
    }

    /**
     * 获取预售天数
     * @return 预售天数
     */
    public int getPreSaleDay(){
        // A missing or empty config value falls back to the enum's default; a non-numeric value
        // makes Integer.parseInt throw NumberFormatException.
        String preSaleDayValue = getConfigValue(BusGlobalConfig.PRE_SALE_DAY.getName());
        if(TextUtil.isEmptyString(preSaleDayValue)){
            return Integer.parseInt(BusGlobalConfig.PRE_SALE_DAY.getDefaultValue());
        }else{
            return Integer.parseInt(preSaleDayValue);
        }
    }


    /**
     * Returns the value of the first row whose key matches, or an empty string when no row
     * matches.
     */
    public String getConfigValue(String key){
        WhereCondition whereCondition = ConfigBusBeanDao.Properties.Key.eq(key);
        List<ConfigBusBean> configBuses = configBusDao.searchEveryWhere(whereCondition);
        if(configBuses.size()>0){
            return configBuses.get(0).getValue();
        }
        return "";
    }

    /**
     * 获取别名
     * @return 别名
     */
    public String getCarIntercityAlias(){
        // The default alias is kept when there is no cached home config or no CAR_INTERCITY tab;
        // otherwise the first matching tab's alias is returned, even if it is empty.
        String alias = "定制客运";
        HomeConfigResultG resultG = getHomeConfigDao();
        if(resultG!=null){
            for(BizTabs tabs : resultG.getBizTabs()){
                if(BizTradeType.toBizType(tabs.getBizTypeCode())== BizTradeType.CAR_INTERCITY){
                    alias = tabs.getAlias();
                    break;
                }
            }
        }
        return alias;

    }

    /**
     * 记录事件跟踪信息
     * @param eventId 事件id
     */
    public void recordEvent(String eventId){
        // The request carries the event id, the route details under "properties" and the intercity
        // business type.
        Map<String, Object> params = new HashMap<>(3);
        params.put("eventId",eventId);
        RecordShiftRequest recordShiftRequest = new RecordShiftRequest();
        recordShiftRequest.setAppId(DeviceUtil.getDeviceId(mContext));
        // Requires fromCity and toCity to be non-null.
        recordShiftRequest.setFromCityName(fromCity.getAlias());
        recordShiftRequest.setFromCityNo(fromCity.getCityNo());
        recordShiftRequest.setToCityName(toCity.getAlias());
        recordShiftRequest.setToCityNo(toCity.getCityNo());
        params.put("properties",recordShiftRequest);
        params.put("bizType", BizType.CAR_INTERCITY.getType());
        // Shows a loading indicator that can't be cancelled; the result body is ignored and only
        // the loading indicator is stopped.
        mView.loadingNoCancel();
        mModel.getRecordEvent(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    public interface BusShiftListView extends BaseTicketView {

    }
}
