/*
 * Supplies the intercity booking calendar with a presale window and a set of holiday markers.
 * initData first applies the window from the locally cached config row, then loadConfig fetches
 * fresh config from the server, replaces the cache and calls notifyPreDate only when the window
 * value has changed. loadHolidays sends the current maxPerSold as preSellDays, so it uses
 * whichever value was loaded last, and hands the view the holidays keyed by date together with
 * that same window.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.data.global.HolidayResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.dao.GreenDaoBase;
import com.caltevan.client.data.gen.CarConfigResultDao;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

public class CalendarPresenter extends BaseCarPresenter<CalendarPresenter.CalendarView, TicketRequestClient>{
    /**
     * Presale window parsed from the config's maxPerSold with TextUtil.strToInt; it stays 0 until
     * either the cached row or a server response supplies a value.
     */
    private int maxPerSold = 0;
    /**
     * 城际配置数据库
     */
    private final GreenDaoBase<CarConfigResult, CarConfigResultDao> configDao;
    public CalendarPresenter(Context context, CalendarView userView, TicketRequestClient model) {
        super(context, userView, model);
        CarConfigResultDao carConfigResultDao = getGreenDaoManager().getDaoSession().getCarConfigResultDao();
        configDao = new GreenDaoBase<>(carConfigResultDao);
    }

    private void loadConfig() {
        Map<String, String> params = new HashMap<>(0);
        mModel.getSystemConfig(params, new SingleCallBack<BaseResult<CarConfigResult>>() {
            @Override
            public void onResult(BaseResult<CarConfigResult> bean) {
                if (bean.isSuccess()){
                    CarConfigResult result = bean.getBody();
                    if (configDao != null){
                        // Clearing the table before inserting keeps it at a single config row,
                        // which initData relies on when it reads index 0.
                        configDao.deleteAll();
                        configDao.insertOrReplace(result);
                        int newMaxPerSold = TextUtil.strToInt(result.getMaxPerSold());
                        // Notifying only on change avoids a second redraw when the server agrees
                        // with the cache: a cached 30 and a fetched 30 trigger nothing, while a
                        // fetched 15 updates the field and calls notifyPreDate.
                        if (newMaxPerSold != maxPerSold){
                            maxPerSold = newMaxPerSold;
                            mView.notifyPreDate();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void loadHolidays(){
        Map<String,String> param = new HashMap<>(2);
        param.put("preSellDays",""+maxPerSold);
        param.put("searchType","vacation");
        mModel.queryHolidays(param,new SingleCallBack<BaseResult<List<HolidayResultG>>>() {
            @Override
            public void onResult(BaseResult<List<HolidayResultG>> result) {
                if (result.isSuccess()){
                    List<HolidayResultG> data = result.getBody();
                    // Keyed by each entry's date string; if two entries share a date, the later
                    // one in the list replaces the earlier.
                    Map<String,HolidayResultG> params = new HashMap<>();
                    for (int i=0;i<data.size();i++){
                        params.put(data.get(i).getDate(),data.get(i));
                    }
                    mView.notifyHoliday(params,maxPerSold);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    public void initData(){
        // 先用数据库中缓存的配置，再从服务端刷新
        List<CarConfigResult> configResults = configDao.queryAll();
        // On a first launch the table is empty, so nothing is drawn here and the window stays 0
        // until loadConfig's response arrives.
        if(configResults.size()>0){
            maxPerSold = TextUtil.strToInt(configResults.get(0).getMaxPerSold());
            mView.notifyPreDate();
        }
        loadConfig();
    }

    public interface CalendarView extends IBaseView{
        void notifyHoliday(Map<String, HolidayResultG> list, int maxPerSold);

        void notifyPreDate();
    }
}
