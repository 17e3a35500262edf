/*
 * Shows a booking page for an online intercity trip, with a map on the right frame and, on the
 * left frame, either a shared-seat view (CAR_INTERCITY) or a chartered-car view (any other biz
 * type), chosen from the biz type read from the intent. The view callbacks forward price, car,
 * coupon and protocol requests to the presenter, which answers through the NetCityView methods
 * that refresh the same view. Submitting gets a phone (cached, picked on NetCityPhone, or loaded
 * by the presenter), passes it through checkMustPopup into submitOrder, and createSucceed then
 * opens payment. initData must fill the presenter's bizType and shift results before any view is
 * built, and the activity lifecycle is forwarded to the map.
 */
package com.caltevan.client.car.netcity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.ContactActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.car.hire.HireOrderList;
import com.caltevan.client.car.intercity.IntercityPayFinish;
import com.caltevan.client.car.intercity.QuickOrderList;
import com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter;
import com.caltevan.client.car.netcity.widget.NetCityHireView;
import com.caltevan.client.car.netcity.widget.NetCityMustPopup;
import com.caltevan.client.car.netcity.widget.NetCityQuickView;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.QueryPriceResult;
import com.caltevan.client.data.entity.hire.HirePriceResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.client.data.entity.netcity.NetCityHireShiftResult;
import com.caltevan.client.data.entity.netcity.NetCityQuickShiftResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.enums.CarProtocolType;
import com.caltevan.client.data.enums.RequestBizType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

import app.databinding.CarServiceRequests;
import app.databinding.SearchResultUtils;
import app.databinding.WifiBinding;

/**
 * 网约城际班次页
 */
public class NetCityShiftDetail extends BaseCarActivity<NetCityShiftPresenter, WifiBinding> implements NetCityShiftPresenter.NetCityView {

    /**
     * 预定起始值
     */
    private SearchBean startBean, endBean;

    /**
     * Created in initMapView before initShiftView runs, because initShiftView places the start and
     * end markers on it; the lifecycle overrides below assume it is non-null.
     */
    private TxIntercityMap mapView;

    /**
     * Built only for CAR_INTERCITY, so it stays null on the chartered path; callbacks that use it
     * check for null or run only on the intercity path.
     */
    private NetCityQuickView quickView;

    /**
     * Built only when the biz type is not CAR_INTERCITY, so it stays null on the intercity path.
     */
    private NetCityHireView hireView;

    /**
     * Starts empty and is filled by notifyUserPhone; onQuickSubmit treats an empty value as not
     * yet loaded and asks the presenter for it.
     */
    private String userPhone = "";

    /**
     * 线路编号
     */
    private String lineCode = "";

    /**
     * Builds the payment URL from the order number and the current biz type, then opens it in a
     * web page with an empty title.
     */
    private void payUrlJump(String orderNo) {
        String url = UtilCarActivity.getBasePayUrl(orderNo,
                mPresenter.bizType.getType());
        customStartWeb("", url, orderNo,
                mPresenter.bizType.getType());
    }

    /**
     * Creates the order for whichever view matches the biz type and then reports it, passing
     * isFirst through; isFirst is true only when the phone came back from NetCityPhone in
     * onActivityResult. Nothing happens if the matching view was never built.
     */
    private void submitOrder(String phone, boolean isFirst) {
        if (mPresenter.bizType == BizType.CAR_INTERCITY) {
            if (quickView != null) {
                // Passengers are sent only when the shift requires real names; otherwise the
                // contact list is replaced by null, while count, product and coupon are still
                // sent.
                if (quickView.getShiftQuickInfo().getRealName() == BooleanType.TRUE) {
                    mPresenter.createQuickOrder(startBean, endBean,
                            phone, quickView.getCount(),
                            quickView.getShiftQuickInfo().getProductNo(),
                            quickView.getContacts(),
                            quickView.getCoupon());
                } else {
                    mPresenter.createQuickOrder(startBean, endBean,
                            phone, quickView.getCount(),
                            quickView.getShiftQuickInfo().getProductNo(),
                            null,
                            quickView.getCoupon());
                }
                mPresenter.reportQuickCreateOrder(isFirst, quickView.getCount());
            }
        } else {
            if (hireView != null) {
                mPresenter.createHireOrder(startBean, endBean,
                        phone, hireView.getTakeTime(),
                        hireView.getProductNo(), hireView.getChoiceCar(),
                        hireView.getCoupon());
                mPresenter.reportHireCreateOrder(isFirst, hireView.getChoiceCarCount());
            }
        }
    }

    /**
     * Asks the user to confirm before ordering: onSubmit continues into submitOrder with the same
     * phone and flag, and onProtocol loads the protocol by the shift's line number, whose result
     * arrives in notifyToQuickProtocol or notifyToHireProtocol.
     */
    private void showMustPopup(String phone, boolean isFirst) {
        NetCityMustPopup orderPopup = new NetCityMustPopup(mContext, mPresenter.bizType);
        orderPopup.setOnPopupListener(new NetCityMustPopup.OnPopupListener() {
            @Override
            public void onSubmit() {
                submitOrder(phone, isFirst);
            }

            @Override
            public void onProtocol() {
                if (mPresenter.bizType == BizType.CAR_INTERCITY) {
                    if (quickView != null && quickView.getShiftQuickInfo() != null) {
                        mPresenter.loadQuickProtocol(quickView.getShiftQuickInfo().getLineNo());
                    }
                } else {
                    if (hireView != null) {
                        mPresenter.loadHireProtocol(hireView.getLineNo());
                    }
                }
            }
        }).showPopup();
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        mapView = new TxIntercityMap(mContext);
        mDataBinding.rightFrame.addView(mapView);
    }

    /**
     * Decides whether the confirm popup is needed, using a timestamp in milliseconds stored under
     * "netCityMust". No stored value means the popup is shown; a value that is not a number makes
     * Long.parseLong throw NumberFormatException.
     */
    private void checkMustPopup(String phone, boolean isFirst) {
        BizType bizType = mPresenter.bizType;
        BizType type = BizType.GROUP;
        String lowTime = LocalCache.getSimpleString(mContext,
                "netCityMust");

        if (!TextUtil.isEmptyString(lowTime)) {
            long lowLong = Long.parseLong(lowTime);

            long now = System.currentTimeMillis();

            //两周内无需显示
            boolean isLow = now - lowLong > 14 * 24 * 60 * 60 * 1000;

            if (!isLow) {
                submitOrder(phone, isFirst);
                return;
            }
        }

        showMustPopup(phone, isFirst);
    }

    /**
     * 初始化线路view
     */
    private void initShiftView() {
        // Location is stopped before the route is drawn, because start and end come from the
        // intent rather than from the current position.
        stopLocation();

        mapView.addDefaultMarkPopup(startBean, endBean);

        if (mPresenter.bizType == BizType.CAR_INTERCITY) {
            initQuickView();
        } else {
            initHireView();
        }
    }

    /**
     * The view and its callbacks are created once; later calls reuse the view but still reload the
     * shift data and add it to the left frame.
     */
    private void initHireView() {
        if (hireView == null) {
            hireView = new NetCityHireView(mContext, new NetCityHireView.OnClickEnsure() {
                @Override
                public void onPreProtocol(String lineNo) {
                    mPresenter.loadHireProtocol(lineNo);
                }

                @Override
                public void onRePrice(boolean isReload, boolean isShowDialog) {
                    // Uses the product number and take time currently chosen in the view; the two
                    // flags are passed unchanged to the presenter.
                    mPresenter.queryHirePrice(startBean, endBean,
                            hireView.getProductNo(), hireView.getTakeTime(),
                            isReload, isShowDialog);
                }

                @Override
                public void onHireCar(boolean isReload) {
                    mPresenter.queryHireCars(hireView.getProductNo(),
                            hireView.getTakeTime(), isReload);
                }

                @Override
                public void onCoupon() {
                    mPresenter.queryQuickCoupons(BizType.CAR_HIRE.getType(),
                            hireView.getPrice(), hireView.getLineNo());
                }

                @Override
                public void onHireSubmit(boolean isUserPhone) {
                    // isUserPhone routes to NetCityPhone, whose answer comes back through
                    // onActivityResult; otherwise the cached phone is used even when it is empty.
                    if (isUserPhone) {
                        openPhone();
                    } else {
                        checkMustPopup(userPhone, false);
                    }
                }

                @Override
                public void onProtocol() {
                    jumpToProtocol(CarProtocolType.HIRE_PROTOCOL);
                }
            });
        }

        // Loads the hire shifts taken from the intent, then shows the presenter's first hire shift
        // as the current selection.
        hireView.initShift(mPresenter.hireShiftResult, startBean, endBean);
        hireView.refreshShiftData(mPresenter.getFirstHireShift());

        mDataBinding.leftFrame.addView(hireView);
    }


    private void initQuickView() {
        if (quickView == null) {
            quickView = new NetCityQuickView(mContext, new NetCityQuickView.OnClickEnsure() {
                @Override
                public void onRePrice() {
                    mPresenter.queryQuickPrice(startBean, endBean,
                            quickView.getShiftQuickInfo().getProductNo());
                }

                @Override
                public void onQuickSubmit(boolean isUserPhone) {
                    if (isUserPhone) {
                        openPhone();
                    } else {
                        // With no cached phone, the presenter loads user info with the flag set,
                        // and notifyUserPhone continues the submit once the phone arrives.
                        if (!TextUtil.isEmptyString(userPhone)) {
                            checkMustPopup(userPhone,
                                    false);
                        } else {
                            mPresenter.loadUserInfo(true);
                        }
                    }
                }

                @Override
                public void onCoupon() {
                    mPresenter.queryHireCoupons(BizType.CAR_INTERCITY.getType(),
                            quickView.getPrice(), quickView.getContacts(),
                            startBean, endBean,
                            quickView.getShiftQuickInfo().getLineNo());
                }

                @Override
                public void onPreProtocol(String lineNo) {
                    mPresenter.loadQuickProtocol(lineNo);
                }

                @Override
                public void onProtocol() {
                    jumpToProtocol(CarProtocolType.INTERCITY_PROTOCOL);
                }

                @Override
                public void onChoicePassenger(int number, List<PassengerResultG> passengers) {
                    openPassengerList(number, passengers);
                }
            });
        }

        // Loads the intercity shifts from the intent, shows the presenter's default shift and
        // starts with one passenger.
        quickView.initShift(mPresenter.quickShiftResult, startBean, endBean);
        quickView.refreshShiftData(mPresenter.getDefaultQuickShift());
        quickView.refreshPassenger(1);

        mDataBinding.leftFrame.addView(quickView);
    }

    /**
     * Reads the biz type, start and end points, line code and the shift result that matches the
     * biz type from the intent; any missing key leaves the earlier value, so with no biz type the
     * presenter's own default decides which view is built.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey(SearchResultUtils.bizNoKey)) {
                String bizType = bundle.getString(SearchResultUtils.bizNoKey);
                mPresenter.bizType = BizType.valuesOf(bizType);
            }

            startBean = bundle.getParcelable("startInfo");
            endBean = bundle.getParcelable("endInfo");
            if (bundle.containsKey(SearchResultUtils.lineCodeKey)) {
                lineCode = bundle.getString(SearchResultUtils.lineCodeKey);
            }
            if (mPresenter.bizType == BizType.CAR_INTERCITY) {
                if (bundle.containsKey(SearchResultUtils.quickShiftKey)) {
                    mPresenter.quickShiftResult =
                            (NetCityQuickShiftResult) bundle.getSerializable(SearchResultUtils.quickShiftKey);
                }
            } else if (mPresenter.bizType == BizType.CAR_HIRE) {
                mPresenter.hireShiftResult =
                        (NetCityHireShiftResult) bundle.getSerializable("hireShift");
            }
        }

        mDataBinding.titleView.setVisibility(View.VISIBLE);
        mDataBinding.titleView.setTitle("\u7f51\u7ea6\u57ce\u9645");
        mDataBinding.titleView.setOnBackListener(() -> doBack());

        // The map must exist before initShiftView, which draws the route markers on it.
        initMapView();
        initShiftView();

        // These loads answer through notifyUserPhone and notifyPassenger; both are requested after
        // the views exist, so the results have somewhere to go.
        mPresenter.loadCurrentUserPhone();
        mPresenter.loadPassengers();
    }

    /**
     * Intercity orders open QuickOrderList; every other type opens HireOrderList with the HIRE
     * request biz number.
     */
    private void openOrderList() {
        Intent intent;
        if (mPresenter.bizType == BizType.CAR_INTERCITY) {
            intent = new Intent(mContext, QuickOrderList.class);
        } else {
            intent = new Intent(mContext, HireOrderList.class);
            intent.putExtra("bizNo", RequestBizType.HIRE.getType());
        }

        customStartActivity(intent);
    }

    /**
     * Request code 4 matches the result code 4 that onActivityResult reads as a phone reply.
     */
    private void openPhone() {
        Intent intent = new Intent(mContext, NetCityPhone.class);
        intent.putExtra("pageType", 4);
        customStartActivity(intent, 4);
    }

    /**
     * Result code 3 tells the caller that the user left this page by going back.
     */
    private void doBack() {
        setResult(3);
        finish();
    }


    /**
     * 跳转乘车人列表
     *
     * @param maxCount   最大可选乘车人
     * @param passengers 已经选择的旅客
     */
    public void openPassengerList(int maxCount, List<PassengerResultG> passengers) {
        // At least one and at most maxCount passengers may be chosen; children and student options
        // are turned off. The choice comes back to onActivityResult under the INTERCITY_PASSENGER
        // request code.
        Intent intent = new Intent(mContext,
                ContactActivity.class);
        intent.putExtra("contactList", (Serializable) passengers);
        intent.putExtra("bizNo", mPresenter.bizType.getType());
        intent.putExtra("block", maxCount);
        intent.putExtra("minCount", 1);
        intent.putExtra("isCanBuyChild", false);
        intent.putExtra("isShowStudent", false);
        customStartActivity(intent, CarPageType.INTERCITY_PASSENGER.getType());
    }


    @Override
    protected NetCityShiftPresenter initPresenter() {
        return new NetCityShiftPresenter(this, this,
                new CarServiceRequests());
    }

    @Override
    public void createSucceed(double price, String orderNo) {
        if (mPresenter.bizType == BizType.CAR_INTERCITY) {
            LocalCache.writeSimpleString(mContext, "netQuickProtocol", "1");
        } else {
            LocalCache.writeSimpleString(mContext,
                    "netHireProtocol", "1");
            // A hire price that is not above zero (0, negative or NaN) needs no payment, so the
            // pay-finish page opens and cached activities are closed; for example, a price of 0
            // skips the payment page, while 120.5 goes to payUrlJump.
            if (!(hireView.getPrice() > 0)) {
                Intent intent = new Intent(mContext,
                        IntercityPayFinish.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("bizNo", mPresenter.bizType.getType());
                customStartActivity(intent);
                CacheActivity.finishActivity();
                return;
            }
        }
        payUrlJump(orderNo);
    }

    @Override
    protected void initCreate() {
        mDataBinding =
                DataBindingUtil.setContentView(this,
                        R.layout.fragment_car_online_base);

        initData();
    }

    @Override
    public void notifyBaseCouponData(List<CouponMatchResultG.CouponMatchInfo> data,
                                     double selectId) {
        if (mPresenter.bizType == BizType.CAR_INTERCITY) {
            quickView.refreshCouponData(data, selectId);
        } else {
            hireView.refreshCouponData(data, selectId);
        }
    }

    @Override
    public void notifyCarData(List<NetCityHireQueryResult.CarInfo> data, boolean isShowDialog) {
        hireView.setCarData(data, isShowDialog);
    }

    @Override
    public void notifyPassenger(List<PassengerResultG> list) {
        if (quickView != null) {
            quickView.setContacts(list);
        }
    }

    @Override
    public void notifyToHireProtocol(ProtocolTemplateReq protocol) {
        jumpToProtocol(lineCode,
                BizType.CAR_HIRE.getType(), protocol);
    }

    @Override
    public void notifyToQuickProtocol(ProtocolTemplateReq protocol) {
        jumpToProtocol(lineCode,
                BizType.CAR_INTERCITY.getType(), protocol);
    }

    @Override
    public void notifyUserPhone(String phone, boolean isFirst) {
        this.userPhone = phone;
        if (isFirst && quickView != null) {
            checkMustPopup(userPhone,
                    false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code 4 with a "phone" extra is read as a phone reply, whatever the request
        // code, and continues the submit with isFirst true.
        if (resultCode == 4
                && data != null
                && data.getExtras() != null) {
            String phone = data.getExtras().getString("phone");

            checkMustPopup(phone, true);
        } else if (quickView != null
                && requestCode == CarPageType.INTERCITY_PASSENGER.getType()
                && data != null
                && data.getExtras() != null) {
            // The passengers picked on ContactActivity are added to the intercity view; the cast
            // relies on the "choice" extra holding a list.
            List<PassengerResultG> choiceList =
                    (List<PassengerResultG>) data.getExtras().getSerializable("choice");

            quickView.setAddContacts(choiceList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Removes the booking view that was added to the left frame in initShiftView.
        mDataBinding.leftFrame.removeAllViews();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back goes through doBack so result code 3 is set; false is returned for every key, the
        // back key included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void refreshHirePrice(HirePriceResult data, boolean isDriver,
                                 boolean isCanHire) {
        hireView.refreshPriceData(data, isDriver, isCanHire);
    }

    @Override
    public void refreshQuickPrice(QueryPriceResult priceResult) {
        quickView.refreshPriceData(priceResult);
    }

    @Override
    public void waitPayPopup() {
        new TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(getString(R.string.have_order_to_pay),
                        ContextCompat.getColor(mContext,
                                R.color.black))
                .setButton(getString(R.string.cancel), getString(R.string.go_to_order_detail))
                .setOnRightListener(this::openOrderList)
                .showPopup();
    }

}
