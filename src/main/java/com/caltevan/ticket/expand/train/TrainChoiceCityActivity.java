/*
 * Lets the user pick a train station as the departure or destination and hands it back to the
 * calling screen as an activity result. initCreate binds the layout, builds the header view plus
 * the full and search lists, then initPageMode asks the presenter to load data for the page type.
 * The presenter answers through the notify callbacks, and the adapters and header read the
 * presenter's public lists directly, so those lists are shared state. Every selection path ends in
 * finishWithCity, which saves history, sets the result and closes the page.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.expand.train.adapter.TrainCityAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainSearchCityAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainCityPresenter;
import com.caltevan.ticket.expand.train.widget.CityHeadView;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ticket.binding.SearchCityBinding;

/**
 * the city choose page for train
 */
public class TrainChoiceCityActivity
        extends BaseTicketActivity<TrainCityPresenter, SearchCityBinding>
        implements TrainCityPresenter.TrainView {

    /**
     * Header of the full city list; it shows the located city, history and hot cities and routes
     * their taps back here.
     */
    private CityHeadView headView;
    /**
     * Kept as a field because scrollToLetter drives it directly.
     */
    private LinearLayoutManager layoutManager;

    private TrainCityAdapter cityAdapter;
    private TrainSearchCityAdapter searchCityAdapter;

    /**
     * Only set on the destination page, from the "cityName" extra, and used in the
     * no-search-result message.
     */
    private String cityName;

    @Override
    protected TrainCityPresenter initPresenter() {
        return new TrainCityPresenter(this, this, new TrainModel());
    }

    @Override
    protected void initCreate() {
        // The layout must be bound first, because every view below is reached through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_start_city);

        // Views and adapters must exist before initPageMode starts loading, since the presenter's
        // notify callbacks touch them.
        initViews();
        initPageMode();
    }

    /**
     * A manual relocate passes true, while the automatic request on the start page passes false.
     */
    private void onRelocateClick(View view) {
        requestLocation(true);
    }

    private void selectHistoryCity(int position) {
        finishWithCity(mPresenter.historyCityList.get(position));
    }

    /**
     * Builds a new city from the presenter's located station, using the station name as alias;
     * assumes locationCity has already been filled.
     */
    private void selectLocatedCity(View view) {
        TrainCityInfo city = new TrainCityInfo();
        city.setStationNo(mPresenter.locationCity.getStationNo());
        city.setStationName(mPresenter.locationCity.getStationName());
        city.setAlias(mPresenter.locationCity.getStationName());
        finishWithCity(city);
    }

    private void selectHotCity(int position) {
        finishWithCity(mPresenter.hotCityList.get(position));
    }

    /**
     * On success the coordinates go to the presenter; onFailed is empty, so the header keeps
     * whatever location text it had.
     */
    private void requestLocation(final boolean hintGo) {
        doLocation(hintGo,
                "授权位置权限，将用于帮助您便捷查找当前出发城市",
                new OnSimplifyListener() {
            @Override
            public void onSuccess(LocationBean locationBean) {
                mPresenter.requestLocationStation(
                        locationBean.getLatitude(),
                        locationBean.getLongitude());
            }

            @Override
            public void onFailed(String failMsg) {
            }
        });
    }

    /**
     * Also rerun by onRetryClick. City loading happens for every page type, but the title, history
     * source and location request depend on whether it is the start or destination page; any other
     * type only loads cities.
     */
    private void initPageMode() {
        mPresenter.loadCities();
        if (mPageType == TicketPageType.MAIN_TRAIN_START.getType()) {
            mPresenter.loadStartHistoryCities();

            ((SearchCityBinding) mDataBinding).titleView.setTitle("选择出发地");
            requestLocation(false);

        } else if (mPageType == TicketPageType.MAIN_TRAIN_END.getType()) {
            mPresenter.loadHistoryCities();

            if (null != getIntent().getExtras()) {
                cityName = getIntent().getExtras().getString("cityName");
            }
            ((SearchCityBinding) mDataBinding).titleView.setTitle("选择目的地");
        }
    }

    private void initCityList() {
        layoutManager = new LinearLayoutManager(mContext);
        ((SearchCityBinding) mDataBinding).recyclerView.setLayoutManager(layoutManager);

        // The adapter wraps the presenter's cityList itself, so notifyTrainCityList only needs to
        // signal a change.
        cityAdapter = new TrainCityAdapter(mPresenter.cityList);
        ((SearchCityBinding) mDataBinding).recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCity(mPresenter.cityList.get(position));
            }
        });

        // The header is attached before setAdapter, so it is the first adapter item.
        cityAdapter.addHeaderView(headView);
        ((SearchCityBinding) mDataBinding).recyclerView.setAdapter(cityAdapter);
    }

    private void initSearchList() {
        LinearLayoutManager searchManager = new LinearLayoutManager(mContext);
        ((SearchCityBinding) mDataBinding).cityRecyclerView.setLayoutManager(searchManager);

        // Wraps searchCityList, which the presenter refills for each query.
        searchCityAdapter = new TrainSearchCityAdapter(mPresenter.searchCityList);
        ((SearchCityBinding) mDataBinding).cityRecyclerView.setAdapter(searchCityAdapter);

        ((SearchCityBinding) mDataBinding).cityRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCity(mPresenter.searchCityList.get(position));
            }
        });

        ((SearchCityBinding) mDataBinding).searchView.setOnSearchCallBack(this::showSearchResult);
        ((SearchCityBinding) mDataBinding).searchView.setOnDeleteCallBack(this::resetSearchView);
    }

    private void initViews() {
        headView = new CityHeadView(mContext);
        headView.setLocationClick(this::selectLocatedCity, this::onRelocateClick);

        initCityList();
        initSearchList();

        ((SearchCityBinding) mDataBinding).sideBar.setOnTouchingLetterChangedListener(this::scrollToLetter);
        ((SearchCityBinding) mDataBinding).titleView.setOnBackListener(this::exitPage);
    }

    /**
     * Swaps the two containers; resetSearchView reverses this and also hides the keyboard. Results
     * arrive later via notifySearchCityList or notifyNoSearch.
     */
    private void showSearchResult(String key) {
        ((SearchCityBinding) mDataBinding).emptyContainer.setVisibility(View.VISIBLE);
        ((SearchCityBinding) mDataBinding).frameContainer.setVisibility(View.GONE);

        mPresenter.searchCities(key);
    }

    private void resetSearchView() {
        ((SearchCityBinding) mDataBinding).emptyContainer.setVisibility(View.GONE);
        ((SearchCityBinding) mDataBinding).frameContainer.setVisibility(View.VISIBLE);
        SoftInput.hideSoftInput(this, ((SearchCityBinding) mDataBinding).searchView.getEditView());
    }

    private void scrollToLetter(String letter) {
        // Only the first character of the touched letter is used; -1 means no city starts with it,
        // and the list is left as is.
        int position = mPresenter.getPositionByLetter(letter.charAt(0));

        if (position != -1) {
            ((SearchCityBinding) mDataBinding).recyclerView.scrollToPosition(position);
            // Pins item position + 1 to the top, allowing for the header that occupies the first
            // adapter slot.
            layoutManager.scrollToPositionWithOffset(position + 1, 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    private void selectCity(TrainCityInfo cityInfo) {
        finishWithCity(cityInfo);
    }

    private void finishWithCity(TrainCityInfo cityInfo) {
        // A city without a station number is refused with a toast; the page stays open and no
        // history is saved.
        if (null == cityInfo.getStationNo()) {
            toast("车站编码为空");
            return;
        }
        SoftInput.hideSoftInput(this, ((SearchCityBinding) mDataBinding).searchView.getEditView());
        // History is stored per page type, so start and destination pages keep separate histories.
        mPresenter.saveHistory(cityInfo, mPageType);

        // The page type both picks the target class and serves as the result code, so the caller
        // can tell start from destination results.
        Intent data = new Intent(mContext, TicketPageType.typeOf(mPageType).getToCls());
        data.putExtra("data", cityInfo);
        setResult(mPageType, data);
        finish();
    }

    private void exitPage() {
        SoftInput.hideSoftInput(this, ((SearchCityBinding) mDataBinding).searchView.getEditView());
        finish();
    }

    private void onRetryClick(View v) {
        ((SearchCityBinding) mDataBinding).errorPage.setVisibility(View.GONE);
        // Reloads everything for the current page type, including a new location request on the
        // start page.
        initPageMode();
    }

    @Override
    public void notifyNetError() {
        // Skips the update when the callback arrives after the activity has begun finishing.
        if (null != mContext && !mContext.isFinishing()) {
            ((SearchCityBinding) mDataBinding).errorPage.setVisibility(View.VISIBLE);
            ((SearchCityBinding) mDataBinding).errorPage
                    .setText(getResources().getString(R.string.network_error))
                    .setImage(R.mipmap.ticket_net_default)
                    .setButton(getResources().getString(R.string.click_retry))
                    .setOnButtonClick(this::onRetryClick);
        }
    }

    @Override
    public void notifyNoCity() {
        ((SearchCityBinding) mDataBinding).errorPage.setVisibility(View.VISIBLE);
        ((SearchCityBinding) mDataBinding).errorPage
                .setText("暂无线路")
                .setImage(R.mipmap.ticket_icon_train_shift_no);
    }

    /**
     * On the destination page the message joins the departure city from the intent with the typed
     * text; otherwise only the typed text is shown.
     */
    @Override
    public void notifyNoSearch() {
        ((SearchCityBinding) mDataBinding).cityRecyclerView.setVisibility(View.GONE);
        ((SearchCityBinding) mDataBinding).errorPage.setVisibility(View.VISIBLE);

        if (mPageType == TicketPageType.MAIN_TRAIN_END.getType()) {
            ((SearchCityBinding) mDataBinding).errorPage
                    .setText("暂无\"" + cityName + "-" + ((SearchCityBinding) mDataBinding).searchView.getText() + "\"的线路")
                    .setImage(R.mipmap.ticket_icon_bus_no_data);
        } else {
            ((SearchCityBinding) mDataBinding).errorPage
                    .setText("暂无\"" + ((SearchCityBinding) mDataBinding).searchView.getText() + "\"出发的线路")
                    .setImage(R.mipmap.ticket_icon_bus_no_data);
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifySearchCityList() {
        ((SearchCityBinding) mDataBinding).errorPage.setVisibility(View.GONE);
        ((SearchCityBinding) mDataBinding).cityRecyclerView.setVisibility(View.VISIBLE);
        // A full refresh is used because the presenter replaces the whole result list.
        searchCityAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyTrainCityList() {
        // The side bar letters are rebuilt from the presenter each time, so the index matches the
        // current list for scrollToLetter.
        cityAdapter.notifyDataSetChanged();
        ((SearchCityBinding) mDataBinding).sideBar.setBar(mPresenter.getIndexLetters());
    }

    @Override
    public void notifyHistoryCityList() {
        // selectHistoryCity indexes the same list that is passed here, so positions line up.
        headView.setTrainHistory(mPresenter.historyCityList, this::selectHistoryCity);
    }

    @Override
    public void notifyHotCityList() {
        headView.setTrainHot(mPresenter.hotCityList, this::selectHotCity);
    }

    @Override
    public void notifyTrainLocation() {
        // Shows the alias, although selectLocatedCity returns the station name as alias.
        headView.setLocation(mPresenter.locationCity.getAlias());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back hides the keyboard and closes without a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        // Returns true for every key, so all key-up events are consumed here.
        return true;
    }
}
