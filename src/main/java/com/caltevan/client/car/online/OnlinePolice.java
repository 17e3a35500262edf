/*
 * Emergency screen: once the view is ready it requests the device location, keeps the coordinates
 * and address, and shows the address. Tapping the hint text sends the order number and the last
 * known location to the presenter, then dials 110. Location failures are ignored, so the stored
 * values keep their defaults until a request succeeds.
 */
package com.caltevan.client.car.online;

import android.os.BaseBundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlinePolicePresenter;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;

import app.databinding.CarOrderApi;
import app.databinding.ShadowTitleBinding;

public class OnlinePolice extends BaseOnlineActivity<OnlinePolicePresenter, ShadowTitleBinding> implements OnlinePolicePresenter.OnlinePoliceView {

    /**
     * Last successful fix; stays 0.0, 0.0 with a null address if no request has succeeded when the
     * user taps.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String orderNo;

    @Override
    protected OnlinePolicePresenter initPresenter() {
        return new OnlinePolicePresenter(this, this, new CarOrderApi());
    }

    @Override
    protected void initCreate() {
        this.mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_police);
        BaseBundle bundle = this.getIntent().getExtras();
        // orderNo stays null when the extra is absent, and is still passed to the presenter.
        if (null != bundle && bundle.containsKey("orderNo")) {
            this.orderNo = bundle.getString("orderNo");
        }
        initListeners();
    }

    void initListeners() {
        mDataBinding.hintText.setOnClickListener(view -> callPolice(view));
        // Location is requested only after the view reports it is ready.
        setOnReadyViewListener(() -> requestLocation());
    }

    private void callPolice(View view) {
        // The report goes first, so it carries whatever location is known at the moment of the
        // tap.
        mPresenter.reportToPolice(this.orderNo, this.latitude, this.longitude, this.address);
        doCall("110");
    }

    private void requestLocation() {
        // The rationale tells the user that location permission is used to confirm their position
        // for their safety.
        doLocation(true, "通过授权位置权限，确认您的位置，保障您的安全", new OnSimplifyListener() {
            @Override
            public void onFailed(String failed) {

            }

            @Override
            public void onSuccess(LocationBean locationBean) {
                latitude = locationBean.getLatitude();
                longitude = locationBean.getLongitude();
                address = locationBean.getAddress();
                // A fix without an address starts a new request, with no retry limit, until one
                // returns an address.
                if (TextUtil.isEmptyString(address)) {
                    requestLocation();
                } else {
                    mDataBinding.priceText.setText(address);
                }
            }
        });
    }
}
