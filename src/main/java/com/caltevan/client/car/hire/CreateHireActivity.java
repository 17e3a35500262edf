/*
 * Builds the charter-car order screen. It reads the shifts and booking date passed in the
 * launching intent, appends shift, car, address, phone and agreement views to the price layout,
 * then starts a delayed location lookup and loads the bookable times. The user picks a time, then
 * cars, then pickup and drop-off addresses; each choice goes to the presenter, which answers
 * through the CreateQuickView methods to redraw service areas, reset car data, list coupons and
 * show prices. The pickup time, both points and totalPrice are held here, while the chosen cars,
 * coupons, amount and service-area data sit on the presenter. Submitting needs the agreement box
 * checked, and a created order goes to the pay page, or straight to the finish page when nothing
 * is due.
 */
package com.caltevan.client.car.hire;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.coupon.CouponChoice;
import com.caltevan.base.data.bean.OnPermissionListener;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.PermissionType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.hire.presenter.CreateHirePresenter;
import com.caltevan.client.car.hire.widget.HireCreateAddress;
import com.caltevan.client.car.intercity.IntercityPayFinish;
import com.caltevan.client.car.intercity.widget.CarPopup;
import com.caltevan.client.car.intercity.widget.CreateHireCar;
import com.caltevan.client.car.intercity.widget.CreateOtherView;
import com.caltevan.client.car.intercity.widget.CreatePhone;
import com.caltevan.client.car.intercity.widget.CreateShift;
import com.caltevan.client.data.bean.HirePointBean;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.enums.CarProtocolType;
import com.caltevan.client.data.enums.RequestBizType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.Arith;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.picker.PickerView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.databinding.IntercityPriceBinding;
import app.databinding.TicketRequestClient;

/**
 *      包车-下单
 */
public class CreateHireActivity extends BaseCarActivity<CreateHirePresenter, IntercityPriceBinding>
        implements CreateHirePresenter.CreateQuickView {

    /**
     * Popups and the picker are kept in fields so that onDestroy can dismiss whichever ones are
     * still open; showCarPopup replaces carPopup on each call.
     */
    private CarPopup carPopup;
    private PickerView timePicker;
    private TextPopup protocolPopup;

    /**
     * Holds the range string built by formatTimeRange and stays empty until a time is picked. Car
     * loading, the address page and the price query all refuse to run while it is empty.
     */
    private String pickUpTime; //所选出行时间
    /**
     * Filled from address-page results, from the location fix or from the presenter's service
     * area. Both must be set, with pickUpTime, before a price is queried, and both are cleared
     * when cars are reset and there is more than one shift.
     */
    private HirePointBean startPoint,endPoint; //上下车地址
    private CreateShift shiftView;
    private HireCreateAddress addressView;
    private CreateHireCar hireCarView;
    private CreatePhone phoneView;
    private CreateOtherView otherView;

    /**
     * Last fix from requestLocation; applyStartPoint falls back to it when the service area yields
     * no start point.
     */
    private LocationBean currentLocation;
    /**
     * Counts repeat lookups made while the fix has no title. It is capped at 10 and reset to 0
     * before each delayed first lookup.
     */
    int locationRetries = 0;

    private MyHandler handler;

    /**
     * Recomputed by refreshPrice as the gross sum and by showPrice as the net after the coupon.
     * createSucceed reads it to decide whether payment is needed.
     */
    private double totalPrice = 0; //当前价格

    /**
     * 获取联系人手机号
     */
    private String readContactPhone(Cursor cursor){
        // Starts empty, so a contact without a phone yields "", which fails the caller's
        // mobile-number check.
        String phone = "";
        // Reads the flag from the row the caller's cursor points at; the caller must have moved
        // the cursor to a row first.
        int phoneNum = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if(phoneNum > 0){
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                    null,null);
            if(phones != null && phones.moveToFirst()){
                // Every phone row of the contact is walked and each one overwrites phone, so with
                // two numbers the second one is returned.
                while (!phones.isAfterLast()) {
                    phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)); //手机号
                    phones.moveToNext();
                }
            }
            if(phones != null && !phones.isClosed())
                phones.close();
        }
        // Dashes and spaces are stripped, so "12-34 56" becomes "123456" before validation.
        return phone.replace("-","").replace(" ","");
    }

    /**
     *  打开上下车地址选择页面
     *
     * @param pageType 0-上车 1-下车
     */
    private void openAddressPage(int pageType){
        // Time and a car are both required because the city names for the address page come from
        // the shift matched to the first selected car's line.
        if (TextUtil.isEmptyString(pickUpTime)){
            toast("请先选择出行时间");
            return;
        }

        if (mPresenter.selectedCars.size() == 0){
            toast("请先选择车辆");
            return;
        }

        // Only the first selected car decides the line and therefore the shift and the city
        // offered.
        final NetCityHireQueryResult.CarInfo carInfo = mPresenter.selectedCars.get(0);
        final HireShiftResult.HireShiftInfo shiftInfo = mPresenter.findShift(carInfo.getLineNo());

        Intent intent = new Intent(CreateHireActivity.this, HireIntercityAddress.class);
        intent.putExtra("startPoint",startPoint);
        intent.putExtra("endPoint",endPoint);
        if (pageType == 0){//选择的上车地址
            intent.putExtra("cityName", shiftInfo.getStartCityName());
        }else {//选择的下车地址
            intent.putExtra("cityName", shiftInfo.getTargetCityName());
        }
        intent.putExtra("pageType",pageType);
        intent.putExtra("lineNo",carInfo.getLineNo());
        // pageType is also the request code, so onActivityResult treats code 0 as a pickup address
        // and code 1 as a drop-off address.
        transferStartActivity(intent, pageType);
    }

    /**
     * 选择时间
     */
    private void onTimeClick(View v) {
        // Shows the picker at once when bookable times are already loaded; otherwise it asks the
        // presenter to load them first.
        if (mPresenter.hireAbleTime != null){
            showPicker();
        }else {
            mPresenter.loadAbleTime(true);
        }
    }

    /**
     * 下单成功，打开支付页面
     */
    private void startPayWeb(IntercityCreateResult results) {
        // The pay URL is built from the new order number and the charter biz type.
        customStartWeb("",UtilCarActivity.getBasePayUrl(results.getOrderNo(),BizType.CAR_HIRE.getType()), results.getOrderNo(), BizType.CAR_HIRE.getType());
    }

    /**
     * The popup's result replaces the whole selection, and the car summary text is updated before
     * the presenter refreshes its car data.
     */
    private void onCarsChosen(List list){
        mPresenter.selectedCars.clear();
        mPresenter.selectedCars.addAll(list);

        hireCarView.setCarText(mPresenter.describeCars(mPresenter.selectedCars));
        mPresenter.refreshCarData();
    }

    private void onCarClick(View v) {
        // Cars depend on the time, since loadCars takes pickUpTime as its argument.
        if (TextUtil.isEmptyString(pickUpTime)) {
            ToastUtil.showShortToast(mContext, R.string.please_select_pick_up_time);
            return;
        }
        // A non-empty chosenCars list means a car list was already loaded for this time, so the
        // popup reopens without a new request.
        if (mPresenter.chosenCars.size() > 0) {
            showCarPopup();
        } else {
            mPresenter.loadCars(pickUpTime);
        }
    }

    private void onTimeChosen(String date,String time) {
        // Any new time reloads the car list, because car availability is queried per time.
        pickUpTime = mPresenter.formatTimeRange(date, time);
        hireCarView.setTimeText(pickUpTime);
        mPresenter.loadCars(pickUpTime);
    }

    private void pickContact(){
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 4 routes the picked contact to the contact branch of onActivityResult.
        startActivityForResult(intent, 4);
    }

    private void onCouponClick(View v) {
        openCouponChoice();
    }

    private void requestLocation() {
        // A fix with an empty title is retried: from a counter of 0 this gives at most 11 lookups
        // (the first plus 10 retries). After that, or on failure, the start address is cleared
        // only if none was set.
        doLocation(false,"授权位置权限，将用于帮助您便捷输入上车地点", new OnSimplifyListener() {
            @Override
            public void onSuccess(LocationBean location) {
                currentLocation = location;
                if (TextUtil.isEmptyString(location.getTitle())) {
                    if (locationRetries < 10) {
                        locationRetries++;
                        requestLocation();
                    }else {
                       clearStartAddressIfEmpty();
                    }
                } else {
                   // A titled fix lets applyStartPoint choose between the service-area point and
                   // this location.
                   applyStartPoint();
                }
            }

            @Override
            public void onFailed(String reason) {
                clearStartAddressIfEmpty();
            }
        });
    }

    private void onContactClick(View v){
        requestContactPermission();
    }

    private void onSubmitClick(View v) {
        submitOrder();
    }

    /**
     * The time row is hidden because time is picked in the car view. Start and end clicks open the
     * address page with page type 0 or 1, and the change and navigation callbacks do nothing.
     */
    private void initAddressView(){
        addressView = new HireCreateAddress(this);
        addressView.hideTimeView();
        addressView.setOnAddressClick(new HireCreateAddress.OnAddressClick() {
            @Override
            public void onClickStart() {
                openAddressPage(0);
            }

            @Override
            public void onClickEnd() {
                openAddressPage(1);
            }

            @Override
            public void onChangeStart(PointBean point) {
            }

            @Override
            public void onChangeEnd(PointBean point) {
            }

            @Override
            public void onStartNavi() {

            }
        });
        // Each init method appends its view to priceLayout, so the call order in loadIntentData
        // sets the order of the views.
        mDataBinding.priceLayout.addView(addressView);
    }

    private void initCarView() {
        hireCarView = new CreateHireCar(this);
        // Time and car rows call back into the click handlers that enforce the time-before-car
        // order.
        hireCarView.setTakeTime(this::onTimeClick);
        hireCarView.setCarView(this::onCarClick);
        mDataBinding.priceLayout.addView(hireCarView);
    }

    @SuppressLint("CheckResult")
    private void requestContactPermission(){
        // Granting contacts permission opens the system contact picker; refusing only shows a
        // toast.
        requestPermission(PermissionType.CONTACTS, "将帮助您通过通讯录的选择，快速填写手机号码", new OnPermissionListener() {
            @Override
            public void onGranted() {
                pickContact();
            }

            @Override
            public void onRefuse() {
                ToastUtil.showShortToast(mContext, R.string.contact_permission_denied);
            }
        });
    }

    private void requestLocationDelayed(){
        // Resets the counter so each fresh start gets the full 10 retries, and waits 500 ms on the
        // handler, which onDestroy clears.
        locationRetries = 0;
        handler.postDelayed(this::requestLocation,500);
    }

    private void initOtherView(){
        otherView = new CreateOtherView(this);
        // createSucceed writes "hireProtocol" after an order, so a user who has ordered before
        // finds the agreement box already checked and skips the popup.
        String currentProtocol = LocalCache.getSimpleString(mContext, "hireProtocol");
        otherView.setCheck(!TextUtil.isEmptyString(currentProtocol));
        otherView.setOnProtocolListener(new CreateOtherView.OnProtocolListener() {
            @Override
            public void onNotes() {

            }

            @Override
            public void onProtocol() {
                jumpToProtocol(CarProtocolType.HIRE_PROTOCOL.getCode(), BizType.CAR_HIRE.getType());
            }

            @Override
            public void onRule() {
                showNotice();
            }
        });
        otherView.setCouponListener(this::onCouponClick);
        // phoneView already exists here because initPhoneView runs before initOtherView;
        // notifyUserPhone also checks it for null.
        mPresenter.showUserPhone();
        mDataBinding.priceLayout.addView(otherView);
    }

    private void initPhoneView(){
        phoneView = new CreatePhone(this);
        phoneView.setContactListener(this::onContactClick);
        mDataBinding.priceLayout.addView(phoneView);
    }

    private void initShiftView(){
        shiftView = new CreateShift(this);
        // shifts.get(0) needs a non-empty list, which loadIntentData enforces whenever the
        // "hireShift" extra is present; the last argument is true when there is exactly one shift.
        shiftView.setShiftData(mPresenter.bookDate, mPresenter.shifts.get(0), mPresenter.shifts.size() == 1);
        mDataBinding.priceLayout.addView(shiftView);
        // With a single shift the line is known up front, so its service area loads at once; with
        // several, reSetCarData loads it once a car fixes the line.
        if (mPresenter.shifts.size() == 1) {
            mPresenter.loadServiceArea(0, mPresenter.shifts.get(0).getLineNo());
        }
    }

    private void applyStartPoint(){
        // Prefers the point extractEndPoint returns for the loaded service area; failing that, the
        // current location if it lies inside a drawn area; failing that, an empty start address.
        final HirePointBean point = mPresenter.extractEndPoint(mPresenter.serviceArea);
        if (point != null) {
            startPoint = point;
            addressView.setAddressStart(point);
            queryPriceIfReady();
        } else {
            // With no fix yet the address is left as it is; a later location callback calls this
            // again.
            if (currentLocation == null){
                return;
            }
            // Tests the fix against the polygons that notifyDepartureArea drew on the map.
            if (mDataBinding.mapView.isInPolyGons(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))) {
                startPoint = new HirePointBean(currentLocation, true);
                addressView.setAddressStart(startPoint);
                queryPriceIfReady();
            } else {
                addressView.setAddressStart(null);
            }
        }
    }

    private void loadIntentData(){
        Bundle bundle = getIntent().getExtras();
        // Shifts and date are read only when the "hireShift" extra exists.
        if (bundle != null && bundle.containsKey("hireShift")) {
            mPresenter.shifts = bundle.getParcelableArrayList("hireShift");
            mPresenter.bookDate = bundle.getString("date");
            // A missing or empty shift list closes the screen before any view is built, because
            // initShiftView reads the first shift.
            if (mPresenter.shifts == null || mPresenter.shifts.size() == 0) {
                toast("班次数据异常");
                finish();
                return;
            }
            mPresenter.collectLineNos();
        }
        // The detail list stays unclickable until showPrice finds selected cars.
        mDataBinding.priceView.setSubmitOnClick(this::onSubmitClick);
        mDataBinding.priceView.setCanClickDetail(false);

        initShiftView();
        initCarView();
        initAddressView();
        initPhoneView();
        initOtherView();

        // Location is requested after addressView exists, since the location callbacks write into
        // it.
        requestLocationDelayed();

        mPresenter.loadAbleTime(true);
    }

    @Override
    protected CreateHirePresenter initPresenter() {
        // The activity is passed both as the context and as the view the presenter reports back
        // to.
        return new CreateHirePresenter(this,this, new TicketRequestClient());
    }

    @Override
    protected void initCreate(){
        // Only the shared layout is inflated here; the order sections are added later into its
        // priceLayout.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_create_intercity);

        handler = new MyHandler(mContext);
        isDefaultStatus = false;
        mDataBinding.titleView.setStatusBar(this);

        loadIntentData();
    }

    /**
     * 绘制所有服务区域并设置上车点
     */
    @Override
    public void notifyDepartureArea() {
        // Old polygons are removed first, so switching lines does not leave the previous line's
        // areas drawn.
        mDataBinding.mapView.removeRanger();
        if (mPresenter.serviceArea != null && mPresenter.serviceArea.getAreas() != null) {
            for (ServiceAreaResult.ServiceAreaInfo area : mPresenter.serviceArea.getAreas()) {
                // Null area entries are skipped, and each area's vertex list becomes one polygon
                // on the map.
                if (area == null)
                    continue;
                List<LatLng> points = new ArrayList<>();
                for (int i = 0; i < area.getArea().size(); i++) {
                    final ServiceAreaResult.AreaInfo info = area.getArea().get(i);
                    points.add(new LatLng(info.getLatitude(), info.getLongitude()));
                }
                mDataBinding.mapView.initRanger(points);
            }
        }
        // The start point is re-chosen against the newly drawn areas.
        applyStartPoint();
    }

    /**
     * 通知使用终点
     */
    @Override
    public void notifyEndPoint(HirePointBean point) {
        // A point from the presenter becomes the drop-off and triggers a price query if time and
        // start are also set.
        endPoint = point;
        addressView.setAddressEnd(point);
        queryPriceIfReady();
    }

    @Override
    public void notifyToProtocol(ProtocolTemplateReq templateReq, String type) {
        jumpToProtocol(type, BizType.CAR_HIRE.getType(), templateReq);
    }

    @Override
    public void notifyUserPhone(String phone) {
        if (phoneView != null) {
            phoneView.setPhone(phone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 and 1 store the returned address and fall through to the price query at the end;
        // every other branch returns early.
        if (requestCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            // A result without "address" stores null, so no price query can run until another
            // address is chosen.
            startPoint = (HirePointBean) bundle.getSerializable("address");
            addressView.setAddressStart(startPoint);
        } else if (requestCode == 1 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            endPoint = (HirePointBean) bundle.getSerializable("address");
            addressView.setAddressEnd(endPoint);
        } else if (requestCode == 3 && data != null) {
            if (data.getExtras() == null)
                return;
            // On the coupon page result, a true "notUsed" flag drops the coupon, while
            // "usedCoupon" applies the chosen one.
            if (data.hasExtra("notUsed")) {
                if (data.getExtras().getBoolean("notUsed", false)) {
                    mPresenter.selectedCoupon = null;
                    mPresenter.selectCoupon(false, null);
                }
                return;
            } else if (data.hasExtra("usedCoupon")) {
                CouponMatchResultG.CouponMatchInfo coupon = (CouponMatchResultG.CouponMatchInfo) data.getExtras().getSerializable("usedCoupon");
                mPresenter.selectCoupon(true, coupon);
            }
            return;
        } else if (requestCode == 4) {
            if (data != null && data.getData() != null) {
                final Uri uri = data.getData();
                // The picked contact URI is queried for its row before the phone number is read.
                @SuppressLint("Recycle") final Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    // The number is read once for validation and again to fill the field; both
                    // reads use the same cursor row.
                    if (TextUtil.isMobileNum(readContactPhone(cursor))) {
                        phoneView.setPhone(readContactPhone(cursor));
                    } else {
                        ToastUtil.showShortToast(mContext, R.string.please_enter_correct_mobile_number);
                    }
                    cursor.close();
                }
            }
            return;
        } else if (requestCode == CarPageType.PAGE_PAY.getType()) {
            openOrderList();
            return;
        } else {
            return;
        }
        // Reached only by the pickup (0) and drop-off (1) branches.
        queryPriceIfReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shiftView != null){
            shiftView.onDestroy();
        }
        if (carPopup != null) {
            carPopup.dismiss();
        }
        if (timePicker != null) {
            timePicker.dismiss();
        }
        if ( protocolPopup != null){
            protocolPopup.dismiss();
        }
        // Drops the pending delayed location request so it cannot run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     *  重置车辆选择
     */
    @Override
    public void reSetCarData(boolean isClear) {
        // The price is refreshed first, so the coupon and price state match the new selection
        // before the views are reset.
        refreshPrice();
        if (mPresenter.selectedCars.size() == 0){
            if (shiftView != null){
                shiftView.reSetData(null, mPresenter.shifts.get(0),mPresenter.shifts.size() == 1);
            }
            otherView.setHireBrandShow(null,null);
            hireCarView.setCarHint("请选择");
            // With several shifts the addresses belonged to the dropped car's line, so they and
            // the invoice are cleared; with one shift they stay valid.
            if (mPresenter.shifts.size() > 1) {
                startPoint = null;
                endPoint = null;
                addressView.setAddressStart(null);
                addressView.setAddressEnd(null);
                if (shiftView != null) {
                    shiftView.reSetInvoice(null);
                }
            }
        }else {
            // The first selected car again decides the shift shown and the line whose service area
            // is reloaded.
            final NetCityHireQueryResult.CarInfo carInfo = mPresenter.selectedCars.get(0);
            final HireShiftResult.HireShiftInfo shiftInfo = mPresenter.findShift(carInfo.getLineNo());
            if (shiftView != null){
                shiftView.reSetData(carInfo,shiftInfo,mPresenter.shifts.size() == 1);
            }
            if (otherView != null){
                otherView.setHireBrandShow(carInfo,shiftInfo);
            }
            if(isClear){
                //重新加载服务区域
                mPresenter.loadServiceArea(0, carInfo.getLineNo());
            }
        }
    }

    /**
     * 重置车辆
     */
    @Override
    public void reSetShowCarPopup() {
        // Same address and invoice clearing as an empty selection in reSetCarData, followed by a
        // fresh car popup.
        if (mPresenter.shifts.size() > 1) {
            startPoint = null;
            endPoint = null;
            addressView.setAddressStart(null);
            addressView.setAddressEnd(null);
            if (shiftView != null) {
                shiftView.reSetInvoice(null);
            }
        }
        hireCarView.setCarHint(getString(R.string.please_choose));
        //显示车辆选择弹窗
        showCarPopup();
    }

    @Override
    public void refreshCoupon(boolean enableCoupon, int count) {
        // Three states: coupons off hides the row, on with none matching disables it, on with
        // matches shows the selected coupon and the count.
        if (enableCoupon) {
            if (count > 0){
                otherView.setCoupon(mPresenter.getSelectedCoupon(),count);
            }else {
                otherView.unAbleCoupon();
            }
        }else {
            otherView.hideCoupon();
        }
    }

    /**
     *  计算价格
     */
    @Override
    public void refreshPrice() {
        // Gross is the sum of price times count through Arith; cars at "300" x2 and "500" x1 give
        // 1100. A price string that is not numeric makes parseDouble throw NumberFormatException.
        totalPrice = 0;
        for (int i = 0; i < mPresenter.selectedCars.size(); i++) {
            totalPrice = Arith.add(Arith.mul(Double.parseDouble(mPresenter.selectedCars.get(i).getProviderPrice()), mPresenter.selectedCars.get(i).getChoiceCount()),totalPrice);
        }
        // The gross is stored as the presenter amount that openCouponChoice sends to the coupon
        // page.
        mPresenter.amount = totalPrice;
        if (mPresenter.selectedCars.size() > 0){
            final NetCityHireQueryResult.CarInfo carInfo = mPresenter.selectedCars.get(0);
            // With cars, coupons are queried for the gross and the first car's line; without cars,
            // the coupon and surcharge state is cleared and the price is shown directly.
            mPresenter.queryCoupons(BizType.CAR_HIRE.getType(), totalPrice, carInfo.getLineNo());
        }else {
            mPresenter.coupons.clear();
            mPresenter.selectedCoupon = null;
            otherView.hideCoupon();
            mPresenter.serviceAreaPrice = "";
            showPrice();
        }
    }

    @Override
    public void showCarPopup() {
        // A popup that is still open is dismissed first, so at most one car popup is showing.
        if (carPopup != null && carPopup.isShowing()) {
            carPopup.dismiss();
        }
        carPopup = new CarPopup(mContext)
                .setList(mPresenter.chosenCars)
                .setOnPopupListener(this::onCarsChosen).showPopup();
    }

    @Override
    public void showPicker(){
        if (mPresenter.hireAbleTime != null){
            // Options come from buildTimeOptions, and the chosen date and time go to onTimeChosen.
            timePicker = new PickerView(mContext).setPickerValue(mPresenter.buildTimeOptions(),this::onTimeChosen).showDialog();
            timePicker.setTitle(getString(R.string.please_select_start_time));
        }
    }

    @Override
    public void showPrice() {
        mDataBinding.priceView.setCanClickDetail(mPresenter.selectedCars.size() > 0);
        List<PriceBean> priceList = new ArrayList<>();
        totalPrice = 0;
        for (int i = 0; i < mPresenter.selectedCars.size(); i++) {
            // One detail row per car type: seats plus "座" and level as the name, the unit price,
            // and the count as "x2辆" for two cars.
            final String name = mPresenter.selectedCars.get(i).getVehicleSeat()+"座"+mPresenter.selectedCars.get(i).getVehicleLevel();
            final String price = "¥"+ TextUtil.subZeroAndDot(mPresenter.selectedCars.get(i).getProviderPrice());
            final String type = "x" + mPresenter.selectedCars.get(i).getChoiceCount() + "辆";
            priceList.add(new PriceBean(name, price, type));
            totalPrice = Arith.add(Arith.mul(
                    Double.parseDouble(mPresenter.selectedCars.get(i).getProviderPrice()),
                    mPresenter.selectedCars.get(i).getChoiceCount()),
                    totalPrice);
        }
        mDataBinding.priceView.setCoupon("");
        // A selected coupon with an empty reduce amount counts as a discount of 0.
        final String coupon = mPresenter.getSelectedCoupon() != null ? mPresenter.getSelectedCoupon().getReduceAmount() : "";
        final double discount = !TextUtil.isEmptyString(coupon) ? Double.parseDouble(coupon) : 0;
        if (mPresenter.getSelectedCoupon() != null) {
            priceList.add(new PriceBean(getString(R.string.coupon_amount), "-¥" + TextUtil.subZeroAndDot(mPresenter.getSelectedCoupon().getReduceAmount()), ""));
            // A coupon row is listed for any selected coupon, but the "已优惠" tag appears only when
            // the discount is positive.
            if (discount > 0) {
                mDataBinding.priceView.setCoupon("(已优惠¥" + TextUtil.subZeroAndDot(mPresenter.getSelectedCoupon().getReduceAmount()) + ")");
            }
        }
        String desc = "";
        // The per-car surcharge is only described in the note when positive; it is not added to
        // totalPrice here.
        if (!TextUtil.isEmptyString(mPresenter.serviceAreaPrice)){
            double price = Double.parseDouble(mPresenter.serviceAreaPrice);
            if (price > 0){
                desc = "*您所选的上下车点较远，每辆车上浮"+ TextUtil.subZeroAndDot(price) + "元";
            }
        }
        mDataBinding.priceView.setDetailList(this,priceList, desc);
        if (mPresenter.getSelectedCoupon() != null) {
            // Net equals gross minus discount, floored at 0.01: 1100 minus a 1200 coupon gives
            // 0.01, so a coupon alone never brings the total to zero.
            totalPrice = Arith.sub(totalPrice, discount);
            if (totalPrice <= 0) {
                totalPrice = 0.01;
            }
        }

        // Zero, which happens with no cars and no coupon, shows as "0".
        if (totalPrice > 0){
            mDataBinding.priceView.setPrice(TextUtil.subZeroAndDot(totalPrice));
        }else {
            mDataBinding.priceView.setPrice("0");
        }
    }

    /**
     * 打开选择优惠券页面
     */
    private void openCouponChoice() {
        // A car is needed because the coupon request uses the first car's line.
        if (mPresenter.selectedCars.size() == 0) {
            toast("请先选择车辆");
            return;
        }
        final NetCityHireQueryResult.CarInfo info = mPresenter.selectedCars.get(0);
        // Coupons are listed against the gross amount refreshPrice stored and the first car's line.
        // The current coupon id is passed so that it shows as chosen.
        final CouponRequest request = mPresenter.buildCouponRequest(BizType.CAR_HIRE.getType(), mPresenter.amount, info.getLineNo());
        Intent intent = new Intent(mContext, CouponChoice.class);
        intent.putExtra("couponRequest", request);
        if (mPresenter.selectedCoupon != null) {
            intent.putExtra("choiceId", mPresenter.selectedCoupon.getId());
        }
        // Page type and request code 3 match the coupon branch of onActivityResult.
        intent.putExtra("pageType", 3);
        transferStartActivity(intent, 3);
    }

    private void openOrderList(){
        Intent intent = new Intent(mContext, HireOrderList.class);
        intent.putExtra("bizNo", RequestBizType.HIRE.getType());
        transferStartActivity(intent);
    }

    /**
     * 申明须知
     */
    private void showNotice() {
        // Notice code and line come from the first shift; with no shifts nothing is loaded.
        if (!mPresenter.shifts.isEmpty()) {
            final String noticeCode = mPresenter.shifts.get(0).getNoticeCode();
            final String lineNo = mPresenter.shifts.get(0).getLineNo();
            mPresenter.loadRefundRules(lineNo, noticeCode);
        }
    }

    /**
     * The check state is refreshed before submitOrder tests it again.
     */
    private void onProtocolAgreed() {
        otherView.refreshCheck();
        submitOrder();
    }

    private void clearStartAddressIfEmpty(){
        if (startPoint == null){
            addressView.setAddressStart(null);
        }
    }

    private void showProtocolPopup() {
        // The link labels' order sets the indices onChoice receives: 0 opens the agreement, 1
        // loads the booking notice.
        final String[] array = new String[]{
                "《城际包车用车协议》",
                "《预订须知》"
        };
        final StringBuilder spanText = new StringBuilder();
        spanText.append("为了更好的为您提供服务，保障您的合法权益，请您阅读并同意以下协议")
                .append(array[0]).append("、").append(array[1]);
        final int spanColor = ContextCompat.getColor(this, R.color.dim);
        final int protocolColor = ContextCompat.getColor(this, R.color.blue_8);
        protocolPopup = new TextPopup(this).setType(TextPopup.TITLE_TWO_BUTTON)
                .setTitle("服务协议及隐私保护")
                .setText(spanText.toString(), spanColor, protocolColor
                        , new OnChoiceListener() {
                            @Override
                            public void onChoice(int index) {
                                if (index == 0) {
                                    jumpToProtocol(CarProtocolType.HIRE_PROTOCOL.getCode(), BizType.CAR_HIRE.getType());
                                } else if (index == 1) {
                                    showNotice();
                                }
                            }
                        }, array).setTextGravity(Gravity.START)
                .setButton("不同意", "同意")
                .setOnRightListener(() -> onProtocolAgreed())
                .showPopup();

    }

    private void submitOrder() {
        // An unchecked box shows the agreement popup instead of submitting; agreeing there calls
        // submitOrder again.
        if (!otherView.isCheck()) {
            showProtocolPopup();
            return;
        }
        mPresenter.submitOrder(startPoint,endPoint,phoneView.getPhone(),pickUpTime);
    }

    /**
     * 时间和上下车地址都已选择时查询价格
     */
    public void queryPriceIfReady() {
        // A price is queried only once time and both addresses are set; each of those setters
        // calls this.
        if (!TextUtil.isEmptyString(pickUpTime) && startPoint != null && endPoint != null){
            mPresenter.queryPrice(startPoint, endPoint,pickUpTime);
        }
    }

    @Override
    public void createSucceed(IntercityCreateResult results) {
        // Records the agreement so initOtherView pre-checks the box next time.
        LocalCache.writeSimpleString(mContext, "hireProtocol", "1");
        // totalPrice is the net computed by showPrice. A positive amount opens the pay page;
        // otherwise the finish page opens and the cached activities are finished.
        if (totalPrice > 0) {
            startPayWeb(results);
        }else {
            Intent intent = new Intent(this, IntercityPayFinish.class);
            intent.putExtra("orderNo", results.getOrderNo());
            intent.putExtra("bizNo", BizType.CAR_HIRE.getType());
            transferStartActivity(intent);
            CacheActivity.finishActivity();
        }
    }

    @Override
    public void waitPayPopup() {
        // Offers the user a choice between cancelling and going to the order list to handle the
        // order awaiting payment.
        new TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(getString(R.string.have_order_to_pay), ContextCompat.getColor(mContext, R.color.black))
                .setButton(getString(R.string.cancel), getString(R.string.go_to_order_detail))
                .setOnRightListener(() -> openOrderList())
                .showPopup();
    }
}
