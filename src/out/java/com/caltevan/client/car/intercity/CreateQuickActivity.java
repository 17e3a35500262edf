/*
 * Runs the quick intercity booking screen: it reads the product, business type, mix flag and
 * member line from the launching intent, stacks the shift, address, passenger and extra-info
 * views, and fetches the shift detail through the presenter. The presenter holds the shared state
 * (shift, seat block, passenger count, contacts, coupon, member data) and reports back through the
 * view callbacks. Passenger changes call refreshPrice, which sums a total and asks for a
 * member-card or coupon match. setDetailList then turns the presenter state into the price
 * breakdown and the amount due. Submitting validates the form, creates the order and opens a
 * payment web page built from the result.
 */
package com.caltevan.client.car.intercity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.coupon.CouponChoice;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.passenger.ContactPopup;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCreateIntercityBinding;
import com.caltevan.client.car.intercity.presenter.CreateQuickPresenter;
import com.caltevan.client.car.intercity.widget.ChildChoiceAdultPopup;
import com.caltevan.client.car.intercity.widget.CreateAddress;
import com.caltevan.client.car.intercity.widget.CreateOtherView;
import com.caltevan.client.car.intercity.widget.CreateShift;
import com.caltevan.client.car.intercity.widget.QuickPassenger;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.enums.CarOrderType;
import com.caltevan.client.data.enums.CarProtocolType;
import com.caltevan.client.data.enums.PageType;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.CarBaseActivity;
import com.caltevan.client.util.RegexUtils;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.Arith;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 快约
 * 创建订单
 *
 */
public class CreateQuickActivity extends CarBaseActivity<CreateQuickPresenter, ActivityCarCreateIntercityBinding> implements CreateQuickPresenter.CreateQuickView {

    /**
     * Shared by the delayed first locate call and the delayed popup dismissals; onDestroy clears
     * all of its pending callbacks.
     */
    private Handler handler = new Handler();
    private CreateShift shiftView;
    private CreateAddress addressView;
    private QuickPassenger quickPassenger;
    private CreateOtherView otherView;
    private PointBean startPoint, endPoint;
    /**
     * Last fix from the location service; fillStartAddress uses it only when it lies inside the
     * departure polygons.
     */
    private AMapLocation location;
    /**
     * Created on each showContactPopup call; the delayed dismissals after opening the add or edit
     * passenger page close it.
     */
    ContactPopup contactPopup;
    // 价格
    private double totalPrice = -1;
    /**
     * Amount shown on the pay bar: the total minus any coupon or member discount, floored at 0.01
     * in setDetailList.
     */
    private double payAmount = 0;
    // 儿童/人
    private int childCount = 0;
    // 成人/人
    private int adultCount = 0;

    /**
     * Counts extra locate attempts made when a fix comes back without a POI name; startLocation
     * resets it to 0.
     */
    int locateRetryCount = 0;

    /**
     * Gets a phone number for a picked contact by querying the phone data table by contact id. If
     * several numbers exist, the loop keeps only the last row's "data1". A contact without the
     * has-phone flag gives an empty string, which fails the mobile-number check in the caller.
     */
    private String readContactPhone(Cursor cursor) {
        String phoneNo = "";
        if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor pCur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
            if (pCur != null && pCur.moveToFirst()) {
                while (!pCur.isAfterLast()) {
                    phoneNo = pCur.getString(pCur.getColumnIndex("data1"));
                    pCur.moveToNext();
                }
            }
            if (pCur != null && !pCur.isClosed()) {
                pCur.close();
            }
        }
        // Strips separators so the result can pass the mobile-number check, e.g. "123-456 789"
        // becomes "123456789".
        return phoneNo.replace("-", "").replace(" ", "");
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_create_intercity);
        isDefaultStatus = false;
        mDataBinding.intercityCreateTitle.setStatusBar(this);
        initViews();
    }

    @Override
    protected CreateQuickPresenter initPresenter() {
        return new CreateQuickPresenter(this, this, new IntercityModel());
    }

    /**
     * Routes results by request code: 0 and 1 come from the address page for the start and end
     * points, 3 from coupon choice, 4 from the system contact picker. Only the start and end
     * branches reach queryPrice at the end; every other branch returns first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null) {
            if (data.getExtras() == null) {
                return;
            }
            startPoint = (PointBean) data.getExtras().getSerializable("address");
            addressView.setAddressStart(startPoint);
        } else if (requestCode == 1 && data != null) {
            if (data.getExtras() == null) {
                return;
            }
            endPoint = (PointBean) data.getExtras().getSerializable("address");
            addressView.setAddressEnd(endPoint);
        } else if (requestCode == 3 && data != null) {
            if (data.getExtras() == null) {
                return;
            }
            // A "notUsed" extra means the user declined coupons. When it is true the selection is
            // cleared and the coupon data refreshed; when it is false nothing changes. Either way
            // "usedCoupon" is not read.
            if (data.hasExtra("notUsed")) {
                if (data.getExtras().getBoolean("notUsed", false)) {
                    mPresenter.mChoiceCoupon = null;
                    mPresenter.refreshCouponData(false, null);
                }
                return;
            }
            if (data.hasExtra("usedCoupon")) {
                CouponMatchResultG.CouponMatchInfo coupon = (CouponMatchResultG.CouponMatchInfo) data.getExtras().getSerializable("usedCoupon");
                mPresenter.refreshCouponData(true, coupon);
            }
            return;
        } else if (requestCode == 4) {
            if (data != null && data.getData() != null) {
                Uri contactData = data.getData();
                Cursor c = getContentResolver().query(contactData, null, null, null, null);
                if (c != null) {
                    c.moveToFirst();
                    // The number is checked before it replaces the contact phone; a picked contact
                    // without a valid mobile number only shows a toast.
                    if (TextUtil.isMobileNum(readContactPhone(c))) {
                        otherView.setPhone(readContactPhone(c));
                    } else {
                        ToastUtil.showShortToast(mContext, R.string.please_enter_correct_mobile_number);
                    }
                    c.close();
                }
            }
            return;
        } else if (resultCode == PageType.INTERCITY_PASSENGER.getType()) {
            LogF.e("quickBack", resultCode + "==" + mPageType);
            mPresenter.getContactList(true);
            return;
        } else if (requestCode == PageType.PAGE_PAY.getType()) {
            openOrderList();
            return;
        } else {
            return;
        }
        // Reached only after a start or end point came back from the address page; queryPrice
        // itself waits until both points are set.
        queryPrice();
    }

    /**
     * 初始化车次信息
     */
    private void initShiftView() {
        shiftView = new CreateShift(this);
        shiftView.setProtocolClick(v -> onRefundRuleClick(v));
        mDataBinding.intercityCreateLayout.addView(shiftView);
    }

    /**
     * 初始化地址信息
     */
    private void initAddressView() {
        addressView = new CreateAddress(this);
        mDataBinding.intercityCreateLayout.addView(addressView);
    }

    /**
     * 初始化其他信息
     */
    private void initOtherView() {
        otherView = new CreateOtherView(this);
        // A non-empty "quickProtocol" value is written after a successful order, so returning
        // users see the agreement already checked.
        if (!TextUtil.isEmptyString(LocalCache.getSimpleString(mContext, "quickProtocol"))) {
            otherView.setCheck(1);
        }
        otherView.setProtocolQuick("《城际快车用车协议》", () -> openProtocol());
        mPresenter.getUserInfoPhone();
        otherView.setContactListener(e -> onContactClick(e));
        otherView.setCouponListener(e -> onCouponClick(e));
        // mMemberLine must already be set from the intent extras; initViews reads them before
        // calling this.
        otherView.setMemberTipShow(mPresenter.mMemberLine != null);
        mDataBinding.intercityCreateLayout.addView(otherView);
    }

    /**
     * 初始化乘客信息
     */
    private void initPassengerView() {
        quickPassenger = new QuickPassenger(this);
        mDataBinding.intercityCreateLayout.addView(quickPassenger);
    }

    /**
     * Wires the shift-dependent views once the shift detail is loaded. It does nothing while no
     * shift is set. It also starts locating, because the start address falls back to the current
     * location.
     */
    @Override
    public void notifyShiftDetail() {
        if (mPresenter.mQuickShift == null) {
            return;
        }
        shiftView.setShiftData(mPresenter.mQuickShift);
        shiftView.setPrice(mPresenter.mQuickShift.getBlockInt(), mPresenter.mQuickShift.getProviderPriceDouble());

        addressView.setOnAddressClick(new CreateAddress.OnAddressClick() {
            @Override
            public void onClickEnd() {
                openAddressPage(1);
            }

            @Override
            public void onClickStart() {
                openAddressPage(0);
            }
        });

        // Every passenger change refreshes the presenter's contacts first and then recomputes the
        // price, so refreshPrice sees the updated list.
        quickPassenger.setShiftDate(mPresenter.mQuickShift, mPresenter.mBlock);
        quickPassenger.setOnContactListener(new QuickPassenger.OnContactListener() {
            @Override
            public void onChange() {
                mPresenter.refreshContactData(quickPassenger.getContacts(), false);
                refreshPrice();
            }

            @Override
            public void onChange(int position) {
                mPresenter.refreshContactData(position);
                refreshPrice();
            }

            @Override
            public void onPopup() {
                showContactPopup();
            }

            @Override
            public void onLogin() {

            }

            @Override
            public void onChild() {
                selectChildPassenger();
            }
        });

        // Locating starts only after the shift arrives; notifyDepartureArea and the location
        // callback both call fillStartAddress, so the start point can be filled in whichever order
        // they finish.
        startLocation();

        if (otherView != null) {
            otherView.setBrandShow("供应商：" + mPresenter.mQuickShift.getProviderName() + "     承运方：" + mPresenter.mQuickShift.getSupplierName());
        }
    }

    // 最低支付金额
    private static final double DEFAULT_PRICE = 0.01;

    /**
     * Builds the price breakdown rows and the amount due from the totals left by refreshPrice and
     * the presenter's coupon and member data. With a member line, the card's sell price is added
     * into totalPrice. Worked example: total 100, card price 30, member discount 20 gives
     * totalPrice 130 and payAmount 110.
     */
    public void setDetailList() {
        List<PriceBean> list = new ArrayList<>();
        // Starts from the undiscounted total; the coupon and member branches below overwrite it
        // with totalPrice minus their amount.
        payAmount = totalPrice;

        // 携带的免票儿童人数
        int carryChildCount = mPresenter.getCarryChildCount();
        String childText = carryChildCount > 0 ? "(免票儿童" + carryChildCount + "人)" : "";
        // The passenger row counts carried free children on top of the paid count, e.g. 2 paid
        // plus 1 free child shows "3人(免票儿童1人)".
        list.add(new PriceBean(getString(R.string.passengers_count), "", mPresenter.mCount + carryChildCount + "人" + childText));
        // A shift without real-name booking has one line at the unit price; a real-name shift
        // splits adults and children using the counts from refreshPrice.
        if (mPresenter.mQuickShift.getRealName() == BooleanType.FALSE) {
            list.add(new PriceBean(getString(R.string.ticket_price), "￥" + mPresenter.getPrice(), "x" + mPresenter.mCount + "人"));
        } else {

            if (adultCount > 0) {
                list.add(new PriceBean("成人", "￥" + TextUtil.subZeroAndDot(mPresenter.getPrice()), "x" + adultCount + "人"));
            }

            if (childCount > 0) {
                list.add(new PriceBean("儿童", "￥" + TextUtil.subZeroAndDot(mPresenter.getChildPrice()), "x" + childCount + "人"));
            }
        }

        // 优惠券展示
        if (mPresenter.getCoupon() != null) {
            String coupon = getString(R.string.coupon_amount);
            // 会员卡抵扣
            if (mPresenter.getCoupon().getTargetType().equals("MEMBER_CARD")) {
                coupon = "会员卡本单已省";
            } else {
                if (!TextUtil.isEmptyString(mPresenter.getCoupon().getCouponName())) {
                    coupon = mPresenter.getCoupon().getCouponName();
                }
            }
            list.add(new PriceBean(coupon, "-￥" + TextUtil.subZeroAndDot(mPresenter.getCoupon().getReduceAmount()), ""));
        }
        // A member line means a member card is sold with this order, so its price is listed as an
        // extra charge.
        if (mPresenter.mMemberLine != null) {
            String sellPrice = mPresenter.mMemberLine.getMemberCardSellPrice();
            if (sellPrice != null) {
                double price = Double.parseDouble(sellPrice);
                // Arith.add is used instead of plain double addition so money sums stay exact,
                // e.g. 0.1 + 0.2 gives 0.3.
                totalPrice = Arith.add(totalPrice, price);
                payAmount = totalPrice;
            }
            list.add(new PriceBean(mPresenter.mMemberLine.getMemberCardName(), "￥" + sellPrice, ""));
        }

        // 会员卡本单立省
        if (mPresenter.mMemberMatch != null) {
            list.add(new PriceBean("会员卡购票本单立省", "-￥" + TextUtil.subZeroAndDot(mPresenter.mMemberMatch.getDiscountAmount()), ""));
        }

        // 远距离价格提示
        String extraPrice = "";
        double extraDecimal = mPresenter.getExtraPrice();
        if (extraDecimal > 0) {
            extraPrice = "*您所选的上下车点较远，票价上浮" + TextUtil.subZeroAndDot(extraDecimal) + "元";
        }

        mDataBinding.intercityCreatePay.setDetailList(this, list, extraPrice);
        mDataBinding.intercityCreatePay.setCoupon("");
        if (mPresenter.getCoupon() != null && !TextUtil.isEmptyString(mPresenter.getCoupon().getReduceAmount())) {
            double coupon = Double.parseDouble(mPresenter.getCoupon().getReduceAmount());
            payAmount = Arith.sub(totalPrice, coupon);
            if (coupon > 0) {
                String couponText = TextUtil.subDoubleText(coupon);
                mDataBinding.intercityCreatePay.setCoupon("(已优惠￥" + TextUtil.subZeroAndDot(couponText) + ")");
            }
        }

        // 会员卡本单立省
        if (mPresenter.mMemberMatch != null && !TextUtil.isEmptyString(mPresenter.mMemberMatch.getDiscountAmount())) {
            // Runs after the coupon branch, so when both a coupon and a member discount are
            // present, payAmount and the note reflect only the member discount.
            double coupon = Double.parseDouble(mPresenter.mMemberMatch.getDiscountAmount());
            payAmount = Arith.sub(totalPrice, coupon);
            if (coupon > 0) {
                mDataBinding.intercityCreatePay.setCoupon("会员卡本单立省￥" + coupon);
            }
        }

        shiftView.setPrice(mPresenter.mQuickShift.getBlockInt(), mPresenter.mQuickShift.getProviderPriceDouble());
        quickPassenger.refreshBlock(mPresenter.mBlock);

        // A discount equal to or above the total would give zero or less; the amount due is raised
        // to the 0.01 minimum instead.
        if (payAmount <= 0) {
            payAmount = DEFAULT_PRICE;
        }

        mDataBinding.intercityCreatePay.setPrice(TextUtil.subZeroAndDot(payAmount));
    }

    /**
     * Recomputes the undiscounted total from scratch on each call and then asks the presenter for
     * a matching member card or coupon for that amount.
     */
    @Override
    public void refreshPrice() {
        adultCount = 0;
        childCount = 0;
        totalPrice = 0;
        // 非实名：单价乘以人数
        if (mPresenter.mQuickShift.getRealName() == BooleanType.FALSE) {
            // Without real-name booking every seat costs the same, e.g. price 50 for 3 passengers
            // gives 150.
            totalPrice = Arith.mul(mPresenter.getPrice(), mPresenter.mCount);
            payAmount = totalPrice;
        } else {
            // 实名：成人与儿童分别计价
            for (int i = 0; i < mPresenter.mContacts.size(); i++) {
                // A cloned adult marked asChild is priced as a child, as is any rider whose type
                // is CHILD. Example: two adults at 50 and one child at 25 give 125, adultCount 2,
                // childCount 1.
                if (mPresenter.mContacts.get(i).isAsChild()) {
                    // 儿童价格
                    totalPrice = totalPrice + mPresenter.getChildPrice();
                    childCount++;
                } else {
                    if (mPresenter.mContacts.get(i).getRiderType() != PassengerType.CHILD) {
                        // 成人价格
                        totalPrice = totalPrice + mPresenter.getPrice();
                        adultCount++;
                    } else {
                        // 儿童价格
                        totalPrice = totalPrice + mPresenter.getChildPrice();
                        childCount++;
                    }

                }
            }
            payAmount = totalPrice;
        }

        // 有会员线路时匹配会员卡，否则匹配优惠券
        if (mPresenter.mMemberLine != null) {
            // Only one discount source is matched: the member card when a member line is set,
            // otherwise a regular coupon.
            mPresenter.getMatchMember(totalPrice);
        } else {
            mPresenter.getBaseMatchCoupon(totalPrice);
        }
    }

    /**
     * 打开联系人选择框
     */
    @Override
    public void showContactPopup() {
        // mBlock is the seat limit for this order; once mCount reaches it the popup is refused
        // with the matching message.
        if (mPresenter.mCount >= mPresenter.mBlock) {
            toast(getBlockMessage());
            return;
        }
        contactPopup = new ContactPopup(mContext, BizType.CAR_INTERCITY);
        // The popup's capacity leaves room for children already riding with adults, i.e. mBlock
        // minus mWithChildCount.
        contactPopup
                .setList(mPresenter.mBlock - mPresenter.mWithChildCount, mPresenter.mContactList)
                .setOnPopupListener(data -> {
                    refreshContacts(data);
                })
                .addCustomerClick(v -> openAddPassenger(v))
                .setBlockToast(getBlockMessage());
        contactPopup.showPopup();
        contactPopup.setPassengerClickListener((adapter, view, position) -> editPassenger(adapter, view, position));
    }

    /**
     * Chooses the start point in priority order: the presenter's default point for the departure
     * area, then the current location if it lies inside the departure polygons. Otherwise the
     * start is cleared. With no location yet it leaves the start unchanged.
     */
    private void fillStartAddress() {
        PointBean defaultStart = null;
        defaultStart = mPresenter.getDefaultPoint(mPresenter.mStartArea);
        if (defaultStart != null) {
            startPoint = defaultStart;
            addressView.setAddressStart(startPoint);
            return;
        }
        if (location == null) {
            return;
        }
        // 定位点在上车范围内时作为上车点
        if (mDataBinding.intercityAMapWidget.isInPolyGons(new LatLng(location.getLatitude(), location.getLongitude()))) {
            // The trailing true marks the point as coming from the current location.
            startPoint = new PointBean(location.getPoiName(), location.getAddress(), location.getLatitude(), location.getLongitude(), true);
            addressView.setAddressStart(startPoint);
        } else {
            addressView.setAddressStart(null);
        }
    }

    private void onSubmitClick(View view) {
        submitOrder();
    }

    /**
     * 创建订单并且验证信息
     */
    private void submitOrder() {
        // Checks run in this order and stop at the first failure: start point, end point, at least
        // one passenger, a valid mobile number, then the agreement checkbox.
        if (startPoint == null) {
            ToastUtil.showShortToast(mContext, R.string.please_select_up);
            return;
        }

        if (endPoint == null) {
            ToastUtil.showShortToast(mContext, R.string.please_select_down);
            return;
        }

        if (mPresenter.mCount == 0) {
            ToastUtil.showShortToast(mContext, R.string.please_select_passenger);
            return;
        }

        if (!TextUtil.isMobileNum(otherView.getPhone())) {
            ToastUtil.showShortToast(mContext, R.string.please_fill_contact_number);
            return;
        }

        if (!otherView.isCheck()) {
            ToastUtil.showShortToast(mContext, R.string.please_read_and_agreed_quick);
            return;
        }

        // Only the validated points and phone are passed; passengers and coupon are taken from the
        // presenter's own state.
        mPresenter.submitCreateQuick(startPoint, endPoint, otherView.getPhone());
    }

    @Override
    public void notifyDepartureArea() {
        // Old polygons are removed before the new departure areas are drawn, so the in-area check
        // in fillStartAddress only tests the current areas.
        mDataBinding.intercityAMapWidget.removeRanger();
        mDataBinding.intercityAMapWidget.initRanger(mPresenter.mStartArea.getAreas());

        fillStartAddress();
    }

    /**
     * A point chosen by the presenter replaces the end point and triggers a price query, which
     * runs only if a start point is also set.
     */
    @Override
    public void notifyEndPoint(PointBean point) {
        endPoint = point;
        addressView.setAddressEnd(point);
        queryPrice();
    }

    /**
     * 打开下单成功的支付界面
     *
     * @param createResult 参数
     */
    private void startPay(IntercityCreateResult createResult) {
        // Builds the cashier page address with the order number, user token, URL-encoded return
        // pages for success, manual back and quit, app metadata tokens, the trade type and the
        // channel code.
        String url = "https://cashier.example/pay/index.html?businessNo=" +
                createResult.getOrderNo() + "&userToken=" +
                BaseApplication.getInstance().getUserToken() + "&backUrl=" +
                "https://cashier.example/pay/over.html?/" + RegexUtils.getUrlEncoderString(payBack) +
                "&manualBackUrl=https://cashier.example/pay/over.html?/" +
                RegexUtils.getUrlEncoderString(titleBack) +
                "&quitUrl=https://cashier.example/pay/over.html?/" +
                RegexUtils.getUrlEncoderString(payFail) +
                "&UVtoken=" + BaseLibUtil.getMetaData("global_token") + "&tradeType=" +
                BizType.CAR_INTERCITY.getType() + "&channelName=" +
                BaseLibUtil.getMetaData("bst_channel_code");

        customStartWeb("", url, createResult.getOrderNo(), BizType.CAR_INTERCITY.getType());
    }

    private ChildChoiceAdultPopup childChoicePopup;

    private void addChildPassenger(PassengerResultG passengerChild) {
        // A random id tells apart several child entries cloned from the same adult, so each can be
        // handled on its own.
        String customChildNo = UUID.randomUUID().toString();
        passengerChild.setCustomChildNo(customChildNo);
        passengerChild.setAsChild(true);
        mPresenter.mContacts.add(passengerChild);
        quickPassenger.setList(mPresenter.mContacts);
    }

    private void showChildChoicePopup() {
        childChoicePopup = new ChildChoiceAdultPopup(mContext);
        childChoicePopup.setData(mPresenter.mContacts, new ChildChoiceAdultPopup.OnChoiceChildListener() {
            @Override
            public void onChild(PassengerResultG child) {
               addChildPassenger(child);
            }
        }).showPopup();
    }

    /**
     * Children can only be added next to an adult. It refuses once the seat limit is reached and
     * needs at least one adult who is not already a child entry. With exactly one such adult it
     * clones that adult directly; with more it asks which adult via a popup.
     */
    private void selectChildPassenger() {
        if (mPresenter.mCount >= mPresenter.mBlock) {
            toast(getBlockMessage());
            return;
        }
        List<PassengerResultG> adultChild = new ArrayList<>();
        for (int i = 0; i < mPresenter.mContacts.size(); i++) {
            // Entries already marked asChild are clones of adults, so they are skipped even though
            // their rider type is still ADULT.
            if (mPresenter.mContacts.get(i).getRiderType() == PassengerType.ADULT && !mPresenter.mContacts.get(i).isAsChild()) {
                adultChild.add(mPresenter.mContacts.get(i));
            }
        }

        if (adultChild.size() == 0) {
            toast("儿童不能单独乘车，为保证出行安全，儿童需要与成人同行");
            return;
        }

        if (adultChild.size() == 1) {
            PassengerResultG passengerChild = adultChild.get(0).clone();
            addChildPassenger(passengerChild);
            return;
        }

        showChildChoicePopup();
    }

    /**
     * Fewer sellable seats than the shift's seat count means tickets are running out; otherwise
     * the limit is the per-order cap. Example: seat count 7 with mBlock 3 gives "余票不足", with
     * mBlock 7 gives the cap of 7.
     */
    private String getBlockMessage() {
        if (mPresenter.mBlock < mPresenter.mQuickShift.getSeatNumInt()) {
            return "余票不足";
        }
        return "单笔订单最多可售" + mPresenter.mBlock + "张";
    }

    /**
     * 刷新添加或者删除选择的乘车人信息
     *
     * @param data 参数
     */
    private void refreshContacts(List<PassengerResultG> data) {
        // The presenter's list is updated first and then handed back to the passenger view, so
        // both show the same contacts.
        mPresenter.refreshContactData(data, true);
        quickPassenger.setList(mPresenter.mContacts);
    }

    private void onContactClick(View view) {
        requestContactPermission();
    }

    private void onCouponClick(View view) {
        openCouponChoice();
    }

    private void openAddPassenger(View view) {
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        intent.putExtra("bizNo", BizType.CAR_INTERCITY.getType());
        intent.putExtra("pageType", PageType.INTERCITY_PASSENGER.getType());
        // Request code 5 has no branch of its own; onActivityResult handles this page by its
        // result code.
        customStartActivity(intent, 5);
        // The contact popup is closed half a second after the page opens; onDestroy drops this
        // callback if the screen goes away first.
        handler.postDelayed(() -> dismissContactPopupAfterAdd(), 500);
    }

    @Override
    public void showPrice() {
        mDataBinding.intercityCreatePay.setCanClickDetail(mPresenter.mCount > 0);
        setDetailList();
    }

    private void editPassenger(BaseQuickAdapter adapter, View view, int position) {
        PassengerResultG popupPassenger = (PassengerResultG) adapter.getItem(position);
        if (popupPassenger == null) {
            return;
        }
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        intent.putExtra("contactInfo", popupPassenger);
        intent.putExtra("bizNo", BizType.CAR_INTERCITY.getType());
        intent.putExtra("pageType", PageType.INTERCITY_PASSENGER.getType());
        customStartActivity(intent, 5);
        handler.postDelayed(() -> dismissContactPopupAfterEdit(), 500);
    }

    private void openCouponChoice() {
        // The coupon request uses the current undiscounted total and passengers, so refreshPrice
        // must have run for the result to match.
        CouponRequest couponRequest = mPresenter.getCouponRequest(BizType.CAR_INTERCITY.getType(),totalPrice, mPresenter.mContacts, mPresenter.mCount);
        Intent intent = new Intent(mContext, CouponChoice.class);
        intent.putExtra("couponRequest", couponRequest);
        // Passing the current choice id lets the coupon page mark the coupon already in use.
        if (mPresenter.mChoiceCoupon != null) {
            intent.putExtra("choiceId", mPresenter.mChoiceCoupon.getId());
        }
        // Page type 3 and request code 3 match the coupon branch in onActivityResult.
        intent.putExtra("pageType", 3);
        customStartActivity(intent, 3);
    }

    private void onRefundRuleClick(View view) {
        mPresenter.getQuickRefundRule();
    }

    /**
     * 打开用车协议
     */
    private void openProtocol() {
        jumpToProtocol(
                CarProtocolType.INTERCITY_PROTOCOL.getCode(),
                BizType.CAR_INTERCITY.getType()
        );
    }

    /**
     * 查询价格
     */
    private void queryPrice() {
        // Both points are required; a single selected point never triggers a query.
        if (startPoint != null && endPoint != null) {
            mPresenter.getQueryPrice(startPoint, endPoint);
        }
    }

    /**
     * 打开订单列表
     */
    private void openOrderList() {
        customStartActivity(new Intent(mContext, QuickOrderList.class));
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The retry counter is reset on each start, so a new shift load gets a fresh set of
        // attempts.
        locateRetryCount = 0;
        handler.postDelayed(() -> locate(), 500);
    }

    /**
     * A fix without a POI name counts as a miss and is retried right away, up to 10 more times (11
     * attempts in all), before the start address is cleared. A fix with a POI name goes straight
     * to fillStartAddress.
     */
    private void locate() {
        doLocation(new OnLocationListener() {
            @Override
            public void error(String info) {
                ToastUtil.showShortToast(mContext, "定位失败");
                addressView.setAddressStart(null);
            }

            @Override
            public void location(AMapLocation aMapLocation) {
                location = aMapLocation;
                if (TextUtil.isEmptyString(aMapLocation.getPoiName())) {
                    if (locateRetryCount < 10) {
                        locateRetryCount++;
                        locate();
                    } else {
                        ToastUtil.showShortToast(mContext, "定位失败");
                        addressView.setAddressStart(null);
                    }
                } else {
                    fillStartAddress();
                }
            }
        });
    }

    @Override
    public void notifyToProtocol(ProtocolTemplateReq req) {
        jumpToProtocol(mPresenter.mQuickShift.getNoticeCode(), BizType.CAR_INTERCITY.getType(), req);
    }

    /**
     * The page type doubles as the request code, 0 for the start point and 1 for the end point,
     * matching the first two branches of onActivityResult. The city sent is the shift's departure
     * region for 0 and its arrival region for 1.
     */
    private void openAddressPage(int pageType) {
        Intent address = new Intent(this, IntercityAddress.class);
        address.putExtra("startPoint", startPoint);
        address.putExtra("endPoint", endPoint);
        if (mPresenter.mQuickShift != null) {
            address.putExtra("cityNo", pageType == 0 ? mPresenter.mQuickShift.getDepartureRegionNo() : mPresenter.mQuickShift.getArrivalRegionNo());
        }
        address.putExtra("pageType", pageType);
        address.putExtra("productNo", mPresenter.mQuickShift.getProductNo());
        startActivityForResult(address, pageType);
    }

    @Override
    public void createSucceed(IntercityCreateResult createResult) {
        // Remembers that the agreement was accepted, so initOtherView pre-checks it next time.
        LocalCache.writeSimpleString(mContext, "quickProtocol", "1");
        payAmount = payAmount > 0 ? payAmount : 0.01;
        startPay(createResult);
    }

    /**
     * 读取页面参数并初始化各视图
     *
     */
    private void initViews() {
        // Presenter fields are filled from the extras before the views are built, because
        // initOtherView and the shift request depend on them. A missing "productNo" leaves the
        // product number empty.
        String modelNo = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("productNo")) {
            modelNo = (String) bundle.get("productNo");
        }
        if (bundle != null && bundle.containsKey("bizType")) {
            String bizType = bundle.getString("bizType");
            mPresenter.mBizType = CarOrderType.typeOf(bizType);
        }

        if (bundle != null && bundle.containsKey("isMix")) {
            mPresenter.mIsMix = bundle.getBoolean("isMix", false);
        }

        if (bundle != null && bundle.containsKey("memberLine")) {
            mPresenter.mMemberLine = (MemberLineResultG) bundle.getParcelable("memberLine");
        }

        // Saved passengers are loaded only for a signed-in user; otherwise the contact list stays
        // as the presenter created it.
        if (BaseApplication.getInstance().isLogin()) {
            mPresenter.getContactList(false);
        }

        // Views are appended to the same layout in this order: shift, address, passengers, other
        // info.
        mDataBinding.intercityCreatePay.setSubmitOnClick(e -> onSubmitClick(e));
        initShiftView();
        initAddressView();
        initPassengerView();
        initOtherView();
        // Requested last, because notifyShiftDetail uses the views created above.
        mPresenter.getQuickShiftDetail(modelNo);
    }

    @Override
    public void notifyUserPhone(String phone) {
        if (otherView != null) {
            otherView.setPhone(phone);
        }
    }

    /**
     * A match with available coupons shows the chosen one and the count, a match with none marks
     * coupons as unavailable, and no match hides the coupon row.
     */
    @Override
    public void refreshCoupon(boolean isMatch, int availableCount) {
        if (isMatch) {
            if (availableCount > 0) {
                otherView.setCoupon(mPresenter.getCoupon(), availableCount);
            } else {
                otherView.unAbleCoupon();
            }
        } else {
            otherView.hideCoupon();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (childChoicePopup != null) {
            childChoicePopup.dismiss();
        }
        // Removes every pending callback on the shared handler, including the delayed locate and
        // popup dismissals, so none runs after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void requestContactPermission() {
        RxPermissions permissions = new RxPermissions(mContext);
        // The contact picker opens only after READ_CONTACTS is granted; a denial just shows a
        // toast.
        permissions.requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(permission -> {
                    if (permission.granted) {
                        pickContact();
                    } else {
                        ToastUtil.showShortToast(mContext, R.string.contact_permission_denied);
                    }
                });
    }

    private void pickContact() {
        // Request code 4 routes the picked contact URI to the contact branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 4);
    }

    private void dismissContactPopupAfterEdit() {
        contactPopup.dismiss();
    }

    private void dismissContactPopupAfterAdd() {
        contactPopup.dismiss();
    }

    /**
     * 已有订单未支付
     */
    @Override
    public void waitPayPopup() {
        // Shown when an order is already waiting for payment; the right button opens the order
        // list.
        new TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(
                        getString(R.string.have_order_to_pay),
                        ContextCompat.getColor(mContext, R.color.black)
                )
                .setButton(getString(R.string.cancel),
                        getString(R.string.go_to_order_detail))
                .setOnRightListener(() -> openOrderList())
                .showPopup();
    }
}
