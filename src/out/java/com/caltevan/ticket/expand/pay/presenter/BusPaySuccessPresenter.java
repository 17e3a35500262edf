/*
 * Runs the bus ticket payment-success screen. It loads the order detail and logs the boarding and
 * alighting stations as analytics events, shows a banner list, pops up a post-payment
 * advertisement, and finds the service phone number for the ticket business. Banners and popup ads
 * are read from and written to a local greenDAO table through advertisementStore, so cached data
 * can be shown before the network answers and popup display counts carry over between visits.
 * Results reach the screen only through the PayView callbacks, and after each notify call the view
 * reads the public fields (mBannerList, mBannerPid, mServiceTels, mDetailResult). Both stores stay
 * null when no DAO session exists, and the methods that use them either return early or skip
 * storage in that case.
 */
package com.caltevan.ticket.expand.pay.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.ArrayMap;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.AdvertisementResultGDao;
import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.HomeConfigResultGDao;
import com.caltevan.base.data.enums.BannerType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.data.enums.TabSwitchCode;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.RecordEvent;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.http.model.PayModel;
import com.caltevan.ticket.main.presenter.BaseTicketPresenter;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.squareup.picasso.Picasso;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.greenrobot.greendao.query.WhereCondition;

public class BusPaySuccessPresenter extends BaseTicketPresenter<BusPaySuccessPresenter.PayView,PayModel> {

    /**
     * Banners currently shown. replaceBanners deletes these rows by id before storing the new
     * list, so it must read this list before updateBanners overwrites it.
     */
    public List<AdvertisementResultG> mBannerList = new ArrayList<>();
    /**
     * Popup ads waiting to be shown. showAdvertisement takes one from the head on each call.
     */
    public Queue<AdvertisementResultG> mAdvertisementQueue = new ArrayDeque<>();
    /**
     * Image URLs of mBannerList, kept in the same order and rebuilt together with it in
     * updateBanners.
     */
    public List<String> mBannerPid = new ArrayList<>();
    /**
     * Set on a successful order detail response and null until then.
     */
    public BusOrderDetailResult mDetailResult;
    public List<HomeConfigResultG.ServiceTels> mServiceTels = new ArrayList<>();
    /**
     * Both stores stay null when the DAO session cannot be obtained.
     */
    private GreenDaoBaseG<AdvertisementResultG, AdvertisementResultGDao> advertisementStore;
    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigStore;
    /**
     * In-memory copy of the home config last passed to setServiceTelShow. Once it is set,
     * getServiceTel no longer touches the database or the network.
     */
    private HomeConfigResultG homeConfig;

    public BusPaySuccessPresenter(Context context, PayView view, PayModel model) {
        super(context, view, model);
        GreenDaoManagerG manager = new GreenDaoManagerG(mContext);
        DaoSession session = manager.getDaoSession();
        // Without a session both stores remain null and all local caching is skipped.
        if (session != null) {
            homeConfigStore = new GreenDaoBaseG<>(session.getHomeConfigResultGDao());
            advertisementStore = new GreenDaoBaseG<>(session.getAdvertisementResultGDao());
        }
    }

    /**
     * 记录上车和下车位置
     * @param recordType
     * @param resultInfo
     */
    public void recordPay(String recordType, BusOrderDetailResult resultInfo) {
        // Only the first order detail entry is logged. A null result, null data or empty list logs
        // nothing.
        if (resultInfo == null || resultInfo.getData() == null || resultInfo.getData().size() == 0) {
            return;
        }
        BusOrderDetailInfo orderDetailInfo = resultInfo.getData().get(0);
        // The capacity of 13 matches the thirteen keys put below.
        Map<String, Object> map = new HashMap<>(13);
        map.put("od_paytime", orderDetailInfo.getCreateTime());
        map.put("od_numb", orderDetailInfo.getOrderNo());
        map.put("od_bustype", BizType.TICKET.getType());
        map.put("od_uploca", "");
        map.put("od_userphone", "");
        map.put("od_brand", BaseApplication.getInstance().getBrand());
        map.put("od_channel", "android");
        map.put("od_version", BaseApplication.getInstance().getAppVersion());
        // The up-location code selects the start station number, station name and city. Any other
        // code, including the down-location one, selects the target ones.
        map.put("od_possessor", recordType.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode()) ? orderDetailInfo.getStartStationNo() : orderDetailInfo.getTargetStationNo());
        map.put("od_possessor_na", recordType.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode()) ? orderDetailInfo.getStartStationName() : orderDetailInfo.getTargetStationName());
        map.put("od_uparea", recordType.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode()) ? orderDetailInfo.getStartCityNo() : orderDetailInfo.getTargetCityNo());
        map.put("od_usersex", "");
        map.put("od_userage", "");
        RecordEvent.umRecord(mContext, recordType, map);
    }

    /**
     * 上传上车和下车位置
     * @param orderNo 订单号
     */
    public void recordUploadToBst(String orderNo) {
        // Sends two uploads for the same order, one per record type, without a callback.
        mModel.recordUploadToBst(RecordType.RECORD_PAY_UP_LOCATION.getCode(), BizType.TICKET.getType(), orderNo);
        mModel.recordUploadToBst(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), BizType.TICKET.getType(), orderNo);
    }

    /**
     * 广告点击量
     *
     * @param adNo 广告id
     */
    public void addClickCount(String adNo) {
        Map<String, String> map = new HashMap<>(1);
        map.put("adNo", adNo);
        // Both the response and any error are ignored, so a click is reported without waiting for
        // or checking the outcome.
        mModel.addMobileAdClicks(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onResult(BaseResult<Object> result) {

            }
        });
    }

    /**
     * 获取页面广告数据
     */
    public void getBannerData() {
        // Cached banners are shown at once and then replaced when the network answers, so
        // notifyBanner can fire twice for one call.
        loadBannersFromDb(BizType.TICKET.getType(), BannerType.BANNER_PAY_FINISH.getType());

        //请求广告
        final Map<String, String> map = new HashMap<>(3);
        map.put("pushTab", TabSwitchCode.TICKET.getType());
        map.put("position", BannerType.BANNER_PAY_FINISH.getType());
        map.put("adcode", BaseApplication.getInstance().getAdCode());
        mModel.getBannerData(map, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                // A failed response keeps whatever was loaded from the database.
                if (result.isSuccess()) {
                    List<AdvertisementResultG> advertisementList = new ArrayList<>();//过滤掉不可用的
                    if (result.getBody() != null && result.getBody().size() > 0) {
                        for (int i = 0; i < result.getBody().size(); i++) {
                            AdvertisementResultG tempAd = result.getBody().get(i);
                            if (tempAd.getIsEnable() == BooleanType.TRUE) {
                                // Tagging each ad with the ticket biz type lets loadBannersFromDb
                                // find these rows on the next visit, since it queries by bizType
                                // and position.
                                tempAd.setBizType(BizType.TICKET.getType());
                                advertisementList.add(tempAd);
                            }
                        }
                    }
                    // Order matters here: replaceBanners deletes the rows of the old mBannerList,
                    // which updateBanners then overwrites. A successful answer with no enabled ads
                    // clears both the stored rows and the list on screen.
                    replaceBanners(advertisementList);
                    updateBanners(advertisementList);
                }
            }

        });
    }

    /**
     * 从数据库中加载banner
     *
     * @param bizType  从属模块类型
     * @param position 位置
     */
    private void loadBannersFromDb(String bizType, String position) {

        if (advertisementStore == null) {
            return;
        }

        WhereCondition typeCondition = AdvertisementResultGDao.Properties.BizType.eq(bizType);
        WhereCondition positionCondition = AdvertisementResultGDao.Properties.Position
                .eq(position);

        List<AdvertisementResultG> bannerList = advertisementStore
                .searchEveryWhere(typeCondition, positionCondition);

        // An empty query result leaves the current list and the view untouched.
        if (bannerList.size() > 0) {
            updateBanners(bannerList);
        }
    }

    /**
     * 替换banner
     *
     * @param advertisementList 列表
     */
    private void replaceBanners(List<AdvertisementResultG> advertisementList) {
        if (advertisementStore != null) {
            for (int i = 0; i < mBannerList.size(); i++) {
                // An entity without an id was never stored, so there is no row to delete for it.
                if (mBannerList.get(i).getId() != null) {
                    advertisementStore.delete(mBannerList.get(i).getId());
                }
            }
            if (advertisementList != null && advertisementList.size() > 0) {
                advertisementStore.insertOrReplace(advertisementList);
            }
        }
    }

    /**
     * 设置banner信息
     *
     * @param advertisementList 列表
     */
    private void updateBanners(List<AdvertisementResultG> advertisementList) {
        // Called with both database rows and fresh network ads. It always notifies the view, even
        // for an empty list.
        mBannerList.clear();
        mBannerList.addAll(advertisementList);
        mBannerPid.clear();
        if (mBannerList.size() > 0) {
            for (AdvertisementResultG tempAd : mBannerList) {
                mBannerPid.add(tempAd.getFidUrl());
            }
        }
        mView.notifyBanner();
    }

    /**
     * 获取订单详情
     *
     * @param orderNo 订单号
     */
    public void getOrderDetail(String orderNo) {
        Map<String, String> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        // stopLoading runs in onResult before the success check, so the loading state ends whether
        // the answer succeeds or fails.
        mView.loading();
        mModel.queryOrderDetail(map, new SingleCallBack<BaseResult<BusOrderDetailResult>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<BusOrderDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mDetailResult = result.getBody();
                    // Two analytics events are logged per order: one for the boarding station and
                    // one for the alighting station.
                    recordPay(RecordType.RECORD_PAY_UP_LOCATION.getCode(), mDetailResult);
                    recordPay(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), mDetailResult);
                    mView.notifyToOrder();
                }
            }
        });
    }

    /**
     * 获取支付完成弹窗广告
     */
    public void getPopupData() {
        //请求广告
        final Map<String, String> map = new HashMap<>(3);
        map.put("pushTab", TabSwitchCode.TICKET.getType());
        // Popup ads use the fixed position key "payDownAd". That key and the tab switch keep them
        // apart from the banners in the same table.
        map.put("position", "payDownAd");
        map.put("adcode", BaseApplication.getInstance().getAdCode());
        mModel.getBannerData(map, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                if (result.isSuccess()) {

                    List<AdvertisementResultG> bannerList = new ArrayList<>();//过滤掉不可用的
                    // A null or empty body changes nothing. Only a non-empty body whose ads are
                    // all disabled clears the stored popup ads for this tab and position.
                    if (result.getBody() != null && result.getBody().size() > 0) {
                        for (AdvertisementResultG tempAd : result.getBody()) {
                            if (tempAd.getIsEnable() == BooleanType.TRUE) {
                                bannerList.add(tempAd);
                            }
                        }

                        if (bannerList.size() > 0) {
                            replacePopupAds(bannerList, TabSwitchCode.TICKET.getType());
                        } else {
                            WhereCondition positionCondition = AdvertisementResultGDao.Properties.
                                    Position.eq("payDownAd");
                            if (advertisementStore != null) {
                                List<AdvertisementResultG> dbBannerList =
                                        advertisementStore.searchEveryWhereDesc(AdvertisementResultGDao.Properties
                                        .TabSwitch.eq(TabSwitchCode.TICKET.getType()),
                                        AdvertisementResultGDao.Properties.Id, positionCondition);
                                if (dbBannerList != null) {
                                    for (int i = 0; i < dbBannerList.size(); i++) {
                                        advertisementStore.delete(dbBannerList.get(i).getId());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 替换库中的广告 主要是处理点击量
     *
     * @param adList    列表
     * @param tabSwitch 页面
     */
    private void replacePopupAds(List<AdvertisementResultG> adList, String tabSwitch) {
        if (advertisementStore == null) {
            return;
        }
        Map<String, AdvertisementResultG> pushAdsMap = new ArrayMap<>();
        Map<String, AdvertisementResultG> dbPushAdsMap = new ArrayMap<>();
        WhereCondition positionCondition = AdvertisementResultGDao.Properties.
                Position.eq("payDownAd");
        // Existing popup rows for this tab and position are read newest id first and then deleted.
        // The entities stay in dbPushAdList so their click counts can be carried over below.
        List<AdvertisementResultG> dbPushAdList = advertisementStore.searchEveryWhereDesc(
                AdvertisementResultGDao.Properties.TabSwitch.eq(tabSwitch), AdvertisementResultGDao.Properties.Id, positionCondition);
        if (dbPushAdList != null) {
            for (int i = 0; i < dbPushAdList.size(); i++) {
                advertisementStore.delete(dbPushAdList.get(i).getId());
            }
        }

        mAdvertisementQueue.clear();

        // Keyed by adNo. If two new ads share an adNo, the later one wins in the map, but both are
        // still handled in the loop below.
        for (int j = 0; j < adList.size(); j++) {
            pushAdsMap.put(adList.get(j).getAdNo(), adList.get(j));
        }

        // Only stored ads that the server still offers are kept, so an ad the server dropped loses
        // its count.
        if (dbPushAdList != null && dbPushAdList.size() > 0) {
            for (int i = 0; i < dbPushAdList.size(); i++) {
                if (pushAdsMap.containsKey(dbPushAdList.get(i).getAdNo())) {
                    dbPushAdsMap.put(dbPushAdList.get(i).getAdNo(), dbPushAdList.get(i));
                }
            }
        }

        // Example: the server sends A and B, and the store held A with countClick 2 and C with 5.
        // A is reused with count 2, B starts at 0, and C is gone. Each queued ad is tagged with
        // biz type NONE, which keeps it out of the banner query by ticket biz type, and is then
        // written back.
        for (int i = 0; i < adList.size(); i++) {
            AdvertisementResultG advertisement;
            if (dbPushAdsMap.containsKey(adList.get(i).getAdNo())) {
                advertisement = dbPushAdsMap.get(adList.get(i).getAdNo());
            } else {
                advertisement = adList.get(i);
                advertisement.setTabSwitch(tabSwitch);
                advertisement.setCountClick(0);
            }
            if(advertisement != null){
                advertisement.setBizType(BizType.NONE.getType());
                mAdvertisementQueue.add(advertisement);
                advertisementStore.insertOrReplace(advertisement);
            }

        }

        // Shows at most the first queued ad now.
        showAdvertisement(tabSwitch);
    }

    /**
     * 加载弹窗广告图片
     *
     * @param tabSwitch 页面
     */
    public void showAdvertisement(String tabSwitch) {
        if (mAdvertisementQueue.size() == 0 || advertisementStore == null) {
            return;
        }

        // Only one ad is taken per call. The rest stay queued for later calls.
        AdvertisementResultG advertisement = mAdvertisementQueue.poll();

        if (advertisement == null) {
            return;
        }

        int countClick = advertisement.getCountClick();

        // An ad that has reached its popup limit is removed from the queue and nothing is shown in
        // this call. The next queued ad is not tried.
        if (countClick >= advertisement.getPopUpTimesInt()) {
            return;
        }

        // Example: with popUpTimes 3 and countClick 2, the count becomes 3 and is stored before
        // the image loads, so the ad counts as shown even if the download fails. The next time it
        // is at 3 and is skipped.
        advertisement.setCountClick(countClick + 1);
        advertisementStore.insertOrReplace(advertisement);
        PushAdLoadTask pushAdLoadTask = new PushAdLoadTask(mContext, tabSwitch, advertisement);
        pushAdLoadTask.execute(advertisement.getFidUrl());
    }
    /**
     * 获取服务电话
     *
     * @param isBtnShow 是否显示电话按钮
     */
    public void getServiceTel(final boolean isBtnShow) {
        // Lookup order is the cached field first, then the first stored config row, then the
        // network.
        if (homeConfig != null) {
            setServiceTelShow(homeConfig, isBtnShow);
            return;
        }

        if (homeConfigStore == null) {
            return;
        }

        List<HomeConfigResultG> homeConfigList = homeConfigStore.queryAll();

        if (homeConfigList.size() > 0) {
            setServiceTelShow(homeConfigList.get(0), isBtnShow);
        } else {
            //访问接口
            Map<String, String> map = new HashMap<>(1);
            map.put("getAppType", "ALL");
            mModel.getHomeConfig(map, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
                @Override
                public void onError(Throwable e) {
                    mView.netError(e);
                }

                @Override
                public void onResult(BaseResult<HomeConfigResultG> result) {
                    if (result.isSuccess()) {
                        // The table is cleared first, so only one config row is stored. That makes
                        // homeConfigList.get(0) above the current config.
                        homeConfigStore.deleteAll();
                        homeConfigStore.insertOrReplace(result.getBody());
                        setServiceTelShow(result.getBody(), isBtnShow);
                    }
                }
            });
        }
    }

    /**
     * 设置电话信息
     *
     * @param homeConfig 首页配置
     * @param isBtnShow  是否显示电话按钮
     */
    public void setServiceTelShow(HomeConfigResultG homeConfig, boolean isBtnShow) {
        // Caching here makes later getServiceTel calls reuse this config.
        this.homeConfig = homeConfig;
        mServiceTels.clear();
        mServiceTels.addAll(homeConfig.getServiceTels());

        String tel = "";
        // Takes the number of the first entry that lists the ticket biz type code. The inner break
        // leaves the code loop, and the outer break stops once the number is non-empty, so a
        // matching entry with an empty number lets the search continue. Example: entries X with
        // codes [A] and Y with codes [TICKET, A] give Y's number. If no entry matches, an empty
        // string is sent to the view.
        for (int i = 0; i < mServiceTels.size(); i++) {
            for (int j = 0; j < mServiceTels.get(i).getBizTypeCodes().size(); j++) {
                if (mServiceTels.get(i).getBizTypeCodes().get(j).equals(BizType.TICKET.getType())) {
                    tel = mServiceTels.get(i).getTelNo();
                    break;
                }
            }
            if (!TextUtil.isEmptyString(tel)) {
                break;
            }
        }
        mView.notifyTel(tel, isBtnShow);
    }


    /**
     * 下载图片并且显示
     */
    class PushAdLoadTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Context used only to get the Picasso instance for the download.
         */
        private final Context context;
        private final AdvertisementResultG advertisement;
        private final String tabSwitch;

        PushAdLoadTask(Context context, String tabSwitch, AdvertisementResultG banner) {
            this.context = context;
            this.tabSwitch = tabSwitch;
            this.advertisement = banner;
        }

        /**
         * Downloads the ad image off the main thread. onPostExecute then runs on the main thread,
         * where the view can be updated.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            return loadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }

        /**
         * Picasso's get() blocks until the image is loaded, which is why it runs here in the
         * background. Any failure yields null instead of propagating an exception.
         */
        private Bitmap loadBitmap(String... params) {
            String pidUrl = params[0];
            try {
                return Picasso.with(context).load(pidUrl).get();
            } catch (Exception e) {
                return null;
            }
        }

        private void onBitmapLoaded(Bitmap bitmap) {
            if (bitmap == null || advertisement == null) {
                return;
            }
            // The bitmap itself is not passed on. A successful download only decides whether the
            // dialog is shown.
            mView.showPushDialog(advertisement, tabSwitch);
        }
    }

    /**
     * Callbacks the presenter uses to push results to the screen: showing the popup ad, refreshing
     * the banners, refreshing the service phone number and refreshing the order detail.
     */
    public interface PayView extends BaseTicketView {
        /**
         * 展示广告
         * @param advertisement 广告数据
         * @param tabSwitch 页面
         */
        void showPushDialog(AdvertisementResultG advertisement, String tabSwitch);
        /**
         * 刷新banner
         */
        void notifyBanner();

        /**
         * 刷新电话
         * @param tel 电话
         * @param hasShow 显示电话
         */
        void notifyTel(String tel,boolean hasShow);
        /**
         * 页面刷新
         */
        void notifyToOrder();
    }

}
