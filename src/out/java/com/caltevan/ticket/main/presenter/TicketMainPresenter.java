/*
 * Drives the ticket app's main screen by requesting tab switches, home config, system and train
 * config, upgrade info, the privacy protocol and advertisements through MainModel, and reporting
 * the outcomes to MainView. After a successful request most results are cached in greenDAO stores
 * on a ThreadPoolUtils thread, deleting the old rows before inserting the new ones. Tab state is
 * shared through mTabList and mTabConfigResult: getHomeConfig applies cached tabs first, and
 * getTabConfig compares fresh tabs against mTabList to decide whether the view must rebuild. An
 * upgrade needs getUpgrade to record the URL before downApk streams the APK to a fixed file, which
 * stopDownLoad can interrupt through a volatile flag. Home adverts are queued per tab and shown
 * one at a time, and each advert's show count is persisted.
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
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.TabSwitchCode;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.FileUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.MyApplication;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.bus.BusConfigResult;
import com.caltevan.ticket.data.entity.main.UpgradeResult;
import com.caltevan.ticket.data.entity.train.TrainConfigResult;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.UpgradeType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.BaseTicketView;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.greendao.query.WhereCondition;

public class TicketMainPresenter extends BaseTicketPresenter<TicketMainPresenter.MainView,MainModel>{

    /**
     * System config rows, replaced in full on each successful loadSysConfig. This store is built
     * from the base presenter's getGreenDaoManager() session, unlike the three stores below.
     */
    private final GreenDaoBase<ConfigBusBean, ConfigBusBeanDao> busConfigStore;
    /**
     * Train config rows, replaced in full on each successful loadTrainConfig.
     */
    private final GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> trainConfigStore;

    /**
     * Holds only the tabs whose switch state is TRUE, rebuilt by setTabShow. Its indexes are the
     * positions used by getTabConfig(position) and getBizPosition.
     */
    public List<HomeConfigResultG.BizTabs> mTabList = new ArrayList<>();
    /**
     * Last applied tab config. Once it is set, getHomeConfig reapplies it and returns without
     * reading the database or calling the network.
     */
    public TabConfigResultG mTabConfigResult;


    /**
     * These three stores come from the constructor's own GreenDaoManagerG session. They remain
     * null when no session can be obtained even after the application is re-initialised.
     */
    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigStore;
    private GreenDaoBaseG<TabConfigResultG, TabConfigResultGDao> tabConfigStore;

    /**
     * Holds both the "home" push adverts, tagged with their tab switch code, and the
     * "postposition" advert.
     */
    private GreenDaoBaseG<AdvertisementResultG, AdvertisementResultGDao> advertStore;


    /**
     * Home adverts still waiting to be shown for the tab last passed to saveHomeAdverts.
     * saveHomeAdverts fills it and showAdvertisement drains it.
     */
    public Queue<AdvertisementResultG> mAdvertisementQueue = new ArrayDeque<>();
    //保存升级连接
    private String upgradeUrl;

    //当前条目
    private String currentSwitchCode = "";

    public UpgradeResult mUpgradeResult;
    /**
     * Volatile because stopDownLoad sets it from the caller's thread while writeApkFile reads it
     * inside the download loop on OkHttp's callback thread.
     */
    private volatile boolean cancelDownload = false;

    public TicketMainPresenter(Context context, MainView view, MainModel model) {
        super(context, view, model);
        upgradeUrl = "";
        // A separate manager supplies the session for the home, tab and advert stores.
        GreenDaoManagerG greenDaoManager = new GreenDaoManagerG(context);
        busConfigStore = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
        trainConfigStore = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
        DaoSession daoSession = greenDaoManager.getDaoSession();
        // A null session triggers a single BaseApplication re-init followed by one retry. If the
        // session is still null, the G stores stay unset.
        if (daoSession==null){
            BaseApplication.init(MyApplication.getInstance().getApplicationContext());
            daoSession = greenDaoManager.getDaoSession();
        }

        if (daoSession!=null){
            homeConfigStore = new GreenDaoBaseG<>(daoSession.getHomeConfigResultGDao());
            tabConfigStore = new GreenDaoBaseG<>(daoSession.getTabConfigResultGDao());
            advertStore = new GreenDaoBaseG<>(daoSession.getAdvertisementResultGDao());
        }
    }


    public void sign(){
        mModel.postDeviceToken();
    }

    /**
     * 请求系统参数
     */
    public void getConfig() {
        // These are two independent requests with no ordering between them. Each one saves its own
        // result or reports netError on its own.
        loadSysConfig();
        loadTrainConfig();
    }

    /**
     * 请求主页配置信息
     */
    public void getHomeConfig(){
        // The in-memory config takes priority, and the early return also skips the home-config
        // request, so home config is not refreshed once tabs are held in memory.
        if (this.mTabConfigResult!=null){
            setTabShow(mTabConfigResult);
            return;
        }else if (this.tabConfigStore!=null){
            List<TabConfigResultG> results = this.tabConfigStore.queryAll();
            // The cached record is applied only when its first tab exists and has a switch code.
            // Either way, control falls through to the network request.
            if (results.size() > 0){
                if (results.get(0).getBizTabs().size() > 0){
                    if (results.get(0).getBizTabs().get(0).getSwitchCode()!=null){
                        setTabShow(results.get(0));
                    }
                }
            }
        }
        HashMap<String,String> params = new HashMap<>(0);
        mModel.getHomeConfig(params, new SingleCallBack<BaseResult<HomeConfigResultG>>() {

            @Override
            public void onResult(BaseResult<HomeConfigResultG> result) {

                // A failed result leaves the previously stored home config untouched.
                if (result.isSuccessWithOutMsg()) {
                    //此处放线程做数据库的保存
                    ThreadPoolUtils.execute(() -> saveResult(result));
                }

            }
            // Deleting before inserting keeps exactly the latest home config in the store. This
            // runs on the pool thread, not the callback thread.
            private void saveResult(BaseResult result) {

                homeConfigStore.deleteAll();
                homeConfigStore.insertOrReplace((HomeConfigResultG) result.getBody());
            }

            @Override
            public void onError(Throwable throwable) {
                LogF.e("cityTest","getHomeConfig:"+throwable);
            }
        });

    }


    /**
     * 请求总开关
     */
    public void getTabConfig(){
        getTabConfig(0);
    }
    /**
     * position selects the tab to remember. When it is out of range, currentSwitchCode keeps its
     * previous value, which starts as "".
     */
    public void getTabConfig(int position){
        if (mTabList!=null&&mTabList.size()>position) {
            currentSwitchCode = mTabList.get(position).getSwitchCode();
        }
        Map<String,String> params = new HashMap<>(2);
        params.put("getAppType","HOME_PAGE");
        params.put("adcode",BaseApplication.getInstance().getAdCode());
        mModel.getTabConfig(params, new SingleCallBack<BaseResult<TabConfigResultG>>() {

            @Override
            public void onResult(BaseResult<TabConfigResultG> result) {
                if (result.isSuccessWithOutMsg()) {
                    //此处放线程做数据库的保存
                    ThreadPoolUtils.execute(() -> saveResult(result));
                    // mTabList holds only enabled tabs while newTabs holds all of them, so any
                    // disabled tab makes the sizes differ and forces a rebuild. For example, four
                    // server tabs with one switched off give sizes 3 and 4, so needChange is true.
                    List<HomeConfigResultG.BizTabs> newTabs = result.getBody().getBizTabs();
                    boolean needChange = false;
                    if (newTabs==null ||mTabList==null||mTabList.size()!=newTabs.size()){
                        needChange = true;
                    } else {
                        for (int i = 0; i < mTabList.size(); i++) {
                            // When the sizes match, tabs are compared index by index on code and
                            // switch state, and any mismatch forces a rebuild.
                            if (!mTabList.get(i).getBizTypeCode().equals(newTabs.get(i).getBizTypeCode())
                                    || mTabList.get(i).getSwitchState() != newTabs.get(i).getSwitchState()) {
                                needChange = true;
                            }
                        }
                    }
                    if (needChange){
                        setTabShow(result.getBody());
                        // After a rebuild the selection resets to the first visible tab. The reset
                        // is guarded by the list being longer than position.
                        if (mTabList!=null&&mTabList.size()>position) {
                            currentSwitchCode = mTabList.get(0).getSwitchCode();
                        }
                    }
                    // The view is told to switch tabs on every successful response, even when
                    // nothing changed, so it reselects the remembered tab.
                    mView.changeToTab(currentSwitchCode);
                }
            }
            // Replaces the stored tab config with this response. getHomeConfig reads it back on
            // later launches.
            private void saveResult(BaseResult result) {
                tabConfigStore.deleteAll();
                tabConfigStore.insertOrReplace((TabConfigResultG) result.getBody());
            }

            @Override
            public void onError(Throwable throwable) {
                LogF.e("onError", "getHomeConfig:"+throwable);
            }

        });

    }



    /**
     * Returns true for exactly five codes: TICKET, TRAIN, CAR_HAILING_SPECIAL, CAR_INTERCITY and
     * CAR_CHARTER. Any other code that TabSwitchCode.typeOf yields returns false.
     */
    public boolean isKnowSwitchCode(String switchCode){
        TabSwitchCode tabCode = TabSwitchCode.typeOf(switchCode);
        return tabCode == TabSwitchCode.TICKET||tabCode == TabSwitchCode.TRAIN||
                tabCode == TabSwitchCode.CAR_HAILING_SPECIAL||tabCode==TabSwitchCode.CAR_INTERCITY||tabCode == TabSwitchCode.CAR_CHARTER;
    }

    /**
     * 获取主页数据，判断保存屏蔽或展示
     * @param tabConfigResult result
     */
    public void setTabShow(TabConfigResultG tabConfigResult) {
        // The config is stored even when it has no tabs, but the list is rebuilt and the view
        // notified only if at least one tab exists. For example, tabs A(TRUE), B(FALSE), C(TRUE)
        // give mTabList [A, C].
        mTabConfigResult = tabConfigResult;
        if (mTabConfigResult!=null && mTabConfigResult.getBizTabs().size() > 0){
            mTabList.clear();
            List<HomeConfigResultG.BizTabs> bizTabs = mTabConfigResult.getBizTabs();
            for (int i = 0; i < bizTabs.size(); i++) {
                if (bizTabs.get(i).getSwitchState() == BooleanType.TRUE){
                    mTabList.add(bizTabs.get(i));
                }
            }
            mView.notifyTabConfig();
        }
    }
    /**
     * 获取位置--通过code
     * @param tradeType code
     * @return  int
     */
    public int getBizPosition(BizTradeType tradeType){
        // Maps each visible tab's code through BizTradeType.toBizType and returns the first match.
        // When nothing matches it returns 0, which callers cannot tell apart from a match on the
        // first tab.
        for (int i = 0; i < mTabList.size(); i++) {
            BizTradeType tabTradeType = BizTradeType.toBizType(mTabList.get(i).getBizTypeCode());
            if (tabTradeType == tradeType){
                return i;
            }
        }
        return 0;
    }


    /**
     * 获取升级
     */
    public void getUpgrade() {
        Map         maps = new HashMap<>(3);
        maps.put("type", "android");
        maps.put("projectCode", "01");
        maps.put("versionCode", "" + AppUtil.getVersionCode());
        mModel.getUpgrade(maps, new SingleCallBack<BaseResult<UpgradeResult>>() {

            @Override
            public void onResult(BaseResult<UpgradeResult> result) {
                // The body must carry a version code. The dialog appears only when the server's
                // version is higher than the installed one and the type is not UPGRADE_NO. For
                // example, installed 12 and server 13 shows the dialog, while server 12 does
                // nothing.
                if (result.isSuccess()) {
                    if(TextUtil.isEmptyString(result.getBody().getVersionCode())) return;
                    if (result.getBody().getVersionCodeInt() > AppUtil.getVersionCode() &&
                            result.getBody().getUpgradeType() != UpgradeType.UPGRADE_NO) {
                        // The URL is saved before the dialog opens so that a later downApk call
                        // has something to fetch.
                        upgradeUrl = result.getBody().getUrl();
                        mView.updateGradeDialog(result.getBody());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogF.e("getUpgrade","onError:"+throwable);
            }

        });
    }

    /**
     * 下载APP
     */
    public void downApk() {
        // The flag is reset so that an earlier stopDownLoad cannot abort this new download. An
        // empty URL returns without notifying the view.
        cancelDownload       = false;
        if(TextUtil.isEmptyString(upgradeUrl))return;
        OkHttpClient okClient = new OkHttpClient();
        Request  request  = new Request.Builder().url(upgradeUrl).build();
        // enqueue runs the request asynchronously, so both callbacks below, and every view call
        // made from writeApkFile, run on OkHttp's background thread.
        okClient.newCall(request).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                if(mView!=null) {
                    LogF.e("downApk", "更新失败onFailure:"+ e);
                    mView.downFail("更新失败");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //response中包含了返回的各种数据，我们写文件需要inputStream
                try {
                    // The response is closed in finally even when writeApkFile throws.
                    writeApkFile(response);
                } finally {
                    response.close();
                }
            }
        });
    }
    private void writeApkFile(Response response) throws IOException {
        // A missing body returns silently. A non-2xx status reports a failure.
        if (response.body()==null) return;
        if (!response.isSuccessful()) {
            mView.downFail("更新失败");
            return;
        }
        InputStream inputStream = response.body().byteStream();
        // contentLength is -1 when the server sends no length, and that value is passed to
        // initTotal and used by the progress guard below.
        long         total        = response.body().contentLength();
        mView.initTotal(total);
        // 下载文件目录
        final File outPutFile = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()));
        if (!outPutFile.exists()) {
            boolean mkdirs = outPutFile.mkdirs();
            if (mkdirs) {
                LogF.e("fileTest", "文件路径创建成功");
            }
        }
        // Always writes to the same file name inside the custom directory. An existing file is
        // deleted here, and the FileOutputStream below creates it again.
        final File outputFile = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()) + "/bst_" + "ticket" + ".apk");
        if (!outputFile.exists()) {
            boolean isCreateSuccess = outputFile.createNewFile();
            if (isCreateSuccess) {
                LogF.e("fileTest", "文件创建成功");
            }
        } else {
            // 如果文件已存在, 就先删除原文件
            boolean exists = outputFile.delete();
            if (exists) {
                LogF.e("fileTest", "文件刪除成功");
            }
        }
        // Exceptions thrown before this point, during directory or file creation, propagate out of
        // onResponse without calling downFail.
        FileOutputStream fos = new FileOutputStream(outputFile);
        try {
            byte[] buff = new byte[1024 * 4];
            long   downloaded = 0;
            int    len = 0;
            while ((len = inputStream.read(buff)) != -1) {
                // Cancellation is checked after each read but before that chunk is written. It
                // reports a failure and makes sure downSucceed is skipped.
                if(cancelDownload){
                    mView.downFail("更新失败");
                    break;
                }
                fos.write(buff, 0, len);
                downloaded += len;
                // Percent is computed in long before the int cast. For example, total 2,000,000
                // and downloaded 500,000 give 25. An unknown total reports 0.
                mView.downProcess(total > 0 ? (int) (downloaded * 100 / total) : 0,downloaded);
            }

            // Flushing and closing here completes the file before downSucceed hands it over. The
            // second close in finally has no further effect.
            fos.flush();
            fos.close();
            if(!cancelDownload) {
                mView.downSucceed(outputFile);
            }
        }catch (Exception e){
            LogF.e("downLoad","更新失败downLoad："+ e);
            mView.downFail("更新失败");
        }
        finally {
            inputStream.close();
            fos.close();
        }
    }

    /**
     * 删除升级文件
     */
    public void deleteApkFile(){
        // This is the same fixed path that writeApkFile writes to. A missing file is ignored.
        File    basePath  = new File(FileUtil.getCustomFilePath(MyApplication.getInstance().getActivity()) + "/bst_" + "ticket" + ".apk");
        boolean exists    = basePath.exists();
        if (exists) {
            boolean delete = basePath.delete();
            if (delete) {
                LogF.e("fileTest", "文件刪除成功");
            }
        }
    }
    public void stopDownLoad(){
        // Takes effect at the next chunk read by writeApkFile, not immediately.
        cancelDownload = true;
    }

    /**
     * Replaces the stored home adverts for one tab while keeping the stored copy, and with it the
     * show count, of every advert whose adNo is still returned. For example, old A(count 2) and B
     * with new A and C queue A(count 2) and C(count 0), and drop B.
     */
    private void saveHomeAdverts(List<AdvertisementResultG> body,final String tabSwitch) {
//		保存广告数据
        Map<String,AdvertisementResultG> resultMap = new ArrayMap<>();
        Map<String,AdvertisementResultG> dbMap = new ArrayMap<>();
        // Loads this tab's current "home" adverts so they can be deleted and matched by adNo.
        List<AdvertisementResultG> oldData = advertStore.searchEveryWhereDesc(AdvertisementResultGDao.Properties.TabSwitch.eq(tabSwitch),AdvertisementResultGDao.Properties.Id, AdvertisementResultGDao.Properties.Position.eq("home"));
        if (oldData!=null) {
            for (int i = 0; i < oldData.size(); i++) {
                advertStore.delete(oldData.get(i).getId());
            }
        }
        // The queue is cleared so it holds only this tab's adverts.
        mAdvertisementQueue.clear();
        for (int i = 0; i < body.size(); i++) {
            resultMap.put(body.get(i).getAdNo(),body.get(i));
        }
        // Keeps only those old records that the server still returns, keyed by adNo.
        if(oldData!=null&&oldData.size()>0){
            for (int i = 0; i < oldData.size(); i++) {
                if(resultMap.containsKey(oldData.get(i).getAdNo())){
                    dbMap.put(oldData.get(i).getAdNo(), oldData.get(i));
                }
            }
        }
        for (int i = 0; i < body.size(); i++) {
            AdvertisementResultG result;
            // A matched advert reuses the stored record and its count. A new one is tagged with
            // the tab and starts at zero shows. Both are queued in server order and written back.
            if(dbMap.containsKey(body.get(i).getAdNo())) {
                 result      = dbMap.get(body.get(i).getAdNo());
            } else {
                result = body.get(i);
                result.setTabSwitch(tabSwitch);
                result.setCountClick(0);
            }
            mAdvertisementQueue.add(result);
            advertStore.insertOrReplace(result);
        }
        LogF.e("mainAdvent","自有广告数量："+mAdvertisementQueue.size());
        // Tries to show the first eligible advert, and falls back to the other advert source when
        // none is shown.
        if(!showAdvertisement(tabSwitch)) {
            LogF.e("mainAdvent","自有广告不显示，显示腾讯广告");
            mView.showOtherAdvert(tabSwitch);
        }
    }
    /**
     * Polls adverts until one still has shows left, recursing past those whose count has reached
     * getPopUpTimesInt(). For example, with 3 allowed, count 3 is skipped and count 1 becomes 2
     * and is persisted. It returns true once an image download starts, whether or not the download
     * succeeds.
     */
    public boolean showAdvertisement(String tabSwitch) {
        if(mAdvertisementQueue.size()==0)return false;
        AdvertisementResultG result = mAdvertisementQueue.poll();
        if (result==null){
            mView.showOtherAdvert(tabSwitch);
            return false;
        }
        int count = result.getCountClick();
        LogF.e("mainAdvent","自有广告显示次数："+count+"--总共点击次数："+result.getPopUpTimesInt());
        if (count >= result.getPopUpTimesInt()){
            return showAdvertisement(tabSwitch);
        }
        result.setCountClick(count+1);
        advertStore.insertOrReplace(result);
        // isLast tells the view whether more queued adverts remain, so it can decide to call
        // showAdvertisement again.
        boolean isLast = mAdvertisementQueue.size()==0;
        new AdvertDownloadTask(mContext,tabSwitch,result,isLast).execute(new String[]{result.getFidUrl()});
        return true;
    }

    /**
     * 添加点击次数
     * @param adNo 广告编码
     */
    public void addClickCount(final String adNo){

        // Reports a click for this adNo. Both the result and any error are ignored.
        Map<String,String> params = new HashMap<>(1);
        params.put("adNo",adNo);
        mModel.addMobileAdClicks(params, new SingleCallBack<BaseResult<Object>>() {

            @Override
            public void onResult(BaseResult<Object> result) {
            }

            @Override
            public void onError(Throwable throwable) {
            }

        });
    }
    /**
     * Non-static so it can reach mView. It fetches the advert image on a background thread and
     * then shows the push dialog on the main thread. The bitmap only decides whether the dialog
     * appears and is not passed to the view.
     */
    class AdvertDownloadTask extends AsyncTask {

        private final Context context;
        private final String tabSwitch;
        private final AdvertisementResultG advertisement;
        private final boolean isLast;
        AdvertDownloadTask(Context context,String tabSwitch,AdvertisementResultG advertisement,boolean isLast) {
            LogF.e("mainAdvent","自有广告下载");
            this.context = context;
            this.tabSwitch = tabSwitch;
            this.advertisement = advertisement;
            this.isLast = isLast;
        }

        Bitmap loadBitmap(String... params) {
            String url = params[0];
            try {
                // Picasso's get() loads synchronously, which is why it runs only from
                // doInBackground. Any exception yields null, and null suppresses the dialog.
                return Picasso.with(context).load(url).get();
            } catch (Exception e) {
                return null;
            }
        }

        protected void showAdDialog(Bitmap bitmap) {
            // No dialog is shown when the image failed to load, the advert is missing, or the view
            // is gone.
            if (bitmap == null|| advertisement==null||mView==null) {
                return;
            }
            mView.showPushDialog(advertisement,tabSwitch,isLast);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadBitmap((String[]) params);
        }
        @Override
        protected void onPostExecute(Object result) {
            showAdDialog((Bitmap) result);
        }



    }
    /**
     * Requests a fixed set of keys in one call. On success the whole bus config store is replaced,
     * and on failure the view receives netError.
     */
    private void loadSysConfig(){
        Map<String,String> params = new HashMap<>(1);
        params.put("keys","preSellDays,pcRefundTicketThresholdInMinutes,serverPhone,pay_success_wait_time,e_ticket_system_prompt,e_ticket_check_ticket_prompt,tz_app_name,errandsRefundPriceThreshold,hotel_jump_url,hotel_name,hotel_tag,freeInsOpened");
        mModel.getBatchSysConfig(params, new SingleCallBack<BaseResult<BusConfigResult>>() {

            @Override
            public void onResult(BaseResult<BusConfigResult> result) {
                if (result.isSuccess()) {
                    //此处放线程做数据库的保存
                    ThreadPoolUtils.execute(() -> saveResult(result));
                }
            }

            private void saveResult(BaseResult result) {
                busConfigStore.deleteAll();
                busConfigStore.insertOrReplace(((BusConfigResult) result.getBody()).getData());
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                LogF.e("onError", "getBatchSysConfig:"+throwable);
            }



        });
    }
    /**
     * Fetches train config without parameters. On success the whole train config store is
     * replaced, and on failure the view receives netError.
     */
    private void loadTrainConfig(){
        mModel.getTrainConfig(new SingleCallBack<BaseResult<TrainConfigResult>>() {

            @Override
            public void onResult(BaseResult<TrainConfigResult> result) {
                if (result.isSuccess()) {
                    //此处放线程做数据库的保存
                    ThreadPoolUtils.execute(() -> saveResult(result));
                }
            }

            private void saveResult(BaseResult result) {
                trainConfigStore.deleteAll();
                trainConfigStore.insertOrReplace(((TrainConfigResult) result.getBody()).getConfig());
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
                LogF.e("onError", "getTrainConfig:"+throwable);
            }



        });
    }


    /**
     * 获取自有广告
     */
    public void getAdvertiseData(){
        // Only the first returned entry is used, and only if it has an image URL. Any other
        // successful response clears the stored postposition advert, while errors leave it in
        // place.
        Map<String,String> params = new HashMap<>(1);
        params.put("position","postposition");
        mModel.getAdvertiseData(params, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {

            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                if (result.isSuccess()) {
                    if (result.getBody()!=null && result.getBody().size()!=0&&!TextUtil.isEmptyString(result.getBody().get(0).getFidUrl())){
                        replacePostposition(result.getBody().get(0));
                    }else{
                        clearPostposition();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }

        });
    }

    /**
     * 清除开屏广告数据
     */
    private void clearPostposition() {
        // Removes every stored "postposition" advert by id.
        List<AdvertisementResultG> result = advertStore.searchEveryWhere(AdvertisementResultGDao.Properties.Position.eq("postposition"));
        if (!result.isEmpty()) {
            for (AdvertisementResultG advertisementResultG : result) {
                advertStore.delete(advertisementResultG.getId());
            }
        }
    }
    /**
     * 保存开屏广告数据
     *
     * @param result result
     */
    private void replacePostposition(AdvertisementResultG result) {
        // Compares the new advert against the first stored one. When both the jump URL and the
        // image URL match, nothing is written.
        List<AdvertisementResultG> adverts = advertStore.searchEveryWhere(AdvertisementResultGDao.Properties.Position.eq("postposition"));
        AdvertisementResultG data = null;
        if (adverts.size() > 0){
            data = adverts.get(0);
        }
        if (data != null && TextUtils.equals(data.getJumpUrl(), result.getJumpUrl()) && TextUtils.equals(data.getFidUrl(), result.getFidUrl())) {
            return;
        }

        if (!adverts.isEmpty()) {
            for (AdvertisementResultG advertisementResultG : adverts) {
                advertStore.delete(advertisementResultG.getId());
            }
        }

        // Stores the new advert and prefetches its image.
        advertStore.insertOrReplace(result);
        new BitmapLoadTask(mContext).execute(new String[]{result.getFidUrl()});
    }
    /**
     * Static and without a view reference. Because onBitmapLoaded is empty, its only effect is
     * fetching the image through Picasso.
     */
    static class BitmapLoadTask extends AsyncTask {

        private final Context context;

        BitmapLoadTask(Context context) {
            this.context = context;
        }

        Bitmap loadBitmap(String... params) {
            String url = params[0];
            try {
                return Picasso.with(context).load(url).get();
            } catch (Exception e) {
                return null;
            }
        }

        protected void onBitmapLoaded(Bitmap bitmap) {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadBitmap((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onBitmapLoaded((Bitmap) result);
        }

    }

    /**
     * 获取自有广告推送
     */
    public void getMainPush(final String tabSwitch){
        // Requests the "home" adverts for this tab and area code.
        Map<String,String> params = new HashMap<>(3);
        params.put("pushTab",tabSwitch);
        params.put("position","home");
        params.put("adcode",BaseApplication.getInstance().getAdCode());
        mModel.getAdvertiseData(params, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {

            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                if (result.isSuccess()) {
                    List<AdvertisementResultG> listDefault = new ArrayList<>();
                    if (result.getBody()!=null&&result.getBody().size()>0) {
                        for (AdvertisementResultG temp:result.getBody()) {
                            // Disabled adverts are dropped before anything is saved or shown.
                            if(temp.getIsEnable()== BooleanType.TRUE){
                                listDefault.add(temp);
                            }
                        }
                        if (listDefault.size()>0){
                            saveHomeAdverts(listDefault,tabSwitch);
                        }else{
                            // When the server returns adverts but none are enabled, this tab's
                            // stored home adverts are deleted and the other advert source is
                            // shown.
                            List<AdvertisementResultG> results = advertStore.searchEveryWhereDesc(AdvertisementResultGDao.Properties.TabSwitch.eq(tabSwitch), AdvertisementResultGDao.Properties.Id, AdvertisementResultGDao.Properties.Position.eq("home"));
                            if (results!=null) {
                                for (int i = 0; i < results.size(); i++) {
                                    advertStore.delete(results.get(i).getId());
                                }
                            }
                            LogF.e("mainAdvent","接口返回没有自有广告，展示腾讯广告");
                            mView.showOtherAdvert(tabSwitch);
                        }
                    }else{
                        LogF.e("mainAdvent","自有广告接口报错，展示腾讯广告");
                        mView.showOtherAdvert(tabSwitch);
                    }
                }
            }
            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }

        });
    }

    /**
     * 请求隐私协议
     */
    public void getProtocol() {
        // Requests the common privacy protocol.
        Map<String, String> map = new HashMap(4);
        map.put("code", "common_privacy");
        map.put("bizType", "COMMON");
        map.put("type", "protocol");
        map.put("channel", "");
        mModel.getProtocol(map, new SingleCallBack<BaseResult<ProtocolResultG>>() {

            @Override
            public void onResult(BaseResult<ProtocolResultG> result) {

                if (result.isSuccess()) {
                    // The URL is cached under "libPrivateUrl" only when it is non-empty. Otherwise
                    // the previously cached value is kept.
                    if (!TextUtil.isEmptyString(result.getBody().getHtmlUrl())){
                        LocalCache.writeSimpleString(mContext, "libPrivateUrl", result.getBody().getHtmlUrl());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }

        });
    }


    /**
     * Screen callbacks for this presenter. initTotal, downProcess, downFail and downSucceed come
     * from the download path on OkHttp's background thread.
     */
    public interface MainView extends BaseTicketView{

        //返回城市代码
        int RESULT_CHANGE_CITY = 2;

        //回调安装权限界面
        int REQUEST_CODE_UNKNOWN_APP = 0x50;

        void changeToTab(String switchCode);

        void notifyTabConfig();

        void showOtherAdvert(String topic);
        /**
         * isLast is true when this advert emptied the queue.
         */
        void showPushDialog(AdvertisementResultG advertisement,String tabSwitch,boolean isLast);
        void updateGradeDialog(UpgradeResult result);

        void initTotal(long total);

        /**
         * process runs from 0 to 100, and stays 0 when the content length is unknown. downloaded
         * is the byte count so far.
         */
        void downProcess(int process, long downloaded);

        void downFail(String s);

        void downSucceed(File file);
    }

}
