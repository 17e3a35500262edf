/*
 * Activity for creating a line charter order. It reads the product, vehicle type, price and line
 * config from the launching Intent, shows a summary and price bar, and collects a contact
 * passenger, a boarding time and a search choice. It then hands these to the presenter's
 * createOrder. The presenter answers through the notify* callbacks, after which the view reads the
 * presenter's shared fields contactPassenger, passengers and lineDetail. Child pages are started
 * with CarPageType codes, and onActivityResult matches those codes to reload passengers, refresh
 * login state or store the search choice.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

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
import com.caltevan.client.car.charter.presenter.CharterLineCreatePresenter;
import com.caltevan.client.car.charter.widget.CharterContactPopup;
import com.caltevan.client.car.charter.widget.CharterProtocolPopup;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterCreateResult;
import com.caltevan.client.data.entity.charter.CharterLineConfigResult;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.data.entity.charter.CharterLineTypeResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.picker.PickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterRequests;
import app.databinding.PriceDetailBinding;

/**
 * 创建线路包车订单
 */
public class CharterLineCreate extends BaseCarActivity<CharterLineCreatePresenter, PriceDetailBinding> implements CharterLineCreatePresenter.CharterView {


    /**
     * cityNo and cityName come only from the Intent; they are forwarded to the line search page,
     * and cityName is not shown here.
     */
    private String cityNo, cityName;
    /**
     * productTime is a "yyyy-MM-dd" date string: it is reformatted for display, fed to the time
     * slot builder and sent with the order.
     */
    private String productNo, productName, productTime;
    /**
     * Built only when typeInfo is present, otherwise it stays null and the right-hand label gets
     * null text.
     */
    private String capacityText;
    /**
     * Shown in the price bar and the single price detail row; the Intent value wins over
     * typeInfo's price.
     */
    private String price;

    private CharterLineTypeResult typeInfo;
    private CharterLineConfigResult lineConfig;
    /**
     * Null until the search page returns a "choice" Parcelable; createOrder receives whatever is
     * current, null included.
     */
    private SearchBean searchChoice;

    private PickerView timePicker;
    private CharterContactPopup contactPopup;
    private TextPopup orderPopup;

    /**
     * pickedValue is handed back to the picker so reopening it preselects the last choice;
     * pickedDisplay is what createOrder receives, and both stay empty until a time is picked.
     */
    private String pickedValue = "", pickedDisplay = "";

    /**
     * Used only to delay dismissing the contact popup after the add or edit page is launched.
     */
    private MyHandler handler;

    @Override
    protected CharterLineCreatePresenter initPresenter() {
        return new CharterLineCreatePresenter(mContext, this, new CharterRequests());
    }

    /**
     * Builds the picker's slots each time from lineConfig and productTime, so a null lineConfig
     * reaches buildTimeSlots unchecked.
     */
    public void showTimePicker() {
        timePicker = new PickerView(mContext)
                .setPickerValue(mPresenter.buildTimeSlots(lineConfig, productTime), pickedValue, this::onTimeSelected)
                .setTitle("选择上车时间")
                .showDialog();
    }

    @Override
    protected void initCreate() {
        // The binding must be set before showLineInfo runs, because showLineInfo reads every view
        // through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_line_create);

        handler = new MyHandler(mContext);
        productNo = getIntent().getStringExtra("productNo");
        productName = getIntent().getStringExtra("productName");
        productTime = getIntent().getStringExtra("productTime");
        cityName = getIntent().getStringExtra("cityName");
        cityNo = getIntent().getStringExtra("cityNo");
        // The extras check means an Intent without a "price" key leaves price null, so the
        // typeInfo fallback below can fill it.
        if (null != getIntent().getExtras() && getIntent().getExtras().containsKey("price")) {
            price = getIntent().getStringExtra("price");
        }

        typeInfo = (CharterLineTypeResult) getIntent().getSerializableExtra("typeInfo");
        if (null != typeInfo) {
            // Example: a capacity type C with 4 passengers and 2 bags gives "C | 乘客x4 行李x2".
            capacityText = typeInfo.getCapacityType() + " | 乘客x" + typeInfo.getMaxPassenger() + " 行李x" + typeInfo.getMaxLuggage();
            // typeInfo's price is used only when the Intent gave none or an empty one.
            if (TextUtil.isEmptyString(price)) {
                price = typeInfo.getPrice();
            }
        }

        lineConfig = (CharterLineConfigResult) getIntent().getSerializableExtra("productConfig");

        showLineInfo();
    }

    private void showLineInfo() {
        mDataBinding.imageLeft.setText(productName);
        mDataBinding.imageLeft.setTextBold();
        mDataBinding.imageRight.setText(capacityText);
        // Turns a "yyyy-MM-dd" productTime such as "2020-03-05" into "03月05日" followed by the
        // label.
        mDataBinding.imageCenter.setText(DateUtil.getDateTime(productTime, "yyyy-MM-dd", "MM月dd日") + "   用车");

        mDataBinding.priceView.setPriceTitle("总额：");
        mDataBinding.priceView.setPayButton("去支付");
        mDataBinding.priceView.setPrice(price);

        List<PriceBean> list = new ArrayList<>();
        // The detail list always holds exactly one row whose amount equals the total price.
        list.add(new PriceBean("线路包车产品", "", "¥" + price));
        mDataBinding.priceView.setCanClickDetail(true);
        mDataBinding.priceView.setDetailList(mContext, list);

        // Loads passengers with false on open; the login check and returning pages call the same
        // method with true.
        mPresenter.loadPassengers(false);

        // layoutCenter goes through checkLoginAndSubmit, so an anonymous user is sent to login
        // before passengers load.
        RxViewUtils.clicks(mDataBinding.layoutCenter, v -> checkLoginAndSubmit(v));
        // Despite its name, onPassengerClick loads the line detail, and the result shows as the
        // protocol popup in notifyLineDetail.
        mDataBinding.priceUnit.setOnClickListener(v -> onPassengerClick(v));
        RxViewUtils.clicks(mDataBinding.secondLabel, this::onTimeClick);
        RxViewUtils.clicks(mDataBinding.priceLabel, this::onSearchClick);
        mDataBinding.priceView.setSubmitOnClick(view -> onSubmitClick(view));
    }

    private void onPassengerClick(View view) {
        mPresenter.loadLineDetail(productNo);
    }

    private void onTimeClick(Void view) {
        showTimePicker();
    }

    private void onSearchClick(Void view) {
        startLineSearch();
    }

    private void onSubmitClick(View view) {
        mPresenter.createOrder(productNo, typeInfo, productTime, pickedDisplay, searchChoice);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void notifyChoicePassenger() {
        // With no contact passenger, the button asks the user to add one again.
        if (null == mPresenter.contactPassenger) {
            mDataBinding.textRight.setText("添加订车人");
            mDataBinding.textLeft.setText("");
            mDataBinding.textCenter.setText("");
            return;
        }
        mDataBinding.textRight.setText("重选订车人");
        // layoutRight is made visible only on this branch and is not hidden again on the empty
        // branch.
        mDataBinding.layoutRight.setVisibility(View.VISIBLE);

        mDataBinding.textLeft.setText(mPresenter.contactPassenger.getUserName());
        // The phone is shown in masked form via TextUtil.getSecretPhone.
        mDataBinding.textCenter.setText("手机号  " + TextUtil.getSecretPhone(mPresenter.contactPassenger.getPhone()));
    }

    @Override
    public void notifyCreateSucceed(CharterCreateResult result) {
        // Opens the payment web page built from the new order number and the charter business
        // type, with an empty title.
        customStartWeb("", UtilCarActivity.getBasePayUrl(result.getOrderNo(),
                BizType.CAR_CHARTER.getType()), result.getOrderNo(), BizType.CAR_CHARTER.getType());
    }

    @Override
    public void notifyLineDetail() {
        CharterLineDetailResult lineDetail = mPresenter.lineDetail;
        if (null == lineDetail) {
            return;
        }

        // A null contents list shows no popup; an empty list still shows one with an empty map.
        List<CharterLineDetailResult.ContentInfo> mList = lineDetail.getContents();
        if (null != mList) {
            Map<String, String> mCont = new HashMap<>(mList.size());
            for (int i = 0; i < mList.size(); i++) {
                // HashMap keeps only the last content for a repeated title, and its order need not
                // follow the list's order.
                mCont.put(mList.get(i).getContentTitle(), mList.get(i).getContent());
            }
            CharterProtocolPopup mPopup = new CharterProtocolPopup(mContext);
            mPopup.setContext(mCont);
            mPopup.showPopup();
        }
    }

    @Override
    public void notifyOrderAgain(String orderNo) {
        // Shown when an unpaid order already exists; its one button opens that order's detail page
        // with the given orderNo.
        orderPopup = new TextPopup(mContext).setType(TextPopup.TITLE_WITH_ONE_CLOSE)
                .setTitle("温馨提示", ContextCompat.getColor(mContext, R.color.black), true)
                .setText("已经生成未支付的订单\n请先完成支付或取消订单")
                .setButton("查看订单详情")
                .setOnRightListener(() -> showOrderDetail(orderNo))
                .showPopup();
    }

    private void showOrderDetail(String orderNo) {
        openOrderDetail(orderNo);
    }

    @Override
    public void notifyPassenger() {
        // A new popup is built on every call, filled from the presenter's current passengers list.
        contactPopup = new CharterContactPopup(mContext);
        contactPopup.setList(mPresenter.passengers);
        contactPopup.setOnContactListener(new BaseContactPopup.OnContactListener() {
            @Override
            public void onAdd() {
                startAddPassenger();
                // The popup stays open while the add page starts and is dismissed 500 ms later via
                // the handler.
                handler.postDelayed(() -> dismissAfterAdd(), 500);
            }

            @Override
            public void onChoice(List<PassengerResultG> list) {
                // Selection is delegated to the presenter, which then calls back
                // notifyChoicePassenger to refresh the labels.
                mPresenter.selectPassengers(list);
            }

            @Override
            public void onEdit(PassengerResultG passenger) {
                startEditPassenger(passenger);
                handler.postDelayed(() -> dismissAfterEdit(), 500);
            }

            private void dismissAfterAdd() {
                contactPopup.dismiss();
            }

            private void dismissAfterEdit() {
                contactPopup.dismiss();
            }
        });
        contactPopup.showPopup();
    }

    @Override
    public void notifyShowNoStock(String tips) {
        // Out-of-stock tips end the page with result code 1 once the user taps the button.
        textPopup = new TextPopup(mContext).setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(tips, ContextCompat.getColor(mContext, R.color.black))
                .setButton("知道了")
                .setOnRightListener(this::finishWithResult)
                .showPopup();
    }

    @Override
    public void notifyShowRefresh(String tips) {
        // The refresh case sends the user to the main page with the charter tab rather than just
        // closing this screen.
        textPopup = new TextPopup(mContext).setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(tips, ContextCompat.getColor(mContext, R.color.black))
                .setButton("重新预定")
                .setOnRightListener(this::backToMain2)
                .showPopup();
    }

    private void finishWithResult() {
        setResult(1);
        finish();
    }

    /**
     * 打开订单详情
     */
    public void openOrderDetail(String orderNo) {
        Intent intent = new Intent(this, CharterOrderDetail.class);
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent);
    }

    private void onTimeSelected(String first, String second) {
        pickedValue = first + "##" + second;
        // Drops the last character of each part and joins them with a colon; for example "08x" and
        // "30y" give "08:30", while pickedValue becomes "08x##30y". Each part must be at least one
        // character long.
        pickedDisplay = first.substring(0, first.length() - 1) + ":" + second.substring(0, second.length() - 1);
        mDataBinding.secondLabel.setRightText(pickedDisplay);
        mDataBinding.secondLabel.setRightColor(ContextCompat.getColor(mContext, R.color.black));
    }


    private void checkLoginAndSubmit(Void view) {
        if (BstApiImpl.getInstance().getAccountApi().isLogin()) {
            mPresenter.loadPassengers(true);
        } else {
            // Login is started with the CHARTER_DAY request code so onActivityResult can resume
            // the passenger load after returning.
            BstApiImpl.getInstance().getAccountApi().toLogin((intent -> {
                intent.putExtra("pageType", CarPageType.CHARTER_DAY.getType());
                customStartActivity(intent, CarPageType.CHARTER_DAY.getType());
            }));
        }
    }

    /**
     * 启动添加乘客页
     */
    private void startAddPassenger() {
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        // bizNo and pageType tell the passenger page the business and the result code to use;
        // CHARTER_PASSENGER is also the request code.
        intent.putExtra("bizNo", BizType.CAR_CHARTER.getType());
        intent.putExtra("pageType", CarPageType.CHARTER_PASSENGER.getType());
        customStartActivity(intent, CarPageType.CHARTER_PASSENGER.getType());
    }

    /**
     * 启动编辑乘客页
     */
    private void startEditPassenger(PassengerResultG passengerG) {
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        // Same launch as the add page, plus the passenger to edit under "contactInfo".
        intent.putExtra("contactInfo", passengerG);
        intent.putExtra("bizNo", BizType.CAR_CHARTER.getType());
        intent.putExtra("pageType", CarPageType.CHARTER_PASSENGER.getType());
        customStartActivity(intent, CarPageType.CHARTER_PASSENGER.getType());
    }

    /**
     * 打开线路搜索页
     */
    private void startLineSearch() {
        Intent intent = new Intent(mContext, CharterSearch.class);
        intent.putExtra("pageType", CarPageType.CHARTER_LINE.getType());
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityNo", cityNo);
        // The service area comes from lineConfig, which must be non-null when the search row is
        // tapped; the result returns under mPageType as request code.
        intent.putExtra("serviceArea", lineConfig.getArea());
        customStartActivity(intent, mPageType);
    }

    /**
     * 返回首页
     */
    private void backToMain2() {
        // Opens the app's main activity on the charter tab, then CacheActivity.finishActivity() is
        // called.
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", CarPageType.CHARTER_MAIN.getType());
        intent.putExtra("bizNo", BizType.CAR_CHARTER.getType());
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A CHARTER_PASSENGER result code is checked first: the list is cleared before reloading
        // so the popup does not show duplicates.
        if (resultCode == CarPageType.CHARTER_PASSENGER.getType()) {
            mPresenter.passengers.clear();
            mPresenter.loadPassengers(true);
        } else if (requestCode == CarPageType.CHARTER_DAY.getType()) {
            if (!BstApiImpl.getInstance().getAccountApi().isLogin()) {
                return;
            }
            mPresenter.loadPassengers(true);
        } else if (resultCode == CarPageType.CHARTER_LINE.getType()) {
            if (null != data && null != data.getExtras()) {
                searchChoice = data.getExtras().getParcelable("choice");
                mDataBinding.priceLabel.setRightColor(ContextCompat.getColor(mContext, R.color.black));
                mDataBinding.priceLabel.setRightText(searchChoice.getTitle());
            }
        } else if (requestCode == CarPageType.CHARTER_PASSENGER.getType()) {
            notifyPassenger();
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses each popup still held so none outlives the destroyed activity; textPopup is
        // not covered here.
        super.onDestroy();
        if (null != contactPopup) {
            contactPopup.dismiss();
        }
        if (null != timePicker) {
            timePicker.dismiss();
        }
        if (null != orderPopup) {
            orderPopup.dismiss();
        }
    }
}
