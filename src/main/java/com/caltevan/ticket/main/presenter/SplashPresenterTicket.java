/*
 * Presenter for the splash screen. isAdvertisementCache reads a start-up advert stored earlier
 * and, if it has a URL, appends it to public lists that the view reads. The three record methods
 * send analytics events for the protocol popup being shown, agreed to or refused. Each event
 * carries a timestamp and the app name, system and version fields filled in by
 * TicketBasePresenter. sign hands the device-token upload to the model.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.base.util.RecordEvent;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.StartAdvertResult;
import com.caltevan.ticket.data.dao.bean.StartAdvertResultDao;
import com.caltevan.ticket.data.enums.TicketRecordType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPresenterTicket extends TicketBasePresenter<SplashPresenterTicket.SplashView, MainModel> {


    /**
     * URLs of cached adverts, kept in step with mUrlsAdvertise: each entry added here has its
     * StartAdvertResult added there at the same time.
     */
    public List<String> mUrlsCache = new ArrayList<>();
    public List<StartAdvertResult> mUrlsAdvertise = new ArrayList<>();

    /**
     * This initializer runs after the base constructor returns, so getGreenDaoManager uses the
     * manager built there when a context was available, and otherwise falls back to the singleton.
     */
    private GreenDaoBase<StartAdvertResult, StartAdvertResultDao> startAdvertDao = new GreenDaoBase<>(getGreenDaoManager()
            .getDaoSession().getStartAdvertResultDao());
    /**
     * Stays 0 until a usable cached advert is found, then becomes 3000; isAdvertisementCache
     * treats 0 as no advert.
     */
    public int mTimeCache;

    public SplashPresenterTicket(Context context, SplashView view, MainModel model) {
        super(context, view, model);
    }

    /**
     * Each call appends to the lists without clearing them. The result is true only when at least
     * one URL is held and mTimeCache is positive. For example, a stored row with an empty FidUrl
     * adds nothing, so on a first call the method returns false.
     */
    public boolean isAdvertisementCache() {
        List<StartAdvertResult> listCache = startAdvertDao.queryAll();
        StartAdvertResult cache = null;
        // Only the first stored row is considered; any further rows are ignored.
        if (listCache.size() > 0) {
            cache = listCache.get(0);
        }
        if (null != cache
                && !TextUtil.isEmptyString(cache.getFidUrl())) {
            mUrlsAdvertise.add(cache);
            mUrlsCache.add(cache.getFidUrl());
            mTimeCache = 3000;
        }
        return mUrlsCache.size() > 0
                && mTimeCache > 0;
    }

    public void recordAgreeClick() {
        Map<String, Object> params = new HashMap<>();
        // The key name differs per event (agree, disagree, show), while the three app fields are
        // the same in every event.
        params.put("pro_agtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        params.put("appname", mAppName);
        params.put("appsys", mAppSystem);
        params.put("appversion", mAppVersion);
        // The event code comes from the TicketRecordType constant; the params map is built fresh
        // on each call, so events never share values.
        RecordEvent.umRecord(mContext, TicketRecordType.SECRET_POPUP_AGREE.getCode(), params);
    }

    public void recordDisAgreeClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("pro_disagtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        params.put("appname", mAppName);
        params.put("appsys", mAppSystem);
        params.put("appversion", mAppVersion);
        RecordEvent.umRecord(mContext, TicketRecordType.SECRET_POPUP_DISAGREE.getCode(), params);
    }

    public void recordPopupShow() {
        Map<String, Object> params = new HashMap<>();
        params.put("pro_swtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        params.put("appname", mAppName);
        params.put("appsys", mAppSystem);
        params.put("appversion", mAppVersion);
        RecordEvent.umRecord(mContext, TicketRecordType.SECRET_POPUP_SHOW.getCode(), params);
    }

    public void sign() {
        mModel.postDeviceToken();
    }

    public interface SplashView extends TicketBaseView {

    }
}
