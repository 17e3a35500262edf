/*
 * Lets the user search for a boarding point (pageType 0) or a drop-off point (pageType 1) inside
 * an intercity service area, and hands the chosen address back to the caller. The caller supplies
 * the page type and a ServiceAreaResult as intent extras, and the service area is stored on the
 * presenter. initCreate builds the map view first, then reads the extras and wires the listeners.
 * Typed keywords go to the map's search, its results are turned into SearchBean rows, and a tapped
 * row or history entry ends the activity with setResult. The map view receives each lifecycle
 * callback of the activity.
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.SoftInput;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BaseApiModel;
import app.databinding.CarMapChoiceBinding2;
import app.databinding.ServiceAreaPresenter;

public class IntercitySearch extends BaseCarActivity<ServiceAreaPresenter, CarMapChoiceBinding2> {
    private TxIntercityMap intercityMap;
    /**
     * Selects the title and hint text, and is also used as the result code in finishWithChoice.
     */
    private int pageType = 0;//0:上车 1:下车
    /**
     * Stays 0.0 until a location fix arrives, so searches made before that (or after a failed fix)
     * use 0.0, 0.0 as the reference point.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    private void onBackClick(View view) {
        doBack();
    }

    private void doSearch(String keyWords) {
        // Without a service area there is no city number or name to scope the query to, so typing
        // does nothing.
        if (mPresenter.serviceArea == null) return;
        intercityMap.doSearchQuery(keyWords, latitude, longitude, mPresenter.serviceArea.getCityNo(), mPresenter.serviceArea.getCityName(), pageType, false, true);
        // The tip view is shown only while the box holds at least one character.
        mDataBinding.carMapChoice.showTipView(keyWords.length() > 0);
    }

    private void onSearchResult(List searchList, String key) {
        if (searchList.size() > 0) {
            // The current coordinates and the search key go into the conversion along with the raw
            // results; an empty converted list still shows the no-data state.
            List<SearchBean> addressList = OnlineHelper.changeSearchInfoToSearchBean(searchList, latitude, longitude, key);
            mDataBinding.carMapChoice.showNoData(addressList.size() <= 0);
            mDataBinding.carMapChoice.setAddressList(addressList);
        } else {
            mDataBinding.carMapChoice.showNoData(true);
        }
    }

    private void onHistoryChoice(SearchBean choice) {
        // History entries are flagged with "1" before being returned; address-list choices skip
        // this and go straight to finishWithChoice.
        choice.setIsPoint("1");
        finishWithChoice(choice);
    }

    private void initListeners() {
        // If no service area was passed in, none of the listeners below are attached, including
        // the title's back listener.
        if (mPresenter.serviceArea == null) return;
        intercityMap.setOnSearchListener(this::onSearchResult);
        mDataBinding.titleView.setOnBackListener(this::doBack);
        mDataBinding.carMapChoice.setSearchListener(this::doSearch, this::onBackClick, this::clearAddressList);
        mDataBinding.carMapChoice.setOnAddressChoice(this::finishWithChoice);
        mDataBinding.carMapChoice.setOnHistoryChoice(this::onHistoryChoice);
    }

    private void initData() {
        // The map must exist before the extras are applied, because initIntercityRanger is called
        // on it further down.
        initMap();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageType = bundle.getInt("pageType");
            // The cast assumes the "areas" extra was put as a ServiceAreaResult; a missing extra
            // leaves the service area null.
            mPresenter.serviceArea = (ServiceAreaResult) bundle.getSerializable("areas");
            mDataBinding.titleView.setTitle(getString(pageType == 0 ? R.string.select_up : R.string.select_down));
            // The hint reads "where to board" for page type 0 and "where to get off" otherwise.
            mDataBinding.carMapChoice.setHint("在哪儿" + (pageType == 0 ? "上" : "下") + "车");
        }
        requestLocation();
        mDataBinding.carMapChoice.setHistoryList(mPresenter.toSearchBeans());
        mDataBinding.carMapChoice.hideCityChoice();
        if (mPresenter.serviceArea != null) {
            intercityMap.initIntercityRanger(mPresenter.serviceArea.getAreas());
        }
    }


    private void requestLocation() {
        // The location arrives through the listener later, so latitude and longitude are filled in
        // after this method returns; a failure leaves them unchanged.
        doLocation(false, "授权位置权限，将用于帮助您便捷输入上、下车地点", new OnSimplifyListener() {
            @Override
            public void onSuccess(LocationBean bean) {
                latitude = bean.getLatitude();
                longitude = bean.getLongitude();
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    private void initMap() {
        intercityMap = new TxIntercityMap(mContext);
        mDataBinding.frameLayout.addView(intercityMap);
    }

    private void clearAddressList() {
        mDataBinding.carMapChoice.setAddressList(new ArrayList<>());
    }

    private void showKeyboard() {
        SoftInput.showSoftInput(mContext, mDataBinding.carMapChoice.getEditView());
    }

    /**
     * The keyboard is hidden before finish so it does not stay open over the previous screen.
     */
    private void doBack() {
        SoftInput.hideSoftInput(mContext, mDataBinding.carMapChoice.getEditView());
        finish();
    }

    void finishWithChoice(SearchBean search) {
        SoftInput.hideSoftInput(mContext, mDataBinding.carMapChoice.getEditView());
        Intent intent = new Intent();
        intent.putExtra("choice", search);
        // The result code is the page type, so the caller can tell a boarding choice (0) from a
        // drop-off choice (1) without reading the intent.
        setResult(pageType, intent);
        finish();
    }

    @Override
    protected ServiceAreaPresenter initPresenter() {
        return new ServiceAreaPresenter(this, this, new BaseApiModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_search);
        initData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        intercityMap.onDestroy();
        mDataBinding.carMapChoice.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        intercityMap.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        intercityMap.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        intercityMap.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        intercityMap.onStart();
        // The keyboard is requested on every start, including a return from the background, so the
        // user can type at once.
        showKeyboard();
    }


    @Override
    protected void onStop() {
        super.onStop();
        intercityMap.onStop();
    }
}
