/*
 * Lets the user pick a bus departure or destination place and returns it to the calling screen as
 * an activity result. The mode comes from mPageType: start mode loads start cities, hot cities and
 * history and asks for the device location, while end mode reads the chosen start city from the
 * "city" extra and loads destinations for it. The presenter owns the lists (mCityList, mHotList,
 * mHistoryList, mSearchList, mLocationCity), the adapters and header view read them directly, and
 * the presenter calls the notify methods back after changing them. Each selection path ends in
 * returnResult, which sends the chosen BusCityInfo back and finishes.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.expand.bus.adapter.BusCityAdapter;
import com.caltevan.ticket.expand.bus.adapter.SearchStartCityAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusCityPresenterTicket;
import com.caltevan.ticket.expand.bus.widget.CityHeadView;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityBusStartCityBinding;

/**
 * describe:选择汽车通城
 */
public class BusChoiceCity extends TicketBaseActivity<BusCityPresenterTicket, ActivityBusStartCityBinding>
        implements  BusCityPresenterTicket.BusView {

    /**
     * Kept as a field so scrollToSection can scroll with an offset that accounts for the header
     * row.
     */
    private LinearLayoutManager cityLayoutManager;

    private BusCityAdapter cityAdapter;

    private SearchStartCityAdapter searchAdapter;

    private CityHeadView headView;

    /**
     * Set only in end mode, from the intent extras; it stays null in start mode, and the no-data
     * messages check for that.
     */
    private BusCityInfo startCity;

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_start_city);
        // initViews runs first so the adapters and header view exist before any presenter callback
        // calls notifyDataSetChanged on them.
        initViews();
        loadCityLists();
    }
    
    private void loadCityLists(){
        // Only the start and end page types are handled; any other type loads nothing and leaves
        // the title unset.
        if(mPageType== PageType.MAIN_BUS_START.getType()){
            mPresenter.getStartCityList();
            mPresenter.getHotStartCity();
            mPresenter.getStartHistory();
            mDataBinding.busCityTitle.setTitle("选择出发地");
            requestLocation();
        }else if(mPageType == PageType.MAIN_BUS_END.getType()){
            Bundle mBundle = getIntent().getExtras();
            if (mBundle != null) {
                // If the bundle or the city is missing, no destination list is requested, but hot
                // and history cities still load.
                startCity = mBundle.getParcelable("city");
                if(startCity!=null)
                    mPresenter.getEndCityList(startCity.getCityNo(),startCity.getType().getType());
            }
            mPresenter.getEndHotCity();
            mPresenter.getEndHistory();
            mDataBinding.busCityTitle.setTitle("选择目的地");
        }
    }

    @Override
    protected BusCityPresenterTicket initPresenter() {
        return new BusCityPresenterTicket(this,this,new BusModel());
    }


    @Override
    public void notifyBusCityList() {
        cityAdapter.notifyDataSetChanged();
        // The side letter bar is rebuilt from the presenter's bars each time the city list
        // changes, so letters stay in step with the sections.
        mDataBinding.busCitySide.setBar(mPresenter.getBars());
    }

    @Override
    public void notifyBusLocation() {
        headView.setLocation(mPresenter.mLocationCity.getAlias());
    }

    @Override
    public void notifyHistoryCityList() {
        // The callback position indexes mHistoryList, so the header must be showing that same
        // list.
        headView.setBusHistory(mPresenter.mHistoryList,position->{
            selectHistoryCity(position);
        });
    }

    private void selectHistoryCity(int position){
        returnResult(mPresenter.mHistoryList.get(position));
    }


    @Override
    public void notifyHotCityList() {
        headView.setBusHot(mPresenter.mHotList,position->{
           selectHotCity(position);
        });
    }

    private void selectHotCity(int position){
        BusCityInfo cityInfo = mPresenter.mHotList.get(position);
        // Hot cities are always returned typed as CITY, and this sets the type on the presenter's
        // own list entry.
        cityInfo.setType(PlaceType.CITY);
        returnResult(cityInfo);
    }

    @Override
    public void notifyNetError() {
        mDataBinding.busCityNoData.setVisibility(View.VISIBLE);
        // The retry button goes to onRetryClick, which reloads everything for the current mode.
        mDataBinding.busCityNoData
                .setText(getResources().getString(R.string.network_error))
                .setImage(R.mipmap.ticket_net_default)
                .setButton(getResources().getString(R.string.click_retry))
                .setOnButtonClick(this::onRetryClick);
    }

    @Override
    public void notifyNoCity() {
        mDataBinding.busCityNoData.setVisibility(View.VISIBLE);
        mDataBinding.busCityNoData
                .setText(startCity==null?"暂无线路":"暂无\""+startCity.getAlias()+"\"出发的线路")
                .setImage(R.mipmap.ticket_icon_bus_no_data);
    }

    @Override
    public void notifyNoSearch() {
        mDataBinding.busCitySearchRecycler.setVisibility(View.GONE);
        mDataBinding.busCitySearchNoData.setVisibility(View.VISIBLE);
        // In end mode with start city "A" and query "B", the text names the route "A-B"; otherwise
        // it names only the query as a departure.
        if(mPageType == PageType.MAIN_BUS_END.getType() && startCity != null)
            mDataBinding.busCitySearchNoData.setText("暂无\""+startCity.getAlias()+"-"+mDataBinding.busCitySearch.getText()+"\"的线路").setImage(R.mipmap.ticket_icon_bus_no_data);
        else {
            mDataBinding.busCitySearchNoData.setText("暂无\""+mDataBinding.busCitySearch.getText()+"\"出发的线路").setImage(R.mipmap.ticket_icon_bus_no_data);
        }
    }

    @Override
    public void notifySearchCityList() {
        mDataBinding.busCitySearchNoData.setVisibility(View.GONE);
        mDataBinding.busCitySearchRecycler.setVisibility(View.VISIBLE);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * 重试
     */
    private void onRetryClick(View v){
        // The error view is hidden before reloading; in start mode this also requests the location
        // again.
        mDataBinding.busCityNoData.setVisibility(View.GONE);
        loadCityLists();
    }

    private void initViews() {
        headView = new CityHeadView(mContext);
        // The first handler returns the located city and the second requests a fresh location.
        headView.setLocationClick(this::selectLocationCity,this::onLocationClick);
        initCityList();
        initSearchList();
        mDataBinding.busCitySide.setOnTouchingLetterChangedListener(this::scrollToSection);
        mDataBinding.busCityTitle.setOnBackListener(this::exitPage);
    }

    /**
     * 重新定位
     */
    private void onLocationClick(View v){
        requestLocation();
    }

    /**
     * 选择定位城市
     */
    private void selectLocationCity(View v){
        // A new BusCityInfo is built from the located city's number and alias, typed as CITY,
        // instead of returning mLocationCity itself.
        BusCityInfo cityInfo = new BusCityInfo();
        cityInfo.setCityNo(mPresenter.mLocationCity.getCityNo());
        cityInfo.setAlias(mPresenter.mLocationCity.getAlias());
        cityInfo.setType(PlaceType.CITY);
        returnResult(cityInfo);
    }

    private void initCityList() {
        cityLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.busCityRecycler.setLayoutManager(cityLayoutManager);
        cityAdapter = new BusCityAdapter(mPresenter.mCityList);
        mDataBinding.busCityRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                returnResult(mPresenter.mCityList.get(position));
            }
        });
        // The header holding location, history and hot cities sits at adapter position 0, above
        // the city rows.
        cityAdapter.addHeaderView(headView);
        mDataBinding.busCityRecycler.setAdapter(cityAdapter);
    }

    private void requestLocation() {
        doLocation(new OnLocationListener() {
            @Override
            public void error(String msg) {
                // Location errors are only toasted; the rest of the page keeps working without a
                // located city.
                toast(msg);
            }

            @Override
            public void location(AMapLocation aMapLocation) {
                // Only latitude and longitude are handed to the presenter, which is expected to
                // fill mLocationCity and call notifyBusLocation.
                mPresenter.getBusStartCityData(aMapLocation.getLatitude(),aMapLocation.getLongitude());
            }
        });
    }

    private void scrollToSection(String cod) {
        // Only the first character of the touched letter is used, so the string must not be empty.
        char c = cod.charAt(0);
        int position = mPresenter.getPositionForSection(c);
        // A result of -1 means no section starts with that letter, and the list is left where it
        // is.
        if (position != -1) {
            mDataBinding.busCityRecycler.scrollToPosition(position);
            // The +1 skips the header row: a section starting at list index 5 is adapter position
            // 6, scrolled to the top with offset 0.
            cityLayoutManager.scrollToPositionWithOffset(position+1, 0);
            cityLayoutManager.setStackFromEnd(false);
        }
    }

    private void initSearchList() {
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.busCitySearchRecycler.setLayoutManager(searchLayoutManager);
        searchAdapter = new SearchStartCityAdapter(mPresenter.mSearchList);
        mDataBinding.busCitySearchRecycler.setAdapter(searchAdapter);
        mDataBinding.busCitySearchRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BusCityInfo city = mPresenter.mSearchList.get(position);
                // A search hit with stations is returned as its first station: type becomes
                // STATION and alias and number are replaced by that station's alias and station
                // number.
                if(city.getStations()!=null&&city.getStations().size()>0){
                    city.setType(PlaceType.STATION);
                    city.setAlias(((StationInfo) city.getStations().get(0)).getAlias());
                    city.setCityNo(((StationInfo) city.getStations().get(0)).getStationNo());
                }
                returnResult(city);
            }
        });
        mDataBinding.busCitySearch.setOnSearchCallBack(this::showSearchResult);
        mDataBinding.busCitySearch.setOnDeleteCallBack(this::hideSearch);
    }

    private void returnResult(BusCityInfo cityInfo){
        // The soft keyboard is hidden before finishing so it does not stay open over the calling
        // screen.
        SoftInput.hideSoftInput(this,mDataBinding.busCitySearch.getEditView());
        // The target class comes from the page type, and the result code is mPageType itself, so
        // the caller can tell a start pick from an end pick by the code; the city travels under
        // "data".
        Intent intent = new Intent(mContext,PageType.typeOf(mPageType).getToCls());
        intent.putExtra("data",cityInfo);
        setResult(mPageType,intent);
        finish();
    }

    /**
     * 显示搜索结果
     */
    private void showSearchResult(String text) {
        // Search results and the city list are shown one at a time; hideSearch swaps them back.
        mDataBinding.busCitySearchLayout.setVisibility(View.VISIBLE);
        mDataBinding.busCityLayout.setVisibility(View.GONE);
        mPresenter.refreshSearch(text);
    }

    /**
     * 隐藏搜索
     */
    private void hideSearch() {
        mDataBinding.busCitySearchLayout.setVisibility(View.GONE);
        mDataBinding.busCityLayout.setVisibility(View.VISIBLE);
        SoftInput.hideSoftInput(this,mDataBinding.busCitySearch.getEditView());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back goes through exitPage so the keyboard closes; true is returned for every key, so
        // all key-up events are consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        return true;
    }

    /**
     * 退出页面
     */
    private void exitPage() {
        SoftInput.hideSoftInput(this,mDataBinding.busCitySearch.getEditView());
        // No result is set on this path, so the caller receives the default canceled result.
        finish();
    }
}
