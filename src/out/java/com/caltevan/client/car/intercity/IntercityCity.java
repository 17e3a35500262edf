/*
 * Activity for picking an intercity departure or destination city, chosen by the "pageType" extra,
 * where 0 means departure. That value decides the title, which list the presenter loads, whether a
 * location header is shown and a location request starts, and the result code. The presenter owns
 * mCityList, mSearchList and mLocationCity; the adapters are built on those lists and the click
 * handlers index them, and the presenter calls notifyCity, notifySearch and notifyLocationCity
 * after loading. Picking a city returns it as the "city" extra and finishes.
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarIntercityCityBinding;
import com.caltevan.client.car.intercity.adapter.IntercityCityAdapter;
import com.caltevan.client.car.intercity.presenter.IntercityCityPresenter;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.car.CarCityResult;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.CarBaseActivity;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class IntercityCity extends CarBaseActivity<IntercityCityPresenter, ActivityCarIntercityCityBinding> implements IntercityCityPresenter.CityView {

    private IntercityCityAdapter cityAdapter;
    private IntercityCityAdapter searchAdapter;
    //定位
    private TextView locationName;
    private TextView locationService;

    //滑动到索引
    private LinearLayoutManager layoutManager;

    /**
     * 0 for departure, any other value for destination; it must be set before initView because
     * initCityRecycler reads it to decide on the location header.
     */
    private int pageType = 0;
    /**
     * Only set on the destination page, where its number selects the end-city list and its name
     * appears in the empty-search message.
     */
    private CityResult startCity;

    private void initView() {
        initCityRecycler();
        setupSearchRecycler();
        mDataBinding.intercityCitySide
                .setOnTouchingLetterChangedListener(s -> scrollToSection(s));
    }

    private void onLocateClick(View view) {
        requestLocation();
    }

    /**
     * Hides the keyboard before finishing, and uses pageType as the result code so the caller can
     * tell a departure pick (0) from a destination pick.
     */
    private void finishWithCity(CityResult cityResult) {
        hideKeyboard();
        Intent mainIntent = new Intent(this, BaseApplication.getInstance().getMainActivity());
        mainIntent.putExtra("city", cityResult);
        setResult(pageType, mainIntent);
        finish();
    }

    /**
     * Only the name and number are copied into the returned CityResult.
     */
    private void onCarCitySelected(CarCityResult carCityResult) {
        CityResult result = new CityResult();
        result.setCityName(carCityResult.getCityName());
        result.setCityNo(carCityResult.getCityNo());
        finishWithCity(result);
    }

    /**
     * Shows either the located city name or the failure text in the header's name field.
     */
    private void showLocationName(String text) {
        locationName.setText(text);
        locationName.setTextColor(ContextCompat.getColor(mContext, R.color.grey_text_1));
    }

    private void initCityRecycler() {
        layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.intercityCityRecycler.setLayoutManager(layoutManager);
        cityAdapter = new IntercityCityAdapter(mPresenter.mCityList);
        mDataBinding.intercityCityRecycler
                .addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        onCarCitySelected(mPresenter.mCityList.get(position));
                    }
                });
        // The location header and the location request exist only on the departure page, so
        // locationName and locationService stay null otherwise.
        if (pageType == 0) {
            cityAdapter.addHeaderView(createHeaderView());
            requestLocation();
        }
        mDataBinding.intercityCityRecycler.setAdapter(cityAdapter);
    }

    /**
     * Taps are ignored until the presenter has matched the located position to a city.
     */
    private void onLocationCityClick(View view) {
        if (mPresenter.mLocationCity != null) {
            finishWithCity(mPresenter.mLocationCity);
        }
    }

    /**
     * Swaps the full list for the search layout, then lets the presenter filter; the presenter
     * reports back through notifySearch.
     */
    private void onSearchTextChanged(String searchText) {
        mDataBinding.intercityCitySearchLayout.setVisibility(View.VISIBLE);
        mDataBinding.intercityCityLayout.setVisibility(View.GONE);
        mPresenter.refreshSearch(searchText);
    }

    private void setupSearchRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.intercityCitySearchRecycler.setLayoutManager(layoutManager);
        searchAdapter = new IntercityCityAdapter(mPresenter.mSearchList);
        mDataBinding.intercityCitySearchRecycler
                .addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        onCarCitySelected(mPresenter.mSearchList.get(position));
                    }
                });
        mDataBinding.intercityCitySearchRecycler.setAdapter(searchAdapter);

        mDataBinding.intercityCitySearch
                .setOnSearchCallBack(this::onSearchTextChanged);
        mDataBinding.intercityCitySearch
                .setOnDeleteCallBack(this::hideSearchResults);
    }

    /**
     * The presenter maps the touched letter's first character to a list position, and a result of
     * -1 is ignored.
     */
    private void scrollToSection(String s) {
        int position = mPresenter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mDataBinding.intercityCityRecycler.scrollToPosition(position);
            // 列表带有定位头部时，位置需后移一位
            layoutManager.scrollToPositionWithOffset(position + (pageType == 0 ? 1 : 0), 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    private void hideKeyboard() {
        SoftInput.hideSoftInput(mContext, mDataBinding.intercityCitySearch.getEditView());
    }

    /**
     * Inflates the location header and keeps its name and service views in fields for later
     * updates; tapping the row selects the located city and tapping the icon locates again.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.include_car_city_location, null);
        TextView locationIcon = headerView.findViewById(R.id.intercity_city_location_icon);
        locationName = headerView.findViewById(R.id.intercity_city_location_name);
        locationService = headerView.findViewById(R.id.intercity_city_location_service);
        LinearLayout locationLayout = headerView.findViewById(R.id.intercity_city_location_layout);
        locationLayout.setOnClickListener(this::onLocationCityClick);
        locationIcon.setOnClickListener(this::onLocateClick);

        // The icon text is a glyph from this asset font, so it needs the typeface to render as an
        // icon.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/iconfont.ttf");
        locationIcon.setTypeface(typeface);
        locationIcon.setText(getResources().getString(com.caltevan.lib.R.string.icon_location_2));

        return headerView;
    }

    /**
     * On failure the header shows "定位失败"; on success it shows the reported city name if non-empty,
     * then asks the presenter to match the coordinates, which leads to notifyLocationCity.
     */
    private void requestLocation() {
        doLocation(new OnLocationListener() {
            @Override
            public void error(String error) {
                LogF.e("intercityLocation", error);
                showLocationName("定位失败");
            }

            @Override
            public void location(AMapLocation amap) {
                if (!TextUtil.isEmptyString(amap.getCity())) {
                    showLocationName(amap.getCity());
                }
                mPresenter.getCityByLatLng(amap.getLatitude(), amap.getLongitude());
            }
        });
    }

    /**
     * Restores the full list when the search text is deleted.
     */
    private void hideSearchResults() {
        mDataBinding.intercityCitySearchLayout.setVisibility(View.GONE);
        mDataBinding.intercityCityLayout.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_city);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 when the key is absent, so a bundle without "pageType" opens the
            // departure page.
            pageType = bundle.getInt("pageType");
            mDataBinding.intercityCityTitle
                    .setTitle(getString(pageType == 0 ? R.string.select_departure : R.string.select_destination));
        }
        if(pageType == 0){
            mPresenter.getStartCityList();
        }else{
            // The destination page reads "startCity" from the same bundle, and its number
            // restricts the end-city list.
            startCity = (CityResult)bundle.getSerializable("startCity");
            mPresenter.getEndCityList(startCity.getCityNo());
        }

        // Runs after pageType is read and the list load is requested, because the recycler setup
        // depends on pageType.
        initView();
    }

    @Override
    protected IntercityCityPresenter initPresenter() {
        return new IntercityCityPresenter(mContext, this, new IntercityModel());
    }



    @Override
    public void notifyCity() {
        // The side index bar is rebuilt from the presenter's current letters each time the list
        // changes.
        cityAdapter.notifyDataSetChanged();
        mDataBinding.intercityCitySide.setBar(mPresenter.getBars());
    }

    @Override
    public void notifyLocationCity(boolean isNotify) {
        // On the destination page the header views were never created, so there is nothing to
        // update.
        if (locationService == null || locationName == null) {
            return;
        }
        // When true, the header shows the matched city's name in the dim colour and hides the
        // service label; when false, only the service label is shown.
        if (isNotify) {
            locationName.setText(mPresenter.mLocationCity.getCityName());
            locationName.setTextColor(ContextCompat.getColor(mContext, R.color.dim));
            locationService.setVisibility(View.GONE);
        } else {
            locationService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifySearch() {
        // The adapter is notified in both branches so earlier results are cleared when nothing
        // matches.
        if (mPresenter.mSearchList.size() > 0) {
            mDataBinding.intercityCitySearchNo.setVisibility(View.GONE);
            searchAdapter.notifyDataSetChanged();
        } else {
            mDataBinding.intercityCitySearchNo.setVisibility(View.VISIBLE);
            searchAdapter.notifyDataSetChanged();
            // The empty message quotes the search text alone on the departure page, and the start
            // city name joined with the search text on the destination page.
            if(pageType == 0) {
                mDataBinding.intercityCitySearchNo.setText("暂无“" + mDataBinding.intercityCitySearch.getText()
                        + "”出发的线路");
            }else{
                mDataBinding.intercityCitySearchNo.setText("暂无“" + startCity.getCityName() +"-"+
                        mDataBinding.intercityCitySearch.getText()
                        + "”的线路");
            }
        }
    }
}
