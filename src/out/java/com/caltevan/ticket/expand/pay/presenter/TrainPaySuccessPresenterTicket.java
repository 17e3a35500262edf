/*
 * Drives the train payment-success screen: banners, popup ads, order detail and analytics events.
 * Banners can be shown twice. Cached rows from the local database are applied first, then the
 * network response is saved over them and applied again, and each apply rebuilds mBannerList and
 * mBannerPid and calls notifyBanner. Popup ads are merged with the stored ones so that per-ad
 * display counts survive a refresh. They are queued in mAdvertisementQueue and shown one at a time
 * by showAdvertisement, which raises the stored count and loads the image in the background before
 * the view shows the dialog. If no DaoSession is available, both DAO helpers stay null and every
 * database step is skipped.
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
import com.caltevan.base.data.enums.BannerType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.RecordEvent;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.TabSwitchCode;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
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

public class TrainPaySuccessPresenterTicket extends TicketBasePresenter<TrainPaySuccessPresenterTicket.PayView,PayModel> {
    private GreenDaoBaseG<BannerBeanG, BannerBeanGDao> mBannerDao;
    private GreenDaoBaseG<AdvertisementResultG, AdvertisementResultGDao> mAdvertisementDao;
    /**
     * Popup ads for this screen. Only saveAdvertisements fills it, and each showAdvertisement call
     * removes one entry.
     */
    public Queue<AdvertisementResultG> mAdvertisementQueue = new ArrayDeque<>();

    public List<BannerBeanG> mBannerList = new ArrayList<>();
    /**
     * Image URLs in the same order as mBannerList; applyBanners always rebuilds it together with
     * that list.
     */
    public List<String> mBannerPid = new ArrayList<>();

    public TrainOrderDetail mDetailResult;

    public TrainPaySuccessPresenterTicket(Context context, PayView view, PayModel model) {
        super(context, view, model);
        // When the session is null, mBannerDao and mAdvertisementDao stay null.
        DaoSession daoSession = new GreenDaoManagerG(mContext).getDaoSession();
        if (daoSession != null) {
            mBannerDao = new GreenDaoBaseG<>(daoSession.getBannerBeanGDao());
            mAdvertisementDao = new GreenDaoBaseG<>(daoSession.getAdvertisementResultGDao());
        }
    }

    /**
     * 添加广告点击数量
     * @param adNo 广告 Number 码
     */
    public void addClickCount(String adNo){
        Map<String,String> params = new HashMap<>();
        params.put("adNo",adNo);

        // The click count is sent without waiting for a reply: the result handler is empty and
        // errors are ignored.
        mModel.addMobileAdClicks(params, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                onAddClickResult(result);
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    private void onAddClickResult(BaseResult result){

    }

    /**
     * 获取支付完成页banner
     */
    public void getBannerData(){
        Map<String, String> params = new HashMap<>();
        // Cached pay-finish banners are applied before the request is sent, so the view can
        // receive notifyBanner once from the cache and once from the network.
        loadBanners(BizType.TRAIN.getType(), BannerType.BANNER_PAY_FINISH.getType());
        //Banner
        params.put("pushTab", TabSwitchCode.TRAIN.getType());
        params.put("position", BannerType.BANNER_PAY_FINISH.getType());
        params.put("adcode", BaseApplication.getInstance().getAdCode());

        mModel.getBannerData(params, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                handleBanners(result);
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    private void handleBanners(BaseResult<List<AdvertisementResultG>> result) {
        if (result.isSuccess()) {
            List<BannerBeanG> list = new ArrayList<>();
            // Only enabled entries are kept. Each is tagged with the train biz type so it matches
            // the BizType filter that loadBanners uses.
            if (null != result.getBody() && result.getBody().size() > 0) {
                for (int i = 0; i < result.getBody().size(); i++) {
                    BannerBeanG bean = new BannerBeanG(result.getBody().get(i));
                    if (bean.getIsEnable() == BooleanType.TRUE) {
                        bean.setBizType(BizType.TRAIN.getType());
                        list.add(bean);
                    }
                }
            }
            // Saving must come before applying, because saveBanners deletes rows by the IDs still
            // held in mBannerList from the previous apply. A successful response with a null or
            // empty body still saves and applies an empty list, which clears the view's banners.
            saveBanners(list);
            applyBanners(list);
        }
    }

    private void loadBanners(String biztype, String position) {
        if (mBannerDao == null) {
            return;
        }
        // Banners are applied only when cached rows exist, so an empty cache leaves the view
        // untouched until the network answers.
        List<BannerBeanG> list = mBannerDao.searchEveryWhere(BannerBeanGDao.Properties.BizType.eq(biztype), BannerBeanGDao.Properties.Position.eq(position));
        if (list.size() > 0) {
            applyBanners(list);
        }
    }

    private void saveBanners(List<BannerBeanG> list) {
        if (mBannerDao != null) {
            // Only banners that carry a database ID are deleted; entries whose ID is null are
            // skipped.
            for (int i = 0; i < mBannerList.size(); i++) {
                if (mBannerList.get(i).getID() != null) {
                    mBannerDao.delete(mBannerList.get(i).getID());
                }
            }
            if (list != null && list.size() > 0) {
                mBannerDao.insertOrReplace(list);
            }
        }
    }


    private void applyBanners(List<BannerBeanG> list) {
        mBannerList.clear();
        mBannerList.addAll(list);
        // mBannerPid is rebuilt with the list, so an empty list empties it too. The view is
        // notified in both cases.
        mBannerPid.clear();
        if (mBannerList.size() > 0) {
            for (BannerBeanG bean : mBannerList) {
                mBannerPid.add(bean.getFidUrl());
            }
        }
        mView.notifyBanner();
    }

    /**
     * 获取弹窗广告列表
     */
    public void getPopupData() {
        Map<String, String> params = new HashMap<>();
        params.put("pushTab", TabSwitchCode.TRAIN.getType());
        // Uses the same endpoint as getBannerData, but with the popup position.
        params.put("position", "payDownAd");
        params.put("adcode", BaseApplication.getInstance().getAdCode());

        mModel.getBannerData(params, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                handlePopups(result);
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    private void handlePopups(BaseResult<List<AdvertisementResultG>> result) {
        // Three outcomes. If enabled ads are present, they are merged and shown. If the body is
        // non-empty but none are enabled, the stored train popup ads are deleted. If the body is
        // null or empty, nothing changes and the cached ads stay. Neither of the last two touches
        // the queue.
        if (result.isSuccess()) {
            List<AdvertisementResultG> list = new ArrayList<>();
            if (null != result.getBody() && result.getBody().size() > 0) {
                for (AdvertisementResultG bean : result.getBody()) {
                    if (bean.getIsEnable() == BooleanType.TRUE) {
                        list.add(bean);
                    }
                }
                if (list.size() > 0) {
                    saveAdvertisements(list, TabSwitchCode.TRAIN.getType());
                }else {
                    List<AdvertisementResultG> oldList = null;
                    if (mAdvertisementDao != null) {
                        oldList = mAdvertisementDao.searchEveryWhereDesc(AdvertisementResultGDao.Properties.TabSwitch.eq(TabSwitchCode.TRAIN.getType()), AdvertisementResultGDao.Properties.ID,AdvertisementResultGDao.Properties.Position.eq("payDownAd"));
                        if (oldList != null) {
                            for (int i = 0; i < oldList.size(); i++) {
                                mAdvertisementDao.delete(oldList.get(i).getID());
                            }
                        }
                    }
                }
            }
        }
    }

    private void saveAdvertisements(List<AdvertisementResultG> list, String tabSwitch) {
        if (mAdvertisementDao == null) {
            return;
        }
        // Both maps are keyed by adNo. map marks which ads arrived in the response, and newMap
        // holds the stored copies of those ads.
        Map<String, AdvertisementResultG> map = new ArrayMap<>();
        Map<String, AdvertisementResultG> newMap = new ArrayMap<>();
        // Old rows are read before they are deleted so that their display counts can be carried
        // over below.
        List<AdvertisementResultG> oldList = mAdvertisementDao.searchEveryWhereDesc(AdvertisementResultGDao.Properties.TabSwitch.eq(tabSwitch), AdvertisementResultGDao.Properties.ID,AdvertisementResultGDao.Properties.Position.eq("payDownAd"));
        if (oldList != null) {
            for (int i = 0; i < oldList.size(); i++) {
                mAdvertisementDao.delete(oldList.get(i).getID());
            }
        }
        mAdvertisementQueue.clear();

        for (int i = 0; i < list.size(); i++) {
            map.put(list.get(i).getAdNo(), list.get(i));
        }
        // A stored copy is kept only if its ad is still in the response. Example: stored A (count
        // 2) and B, new A and C. A reuses the stored object with count 2, C starts at 0, and B is
        // dropped.
        if (oldList != null && oldList.size() > 0) {
            for (int i = 0; i < oldList.size(); i++) {
                if (map.containsKey(oldList.get(i).getAdNo())) {
                    newMap.put(oldList.get(i).getAdNo(), oldList.get(i));
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            AdvertisementResultG bean;
            if (newMap.containsKey(list.get(i).getAdNo())) {
                bean = newMap.get(list.get(i).getAdNo());
            } else {
                bean = list.get(i);
                bean.setTabSwitch(tabSwitch);
                bean.setCountClick(0);
            }
            mAdvertisementQueue.add(bean);
            // Each queued bean is written back, which restores the rows deleted above with either
            // the carried-over or the reset count.
            mAdvertisementDao.insertOrReplace(bean);
        }

        // Shows the first queued ad right away; later ads wait for more calls to
        // showAdvertisement.
        showAdvertisement(tabSwitch);
    }

    /**
     * Returns true only when an image load was started. Each call removes one ad from the queue,
     * even when it returns false because that ad has reached its limit.
     */
    public boolean showAdvertisement(String tabSwitch) {
        if (mAdvertisementQueue.size() == 0 || mAdvertisementDao == null) {
            return false;
        }
        AdvertisementResultG bean;
        bean = mAdvertisementQueue.poll();
        if (bean == null) {
            return false;
        }
        int count = bean.getCountClick();
        // Example: with getPopUpTimesInt of 3, counts 0, 1 and 2 pass and become 1, 2 and 3, and
        // count 3 is skipped. The new count is saved before the image loads, so a failed download
        // still counts as a display.
        if (count >= bean.getPopUpTimesInt()) {
            return false;
        }
        bean.setCountClick(count + 1);
        mAdvertisementDao.insertOrReplace(bean);

        new AdImageTask(mContext, tabSwitch, bean)
                .execute(bean.getFidUrl());

        return true;
    }

    /**
     * A non-static inner class, so onPostExecute can reach the presenter's mView on the main
     * thread.
     */
    class AdImageTask extends AsyncTask<String,Void,Bitmap> {

        private final Context appContext;
        private AdvertisementResultG advertisement;
        private String tabSwitch = "";

        AdImageTask(Context appContext, String tabSwitch, AdvertisementResultG advertisement) {
            this.appContext = appContext;
            this.tabSwitch = tabSwitch;
            this.advertisement = advertisement;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return loadBitmap(params);
        }

        protected Bitmap loadBitmap(String... params) {
            final String key = params[0];
            try {
                // Picasso's get() blocks, which is why it runs in doInBackground. Any exception
                // gives a null bitmap, and then no dialog is shown.
                return Picasso.with(appContext).load(key).get();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onImageLoaded(bitmap);
        }

        protected void onImageLoaded(Bitmap bitmap) {
            if (bitmap != null && advertisement != null) {
                mView.showPushDialog(advertisement, tabSwitch);
            }
        }
    }

    /**
     * 获取订单详情
     * @param orderNo 订单号
     * @param isGrab 是否是抢票
     */
    public void getTrainOrderDetail(String orderNo,boolean isGrab){
        Map<String,String> params = new HashMap<>();
        params.put("orderNo",orderNo);
        // stopLoading is called only on the result path; the error path calls only netError.
        mView.loading();
        mModel.getTrainOrderDetail(params, new SingleCallBack<BaseResult<TrainOrderDetail>>() {
            @Override
            public void onResult(BaseResult<TrainOrderDetail> result) {
                mView.stopLoading();
                handleOrderDetail(result, isGrab);
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    private void handleOrderDetail(BaseResult<TrainOrderDetail> result, boolean isGrab) {
        if (result.isSuccess()){
            mDetailResult = result.getBody();
            // Both events are recorded from the same detail. recordPay picks the departure or
            // arrival station from the location code.
            recordPay(RecordType.RECORD_PAY_UP_LOCATION.getCode(), mDetailResult);
            recordPay(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(), mDetailResult);

            // The navigation follows only the caller's isGrab flag and does not use isGrabOrder().
            if (isGrab){
                mView.notifyToOrder();
            }
        }
    }

    /**
     * True only for panic-ticket orders in one of the three listed states; false before any detail
     * has loaded.
     */
    public boolean isGrabOrder(){
        return null != mDetailResult
                && mDetailResult.getOrderType() == TrainOrderType.PANIC_TICKET
                && (TrainOrderState.GRAB_UNPAY == mDetailResult.getState()
                    || TrainOrderState.GRAB_DOING == mDetailResult.getState()
                    || TrainOrderState.CANCELED == mDetailResult.getState());
    }

    /**
     * 记录支付页用户操作
     */
    public void recordPay(String loca,TrainOrderDetail detail) {
        if (detail == null){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("od_paytime", detail.getCurrentTime()); //当前时间戳
        params.put("od_numb", detail.getOrderNo());//订单号
        params.put("od_bustype", BizType.TRAIN.getType());//用户业务大类

        params.put("od_uploca", "");
        params.put("od_userphone", "");//用户对应账号电话
        params.put("od_brand", BaseApplication.getInstance().getBrand());
        params.put("od_channel", "android");//当前渠道
        params.put("od_version", BaseApplication.getInstance().getAppVersion());
        // A location equal to the up-location code selects the departure station number and name;
        // any other code selects the arrival station.
        params.put("od_possessor", loca.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode())?detail.getFromStationNo():detail.getToStationNo());//始发站或终点站Number
        params.put("od_possessor_na", loca.equals(RecordType.RECORD_PAY_UP_LOCATION.getCode())?detail.getFromStation():detail.getToStation());//始发站或终点站名称
        params.put("od_uparea", "");

        params.put("od_usersex", "");//用户性别
        params.put("od_userage", "");//用户年龄
        //上传友盟统计
        RecordEvent.umRecord(mContext,loca, params);
    }

    /**
     * 记录支付页用户操作到已方服务器
     */
    public void recordUploadToBST(String id) {
        // Sends both location codes with the same id.
        mModel.recordUploadToBST(RecordType.RECORD_PAY_UP_LOCATION.getCode(),BizType.TRAIN.getType(),id);
        mModel.recordUploadToBST(RecordType.RECORD_PAY_DOWN_LOCATION.getCode(),BizType.TRAIN.getType(),id);
    }

    public interface PayView extends TicketBaseView {
        /**
         * 刷新Banner
         */
        void notifyBanner();

        /**
         * 弹窗广告
         */
        void showPushDialog(AdvertisementResultG advertisement, String domain);

        void notifyToOrder();
    }
}
