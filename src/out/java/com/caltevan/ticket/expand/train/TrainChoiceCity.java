/*
 * Lets the user pick a train station, either as a departure or a destination depending on
 * mPageType, and hands the choice back to the calling screen as an activity result. On create it
 * binds the layout and wires three ways to pick: the full city list with a header view (location,
 * history and hot cities), a letter side bar, and a search list. The presenter owns every list and
 * the located city, and reports back through the TrainView notify callbacks. Those callbacks
 * refresh the adapters or show empty and error states. A pick from any source ends in selectCity,
 * which saves history and finishes.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.expand.bus.widget.CityHeadView;
import com.caltevan.ticket.expand.train.adapter.SearchTrainCityAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainCityAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainCityPresenterTicket;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityBusStartCityBinding;

/**
 * 火车站点选择界面
 */
public class TrainChoiceCity extends TicketBaseActivity<TrainCityPresenterTicket, ActivityBusStartCityBinding> implements
        TrainCityPresenterTicket.TrainView {

    /**
     * 创建后调用
     */
    @Override
    protected void initCreate() {
        // The binding is set first because all view access goes through mDataBinding. Loading runs
        // after initViews so that presenter callbacks find headView and the adapters already
        // created.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_start_city);
        initViews();
        loadCityLists();
    }

    /**
     * 实例化P层
     */
    @Override
    protected TrainCityPresenterTicket initPresenter() {
        return new TrainCityPresenterTicket(this, this, new TrainModel());
    }

    /**
     * 返回键关闭页面
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up returns true, so default handling is consumed for all keys. Back goes
        // through closeActivity so the soft keyboard is hidden before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
        }
        return true;
    }

    /**
     * Both adapters are built on the presenter's lists and are refreshed only through
     * notifyDataSetChanged in the notify callbacks.
     */
    private SearchTrainCityAdapter searchAdapter;
    private TrainCityAdapter cityAdapter;
    private LinearLayoutManager layoutManager;
    private CityHeadView headView;
    /**
     * Set only on the destination page, from the "cityName" extra, and used only in the no-search
     * message. It stays null when the extra is absent or on other pages.
     */
    private String cityName;

    /**
     * 注册各个点击事件
     */
    private void initViews() {
        // Must exist before initCityList, which adds it as the list's header. The notify callbacks
        // later fill it with location, history and hot cities.
        headView = new CityHeadView(mContext);
        headView.setLocationClick(this::onLocationCityClick, this::onLocateClick);
        initCityList();
        initSearchList();
        //a->b正序滚动
        mDataBinding.busCitySide.setOnTouchingLetterChangedListener(this::scrollToSection);
        mDataBinding.busCityTitle.setOnBackListener(this::closeActivity);
    }


    /**
     * 列表
     */
    private void initCityList() {
        layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.busCityRecycler.setLayoutManager(layoutManager);
        cityAdapter = new TrainCityAdapter(mPresenter.mCityList);
        mDataBinding.busCityRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCity(mPresenter.mCityList.get(position));
            }
        });
        cityAdapter.addHeaderView(headView);
        mDataBinding.busCityRecycler.setAdapter(cityAdapter);
    }

    /**
     * 根据点击的首字母跳转到指定位置
     */
    private void scrollToSection(String letter) {
        // The presenter returns -1 when no city starts with the letter, and the touch is then
        // ignored.
        int position = mPresenter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            //a->b正序滚动
            mDataBinding.busCityRecycler.scrollToPosition(position);
            // Adds one to the section index to skip the header view at adapter position 0. For
            // example, a section at list index 5 is scrolled to adapter position 6 with zero
            // offset, so it sits at the top.
            layoutManager.scrollToPositionWithOffset(position + 1, 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    /**
     * 搜索列表
     */
    private void initSearchList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.busCitySearchRecycler.setLayoutManager(manager);
        searchAdapter = new SearchTrainCityAdapter(mPresenter.mSearchList);
        mDataBinding.busCitySearchRecycler.setAdapter(searchAdapter);
        mDataBinding.busCitySearchRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCity(mPresenter.mSearchList.get(position));
            }
        });
        //搜索
        mDataBinding.busCitySearch.setOnSearchCallBack(this::searchCity);
        //删除搜索字符
        mDataBinding.busCitySearch.setOnDeleteCallBack(this::resetSearch);
    }

    private void closeActivity() {
        SoftInput.hideSoftInput(this, mDataBinding.busCitySearch.getEditView());
        finish();
    }

    private void resetSearch() {
        // Undoes searchCity by swapping the search layout back to the full list and dropping the
        // keyboard.
        mDataBinding.busCitySearchLayout.setVisibility(View.GONE);
        mDataBinding.busCityLayout.setVisibility(View.VISIBLE);
        SoftInput.hideSoftInput(this, mDataBinding.busCitySearch.getEditView());
    }

    private void selectHistory(int position) {
        selectCity(mPresenter.mHistoryList.get(position));
    }

    /**
     * 热门城市
     */
    private void selectHotCity(int position) {
        selectCity(mPresenter.mHotList.get(position));
    }

    private void onLocationCityClick(View view) {
        // Builds a fresh info from the located city, copying station number and name and reusing
        // the name as the alias. The null-number check in selectCity then applies to it as well.
        TrainCityInfo info=new TrainCityInfo();
        info.setStationNo(mPresenter.mLocationCity.getStationNo());
        info.setStationName(mPresenter.mLocationCity.getStationName());
        info.setAlias(mPresenter.mLocationCity.getStationName());
        selectCity(info);
    }

    private void onLocateClick(View view) {
        requestLocation();
    }

    private void onRetryClick(View view) {
        mDataBinding.busCityNoData.setVisibility(View.GONE);
        loadCityLists();
    }

    private void searchCity(String text) {
        // Shows the search layout in place of the full list. The presenter answers with
        // notifySearchCityList or notifyNoSearch.
        mDataBinding.busCitySearchLayout.setVisibility(View.VISIBLE);
        mDataBinding.busCityLayout.setVisibility(View.GONE);
        mPresenter.refreshSearch(text);
    }

    /**
     * 定位
     */
    private void requestLocation() {
        doLocation(new OnLocationListener() {
            @Override
            public void error(String msg) {
                // A location failure only shows a toast, and the header's locate button can retry.
                toast(msg);
            }

            @Override
            public void location(AMapLocation aMapLocation) {
                // The coordinates go to the presenter, and the resolved city is shown through
                // notifyTrainLocation.
                mPresenter.getBusStartCityData(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        });
    }

    private void loadCityLists() {
        mPresenter.getCityList();
        // Only the departure page locates automatically. The destination page instead reads the
        // departure cityName, and any other page type loads just the city list.
        if (mPageType == PageType.MAIN_TRAIN_START.getType()) {
            //出发地
            mPresenter.getStartHistory();
            mDataBinding.busCityTitle.setTitle("选择出发地");
            requestLocation();
        } else if (mPageType == PageType.MAIN_TRAIN_END.getType()) {
            //目的地
            mPresenter.getEndHistory();
            if (getIntent().getExtras() != null) {
                cityName = getIntent().getExtras().getString("cityName");
            }
            mDataBinding.busCityTitle.setTitle("选择目的地");
        }
    }

    /**
     * 选择城市
     */
    private void selectCity(TrainCityInfo info) {
        // A station without a number is rejected with a toast and the page stays open.
        if (info.getStationNo() == null) {
            toast("车站编码为空");
            return;
        }
        SoftInput.hideSoftInput(this, mDataBinding.busCitySearch.getEditView());
        // History is saved before the result is set, under the current page type.
        mPresenter.setHistory(info, mPageType);
        // The target class comes from the page type, and mPageType also serves as the result code
        // for setResult.
        Intent intent = new Intent(mContext, PageType.typeOf(mPageType).getToCls());
        intent.putExtra("data", info);
        setResult(mPageType, intent);
        finish();
    }

    /**
     * 刷新历史列表
     */
    @Override
    public void notifyHistoryCityList() {
        headView.setTrainHistory(mPresenter.mHistoryList, this::selectHistory);
    }

    /**
     * 刷新热门城市
     */
    @Override
    public void notifyHotCityList() {
        headView.setTrainHot(mPresenter.mHotList, this::selectHotCity);
    }

    @Override
    public void notifyTrainCityList() {
        cityAdapter.notifyDataSetChanged();
        // The side bar letters are rebuilt from the presenter each time the list reloads.
        mDataBinding.busCitySide.setBar(mPresenter.getBars());
    }

    @Override
    public void notifyNoSearch() {
        // Hides the search results and shows the empty view. The message depends on whether the
        // page chooses a destination or a departure.
        mDataBinding.busCitySearchRecycler.setVisibility(View.GONE);
        mDataBinding.busCitySearchNoData.setVisibility(View.VISIBLE);
        if (mPageType == PageType.MAIN_TRAIN_END.getType()) {
            // On the destination page the message pairs the departure cityName with the typed
            // text.
            mDataBinding.busCitySearchNoData.setText("暂无\"" + cityName + "-" + mDataBinding.busCitySearch.getText() + "\"的线路")
                    .setImage(R.mipmap.ticket_icon_bus_no_data);
        } else {
            mDataBinding.busCitySearchNoData.setText("暂无\"" + mDataBinding.busCitySearch.getText() + "\"出发的线路")
                    .setImage(R.mipmap.ticket_icon_bus_no_data);
        }
    }

    @Override
    public void notifySearchCityList() {
        mDataBinding.busCitySearchNoData.setVisibility(View.GONE);
        mDataBinding.busCitySearchRecycler.setVisibility(View.VISIBLE);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyNoCity() {
        // Shown over the full list when the presenter finds no cities. Unlike the network error,
        // it offers no retry button.
        mDataBinding.busCityNoData.setVisibility(View.VISIBLE);
        mDataBinding.busCityNoData.setText("暂无线路")
                .setImage(R.mipmap.ticket_icon_train_shift_no);
    }

    @Override
    public void notifyNetError() {
        // Skips the UI update when the activity is already finishing.
        if (mContext != null && !mContext.isFinishing()) {
            mDataBinding.busCityNoData.setVisibility(View.VISIBLE);
            // The retry button hides this view and reruns loadCityLists, which reloads every list
            // and may locate again.
            mDataBinding.busCityNoData.setText(getResources().getString(R.string.network_error))
                    .setImage(R.mipmap.ticket_net_default)
                    .setButton(getResources().getString(R.string.click_retry))
                    .setOnButtonClick(this::onRetryClick);
        }
    }

    @Override
    public void notifyTrainLocation() {
        // Shows the located city's alias in the header. Its station number and name are used later
        // by onLocationCityClick.
        headView.setLocation(mPresenter.mLocationCity.getAlias());
    }
}
