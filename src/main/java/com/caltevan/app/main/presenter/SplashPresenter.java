/*
 * Supports a splash screen: it checks the local advertisement table for an open-window advert and
 * reports privacy-policy dialog events to analytics. App name, SDK level and version name are read
 * once in the constructor and attached to each of the three analytics events, each stamped with
 * the current time. hasOpenWindowAdvert depends on mAdvertisementDao from the CarCityPresenter
 * superclass.
 */
package com.caltevan.app.main.presenter;

import android.content.Context;
import android.os.Build;

import app.ticket.model.GlobalInfoModel;
import app.util.AnalyticsUtil;
import ticket.jump.CarCityPresenter;

import com.caltevan.app.mvp.BaseAppView;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.AdvertisementResultGDao;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.enums.AdvertType;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.TicketRecordType;
import com.caltevan.ticket.util.TicketAppUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Describe：Splash Presenter
 */

public class SplashPresenter extends CarCityPresenter<SplashPresenter.SplashView, GlobalInfoModel> {

    /**
     * Captured at construction and reused by every report method.
     */
    protected String appName;
    protected String sdkVersion;
    protected String versionName;

    /**
     * Stays set once found; later calls never reset it to null.
     */
    public AdvertisementResultG openWindowAdvert;

    public SplashPresenter(Context context, SplashView view, GlobalInfoModel mModel) {
        super(context,view,mModel);
        appName = TicketAppUtil.getMetaData("app_name");
        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        versionName = TicketAppUtil.getVersionName();
    }


    /**
     * 是否有开屏动画的广告
     */
    public boolean hasOpenWindowAdvert() {
        AdvertisementResultG advert;
        // Adverts are stored with a page path, and the open-window type selects the splash advert.
        WhereCondition whereCondition = AdvertisementResultGDao.Properties.PagePath.eq(AdvertType.OPEN_WINDOW.getType());
        // When the DAO is null the lookup is skipped and the earlier answer stands.
        GreenDaoBaseG<AdvertisementResultG, AdvertisementResultGDao> advertisementDao = mAdvertisementDao;
        if (null != advertisementDao) {
            List<AdvertisementResultG> adList = advertisementDao.searchEveryWhere(whereCondition);
            // Only the first stored match is considered, and it counts only if its fidUrl is
            // non-empty.
            advert = adList.size() > 0 ? adList.get(0) : null;
            if (null != advert && !TextUtil.isEmptyString(advert.getFidUrl())) {
                openWindowAdvert = advert;
            }
        }
        return null != openWindowAdvert;
    }

    /**
     * 同意隐私政策
     */
    public void reportAgreeSecret() {
        // The agree, disagree and show reports share one shape: a time under its own key plus
        // appname, appsys and appversion, sent with the matching TicketRecordType code.
        Map<String, Object> params = new HashMap<>(4);
        params.put("pro_agtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        params.put("appname", appName);
        params.put("appsys", sdkVersion);
        params.put("appversion", versionName);
        AnalyticsUtil.onEventWithParams(mContext, TicketRecordType.SECRET_POPUP_AGREE.getCode(),params);
    }

    /**
     * 拒绝隐私政策
     */
    public void reportDisagreeSecret() {
        // Same fields as the agree report, with the time under pro_disagtime.
        Map<String, Object> params = new HashMap<>(4);
        params.put("pro_disagtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        params.put("appname", appName);
        params.put("appsys", sdkVersion);
        params.put("appversion", versionName);
        AnalyticsUtil.onEventWithParams(mContext, TicketRecordType.SECRET_POPUP_DISAGREE.getCode(),params);
    }

    /**
     * 隐私政策弹框显示
     */
    public void reportSecretShow() {
        // Sent when the dialog is shown, with the time under pro_swtime.
        Map<String, Object> params = new HashMap<>(4);
        params.put("pro_swtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        params.put("appname", appName);
        params.put("appsys", sdkVersion);
        params.put("appversion", versionName);
        AnalyticsUtil.onEventWithParams(mContext, TicketRecordType.SECRET_POPUP_SHOW.getCode(),params);
    }


    /**
     * Page codes for the splash screen's navigation targets, available to implementing views.
     */
    public interface SplashView extends BaseAppView {

        int PAGE_TO_ADVERT = 2;
        int PAGE_TO_MAIN = 3;
    }
}
