/*
 * Coordinates the main screen of the ticket app: it builds the business tabs, caches remote
 * configuration in the local greenDAO database, rotates home-page ads and the startup ad, and
 * checks for, downloads and saves app upgrades. Network calls go through the MainModel, and their
 * callbacks either write results to the DAOs on a ThreadPoolUtils worker or push them to the
 * MainView. The tab methods share mTabList and mTabConfigResult. mAdvertisementQueue is filled by
 * saveAdvertList and drained one ad at a time by showAdvertisement. getUpgrade must run before
 * downApk, because it stores the apkUrl that downApk downloads.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.AdvertisementResultGDao;
import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.HomeConfigResultGDao;
import com.caltevan.base.data.dao.TabConfigResultG;
import com.caltevan.base.data.dao.TabConfigResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.EntryType;
import com.caltevan.base.data.enums.TabJumpType;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.http.model.CarModel;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.FileUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.MyApplication;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.dao.bean.StartAdvertResult;
import com.caltevan.ticket.data.dao.bean.StartAdvertResultDao;
import com.caltevan.ticket.data.entity.bus.BusConfigResult;
import com.caltevan.ticket.data.entity.main.UpgradeResult;
import com.caltevan.ticket.data.entity.train.ConfigTrainResult;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.TabSwitchCode;
import com.caltevan.ticket.data.enums.UpgradeType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.ticket.util.ThreadPoolUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import okhttp3.OkHttpClient;

public class MainPresenterTicket extends TicketBasePresenter<MainPresenterTicket.MainView,MainModel> {
    /**
     * Last tab configuration applied through setTabShow; once set, getHomeConfig reuses it and
     * skips the cache and the default tabs.
     */
    public TabConfigResultG mTabConfigResult;
    /**
     * The tabs the view is showing right now. The tab methods clear it in place, so the view must
     * re-read it after notifyTabConfig.
     */
    public List<HomeConfigResultG.BizTabs> mTabList = new ArrayList<>();
    /**
     * Home ads for the current push tab that have not been offered yet; showAdvertisement polls
     * from the head, so ads show in response order.
     */
    public Queue<AdvertisementResultG> mAdvertisementQueue =  new ArrayDeque<AdvertisementResultG>();
    /**
     * Written by stopDownLoad and read inside the download loop on OkHttp's worker thread, so
     * volatile keeps the flag visible across threads.
     */
    private volatile boolean cancelled = false;

    private CarModel carModel;

    private GreenDaoBase<StartAdvertResult,StartAdvertResultDao> startAdvertDao;
    private GreenDaoBase<ConfigBusBean,ConfigBusBeanDao> busConfigDao;
    private GreenDaoBase<ConfigTrainBean,ConfigTrainBeanDao> trainConfigDao;
    private GreenDaoBaseG<HomeConfigResultG,HomeConfigResultGDao> homeConfigDao;
    private GreenDaoBaseG<TabConfigResultG, TabConfigResultGDao> tabConfigDao;
    private GreenDaoBaseG<AdvertisementResultG, AdvertisementResultGDao> advertDao;
    public UpgradeResult mUpgradeResult;

    /**
     * Set only when getUpgrade finds a newer version; downApk does nothing while it is empty.
     */
    private String apkUrl = "";
    /**
     * Switch code of the tab selected before a tab refresh, passed to changeToTab so the same tab
     * can be reselected afterwards.
     */
    private String selectedSwitchCode = "";

    public MainPresenterTicket(Context context,MainView view, MainModel model) {
        super(context, view, model);
        // The three ticket DAOs come from the base presenter's manager, while the home, tab and
        // advert DAOs come from this separate manager's session.
        GreenDaoManagerG greenDaoManagerG = new GreenDaoManagerG(context);
        carModel = new CarModel();
        startAdvertDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getStartAdvertResultDao());
        busConfigDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
        trainConfigDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());

        DaoSession session = greenDaoManagerG.getDaoSession();
        // If the session is not ready, the base application is initialised once and the session is
        // requested again.
        if(session==null){
            BaseApplication.init(MyApplication.getInstance().getApplicationContext());
            session = greenDaoManagerG.getDaoSession();
        }
        if (session == null) {
            // With no session, homeConfigDao, tabConfigDao and advertDao stay null; getHomeConfig
            // checks tabConfigDao before using it.
            return;
        }
        homeConfigDao=new GreenDaoBaseG<>(session.getHomeConfigResultGDao());
        tabConfigDao = new GreenDaoBaseG<>(session.getTabConfigResultGDao());
        advertDao = new GreenDaoBaseG<>(session.getAdvertisementResultGDao());
    }

    /**
     * Fetches the listed system keys in one batch and replaces the cached bus configuration with
     * the response.
     */
    private void loadSysConfig(){
        Map<String,String> params = new HashMap<>();
        params.put("keys","preSellDays,pcRefundTicketThresholdInMinutes,serverPhone,pay_success_wait_time" +
                ",e_ticket_system_prompt,e_ticket_check_ticket_prompt,tz_app_name,errandsRefundPriceThreshold,hotel_jump_url,hotel_name,hotel_tag,freeInsOpened");
        mModel.getBatchSysConfig(params, new SingleCallBack<BaseResult<BusConfigResult>>() {
            @Override
            public void onResult(BaseResult<BusConfigResult> result) {
                if(result.isSuccess()){
                    // The delete and insert run in one runnable, so the old rows are always gone
                    // before the new set is written and stale keys do not survive.
                    ThreadPoolUtils.execute(()->{
                        busConfigDao.deleteAll();//清除数据
                        busConfigDao.insertOrReplace(result.getBody().getData());
                    });
                }
            }
            @Override
            public void onError(Throwable e) {
                // On failure the cached configuration is left as it was and only the view is told.
                mView.netError(e);
                LogF.e("onError","getBatchSysConfig:"+e);
            }

        });
    }

    /**
     * Same pattern as loadSysConfig: on success the cached train config is wiped and rewritten on
     * a pool thread, and on error it is kept.
     */
    private void loadTrainConfig(){
        mModel.getTrainConfig(new SingleCallBack<BaseResult<ConfigTrainResult>>() {
            @Override
            public void onResult(BaseResult<ConfigTrainResult> result) {
                if(result.isSuccess()){
                    ThreadPoolUtils.execute(()-> {
                        trainConfigDao.deleteAll();//清除数据
                        trainConfigDao.insertOrReplace(result.getBody().getConfig());
                    });
                }
            }
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                LogF.e("onError","getTrainConfig:"+e);
            }

        });
    }

    /**
     * Fallback used when no usable tab configuration exists: four native tabs (bus, train,
     * ride-hailing, intercity), none of which jump elsewhere.
     */
    private void setDefaultTabs() {
        LogF.e("testTabConfig","setDefaultHome");
        mTabList.clear();
        List<HomeConfigResultG.BizTabs> tablist = new ArrayList<>();
        tablist.add(new HomeConfigResultG.BizTabs(BizType.TICKET.getType(),"汽车票", EntryType.NATIVE, TabJumpType.NO_JUMP, TabSwitchCode.TICKET.getType()));
        tablist.add(new HomeConfigResultG.BizTabs(BizType.TRAIN.getType(),"火车票", EntryType.NATIVE, TabJumpType.NO_JUMP, TabSwitchCode.TRAIN.getType()));
        tablist.add(new HomeConfigResultG.BizTabs(BizType.CAR_HAILING.getType(),"打车", EntryType.NATIVE, TabJumpType.NO_JUMP, TabSwitchCode.CAR_HAILING_SPECIAL.getType()));
        tablist.add(new HomeConfigResultG.BizTabs(BizType.CAR_INTERCITY.getType(),"城际", EntryType.NATIVE, TabJumpType.NO_JUMP, TabSwitchCode.CAR_INTERCITY.getType()));
        mTabList.addAll(tablist);
        mView.notifyTabConfig();
    }

    /**
     * Keeps a single stored startup ad. The record is replaced only when it is missing or when its
     * jump URL or image URL differs, so an unchanged ad is not rewritten or fetched again.
     */
    private void saveStartAdvert(AdvertisementResultG advertisementResultG){
        List<StartAdvertResult> list = startAdvertDao.queryAll();
        StartAdvertResult startAdvertResult=null;
        if(list.size()>0){
            startAdvertResult=list.get(0);
        }
        if(null==startAdvertResult
                ||!TextUtils.equals(startAdvertResult.getJumpUrl(), advertisementResultG.getJumpUrl())
                ||!startAdvertResult.getFidUrl().equals(advertisementResultG.getFidUrl())){
            startAdvertDao.deleteAll();
            startAdvertDao.insertOrReplace(new StartAdvertResult(advertisementResultG));
            // The new image is fetched in the background through Picasso; the bitmap goes to
            // onBitmapLoaded, which does nothing by default.
            new BitmapLoadTask(mContext).execute(advertisementResultG.getFidUrl());
        }
    }

    /**
     * Merges freshly fetched home ads for one push tab with the stored copies so that per-ad show
     * counts survive a refresh, then tries to show the first eligible ad.
     */
    private void saveAdvertList(List<AdvertisementResultG> list, final String switchCodePush) {
        Map<String, AdvertisementResultG> advertisementResultGMap = new ArrayMap<>();
        Map<String, AdvertisementResultG> advertisementResultGPushMap = new ArrayMap<>();
        // Loads the stored home ads for this tab, newest ID first, and deletes each one. The loop
        // further down re-inserts every ad that is still in the response.
        List<AdvertisementResultG> listPush = advertDao.searchEveryWhereDesc(AdvertisementResultGDao.Properties.TabSwitch.eq(switchCodePush), AdvertisementResultGDao.Properties.ID,
                AdvertisementResultGDao.Properties.Position.eq("home"));
        if (listPush != null) {
            for (int i = 0; i < listPush.size(); i++) {
                advertDao.delete(listPush.get(i).getID());
            }
        }
        //存一份tabcode对应的自有广告在queue
        mAdvertisementQueue.clear();

        //遍历接口返回的自有广告存map
        for (int i = 0; i < list.size(); i++) {
            // Keyed by adNo. If the response repeats an adNo, the map keeps the last entry, but
            // the loop below still queues every entry.
            advertisementResultGMap.put(list.get(i).getAdNo(), list.get(i));
        }
        //遍历本地数据查询是否有过该广告存map
        if (listPush != null && listPush.size() > 0) {
            for (int i = 0; i < listPush.size(); i++) {
                // An ad counts as seen before only if its adNo is present in the new response.
                // Stored ads missing from the response stay deleted.
                if (advertisementResultGMap.containsKey(listPush.get(i).getAdNo())) {
                    advertisementResultGPushMap.put(listPush.get(i).getAdNo(), listPush.get(i));
                }
            }
        }
        //有过则记录点击数保存，否则就new一个保存
        for (int i = 0; i < list.size(); i++) {
            AdvertisementResultG saveData;
            // A known ad reuses the stored object and keeps its countClick; for example, a stored
            // count of 2 stays 2. A new ad is tagged with this tab and starts at 0.
            if (advertisementResultGPushMap.containsKey(list.get(i).getAdNo())) {
                saveData = advertisementResultGPushMap.get(list.get(i).getAdNo());
            } else {
                saveData = list.get(i);
                saveData.setTabSwitch(switchCodePush);
                saveData.setCountClick(0);
            }
            mAdvertisementQueue.add(saveData);
            advertDao.insertOrReplace(saveData);
        }
        LogF.e("mainAdvent", "自有广告数量：" + mAdvertisementQueue.size());
        // If no queued ad is still under its pop-up limit, the view falls back to its other ad
        // source for this tab.
        boolean isAdver = showAdvertisement(switchCodePush);
        if (!isAdver) {
            LogF.e("mainAdvent", "自有广告不显示，显示腾讯广告");
            mView.showOtherAdvert(switchCodePush);
        }
    }

    /**
     * True only for the five listed switch codes. CAR_CHARTER counts as known even though
     * setDefaultTabs never creates a tab for it.
     */
    public boolean isKnowSwitchCode(String switchCode) {
        TabSwitchCode switchType = TabSwitchCode.typeOf(switchCode);
        return switchType == TabSwitchCode.TICKET
                || switchType == TabSwitchCode.TRAIN
                || switchType == TabSwitchCode.CAR_HAILING_SPECIAL
                || switchType == TabSwitchCode.CAR_INTERCITY
                || switchType == TabSwitchCode.CAR_CHARTER
                ;
    }

    /**
     * Loads one image URL on a background thread. Any failure gives a null bitmap instead of an
     * exception.
     */
    class BitmapLoadTask extends AsyncTask<String,Integer,Bitmap> {
        private final Context context;

        BitmapLoadTask(Context context) {
            this.context = context;
        }

        protected Bitmap doInBackground(String... sUrl) {
            String url = sUrl[0];
            try {
               return Picasso.with(context).load(url).get();
            } catch (Exception e){
              return null;
            }
        }

        /**
         * Hook called on the main thread with the bitmap or null; empty here.
         */
        protected void onBitmapLoaded(Bitmap bitmap){}

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }
    }
    /**
     * Downloads a home ad's image and opens the push dialog only after the image has loaded.
     */
    class AdvertDownloadTask extends AsyncTask<String,Integer,Bitmap> {
        private final Context context;

        private String switchCode = "";
        private AdvertisementResultG advertisement;
        /**
         * True when the queue was empty at the moment this ad was polled, so the view knows no
         * further queued ad follows.
         */
        private boolean isLastAdvert = true;

        AdvertDownloadTask(Context context,String switchCode,AdvertisementResultG advertisement,boolean isLastAdvert) {
            LogF.e("mainAdvent","自有广告下载");
            this.context = context;
            this.switchCode = switchCode;
            this.advertisement = advertisement;
            this.isLastAdvert = isLastAdvert;
        }

        protected Bitmap doInBackground(String... sUrl) {
            String url = sUrl[0];
            try {
                return Picasso.with(context).load(url).get();
            } catch (Exception e){
                return null;
            }
        }

        /**
         * A failed load, or a null advert, shows nothing, and the queue does not advance on its
         * own.
         */
        protected void showDialogIfLoaded(Bitmap bitmap){
            if(bitmap!=null&&advertisement!=null){
                mView.showPushDialog(advertisement,switchCode,isLastAdvert);
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            showDialogIfLoaded(bitmap);
        }
    }

    /**
     * 默认定位（成都）
     */
    public LocationBean getDefaultLocation(){
        // A new bean is built on every call, so callers may change it freely.
        LocationBean list = new LocationBean();
        list.setAdCode("510100");
        list.setCity("成都");
        list.setLat("30.657372");
        list.setLng("104.065901");
        return list;
    }

    /**
     * Starts both configuration requests at once; they are independent, and their DAO writes do
     * not wait for each other.
     */
    public void getConfig() {
        loadSysConfig();
        loadTrainConfig();
    }

    /**
     * 获取tab
     */
    public void getHomeConfig() {
        // An in-memory configuration wins and returns at once, so no home-config request is made
        // in that case.
        if(mTabConfigResult!=null){
            setTabShow(mTabConfigResult);
            return;
        }else if(tabConfigDao!=null){
            List<TabConfigResultG> list = tabConfigDao.queryAll();
            // The cached row is used only if its first tab has a switch code; otherwise the
            // default tabs are shown.
            if(list.size()>0 && list.get(0).getBizTabs().size()>0 && list.get(0).getBizTabs().get(0).getSwitchCode() != null) {
                setTabShow(list.get(0));
            }else{
                setDefaultTabs();
            }
        }else{
            setDefaultTabs();
        }
        Map<String,String> params = new HashMap<>();
        // On success the result is only cached in homeConfigDao; the tabs shown are not changed
        // here.
        mModel.getHomeConfig(params,new SingleCallBack<BaseResult<HomeConfigResultG>>() {
            @Override
            public void onResult(BaseResult<HomeConfigResultG> result) {
                if(result.isSuccessWithOutMsg()){
                    ThreadPoolUtils.execute(()->{
                        homeConfigDao.deleteAll();//清除数据
                        homeConfigDao.insertOrReplace(result.getBody());
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // Defaults are applied on error only if no tabs are showing yet, so tabs taken
                // from the cache are kept.
                if(mTabList.isEmpty()) setDefaultTabs();
                LogF.e("onError","getHomeConfig:"+e);
            }
        });
    }

     //自有广告处理
    public boolean showAdvertisement(String switchCode) {
        // Returns true once an ad has been counted and its download started; false when the queue
        // is empty.
        if (mAdvertisementQueue.size() == 0) {
            return false;
        }
        AdvertisementResultG advertisementResultG = mAdvertisementQueue.poll();
        // With a non-empty ArrayDeque, poll does not return null in practice, so this branch only
        // guards against it.
        if (advertisementResultG == null) {
            mView.showOtherAdvert(switchCode);
            return false;
        }
        int showCount = advertisementResultG.getCountClick();
        LogF.e("mainAdvent","自有广告显示次数：" + showCount  + "--总共点击次数：" + advertisementResultG.getPopUpTimesInt());
        // Ads that have reached their limit are skipped by recursing on the rest of the queue.
        // Example: [A count 2 limit 2, B count 0 limit 1] skips A, raises B to 1, saves it and
        // downloads B with isLast true.
        if(showCount >= advertisementResultG.getPopUpTimesInt()){
            return showAdvertisement(switchCode);
        }else{
            // The count is raised and saved before the image loads, so a failed download still
            // uses up one showing.
            advertisementResultG.setCountClick(showCount + 1);
            advertDao.insertOrReplace(advertisementResultG);

            // Must be read after the poll above; otherwise the current ad would be counted as
            // still waiting.
            boolean isLastAdvertImg = mAdvertisementQueue.size() == 0;
            AdvertDownloadTask advertDownloadTask=new AdvertDownloadTask(mContext,switchCode,advertisementResultG,isLastAdvertImg);
            advertDownloadTask.execute(advertisementResultG.getFidUrl());
        }
        return true;
    }

    /**
     * Reports an ad click to the server by adNo. Both the result and any error are ignored.
     */
    public void addClickCount(String data){
        Map<String,String> params = new HashMap<>();
        params.put("adNo",data);
        mModel.addMobileAdClicks(params,new SingleCallBack<BaseResult>(){

            @Override
            public void onResult(BaseResult result) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Requests the common privacy protocol and caches its HTML URL locally.
     */
    public void getProtocol(){

        Map<String,String> params = new HashMap<>();
        params.put("code","common_privacy");
        params.put("bizType","COMMON");
        params.put("type","protocol");
        params.put("channel","");
        // stopLoading is called only in onResult; the error path goes to netError.
        mView.loading();
        mModel.getProtocol(params, new SingleCallBack<BaseResult<ProtocolResultG>>() {
            @Override
            public void onResult(BaseResult<ProtocolResultG> result) {
                mView.stopLoading();
                // The cached value under "libPrivateUrl" is overwritten only when the call
                // succeeds and the URL is non-empty, so a blank response keeps the old one.
                if(result.isSuccess() && !TextUtil.isEmptyString(result.getBody().getHtmlUrl())){
                    //而getHtmlUrl就是隐私政策内容.
                    LocalCache.writeSimpleString(mContext, "libPrivateUrl",result.getBody().getHtmlUrl());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

  //获取推送展示
    public void getMainPush(final String pushTab){
        // Asks for the home-position ads of one push tab in the current area's adcode.
        Map<String,String> params = new HashMap<>();
        params.put("pushTab",pushTab);
        params.put("position","home");
        params.put("adcode", BaseApplication.getInstance().getAdCode());
        mModel.getAdvertiseData(params,
                new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
                    @Override
                    public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                        // A failed result does nothing: the view gets neither an ad nor the
                        // fallback.
                        if(result.isSuccess()){
                        List<AdvertisementResultG> listData = new ArrayList<>();
                        if(result.getBody()!=null&&result.getBody().size()>0) {
                            for (AdvertisementResultG bean : result.getBody()) {
                                //过滤一下接口返回该广告不显示的
                                if (bean.getIsEnable() == (BooleanType.TRUE)) {
                                    listData.add(bean);
                                }
                            }
                            if (listData.size() > 0) {
                                saveAdvertList(listData, pushTab);
                              return;
                            } else {
                                // Every returned ad is disabled, so the stored ads for this tab
                                // are removed and their show counts are lost.
                                List<AdvertisementResultG> listPush = advertDao.searchEveryWhereDesc(AdvertisementResultGDao.Properties.TabSwitch.eq(pushTab), AdvertisementResultGDao.Properties.ID,
                                        AdvertisementResultGDao.Properties.Position.eq("home"));
                                if (listPush != null) {
                                    for (int i = 0; i < listPush.size(); i++) {
                                        advertDao.delete(listPush.get(i).getID());
                                    }
                                }
                                LogF.e("mainAdvent", "接口返回没有自有广告，展示腾讯广告");
                            }
                        }else{
                            // An empty or null body goes straight to the fallback, and the stored
                            // ads are left in place.
                            LogF.e("mainAdvent", "自有广告接口报错，展示腾讯广告");
                    }
                        // Reached in both branches above that have no ad to show.
                        mView.showOtherAdvert(pushTab);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }



    /**
     * Fetches the startup ("postposition") ad. Only the first returned item is used, and only if
     * it has an image URL.
     */
    public void getAdvertiseData(){
        Map<String,String> params = new HashMap();
        params.put("position","postposition");
        mModel.getAdvertiseData(params,
                new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
                    @Override
                    public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                        if(result.isSuccess()) {
                            if (result.getBody() != null && result.getBody().size() > 0) {
                                if(!TextUtil.isEmptyString(result.getBody().get(0).getFidUrl())) {
                                    saveStartAdvert(result.getBody().get(0));
                                    return;
                                }
                            }
                            if(startAdvertDao == null) {
                                return;
                            }
                            // A successful response with no usable ad removes the stored startup
                            // ad, so none is shown.
                            startAdvertDao.deleteAll();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.netError(e);
                    }
                });
    }

    /**
     * Removes the downloaded package at the same path saveApkFile writes to.
     */
    public void deleteApkFile(){
        File file = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()) + "/demo_ticket.apk");
        if(file.exists()){
            file.delete();
        }
    }

    /**
     * Only sets the flag; the download loop checks it before writing each block.
     */
    public void stopDownLoad(){
        cancelled = true;
    }

    /**
     * Sends the installed version code and shows the upgrade dialog only when the server offers a
     * newer one.
     */
    public void getUpgrade(){
        Map map = new HashMap<>();
        map.put("type","android");
        map.put("projectCode", "01");
        map.put("versionCode", AppUtil.getVersionCode(mContext)+"");
        mModel.getUpgrade(map, new SingleCallBack<BaseResult<UpgradeResult>>() {
            @Override
            public void onResult(BaseResult<UpgradeResult> result) {
                if(result.isSuccess()){
                    // All three must hold: a non-empty version string, a numeric version above the
                    // installed one, and an upgrade type other than UPGRADE_NO. Example: installed
                    // 105, server "106" with a forced type shows the dialog.
                    if(!TextUtil.isEmptyString(result.getBody().getVersionCode())&&
                            (result.getBody().getVersionCodeInt()>AppUtil.getVersionCode(mContext))&&
                            result.getBody().getUpgradeType() != UpgradeType.UPGRADE_NO){
                        // Saved for a later downApk call.
                        apkUrl = result.getBody().getUrl();
                        mView.updateGradeDialog(result.getBody());
                        }
                    }
            }

            @Override
            public void onError(Throwable e) {
                LogF.e("getUpgrade","onError:"+e);
            }

        });
    }

    public void downApk(){
        // Reset before each download, so a stop from an earlier download does not cancel this one.
        cancelled = false;
        if(TextUtil.isEmptyString(apkUrl)){
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        okhttp3.Request request = new okhttp3.Request.Builder().url(apkUrl).build();
        okhttp3.Call call = okHttpClient.newCall(request);
        // Enqueued on OkHttp's own threads, so this callback and saveApkFile run off the main
        // thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if(MainPresenterTicket.this.mView!=null){
                    LogF.e("downApk","更新失败onFailure:"+e);
                    MainPresenterTicket.this.mView.downFile("更新失败");
                }
            }
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // The response is closed even when saving throws, which releases the connection.
                try {
                    saveApkFile(response);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Streams the response body into the package file, reporting the total size, progress after
     * each 4 KB block, and then success or failure to the view.
     */
    private void saveApkFile(okhttp3.Response response) throws IOException {
        if (!response.isSuccessful()) {
            mView.downFile("更新失败");
            return;
        }

        InputStream is = response.body().byteStream();
        // contentLength is -1 when the server sends no length; progress then stays at 0.
        long total = response.body().contentLength();
        mView.initTotal(total);
        File file = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()));
        // Creates the download directory and any missing parents.
        if (!file.exists()) {
            file.mkdirs();
        }
        File apkFile = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()) + "/demo_ticket.apk");

        if(!apkFile.exists()){
            apkFile.createNewFile();
        }else{
            apkFile.delete();
        }

        LogF.e("veritySignature",apkFile.getPath());
        // Opening the stream creates the file again if it was deleted above, and otherwise
        // truncates it, so each download starts from empty.
        FileOutputStream fos = new FileOutputStream(apkFile);
        int len;
        long sum = 0;
        byte[] buf = new byte[4096];
        try {
            while ((len = is.read(buf)) != -1) {
                // Checked before each write; a cancel ends the loop with a failure callback and
                // leaves a partial file.
                if(cancelled){
                    mView.downFile("更新失败");
                    break;
                }
                fos.write(buf, 0, len);
                sum += len;
                // Integer percent; for example, 4,096 bytes of 8,000 gives 409,600 / 8,000 = 51.
                int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                mView.downProcess(progress,sum);
            }

            fos.flush();
            fos.close();
            // Success is reported only when the loop ran to the end of the stream without a
            // cancel.
            if(!cancelled)
                    mView.downSucceed(apkFile);

        } catch (Exception e){
            mView.downFile("更新失败");
            LogF.e("downLoad","" + e);
            LogF.e("downLoad","更新失败downLoad：" + e);
        }finally {
            is.close();
            fos.close();
        }
    }


    /**
     * Index of the first shown tab whose biz type matches. When nothing matches, or the list is
     * empty, 0 is returned, the same as a match on the first tab.
     */
    public int getBizPosition(BizTradeType type) {
        for (int i = 0;i < mTabList.size();i++){
            if (BizTradeType.toBizType(mTabList.get(i).getBizTypeCode()) == type){
                return i;
            }
        }
        return 0;
    }

    /**
     * Rebuilds mTabList from the enabled tabs only. If every tab is switched off, the list ends up
     * empty and the view is still notified.
     */
    public void setTabShow(TabConfigResultG tabConfigResult) {
        mTabConfigResult = tabConfigResult;
        if (mTabConfigResult != null && mTabConfigResult.getBizTabs().size()>0) {
            mTabList.clear();
            List<HomeConfigResultG.BizTabs> bizTabs = mTabConfigResult.getBizTabs();
            for (int i = 0; i < bizTabs.size(); i++) {
                if(bizTabs.get(i).getSwitchState() == BooleanType.TRUE){
                    mTabList.add(bizTabs.get(i));
                }
            }
            mView.notifyTabConfig();
        }else{
            setDefaultTabs();
        }
    }

    /**
     * Refreshes the tab configuration, keeping the first tab as the selection.
     */
    public void getTabConfig(){
        getTabConfig(0);
    }

    public void getTabConfig(final int position) {
        // Taken before the request, while mTabList still shows the old tabs; an index past the end
        // keeps the previous code.
        if(mTabList != null && mTabList.size() > position)
            selectedSwitchCode = mTabList.get(position).getSwitchCode();
        Map<String, String> params = new HashMap<>();
        params.put("getAppType", "HOME_PAGE");
        params.put("adcode", BaseApplication.getInstance().getAdCode());
        mModel.getTabConfig(params, new SingleCallBack<BaseResult<TabConfigResultG>>() {
            @Override
            public void onResult(BaseResult<TabConfigResultG> result) {
                if (result.isSuccessWithOutMsg()) {
                    // The cache write runs on a pool thread, while the comparison and view update
                    // below run in the callback.
                    ThreadPoolUtils.execute(()->{
                        tabConfigDao.deleteAll();//清除数据
                        tabConfigDao.insertOrReplace(result.getBody());
                    });
                    boolean needChange = true;
                    List<HomeConfigResultG.BizTabs> bizTabs = result.getBody().getBizTabs();
                    // Tabs are rebuilt unless both lists have the same size and every position
                    // matches on biz type and switch state. Example: [TICKET on, TRAIN on] against
                    // [TICKET on, TRAIN off] rebuilds the list to TICKET only.
                    if(bizTabs != null && mTabList.size() == bizTabs.size()){
                        needChange = false;
                        for(int i = 0; i < mTabList.size(); i ++){
                            if(!mTabList.get(i).getBizTypeCode().equals(bizTabs.get(i).getBizTypeCode())
                                    || mTabList.get(i).getSwitchState() != bizTabs.get(i).getSwitchState()){
                                needChange = true;
                            }
                        }
                    }
                    if(needChange)
                        setTabShow(result.getBody());
                    // Called even when the tabs did not change, so the view reselects the earlier
                    // tab either way.
                    mView.changeToTab(selectedSwitchCode);
                }
            }
            @Override
            public void onError(Throwable e) {
                // Any failure replaces the current tabs with the defaults, unlike getHomeConfig,
                // which keeps existing tabs.
                setDefaultTabs();
                LogF.e("onError","getHomeConfig:"+e);
            }
        });
    }


    /**
     * Callbacks the presenter uses to drive the main screen: tab refresh and selection, the
     * upgrade dialog and download progress, the push-ad dialog and the fallback ad.
     */
    public interface MainView extends TicketBaseView {
        void notifyTabConfig();
        void updateGradeDialog(UpgradeResult upgradeResult);
        void initTotal(long total);
        void downProcess(int progress ,long sum);
        void downSucceed(File file);
        void downFile(String error);
        void showPushDialog(AdvertisementResultG advertisementResultG, String switchCode, boolean isLastAdvertImg);
        void showOtherAdvert(String switchCode);
        void changeToTab(String tabOrder);
    }
}
