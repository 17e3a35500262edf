/*
 * Supports the splash screen: it checks local storage for a cached launch advert and records
 * analytics events for the service-agreement popup. isAdvertisementCache fills the public fields
 * mUrlsAdvertise, mUrlsCache and mTimeCache, which the view reads afterwards. Each of the three
 * record methods sends one event made of a timestamp and the app details held by the base
 * presenter.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.AdvertisementResultGDao;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.util.RecordEvent;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.enums.TicketRecordType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.BaseTicketView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class TicketSplashPresenter extends BaseTicketPresenter<TicketSplashPresenter.SplashView,MainModel> {

    public interface SplashView extends BaseTicketView {
        int PAGE_TO_ADVERT = 2;
        int PAGE_TO_MAIN = 3;
    }

    /**
     * Display duration of the cached advert in milliseconds. It stays 0 until isAdvertisementCache
     * finds a usable entry.
     */
    public int mTimeCache;

    /**
     * Image URLs, kept parallel to mUrlsAdvertise. Both lists only grow here: each successful
     * isAdvertisementCache call appends one more entry to each.
     */
    public List<String> mUrlsCache = new ArrayList<>();
    public List<AdvertisementResultG> mUrlsAdvertise = new ArrayList<>();

    private final GreenDaoBase<AdvertisementResultG, AdvertisementResultGDao> advertisementDao;

    public TicketSplashPresenter(Context context, SplashView view, MainModel model) {
        super(context, view, model);
        GreenDaoManagerG daoManager = new GreenDaoManagerG(mContext);
        advertisementDao = new GreenDaoBase<>(daoManager.getDaoSession().getAdvertisementResultGDao());
    }

    /**
     * 是否存在开屏广告缓存
     */
    public boolean isAdvertisementCache() {
        // Only rows whose position equals "postposition" count as the splash advert.
        WhereCondition whereCondition = AdvertisementResultGDao.Properties.Position.eq("postposition");
        List<AdvertisementResultG> list = advertisementDao.searchEveryWhere(whereCondition);
        // Only the first matching row is used, and an empty result gives null.
        AdvertisementResultG advertisementResult = list.size() > 0 ? list.get(0) : null;
        // An entry with an empty URL is ignored and leaves the caches untouched.
        if (null != advertisementResult
                && !TextUtil.isEmptyString(advertisementResult.getFidUrl())) {
            mUrlsAdvertise.add(advertisementResult);
            mUrlsCache.add(advertisementResult.getFidUrl());
            this.mTimeCache = 3000;
        }
        // Both conditions must hold. For example, one found advert gives a size of 1 and 3000 ms,
        // so the result is true; with nothing cached, size 0 gives false.
        return mUrlsCache.size() > 0 && mTimeCache > 0;
    }

    /**
     * 用户服务协议同意
     */
    public void recordAgreeClick() {
        // The payload is a timestamp under a method-specific key plus the app name, system and
        // version. Only that key and the event code differ between the three record methods.
        Map<String,Object> map = new HashMap<>(4);
        map.put("pro_agtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        map.put("appname", mAppName);
        map.put("appsys", mAppSystem);
        map.put("appversion", mAppVersion);
        RecordEvent.umRecord(mContext, TicketRecordType.SECRET_POPUP_AGREE.getCode(),map);
    }

    /**
     * 用户服务协议不同意
     */
    public void recordDisAgreeClick() {
        Map<String,Object> map = new HashMap<>(4);
        map.put("pro_disagtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        map.put("appname", mAppName);
        map.put("appsys", mAppSystem);
        map.put("appversion", mAppVersion);
        RecordEvent.umRecord(mContext, TicketRecordType.SECRET_POPUP_DISAGREE.getCode(),map);
    }

    /**
     * 展示用户服务隐私协议
     */
    public void recordPopupShow() {
        Map<String,Object> map = new HashMap<>(4);
        map.put("pro_swtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        map.put("appname", mAppName);
        map.put("appsys", mAppSystem);
        map.put("appversion", mAppVersion);
        RecordEvent.umRecord(mContext, TicketRecordType.SECRET_POPUP_SHOW.getCode(),map);
    }
}
