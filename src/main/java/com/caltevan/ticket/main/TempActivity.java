/*
 * Hosts the bus and train ticket screens as two tabs and prepares shared app state for them.
 * initCreate turns on debug logging, accepts the location and map privacy terms, caches a fixed
 * default city and registers this class as the main activity. It then wires both fragments into
 * the tab widget and links two text buttons to the bus order list and a web page. It finishes by
 * installing an account API that answers login queries from BaseApplication.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ticket.binding.TabFullBinding;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginActivity;
import com.caltevan.base.data.enums.AdvertType;
import com.caltevan.base.sdk.BstAccountApi;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.widget.TabFullWidget;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.BusFragment;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;
import com.caltevan.ticket.expand.train.TrainFragment;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.HomeModel;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import java.util.ArrayList;
import java.util.List;

public class TempActivity extends BaseTicketActivity<TicketBlankPresenter, TabFullBinding> {
    /**
     * Both fragments are created with fixed arguments when the activity is constructed and then
     * reused for the tabs below.
     */
    private final BusFragment busFragment = BusFragment.newInstance("QCP_31", "ticket");
    private final TrainFragment trainFragment = TrainFragment.newInstance("HCP_73", "train");


    @Override
    protected TicketBlankPresenter initPresenter() {
        return new TicketBlankPresenter(this, this, new HomeModel());
    }

    /**
     * Latitude, longitude and area code are stored as strings on the cached city, which is set on
     * the application instance rather than on this activity.
     */
    public void setDefaultCity() {
        LocationBean locationBean = new LocationBean();
        locationBean.setTitle("示例大厦");
        locationBean.setAddress("示例大道示例路口公交站附近");
        locationBean.setCity("成都");
        locationBean.setLat("30.575395");
        locationBean.setLng("104.060684");
        locationBean.setAdCode("510100");
        BaseApplication.getInstance().setCacheCity(locationBean);// 缓存起来
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_temp);
        // Sets a global flag, so debug logging stays on after this screen closes.
        LogF.DEBUG = true;
        // Both privacy flags are set before initTab attaches the fragments.
        TencentLocationManager.setUserAgreePrivacy(true);
        TencentMapInitializer.setAgreePrivacy(true);
        setDefaultCity();
        BaseApplication.getInstance().setMainActivity(TempActivity.class);
        TabFullWidget tabFullWidget = mDataBinding.tabWidget;
        // Raw list: its order must match tabTitle, so index 0 is the bus tab and index 1 is the
        // train tab.
        List listFragment = new ArrayList<>();
        String[] tabTitle = new String[]{"汽车票", "火车票"};
        listFragment.add(busFragment);
        listFragment.add(trainFragment);

        // Both fragments are configured with the HOME advert type before the tab widget receives
        // them.
        busFragment.resetView(AdvertType.HOME, "", false, false);
        trainFragment.resetView(AdvertType.HOME, "", false, false);
        tabFullWidget.initTab(getSupportFragmentManager(), listFragment, tabTitle);
        mDataBinding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BusOrderListActivity.class);
                customStartActivity(intent);
            }
        });


        mDataBinding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                // The page address is passed to WebActivity under the "url" extra.
                intent.putExtra("url", "https://tickets.example/e-invoice-h5/#/index");
                customStartActivity(intent);
            }
        });

        // Installs the account bridge on the shared BstApiImpl instance.
        setupAccountApi();
    }

    private void setupAccountApi() {
        BstAccountApi accountApi = new BstAccountApi() {
            @Override
            public String getUserId() {
                // The user token is reported as the user ID.
                return BaseApplication.getInstance().getUserToken();
            }

            @Override
            public void toLogin(OnLoginListener onLoginListener) {
                // Instead of starting the login screen itself, it gives the SDK's listener an
                // intent for LoginActivity and leaves launching to that listener.
                onLoginListener.jumpToLogin(new Intent(mContext, LoginActivity.class));
            }

            @Override
            public boolean isLogin() {
                return BaseApplication.getInstance().isLogin();
            }
        };

        BstApiImpl.getInstance().setAccountApi(accountApi);
    }
}
