/*
 * Lets the user choose a departure city for charter trips and returns it to the caller as a
 * CityResult under the key choiceCity. The presenter loads the city list, resolves the device
 * location to a city and runs keyword searches. Its notify callbacks refresh the alphabetical list
 * with its side letter bar, the location header and the search results. The screen switches
 * between the full list and a search-results container. The header returns the located city only
 * when that city is in the loaded list.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.adapter.CharterCityAdapter;
import com.caltevan.client.car.charter.presenter.CharterLineCityPresenter;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.widget.CityHeadView;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.SoftInput;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.databinding.CharterRequests;
import app.databinding.CharterSearchHelper;
import app.databinding.CitySearchListBinding;

/**
 * 包车出发城市选择
 */
public class CharterLineCity extends BaseCarActivity<CharterLineCityPresenter, CitySearchListBinding>
        implements CharterLineCityPresenter.CharterView {
    private CityHeadView headView;
    private CharterCityAdapter cityAdapter;
    private CharterCityAdapter searchAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Saved from a successful location so notifyLocation can show the device's own city name when
     * the resolved city is not served.
     */
    private LocationBean location;

    private void returnCity(CityResult city) {
        Intent intent = new Intent();
        intent.putExtra("choiceCity", city);
        // The result code is the CHARTER_LINE type rather than a standard OK code, so callers must
        // check for that value.
        setResult(CarPageType.CHARTER_LINE.getType(), intent);
        finish();
    }

    private void returnCharterCity(CharterCityResult city) {
        // Only the name and number are copied into the returned CityResult.
        CityResult result = new CityResult();
        result.setCityName(city.getCityName());
        result.setCityNo(city.getCityNo());
        returnCity(result);
    }

    private void searchCity(String keyword) {
        // Searching hides the full list and shows the results container; resetSearch reverses
        // this.
        mDataBinding.searchContainer.setVisibility(View.VISIBLE);
        mDataBinding.listContainer.setVisibility(View.GONE);
        mPresenter.searchCities(keyword);
    }

    private void updateHeadLocation(String city, int colorId) {
        if (null != headView) {
            headView.setLocation(city, colorId);
            headView.refreshLocationIcon();
        }
    }

    private void locate(boolean showSettings) {
        doLocation(showSettings, "授权位置权限，将用于帮助您便捷查找当前出发城市", new OnSimplifyListener() {
            @Override
            public void onFailed(String error) {
                // On failure the header shows a failure message in grey text.
                updateHeadLocation("未获取到定位", R.color.grey_text_1);
            }

            @Override
            public void onSuccess(LocationBean bean) {
                location = bean;
                // The coordinates go to the presenter, which resolves them to a city.
                mPresenter.locateCity(bean.getLat(), bean.getLng());
            }
        });
    }

    /** 按字母跳转城市列表位置 */
    private void scrollToLetter(String key) {
        // Only the first character of the touched key is used; -1 means no city starts with that
        // letter.
        int position = mPresenter.getLetterPosition(key.charAt(0));
        if (-1 != position) {
            mDataBinding.cityList.scrollToPosition(position);
            // The position is shifted by one to allow for the header view added at the top of
            // cityAdapter, then aligned with the top of the list.
            layoutManager.scrollToPositionWithOffset(position + 1, 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    private void hideKeyboard() {
        SoftInput.hideSoftInput(mContext,mDataBinding.searchView.getEditView());
    }

    private void initHeadView() {
        headView = new CityHeadView(mContext);
        headView.setOnHeadListener(new CityHeadView.OnHeadListener() {
            @Override
            public void onCity() {
                // Tapping the located city returns it only if its number appears in the loaded
                // city list; otherwise the tap does nothing.
                if (null != mPresenter.locatedCity &&
                        CharterSearchHelper.containsCityNo(mPresenter.locatedCity.getCityNo(), mPresenter.cities)) {
                    returnCity(mPresenter.locatedCity);
                }
            }

            @Override
            public void onLocation() {
                // A manual tap passes true to doLocation, while the automatic first attempt in
                // initCityList passes false.
                locate(true);
            }
        });
        cityAdapter.addHeaderView(headView);
    }

    private void initCityList() {
        layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.cityList.setLayoutManager(layoutManager);
        cityAdapter = new CharterCityAdapter(mPresenter.cities);
        mDataBinding.cityList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                returnCharterCity(mPresenter.cities.get(position));
            }
        });
        // The header needs cityAdapter to exist, and locate runs after it so the location result
        // has a header to update.
        initHeadView();
        locate(false);
        mDataBinding.cityList.setAdapter(cityAdapter);
    }

    private void initSearchList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.resultList.setLayoutManager(layoutManager);
        searchAdapter = new CharterCityAdapter(mPresenter.searchResults);
        mDataBinding.resultList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                returnCharterCity(mPresenter.searchResults.get(position));
            }
        });
        mDataBinding.resultList.setAdapter(searchAdapter);
        // Submitting a keyword switches to the results view, and clearing the text goes back to
        // the full list.
        mDataBinding.searchView.setOnSearchCallBack(s -> searchCity(s));
        mDataBinding.searchView.setOnDeleteCallBack(() -> resetSearch());
    }

    private void initViews() {
        initCityList();
        initSearchList();
        mDataBinding.sideBar.setOnTouchingLetterChangedListener(s -> scrollToLetter(s));
    }

    private void resetSearch() {
        mDataBinding.searchContainer.setVisibility(View.GONE);
        mDataBinding.listContainer.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    @Override
    protected CharterLineCityPresenter initPresenter() {
        return new CharterLineCityPresenter(mContext,this,new CharterRequests());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_line_city);
        initViews();
        // Views and adapters are set up before loading, so notifyCity has an adapter and side bar
        // to refresh.
        mPresenter.loadCities();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyCity() {
        cityAdapter.notifyDataSetChanged();
        // The side bar letters are rebuilt from the presenter each time the list changes.
        mDataBinding.sideBar.setBar(mPresenter.getIndexLetters());
    }

    @Override
    public void notifyLocation() {
        if (null == headView) {
            return;
        }

        if (null != mPresenter.locatedCity) {
            // A located city found in the service list is shown in the dim color; one that is not
            // found is shown in grey with the not-served notice.
            CharterCityResult locateCity = CharterSearchHelper.findCityByNoChecked(mPresenter.locatedCity.getCityNo(), mPresenter.cities);
            String city;
            int colorId;
            if (null != locateCity) {
                city = mPresenter.locatedCity.getCityName();
                colorId = R.color.dim;
            } else {
                // When the city is not served, the device location's city name is preferred if a
                // location was obtained.
                city = null == location ? mPresenter.locatedCity.getCityName() : location.getCity();
                colorId = R.color.grey;
            }
            updateHeadLocation(city,colorId);
            headView.setServiceView(null == locateCity, "当前城市未开通包车业务");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifySearch() {
        // With no results the empty page is shown, naming the searched text; the adapter is
        // refreshed in both cases.
        if (0 < mPresenter.searchResults.size()) {
            mDataBinding.emptyPage.setVisibility(View.GONE);
            searchAdapter.notifyDataSetChanged();
        } else {
            mDataBinding.emptyPage.setVisibility(View.VISIBLE);
            searchAdapter.notifyDataSetChanged();
            mDataBinding.emptyPage.setText("暂无“" + mDataBinding.searchView.getText() + "”出发的城市");
        }
    }
}
