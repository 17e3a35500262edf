/*
 * Runs the home screen: a tab bar whose tabs come from the presenter's tab list, plus update
 * prompts, ad popups, location and routing of incoming page requests. initCreate starts the
 * presenter requests, and the presenter answers through the MainView callbacks: notifyTabConfig
 * rebuilds the tabs, updateGradeDialog starts the upgrade flow, and showPushDialog and
 * showOtherAdvert show ads. The fields tabIndex, location, pendingAdvert and adRequested are
 * shared between lifecycle callbacks, tab selection and these callbacks. The first window focus
 * reads the presenter's tab list at tabIndex, so that list must be loaded before then. Upgrade
 * download runs in order: confirm, then the storage permission, then on Android 8+ the
 * install-sources permission, then the download, then opening the file.
 */
package com.caltevan.ticket.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.EntryType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.MapHelper;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.client.car.charter.CharterFragment;
import com.caltevan.client.car.netcity.IntercityBusiness;
import com.caltevan.client.car.online.OnlineHomeFragment;
import com.caltevan.client.data.enums.PageType;
import com.caltevan.client.data.enums.RequestBizType;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.tabMore.TabMoreWidget;
import com.caltevan.ticket.MyApplication;
import com.caltevan.ticket.data.dao.bean.StartAdvertResult;
import com.caltevan.ticket.data.entity.main.UpgradeResult;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.TabSwitchCode;
import com.caltevan.ticket.data.enums.UpgradeType;
import com.caltevan.ticket.expand.bus.BusFragmentTicket;
import com.caltevan.ticket.expand.bus.BusOrderDetail;
import com.caltevan.ticket.expand.train.TrainFragmentTicket;
import com.caltevan.ticket.expand.train.TrainOrder;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.presenter.MainPresenterTicket;
import com.caltevan.ticket.main.widget.BlankFragment;
import com.caltevan.ticket.main.widget.MainPushPopup;
import com.caltevan.ticket.main.widget.UnifiedInterstitialListener;
import com.caltevan.ticket.main.widget.UnifiedMediaListener;
import com.caltevan.ticket.main.widget.UpdateGradePopup;
import com.caltevan.ticket.main.widget.UpdateProgressPopup;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.commonsdk.UMConfigure;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketMainBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 项目主页面
 */
public class MainActivityTicket extends TicketBaseActivity<MainPresenterTicket, ActivityTicketMainBinding>
        implements MainPresenterTicket.MainView {
    /**
     * Rebuilt by initTabs in step with tabs, so index i here, in tabs and in mPresenter.mTabList
     * all refer to the same tab; doBackForType casts the entry at the current position.
     */
    private List<? super Fragment> fragments = new ArrayList<>();
    private UnifiedInterstitialAD interstitialAd;
    /**
     * These native fragment instances are created once and handed out again by tabFragment on
     * every tab rebuild, so changeToTab and the page-type handlers can reach them directly.
     */
    private IntercityBusiness intercityFragment = new IntercityBusiness();
    private BusFragmentTicket busFragment = new BusFragmentTicket();
    private TrainFragmentTicket trainFragment = new TrainFragmentTicket();
    private OnlineHomeFragment onlineFragment = new OnlineHomeFragment();
    private CharterFragment charterFragment = new CharterFragment();

    private MainPushPopup pushPopup;//自有推送
    private UpdateProgressPopup progressPopup;//更新文件下载弹框
    private UpdateGradePopup gradePopup;//更新提示弹框

    /**
     * Set only in onSelect, so it is null until a tab is first selected; while null,
     * showPushDialog does not filter ads by tab.
     */
    private HomeConfigResultG.BizTabs currentTab;
    /**
     * Sized to the tab list in initTabs; back handling checks that the length exceeds the current
     * position before indexing.
     */
    private TabBean[] tabs;
    private LocationBean location;//定位城市数据
    /**
     * Kept so onResume can show a forced upgrade prompt again after the user leaves and returns.
     */
    private UpgradeResult upgradeResult;//更新数据

    /**
     * Index of the selected tab, updated by onSelect and reset to 0 by useDefaultLocation; it
     * chooses which tab's ad and tab config are requested.
     */
    private int tabIndex = 0;
    /**
     * Lets onActivityResult tell the unknown-sources settings result apart from the city picker,
     * which uses request code 2.
     */
    private int installRequestCode = 80;

    /**
     * Ensures the first own-ad request happens only once, on the first window focus; after that,
     * tab switches make the requests.
     */
    private boolean adRequested = false;//请求广告
    /**
     * Switch code of a tapped ad; onResume tries to show ads for it again and clears it once the
     * presenter reports nothing shown.
     */
    private String pendingAdvert = "";//待展示广告的标识

    /**
     * Either 0 or 1; it indexes the image and layout arrays built in initGuide.
     */
    private int guideStep = 0;//引导提示步骤

    /**
     * Receives the delayed messages posted when a push popup is cancelled; msg.obj carries the tab
     * switch code, and onDestroy removes any still pending.
     */
    private Handler advertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String switchNo = (String) msg.obj;
            mPresenter.showAdvertisement(switchNo);
        }
    };

    /**
     * Caps how often locate calls itself when a fix arrives without an area code; the count is
     * never reset, so the cap holds for the activity's lifetime.
     */
    int locateRetries = 0;
    /**
     * True only after a real fix succeeds, not after the default location; openCitySelect reads
     * it.
     */
    boolean hasLocated = false;

    /**
     * Native tabs, meaning those with a null or NATIVE entry type, map their switch code to one of
     * the shared fragments, and unknown codes get a fresh BlankFragment. Any other entry type gets
     * a new web fragment pointed at the tab's H5 URL.
     */
    private Fragment tabFragment(HomeConfigResultG.BizTabs bizTabs) {
        if (bizTabs.getEntryType() == null || bizTabs.getEntryType() == EntryType.NATIVE) {
            TabSwitchCode switchCode = TabSwitchCode.typeOf(bizTabs.getSwitchCode());
            if (switchCode == TabSwitchCode.TICKET) {
                return busFragment;

            } else if (switchCode == TabSwitchCode.TRAIN) {
                return trainFragment;

            } else if (switchCode == TabSwitchCode.CAR_HAILING_SPECIAL) {
                return onlineFragment;

            } else if (switchCode == TabSwitchCode.CAR_INTERCITY) {
                return intercityFragment;

            } else if (switchCode == TabSwitchCode.CAR_CHARTER) {
                return charterFragment;

            } else {
                return new BlankFragment();
            }

        } else {
            String tabUrl = bizTabs.getH5Url();
            if (!tabUrl.startsWith("http")) {
                tabUrl = "http://" + tabUrl;
            }
            WebFragmentTicket webFragmentTicket = new WebFragmentTicket();
            webFragmentTicket.setUrl(tabUrl);
            return webFragmentTicket;
        }
    }

    @Override
    protected void initCreate() {
        // The binding must be set here, before initClicks, initGuide and the tab code touch
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_main);
        BaseApplication.getInstance().setMainActivity(MainActivityTicket.class);
        // Starts the analytics SDK for phones with the secret read from the app's manifest
        // metadata.
        UMConfigure.init(mContext, UMConfigure.DEVICE_TYPE_PHONE, AppUtil.getMetaData("umeng_secret"));
        MyApplication.getInstance().initUPush();

        mPresenter.getConfig();//设置配置
        mPresenter.getUpgrade();//检查更新
        // Needs only the launch intent, not the tabs, so it can run before the home config has
        // arrived.
        handleStartAdvert();//打开检查是否开机广告带来的页面

        mPresenter.getHomeConfig();//获取首页配置

        mPresenter.getAdvertiseData();//请求广告数据
        // Also registers the online fragment's back-mode callback, which controls the title bar
        // buttons.
        initClicks();
        initGuide();
        forwardLaunchPush();//接收外部信息

        mPresenter.getProtocol();//获取协议
    }

    /**
     * Closes and destroys any previous interstitial so only one exists, then builds a new one for
     * this switch code's popup ad slot. The caller must call loadAD; when an ad arrives,
     * onADReceive shows it as a popup, and a video ad closes itself when playback ends.
     */
    private UnifiedInterstitialAD createInterstitialAd(final TabSwitchCode switchCode) {
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
        }
        interstitialAd = new UnifiedInterstitialAD(mContext, switchCode.getPopupAdvert(), new UnifiedInterstitialListener() {
            @Override
            public void onADClicked() {
                LogF.e("onAdClicked", interstitialAd.getAdPatternType() + "");
                if (interstitialAd.getAdPatternType() != 2 && interstitialAd != null) {
                    interstitialAd.close();
                }
            }

            @Override
            public void onADReceive() {
                if (interstitialAd != null && interstitialAd.isValid()) {
                    // Clearing the flag before showing means later showOtherAdvert calls for this
                    // switch code skip loading another interstitial.
                    switchCode.setShowPopup(false);
                    interstitialAd.showAsPopupWindow();//以弹窗形式展示插屏广告
                }
            }
        });

        // 设置广告视频播放策略及播放器组件的初始状态
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(0);
        // Autoplay starts muted, while the detail page plays with sound.
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(false);
        VideoOption option = builder.build();
        interstitialAd.setVideoOption(option);

        // 监听视频播放结束，结束后关闭广告
        interstitialAd.setMediaListener(new UnifiedMediaListener() {
            @Override
            public void onVideoComplete() {
                LogF.e("TXAdvent", "onVideoComplete,视频播放结束，自然播放到达最后一帧时都会触发");
                if (interstitialAd != null) {
                    interstitialAd.close();
                }
            }
        });
        return interstitialAd;
    }

    @Override
    protected MainPresenterTicket initPresenter() {
        mIsMain = true;
        return new MainPresenterTicket(this, this, new MainModel());
    }

    /**
     * Selects the first tab whose switch code matches position; an empty position or no tab list
     * does nothing. A location is pushed into the fragment only when tabIndex equals the matched
     * index at this point and a location is known.
     */
    @Override
    public void changeToTab(String position) {
        if (mPresenter.mTabList == null || TextUtil.isEmptyString(position)) {
            return;
        }
        for (int i = 0; i < mPresenter.mTabList.size(); i++) {
            if (mPresenter.mTabList.get(i).getSwitchCode().equals(position)) {
                mDataBinding.mainTicketTab.setCurrentItem(i);
                if (i != tabIndex || location == null) {
                    return;
                }
                // Each branch checks isAdded so a fragment that is not attached is never given the
                // location.
                if (position.equals(TabSwitchCode.TICKET.getType())) {
                    if (busFragment.isAdded())
                        busFragment.reSetLocation(location);
                } else if (position.equals(TabSwitchCode.TRAIN.getType())) {
                    if (trainFragment.isAdded())
                        trainFragment.reSetLocation(location);
                } else if (position.equals(TabSwitchCode.CAR_CHARTER.getType())) {
                    if (charterFragment.isAdded())
                        charterFragment.reSetLocation(location);
                } else if (position.equals(TabSwitchCode.CAR_HAILING_SPECIAL.getType())) {
                    if (onlineFragment.isAdded())
                        onlineFragment.reSetLocation(location);
                } else if (position.equals(TabSwitchCode.CAR_INTERCITY.getType())) {
                    if (intercityFragment.isAdded())
                        intercityFragment.reSetLocation(location);
                }
                return;
            }
        }
    }

    @Override
    public void notifyTabConfig() {
        // Rebuilds every tab from the presenter's current list, which also resets the selection to
        // the first tab.
        initTabs();
    }

    /**
     * Stores the result, treats UPGRADE_DIRECT as a forced update, and shows the version and
     * remark in a popup. A remark "a;b" is shown as two lines, "a" and "b".
     */
    @Override
    public void updateGradeDialog(UpgradeResult upgradeResult) {
        this.upgradeResult = upgradeResult;
        final boolean isMustUpdate = upgradeResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT;

        //删除旧的安装文件
        mPresenter.deleteApkFile();
        String content = upgradeResult.getRemark().replace(";", "\n");

        gradePopup = new UpdateGradePopup(this)
                .setCode("V " + upgradeResult.getVersionNo())
                .setContent(content)
                .isMustUpgrade(isMustUpdate)
                .setOnDialogListener(new UpdateGradePopup.OnDialogListener() {
                    @Override
                    public void confirm() {
                        gradePopup.dismiss();
                        // The progress popup is shown before the permission request; if permission
                        // is granted, onStoragePermissionResult replaces it with a fresh one.
                        showProgressPopup(isMustUpdate);
                        requestStoragePermission(isMustUpdate);
                    }

                    @Override
                    public void cancel() {
                        gradePopup.dismiss();
                    }
                })
                .showPopup();
    }

    @Override
    public void downFile(final String e) {
        // Download callbacks may arrive off the UI thread, so the toast is posted to it.
        runOnUiThread(() -> showToast(e));
    }

    private void openApkFile(File file) {
        AppUtil.openFile(mContext, file);
    }

    @Override
    public void downSucceed(final File file) {
        // Opening the downloaded file starts from the UI thread.
        runOnUiThread(() -> openApkFile(file));
    }

    @Override
    public void downProcess(int total, final long kb) {
        // Relies on progressPopup having been created in the confirm step, before any download
        // starts.
        progressPopup.setProgress(total);
        runOnUiThread(() -> setDownloadSpeed(kb));
    }

    @Override
    public void initTotal(long total) {
        progressPopup.setTotal(total);
    }

    @Override
    public void showOtherAdvert(String switchNo) {
        LogF.e("mainAdvent", "展示腾讯广告");
        TabSwitchCode switchCode = TabSwitchCode.typeOf(switchNo);
        // The flag is cleared once an interstitial for this code has been shown, so each switch
        // code loads at most one while it stays cleared.
        if (switchCode.isShowPopup()) {
            interstitialAd = createInterstitialAd(switchCode);
            interstitialAd.loadAD();
        }
    }

    @Override
    public void showPushDialog(final AdvertisementResultG advert, final String switchNo, final boolean needOtherAdvert) {
        LogF.e("mainAdvent", "自有广告展示");
        // Returns when there is no ad or the activity is closing, when the ad belongs to a tab
        // other than the current one, or when a popup for the same tab is already showing.
        if (advert == null || mContext.isFinishing()) {
            return;
        }
        if (currentTab != null && !switchNo.equals(currentTab.getSwitchCode())) {
            return;
        }
        if (pushPopup != null && pushPopup.isShowing() && pushPopup.getPushTab().equals(switchNo)) {
            return;
        }
        pushPopup = new MainPushPopup(mContext, switchNo, advert);
        pushPopup.setOnPushListener(new MainPushPopup.OnPushListener() {
            @Override
            public void onCancel() {
                //延迟1秒再展示广告
                Message message = new Message();
                message.obj = switchNo;
                // After a cancel, presenter.showAdvertisement runs one second later through
                // advertHandler, in addition to any interstitial requested right after this.
                advertHandler.sendMessageDelayed(message, 1000);

                if (needOtherAdvert) {
                    LogF.e("mainAdvent", "自有广告取消后，展示腾讯广告");
                    showOtherAdvert(switchNo);
                }
            }

            @Override
            public void onClick() {
                // Set before the jump-URL check, so onResume retries the ad even when the tap did
                // nothing.
                pendingAdvert = switchNo;//记录当前标识，返回页面时再展示广告
                if (TextUtil.isEmptyString(advert.getJumpUrl())) {
                    // With no jump URL the popup stays open and no interstitial is requested.
                    return;
                }
                if (advert.getJumpType() != BizJumpType.NO_JUMP) {
                    //点击事件
                    mPresenter.addClickCount(advert.getAdNo());
                    if (advert.getJumpType() == BizJumpType.H5) {
                        String webTitle = "";
                        // The ad's name becomes the page title unless its page head type is H5, in
                        // which case the title is left empty.
                        if (advert.getPageHead() != BizHeadType.H5) {
                            webTitle = advert.getName();
                        }
                        customStartWeb(webTitle, advert.getJumpUrl());

                    } else {
                        PushCustomType customType = PushCustomType.valuesOf(advert.getJumpUrl());
                        jumpToActivity(customType);
                    }
                    // The popup is dismissed only when the ad has a jump type other than NO_JUMP.
                    pushPopup.dismiss();
                }
                if (needOtherAdvert) {
                    LogF.e("mainAdvent", "自有广告点击后，展示腾讯广告");
                    showOtherAdvert(switchNo);
                }
            }
        });
        pushPopup.showPopup();
    }

    public void notifyMessage(String tabNo) {
        // Opens the notice list for the given tab number; the bell button passes an empty string.
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        intent.putExtra("bizType", tabNo);
        intent.putExtra("type", NoticeType.NOTICE.getType());
        intent.putExtra("title", "消息中心");
        customStartActivity(intent);
    }

    public void setCurrentItem(BizTradeType type) {
        // The presenter maps the trade type to a tab position.
        mDataBinding.mainTicketTab.setCurrentItem(mPresenter.getBizPosition(type));
    }

    /**
     * 检查存储权限设置
     */
    public void initGrantMap(final boolean isMustUpdate) {
        //判断是否为android6.0系统版本，如果是，需要动态添加权限
        if (Build.VERSION.SDK_INT >= 23 && !mContext.isFinishing()) {
            // Android 6.0 and above asks for storage permission at run time, and the result goes
            // to onStoragePermissionResult; below 6.0 the download starts at once. On 6.0 and
            // above nothing happens if the activity is finishing.
            final RxPermissions permissions = new RxPermissions(mContext);
            permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> onStoragePermissionResult(isMustUpdate, permission));
        } else if (Build.VERSION.SDK_INT < 23) {
            startApkDownload();
        }
    }

    // 将启动时带来的推送信息转发给推送接收器
    private void forwardLaunchPush() {
        // Re-sends a launch "Msg" extra as a broadcast to the push receiver action; setPackage
        // limits delivery to this app.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("Msg")) {
            String pushMSg = bundle.getString("Msg");
            LogF.e("pushMsg:main:", pushMSg);
            Intent intent = new Intent();
            intent.setAction("com.caltevan.ticket.http.PushReceiver");
            intent.setPackage(getPackageName());
            intent.putExtra("Msg", pushMSg);
            sendBroadcast(intent);
        }
    }

    //检查安装权限后下载更新
    void startApkDownload() {
        // On Android 8.0 and above, if the app may not install packages, it opens the
        // unknown-sources settings screen and returns; the download then starts from
        // onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission;
            //先获取是否有安装未知来源应用的权限
            haveInstallPermission = getPackageManager().canRequestPackageInstalls();

            if (!haveInstallPermission) {
                //没有权限，准备自己请求权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, installRequestCode);
                return;
            }
        }

        mPresenter.downApk();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == installRequestCode) {
            // Starts the download whatever the user chose in the settings screen.
            mPresenter.downApk();

        } else if (requestCode == 2) {
            // Request code 2 comes from openCitySelect; the picked location arrives as the
            // "locationBean" extra.
            if (data != null) {
                LocationBean locationBean = data.getParcelableExtra("locationBean");
                LogF.e("testLocation", JasonParsons.parseToString(locationBean));
                updateLocation(locationBean);
            }
        }
    }

    /**
     * 其他页面跳转回来
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Routes by the "pageType" extra: 200 and above is a car page, 100 to 199 is a ticket
        // page, and lower values are ignored; for example 150 goes to jumpTicketPageType and 99
        // does nothing.
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("pageType")) {
            return;
        }
        int type = extras.getInt("pageType");
        LogF.e("pushMsg:onNewIntent", "pageType:" + type);
        if (type >= 200) {
            jumpCarPageType(type, extras);

        } else if (type >= 100) {
            jumpTicketPageType(type, extras);
        }
    }

    //订票PageType跳转
    public void jumpTicketPageType(int type, Bundle bundle) {
        // Main-page types select a tab, re-buy types also hand the bundle to that tab's fragment,
        // detail types open the order, and coupon types select the tab named in the bundle. Any
        // other known type opens its activity, except MAIN_HOME or an unknown type.
        if (type == com.caltevan.ticket.data.enums.PageType.MAIN_BUS.getType()) {
            setCurrentItem(BizTradeType.TICKET);

        } else if (type == com.caltevan.ticket.data.enums.PageType.MAIN_TRAIN.getType()) {
            setCurrentItem(BizTradeType.TRAIN);

        } else if (type == com.caltevan.ticket.data.enums.PageType.MAIN_BUS_ORDER_LIST_RE_BUY.getType()) {
            setCurrentItem(BizTradeType.TICKET);
            if (!busFragment.isRemoving()) {
                busFragment.reBuyTicket(bundle);
            }

        } else if (type == com.caltevan.ticket.data.enums.PageType.MAIN_TRAIN_ORDER_RE_BUY.getType()) {
            setCurrentItem(BizTradeType.TRAIN);
            if (!trainFragment.isRemoving()) {
                trainFragment.reBuyTicket(bundle);
            }

        } else if (type == com.caltevan.ticket.data.enums.PageType.MAIN_TRAIN_ORDER_DETAIL.getType()) {
            jumpToTrainOrderDetail(bundle);

        } else if (type == com.caltevan.ticket.data.enums.PageType.MAIN_BUS_ORDER_DETAIL.getType()) {
            jumpToBusOrderDetail(bundle);

        } else if (type == com.caltevan.ticket.data.enums.PageType.COUPON_TO_USED.getType()) {
            selectBizTypeFromBundle(bundle);

        } else {
            com.caltevan.ticket.data.enums.PageType pageType = com.caltevan.ticket.data.enums.PageType.typeOf(type);
            if (pageType != null && pageType != com.caltevan.ticket.data.enums.PageType.MAIN_HOME) {
                customStartActivity(pageType);
            }
        }
    }

    private void selectBizTypeFromBundle(Bundle bundle) {
        // An absent or unknown "bizType" leaves the selected tab unchanged.
        if (bundle.containsKey("bizType")) {
            BizTradeType tradeType = BizTradeType.toBizType(bundle.getString("bizType"));
            if (tradeType != null) {
                setCurrentItem(tradeType);
            }
        }
    }

    //打开火车订单
    public void jumpToTrainOrderDetail(Bundle extras) {
        // Nothing opens without an "orderNo" extra.
        if (extras.containsKey("orderNo")) {
            Intent intent = new Intent(mContext, TrainOrder.class);
            intent.putExtra("orderNo", extras.getString("orderNo"));
            customStartActivity(intent);
        }
    }

    //打开汽车订单
    public void jumpToBusOrderDetail(Bundle extras) {
        // Same rule as the train detail: "orderNo" must be present.
        if (extras.containsKey("orderNo")) {
            Intent intent = new Intent(mContext, BusOrderDetail.class);
            intent.putExtra("orderNo", extras.getString("orderNo"));
            customStartActivity(intent);
        }
    }

    //用车PageType跳转
    public void jumpCarPageType(int type, Bundle extras) {
        // Order-list types open a list, the online map type selects the ride-hailing tab, and the
        // charter type selects the charter tab; other car types do nothing.
        LogF.e("doBack", "type:" + type);
        if (type == PageType.INTERCITY_QUICK_ORDER_LIST.getType() || type == PageType.INTERCITY_HIRE_ORDER_LIST.getType() || type == PageType.ONLINE_ORDER_LIST.getType()) {
            jumpToCarOrderList(type);

        } else if (type == PageType.ONLINE_MAP.getType()) {
            showOnlineHome(extras);

        } else if (type == PageType.CHARTER_MAIN.getType()) {
            setCurrentItem(BizTradeType.CAR_CHARTER);
        }
    }

    //用车订单列表
    public void jumpToCarOrderList(int type) {
        // Only the three order-list types reach here, so posType is one of them; for example
        // INTERCITY_HIRE_ORDER_LIST opens its list with the CHARTER biz number.
        String bizNo = "";
        PageType posType = PageType.typeOf(type);
        if (posType == PageType.INTERCITY_QUICK_ORDER_LIST) {
            bizNo = RequestBizType.QUICK.getType();

        } else if (posType == PageType.INTERCITY_HIRE_ORDER_LIST) {
            bizNo = RequestBizType.CHARTER.getType();

        } else if (posType == PageType.ONLINE_ORDER_LIST) {
            bizNo = RequestBizType.HAILING.getType();
        }
        Intent intent = new Intent(mContext, posType.getToCls());
        intent.putExtra("bizNo", bizNo);
        customStartActivity(intent);
    }

    //打开网约车
    private void showOnlineHome(Bundle extras) {
        // The tab is selected first, and then the extras are handed to the online fragment.
        setCurrentItem(BizTradeType.CAR_HAILING_SPECIAL);
        onlineFragment.initOutState(extras);
    }

    //切换标题栏返回状态
    private void setTitleBackMode(boolean canBack) {
        // In back mode the back button replaces the profile and city buttons; onSelect restores
        // the normal mode when tabs change.
        if (canBack) {
            mDataBinding.mainTicketOwn.setVisibility(View.GONE);
            mDataBinding.mainTicketBack.setVisibility(View.VISIBLE);
            mDataBinding.mainTicketCity.setVisibility(View.GONE);
        } else {
            mDataBinding.mainTicketOwn.setVisibility(View.VISIBLE);
            mDataBinding.mainTicketBack.setVisibility(View.GONE);
            mDataBinding.mainTicketCity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handles back when the key is released and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
    }

    private void handleBack() {
        // When the title back button is visible and the position is valid, back is handed to the
        // tab's fragment instead of closing the activity.
        if (mDataBinding.mainTicketBack.getVisibility() == View.VISIBLE && fragments != null && tabs != null && tabs.length > mDataBinding.mainTicketTab.getPosition()) {
            String typeNo = tabs[mDataBinding.mainTicketTab.getPosition()].getTabNo();
            doBackForType(typeNo);
        } else {
            finish();
        }
    }

    private void doBackForType(String typeNo) {
        // Only the ride-hailing tab handles back; this assumes the fragment at the current
        // position is the online fragment.
        if (typeNo.equals(BizType.CAR_HAILING.getType())) {
            ((OnlineHomeFragment) fragments.get(mDataBinding.mainTicketTab.getPosition())).doBack();
        }
    }

    /**
     * 显示下载进度对话框
     *
     * @param isMustUpdate 是否强制更新
     */

    private void showProgressPopup(Boolean isMustUpdate) {
        // Any earlier progress popup is dismissed so only one is on screen; cancelling this one
        // stops the download.
        if (progressPopup != null) {
            progressPopup.dismiss();
        }
        View view = LayoutInflater.from(MainActivityTicket.this).inflate(R.layout.popup_ticket_update_progress, null);
        progressPopup = new UpdateProgressPopup(view, isMustUpdate);
        progressPopup.setOnCancelListener(this::cancelDownload);
        progressPopup.show();
    }

    private void onStoragePermissionResult(boolean isMustUpdate, Permission permission) {
        // On grant the download starts; on denial the update prompt is shown again if upgrade data
        // exists. A denial with no rationale flag means "don't ask again", which gets an extra
        // toast.
        if (permission.granted) {
            showProgressPopup(isMustUpdate);
            startApkDownload();
        } else {
            //不允许权限，无法使用。 更新版本还得显示出来。

            if (mPresenter.mUpgradeResult != null && gradePopup != null) {
                gradePopup.showPopup();//重新打开更新提示
            }

            //不再询问时提示权限被拒绝
            if (!permission.shouldShowRequestPermissionRationale) {
                ToastUtil.showShortToast(mContext, R.string.storage_permission_denied);
            }
        }
    }

    private void requestStoragePermission(boolean isMustUpdate) {
        initGrantMap(isMustUpdate);
    }

    private void showToast(String e) {
        toast(e);
    }

    private void setDownloadSpeed(long kb) {
        progressPopup.setSpeed(kb);
    }

    private void cancelDownload(View view) {
        // The download is stopped before the popup closes.
        mPresenter.stopDownLoad(); //停止下载
        progressPopup.dismiss();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is set before the request so later focus changes never send it again; this
        // reads the tab list at tabIndex.
        if (!adRequested) {
            adRequested = true;
            LogF.e("mainAdvent", "请求自有广告：onWindowFocusChanged");
            mPresenter.getMainPush(mPresenter.mTabList.get(tabIndex).getSwitchCode());
        }
        LogF.e("hasFocus-onWindowFocusChanged", "hasFocus?"+hasFocus+"-isNeedShow?"+adRequested);
    }

    /**
     * 返回页面后检查更新提示、广告展示和定位
     */
    @Override
    public void onResume() {
        // A forced update is prompted again only when both the progress and the update popups
        // exist and are hidden, so it comes after a download popup was closed. Then a tapped ad is
        // retried, and a missing location triggers a new location request.
        super.onResume();
        //强制更新时重新提示
        if (upgradeResult != null && upgradeResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT) {
            if (progressPopup != null && !progressPopup.isShowing()) {
                if (gradePopup != null && !gradePopup.isShowing()) {
                    updateGradeDialog(mPresenter.mUpgradeResult);
                }
            }
        }
        //再次展示广告
        if (!TextUtil.isEmptyString(pendingAdvert)) {
            boolean show = mPresenter.showAdvertisement(pendingAdvert);
            if(!show){
                //展示失败清空，不再进入展示判断
                pendingAdvert = "";
            }
        }
        //定位重新更新
        if (location == null) {
            locate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops delayed ad messages so the handler does not call the presenter after destroy.
        advertHandler.removeCallbacksAndMessages(null);
        if (pushPopup != null) {
            pushPopup.dismiss();
        }

        if (gradePopup != null) {
            gradePopup.dismiss();
        }

        if (progressPopup != null) {
            progressPopup.dismiss();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

    }

    /**
     * 定位当前城市
     */
    private void locate() {
        // Falls back to the default location when location services are off or an error is
        // reported. A fix without an area code retries up to 20 times in all; after that such
        // fixes are ignored and no default is applied.
        LogF.e("testLocation", "首页去定位");
        if (com.caltevan.lib.util.AppUtil.isLocServiceEnable(mContext)) {
            doLocation(new OnLocationListener() {
                @Override
                public void error(String error) {
                    useDefaultLocation();
                }

                @Override
                public void location(AMapLocation aMapLocation) {
                    if (TextUtil.isEmptyString(aMapLocation.getAdCode())) {
                        //重新获取
                        if (locateRetries < 20) {
                            locateRetries++;
                            locate();
                        }
                    } else {
                        LogF.e("testLocation", "首页定位成功" + aMapLocation.getCity());
                        updateLocation(MapHelper.changeAMapToLocationBean(aMapLocation));
                        // Set after updateLocation, so hasLocated becomes true only for a real
                        // fix.
                        hasLocated = true;
                    }
                }
            });

        } else {
            useDefaultLocation();
        }
    }

    //使用默认定位，加载控制数据
    private void useDefaultLocation() {
        // Resets to the first tab, applies the presenter's default location, then reloads tab
        // config; updateLocation has already requested it once for tab 0.
        tabIndex = 0;
        updateLocation(mPresenter.getDefaultLocation());
        mPresenter.getTabConfig();
    }

    private void updateLocation(LocationBean locationBean) {
        // A null location leaves the previous city and tab config untouched.
        if (locationBean == null) {
            return;
        }
        this.location = locationBean;
        //动态更新
        mDataBinding.mainTicketCity.setText(location.getCity());
        BaseApplication.getInstance().setLocationCity(locationBean);//保存定位内容

        //检查更换tab
        mPresenter.getTabConfig(tabIndex);
    }

    private void initClicks() {
        // Clicks go through RxViewUtils; the title back button passes back to the fragment like
        // handleBack does, but never closes the activity.
        RxViewUtils.clicks(mDataBinding.mainTicketOwn, this::onOwnClick);
        RxViewUtils.clicks(mDataBinding.mainTicketCity, this::onCitySelectClick);
        RxViewUtils.clicks(mDataBinding.mainTicketMessage, this::onNotifyClick);
        RxViewUtils.clicks(mDataBinding.mainTicketBack, new Action1<Void>() {
            @Override
            public void call(Void click) {
                if (tabs != null && tabs.length > mDataBinding.mainTicketTab.getPosition()) {
                    String typeNo = tabs[mDataBinding.mainTicketTab.getPosition()].getTabNo();
                    doBackForType(typeNo);
                }
            }
        });
        onlineFragment.setOnCanBack(canBack -> {
            setTitleBackMode(canBack);
        });
    }

    //点击个人中心
    private void onOwnClick(Void click) {
        openOwnActivity();
    }

    //打开个人界面
    private void openOwnActivity() {
        customStartActivity(new Intent(mContext, OwnActivityTicket.class));
    }

    //打开城市选择界面
    private void onCitySelectClick(Void click) {
        openCitySelect();
    }

    private void openCitySelect() {
        // Asks the picker to offer locating again when there is no location or only the default
        // one; request code 2 sends the result to onActivityResult.
        Intent intent = new Intent(MainActivityTicket.this, MainCityTicket.class);
        intent.putExtra("isNeedLocationBack", location == null || !hasLocated);
        customStartActivity(intent, 2);//打开城市选择页面
    }

    private void onNotifyClick(Void click) {
        notifyMessage("");
    }

    private void initTabs() {
        // Clears the widget and the fragment list before refilling both, so they stay the same
        // length as the tab list; the first tab starts selected.
        mDataBinding.mainTicketTab.removeAllTab();
        fragments.clear();
        tabs = new TabBean[mPresenter.mTabList.size()];
        for (int i = 0; i < mPresenter.mTabList.size(); i++) {
            HomeConfigResultG.BizTabs bizTabs = mPresenter.mTabList.get(i);
            LogF.e("initTabMain", JasonParsons.parseToString(bizTabs));
            tabs[i] = new TabBean(bizTabs.getAlias(), bizTabs.getLogoUrl(), bizTabs.getCornerMark());
            tabs[i].setChoice(i == 0);
            // The tab number is the biz type code, which back handling compares against the
            // ride-hailing type.
            tabs[i].setTabNo(bizTabs.getBizTypeCode());
            fragments.add(tabFragment(bizTabs));
        }

        mDataBinding.mainTicketTab.initTab(
                mContext, getSupportFragmentManager(), fragments, tabs);//初始化选择框
        mDataBinding.mainTicketTab.setOnTabSelected(new TabMoreWidget.OnTabSelectListener() {
            @Override
            public void onSelect(int index) {//切换选择
                // Switching tabs closes the previous tab's popups and interstitial, restores the
                // normal title bar, and requests own ads for the new tab; unknown switch codes
                // without an H5 URL show an upgrade hint.
                tabIndex = index;
                if (pushPopup != null && pushPopup.isShowing()) {
                    pushPopup.dismiss();
                }
                if (interstitialAd != null) {
                    interstitialAd.close();
                    interstitialAd.destroy();
                }
                currentTab = mPresenter.mTabList.get(index);
                if (mDataBinding.mainTicketOwn.getVisibility() == View.GONE) {
                    mDataBinding.mainTicketOwn.setVisibility(View.VISIBLE);
                    mDataBinding.mainTicketBack.setVisibility(View.GONE);
                    mDataBinding.mainTicketCity.setVisibility(View.VISIBLE);
                }
                LogF.e("mainAdvent", "请求自有广告，切换tab");
                mPresenter.getMainPush(mPresenter.mTabList.get(tabIndex).getSwitchCode());
                adRequested = true;
                if (!mPresenter.isKnowSwitchCode(currentTab.getSwitchCode()) && TextUtil.isEmptyString(currentTab.getH5Url())) {
                    ToastUtil.showShortToast(mContext, "此应用版本较低，请升级");
                }
            }

            @Override
            public void onUnSelect(int index) {
                LogF.e("onlinePopup", "取消了:" + mPresenter.mTabList.get(index).getAlias());
            }
        });
    }

    //处理开屏广告带来的跳转
    private void handleStartAdvert() {
        Bundle bundle = getIntent().getExtras();
        // Acts only when the launch intent carries a start advert with a jump URL and a jump type
        // other than NO_JUMP, using the same jump rules as the push popup click.
        if (bundle == null || !bundle.containsKey("StartAdvertResult")) {
            return;
        }
        StartAdvertResult startAdvert = bundle.getParcelable("StartAdvertResult");
        if (startAdvert != null) {
            if (TextUtil.isEmptyString(startAdvert.getJumpUrl())) {
                return;
            }
            if (startAdvert.getJumpType() != BizJumpType.NO_JUMP) {
                mPresenter.addClickCount(startAdvert.getAdNo());
                if (startAdvert.getJumpType() == BizJumpType.H5) {
                    String webTitle = "";
                    if (startAdvert.getPageHead() != BizHeadType.H5) {
                        webTitle = startAdvert.getName();
                    }
                    customStartWeb(webTitle, startAdvert.getJumpUrl());

                } else {
                    PushCustomType customType = PushCustomType.valuesOf(startAdvert.getJumpUrl());
                    jumpToActivity(customType);
                }
            }
        }
    }

    //加载用户引导图
    private void initGuide() {
        // The guide shows until the "mainGuide" cache entry is non-empty. Step 0 uses 10dp left
        // and 77dp right margins and step 1 a 42dp top margin; the layout's own click listener
        // stops taps from reaching views beneath it.
        String guide = LocalCache.getSimpleString(mContext, "mainGuide");

        if (TextUtil.isEmptyString(guide)) {
            mDataBinding.mainTicketGuideLayout.setVisibility(View.VISIBLE);
            mDataBinding.mainTicketGuideLayout.setOnClickListener(MainActivityTicket::onGuideLayoutClick);

            final Integer[] imageDrawable = new Integer[]{
                    R.mipmap.ticket_icon_guide_1,
                    R.mipmap.ticket_icon_guide_2
            };
            final RelativeLayout.LayoutParams[] layoutParams = new RelativeLayout.LayoutParams[]{
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            };
            layoutParams[0].rightMargin = Dip.dip2px(77);
            layoutParams[0].leftMargin = Dip.dip2px(10);
            layoutParams[1].topMargin = Dip.dip2px(42);
            mDataBinding.mainTicketGuideImage.setLayoutParams(layoutParams[guideStep]);
            mDataBinding.mainTicketGuideImage.setImageResource(imageDrawable[guideStep]);

            RxViewUtils.clicks(mDataBinding.mainTicketGuideText, v -> onGuideNext(layoutParams, imageDrawable, v));

        } else {
            mDataBinding.mainTicketGuideLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示下一步引导
     */
    private void onGuideNext(final RelativeLayout.LayoutParams[] layoutParams, final Integer[] imageDrawable, Void click) {
        // The first tap moves to step 1; the second tap records the guide as seen and hides it, so
        // it does not show on later launches.
        if (guideStep == 0) {
            guideStep++;
            mDataBinding.mainTicketGuideImage.setLayoutParams(layoutParams[guideStep]);
            mDataBinding.mainTicketGuideImage.setImageResource(imageDrawable[guideStep]);
        } else {
            LocalCache.writeSimpleString(mContext, "mainGuide", "guide");
            mDataBinding.mainTicketGuideLayout.setVisibility(View.GONE);
        }
    }

    //拦截引导图层的点击
    private static void onGuideLayoutClick(View view) {

    }
}
