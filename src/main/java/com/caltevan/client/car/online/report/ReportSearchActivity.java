/*
 * Lets the user pick a city, search places through the map widget and open the address-correction
 * screen for a search result or history entry. initCreate sets the layout and handler, builds the
 * map, reads any city from the intent and then wires listeners, loads history and asks the
 * presenter for city targets. When the presenter calls notifyCity, the city list goes to the
 * choice widget and a location request starts. A successful location fills the selected city only
 * if none is set yet. targetModel and location are shared by searching, result display and the
 * screen that is opened.
 */
package com.caltevan.client.car.online.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.CarOrderApi;
import app.databinding.OnlineMapBinding5;

import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.report.presenter.ReportSearchPresenter;
import com.caltevan.client.car.online.widget.OnlineMapChoice;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.widget.tmap.TxOnlineMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 纠错地址搜索
 */
public class ReportSearchActivity extends BaseOnlineActivity<ReportSearchPresenter, OnlineMapBinding5> implements ReportSearchPresenter.ReportView {

    /**
     * Created in initCreate before initListeners runs, so the delayed keyboard task can be posted;
     * the null checks cover calls made before that point.
     */
    private MyHandler handler = null;
    /**
     * Last query sent by searchPoi; showSearchResult passes it to the list together with the
     * results that came back for it.
     */
    private String keyword = "";
    public List<SearchBean> historyList = new ArrayList<>();

    /**
     * Null until it is set from the "city" intent extra, from the city picker, or from the first
     * supported located city in handleLocation; searchPoi does not query while it is null.
     */
    private TargetModel targetModel;//选择的城市
    /**
     * Stays null until a location succeeds; until then the search centre and the result conversion
     * use 0.0, 0.0.
     */
    private LocationBean location;//当前定位

    @Override
    protected ReportSearchPresenter initPresenter() {
        return new ReportSearchPresenter(this, this, new CarOrderApi());
    }

    //事件
    private void onBackClick(View v) {
        doBack();
    }

    /**
     * Search results and history entries both come here, so each gets the current city number
     * before it is sent as the "choice" extra.
     */
    private void openCorrectAddress(SearchBean search) {
        SoftInput.hideSoftInput(mContext, mDataBinding.mapChoice.getEditView());
        //设置城市
        if (targetModel != null) {
            search.setCityNo(targetModel.getCityNo());
        }
        Intent intent = new Intent(mContext, ReportCorrectAddress.class);
        intent.putExtra("choice", search);
        customStartActivity(intent);
    }

    //执行查询
    private void searchPoi(String keyword) {
        // With no city chosen, no query is made and the user is asked to pick a city first.
        if (targetModel != null) {
            this.keyword = keyword;
            double latitude;//查询中心纬度
            double longitude;//查询中心经度
            latitude = location != null ? location.getLatitude() : 0.0;
            longitude = location != null ? location.getLongitude() : 0.0;
            // Results come back through the map widget's search listener set in initListeners,
            // which calls showSearchResult.
            tMapWidget.doSearchQuery(keyword, latitude, longitude, targetModel.getCityNo(),
                    targetModel.getCityName(), 1, false, false);
        } else {
            ToastUtil.showShortToast(mContext, R.string.please_choice_city_first);
        }
    }

    @SuppressWarnings("unchecked")
    private void showSearchResult(List searchList, String city) {
        // An empty result shows secondFrame, the no-result view, and leaves the old list in the
        // widget. A non-empty one hides that view and converts the raw results with the current
        // location, or 0.0, 0.0.
        if (searchList.size() > 0) {
            double latitude;//查询中心纬度
            double longitude;//查询中心经度
            latitude = location != null ? location.getLatitude() : 0.0;
            longitude = location != null ? location.getLongitude() : 0.0;
            mDataBinding.secondFrame.setVisibility(View.GONE);
            List<SearchBean> searchBeans = OnlineHelper.changeSearchInfoToSearchBean(searchList, latitude, longitude, city);
            mDataBinding.mapChoice.setAddressList(keyword, searchBeans);
        } else {
            //无搜索结果
            mDataBinding.secondFrame.setVisibility(View.VISIBLE);
        }
    }

    //获取当前定位
    private void locate(boolean isLocation) {
        String tip = "授权位置权限，将帮助您便捷输入需要新增或上报的位置";
        // isLocation is passed through: notifyCity passes false, and the picker's location option
        // passes true.
        doLocation(isLocation, tip, new OnSimplifyListener() {
            public void onFailed(String msg) {
                mDataBinding.mapChoice.setCityName("未获取到定位");
            }

            public void onSuccess(LocationBean bean) {
                // Stored before handleLocation so that later searches centre on this position.
                location = bean;
                handleLocation(bean.getAdCode(), bean.getCity());
            }
        });
    }

    /**
     * Looks up the located city code in the presenter's target list. An unsupported city shows the
     * error tip with the raw city name. A supported one is marked as the located city, and becomes
     * the selection only when none exists, so a city from the intent or the picker is never
     * replaced.
     */
    private void handleLocation(String cityNo, String cityName) {
        TargetModel model = OnlineHelper.getCityModel(cityNo, mPresenter.targetModels);
        if (model == null) {
            //设置当前定位城市信息
            mDataBinding.mapChoice.setLocationErrorTip();
            mDataBinding.mapChoice.setCityName(cityName);
        } else {
            mDataBinding.mapChoice.setLocationCity(model);
            if (targetModel == null) {
                targetModel = model;
                mDataBinding.mapChoice.initCity(model.getCityName());
            }
        }
    }


    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            targetModel = bundle.getParcelable("city");
        }
        mDataBinding.titleView.setTitle("请选择报错地点");
        mDataBinding.mapChoice.setHint("请选择报错地点");
    }

    private void initMap() {
        tMapWidget = new TxOnlineMap(mContext);
        mDataBinding.firstFrame.addView(tMapWidget);
    }

    private void clearSearchResult() {
        // An empty keyword and an empty list reset the result view when the search text is
        // cleared.
        mDataBinding.mapChoice.setAddressList("", new ArrayList<SearchBean>());
    }

    private void doBack() {
        SoftInput.hideSoftInput(mContext, mDataBinding.mapChoice.getEditView());
        finish();
    }

    //显示键盘
    private void showKeyboard() {
        SoftInput.showSoftInput(mContext, mDataBinding.mapChoice.getEditView());
    }

    //显示请选择城市提示
    private void showCityPrompt() {
        ToastUtil.showShortToast(mContext, R.string.please_choice_city_first);
        mDataBinding.mapChoice.showCityView();
    }


    /**
     * 设置监听回调
     */
    void initListeners() {
        //设置城市定位控件
        mDataBinding.mapChoice.setCityLocationView(mContext);
        //设置搜索
        mDataBinding.mapChoice.setSearchListener((String s) -> searchPoi(s), v -> onBackClick(v), () -> clearSearchResult());
        //设置城市改变
        mDataBinding.mapChoice.setOnCityChoice(new OnlineMapChoice.OnChoiceCityListener() {
            public void onCity(TargetModel model) {
                SoftInput.showSoftInput(mContext, mDataBinding.mapChoice.getEditView());
                // Replaces the selection for later searches; results already shown are not queried
                // again.
                targetModel = model;
            }

            public void onLocation() {
                locate(true);
            }
        });
        mDataBinding.mapChoice
                //设置搜索结果选择
                .setOnAddressChoice(search -> openCorrectAddress(search))
                //设置历史记录选择
                .setOnHistoryChoice(search -> openCorrectAddress(search))
        ;
        tMapWidget
                //设置地图图内查询结果
                .setOnSearchListener((searchList, city) -> showSearchResult(searchList, city))
        ;
        if (targetModel != null) {
            // Shows the city that came from the intent; initData must have run first.
            mDataBinding.mapChoice.initCity(targetModel.getCityName());
        }
        //加载历史记录
        mPresenter.loadHistory();
        // Copies the presenter's list right after loadHistory, so it holds only entries present at
        // that moment.
        historyList.clear();
        historyList.addAll(mPresenter.historyList);
        mDataBinding.mapChoice.setHistoryList(historyList);
        //加载城市数据
        mPresenter.loadTargets();
        if (handler != null) {
            // Opens the keyboard 600 ms after setup; onDestroy removes the task if the page closes
            // first.
            handler.postDelayed(showKeyboardTask, 600);
        }
    }

    private Runnable showKeyboardTask = () -> showKeyboard();

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_search);
        handler = new MyHandler(mContext);
        mDataBinding.titleView.setOnBackListener(() -> doBack());
        // initMap must come before initListeners, which attaches the search listener to
        // tMapWidget.
        initMap();
        initData();
        initListeners();
    }

    /**
     * Called once the presenter has city targets; each call starts a new location request and
     * prompts again if the preselected city is not in the list.
     */
    @Override
    public void notifyCity() {
        mDataBinding.mapChoice.setCityList(mPresenter.targetModels);
        locate(false);//定位当前位置
        //判断当前页面所选城市是否可用
        if (targetModel != null && OnlineHelper.getCityModel(targetModel.getCityNo(), mPresenter.targetModels) == null) {
            //当前城市不可用，提示重新选择城市
            showCityPrompt();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending task and clears it, so the keyboard is not opened after destruction.
        if (showKeyboardTask != null && handler != null) {
            handler.removeCallbacks(showKeyboardTask);
            showKeyboardTask = null;
        }
        if (tMapWidget != null) {
            tMapWidget.onDestroy();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // doBack hides the keyboard and finishes, and the key event still goes on to super.
            doBack();
        }
        return super.onKeyUp(keyCode, event);
    }
}
