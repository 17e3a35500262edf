/*
 * Reads the pre-sale day count for the bus or train calendar from locally stored config tables,
 * then asks the home model for holidays within that window. Two GreenDao wrappers, built once in
 * the constructor from the shared DAO session, answer the key lookups. getPreSaleDay picks the
 * table by page type and falls back to enum defaults when no value is stored. loadHolidays sends
 * that day count with a fixed vacation search type. It indexes the returned holidays by date and
 * hands the map, with the same day count, to the view, or reports a network error to it.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.base.data.global.HolidayResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.enums.BusGlobalConfig;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.HomeModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class TicketCalendarPresenter extends BaseTicketPresenter<TicketCalendarPresenter.CalendarView,HomeModel> {
    private final GreenDaoBase<ConfigBusBean,ConfigBusBeanDao> busConfigDao;
    private final GreenDaoBase<ConfigTrainBean,ConfigTrainBeanDao> trainConfigDao;
    public TicketCalendarPresenter(Context context, CalendarView view, HomeModel model) {
        super(context, view, model);
        busConfigDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
        trainConfigDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    }

    /**
     * Matches rows whose Key column equals key; with several matches only the first row's value is
     * used, and no match yields an empty string so callers can test for absence.
     */
    public String getBusConfigValue(String key){
        WhereCondition condition = ConfigBusBeanDao.Properties.Key.eq(key);
        List<ConfigBusBean> list = busConfigDao.searchEveryWhere(condition);
        if(list.size() > 0)
            return list.get(0).getValue();
        return "";
    }

    /**
     * type is a TicketPageType code; the day count sent and the one passed back to the view are
     * the same string.
     */
    public void loadHolidays(int type){
        String preSaleDay = getPreSaleDay(type);
        Map<String,String> map = new HashMap<>(2);
        map.put("preSellDays",preSaleDay);
        map.put("searchType","vacation");
        ((HomeModel) mModel).getHoliday(map, new SingleCallBack<BaseResult<List<HolidayResultG>>>() {
            @Override
            public void onResult(BaseResult<List<HolidayResultG>> result) {
                // A non-success result is dropped: the view gets neither holidays nor an error
                // call.
                if(result.isSuccess()){
                    List<HolidayResultG> list = result.getBody();
                    // Keyed by date string, so two entries with the same date leave only the later
                    // one in the map.
                    Map<String,HolidayResultG> maps = new HashMap<>();
                    for(int i = 0;i < list.size();i++){
                        maps.put(list.get(i).getDate(),list.get(i));
                    }
                    ((CalendarView)mView).notifyHoliday(maps,preSaleDay);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }
    //获取预售天数
   public String getPreSaleDay(int type){
        if(type == TicketPageType.MAIN_BUS_CALENDAR.getType()){
            String preSaleDay = BusGlobalConfig.PRE_SALE_DAY.getName();
            String key = getBusConfigValue(preSaleDay);
            // An empty stored value counts as missing, the same as an absent row, so both fall
            // back to the enum default.
            if(TextUtil.isEmptyString(key)){
                return  BusGlobalConfig.PRE_SALE_DAY.getDefaultValue();
            }
            return key;
        }else if(type == TicketPageType.MAIN_TRAIN_CALENDAR.getType()){

            String preSaleDay = getTrainConfigValue(TrainGlobalConfig.PRE_SALE_DAY.getName());
            if(TextUtil.isEmptyString(preSaleDay)){
                return  TrainGlobalConfig.PRE_SALE_DAY.getDefaultValue();
            }
            return preSaleDay;
        }
        // Any page type other than the two calendars gets a fixed one-day window.
        return "1";
    }
    /**
     * Unlike the bus table, train config rows are matched on the Name column; the first match wins
     * and no match gives an empty string.
     */
    public String getTrainConfigValue(String key){
        WhereCondition condition = ConfigTrainBeanDao.Properties.Name.eq(key);
        List<ConfigTrainBean> list = trainConfigDao.searchEveryWhere(condition);
        if(list.size() > 0)
            return list.get(0).getValue();
        return "";
    }

    /**
     * Implemented by the calendar screen, which receives holidays keyed by date together with the
     * pre-sale day count that was requested.
     */
    public interface CalendarView extends BaseTicketView{
        void notifyHoliday(Map<String,HolidayResultG> result,String preSaleDays);
    }
}
