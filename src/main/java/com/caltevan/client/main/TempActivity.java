/*
 * Runs as the app's main screen with four transport tabs (handy bus, intercity shift, online car
 * and charter) plus shortcut views that open order lists, addresses, login and handy-bus
 * selection. In initCreate it sets the layout, agrees to the map and location SDK privacy terms,
 * registers itself as the main activity, installs a login API and asks the presenter for the home
 * config. The presenter answers through notifyHomeConfig, which builds the tabs from fixed
 * fragments, wires the click handlers and then requests the car config. Later intents carrying a
 * pageType of 200 or more are passed on to handlePageType.
 */
package com.caltevan.client.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.CarConfigApi;
import app.databinding.TabMoreBinding;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginActivity;
import com.caltevan.base.data.enums.AdvertType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.sdk.BstAccountApi;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.CharterFragment;
import com.caltevan.client.car.handy.HandySelectActivity;
import com.caltevan.client.car.hire.HireOrderList;
import com.caltevan.client.car.intercity.IntercityFragment;
import com.caltevan.client.car.intercity.QuickOrderList;
import com.caltevan.client.car.online.OnlineCarFragment;
import com.caltevan.client.car.online.OnlineHomeActivity;
import com.caltevan.client.car.online.search.CommonAddress;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.main.presenter.TempPresenter;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.widget.tabmore.TabMoreWidget;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationManagerOptions;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import java.util.ArrayList;
import java.util.List;

public class TempActivity extends BaseCarActivity<TempPresenter, TabMoreBinding> implements TempPresenter.TempView {
    /**
     * All four fragments are created once, together with the activity, so every call to
     * notifyHomeConfig reuses the same instances and keeps their state.
     */
    private final CharterFragment charterFragment = CharterFragment.newInstance("XBC_15", "car_charter");
    private final OnlineCarFragment onlineCarFragment = OnlineCarFragment.newInstance("WYC_17");
    private final IntercityFragment shiftIntercityFragment = IntercityFragment.newInstance("CJCX_00", "CAR_CAMPUS,CAR_HIRE,CAR_INTERCITY", "shift_intercity");
    private final IntercityFragment handyBusFragment = IntercityFragment.newInstance("CJCX_00", "CAR_HANDY_BUS", "handy_bus");


    private static void onCanBackChanged(boolean canBack) {
    }

    private void saveOnlineState(Bundle bundle) {
        onlineCarFragment.initOutState(bundle);
    }

    @Override
    protected TempPresenter initPresenter() {
        // Marks this activity as the main one before the presenter is built, and hands the
        // presenter this view along with a new CarConfigApi.
        mIsMain = true;
        return new TempPresenter(mContext, this, new CarConfigApi());
    }

    public void openOnlineHome() {
        OnlineHomeActivity.start(this, null, null, null, null);
    }

    public void openQuickOrderList() {
        Intent intent = new Intent(mContext, QuickOrderList.class);
        // The same three-type code list that the intercity tab uses, so the list shows campus,
        // hire and intercity orders together.
        intent.putExtra("bizTypeCode", "CAR_CAMPUS,CAR_HIRE,CAR_INTERCITY");
        transferStartActivity(intent);
    }

    public void openHireOrderList() {
        Intent intent = new Intent(mContext, HireOrderList.class);
        intent.putExtra("bizTypeCode", BizType.CAR_HIRE.name());
        transferStartActivity(intent);
    }

    public void openCommonAddress() {
        customStartSingleActivity(new Intent(mContext, CommonAddress.class));
    }

    @Override
    protected void initCreate() {
        // The layout is bound first because notifyHomeConfig later reads its views through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_a_temp);
        LogF.DEBUG = true;
        // The privacy consent flags are set before any map or location use in the tabs.
        TencentLocationManager.setUserAgreePrivacy(true);
        TencentMapInitializer.setAgreePrivacy(true);
        TencentLocationManagerOptions.setDebuggable(false);
        BaseApplication.getInstance().setMainActivity(TempActivity.class);
        //初始化登录API
        initAccountApi();
        LocalCache.writeSimpleString(mContext, "mainGuide", "1");
        // Its result comes back through notifyHomeConfig.
        mPresenter.loadHomeConfig();
    }

    @Override
    public void notifyHomeConfig() {
        TabMoreWidget tabMoreWidget = mDataBinding.tabMore;
        List<Fragment> fragmentList = new ArrayList<>();
        // The tab titles line up by index with fragmentList, so index 0, the first tab marked as
        // chosen, is the handy bus fragment; adding or moving a tab means changing both in the
        // same order.
        TabBean[] tabBeans = new TabBean[]{new TabBean("便民快巴"),
                new TabBean("城际"),
                new TabBean("网约车"),
                new TabBean("包车")};
        tabBeans[0].setChoice(true);

        fragmentList.add(handyBusFragment);
        fragmentList.add(shiftIntercityFragment);
        fragmentList.add(onlineCarFragment);
        fragmentList.add(charterFragment);

        handyBusFragment.resetView(AdvertType.HOME, "", false, false);
        shiftIntercityFragment.resetView(AdvertType.HOME, "", false, false);
        charterFragment.resetView(AdvertType.HOME, "", false, false);
        // Only the online car fragment is reset with the last flag set to true; the other three
        // pass false.
        onlineCarFragment.resetView(AdvertType.HOME, "", false, true);

        onlineCarFragment.setOnCanBack(TempActivity::onCanBackChanged);
        // The fragment manager and lifecycle are passed in so the widget can host the fragments as
        // pages.
        tabMoreWidget.initTab(getSupportFragmentManager(), getLifecycle(), fragmentList, tabBeans, null, null, false, false);
        mDataBinding.closeImage.setOnClickListener(this::backOnlineFragment);
        mDataBinding.titleText.setOnClickListener(this::onOnlineHomeClick);
        mDataBinding.subtitleText.setOnClickListener(this::onQuickOrderListClick);
        mDataBinding.leftText.setOnClickListener(this::onHireOrderClick);
        mDataBinding.rightText.setOnClickListener(this::onCommonAddressClick);
        mDataBinding.tipText.setOnClickListener(this::onLoginRequiredClick);
        mDataBinding.actionText.setOnClickListener(this::onHandySelectClick);

        // The car config is requested only after the tabs and click handlers exist.
        mPresenter.loadCarConfig();

    }

    private void backOnlineFragment(View v) {
        onlineCarFragment.doBack();
    }

    private void onOnlineHomeClick(View v) {
        openOnlineHome();
    }

    private void onQuickOrderListClick(View v) {
        openQuickOrderList();
    }

    private void onHireOrderClick(View v) {
        openHireOrderList();
    }

    private void onCommonAddressClick(View v) {
        openCommonAddress();
    }

    private void onLoginRequiredClick(View v) {
        // With the API set up in initAccountApi, toLogin builds a LoginActivity intent and hands
        // it to startTransferActivity, which adds pageType and starts it.
        BstApiImpl.getInstance().getAccountApi().toLogin(this::startTransferActivity);
    }


    private void onHandySelectClick(View v) {
        transferStartActivity(new Intent(mContext, HandySelectActivity.class));
    }

    private void startTransferActivity(Intent intent) {
        // The current page type goes both into the extras and into the start call.
        intent.putExtra("pageType", mPageType);
        transferStartActivity(intent, mPageType);
    }

    private void initAccountApi() {
        BstApiImpl.getInstance().setAccountApi(new BstAccountApi() {
            @Override
            public String getUserId() {
                // The user ID reported here is the stored user token.
                return BaseApplication.getInstance().getUserToken();
            }

            @Override
            public boolean isLogin() {
                return BaseApplication.getInstance().isLogin();
            }

            @Override
            public void toLogin(OnLoginListener loginListener) {
                loginListener.jumpToLogin(new Intent(mContext, LoginActivity.class));
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("pageType")) {
                int pageType = bundle.getInt("pageType");
                // Only page types of 200 or more are passed on; smaller or missing values are
                // ignored.
                if (pageType >= 200) {
                    handlePageType(pageType, bundle);
                }
            }
        }

    }



    public void handlePageType(int pageType, Bundle bundle) {
        // For ONLINE_MAP, the incoming bundle is given to the online car fragment through
        // initOutState; all other page types are ignored.
        if (pageType == CarPageType.ONLINE_MAP.getType()) {
            saveOnlineState(bundle);
        }
    }
}
