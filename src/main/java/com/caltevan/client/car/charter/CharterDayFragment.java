/*
 * Runs the day-charter booking screen. It locates the user, asks the presenter for the city and
 * its day configuration, and then lets the user set a pickup point, a start date and time and a
 * number of days before opening the vehicle-choice screen. reSetLocation starts the chain. The
 * CharterView callbacks (notifyDayConfig, notifyNearPoi, jumpToChoiceCar) bring presenter results
 * back, and the search screen returns through onActivityResult. The fields location, searchBean,
 * cityResult, choiceDate, choiceTime and useDays are shared across these paths.
 * updateConfirmButton enables going on only when searchBean, cityResult and choiceDate are all
 * set.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.AdvertType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.widget.tmap.OnLocationListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.presenter.CharterDayPresenter;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterFenceInfo;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.mvp.BaseCarFragment;
import com.caltevan.client.util.CarDateUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.client.widget.tmap.TxCharterMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.picker.PickerView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.databinding.CharterRequests;
import app.databinding.HomeBinding;

/**
 * (作用)Fragment 包车
 */
public class CharterDayFragment extends BaseCarFragment<CharterDayPresenter, HomeBinding> implements CharterDayPresenter.CharterView {

    /**
     * Last location given to reSetLocation, possibly null; toLatLng turns it into either its own
     * point or its city centre.
     */
    private LocationBean location;
    /**
     * Holds the last picker choice as "date##hour##minute" so the three-column picker reopens on
     * it; only a new city returned from search clears it.
     */
    private String selectedDateTime = "";
    /**
     * choiceDate ends up as "yyyy-MM-dd" and choiceTime as hour and minute joined by a colon; an
     * empty choiceDate keeps the confirm button disabled.
     */
    private String choiceDate = "", choiceTime = "";
    /**
     * City used for the vehicle search; it is null until buildSearchBean, the out-of-range branch
     * of notifyDayConfig or a search result sets it.
     */
    private CharterCityResult cityResult;
    /**
     * Day labels for the days picker; notifyDayConfig clears and rebuilds them on every call that
     * has a config.
     */
    private final List<String> dayOptions = new ArrayList<>();
    /**
     * Numeric part of the chosen day label; notifyDayConfig defaults it to "0.5" or "1" before the
     * user picks.
     */
    private String useDays = "";//使用天数
    public TxCharterMap charterMap;
    /**
     * Pickup point; null means there is no valid point, which blocks both pickers and the confirm
     * button.
     */
    private SearchBean searchBean;

    @Override
    protected CharterDayPresenter initPresenter() {
        return new CharterDayPresenter(mContext, this, new CharterRequests());
    }


    /**
     * Disabled when any of the three required values is missing; the button text is set only in
     * the enabled branch.
     */
    private void updateConfirmButton() {
        if (searchBean == null || cityResult == null || TextUtil.isEmptyString(choiceDate)) {
            mDataBinding.searchButton.buttonClickable(false);
            mDataBinding.searchButton.buttonBackground(R.drawable.car_shape_blue_grey_24);
        } else {
            mDataBinding.searchButton.buttonClickable(true);
            mDataBinding.searchButton.buttonText("去选车");
            initButtonColor(mDataBinding.searchButton);
        }
    }

    //初始定位
    @Override
    @SuppressLint("CheckResult")
    public void reSetLocation(LocationBean location) {
        // Clears the old city, point and date first, so nothing stale can be confirmed while the
        // new location is being resolved.
        resetSelection();

        this.location = location;

        if (location == null) {
            // With no cached location it asks for a fix; the listener only updates the hint on
            // missing permission, service off or failure.
            requestLocation();
        } else {
            // A location outside its cached city is reported to the presenter as a city change.
            boolean isChangeCity = !location.isSameCity();

            LatLng latLng = toLatLng(location);

            mPresenter.locateCity(latLng.latitude, latLng.longitude, isChangeCity);
        }
    }

    private void resetSelection() {
        choiceDate = "";
        choiceTime = "";

        mDataBinding.labelTwo.setText("请选择用车时间");
        mDataBinding.labelTwo.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));

        cityResult = null;
        searchBean = null;

        updateConfirmButton();
    }

    private void requestLocation() {
        doLocation(false, "授权位置权限，将用于帮助您便捷输入上车地点", new OnLocationListener() {

            @Override
            public void noPermission() {
                // 无位置权限
                mDataBinding.searchHint.setText("无定位权限，请输入上下车点");
                mDataBinding.searchHint.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));
            }

            @Override
            public void noService() {
                // 没有打开GPS提示
                mDataBinding.searchHint.setText("未开启定位服务，请输入上下车点");
                mDataBinding.searchHint.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));
            }

            @Override
            public void onSuccess(LocationBean bean) {
            }

            @Override
            public void onFailed(String message) {
                toast(message);
                mDataBinding.searchHint.setText("当前定位弱，请输入上下车点");
                mDataBinding.searchHint.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));

            }
        });
    }

    //同城已定位时取定位点，否则取城市中心点
    private LatLng toLatLng(LocationBean location) {
        if (location == null) {
            return null;
        }
        // Uses the exact fix only when the device is located and still in the same city; any other
        // case falls back to the city centre coordinates.
        if (location.isLocation() && location.isSameCity()) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        } else {
            return new LatLng(location.getCenterLatitude(), location.getCenterLongitude());
        }
    }

    //去选车
    private void onConfirmClick(Object o) {
        // Sends the current city, date, time and day count to the presenter; useDays still holds
        // its notifyDayConfig default if no day was picked.
        mPresenter.loadProducts(cityResult, choiceDate, choiceTime, useDays);
    }

    //包车天数
    private void onUseDaysSelected(String str) {

        // Each label must end in one unit character, which is dropped, so "3天" gives "3" and
        // "0.5天" gives "0.5"; an empty label would throw.
        useDays = str.substring(0, str.length() - 1);

        String tips = "包车" + str;
        mDataBinding.tipText.setText(tips);

        updateConfirmButton();
    }

    //选择时间
    private void onDateTimeSelected(String date, String hour, String minute) {
        // Stored raw so showDateTimePicker can preselect the same three columns next time.
        selectedDateTime = date + "##" + hour + "##" + minute;
        // Hour and minute labels also carry one trailing unit character; labels "09" and "30",
        // each with its unit, become "09:30".
        String time = hour.substring(0, hour.length() - 1) + ":" +
                minute.substring(0, minute.length() - 1);

        mDataBinding.labelTwo.setText(date + " " + time);
        mDataBinding.labelTwo.setTextColor(ContextCompat.getColor(mContext, R.color.black));

        // The today and tomorrow labels map to computed dates. Any other label is a "MM月dd日"
        // string: it gets the current year prefixed (the next year if that date has already
        // passed) and is reformatted to "yyyy-MM-dd".
        if (date.equals(getResources().getString(R.string.today))) {
            choiceDate = DateUtil.getTodayDate();
        } else if (date.equals(getResources().getString(R.string.tomorrow))) {
            choiceDate = CarDateUtil.getTomorrow();
        } else {
            String data = CarDateUtil.getYear() + "年" + date;
            choiceDate = DateUtil.getDateTime(data, "yyyy年MM月dd日", "yyyy-MM-dd");
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            // A plain string comparison is enough because "yyyy-MM-dd" sorts in date order; a date
            // earlier than today is rolled into next year.
            if (choiceDate != null && choiceDate.compareTo(today) < 0) {
                data = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "年" + date;
                choiceDate = DateUtil.getDateTime(data, "yyyy年MM月dd日", "yyyy-MM-dd");
            }
        }

        choiceTime = time;

        // Refreshing here lets the button enable as soon as a date arrives, provided a point and
        // city already exist.
        updateConfirmButton();
    }

    private void onDateTimeClick(Void unused) {
        showDateTimePicker();
    }

    //广告
    private void loadAdvert(AdvertType type, String advertCode) {
        // Hands both banners, the grid menu and the advert widget to the shared advert loader for
        // this type and code.
        initAdvertView(type, advertCode, "", "",
                mDataBinding.bottomBanner, mDataBinding.topBanner,
                mDataBinding.gridMenu, mDataBinding.advertWidget, true);
    }

    //搜索
    private void onSearchClick(Void unused) {
        startCharterSearch();
    }

    //包车 城市跳转搜索
    private void startCharterSearch() {

        Intent intent = new Intent(mContext, CharterSearch.class);
        // The same page type is later matched as the result code in onActivityResult.
        intent.putExtra("pageType", CarPageType.CHARTER_DAY.getType());

        // The search screen gets the current city only when one is known.
        if (cityResult != null) {
            intent.putExtra("choiceCity", cityResult);
        }

        customStartActivity(intent, CarPageType.CHARTER_DAY.getType());
    }

    private void initEvents() {
        // The cached city starts the locate chain as soon as the views are bound.
        reSetLocation(BaseApplication.getInstance().getCacheCity());

        // Third row opens the time picker, first row the point search, second row the days picker.
        RxViewUtils.clicks(mDataBinding.thirdRow, this::onDateTimeClick);
        RxViewUtils.clicks(mDataBinding.firstRow, this::onSearchClick);
        RxViewUtils.clicks(mDataBinding.secondRow, this::onUseDaysClick);
        mDataBinding.searchButton.buttonClicks(this::onConfirmClick);

        updateConfirmButton();
    }

    private void onUseDaysClick(Void unused) {
        showUseDaysPicker();
    }

    //构建查询
    public void buildSearchBean() {
        // Reads the presenter's cityResult, so it may run only after the presenter has resolved
        // the city.
        searchBean = new SearchBean();

        searchBean.setCityName(mPresenter.cityResult.getCityName());
        searchBean.setCityNo(mPresenter.cityResult.getCityNo());

        if (location != null) {
            // Uses the place title when it is not empty, otherwise the city name.
            searchBean.setTitle(!TextUtil.isEmptyString(location.getTitle()) ? location.getTitle() : location.getCity());
        } else {
            searchBean.setTitle("");
        }

        LatLng latLng = toLatLng(location);
        // The coordinates come from toLatLng, so an unlocated or other-city location stores the
        // city centre.
        searchBean.setLat("" + latLng.getLatitude());
        searchBean.setLng("" + latLng.getLongitude());

        // Rebuilding cityResult from the bean keeps the city sent on in step with the point; the
        // confirm button is not refreshed here.
        cityResult = new CharterCityResult(searchBean.getCityName(), searchBean.getCityNo());

        mDataBinding.searchHint.setText(searchBean.getTitle());
        mDataBinding.searchHint.setTextColor(ContextCompat.getColor(mContext, R.color.black));
    }

    //展示使用天数
    public void showUseDaysPicker() {
        // Both pickers refuse to open until a day configuration and a pickup point exist.
        if (mPresenter.dayConfig == null || searchBean == null) {
            toast("请选择上下车点");
            return;
        }
        // An empty option list returns silently.
        if (dayOptions.size() <= 0) return;

        String[] options = dayOptions.toArray(new String[]{});

        // The dialog is shown only while the host activity is alive and not finishing.
        if (mContext != null && !mContext.isFinishing()) {
            new PickerView(mContext).setPickerValue(options, this::onUseDaysSelected).showDialog();
        }
    }

    //时间选择
    @SuppressLint("SetTextI18n")
    public void showDateTimePicker() {
        if (mPresenter.dayConfig == null || searchBean == null) {
            toast("请选择上下车点");
            return;
        }
        // The presenter builds the date to hour to minute slots; an empty map shows nothing.
        Map map = mPresenter.buildDateTimeSlots();
        if (map.size() == 0) return;

        if (mContext != null && !mContext.isFinishing()) {
            new PickerView(mContext).setPickerThreeValue(map, selectedDateTime, this::onDateTimeSelected)
                    .setTitle("请选择出发时间")
                    .showDialog();
        }
    }

    @Override
    public void jumpToChoiceCar() {
        Intent intent = new Intent(mContext, CharterDayChoice.class);
        // Missing city values are sent as empty strings rather than null.
        intent.putExtra("choiceCityNo", cityResult != null ? cityResult.getCityNo() : "");
        intent.putExtra("choiceDate", choiceDate);
        intent.putExtra("choiceTime", choiceTime);
        intent.putExtra("choiceCityName", cityResult != null ? cityResult.getCityName() : "");
        intent.putExtra("useDays", "" + useDays);
        intent.putExtra("addressInfo", searchBean);
        customStartActivity(intent);
    }

    void setupAdvertView(AdvertType loc, String distinct) {
        // The advert load waits until the view-ready listener fires, not this call.
        setOnReadyViewListener(() -> loadAdvert(loc, distinct));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void notifyDayConfig(boolean isSearchNearPoi, boolean isDataRangList) {

        // A missing config is shown as a city without service.
        if (mPresenter.dayConfig == null) {
            notifyNotInCityList();
            return;
        }
        // Example: full-day allowed, initDays 0.5, preSale 2 gives tip "包车0.5天", options 0.5天, 1天,
        // 2天 and useDays "0.5"; without full day both values are forced to 0.5.
        double initDays = mPresenter.dayConfig.getInitDaysDouble();
        double preSale = mPresenter.dayConfig.getPreSalePeriodInt();
        if (mPresenter.dayConfig.getHaveFullDay() == BooleanType.TRUE) {
            double dayDays = mPresenter.dayConfig.getInitDaysDouble();
            if (dayDays < 1) {//半天包车日期
                mDataBinding.labelOne.setText("半天起包(按天计价)");
            } else {
                mDataBinding.labelOne.setText("按天计价");
            }
        } else {
            mDataBinding.labelOne.setText("半天起包(按天计价)");
            initDays = 0.5;
            preSale = 0.5;
        }
        // The doubles print with a decimal, so an initDays of 1 shows as "包车1.0天".
        String dayMinutes = "包车" + initDays + "天";
        mDataBinding.tipText.setText(dayMinutes);

        dayOptions.clear();

        if (initDays <= 0.5) {
            String dayMinutesItem = initDays + "天";
            dayOptions.add(dayMinutesItem);
            useDays = "0.5";
        } else {
            useDays = "1";
        }
        if (preSale > 0.5) {
            // The loop bound is a double, so preSale 2.5 runs i = 0, 1, 2 and adds "1天" to "3天".
            for (int i = 0; i < preSale; i++) {
                String dayMinutesItem = (i + 1) + "天";
                dayOptions.add(dayMinutesItem);
            }
        }
        // The fence check and point handling run only when the caller asks for them; the reload
        // after a search passes false.
        if (isDataRangList) {
            boolean mInRange = true;
            List<CharterFenceInfo> charterFenceInfos = mPresenter.dayConfig.getArea().getFence();
            // With no fences configured, the location counts as in range.
            if (charterFenceInfos != null && charterFenceInfos.size() > 0) {
                charterMap.initCharterRanger(mPresenter.dayConfig.getArea().getFence());
                LatLng latLng = toLatLng(location);
                mInRange = charterMap.isInPolyGons(new LatLng(latLng.getLatitude(), latLng.getLongitude()));
            }
            // In range: resolve a nearby place name first if asked, else build the bean at once.
            // Out of range: keep the city but clear the point through showTip.
            if (mInRange && isSearchNearPoi) {
                LatLng latLng = toLatLng(location);
                mPresenter.searchNearPoi(latLng.getLatitude() + "," + latLng.getLongitude());
            } else if (mInRange) {
                buildSearchBean();
            } else {
                cityResult = new CharterCityResult(mPresenter.cityResult.getCityName(), mPresenter.cityResult.getCityNo());
                showTip("当前位置不在服务范围内");
            }
        }
    }

    @Override
    public void notifyNearPoi(String address) {
        // A non-empty address becomes the location title, which buildSearchBean prefers over the
        // city name.
        if (!TextUtil.isEmptyString(address)) {
            location.setTitle(address);
            buildSearchBean();
        } else {
            showTip("请选择上下车点");
        }
    }

    public void showTip(String tips) {
        // Clearing the point here blocks the pickers and the confirm button until a new point is
        // chosen.
        searchBean = null;

        mDataBinding.searchHint.setText(tips);
        mDataBinding.searchHint.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void notifyNotInCityList() {
        mDataBinding.searchHint.setText("当前城市暂未开通服务");
        mDataBinding.searchHint.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));

    }

    void setConfirmTag(String str) {
        // Sets the tag label on the confirm button.
        mDataBinding.searchButton.tagText(str);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search result is told apart by its result code, not its request code.
        if (resultCode == CarPageType.CHARTER_DAY.getType()) {
            if (data != null && data.getExtras() != null) {

                // The bean returned by the search screen replaces the current point.
                searchBean = data.getExtras().getParcelable("choice");
                String searchTip = searchBean.getTitle();
                // A returned city resets the date and time and reloads the day config with both
                // flags false, so no nearby-place search or fence check runs.
                if (data.hasExtra("currentCity")) {
                    CharterCityResult city = data.getParcelableExtra("currentCity");
                    if (city != null) {
                        this.cityResult = city;

                        mDataBinding.labelTwo.setText("请选择用车时间");
                        mDataBinding.labelTwo.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));

                        selectedDateTime = "";
                        choiceTime = choiceDate = "";
                        String cityNo = city.getCityNo();

                        mPresenter.loadDayConfig(cityNo, false, false);
                    }
                }
                mDataBinding.searchHint.setText(searchTip);
                mDataBinding.searchHint.setTextColor(ContextCompat.getColor(mContext, R.color.black));

                // Run after the new point and possible reset, so the button reflects the cleared
                // date.
                updateConfirmButton();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initEvents, which reads its views and starts the location
        // chain.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_charter_day, container, false);

        initEvents();

        // notifyDayConfig uses this map helper for its fence test.
        charterMap = new TxCharterMap(mContext);

        return mDataBinding.getRoot();
    }
}
