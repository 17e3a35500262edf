/*
 * City picker that loads the city list through MainCityPresenter. The list has a letter side bar
 * and a header showing the current location, and a search list runs over the presenter's
 * searchResults. Picking a city, tapping the header city, or leaving while no city is cached
 * returns a LocationBean with result code 2 and finishes. Location is requested after each
 * city-list load. A fix with an ad code goes to the presenter, which calls notifyLocationRegion to
 * fill the header and the location field used to mark the current city.
 */
package com.caltevan.app.main;

import app.ticket.model.GlobalInfoModel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.app.R;
import com.caltevan.app.main.adapter.MainCityAdapter;
import com.caltevan.app.main.adapter.SearchMainCityAdapter;
import com.caltevan.app.main.presenter.BstHelper;
import com.caltevan.app.main.presenter.MainCityPresenter;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.RegionResultG;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.client.widget.CityHeadView;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.binding2.SearchPageBindingBase;
import ticket.jump.PushJumpActivity;

public class MainCityActivity extends PushJumpActivity<MainCityPresenter,
        SearchPageBindingBase> implements MainCityPresenter.CityView {

    private LinearLayoutManager layoutManager;

    private MainCityAdapter cityAdapter;

    private SearchMainCityAdapter searchAdapter;

    private CityHeadView headView;

    /**
     * Set only when notifyLocationRegion receives a non-null bean. It stays null until a fix has
     * been matched to a served region.
     */
    private LocationBean location;

    /**
     * The header location tap passes true, and each city-list refresh passes false. A fix without
     * an ad code is dropped, so the header keeps its previous text.
     */
    private void requestLocation(boolean forceUpdate) {

        doLocation(forceUpdate, "授权位置权限，将用于帮助您便捷查找当前出发城市", new OnSimplifyListener() {
            @Override
            public void onFailed(String message) {

                showLocation("定位失败", R.color.text_error);
            }

            @Override
            public void onSuccess(LocationBean locationBean) {

                if (!TextUtil.isEmptyString(locationBean.getAdCode())) {
                    mPresenter.locateRegion(locationBean);
                }
            }
        });
    }

    private void initHeadView() {

        headView = new CityHeadView(mContext);
        headView.setOnHeadListener(new CityHeadView.OnHeadListener() {
            @Override
            public void onCity() {

                // Ignored until a region has been located.
                if (location != null) returnLocation(location);
            }

            @Override
            public void onLocation() {

                requestLocation(true);
            }
        });
        // Needs cityAdapter to exist, which is why initCityList builds the adapter before calling
        // this.
        cityAdapter.addHeaderView(headView);
    }

    private void initCityList() {

        layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.listView.setLayoutManager(layoutManager);
        cityAdapter = new MainCityAdapter(mPresenter.cities);
        mDataBinding.listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                                          int position) {

                RegionResultG region = mPresenter.cities.get(position);
                // The tapped region is flagged as current only when its region number equals the
                // located ad code. With no location it is never current.
                boolean isCur = location != null && region.getRegionNo().equals(location.getAdCode());
                returnLocation(BstHelper.changeRegionToLocationBean(region, location, isCur));
            }
        });
        initHeadView();
        mDataBinding.listView.setAdapter(cityAdapter);
    }

    private void initSearchList() {

        LinearLayoutManager managerSearch = new LinearLayoutManager(mContext);
        mDataBinding.resultList.setLayoutManager(managerSearch);
        searchAdapter = new SearchMainCityAdapter(mPresenter.searchResults);
        mDataBinding.resultList.setAdapter(searchAdapter);
        mDataBinding.resultList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter,
                                          View view, int position) {

                RegionResultG region = mPresenter.searchResults.get(position);
                boolean isCur = location != null && region.getRegionNo().equals(location.getAdCode());
                returnLocation(BstHelper.changeRegionToLocationBean(region, location, isCur));
            }
        });
        mDataBinding.searchView.setOnSearchCallBack(this::onSearch);
        mDataBinding.searchView.setOnDeleteCallBack(this::onSearchCleared);
    }

    private void initLists() {

        initCityList();
        initSearchList();
        mDataBinding.sideBar.setOnTouchingLetterChangedListener(this::scrollToLetter);
        mDataBinding.titleView.setOnBackListener(this::doBack);
    }

    private void onSearch(String name) {

        mDataBinding.resultContainer.setVisibility(View.VISIBLE);
        mDataBinding.emptyContainer.setVisibility(View.GONE);
        mPresenter.searchCities(name);
    }

    private void onSearchCleared() {

        mDataBinding.resultContainer.setVisibility(View.GONE);
        mDataBinding.emptyContainer.setVisibility(View.VISIBLE);
        SoftInput.hideSoftInput(this, mDataBinding.searchView.getEditView());
    }

    private void scrollToLetter(String letter) {

        // Only the first character of the letter is used, and -1 means there is no such section,
        // so no scrolling happens. The offset call targets position + 1 because the header view
        // occupies adapter position 0.
        int position = mPresenter.getLetterPosition(letter.charAt(0));
        if (position != -1) {
            mDataBinding.listView.scrollToPosition(position);
            layoutManager.scrollToPositionWithOffset(position + 1, 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    private void onRetryLocation(View v) {

        // Hides the error page and reloads. A successful load calls notifyCityList again.
        mDataBinding.emptyPage.setVisibility(View.GONE);
        mPresenter.loadCities();
    }

    private void showLocation(String city, int color) {

        if (headView != null) {
            headView.setLocation(city, color);
            headView.refreshLocationIcon();
        }
    }

    private void returnLocation(LocationBean locationBean) {

        SoftInput.hideSoftInput(this, mDataBinding.searchView.getEditView());
        Intent intent = new Intent();
        intent.putExtra("locationBean", locationBean);
        // The chosen location is returned under the key "locationBean" with result code 2.
        setResult(2, intent);
        finish();
    }

    @Override
    protected MainCityPresenter initPresenter() {

        return new MainCityPresenter(this, this, new GlobalInfoModel());
    }

    public void doBack() {

        SoftInput.hideSoftInput(this, mDataBinding.searchView.getEditView());
        // When no city is cached, the current location is returned before finishing, even if it is
        // null, so the caller gets a result on a first visit.
        if (BaseApplication.getInstance().getCacheCity() == null) returnLocation(location);
        finish();
    }

    @Override
    protected void initCreate() {

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_page);
        initLists();
        mPresenter.loadCities();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyCityList() {

        // Every list refresh re-requests location without forcing it, then redraws the list and
        // rebuilds the side-bar letters from the presenter.
        requestLocation(false);
        cityAdapter.notifyDataSetChanged();
        mDataBinding.sideBar.setBar(mPresenter.getSectionLetters());
    }

    @Override
    public void notifyLocationRegion(LocationBean bean) {

        String city;
        int color;
        // A null bean means the fix matched no served region. The header shows a no-service text
        // in the error colour, and the earlier location field is kept.
        if (bean == null) {
            city = "无服务";
            color = R.color.text_error;
        } else {
            this.location = bean;
            city = bean.getCity();
            color = R.color.text_common;
        }
        showLocation(city, color);
    }

    @Override
    public void notifyNetError() {

        mDataBinding.emptyPage.setVisibility(View.VISIBLE);
        // Shows the no-network page with a retry button that hides it and reloads the cities.
        mDataBinding.emptyPage.setText(getResources().getString(R.string.empty_no_net)).setImage(R.drawable.img_projection).setButton(getResources().getString(R.string.empty_retry)).setOnButtonClick(this::onRetryLocation);
    }

    @Override
    public void notifyNoCity() {

        // A search with no match swaps the result list for the empty result page.
        // notifySearchCityList reverses this.
        mDataBinding.resultList.setVisibility(View.GONE);
        mDataBinding.resultPage.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifySearchCityList() {

        mDataBinding.resultPage.setVisibility(View.GONE);
        mDataBinding.resultList.setVisibility(View.VISIBLE);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {

        // doBack may already have finished the activity before super runs.
        doBack();
        super.onBackPressed();
    }
}
