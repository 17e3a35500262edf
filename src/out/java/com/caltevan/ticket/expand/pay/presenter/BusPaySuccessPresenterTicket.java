/*
 * Presenter for the bus payment-success page: it shows banners, pop-up ads, the order detail and a
 * service phone number. Banners come first from the local table and then from the server; enabled
 * server entries replace both the cached rows and the displayed list. Pop-up ads for position
 * "payDownAd" are merged with the cached copies to keep their click counts, queued, and shown one
 * at a time, and an ad's dialog opens only if its image loads. The service number comes from the
 * in-memory config, then the first cached config row, then the server. The three DAO fields stay
 * null when no session is available, and each method that uses them checks for null first.
 */
package com.caltevan.ticket.expand.pay.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.ArrayMap;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.AdvertisementResultGDao;
import com.caltevan.base.data.dao.BannerBeanG;
import com.caltevan.base.data.dao.BannerBeanGDao;
import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.HomeConfigResultGDao;
import com.caltevan.base.data.enums.BannerType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.RecordEvent;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.enums.TabSwitchCode;
import com.caltevan.ticket.http.model.PayModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.squareup.picasso.Picasso;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.greenrobot.greendao.query.WhereCondition;

public class BusPaySuccessPresenterTicket extends TicketBasePresenter<BusPaySuccessPresenterTicket.PayView,
        PayModel> {

    /**
     * Pop-up ads waiting to be shown; replaceAdvertisements refills it and each showAdvertisement
     * call removes its head.
     */
    public Queue<AdvertisementResultG> mAdvertisementQueue = new ArrayDeque<>();

    /**
     * The banners currently displayed. replaceBanners also uses their IDs to know which cached
     * rows to delete.
     */
    public List<BannerBeanG> mBannerList = new ArrayList<>();
    /**
     * Image URLs (getFidUrl) of mBannerList, kept in the same order and rebuilt together with it.
     */
    public List<String> mBannerPid = new ArrayList<>();
    public List<HomeConfigResultG.ServiceTels> mServiceTels = new ArrayList<>();

    /**
     * The last config passed to setServiceTelShow, so later getServiceTel calls skip both the
     * database and the network.
     */
    private HomeConfigResultG homeConfig;
    /**
     * Set by getOrderDetail on success; it stays null until then.
     */
    public BusOrderDetailResult mDetailResult;


    private GreenDaoBaseG<BannerBeanG, BannerBeanGDao> bannerDao;
    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigDao;
    private GreenDaoBaseG<AdvertisementResultG, AdvertisementResultGDao> advertisementDao;

    public BusPaySuccessPresenterTicket(Context context, PayView view, PayModel model) {
        super(context, view, model);
        // If no session is returned, all three DAO fields stay null and the database steps below
        // are skipped.
        DaoSession daoSession = new GreenDaoManagerG(mContext).getDaoSession();
        if(daoSession != null){
            bannerDao = new GreenDaoBaseG<>(daoSession.getBannerBeanGDao());
            homeConfigDao = new GreenDaoBaseG<>(daoSession.getHomeConfigResultGDao());
            advertisementDao = new GreenDaoBaseG<>(daoSession.getAdvertisementResultGDao());
        }
    }

    /**
     * 查询缓存中的的Banner
     * @param bizType
     */
    private void queryBanners(String bizType, String position){
        if(bannerDao == null){
            return;
        }
        // Looks up cached rows using both the biz type and position conditions; an empty result
        // leaves the current banners and view untouched.
        WhereCondition where = BannerBeanGDao.Properties.BizType.eq(bizType);
        WhereCondition other = BannerBeanGDao.Properties.Position.eq(position);
        List<BannerBeanG> list = bannerDao.searchEveryWhere(where, other);
        if(list.size() > 0){
            showBanners(list);
        }
    }

    /**
     * 覆盖Banner
     * @param list
     */
    private void replaceBanners(List<BannerBeanG> list){
        if(bannerDao == null){
            return;
        }
        // Deletes by the IDs of the currently displayed banners rather than by querying the table,
        // so this must run before showBanners overwrites mBannerList. Entries with a null ID are
        // skipped.
        for(int i = 0; i < mBannerList.size(); i++){
            if(mBannerList.get(i).getID() != null){
                bannerDao.delete(mBannerList.get(i).getID());
            }
        }
        // With a null or empty list, the old rows are still removed and nothing is inserted.
        if(list != null && list.size() > 0){
            bannerDao.insertOrReplace(list);
        }
    }

    /**
     * 替换缓存中的弹窗广告
     * @param tabSwitch
     */
    private void replaceAdvertisements(List<AdvertisementResultG> newAdv, String tabSwitch){
        if(advertisementDao == null){
            return;
        }
        Map<String, AdvertisementResultG> advMap = new ArrayMap<>();
        Map<String, AdvertisementResultG> listMap = new ArrayMap<>();

        // Reads the cached ticket-tab rows at position "payDownAd", ordered by ID descending.
        WhereCondition position = AdvertisementResultGDao.Properties.Position.eq("payDownAd");
        List<AdvertisementResultG> list = advertisementDao.searchEveryWhereDesc
                (AdvertisementResultGDao.Properties.TabSwitch.eq(tabSwitch),
                        AdvertisementResultGDao.Properties.ID, position);
        // The cached rows are deleted here, but the in-memory list is kept for the merge below.
        if (list != null) {
            for (int i = 0;i < list.size(); i++) {
                advertisementDao.delete(list.get(i).getID());
            }
        }

        mAdvertisementQueue.clear();
        // Indexes the new ads by adNo, used only for the membership test; with duplicate adNo
        // values, the later ad wins.
        for (int i = 0; i < newAdv.size(); i++) {
            advMap.put(newAdv.get(i).getAdNo(), newAdv.get(i));
        }
        // Keeps only the cached ads whose adNo still appears in the new response. Cached ads the
        // server no longer returns are dropped for good.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (advMap.containsKey(list.get(i).getAdNo())) {
                    AdvertisementResultG g = list.get(i);
                    listMap.put(g.getAdNo(), g);
                }
            }
        }

        // Keeps the server's order. A cached match is reused as the cached object, so its
        // countClick and tabSwitch carry over in place of the server copy's fields; a new ad
        // starts at countClick 0. Example: cached A with count 2, and the server returns A and B,
        // gives the queue [A(2), B(0)], and both are written back.
        for (int i = 0; i < newAdv.size(); i++) {
            AdvertisementResultG g;
            if (listMap.containsKey(newAdv.get(i).getAdNo())) {
                g = listMap.get(newAdv.get(i).getAdNo());
            }else {
                g = newAdv.get(i);
                g.setTabSwitch(tabSwitch);
                g.setCountClick(0);
            }
            mAdvertisementQueue.add(g);
            advertisementDao.insertOrReplace(g);
        }

        // Right after the refill, this tries to show the head of the queue.
        showAdvertisement(tabSwitch);
    }

    /**
     * 展示Banner
     * @param list
     */
    private void showBanners(List<BannerBeanG> list){
        mBannerList.clear();
        mBannerList.addAll(list);
        mBannerPid.clear();
        if(mBannerList.size() > 0){
            for(BannerBeanG bannerBean : mBannerList){
                mBannerPid.add(bannerBean.getFidUrl());
            }
        }
        // The view is notified even when the list is empty, so it can clear its banner area.
        mView.notifyBanner();
    }

    /**
     * Fire-and-forget: both the result and any error are ignored.
     */
    public void addClickCount(String adNo) {
        Map<String, String> map = new HashMap<>();
        map.put("adNo", adNo);
        mModel.addMobileAdClicks(map, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult model) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 获取广告、Banner
     */
    public void getBannerData() {
        // The cached banners are shown first, so the page has content before the network response
        // arrives.
        queryBanners(BizType.TICKET.getType(), BannerType.BANNER_PAY_FINISH.getType());
        Map<String, String> map = new HashMap<>();
        map.put("pushTab", TabSwitchCode.TICKET.getType());
        map.put("position", BannerType.BANNER_PAY_FINISH.getType());
        map.put("adcode", BaseApplication.getInstance().getAdCode());
        mModel.getBannerData(map, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> model) {
                if (model.isSuccess()) {
                    List<BannerBeanG> newList = new ArrayList<>();
                    if (model.getBody() != null && model.getBody().size() > 0) {
                        for (int i = 0; i < model.getBody().size(); i++) {
                            BannerBeanG banner = new BannerBeanG(model.getBody().get(i));
                            // Only enabled entries become banners, and each is tagged with the
                            // ticket biz type so that queryBanners finds it next time.
                            if (banner.getIsEnable() == BooleanType.TRUE) {
                                banner.setBizType(BizType.TICKET.getType());
                                newList.add(banner);
                            }
                        }
                    }
                    // replaceBanners must run before showBanners, because it deletes rows by the
                    // IDs in the old mBannerList. A successful empty response therefore clears
                    // both the cache and the display.
                    replaceBanners(newList);
                    showBanners(newList);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void getOrderDetail(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        // This method shows the loading indicator itself before the request; stopLoading is called
        // in onResult.
        mView.loading();
        mModel.queryOrderDetail(map, new SingleCallBack<BaseResult<BusOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<BusOrderDetailResult> model) {
                mView.stopLoading();
                if (model.isSuccess()) {
                    mDetailResult = model.getBody();
                    // Two analytics events come from the same order: the start-station event and
                    // the target-station event.
                    recordPay(RecordType.RECORD_PAY_UP_LOCATION.getCode(), mDetailResult);
                    recordPay(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), mDetailResult);
                    mView.notifyToOrder();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void getPopupData() {
        Map<String, String> map = new HashMap<>();
        map.put("pushTab", TabSwitchCode.TICKET.getType());
        map.put("position", "payDownAd");
        map.put("adcode", BaseApplication.getInstance().getAdCode());
        mModel.getBannerData(map, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> model) {
                if (!model.isSuccess())
                    return;
                List<AdvertisementResultG> newAdv = new ArrayList<>();
                // A null or empty body does nothing and keeps the cached ads. If the body has
                // entries but none are enabled, the cached ticket-tab "payDownAd" rows are deleted
                // and the queue is left as it is.
                if (model.getBody() != null && model.getBody().size() > 0) {
                    for (AdvertisementResultG adv : model.getBody()) {

                            if (adv.getIsEnable() == BooleanType.TRUE) {
                                newAdv.add(adv);
                        }
                    }
                    if (newAdv.size() > 0) {
                        replaceAdvertisements(newAdv, TabSwitchCode.TICKET.getType());
                    }else {
                        WhereCondition position = AdvertisementResultGDao.Properties.Position.eq("payDownAd");
                        if (advertisementDao != null) {
                            List<AdvertisementResultG> list = advertisementDao.searchEveryWhereDesc
                                    (AdvertisementResultGDao.Properties.TabSwitch.eq(TabSwitchCode.TICKET.getType()),
                                            AdvertisementResultGDao.Properties.ID, position);
                            if (list == null) {
                                return;
                            }
                            for (int i = 0; i < list.size(); i++) {
                                advertisementDao.delete(list.get(i).getID());
                            }
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 查询客服电话
     */
    public void getServiceTel(final boolean show){

        // Lookup order: the in-memory config, then the first cached row, and only when the table
        // is empty, a server request.
        if(homeConfig!=null){
            setServiceTelShow(homeConfig, show);
        }else if(homeConfigDao != null){
            List<HomeConfigResultG> list = homeConfigDao.queryAll();
            if(list.size() > 0){
                setServiceTelShow(list.get(0), show);
            }else{
                Map<String, String> map = new HashMap<>();
                map.put("getAppType", "ALL");
                mModel.getHomeConfig(map, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
                    @Override
                    public void onResult(BaseResult<HomeConfigResultG> model) {
                        if(model.isSuccess()){
                            // The table is emptied before the insert, so it holds only the latest
                            // config, which is why the first row is the one read above.
                            homeConfigDao.deleteAll();
                            homeConfigDao.insertOrReplace(model.getBody());
                            setServiceTelShow(model.getBody(), show);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.netError(e);
                    }
                });
            }
        }
    }

    /**
     * 记录乘车数据
     */
    public void recordPay(String type, BusOrderDetailResult result) {
        // Nothing is recorded for a missing or empty result; otherwise only the first detail row
        // is used.
        if (result == null || result.getData() == null || result.getData().size() == 0) {
            return;
        }
        BusOrderDetailInfo info = result.getData().get(0);
        Map<String, Object> map = new HashMap<>();
        map.put("od_paytime", info.getCreateTime());
        map.put("od_numb" , info.getOrderNo());
        map.put("od_bustype", BizType.TICKET.getType());
        map.put("od_uploca", "");
        map.put("od_userphone", "");
        map.put("od_brand", BaseApplication.getInstance().getBrand());
        map.put("od_channel", "android");
        map.put("od_version", BaseApplication.getInstance().getAppVersion());
        // When type equals the UP code, the start station's number, name and city are sent; any
        // other type sends the target station's values.
        map.put("od_possessor", type.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode()) ? info
                .getStartStationNo() : info.getTargetStationNo());
        map.put("od_possessor_na", type.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode()) ? info
                .getStartStationName() : info.getTargetStationName());
        map.put("od_uparea", type.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode()) ? info
                .getStartCityNo() : info.getTargetCityNo());
        //增加用户性别年龄
        map.put("od_usersex", "");
        map.put("od_userage", "");
        RecordEvent.umRecord(mContext, type, map);
    }

    /**
     * 上报上下车数据
     */
    public void recordUploadToBST(String orderNo) {
        // The same order is uploaded twice, once under each location record type.
        mModel.recordUploadToBST(RecordType.RECORD_PAY_UP_LOCATION.getCode(), BizType.TICKET.getType(), orderNo);
        mModel.recordUploadToBST(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), BizType.TICKET.getType(), orderNo);
    }

    public void setServiceTelShow(HomeConfigResultG config, boolean show){
        homeConfig = config;
        mServiceTels.clear();
        // The list is copied from config on every call, replacing the previous entries.
        mServiceTels.addAll(config.getServiceTels());
        String tel = "";
        // Scans the entries in order and takes the telNo of the first one whose biz code list
        // contains the ticket type. If that number is empty, the scan goes on to later entries.
        // With no match, an empty string is passed to notifyTel.
        for(int i = 0; i < mServiceTels.size(); i++){
            for(int j = 0; j < mServiceTels.get(i).getBizTypeCodes().size(); j++){
                if(mServiceTels.get(i).getBizTypeCodes().get(j).equals(BizType.TICKET.getType())){
                    tel = mServiceTels.get(i).getTelNo();
                    break;
                }
            }
            if(!TextUtil.isEmptyString(tel)){
                break;
            }
        }
        mView.notifyTel(tel, show);
    }

    /**
     * Returns true only when an image load was started. The polled ad leaves the queue either way.
     * Example: with a pop-up limit of 3, an ad at count 2 goes to 3, is saved and loaded; at count
     * 3 it returns false.
     */
    public boolean showAdvertisement(String tabSwitch) {
        if (mAdvertisementQueue.size() == 0 || advertisementDao == null) {
            return false;
        }
        AdvertisementResultG advertisement = mAdvertisementQueue.poll();
        if (advertisement == null) {
            return false;
        }
        int count = advertisement.getCountClick();
        if (count >= advertisement.getPopUpTimesInt()) {
            return false;
        } else {
            count++;
            advertisement.setCountClick(count);
            // The raised count is saved before the image loads, so a failed image still uses up
            // one showing.
            advertisementDao.insertOrReplace(advertisement);
            new BitmapLoadTask(mContext, tabSwitch, advertisement).execute(advertisement.getFidUrl());
            return true;
        }
    }

    /**
     * A non-static inner class, so that onPostExecute can reach the presenter's mView.
     */
    class BitmapLoadTask extends AsyncTask<Object, Void, Object> {
        private final Context context;
        private AdvertisementResultG advertisement;
        private String tabSwitch = "";

        BitmapLoadTask(Context context, String tabSwitch, AdvertisementResultG advertisement) {
            this.context = context;
            this.tabSwitch = tabSwitch;
            this.advertisement = advertisement;
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            // params[0] is the image URL passed to execute in showAdvertisement.
            String imageAddress = (String) params[0];
            return loadBitmap(imageAddress);
        }

        protected Bitmap loadBitmap(String imageAddress) {
            try {
                Picasso pic = Picasso.with(context);
                // Picasso's get() loads synchronously, so it runs here in doInBackground. Any
                // exception yields null, and then no dialog is shown.
                return pic.load(imageAddress).get();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread once the load finishes.
            showIfLoaded((Bitmap) o);
        }

        protected void showIfLoaded(Bitmap image) {
            if(image != null && advertisement != null){
                mView.showPushDialog(advertisement, tabSwitch);
            }
        }
    }

    /**
     * Callbacks this presenter invokes on the success page.
     */
    public interface PayView extends TicketBaseView {
        /**
         * 通知界面刷新Banner
         */
        void notifyBanner();

        /**
         * 通知界面刷新客服电话
         */
        void notifyTel(String tel, boolean show);

        /**
         * 通知界面刷新订单
         */
        void notifyToOrder();

        /**
         * 通知展示弹窗
         */
        void showPushDialog(AdvertisementResultG result, String tabSwitch);
    }
}
