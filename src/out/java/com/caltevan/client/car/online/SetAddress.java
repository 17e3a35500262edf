/*
 * Lets the user pick a home or company address by keyword search within a chosen city, then saves
 * it as a common address through SetAddressPresenter. initCreate binds the layout and creates the
 * handler before initViews reads the intent extras (address type, existing address, city), sets
 * the titles, wires the listeners, shows the search history and requests the city list. When
 * notifyCity runs with no city set, a location fix is taken and its ad code is mapped to a city
 * from that list. Keyword searches go through the map widget, whose callback fills the result
 * list. Picking a result or history item goes to the presenter, and notifyAddAddressSucceed
 * returns the saved address to the caller and finishes.
 */
package com.caltevan.client.car.online;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlineSearchBinding;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.presenter.SetAddressPresenter;
import com.caltevan.client.car.online.widget.OnlineMapChoice;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.CarAddressType;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.widget.tmap.TxOnlineMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SetAddress extends BaseOnlineActivity<SetAddressPresenter, ActivityCarOnlineSearchBinding> implements SetAddressPresenter.AddressView {

    private CommonAddressResultG commonAddress;
    private CarAddressType addressType;
    private TargetModel city;

    /**
     * Both coordinates start at 0.0 and are overwritten by each successful location fix; a search
     * started before any fix sends 0.0, 0.0.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * Filled in initViews with a copy of the presenter's history entries and handed to the choice
     * widget as its history list.
     */
    public List<SearchBean> showDefaultList = new ArrayList<>();
    /**
     * Stays null until initCreate; initViews and onDestroy both check it before use.
     */
    private MyHandler handler = null;
    /**
     * Set only when a search actually starts with a city selected, and passed back to the widget
     * with the results.
     */
    private String searchKeyword = "";

    private void onBackClicked(View v) {
        doBack();
    }

    /**
     * 新增常用地址
     *
     * @param bean searchBean
     */
    private void saveCommonAddress(SearchBean bean) {
        SoftInput.hideSoftInput(mContext, mDataBinding.onlineSearchChoice.getEditView());

        // Without a selected city, the bean keeps whatever city number it already carries.
        if (city != null) {
            bean.setCityNo(city.getCityNo());
        }

        mPresenter.addCommonAddress(bean, commonAddress, addressType);
    }

    /**
     * 显示地址查询结果
     *
     * @param list 地址信息列表
     */
    private void showSearchResult(List list, String key) {
        // An empty result shows the no-data view but does not clear the list the widget is already
        // showing.
        if (list.size() > 0) {
            mDataBinding.onlineSearchNoData.setVisibility(View.GONE);
            // 解析地址查询结果
            List<SearchBean> addressList = OnlineHelper.tMapChangeSearchInfoToSearchBean(list, latitude, longitude, key);

            // 显示查询结果
            mDataBinding.onlineSearchChoice.setAddressList(searchKeyword, addressList);
        } else {
            mDataBinding.onlineSearchNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isForce is passed straight to doLocation: the city picker's location button passes true,
     * while notifyCity passes false. On failure nothing changes, so city and coordinates keep
     * their old values.
     */
    private void locate(boolean isForce) {

        doLocation(isForce, "授权位置权限，将帮助您便捷输入常用地址", new OnSimplifyListener() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(LocationBean entity) {
                latitude = entity.getLatitude();//获取纬度
                longitude = entity.getLongitude();//获取经度

                selectCity(entity.getAdCode());
            }
        });
    }

    private void selectCity(String cityNo) {
        // The ad code is matched against the presenter's city list; if there is no match,
        // this.city is left unchanged and the user is asked to pick a city.
        TargetModel city = OnlineHelper.getCityModel(cityNo, mPresenter.mCityList);
        if (city != null) {
            this.city = city;
            mDataBinding.onlineSearchChoice.initCity(city.getCityName());
        } else {
            showSelectCityTip();
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        mDataBinding.onlineSearchTitle.setOnBackListener(() -> doBack());

        initMap();

        // Extras are optional; without them addressType stays null and the page falls to the
        // company texts below.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            addressType = CarAddressType.typeOf(b.getString("addressType"));
            commonAddress = (CommonAddressResultG) b.getSerializable("addressInfo");
            city = b.getParcelable("city");
        }

        // Only HOME gets the home texts; every other value, including null, gets the company ones.
        if (addressType == CarAddressType.HOME) {
            mDataBinding.onlineSearchTitle.setTitle("选择家的地址");
            mDataBinding.onlineSearchChoice.setHint("请输入家的地址");
        } else {
            mDataBinding.onlineSearchTitle.setTitle("设置公司地址");
            mDataBinding.onlineSearchChoice.setHint("请输入公司的地址");
        }


        // Must come after initMap, because setListeners registers the search callback on
        // tMapWidget.
        setListeners();

        mPresenter.getSearchCache();
        showDefaultList.clear();
        // The history list is read right after getSearchCache is called.
        showDefaultList.addAll(mPresenter.mHistoryList);
        mDataBinding.onlineSearchChoice.setHistoryList(showDefaultList);

        // The city list arrives later through notifyCity, which decides whether to locate or to
        // validate the city.
        mPresenter.getTargetCityList();

        // 延时自动弹出键盘
        if (handler != null) {
            handler.postDelayed(focusInputTask, 600);
        }
    }

    private void initMap() {
        // The map widget created here is the one used for searching in setListeners and
        // searchAddress.
        tMapWidget = new TxOnlineMap(mContext);
        mDataBinding.onlineSearchMap.addView((View) tMapWidget);

        // This first, non-forced fix only stores coordinates and does not choose a city.
        doLocation(false, "授权位置权限，将帮助您便捷输入常用地址", new OnSimplifyListener() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(LocationBean entity) {

                latitude = entity.getLatitude();
                longitude = entity.getLongitude();
            }
        });
    }

    private void clearSearchResult() {
        mDataBinding.onlineSearchChoice.setAddressList("", new ArrayList<>());
    }

    private Runnable focusInputTask = () -> showKeyboard();

    private void showKeyboard() {
        SoftInput.showSoftInput(mContext, mDataBinding.onlineSearchChoice.getEditView());
    }

    private void showSelectCityTip() {
        ToastUtil.showShortToast(mContext, R.string.please_choice_city_first);
        mDataBinding.onlineSearchChoice.showCityView();
    }

    /**
     * 查询地址
     */
    private void searchAddress(String keyword) {
        // A search needs a city, because its number and name scope the query; otherwise only a
        // toast is shown.
        if (city != null) {
            searchKeyword = keyword;
            tMapWidget.doSearchQuery(keyword, latitude, longitude, city.getCityNo(), city.getCityName(), 1, false, false);
        } else {
            ToastUtil.showShortToast(mContext, R.string.please_choice_city_first);
        }
    }

    private void doBack() {
        SoftInput.hideSoftInput(mContext, mDataBinding.onlineSearchChoice.getEditView());
        finish();
    }

    void setListeners() {

        mDataBinding.onlineSearchChoice.setSearchListener(this::searchAddress, this::onBackClicked, this::clearSearchResult);

        mDataBinding.onlineSearchChoice.setOnCityChoice(new OnlineMapChoice.OnChoiceCityListener() {
            @Override
            public void onCity(TargetModel target) {
                // Picking a city reopens the keyboard and replaces the city without touching the
                // coordinates.
                SoftInput.showSoftInput(mContext, mDataBinding.onlineSearchChoice.getEditView());
                city = target;
            }

            @Override
            public void onLocation() {
                locate(true);
            }
        });

        // Search results and history entries are saved the same way.
        mDataBinding.onlineSearchChoice
                .setOnAddressChoice(this::saveCommonAddress)
                .setOnHistoryChoice(this::saveCommonAddress);

        // A city passed in the intent is shown right away, before the city list has loaded.
        if (city != null) {
            mDataBinding.onlineSearchChoice.initCity(city.getCityName());
        }

        tMapWidget.setOnSearchListener(this::showSearchResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending keyboard task so it cannot run after the activity is gone.
        if (focusInputTask != null && handler != null) {
            handler.removeCallbacks(focusInputTask);
            focusInputTask = null;
        }
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initViews, which reads mDataBinding throughout.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_search);
        handler = new MyHandler(mContext);
        initViews();
    }

    @Override
    protected SetAddressPresenter initPresenter() {
        return new SetAddressPresenter(this, this, new OnlineModel());
    }

    @Override
    public void notifyAddAddressSucceed(CommonAddressResultG bean) {
        SoftInput.hideSoftInput(mContext, mDataBinding.onlineSearchChoice.getEditView());
        Intent intent = new Intent();
        intent.putExtra("commonAddress", bean);
        // The base class's mPageType is used as the result code.
        setResult(mPageType, intent);
        finish();
    }

    @Override
    public void notifyCity() {
        mDataBinding.onlineSearchChoice.setCityList(mPresenter.mCityList);
        if (city == null) {
            locate(false);
        } else {
            // A city taken from the intent is checked against the loaded list, and the user is
            // asked to choose again if it is not found.
            TargetModel c = OnlineHelper.getCityModel(city.getCityNo(), mPresenter.mCityList);
            if (c == null) {
                showSelectCityTip();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the page on key release and still passes the event to super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            doBack();
        }
        return super.onKeyUp(keyCode, event);
    }
}
