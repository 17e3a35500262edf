/*
 * Builds the order page for a day charter: it reads the city, date, time, day count, product,
 * vehicle and pickup address from the launching intent, fills the header, vehicle and schedule
 * text, and wires the clicks. The presenter owns the fetched price, passengers, chosen contact and
 * price rules; it is created with this view and answers through the notify methods, which read its
 * fields back to redraw the page. Contact choice needs a login first, and both login and the
 * passenger editor return through onActivityResult, which reloads passengers from the presenter.
 * Popups are kept in fields so onDestroy can dismiss them.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.passenger.BaseContactPopup;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.presenter.CharterDayCreatePresenter;
import com.caltevan.client.car.charter.widget.CharterContactPopup;
import com.caltevan.client.car.charter.widget.CharterDetailPopup;
import com.caltevan.client.car.charter.widget.CharterLuggagePopup;
import com.caltevan.client.car.charter.widget.CharterPriceProtocolPopup;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterDayProductInfo;
import com.caltevan.client.data.entity.charter.CharterPriceResult;
import com.caltevan.client.data.entity.charter.CharterPriceRuleResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.util.CarDateUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CharterRequests;
import app.databinding.OrderInfoBinding2;

/**
 * 包天服务，下单页面
 */
public class CharterDayCreate extends BaseCarActivity<CharterDayCreatePresenter, OrderInfoBinding2> implements CharterDayCreatePresenter.CharterView {

    /**
     * handler delays popup dismissal; callbackHandler receives message 1 from the pre-draw check
     * in bindListeners and rewrites the schedule text on two lines.
     */
    private MyHandler handler, callbackHandler;
    private TextPopup orderAgainPopup;
    private CharterContactPopup contactPopup;
    private CharterPriceProtocolPopup priceProtocolPopup;
    private CharterDetailPopup detailPopup;
    private String cityName, date, time, days, productName;
    private SearchBean addressInfo;
    public CharterDayProductInfo.CapacitiesInfo capacitiesInfo;
    public CharterDayProductInfo.ProductInfo productInfo;

    /**
     * Start as empty strings so the message handler never concatenates null, even if it runs
     * before bindOrderData sets them.
     */
    private String departureTitle = "", durationText = "";
    /**
     * Reused for every price refresh; notifyPrice clears it before adding rows, so repeated
     * callbacks never duplicate entries.
     */
    private final List<PriceBean> priceList = new ArrayList<>();

    @Override
    protected CharterDayCreatePresenter initPresenter() {
        return new CharterDayCreatePresenter(mContext, this, new CharterRequests());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_day_create);
        bindOrderData();
    }

    /**
     * Requires the extras to carry choiceVehicles and choiceCapacities, because the lines after
     * the bundle block dereference productInfo and capacitiesInfo without a null check.
     */
    private void bindOrderData() {
        handler = new MyHandler(mContext);
        // Message 1 swaps the "・" separator for a line break, so a long schedule splits into the
        // departure city on one line and the duration on the next.
        callbackHandler = new MyHandler(mContext, msg -> {
            if (msg.what == 1) {
                String content = departureTitle + "\n" + durationText;
                mDataBinding.timeText.setText(content);
            }
            return false;
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cityName = bundle.getString("choiceCityName");
            date = bundle.getString("choiceDate");
            time = bundle.getString("choiceTime");
            days = bundle.getString("useDays");
            productName = bundle.getString("productName");
            capacitiesInfo = (CharterDayProductInfo.CapacitiesInfo) bundle.getSerializable("choiceCapacities");
            productInfo = (CharterDayProductInfo.ProductInfo) bundle.getSerializable("choiceVehicles");
            addressInfo = bundle.getParcelable("addressInfo");
        }
        mDataBinding.headerTitle.setTitle(productName);
        mDataBinding.nameLabel.setLeftText("车型・" + productInfo.getBrandModelDes());
        PicassoUtil.picasso(mContext, capacitiesInfo.getBrandModelIconUrl(), R.drawable.trans_icon, mDataBinding.avatarImage);
        mDataBinding.levelText.setText(productInfo.getModelName());
        String text = "注:如巴士没有行李舱，行李将放在过道 | 可乘" + capacitiesInfo.getPassengerNum() + "人・行李" + capacitiesInfo.getLuggageNum() + "件";
        mDataBinding.phoneText.setText(text);

        String todayDate = DateUtil.getTodayDate();
        String tomorrowDate = DateUtil.getTomorrowDate();
        // Today's and tomorrow's dates get a word label; any other date keeps its raw value here
        // and is reformatted below.
        String showDate = (todayDate.equals(date) ? "今天" : tomorrowDate.equals(date) ? "明天" : date);
        // For today or tomorrow the time follows the label, e.g. "明天 09:00"; other dates are
        // converted from the yyyy-MM-dd HH:mm pattern to month, day, hour and minute.
        durationText = TextUtil.subZeroAndDot(days) + "日用车・" + (todayDate.equals(date) || tomorrowDate.equals(date)
                ? showDate + " " + time
                : DateUtil.getDateTime(date + " " + time, "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm"));
        departureTitle = cityName + "出发";
        // First drawn on one line with "・"; the pre-draw listener decides afterwards whether it
        // wrapped.
        String content = departureTitle + "・" + durationText;
        mDataBinding.timeText.setText(content);
        mDataBinding.discountLabel.setRightText(capacitiesInfo.getSeatNum());
        mDataBinding.totalPriceView.setPayButton("提交订单");
        mDataBinding.totalPriceView.setPriceTitle(days + "天共计");
        mDataBinding.totalPriceView.setDetailText("费用明细");
        // bindListeners starts the price request, so notifyPrice on the next line sees a price
        // only if the presenter already holds one; otherwise it changes nothing and runs again
        // when the presenter calls back.
        bindListeners();
        notifyPrice();
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        mDataBinding.totalPriceView.getPriceSubmit().setTypeface(typeface);
    }

    /**
     * 刷新价格、取消说明及费用明细
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void notifyPrice() {
        // A null priceResult means no price yet, and the whole refresh is skipped, leaving the
        // detail link without a popup.
        CharterPriceResult priceResult = mPresenter.priceResult;
        if (priceResult != null) {
            String totalPrice = TextUtil.subZeroAndDot(priceResult.getTotalPrice());
            mDataBinding.totalPriceView.setPrice(totalPrice, ContextCompat.getColor(mContext, R.color.orange_text_6));
            // The free-cancel window is given in minutes and converted to hours for display,
            // followed by the cancel fee as the lowest charge.
            String tip = "发车前" + CarDateUtil.minuteToHour(mPresenter.priceResult.getFreeCancel()) + "可免费取消，延时扣除手续费";
            tip += (TextUtil.subZeroAndDot(mPresenter.priceResult.getCancelFee()) + "元起");
            mDataBinding.nameText.setText(tip);

            priceList.clear();
            PriceBean subPriceBean = new PriceBean("套餐服务费", "", "¥" + totalPrice);
            priceList.add(subPriceBean);
            PriceBean priceBean = new PriceBean("套餐包含", productName, "x" + days + "天");
            priceList.add(priceBean);

            // The detail popup is rebuilt on every refresh from the two rows above plus the raw
            // total, then attached to the price bar.
            detailPopup = new CharterDetailPopup(mContext).setData(priceList, mPresenter.priceResult.getTotalPrice());
            mDataBinding.totalPriceView.setDetailCustom(detailPopup);
            mDataBinding.totalPriceView.setCanClickDetail(true);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void notifyChoicePassenger() {
        // A null contact hides the contact footer and offers adding one; otherwise the name and a
        // masked phone number are shown and the button offers a reselection.
        if (mPresenter.contactPassenger == null) {
            mDataBinding.footerLayout.setVisibility(View.GONE);
            mDataBinding.totalText.setText("添加联系人");
        } else {
            mDataBinding.footerLayout.setVisibility(View.VISIBLE);
            mDataBinding.totalText.setText("重选联系人");
            mDataBinding.tipText.setText(mPresenter.contactPassenger.getUserName());
            mDataBinding.statusText.setText("手机号  " + TextUtil.getSecretPhone(mPresenter.contactPassenger.getPhone()));
        }
    }

    @Override
    public void notifyPassenger() {
        // A new popup is built on each call from the presenter's current passenger list.
        contactPopup = new CharterContactPopup(mContext);
        contactPopup.setList(mPresenter.passengers);
        contactPopup.setOnContactListener(new BaseContactPopup.OnContactListener() {
            @Override
            public void onChoice(List<PassengerResultG> passengers) {
                mPresenter.choosePassenger(passengers);
            }

            @Override
            public void onAdd() {
                // The editor is launched first and the popup is closed 500 ms later through
                // handler, so the popup stays up while the new screen opens.
                openNewPassenger();
                handler.postDelayed(this::dismissPopup, 500);
            }

            @Override
            public void onEdit(PassengerResultG passenger) {
                openPassengerEditor(passenger);
                handler.postDelayed(this::dismissPopupAfterEdit, 500);
            }

            private void dismissPopup() {
                contactPopup.dismiss();
            }

            private void dismissPopupAfterEdit() {
                contactPopup.dismiss();
            }
        });
        contactPopup.showPopup();
    }

    @Override
    public void notifyShowNoStock(String msg) {
        // Single-button notice; confirming ends the page with result code 1 for the caller.
        textPopup = new TextPopup(mContext).setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(msg, ContextCompat.getColor(mContext, R.color.black))
                .setButton("知道了")
                .setOnRightListener(this::finishWithResult).showPopup();
    }

    @Override
    public void notifyShowRefresh(String msg) {
        // Confirming leaves this page for the main screen on the charter tab so the user can book
        // again.
        textPopup = new TextPopup(mContext).setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(msg, ContextCompat.getColor(mContext, R.color.black))
                .setButton("重新预定")
                .setOnRightListener(this::returnToMainPage).showPopup();
    }

    @Override
    public void notifyErrorPopup(String msg) {
        // Confirming simply closes this page.
        textPopup = new TextPopup(mContext).setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(msg, ContextCompat.getColor(mContext, R.color.black))
                .setButton("我知道了")
                .setOnRightListener(this::finish).showPopup();
    }

    @Override
    public void notifyOrderAgain(String msg) {
        // Kept in its own field so onDestroy can dismiss it; the button opens the detail page of
        // the order number given in msg.
        orderAgainPopup = new TextPopup(mContext)
                .setType(TextPopup.TITLE_WITH_ONE_CLOSE)
                .setTitle("温馨提示", ContextCompat.getColor(mContext, R.color.black), true)
                .setText("已经生成未支付的订单\n请先完成支付或取消订单")
                .setButton("查看订单详情")
                .setOnRightListener(() -> forwardOrderDetail(msg)).showPopup();
    }

    @Override
    public void notifyOrderDetail(String msg) {
        Intent intent = new Intent(this, CharterOrderDetail.class);
        intent.putExtra("orderNo", msg);
        customStartActivity(intent);
    }

    /**
     * Package-private; called once from bindOrderData after the schedule text and vehicle data are
     * set.
     */
    void bindListeners() {
        mDataBinding.timeText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so the line-count check runs on one draw only;
                // returning false cancels that frame, and the redraw after the message shows the
                // final text.
                mDataBinding.timeText.getViewTreeObserver().removeOnPreDrawListener(this);
                if (mDataBinding.timeText.getLineCount() > 1) {
                    callbackHandler.sendEmptyMessage(1);
                }
                return false;
            }
        });
        // Uses the product and capacity numbers with the date, time and day count read from the
        // extras.
        mPresenter.loadPrice(capacitiesInfo.getProductNo(), capacitiesInfo.getCapacityNo(), date, time, days);

        RxViewUtils.clicks(mDataBinding.nameLabel.getNextLayout(), v -> showLuggagePopup());
        RxViewUtils.clicks(mDataBinding.nameLabel.getNextLayout(), v -> showLuggagePopup());
        RxViewUtils.clicks(mDataBinding.endLayout, v -> chooseContact());
        // Passes an empty selection to the presenter, which then reports the contact change
        // through notifyChoicePassenger.
        RxViewUtils.clicks(mDataBinding.arrowImage, v -> mPresenter.choosePassenger(new ArrayList<>()));
        mDataBinding.totalPriceView.setSubmitOnClick(this::submitOrder);
        // Only requests the rules; showPriceProtocolPopup displays them once the presenter calls
        // back.
        RxViewUtils.clicks(mDataBinding.bottomLayout, v -> mPresenter.loadPriceRules(capacitiesInfo.getProductNo()));
    }

    /**
     * 已登录则加载联系人，否则先去登录
     */
    private void chooseContact() {
        // A logged-out user is sent to login, and the return is handled in onActivityResult under
        // the CHARTER_DAY request code.
        if (BstApiImpl.getInstance().getAccountApi().isLogin()) {
            mPresenter.loadPassengers(true);
        } else {
            BstApiImpl.getInstance().getAccountApi().toLogin(this::startLogin);
        }
    }

    /**
     * The login intent comes from the account API; the same type is used as extra and request code
     * so the result can be matched later.
     */
    private void startLogin(Intent intent) {
        intent.putExtra("pageType", CarPageType.CHARTER_DAY.getType());
        customStartActivity(intent, CarPageType.CHARTER_DAY.getType());
    }

    /**
     * Does nothing when the vehicle or address extras were missing, so no request goes out with
     * partial data.
     */
    private void submitOrder(View v) {
        if (capacitiesInfo != null && addressInfo != null) {
            mPresenter.submitOrder(
                    capacitiesInfo.getProductNo(),
                    capacitiesInfo.getCapacityNo(),
                    days, date, time,
                    addressInfo
            );
        }
    }

    /**
     * Same as openNewPassenger but passes the existing passenger, so the editor opens filled in.
     */
    private void openPassengerEditor(PassengerResultG passenger) {
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        intent.putExtra("contactInfo", passenger);
        intent.putExtra("bizNo", BizType.CAR_CHARTER.getType());
        intent.putExtra("pageType", CarPageType.CHARTER_PASSENGER.getType());
        customStartActivity(intent, CarPageType.CHARTER_PASSENGER.getType());
    }

    private void openNewPassenger() {
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        intent.putExtra("bizNo", BizType.CAR_CHARTER.getType());
        intent.putExtra("pageType", CarPageType.CHARTER_PASSENGER.getType());
        customStartActivity(intent, CarPageType.CHARTER_PASSENGER.getType());
    }

    private void forwardOrderDetail(String orderNo) {
        notifyOrderDetail(orderNo);
    }

    /**
     * Starts the app's main activity on the charter tab, then asks CacheActivity to finish
     * activities.
     */
    private void returnToMainPage() {
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", CarPageType.CHARTER_MAIN.getType());
        intent.putExtra("bizNo", BizType.CAR_CHARTER.getType());
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void finishWithResult() {
        setResult(1);
        finish();
    }

    /**
     * The header joins seat count, supplier name and brand model; passenger and luggage counts
     * come straight from the capacity.
     */
    private void showLuggagePopup() {
        if (capacitiesInfo == null) {
            return;
        }
        new CharterLuggagePopup(mContext).setData(
                capacitiesInfo.getSeatNum() + capacitiesInfo.getSupplierName() + " 车型：" + capacitiesInfo.getBrandModel(),
                capacitiesInfo.getPassengerNum(),
                capacitiesInfo.getLuggageNum()
        ).showPopup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked before the request codes: a passenger saved in the editor
        // clears the cached list and reloads it.
        if (resultCode == CarPageType.CHARTER_PASSENGER.getType()) {
            mPresenter.passengers.clear();
            mPresenter.loadPassengers(true);
        } else if (requestCode == CarPageType.CHARTER_DAY.getType()) {
            if (!BstApiImpl.getInstance().getAccountApi().isLogin()) return;
            mPresenter.loadPassengers(true);
        } else if (requestCode == CarPageType.CHARTER_PASSENGER.getType()) {
            notifyPassenger();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses every popup still held, so none stays attached to this activity after it is
        // gone.
        if (detailPopup != null) detailPopup.dismiss();
        if (contactPopup != null) contactPopup.dismiss();
        if (priceProtocolPopup != null) priceProtocolPopup.dismiss();
        if (orderAgainPopup != null) orderAgainPopup.dismiss();
    }

    @Override
    public void showPriceProtocolPopup() {
        final List<CharterPriceRuleResult> priceRule = mPresenter.priceRules;
        // A null or empty rule list shows nothing; otherwise a new protocol popup is built and
        // kept for onDestroy.
        if (priceRule != null && priceRule.size() > 0) {
            priceProtocolPopup = new CharterPriceProtocolPopup(mContext);
            priceProtocolPopup.setContext(priceRule);
            priceProtocolPopup.showPopup();
        }
    }
}
