/*
 * Runs the app's home screen: a tab bar whose pages are built from the presenter's tab list, a
 * header with city, message, profile and back buttons, and the upgrade and in-house advertisement
 * popups. Startup in initCreate fires presenter requests and a location lookup; an applied city is
 * stored in the application and triggers a tab config reload, and notifyTabConfig rebuilds the
 * pages through initTabs. Selecting a tab records tabIndex and currentTab and asks for that tab's
 * advertisement, which showPushDialog shows only while it still matches currentTab. An upgrade
 * moves from gradePopup to the storage permission, the progress popup, the install-source check
 * and the presenter's download, whose callbacks update the popup and open the finished file.
 * Intents delivered later are routed by their page type number to tab switches or other screens.
 */
package com.caltevan.ticket.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.EntryType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.enums.TabSwitchCode;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tmap.OnLocationListener;
import com.caltevan.client.car.charter.CharterFragment;
import com.caltevan.client.car.netcity.IntercityBusiness;
import com.caltevan.client.car.online.OnlineHomeFragment;
import com.caltevan.client.data.enums.PageType;
import com.caltevan.client.data.enums.RequestBizType;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.tabmore.TabMoreWidget;
import com.caltevan.ticket.MyApplication;
import com.caltevan.ticket.data.entity.main.MainHelper;
import com.caltevan.ticket.data.entity.main.UpgradeResult;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.UpgradeType;
import com.caltevan.ticket.expand.bus.BusFragment;
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity;
import com.caltevan.ticket.expand.train.TrainFragment;
import com.caltevan.ticket.expand.train.TrainOrderActivity;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.presenter.TicketMainPresenter;
import com.caltevan.ticket.main.widget.BlankFragment;
import com.caltevan.ticket.main.widget.MainPushPopup;
import com.caltevan.ticket.main.widget.UpdateGradePopup;
import com.caltevan.ticket.main.widget.UpdateProgressPopup;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.app.main.MainCityActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketMainBinding;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's MainView, so its public callbacks such as notifyTabConfig,
 * changeToTab, showPushDialog, updateGradeDialog and the download methods are driven by
 * TicketMainPresenter, while user actions are forwarded back to mPresenter.
 */
public class MainActivity extends BaseTicketActivity<TicketMainPresenter, ActivityTicketMainBinding>
        implements TicketMainPresenter.MainView {
    //标签页
    private TabBean[] tabs;

    /**
     * Each field holds the latest native page of its kind built by createTabFragment, so it stays
     * null when the tab list has no such tab; changeToTab and the re-buy and map jumps call into
     * these fields.
     */
    private BusFragment busFragment;
    private TrainFragment trainFragment;
    private OnlineHomeFragment onlineFragment;
    private CharterFragment charterFragment;
    private IntercityBusiness intercityFragment;

    /**
     * Index-aligned with tabs and mPresenter.mTabList, so one position addresses a label, its page
     * and its config; cleared and refilled on every initTabs call.
     */
    private final List<? super Fragment> fragments = new ArrayList<>();
    //当前在第几个页面
    private int tabIndex = 0;
    /**
     * Receives the message posted one second after an advertisement popup is cancelled and hands
     * its switch code to the presenter.
     */
    private MyHandler handler;
    //升级下载进度弹框
    private UpdateProgressPopup progressPopup;
    //升级对话框
    private UpdateGradePopup gradePopup;
    //自有广告弹框
    private MainPushPopup pushPopup;
    //当前选中的Tab
    private HomeConfigResultG.BizTabs currentTab;
    //记录是否拉取了自有广告
    private boolean mainPushRequested = false;
    //记录点击弹窗后准备跳转的Tab
    private String pendingPushTab = "";
    /**
     * Set only by applyLocation with a non-null bean; while null, a tab selection starts a new
     * lookup and changeToTab does not reset any page's location.
     */
    private LocationBean location;

    /**
     * Index into the two guide images and layouts: initGuide shows step 0 and the first tap in
     * onGuideNext moves to step 1.
     */
    private int guideStep = 0;
    /**
     * Counts lookups repeated after a result with no area code; it is never reset in this class,
     * so the limit of 20 holds for the activity's whole life.
     */
    private int locationRetryCount = 0;
    /**
     * Becomes true once a lookup returned an area code; openCitySelect sends isNeedLocationBack
     * true while this is false or no city is set.
     */
    private boolean locationSucceeded = false;
    private final int locationRetryLimit = 20;
    /**
     * Last upgrade info passed to updateGradeDialog, read by onResume to show a forced upgrade
     * again.
     */
    private UpgradeResult upgradeResult;

    /**
     * A missing or NATIVE entry type picks a native page by switch code and stores it in the
     * matching field; any other entry type gets a WebFragment on the tab's H5 address; a native
     * code matched by none of the five branches falls through to a BlankFragment, which keeps the
     * list aligned with tabs.
     */
    private Fragment createTabFragment(HomeConfigResultG.BizTabs bT) {
        //新建页面*动态加载
        //是否新建一个h5页面还是使用原生
        EntryType type = bT.getEntryType();
        if (type == null || type == EntryType.NATIVE) {
            TabSwitchCode typeCode = TabSwitchCode.typeOf(bT.getSwitchCode());
            if (typeCode == TabSwitchCode.TICKET) {
                return busFragment = new BusFragment();
            } else if (typeCode == TabSwitchCode.TRAIN) {
                return trainFragment = new TrainFragment();
            } else if (typeCode == TabSwitchCode.CAR_HAILING_SPECIAL) {
                onlineFragment = new OnlineHomeFragment();
                // The online page reports whether it can step back, and the header swaps to back
                // mode, which is what handleBack checks before passing back presses to this page.
                onlineFragment.setOnCanBack(canBack -> updateHeaderMode(canBack));
                return onlineFragment;
            } else if (typeCode == TabSwitchCode.CAR_INTERCITY) {
                return intercityFragment = new IntercityBusiness();
            } else if (typeCode == TabSwitchCode.CAR_CHARTER) {
                return charterFragment = new CharterFragment();
            }
        } else {

            String h5Url = bT.getH5Url();
            if (!h5Url.startsWith("http")) {
                h5Url = "http://" + h5Url;
            }

            WebFragment webFragment = new WebFragment();
            webFragment.setUrl(h5Url);
            return webFragment;
        }

        BlankFragment fragment = new BlankFragment();
        return fragment;
    }

    /**
     * 跳转到广告页
     *
     * @param type
     * @param mBundle
     */
    private void jumpToAdvertisement(int type, Bundle mBundle) {
        // Only the advertisement page type is handled; the bundle's jumpUrl is turned into a
        // PushCustomType and param is passed on as the object number.
        if (type == PageType.ADVERTISEMENT_PAGE.getType()) {
            String jumpType = mBundle.getString("jumpUrl");
            String objNo = mBundle.getString("param");
            PushCustomType customType = PushCustomType.valuesOf(jumpType);
            //跳转
            jumpToActivity(customType, objNo);
        }
    }

    /**
     * 设置下载速度
     *
     * @param speed
     */
    private void setDownloadSpeed(long speed) {
        progressPopup.setSpeed(speed);
    }

    private void switchToBizTab(Bundle mBundle) {
        // A bundle without KEY_BIZ_TYPE, or one whose value toBizType turns into null, leaves the
        // current tab unchanged.
        if (mBundle.containsKey(MainHelper.KEY_BIZ_TYPE)) {
            BizTradeType bizType = BizTradeType.toBizType(mBundle.getString(MainHelper.KEY_BIZ_TYPE));
            if (bizType != null) {
                setCurrentItem(bizType);
            }
        }
    }

    private static void onEmptyClick(View ignored) {
        // Intentionally empty click handling to consume guide touches.
    }

    /**
     * A null bean means no city: the header shows the choose prompt and tab config is fetched only
     * when no tabs exist yet, so an existing tab set is kept. A real city is stored here and in
     * the application, then config is reloaded with the current tabIndex.
     */
    private void applyLocation(LocationBean locationBean) {
        if (locationBean == null) {
            mDataBinding.mainTicketCity.setText("请选择");
            if (mPresenter.mTabList == null || mPresenter.mTabList.isEmpty()) {
                mPresenter.getTabConfig();
            }
            return;
        }
        location = locationBean;
        mDataBinding.mainTicketCity.setText(locationBean.getCity());
        BaseApplication.getInstance().setLocationCity(locationBean);
        mPresenter.getTabConfig(tabIndex);
    }

    /**
     * 打开文件
     */
    private void openApkFile(File file) {
        AppUtil.openFile(mContext, file);
    }

    /**
     * The force flag goes to the popup, and its cancel action is routed to cancelDownload so
     * closing it also stops the presenter's download.
     */
    private void showUpdateProgress(Boolean force) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_ticket_update_progress, null);
        progressPopup = new UpdateProgressPopup(view, force);
        progressPopup.setOnCancelListener(this::cancelDownload);
        progressPopup.show();
    }

    private void backOnlineTab(String code) {
        // Only the car-hailing business code is handled; the page at the current position is cast
        // to OnlineHomeFragment and asked to step back, and the size check guards a position
        // beyond the built pages.
        if (code.equals(BizType.CAR_HAILING.getType())) {
            if (fragments != null && fragments.size() > mDataBinding.mainTicketTab.getPosition()) {
                ((OnlineHomeFragment) fragments.get(mDataBinding.mainTicketTab.getPosition())).doBack();
            }
        }
    }

    private void onBackClick(Void ignored) {
        if (tabs != null && tabs.length > mDataBinding.mainTicketTab.getPosition()) {
            String tabNo = tabs[mDataBinding.mainTicketTab.getPosition()].getTabNo();
            backOnlineTab(tabNo);
        }
    }

    /**
     * The back button and the profile and city buttons are never visible together: true shows only
     * back, false restores profile and city.
     */
    private void updateHeaderMode(boolean showBack) {
        if (showBack) {
            mDataBinding.mainTicketOwn.setVisibility(View.GONE);
            mDataBinding.mainTicketBack.setVisibility(View.VISIBLE);
            mDataBinding.mainTicketCity.setVisibility(View.GONE);
        } else {
            mDataBinding.mainTicketOwn.setVisibility(View.VISIBLE);
            mDataBinding.mainTicketBack.setVisibility(View.GONE);
            mDataBinding.mainTicketCity.setVisibility(View.VISIBLE);
        }
    }

    private void onStoragePermissionResult(boolean force, Permission permission) throws Exception {
        // The progress popup is created before the install check, because the download callbacks
        // write into progressPopup.
        if (permission.granted) {
            showUpdateProgress(force);
            checkInstallPermission();
        } else {
            // 版本更新、授权失败时，界面恢复成原来的状态
            if (mPresenter.mUpgradeResult != null && gradePopup != null) {
                gradePopup.showPopup();
            }
            // The toast appears only when the system reports no rationale to show, as happens once
            // the user has blocked further prompts.
            if (!permission.shouldShowRequestPermissionRationale) {
                ToastUtil.showShortToast(mContext, R.string.storage_permission_denied);
            }
        }
    }

    private void onGuideNext(RelativeLayout.LayoutParams[] layoutParams, Integer[] guideImages, Void ignored) {
        // The first tap shows the second image with its layout; the next tap stores the mainGuide
        // flag, so initGuide hides the overlay on later launches, and then hides it now.
        if (guideStep == 0) {
            guideStep++;
            mDataBinding.mainTicketGuideImage.setLayoutParams(layoutParams[guideStep]);
            mDataBinding.mainTicketGuideImage.setImageResource(guideImages[guideStep]);
        } else {
            LocalCache.writeSimpleString(mContext, "mainGuide", "guide");
            mDataBinding.mainTicketGuideLayout.setVisibility(View.GONE);
        }
    }

    private boolean handlePushMessage(Message msg) {
        // Runs one second after a popup cancel; msg.obj holds the switch code that was current
        // when the popup closed.
        mPresenter.showAdvertisement((String) msg.obj);
        return false;
    }

    /**
     * 创建延时展示自有广告的Handler
     */
    private void initHandler() {
        handler = new MyHandler(mContext, msg -> handlePushMessage(msg));
    }

    private void openOnlineMap(Bundle mBundle) {
        // Switches to the car-hailing tab, then hands the bundle to the online page built for that
        // tab.
        setCurrentItem(BizTradeType.CAR_HAILING_SPECIAL);
        onlineFragment.initOutState(mBundle);
    }

    /**
     * 取消升级
     */
    private void cancelDownload(View view) {
        // Stops the presenter's download before the popup closes.
        mPresenter.stopDownLoad();
        progressPopup.dismiss();
    }

    /**
     * 不能下载时弹出提示
     */
    private void showToast(String msg) {
        toast(msg);
    }

    private void onMessageClick(Void ignored) {
        // Opens the message center with an empty business type.
        notifyMessage("");
    }

    private void requestStoragePermission(boolean force) {
        initGrantMap(force);
    }

    /**
     * 以广播的形式转发推送消息
     */
    private void dispatchPushMessage() {
        // Acts only when the launch intent carries KEY_MSG; the message is sent again as a
        // broadcast with the PushReceiver action and limited to this app's package, so only
        // receivers inside the app get it.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(MainHelper.KEY_MSG)) {
            String pushMsg = getIntent().getExtras().getString(MainHelper.KEY_MSG);
            LogF.e("pushMsg:main:", pushMsg);
            Intent intent = new Intent();
            intent.setAction("com.caltevan.ticket.http.PushReceiver");
            intent.setPackage(getPackageName());
            intent.putExtra(MainHelper.KEY_MSG, pushMsg);
            sendBroadcast(intent);
        }
    }

    private void onCityClick(Void ignored) {
        openCitySelect();
    }

    private void bindClicks() {
        // All four header buttons go through RxViewUtils.clicks, each to its own handler.
        RxViewUtils.clicks(mDataBinding.mainTicketOwn, this::onOwnClick);
        RxViewUtils.clicks(mDataBinding.mainTicketCity, this::onCityClick);
        RxViewUtils.clicks(mDataBinding.mainTicketMessage, this::onMessageClick);
        RxViewUtils.clicks(mDataBinding.mainTicketBack, this::onBackClick);
    }

    private void onOwnClick(Void ignored) {
        openOwnActivity();
    }

    /**
     * 打开我的页面
     */
    private void openOwnActivity() {
        customStartActivity(new Intent(mContext, OwnActivity.class));
    }

    /**
     * While the header shows the back button, the press goes to backOnlineTab and the method
     * returns without finishing, even when the current tab's code is not car hailing; otherwise,
     * or when the position is past tabs, the activity finishes.
     */
    private void handleBack() {
        //显示返回按钮时，交由当前Tab处理返回
        if (mDataBinding.mainTicketBack.getVisibility() == View.VISIBLE && fragments != null) {
            if (tabs != null && tabs.length > mDataBinding.mainTicketTab.getPosition()) {
                String tabNo = tabs[mDataBinding.mainTicketTab.getPosition()].getTabNo();
                backOnlineTab(tabNo);
                return;
            }
        }
        finish();
    }

    private void initTabs() {
        // Old tabs and pages are dropped first, so every rebuild starts from an empty bar and the
        // new arrays line up with mPresenter.mTabList from index 0.
        mDataBinding.mainTicketTab.removeAllTab();
        fragments.clear();

        tabs = new TabBean[mPresenter.mTabList.size()];

        HomeConfigResultG.BizTabs bT;
        for (int i = 0; i < mPresenter.mTabList.size(); i++) {
            bT = mPresenter.mTabList.get(i);
            LogF.e("initTabMain", JasonParsons.parseToString(bT));
            tabs[i] = new TabBean(bT.getAlias(), bT.getLogoUrl(), bT.getCornerMark());
            // Only index 0 starts as chosen.
            tabs[i].setChoice(i == 0);
            // The tab number is the config's biz type code, which backOnlineTab compares with the
            // car-hailing type.
            tabs[i].setTabNo(bT.getBizTypeCode());

            //新建页面*动态加载
            fragments.add(createTabFragment(bT));
        }

        mDataBinding.mainTicketTab.initTab(mContext, getSupportFragmentManager(), fragments, tabs);
        mDataBinding.mainTicketTab.setOnTabSelected(new TabMoreWidget.OnTabSelectListener() {
            @Override
            public void onSelect(int index) {
                // tabIndex is read later by applyLocation, changeToTab and onWindowFocusChanged.
                tabIndex = index;

                // A popup for the tab being left is closed before the new tab's advertisement is
                // requested.
                if (pushPopup != null && pushPopup.isShowing()) {
                    pushPopup.dismiss();
                }

                // Each tab switch retries location while no city has been applied.
                if (location == null) {
                    locateCity();
                }

                currentTab = mPresenter.mTabList.get(index);
                // Restores the normal header when the previous tab left it in back mode.
                if (mDataBinding.mainTicketOwn.getVisibility() == View.GONE) {
                    mDataBinding.mainTicketOwn.setVisibility(View.VISIBLE);
                    mDataBinding.mainTicketBack.setVisibility(View.GONE);
                    mDataBinding.mainTicketCity.setVisibility(View.VISIBLE);
                }
                //切换tab 刷新广告
                LogF.e("mainAdvent", "请求自有广告，切换tab");
                mPresenter.getMainPush(mPresenter.mTabList.get(tabIndex).getSwitchCode());
                // Marks the advertisement as requested so onWindowFocusChanged does not ask a
                // second time.
                mainPushRequested = true;
                //未知的Tab且没有H5地址，提示升级
                if (!mPresenter.isKnowSwitchCode(currentTab.getSwitchCode())
                        && TextUtil.isEmptyString(currentTab.getH5Url())) {
                    // Shown when the presenter does not recognise the switch code and the tab has
                    // no H5 address to load.
                    ToastUtil.showShortToast(mContext, "此应用版本较低，请升级");
                }
            }

            @Override
            public void onUnSelect(int index) {
                LogF.e("onlinePopup", "取消了:" + mPresenter.mTabList.get(index).getAlias());
            }
        });
    }

    private void handleAdvertIntent() {
        // Stops at the first failing check: no extras, no KEY_ADVENT_RESULT, a null result, an
        // empty jump address or NO_JUMP; only then is a click counted and a screen opened.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null || !bundle.containsKey(MainHelper.KEY_ADVENT_RESULT)) {
            return;
        }
        AdvertisementResultG advertResult = bundle.getParcelable(MainHelper.KEY_ADVENT_RESULT);
        if (advertResult == null) {
            return;
        }
        if (TextUtil.isEmptyString(advertResult.getJumpUrl())) {
            return;
        }
        if (advertResult.getJumpType() == BizJumpType.NO_JUMP) {
            return;
        }
        mPresenter.addClickCount(advertResult.getAdNo());
        if (advertResult.getJumpType() == BizJumpType.H5) {
            // The title is empty when the page header type is H5, otherwise the advertisement name
            // is used.
            customStartWeb(advertResult.getPageHead() == BizHeadType.H5 ? "" : advertResult.getName(), advertResult.getJumpUrl());
        } else {
            jumpToActivity(PushCustomType.valuesOf(advertResult.getJumpUrl()), advertResult.getJumpParam());
        }
    }

    private void initGuide() {
        // The overlay appears only while the mainGuide cache value is empty, which onGuideNext
        // ends after the last step.
        String preMainGuide = LocalCache.getSimpleString(mContext, "mainGuide");
        if (TextUtil.isEmptyString(preMainGuide)) {
            mDataBinding.mainTicketGuideLayout.setVisibility(View.VISIBLE);
            mDataBinding.mainTicketGuideLayout.setOnClickListener(MainActivity::onEmptyClick);

            Integer[] guideImages = new Integer[]{R.mipmap.ticket_icon_guide_1, R.mipmap.ticket_icon_guide_2};
            RelativeLayout.LayoutParams[] layoutParams = new RelativeLayout.LayoutParams[]{
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)};
            // Step 0 is inset 10dp on the left and 77dp on the right, step 1 is full width and
            // 42dp down; Dip.dip2px turns these into pixels.
            layoutParams[0].rightMargin = Dip.dip2px(77);
            layoutParams[0].leftMargin = Dip.dip2px(10);
            layoutParams[1].topMargin = Dip.dip2px(42);

            //显示引导页
            mDataBinding.mainTicketGuideImage.setLayoutParams(layoutParams[guideStep]);
            mDataBinding.mainTicketGuideImage.setImageResource(guideImages[guideStep]);

            // The arrays are captured by the lambda so every tap in onGuideNext can look up the
            // next step's image and layout.
            RxViewUtils.clicks(mDataBinding.mainTicketGuideText, item -> onGuideNext(layoutParams, guideImages, item));
        } else {
            //不显示引导页
            mDataBinding.mainTicketGuideLayout.setVisibility(View.GONE);
        }
    }

    private void locateCity() {
        LogF.e("cityTest", "首页去定位");
        // Without location services, or on a lookup error, applyLocation(null) shows the prompt
        // instead.
        if (com.caltevan.lib.util.AppUtil.isLocServiceEnable(mContext)) {
            doLocation(new OnLocationListener() {
                @Override
                public void location(LocationBean data) {
                    // A result without an area code counts as a miss and starts another lookup
                    // until the count reaches 20; for example at 19 a miss raises it to 20 and
                    // retries once more, and the next miss does nothing.
                    if (!TextUtil.isEmptyString(data.getAdCode())) {
                        LogF.e("cityTest", "首页定位成功" + data.getCity());
                        // 显示定位的城市
                        applyLocation(data);

                        locationSucceeded = true;
                    } else if (locationRetryCount < locationRetryLimit) {
                        // 未定位到，则重新定位
                        locationRetryCount += 1;
                        LogF.e("cityTest", "首页定位失败重新定位" + locationRetryCount);
                        locateCity();
                    }
                }

                @Override
                public void error(String msg) {
                    LogF.e("cityTest", "定位失败显示默认城市");
                    applyLocation(null);
                }
            });
        } else {
            LogF.e("cityTest", "无定位权限显示默认城市");
            applyLocation(null);
        }
    }

    private void openCitySelect() {
        Intent intent = new Intent(this, MainCityActivity.class);
        // Request code 2 lets onActivityResult pass the returned locationBean to applyLocation.
        intent.putExtra("isNeedLocationBack", location == null || !locationSucceeded);
        customStartActivity(intent, 2);
    }

    void checkInstallPermission() {
        // On API 26 through 29, when the app may not install packages, the unknown-sources
        // settings screen opens with code 80 and onActivityResult starts the download; on other
        // levels, or with the right already granted, the download starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !MainActivity.this.getPackageManager().canRequestPackageInstalls() && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), 80);
        } else {
            mPresenter.downApk();
        }
    }

    @Override
    public void changeToTab(String switchCode) {
        // Picks the first tab whose switch code matches; when that index equals tabIndex and a
        // city is known, the matching native page gets the location again, but only while
        // attached. An empty code, no tab list or no match changes nothing.
        if (mPresenter.mTabList != null && !TextUtil.isEmptyString(switchCode)) {
            for (int i = 0; i < mPresenter.mTabList.size(); i++) {
                if (mPresenter.mTabList.get(i).getSwitchCode().equals(switchCode)) {
                    mDataBinding.mainTicketTab.setCurrentItem(i);

                    if (i == tabIndex && location != null) {
                        if (switchCode.equals(TabSwitchCode.TICKET.getType())) {
                            if (busFragment.isAdded()) {
                                busFragment.reSetLocation(location);
                            }
                        } else if (switchCode.equals(TabSwitchCode.TRAIN.getType())) {
                            if (trainFragment.isAdded()) {
                                trainFragment.reSetLocation(location);
                            }
                        } else if (switchCode.equals(TabSwitchCode.CAR_CHARTER.getType())) {
                            if (charterFragment.isAdded()) {
                                charterFragment.reSetLocation(location);
                            }
                        } else if (switchCode.equals(TabSwitchCode.CAR_HAILING_SPECIAL.getType())) {
                            LogF.e("cityTest", "网约车重置定位");
                            if (onlineFragment.isAdded()) {
                                onlineFragment.reSetLocation(location);
                            }
                        } else if (switchCode.equals(TabSwitchCode.CAR_INTERCITY.getType())) {
                            LogF.e("cityTest", "城际重置定位");
                            if (intercityFragment.isAdded()) {
                                intercityFragment.reSetLocation(location);
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void downFail(String msg) {
        // Posted to the UI thread before showing the toast.
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void downProcess(int process, long speed) {
        progressPopup.setProgress(process);
        runOnUiThread(() -> setDownloadSpeed(speed));
    }

    @Override
    public void downSucceed(final File file) {
        // The finished file is handed to AppUtil.openFile on the UI thread.
        runOnUiThread(() -> openApkFile(file));
    }

    @Override
    protected void initCreate() {
        // The binding is created first because every later step reads mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_main);

        //初始化Handler
        initHandler();

        // Registers this class with the base application as its main activity.
        BaseApplication.getInstance().setMainActivity(MainActivity.class);
        MyApplication.getInstance().registerWchat(this);
        //签名
        mPresenter.sign();
        // 初始化推送服务.
        UMConfigure.init(mContext, UMConfigure.DEVICE_TYPE_PHONE, AppUtil.getMetaData("umeng_secret"));
        MyApplication.getInstance().preInitUmPush();
        MyApplication.getInstance().initUmPush();
        // 调用 PushAgent 的 onAppStart 方法
        PushAgent.getInstance(MainActivity.this).onAppStart();
        mPresenter.getConfig();
        mPresenter.getUpgrade();
        //从广告页进来
        handleAdvertIntent();
        mPresenter.getHomeConfig();
        mPresenter.getAdvertiseData();

        bindClicks();

        //初始化引导蒙版
        initGuide();
        //使用广播的形式转发外部推进的消息
        dispatchPushMessage();
        //拉取用户合作协议
        mPresenter.getProtocol();
        //定位
        locateCity();
    }

    /**
     * 申请存储权限
     */
    public void initGrantMap(boolean force) {
        // From API 23 the permission is asked at runtime unless the activity is finishing, and the
        // subscription goes to the presenter through addDisposable; below 23 the upgrade continues
        // straight to the popup and install check.
        if (Build.VERSION.SDK_INT >= 23 && !this.mContext.isFinishing()) {
            Disposable disposable = new RxPermissions(mContext).requestEach(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                    permission -> onStoragePermissionResult(force, permission)
            );

            mPresenter.addDisposable(disposable);
        } else if (Build.VERSION.SDK_INT < 23) {
            showUpdateProgress(force);
            checkInstallPermission();
        }
    }

    @Override
    protected TicketMainPresenter initPresenter() {
        // mIsMain is set before the presenter is created.
        this.mIsMain = true;
        return new TicketMainPresenter(this, this, new MainModel());
    }

    @Override
    public void initTotal(long total) {
        // progressPopup must already exist from showUpdateProgress.
        progressPopup.setTotal(total);
    }

    /**
     * 跳转客车页面
     *
     * @param type
     * @param mBundle
     */
    public void jumpCarPageType(int type, Bundle mBundle) {
        LogF.e("doBack", "type:" + type);
        // Gets page types 200 to 999 from onNewIntent: the three order-list types open the order
        // list, ONLINE_MAP opens the online tab with the bundle, CHARTER_MAIN selects the charter
        // tab, and anything else is ignored.
        if (type == PageType.INTERCITY_QUICK_ORDER_LIST.getType() || type == PageType.INTERCITY_HIRE_ORDER_LIST.getType() || type == PageType.ONLINE_ORDER_LIST.getType()) {
            //打开订单查询
            jumpToCarOrderList(type);
        } else if (type == PageType.ONLINE_MAP.getType()) {
            openOnlineMap(mBundle);
        } else if (type == PageType.CHARTER_MAIN.getType()) {
            setCurrentItem(BizTradeType.CAR_CHARTER);
        }
    }

    /**
     * 跳转车票页面
     *
     * @param type
     * @param mBundle
     */
    public void jumpTicketPageType(int type, Bundle mBundle) {
        // Gets page types 100 to 199 from onNewIntent: bus and train types switch tab, re-buy
        // types also pass the bundle to a page that is not being removed, detail types open order
        // details, and any other known type except MAIN_HOME is started by customStartActivity.
        if (type == com.caltevan.ticket.data.enums.PageType.MAIN_BUS.getType()) {
            setCurrentItem(BizTradeType.TICKET);
        } else if (type == com.caltevan.ticket.data.enums.PageType.MAIN_TRAIN.getType()) {
            setCurrentItem(BizTradeType.TRAIN);
        } else if (type == com.caltevan.ticket.data.enums.PageType.MAIN_BUS_ORDER_LIST_RE_BUY.getType()) {
            setCurrentItem(BizTradeType.TICKET);
            //重新购买 车票业务
            if (!busFragment.isRemoving()) {
                busFragment.reBuyTicket(mBundle);
            }
        } else if (type == com.caltevan.ticket.data.enums.PageType.MAIN_TRAIN_ORDER_RE_BUY.getType()) {
            setCurrentItem(BizTradeType.TRAIN);
            //重新购买 火车票业务
            if (!trainFragment.isRemoving()) {
                trainFragment.reBuyTicket(mBundle);
            }
        } else if (type == com.caltevan.ticket.data.enums.PageType.MAIN_TRAIN_ORDER_DETAIL.getType()) {
            jumpToTrainOrderDetail(mBundle);
        } else if (type == com.caltevan.ticket.data.enums.PageType.MAIN_BUS_ORDER_DETAIL.getType()) {
            jumpToBusOrderDetail(mBundle);
        } else if (type == com.caltevan.ticket.data.enums.PageType.COUPON_TO_USED.getType()) {
            switchToBizTab(mBundle);
        } else {
            com.caltevan.ticket.data.enums.PageType pageType = com.caltevan.ticket.data.enums.PageType.typeOf(type);
            if (pageType != null && pageType != com.caltevan.ticket.data.enums.PageType.MAIN_HOME) {
                customStartActivity(pageType);
            }
        }
    }

    /**
     * 跳转车票详情页面
     */
    public void jumpToBusOrderDetail(Bundle bundle) {
        // Nothing opens when the bundle has no order number.
        if (bundle.containsKey(MainHelper.KEY_ORDER_NO)) {
            Intent intent = new Intent(mContext, BusOrderDetailActivity.class);
            intent.putExtra(MainHelper.KEY_ORDER_NO, bundle.getString(MainHelper.KEY_ORDER_NO));
            customStartActivity(intent);
        }
    }

    /**
     * 跳转拼车订单列表页面
     *
     * @param type int
     */
    public void jumpToCarOrderList(int type) {
        // The page type selects the biz type sent as bizNo, quick, hailing or charter, and its
        // getToCls supplies the screen to open.
        PageType pageType = PageType.typeOf(type);
        String bizType = "";
        if (pageType == PageType.INTERCITY_QUICK_ORDER_LIST) {
            bizType = RequestBizType.QUICK.getType();
        } else if (pageType == PageType.ONLINE_ORDER_LIST) {
            bizType = RequestBizType.HAILING.getType();
        } else if (pageType == PageType.INTERCITY_HIRE_ORDER_LIST) {
            bizType = RequestBizType.CHARTER.getType();
        }

        Intent intent = new Intent(mContext, pageType.getToCls());
        intent.putExtra("bizNo", bizType);
        customStartActivity(intent);
    }

    /**
     * 跳转火车票订单详情页面
     */
    public void jumpToTrainOrderDetail(Bundle bundle) {
        if (bundle.containsKey(MainHelper.KEY_ORDER_NO)) {
            Intent intent = new Intent(mContext, TrainOrderActivity.class);
            intent.putExtra(MainHelper.KEY_ORDER_NO, bundle.getString(MainHelper.KEY_ORDER_NO));
            customStartActivity(intent);
        }
    }

    /**
     * 去消息中心
     */
    public void notifyMessage(String type) {
        // Opens ProtocolListActivity as the message center, listing notices of the NOTICE type.
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        intent.putExtra("bizType", type);
        intent.putExtra("type", NoticeType.NOTICE.getType());
        intent.putExtra("title", "消息中心");
        customStartActivity(intent);
    }

    @Override
    public void notifyTabConfig() {
        initTabs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 80 comes back from the unknown-sources screen and starts the download whatever
        // resultCode is; code 2 comes from the city screen and is skipped when no data returns.
        if (requestCode == 80) {
            mPresenter.downApk();
        } else if (requestCode == 2 && data != null) {
            LocationBean locationBean = data.getParcelableExtra("locationBean");
            LogF.e("cityTest", "选择了城市：" + JasonParsons.parseToString(locationBean));
            applyLocation(locationBean);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes each popup that was created.
        if (pushPopup != null) {
            pushPopup.dismiss();
        }
        if (gradePopup != null) {
            gradePopup.dismiss();
        }
        if (progressPopup != null) {
            progressPopup.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle bundle = intent.getExtras();

        if (bundle != null && bundle.containsKey(MainHelper.KEY_PAGE_TYPE)) {
            int pageType = bundle.getInt(MainHelper.KEY_PAGE_TYPE);
            LogF.e("pushMsg:onNewIntent", "pageType:" + pageType);
            // Ranges are checked from the top: 1000 and above go to advertisements, 200 to 999 to
            // car pages, 100 to 199 to ticket pages, and lower values are ignored; for example 250
            // reaches jumpCarPageType.
            if (pageType >= 1000) {
                jumpToAdvertisement(pageType, bundle);
            } else if (pageType >= 200) {
                jumpCarPageType(pageType, bundle);
            } else if (pageType >= 100) {
                jumpTicketPageType(pageType, bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing or finishing stored context is pointed back at this activity and registered
        // again with the base application.
        if (mContext == null || mContext.isFinishing()) {
            mContext = this;
            BaseApplication.getInstance().setActivity(this);
        }

        // A forced upgrade dialog comes back on resume only when neither popup is showing;
        // progressPopup is set only by showUpdateProgress, so this needs a download popup opened
        // earlier.
        if (upgradeResult != null && upgradeResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT
                && progressPopup != null && !progressPopup.isShowing() && gradePopup != null && !gradePopup.isShowing()) {
            updateGradeDialog(mPresenter.mUpgradeResult);
        }
        //如果有跳转处理
        if (!TextUtil.isEmptyString(pendingPushTab)) {
            // pendingPushTab is set when an advertisement is clicked; on return its advertisement
            // is asked for again, and the mark is cleared once showAdvertisement returns false.
            if (!mPresenter.showAdvertisement(pendingPushTab)) {
                //重置
                pendingPushTab = "";
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //自有广告首次会走到onWindowFocusChanged
        if (!mainPushRequested && mPresenter.mTabList.size() > 0) {
            LogF.e("mainAdvent", "请求自有广告：onWindowFocusChanged");
            mPresenter.getMainPush(mPresenter.mTabList.get(tabIndex).getSwitchCode());
            mainPushRequested = true;
        }
        LogF.e("hasFocus-onWindowFocusChanged", "hasFocus?" + hasFocus + "-isNeedShow?" + mainPushRequested);
    }

    /**
     * 设置主页的页面
     *
     * @param type {@link BizTradeType}
     */
    public void setCurrentItem(BizTradeType type) {
        // The presenter turns the business into a tab position.
        mDataBinding.mainTicketTab.setCurrentItem(mPresenter.getBizPosition(type));
    }

    @Override
    public void showOtherAdvert(String code) {

    }

    @Override
    public void showPushDialog(AdvertisementResultG bean, String switchCode, boolean isShowOther) {
        LogF.e("mainAdvent", "自有广告展示");
        // Skipped for a null bean, a finishing activity, a switch code other than currentTab's, or
        // a popup for the same code already showing.
        if (bean == null || mContext.isFinishing()) {
            return;
        }
        if (currentTab != null && !switchCode.equals(currentTab.getSwitchCode())) {
            return;
        }
        if (pushPopup != null && pushPopup.isShowing()
                && pushPopup.getPushTab().equals(switchCode)) {
            return;
        }

        pushPopup = new MainPushPopup(mContext, switchCode, bean);
        pushPopup.setOnPushListener(new MainPushPopup.OnPushListener() {
            @Override
            public void onCancel() {
                // Cancelling posts the switch code to handler with a one-second delay, so the
                // presenter is asked again to show that tab's advertisement.
                Message msg = new Message();
                msg.obj = switchCode;
                handler.sendMessageDelayed(msg, 1000);
                if (isShowOther) {
                    LogF.e("mainAdvent", "自有广告取消后，展示腾讯广告");
                    showOtherAdvert(switchCode);
                }
            }

            @Override
            public void onClick() {
                // Recorded before any jump so onResume can ask again after the opened screen
                // returns; an empty jump address stops here and leaves the popup open.
                pendingPushTab = switchCode;
                String jumpUrl = bean.getJumpUrl();
                if (TextUtil.isEmptyString(jumpUrl)) {
                    return;
                }

                if (bean.getJumpType() != BizJumpType.NO_JUMP) {
                    mPresenter.addClickCount(bean.getAdNo());
                    if (bean.getJumpType() == BizJumpType.H5) {
                        customStartWeb(bean.getPageHead() == BizHeadType.H5 ? "" : bean.getName(), bean.getJumpUrl());
                    } else {
                        PushCustomType pushCustomType = PushCustomType.valuesOf(bean.getJumpUrl());
                        jumpToActivity(pushCustomType, bean.getJumpParam());
                    }
                    // The popup closes only when a jump happened; with NO_JUMP it stays open.
                    pushPopup.dismiss();
                }
                if (isShowOther) {
                    LogF.e("mainAdvent", "自有广告点击后，展示腾讯广告");
                    showOtherAdvert(switchCode);
                }
            }
        });
        pushPopup.showPopup();
    }

    @Override
    public void updateGradeDialog(final UpgradeResult entity) {
        upgradeResult = entity;
        // UPGRADE_DIRECT makes the dialog mandatory and is passed on as the force flag for the
        // download popup.
        final boolean force = upgradeResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT;
        //删除之前下载的apk文件
        mPresenter.deleteApkFile();
        String remark = entity.getRemark();
        // Semicolons become line breaks, so a remark "a;b" shows as two lines.
        remark = remark.replace(";", "\n");

        gradePopup = new UpdateGradePopup(this)
                .setCode("V " + entity.getVersionNo())
                .setContent(remark)
                .isMustUpgrade(force)
                .setOnDialogListener(new UpdateGradePopup.OnDialogListener() {
                    @Override
                    public void cancel() {
                        gradePopup.dismiss();
                    }

                    @Override
                    public void confirm() {
                        gradePopup.dismiss();
                        // Confirming starts the storage permission request, which leads to the
                        // progress popup and the download.
                        requestStoragePermission(force);
                    }
                });
        gradePopup.showPopup();
    }
}
