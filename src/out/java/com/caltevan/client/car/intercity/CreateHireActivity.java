/*
 * Drives the order form for an intercity chartered-vehicle booking: it stacks shift, car, address,
 * phone and agreement/coupon views into one layout, then collects a pick-up time, chosen vehicles,
 * start and end points and a phone number. State shared with the presenter (shift list, available
 * times, car list, chosen cars, price, coupon, surcharge) is read and written on both sides, and
 * the presenter reports back through the CreateQuickView callbacks implemented here. The user
 * picks a time first, which loads cars; choosing cars reprices and matches coupons; addresses plus
 * time then trigger a price quote. Submitting requires the agreement checkbox, and success leads
 * to payment or a finish page.
 */
package com.caltevan.client.car.intercity;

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
import com.caltevan.car.client.databinding.ActivityCarCreateIntercityBinding;
import com.caltevan.client.car.intercity.presenter.CreateHirePresenter;
import com.caltevan.client.car.intercity.presenter.IntercityHelper;
import com.caltevan.client.car.intercity.widget.CarPopup;
import com.caltevan.client.car.intercity.widget.CreateAddress;
import com.caltevan.client.car.intercity.widget.CreateHireCar;
import com.caltevan.client.car.intercity.widget.CreateOtherView;
import com.caltevan.client.car.intercity.widget.CreatePhone;
import com.caltevan.client.car.intercity.widget.CreateShift;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.enums.CarProtocolType;
import com.caltevan.client.data.enums.RequestBizType;
import com.caltevan.client.http.model.IntercityModel;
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

public class CreateHireActivity extends BaseCarActivity<CreateHirePresenter, ActivityCarCreateIntercityBinding> implements CreateHirePresenter.CreateQuickView {

    /**
     * Last fix delivered by locate; setStartFromLocation uses it only when the presenter offers no
     * default start point.
     */
    private LocationBean startLocation;

    private CarPopup carPopup;
    private PickerView pickerView;
    private TextPopup textPopup;
    private CreateAddress addressView;
    private CreateHireCar carView;
    private CreateShift shiftView;
    private CreatePhone phoneView;
    private CreateOtherView otherView;

    /**
     * Runs the delayed first location request; its pending callbacks are cleared in onDestroy.
     */
    private MyHandler handler;

    /**
     * Time string built by the presenter from the picker. While it is empty, car selection, the
     * address picker and the price quote are all blocked.
     */
    private String takeTime;

    /**
     * Set from a default area point, the device location, the address picker result or
     * notifyEndPoint. getQueryPrice needs both points plus takeTime, and both are reset to null
     * when the car choice is cleared and several shifts exist.
     */
    private PointBean startPoint;
    private PointBean endPoint;

    /**
     * Gross sum after refreshPrice, or net of coupon after showPrice. createSucceed reads
     * whichever value was written last to choose between payment and the finish page.
     */
    private double totalPrice = 0;
    /**
     * Counts immediate re-calls of locate after a fix with an empty title; scheduleLocate resets
     * it, and retries stop at 10.
     */
    int locateRetries = 0;

    /**
     * Reads has_phone_number from the cursor's current row. When positive, it queries the phone
     * table for rows whose contact_id equals this contact's _id. The loop overwrites phoneNo on
     * every row, so the last number wins. Dashes and spaces are stripped, so "123-456 78" becomes
     * "12345678". Returns an empty string when the contact has no number.
     */
    private String getContactPhone(Cursor cursor) {
        String phoneNo = "";
        // 联系人有多个号码时取最后一个
        int hasPhone = cursor.getInt(cursor.getColumnIndex("has_phone_number"));
        if (hasPhone > 0) {
            String id = cursor.getString(cursor.getColumnIndex("_id"));
            Cursor phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=" + id, null, null);
            if (phone != null && phone.moveToFirst()) {
                while (!phone.isAfterLast()) {
                    phoneNo = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phone.moveToNext();
                }
                if (!phone.isClosed()) {
                    phone.close();
                }
            }
        }
        return phoneNo.replace("-", "").replace(" ", "");
    }

    /**
     * Available times load lazily: with no time data yet the presenter is asked to fetch it,
     * otherwise the picker opens at once.
     */
    private void onTakeTimeClick(View view) {
        if (mPresenter.mAbleTime == null) {
            mPresenter.getHireTime(true);
        } else {
            showPicker();
        }
    }

    private void startPay(IntercityCreateResult intercityCreateResult) {
        String url = UtilCarActivity.getBasePayUrl(intercityCreateResult.getOrderNo(), BizType.CAR_HIRE.getType());
        customStartWeb("", url, intercityCreateResult.getOrderNo(), BizType.CAR_HIRE.getType());
    }

    /**
     * The picker's two selected strings are merged by the presenter into takeTime. The time is
     * then shown and a car list for that time is requested, so changing the time always refetches
     * cars.
     */
    private void onTimeSelected(String stringMap, String integerMap) {
        takeTime = mPresenter.getTakeTime(stringMap, integerMap);
        carView.setTimeText(takeTime);
        mPresenter.getCarList(takeTime);
    }

    /**
     * Replaces the whole chosen list with the popup's selection before updating the summary text
     * and letting the presenter refresh.
     */
    private void onCarChosen(List<NetCityHireQueryResult.CarInfo> carInfos) {
        mPresenter.mChoiceList.clear();
        mPresenter.mChoiceList.addAll(carInfos);
        carView.setCarText(mPresenter.getChoiceCarText(mPresenter.mChoiceList));
        mPresenter.refreshCarList();
    }

    /**
     * A time must exist before cars can be chosen. An empty cached car list is refetched rather
     * than opening an empty popup.
     */
    private void onCarViewClick(View view) {
        if (TextUtil.isEmptyString(takeTime)) {
            ToastUtil.showShortToast(mContext, R.string.please_select_pick_up_time);
        } else {
            if (mPresenter.mCarList.size() > 0) {
                showCarPopup();
            } else {
                mPresenter.getCarList(takeTime);
            }
        }
    }

    private void onCouponClick(View view) {
        openCouponPage();
    }

    private void onContactClick(View view) {
        requestContactPermission();
    }

    /**
     * Each init method appends its view to intercityCreateLayout, so the call order in initExtras
     * fixes the on-screen order.
     */
    private void initCarView() {
        carView = new CreateHireCar(this);
        carView.setTakeTime(view -> onTakeTimeClick(view));
        carView.setCarView(view -> onCarViewClick(view));
        mDataBinding.intercityCreateLayout.addView(carView);
    }

    private void onSubmitClick(View view) {
        submitOrder();
    }

    /**
     * When granted, the contact picker opens with request code 4, which onActivityResult handles.
     */
    @SuppressLint("CheckResult")
    private void requestContactPermission() {
        requestPermission(PermissionType.CONTACTS, "将帮助您通过通讯录的选择，快速填写手机号码", new OnPermissionListener() {
            @Override
            public void onGranted() {
                openContactPicker();
            }

            @Override
            public void onRefuse() {
                ToastUtil.showShortToast(mContext, R.string.contact_permission_denied);
            }
        });
    }

    /**
     * Resets the retry counter, then starts locating after 500 ms.
     */
    private void scheduleLocate() {
        locateRetries = 0;
        handler.postDelayed(() -> locate(), 500);
    }

    /**
     * The checkbox starts checked when the "hireProtocol" cache entry is non-empty; createSucceed
     * writes that entry after an order succeeds. The user phone requested here arrives in
     * notifyUserPhone, and phoneView already exists because initPhoneView runs earlier.
     */
    private void initOtherView() {
        otherView = new CreateOtherView(this);
        String hasShow = LocalCache.getSimpleString(mContext, "hireProtocol");
        otherView.setCheck(!TextUtil.isEmptyString(hasShow));
        otherView.setProtocolName("《城际包车用车协议》");

        otherView.setOnProtocolListener(new CreateOtherView.OnProtocolListener() {
            @Override
            public void onProtocol(String name, String url) {
                jumpToProtocol(CarProtocolType.HIRE_PROTOCOL.getCode(), BizType.CAR_HIRE.getType());
            }

            @Override
            public void onRule() {
                fetchRefundRule();
            }
        });

        otherView.setCouponListener(view -> onCouponClick(view));

        mPresenter.getUserInfoPhone();
        mDataBinding.intercityCreateLayout.addView(otherView);
    }

    private void initPhoneView() {
        phoneView = new CreatePhone(this);
        phoneView.setContactListener(view -> onContactClick(view));
        mDataBinding.intercityCreateLayout.addView(phoneView);
    }

    /**
     * pageType 0 picks the start and 1 the end. The same value is the request code, so
     * onActivityResult branches 0 and 1 receive the chosen point. Both a time and at least one car
     * are required, because the city name comes from the shift on the first chosen car's line.
     */
    private void startAddressPicker(int pageType) {
        if (TextUtil.isEmptyString(takeTime)) {
            toast("请先选择出行时间");
            return;
        }
        if (mPresenter.mChoiceList.size() == 0) {
            toast("请先选择车辆");
            return;
        }
        NetCityHireQueryResult.CarInfo choiceCar = mPresenter.mChoiceList.get(0);
        HireShiftResult.HireShiftInfo hireShiftInfo = mPresenter.getLineShiftInfo(choiceCar.getLineNo());

        Intent intent = new Intent(this, IntercityAddress.class);
        intent.putExtra("startPoint", startPoint);
        intent.putExtra("endPoint", endPoint);
        // Start uses the shift's start city and end uses its target city.
        intent.putExtra("cityName", pageType == 0 ? hireShiftInfo.getStartCityName() : hireShiftInfo.getTargetCityName());
        intent.putExtra("pageType", pageType);
        intent.putExtra("lineNo", choiceCar.getLineNo());
        startActivityForResult(intent, pageType);
    }

    /**
     * Shows the first shift, with a flag that is true only when exactly one shift exists. In that
     * single-shift case the line is already known, so its service area is fetched immediately.
     * This relies on initExtras having rejected an empty shift list.
     */
    private void initShiftView() {
        shiftView = new CreateShift(this);
        shiftView.setShiftData(mPresenter.mDate, mPresenter.mHireShiftList.get(0), mPresenter.mHireShiftList.size() == 1);
        mDataBinding.intercityCreateLayout.addView(shiftView);
        if (mPresenter.mHireShiftList.size() == 1) {
            mPresenter.getServiceArea(0, mPresenter.mHireShiftList.get(0).getLineNo());
        }
    }

    private void openContactPicker() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 4);
    }

    /**
     * Start point priority is the presenter's default point for the start area, then the device
     * location if it lies inside the map polygons, else cleared. It returns silently while no
     * location exists. Because both notifyDepartureArea and a successful locate call this,
     * whichever arrives second sees both the area and the fix.
     */
    private void setStartFromLocation() {
        PointBean defaultPoint = mPresenter.getDefaultPoint(mPresenter.mStartArea);
        if (defaultPoint != null) {
            startPoint = defaultPoint;
            addressView.setAddressStart(defaultPoint);
            getQueryPrice();
        } else {
            if (startLocation == null) {
                return;
            }
            boolean isInPolyGons = mDataBinding.intercityMapWidget.isInPolyGons(new LatLng(startLocation.getLatitude(), startLocation.getLongitude()));
            if (isInPolyGons) {
                startPoint = new PointBean(startLocation, true);
                addressView.setAddressStart(startPoint);
                getQueryPrice();
            } else {
                addressView.setAddressStart(null);
            }
        }
    }

    /**
     * A fix with an empty title triggers another immediate attempt. With locateRetries counting 0
     * to 10, that gives at most 11 attempts before giving up. Failure or exhausted retries clear
     * the start field only when no start point was chosen.
     */
    private void locate() {
        doLocation(false, "授权位置权限，将用于帮助您便捷输入上车地点", new OnSimplifyListener() {
            @Override
            public void onFailed(String errMsg) {
                clearStartAddressIfUnset();
            }

            @Override
            public void onSuccess(LocationBean location) {
                startLocation = location;
                if (TextUtil.isEmptyString(startLocation.getTitle())) {
                    if (locateRetries < 10) {
                        locateRetries++;
                        locate();
                    } else {
                        clearStartAddressIfUnset();
                    }
                } else {
                    setStartFromLocation();
                }
            }
        });
    }

    /**
     * Reads the shift list and date. The activity finishes when the list is missing or empty, and
     * the return stops the view setup that calls mHireShiftList.get(0).
     */
    private void initExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(IntercityHelper.KEY_HIRE_SHIFT)) {
            mPresenter.mHireShiftList = extras.getParcelableArrayList(IntercityHelper.KEY_HIRE_SHIFT);
            mPresenter.mDate = extras.getString(IntercityHelper.KEY_DATE);
        }
        if (mPresenter.mHireShiftList != null && mPresenter.mHireShiftList.size() != 0) {
            mPresenter.setLineNos();
        } else {
            toast("班次数据异常");
            finish();
            return;
        }
        // The mix flag stays at its presenter value unless the extra is present, and it defaults
        // to false when read.
        if (extras != null && extras.containsKey(IntercityHelper.KEY_IS_MIX)) {
            mPresenter.mIsMix = extras.getBoolean(IntercityHelper.KEY_IS_MIX, false);
        }

        mDataBinding.intercityCreatePay.setSubmitOnClick(view -> onSubmitClick(view));
        // The price detail stays disabled until showPrice finds at least one chosen car.
        mDataBinding.intercityCreatePay.setCanClickDetail(false);

        initShiftView();
        initCarView();
        initAddressView();
        initPhoneView();
        initOtherView();

        // Location and time fetches start only after every view exists, since their callbacks
        // write into those views.
        scheduleLocate();

        mPresenter.getHireTime(true);
    }

    /**
     * Time is chosen in the car view, so the address view's own time row is hidden. The navigation
     * and change callbacks are left empty.
     */
    private void initAddressView() {
        addressView = new CreateAddress(this);
        addressView.hideTimeView();
        addressView.setOnAddressClick(new CreateAddress.OnAddressClick() {
            @Override
            public void onClickStart() {
                startAddressPicker(0);
            }

            @Override
            public void onClickEnd() {
                startAddressPicker(1);
            }

            @Override
            public void onStartNavi() {
            }

            @Override
            public void onChangeStart(PointBean pointBean) {
            }

            @Override
            public void onChangeEnd(PointBean pointBean) {
            }
        });
        mDataBinding.intercityCreateLayout.addView(addressView);
    }

    /**
     * A chosen car is required because the coupon request needs its line number. The current
     * coupon id is passed when one is chosen, and request code 3 returns the result to
     * onActivityResult.
     */
    private void openCouponPage() {
        if (mPresenter.mChoiceList.size() == 0) {
            toast("请先选择车辆");
            return;
        }

        NetCityHireQueryResult.CarInfo choiceCar = mPresenter.mChoiceList.get(0);
        // mPresenter.mPrice is the gross price last set by refreshPrice.
        CouponRequest couponRequest = mPresenter.getCouponRequest(BizType.CAR_HIRE.getType(), mPresenter.mPrice, choiceCar.getLineNo());

        Intent intent = new Intent(mContext, CouponChoice.class);
        intent.putExtra("couponRequest", couponRequest);
        if (mPresenter.mChoiceCoupon != null) {
            intent.putExtra("choiceId", mPresenter.mChoiceCoupon.getId());
        }
        intent.putExtra("pageType", 3);
        customStartSingleActivity(intent, 3);
    }

    /**
     * Reached both from the pay page's result and from the pending-payment popup.
     */
    private void openOrderList() {
        Intent intent = new Intent(mContext, HireOrderList.class);
        intent.putExtra("bizNo", RequestBizType.CHARTER.getType());
        customStartSingleActivity(intent);
    }

    /**
     * Uses the notice code and line of the first shift. It does nothing on an empty list.
     */
    private void fetchRefundRule() {
        if (!mPresenter.mHireShiftList.isEmpty()) {
            String noticeCode = mPresenter.mHireShiftList.get(0).getNoticeCode();
            String lineNo = mPresenter.mHireShiftList.get(0).getLineNo();
            mPresenter.getHireRefundRule(lineNo, noticeCode);
        }
    }

    /**
     * After agreeing in the dialog the checkbox is refreshed and submission retried. submitOrder
     * passes its gate only if the box now reports checked.
     */
    private void onProtocolAgreed() {
        otherView.refreshCheck();
        submitOrder();
    }

    /**
     * Keeps any start point already chosen by the user or an area default.
     */
    private void clearStartAddressIfUnset() {
        if (startPoint == null) {
            addressView.setAddressStart(null);
        }
    }

    /**
     * Both sp entries become clickable spans: position 0 opens the hire protocol and position 1
     * fetches the refund rule. Only the right ("同意") button gets a listener here.
     */
    private void showServiceProtocolDialog() {
        String[] sp = {"《城际包车用车协议》", "《预订须知》"};
        String msg = "为了更好的为您提供服务，保障您的合法权益，请您阅读并同意以下协议" + sp[0] + "、" + sp[1];
        int colorStart = ContextCompat.getColor(this, R.color.dim);
        int colorClick = ContextCompat.getColor(this, R.color.blue_8);
        textPopup = new TextPopup(this).setType(TextPopup.TITLE_TWO_BUTTON).setTitle("服务协议及隐私保护")
                .setText(msg, colorStart, colorClick, new OnChoiceListener() {
                    @Override
                    public void onChoice(int position) {
                        if (position == 0) {
                            jumpToProtocol(CarProtocolType.HIRE_PROTOCOL.getCode(), BizType.CAR_HIRE.getType());
                        } else if (position == 1) {
                            fetchRefundRule();
                        }
                    }
                }, sp).setTextGravity(Gravity.START).setButton("不同意", "同意")
                .setOnRightListener(() -> onProtocolAgreed()).showPopup();
    }

    /**
     * Unchecked agreement shows the dialog instead of submitting. The presenter receives the
     * points, phone and time as they stand.
     */
    private void submitOrder() {
        if (!otherView.isCheck()) {
            showServiceProtocolDialog();
        } else {
            mPresenter.submitCreateHire(startPoint, endPoint, phoneView.getPhone(), takeTime);
        }
    }

    /**
     * Records agreement so the checkbox starts checked next time. A positive totalPrice goes to
     * the pay page. Otherwise the finish page opens and cached activities are finished. Because
     * showPrice floors a coupon-reduced total at 0.01, any order with a coupon goes to payment.
     */
    @Override
    public void createSucceed(IntercityCreateResult result) {
        LocalCache.writeSimpleString(mContext, "hireProtocol", "1");
        if (totalPrice > 0) {
            startPay(result);
        } else {
            Intent intent = new Intent(this, IntercityPayFinish.class);
            intent.putExtra("orderNo", result.getOrderNo());
            intent.putExtra("bizNo", BizType.CAR_HIRE.getType());
            customStartSingleActivity(intent);
            CacheActivity.finishActivity();
        }
    }

    /**
     * A silent no-op until time, start and end all exist; every place that sets one of them calls
     * this.
     */
    public void getQueryPrice() {
        if (!TextUtil.isEmptyString(takeTime) && startPoint != null && endPoint != null) {
            mPresenter.getQueryPrice(startPoint, endPoint, takeTime);
        }
    }

    /**
     * The handler must exist before initExtras, because scheduleLocate posts to it.
     */
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_create_intercity);

        handler = new MyHandler(mContext);

        isDefaultStatus = false;
        mDataBinding.intercityCreateTitle.setStatusBar(this);
        initExtras();
    }

    @Override
    protected CreateHirePresenter initPresenter() {
        return new CreateHirePresenter(this, this, new IntercityModel());
    }

    /**
     * Polygons are redrawn before recomputing the start, so the inside-area test uses the new
     * area.
     */
    @Override
    public void notifyDepartureArea() {
        mDataBinding.intercityMapWidget.removeRanger();
        mDataBinding.intercityMapWidget.initRanger(mPresenter.getAreaList());
        setStartFromLocation();
    }

    @Override
    public void notifyEndPoint(PointBean pointBean) {
        endPoint = pointBean;
        addressView.setAddressEnd(endPoint);

        getQueryPrice();
    }

    @Override
    public void notifyToProtocol(ProtocolTemplateReq req, String title) {
        jumpToProtocol(title, BizType.CAR_HIRE.getType(), req);
    }

    /**
     * Guards against a phone arriving before the view exists.
     */
    @Override
    public void notifyUserPhone(String phone) {
        if (phoneView != null) {
            phoneView.setPhone(phone);
        }
    }

    /**
     * Request codes: 0 start point, 1 end point, 3 coupon, 4 contact, and the pay page type opens
     * the order list. Only the address branches fall through to getQueryPrice; the others return
     * early.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            startPoint = (PointBean) extras.getSerializable(IntercityHelper.KEY_ADDRESS);
            addressView.setAddressStart(startPoint);
        } else if (requestCode == 1 && data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            endPoint = (PointBean) extras.getSerializable(IntercityHelper.KEY_ADDRESS);
            addressView.setAddressEnd(endPoint);
        } else if (requestCode == 3 && data != null) {
            if (data.getExtras() == null) {
                return;
            }
            // 不使用优惠券
            if (data.hasExtra(IntercityHelper.KEY_NOT_USED)) {
                // Only an explicit true clears the coupon; a false value leaves the selection
                // unchanged.
                boolean notUse = data.getExtras().getBoolean(IntercityHelper.KEY_NOT_USED, false);
                if (notUse) {
                    mPresenter.mChoiceCoupon = null;
                    mPresenter.refreshCouponData(false, null);
                }
            } else if (data.hasExtra(IntercityHelper.KEY_USED_COUPON)) {
                CouponMatchResultG.CouponMatchInfo coupon = (CouponMatchResultG.CouponMatchInfo) data.getExtras().getSerializable(IntercityHelper.KEY_USED_COUPON);
                mPresenter.refreshCouponData(true, coupon);
            }
            return;
        } else if (requestCode == 4) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    // getContactPhone reads from the current row, so the cursor is moved to the
                    // first row first. Each call to it runs a fresh phone query.
                    cursor.moveToFirst();
                    if (TextUtil.isMobileNum(getContactPhone(cursor))) {
                        phoneView.setPhone(getContactPhone(cursor));
                    } else {
                        ToastUtil.showShortToast(mContext, R.string.please_enter_correct_mobile_number);
                    }
                    cursor.close();
                }
            }
            return;
        } else {
            if (requestCode == CarPageType.PAGE_PAY.getType()) {
                openOrderList();
            }
            return;
        }

        getQueryPrice();
    }

    /**
     * Dismisses any open popups and drops pending handler work so a delayed locate cannot run
     * after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shiftView != null) {
            shiftView.onDestroy();
        }
        if (carPopup != null) {
            carPopup.dismiss();
        }
        if (pickerView != null) {
            pickerView.dismiss();
        }
        if (textPopup != null) {
            textPopup.dismiss();
        }
        // Removes all queued callbacks, including a locate still waiting out its 500 ms delay.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reprices first. With no car chosen, the first shift is shown. When several shifts exist, the
     * addresses were tied to the old car's line, so they and the invoice are cleared. With a car
     * chosen, the shift and brand views follow the first chosen car's line, and that line's
     * service area is requested only when isNeedServiceArea is set.
     */
    @Override
    public void reSetCarData(boolean isNeedServiceArea) {
        refreshPrice();
        if (mPresenter.mChoiceList.size() == 0) {
            if (shiftView != null) {
                shiftView.reSetData(null, mPresenter.mHireShiftList.get(0), mPresenter.mHireShiftList.size() == 1);
            }
            otherView.setHireBrandShow(null, null);
            carView.setCarHint("请选择");

            if (mPresenter.mHireShiftList.size() > 1) {
                startPoint = null;
                endPoint = null;
                addressView.setAddressStart(null);
                addressView.setAddressEnd(null);
                if (shiftView != null) {
                    shiftView.reSetInvoice(null);
                }
            }
        } else {
            NetCityHireQueryResult.CarInfo choiceCar = mPresenter.mChoiceList.get(0);
            HireShiftResult.HireShiftInfo hireShiftInfo = mPresenter.getLineShiftInfo(choiceCar.getLineNo());
            if (shiftView != null) {
                shiftView.reSetData(choiceCar, hireShiftInfo, mPresenter.mHireShiftList.size() == 1);
            }
            if (otherView != null) {
                otherView.setHireBrandShow(choiceCar, hireShiftInfo);
            }
            if (isNeedServiceArea) {
                mPresenter.getServiceArea(0, choiceCar.getLineNo());
            }
        }
    }

    /**
     * Clears addresses under the same several-shift rule as reSetCarData, then reopens the car
     * popup with the placeholder hint.
     */
    @Override
    public void reSetShowCarPopup() {
        if (mPresenter.mHireShiftList.size() > 1) {
            startPoint = null;
            endPoint = null;
            addressView.setAddressStart(null);
            addressView.setAddressEnd(null);
            if (shiftView != null) {
                shiftView.reSetInvoice(null);
            }
        }
        carView.setCarHint(getString(R.string.please_choose));
        showCarPopup();
    }

    /**
     * Three states: matched with coupons shows the presenter's coupon and count, matched with none
     * marks coupons unavailable, and not matched hides the row.
     */
    @Override
    public void refreshCoupon(boolean isMatched, int couponNumber) {
        if (isMatched) {
            if (couponNumber > 0) {
                otherView.setCoupon(mPresenter.getCoupon(), couponNumber);
            } else {
                otherView.unAbleCoupon();
            }
        } else {
            otherView.hideCoupon();
        }
    }

    /**
     * Gross price is the sum of providerPrice times choiceCount, using Arith: "300" x2 plus "150"
     * x1 gives 750. It is stored in mPrice for the coupon request. With cars chosen, coupons are
     * matched against that gross. Otherwise coupon state and the surcharge are cleared and the
     * price shown directly.
     */
    @Override
    public void refreshPrice() {
        totalPrice = 0;
        for (int i = 0; i < mPresenter.mChoiceList.size(); i++) {
            totalPrice = Arith.add(Arith.mul(Double.parseDouble(mPresenter.mChoiceList.get(i).getProviderPrice()), mPresenter.mChoiceList.get(i).getChoiceCount()), totalPrice);
        }

        mPresenter.mPrice = totalPrice;

        if (mPresenter.mChoiceList.size() > 0) {
            NetCityHireQueryResult.CarInfo choiceCar = mPresenter.mChoiceList.get(0);
            mPresenter.getHireMatchCoupon(BizType.CAR_HIRE.getType(), totalPrice, choiceCar.getLineNo());
        } else {
            mPresenter.mCouponList.clear();
            mPresenter.mChoiceCoupon = null;
            otherView.hideCoupon();
            mPresenter.mAddPrice = "";
            showPrice();
        }
    }

    /**
     * Dismisses any open popup so repeated calls do not stack popups.
     */
    @Override
    public void showCarPopup() {
        if (carPopup != null && carPopup.isShowing()) {
            carPopup.dismiss();
        }
        carPopup = new CarPopup(mContext).setList(mPresenter.mCarList).setOnPopupListener(cars -> onCarChosen(cars))
                .showPopup();
    }

    /**
     * Does nothing until available-time data exists.
     */
    @Override
    public void showPicker() {
        if (mPresenter.mAbleTime != null) {
            pickerView = new PickerView(mContext).setPickerValue(mPresenter.getTimeMap(), (day, time) -> onTimeSelected(day, time))
                    .showDialog();
            pickerView.setTitle(getString(R.string.please_select_start_time));
        }
    }

    /**
     * Builds one detail row per chosen car and recomputes the gross the same way refreshPrice
     * does. A coupon row is added when a coupon exists, and its amount is subtracted. A total at
     * or below zero is raised to 0.01: gross 750 with a 50 coupon shows 700, while an 800 coupon
     * shows 0.01. The surcharge appears only as a note and does not change the total.
     */
    @Override
    public void showPrice() {
        mDataBinding.intercityCreatePay.setCanClickDetail(mPresenter.mChoiceList.size() > 0);

        List<PriceBean> priceList = new ArrayList<>();
        totalPrice = 0;
        for (int i = 0; i < mPresenter.mChoiceList.size(); i++) {
            String type = mPresenter.mChoiceList.get(i).getVehicleSeat() + "座" + mPresenter.mChoiceList.get(i).getVehicleLevel();
            String typePrice = "¥" + TextUtil.subZeroAndDot(mPresenter.mChoiceList.get(i).getProviderPrice());
            String typeNum = "x" + mPresenter.mChoiceList.get(i).getChoiceCount() + "辆";
            priceList.add(new PriceBean(type, typePrice, typeNum));
            totalPrice = Arith.add(Arith.mul(Double.parseDouble(mPresenter.mChoiceList.get(i).getProviderPrice()), mPresenter.mChoiceList.get(i).getChoiceCount()), totalPrice);
        }

        // Reset on each call so a removed coupon leaves no stale label.
        mDataBinding.intercityCreatePay.setCoupon("");
        String couponPrice = (mPresenter.getCoupon() != null) ? mPresenter.getCoupon().getReduceAmount() : "";
        double dCouponPrice = !TextUtil.isEmptyString(couponPrice) ? Double.parseDouble(couponPrice) : 0;
        if (mPresenter.getCoupon() != null) {
            priceList.add(new PriceBean(getString(R.string.coupon_amount),
                    "-¥" + TextUtil.subZeroAndDot(mPresenter.getCoupon().getReduceAmount()), ""));
            if (dCouponPrice > 0) {
                mDataBinding.intercityCreatePay.setCoupon("(已优惠¥" + TextUtil.subZeroAndDot(
                        mPresenter.getCoupon().getReduceAmount()) + ")");
            }
        }

        String note = "";
        if (!TextUtil.isEmptyString(mPresenter.mAddPrice) && Double.parseDouble(mPresenter.mAddPrice) > 0) {
            note = "*您所选的上下车点较远，每辆车上浮" + TextUtil.subZeroAndDot(Double.parseDouble(mPresenter.mAddPrice)) + "元";
        }
        mDataBinding.intercityCreatePay.setDetailList(this, priceList, note);

        if (mPresenter.getCoupon() != null) {
            totalPrice = Arith.sub(totalPrice, dCouponPrice);
            if (totalPrice <= 0) {
                // Keeps a coupon order payable instead of letting it reach zero.
                totalPrice = 0.01;
            }
        }

        if (totalPrice > 0) {
            mDataBinding.intercityCreatePay.setPrice(TextUtil.subZeroAndDot(totalPrice));
        } else {
            mDataBinding.intercityCreatePay.setPrice("0");
        }
    }

    /**
     * Shown when another order is waiting for payment; the right button opens the order list.
     */
    @Override
    public void waitPayPopup() {
        new TextPopup(mContext).setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(getString(R.string.have_order_to_pay), ContextCompat.getColor(mContext, R.color.black))
                .setButton(getString(R.string.cancel), getString(R.string.go_to_order_detail))
                .setOnRightListener(() -> openOrderList()).showPopup();
    }
}
