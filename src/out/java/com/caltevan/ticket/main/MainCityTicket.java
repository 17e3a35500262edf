/*
 * Lets the user pick a city from the full region list, from search results or from the device's
 * current location, and hands the choice back to the caller as a LocationBean extra with result
 * code 2. The presenter owns the city and search lists that both adapters show. It loads regions
 * and runs searches, and this activity reacts through the CityView callbacks to refresh lists or
 * show error and empty views. Location runs through doLocation. A success with a non-empty ad code
 * fills locationBean and sets locationReady, which back navigation checks when the caller asked
 * for the location.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.caltevan.base.data.global.RegionResultG;
import com.caltevan.base.widget.MapHelper;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.adapter.MainCityAdapter;
import com.caltevan.ticket.main.adapter.SearchMainCityAdapter;
import com.caltevan.ticket.main.presenter.MainCityPresenterTicket;
import com.caltevan.ticket.main.presenter.TicketHelper;
import com.caltevan.ticket.main.widget.MainCityHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketMainCityBinding;

public class MainCityTicket extends TicketBaseActivity<MainCityPresenterTicket, ActivityTicketMainCityBinding>
        implements MainCityPresenterTicket.CityView {

    /**
     * Stays null until a location callback delivers a non-empty ad code, so confirming the header
     * location before then returns a null extra.
     */
    private LocationBean locationBean;
    private MainCityAdapter cityAdapter;
    private MainCityHeadView headView;
    private SearchMainCityAdapter searchAdapter;
    private LinearLayoutManager cityLayoutManager;

    /**
     * Set only on a location success with a non-empty ad code and never reset, so a later failed
     * re-locate keeps the earlier locationBean returnable.
     */
    private boolean locationReady = false;//定位是否成功
    /**
     * Read from the isNeedLocationBack extra, defaulting to false. Together with locationReady it
     * decides whether back returns the location or just closes.
     */
    private boolean needLocationBack;  //是否需要返回城市定位信息

    /**
     * The header is built first because setupCityList attaches it to the city adapter; the side
     * letter bar and title back button are wired after both lists.
     */
    private void initViews() {
        headView = new MainCityHeadView(mContext);
        headView.setLocationClick(this::onConfirmLocation, this::onLocateClick);
        //城市列表刷新
        setupCityList();
        //城市搜索
        setupSearch();
        //城市首字母导航栏滚动
        mDataBinding.mainCitySide.setOnTouchingLetterChangedListener(this::scrollToSection);
        mDataBinding.mainCityTitle.setOnBackListener(this::handleBack);
    }

    /**
     * 初始化搜索布局
     */
    private void setupSearch() {
        //搜索城市结果
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.mainCitySearchRecycler.setLayoutManager(searchLayoutManager);
        // The adapter is built on the presenter's search list, so the click handler below reads
        // the same list that notifySearchCityList refreshes.
        searchAdapter = new SearchMainCityAdapter(mPresenter.mSearchList);
        mDataBinding.mainCitySearchRecycler.setAdapter(searchAdapter);
        mDataBinding.mainCitySearchRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionResultG regionResultG = mPresenter.mSearchList.get(position);
                LocationBean bean = TicketHelper.changeRegionToLocationBean(regionResultG);
                finishWithLocation(bean);
            }
        });
        //搜索切换
        mDataBinding.mainCitySearch.setOnSearchCallBack(this::searchCity);
        //搜索删除按钮点击
        mDataBinding.mainCitySearch.setOnDeleteCallBack(this::exitSearchMode);
    }

    /**
     * Only swaps visibility back and hides the keyboard; the presenter's search list is not
     * cleared here.
     */
    private void exitSearchMode() {
        mDataBinding.mainCitySearchLayout.setVisibility(View.GONE);
        mDataBinding.mainCityLayout.setVisibility(View.VISIBLE);
        SoftInput.hideSoftInput(MainCityTicket.this, mDataBinding.mainCitySearch.getEditView());
    }

    /**
     * 搜索城市
     *
     * @param searchText 搜索内容
     */
    private void searchCity(String searchText) {
        mDataBinding.mainCitySearchLayout.setVisibility(View.VISIBLE);
        mDataBinding.mainCityLayout.setVisibility(View.GONE);

        // The presenter refreshes mSearchList; notifySearchCityList and notifyNoCity are the view
        // callbacks that then show either the results or the empty view.
        mPresenter.refreshSearch(searchText);
    }

    /**
     * 初始化城市列表
     */
    private void setupCityList() {
        cityLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.mainCityRecycler.setLayoutManager(cityLayoutManager);
        cityAdapter = new MainCityAdapter(mPresenter.mCityList);

        mDataBinding.mainCityRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionResultG regionResultG = mPresenter.mCityList.get(position);
                LocationBean bean = TicketHelper.changeRegionToLocationBean(regionResultG);
                finishWithLocation(bean);
            }
        });
        // The header takes adapter position 0, which is why scrollToSection offsets the
        // presenter's positions by one.
        cityAdapter.addHeaderView(headView);
        mDataBinding.mainCityRecycler.setAdapter(cityAdapter);
    }

    /**
     * 定位
     */
    private void requestLocation() {
        // With location services off, the header shows the failure text at once and doLocation is
        // not called; locationReady keeps whatever value it had.
        if (AppUtil.isLocServiceEnable(mContext)) {
            doLocation(new OnLocationListener() {
                @Override
                public void location(AMapLocation aMapLocation) {
                    // A result without an ad code is ignored: the header text, locationBean and
                    // locationReady all stay unchanged.
                    if (!TextUtil.isEmptyString(aMapLocation.getAdCode())) {
                        locationBean = MapHelper.changeAMapToLocationBean(aMapLocation);
                        if (null != headView) {
                            headView.setLocation(aMapLocation.getCity());
                        }
                        locationReady = true;
                    }
                }

                @Override
                public void error(String errorCode) {
                    if (null != headView) {
                        headView.setLocation("定位失败");
                    }
                }
            });
        } else {
            if (null != headView) {
                headView.setLocation("定位失败");
            }
        }
    }

    /**
     * 当前位置点击
     *
     * @param view :
     */
    private void onLocateClick(View view) {
        requestLocation();
    }

    /**
     * 确定当前位置
     *
     * @param view :
     */
    private void onConfirmLocation(View view) {
        finishWithLocation(locationBean);
    }

    /**
     * 点击事件后，跳转回去并携带城市信息
     */
    private void finishWithLocation(LocationBean bean) {
        SoftInput.hideSoftInput(MainCityTicket.this, mDataBinding.mainCitySearch.getEditView());
        Intent intent = new Intent();
        intent.putExtra("locationBean", bean);
        // The caller receives result code 2 with the bean under the locationBean key; every city
        // selection, from the list, search, header or back, ends here.
        setResult(2, intent);
        finish();
    }

    /**
     * 城市首字母导航滚动列表
     *
     * @param s text
     */
    private void scrollToSection(String s) {
        // Only the first character of the touched letter is used. A result of -1 means there is no
        // such section, and the list does not move.
        int position = mPresenter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mDataBinding.mainCityRecycler.scrollToPosition(position);
            // The header occupies adapter position 0, so the presenter's position plus one is the
            // row pinned to the top with zero offset; for example, position 10 aligns adapter row
            // 11.
            cityLayoutManager.scrollToPositionWithOffset(position + 1, 0);
            cityLayoutManager.setStackFromEnd(false);
        }
    }

    /**
     * 返回监听
     */
    private void handleBack() {
        SoftInput.hideSoftInput(MainCityTicket.this, mDataBinding.mainCitySearch.getEditView());
        // The location is returned on back only when the caller asked for it and a location has
        // succeeded; otherwise the activity closes without setting a result.
        if (locationReady && needLocationBack) {
            finishWithLocation(locationBean);
        } else {
            this.finish();
        }
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initViews wires the views. Location starts
        // last, so headView is already created.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_main_city);
        if (null != getIntent().getExtras()) {
            needLocationBack = getIntent().getExtras().getBoolean("isNeedLocationBack", false);
        }
        initViews();
        mPresenter.getRegions();
        requestLocation();
    }

    @Override
    protected MainCityPresenterTicket initPresenter() {
        return new MainCityPresenterTicket(this,this,new MainModel());
    }

    @Override
    public void notifyCityList() {
        // Hides any earlier network-error view and rebuilds the side letter bar from the
        // presenter, so the letters match the freshly loaded list.
        mDataBinding.mainCityNoData.setVisibility(View.GONE);
        cityAdapter.notifyDataSetChanged();
        mDataBinding.mainCitySide.setBar(mPresenter.getBars());
    }

    @Override
    public void notifyNetError() {
        mDataBinding.mainCityNoData.setVisibility(View.VISIBLE);
        // The retry button reloads regions; a later notifyCityList hides this view again.
        mDataBinding.mainCityNoData.setText(getResources().getString(R.string.network_error))
                .setImage(R.mipmap.ticket_net_default)
                .setButton(getResources().getString(R.string.click_retry))
                .setOnButtonClick(this::retryLoadRegions);
    }

    /**
     * 点击重新加载
     */
    private void retryLoadRegions(View view) {
        mPresenter.getRegions();
    }

    @Override
    public void notifyNoCity() {
        mDataBinding.mainCitySearchRecycler.setVisibility(View.GONE);
        mDataBinding.mainCitySearchNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifySearchCityList() {
        mDataBinding.mainCitySearchNoData.setVisibility(View.GONE);
        mDataBinding.mainCitySearchRecycler.setVisibility(View.VISIBLE);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up returns true, so all key-up events are consumed here, and back takes the
        // same path as the title back button.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBack();
        }
        return true;
    }
}
