/*
 * Runs the order-filling screen for one train trip, covering new orders and ticket changes. Trip
 * identifiers come from the launching intent into the presenter, and the presenter reports back
 * through the notify callbacks. Those callbacks fill in the seat grid, submit buttons, insurance
 * row, coupon row and account row. Passengers, insurance, coupons, contacts and account logins are
 * chosen on other screens, and their results are merged in onActivityResult. Submitting validates
 * the form, may first prompt for insurance, then hands everything to the presenter. Once booking
 * starts, a popup is shown and an order-state query is scheduled; dismissing the popup opens the
 * order page.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.coupon.CouponChoice;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainInsuranceInfo;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.expand.train.adapter.TrainDetailSitAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainShiftDetailPresenterTicket;
import com.caltevan.ticket.expand.train.widget.BookingPopup;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.main.widget.DividerGridItemDecoration;
import com.caltevan.base.util.CacheActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainShiftDetailBinding;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TrainShiftDetail extends TicketBaseActivity<TrainShiftDetailPresenterTicket, ActivityTrainShiftDetailBinding> implements TrainShiftDetailPresenterTicket.TrainShiftDetailView {
    /**
     * Insurance product whose number is sent with the order. It is set by the insurance page
     * result, by accepting the insurance popup, or by notifyInsurancePrice when the returned
     * product is marked checked.
     */
    private TrainInsuranceInfo insuranceInfo;
    private TextPopup exitPopup;
    /**
     * Seat class currently chosen. notifyTrainDetail sets it to the first list entry; later clicks
     * set it to a clone of the clicked entry. refreshSeatView, submitOrder and postChange read it
     * without a null check, so they depend on notifyTrainDetail having set it.
     */
    private TrainDetailResult.SeatModel selectedSeat;
    private TrainDetailSitAdapter seatAdapter;
    /**
     * Toggled by the protocol checkbox and preset from LocalCache in change mode. checkAndSubmit
     * and postChange stop with a toast while it is false.
     */
    private boolean protocolChecked = false;
    /**
     * The config value read in initIntentData replaces this default; setSubmitView appends it to
     * the quick-issue button text.
     */
    private String quickTicketDesc = "快速出票服务";
    private int submitMode;//0-普通提交 1-极速出票
    private BookingPopup bookingPopup;
    /**
     * Guards startSeatLoop so the order-state query is scheduled at most once. Nothing here clears
     * it, so a repeated notifyBookingSeating shows the popup again without scheduling another
     * query.
     */
    boolean seatLoopStarted = false;
    /**
     * Two-digit month parsed from the train start time; for example "03" becomes 3. Until
     * notifyTrainDetail runs it stays 0.
     */
    private int travelMonth = 0;//出行月份
    private boolean isChange;
    /**
     * True when the ticket being changed is a student ticket. resetToAdultSeat clears it. While it
     * is set, only the EDZ, YZ, YW and WZ seat classes can be chosen.
     */
    private boolean isStudent;
    /**
     * Parsed from config with Integer.parseInt, so a non-numeric config value throws
     * NumberFormatException in initIntentData.
     */
    private int passengerLimit;
    /**
     * Set to false when the insurance page returns isInsurance false. The insurance row then shows
     * a fixed text, and submitOrder sends an empty insurance number.
     */
    private boolean insuranceEnabled = true;
    /**
     * Seat price times passenger count, computed in refreshCoupon and reused by jumpToCouponChoice
     * when the coupon page is opened.
     */
    private double totalPrice = 0;

    /**
     * Expects the cursor to be positioned on a contact row. If that contact has a phone number, it
     * queries the phone table by contact id. It returns "" when the contact has no number.
     */
    private String queryContactPhone(Cursor cursor) {
        String phoneNO = "";
        int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (hasPhone > 0) {
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            Cursor phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            if (phone != null && phone.moveToFirst()) {
                // Every phone row overwrites phoneNO, so a contact with several numbers yields the
                // last one.
                for (; !phone.isAfterLast(); phone.moveToNext()) {
                    int index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    phoneNO = phone.getString(index);
                }
            }
            if (phone != null && !phone.isClosed()) {
                phone.close();
            }
        }
        // Dashes and spaces are stripped so the mobile-number check can pass; for example "12-34
        // 56" becomes "123456".
        return phoneNO.replace("-", "").replace(" ", "");
    }

    /**
     * Must run after the data binding exists, because change mode rewrites the title, tip,
     * protocol labels and buttons. The seat list is built later, when the presenter answers
     * getTrainDetail through notifyTrainDetail.
     */
    private void initIntentData() {
        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("trainNo")) {
            mPresenter.mTrainNo = intent.getStringExtra("trainNo");
            mPresenter.mSelectDate = intent.getStringExtra("date");
            mPresenter.mFromStationNo = intent.getStringExtra("fromStationNo");
            mPresenter.mToStationNo = intent.getStringExtra("toStationNo");
        }
        if (intent != null && intent.hasExtra("isChange")) {
            isChange = intent.getBooleanExtra("isChange", false);
            // Change mode hides the insurance protocol link and shows only the change submit
            // button; setSubmitView later honours the same mode.
            if (isChange) {
                mDataBinding.trainShiftDetailTitle.setTitle("填写订单(改签)");
                mDataBinding.trainShiftDetailChangeTip.setVisibility(View.VISIBLE);

                if (intent.hasExtra("changePresenter")) {
                    // The ticket being changed decides the student flag here and is handed to the
                    // passenger widget in initPassengerListener.
                    mPresenter.mChangePresenter = (TrainOrderDetail.TrainTicket) intent.getSerializableExtra("changePresenter");
                    if (mPresenter.mChangePresenter != null && mPresenter.mChangePresenter.getPassengerType() == PassengerType.STUDENT) {
                        isStudent = true;
                    }
                }
                mDataBinding.trainShiftDetailPreProtocol.setText("火车票改签协议");
                mDataBinding.trainShiftDetailAnd.setVisibility(View.GONE);
                mDataBinding.trainShiftDetailInsuranceProtocol.setVisibility(View.GONE);
                mDataBinding.trainShiftDetailSubmitChange.setVisibility(View.VISIBLE);
            }
        }
        // Must follow the isChange assignment, since initUserInfo presets the protocol checkbox
        // only in change mode.
        initUserInfo();
        quickTicketDesc = mPresenter.getConfig(TrainGlobalConfig.ELEC_PRIORISSUE_EXPLAIN.getName());
        // Parsed here so the passenger picker and the add-passenger check both use the same limit.
        passengerLimit = Integer.parseInt(mPresenter.getConfig(TrainGlobalConfig.TRAIN_ORDER_PASSENGER_LIMIT.getName()));
        mPresenter.getTrainDetail();
    }

    /**
     * Shows the seat picker only when passengers exist and the selected class allows choosing
     * seats. It keeps the layout set by refreshSeatView and only updates the ticket count.
     */
    private void refreshChoiceSeat(int count) {
        if (count > 0 && selectedSeat != null && selectedSeat.getChooseSeatFlag() == BooleanType.TRUE) {
            mDataBinding.trainShiftDetailChoiceSeat.setVisibility(View.VISIBLE);
            mDataBinding.trainShiftDetailChoiceSeat.setTicketCount(count);
        } else {
            mDataBinding.trainShiftDetailChoiceSeat.setVisibility(View.GONE);
        }
    }

    private void onProtocolCheckClick(View view) {
        protocolChecked = !protocolChecked;
        // The icon mirrors the flag, so each tap flips both together.
        mDataBinding.trainShiftDetailCheck.setImageResource(protocolChecked ? R.mipmap.ticket_icon_checked : R.mipmap.ticket_icon_check_normal);
    }

    /**
     * Marks as checked only the list entry whose seat class matches and clears all others.
     * selectedSeat then holds the clone passed in, not the list entry. The later refreshes depend
     * on the new selection: seat picker, then insurance, then coupon.
     */
    private void selectSeat(TrainDetailResult.SeatModel seat) {
        for (int i = 0; i < mPresenter.mSitModels.size(); i++) {
            if (seat.getSeatClass().equals(mPresenter.mSitModels.get(i).getSeatClass()) && !seat.isChecked()) {
                selectedSeat = seat;
                mPresenter.mSitModels.get(i).setChecked(true);
            } else {
                mPresenter.mSitModels.get(i).setChecked(false);
            }
        }
        // The adapter shares mPresenter.mSitModels, so the setChecked changes above appear only
        // after this notify.
        seatAdapter.notifyDataSetChanged();
        refreshSeatView();
        refreshInsuranceView();
        refreshCoupon();
    }

    /**
     * The right button switches to an adult ticket and selects the seat; the left button has no
     * listener and only closes the popup.
     */
    private void showStudentSeatPopup(TrainDetailResult.SeatModel seat, final int pos) {
        new TextPopup(TrainShiftDetail.this)
                .setText("学生票只支持购买硬座、硬卧、二等座、无座等座席优惠。当前选择了不支持的座席。请返回修改座席，或购买全价成人票。", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("返回修改坐席", "购买成人票")
                .setOnRightListener(() -> resetToAdultSeat(seat))
                .showPopup();
    }

    /**
     * Reached from the insurance popup's accept button. It re-enables insurance, adopts the
     * offered product and places the order at once, so accepting also submits.
     */
    private void onInsuranceSelected(TrainInsuranceInfo data) {
        insuranceEnabled = true;
        insuranceInfo = data;
        refreshInsuranceView();
        submitOrder();
    }

    /**
     * Opens the coupon page; its choice comes back through the resultCode 8 branch of
     * onActivityResult.
     */
    private void onCouponClick(Void aVoid) {
        jumpToCouponChoice();
    }

    /**
     * Wires each control to its handler. The three submit handlers and the change handler each set
     * submitMode before validating, and that value is later sent to postSubmit.
     */
    private void initClickListeners() {
        RxView.clicks(mDataBinding.trainShiftDetailInsurance)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(this::onInsuranceClick);

        RxView.clicks(mDataBinding.trainShiftDetailSubmitNormal)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(this::onNormalSubmit);

        // The quick-issue widget exposes two click targets: the quick one submits with mode 1, the
        // normal one with mode 0.
        RxView.clicks(mDataBinding.trainShiftDetailSubmitQuick.getQuickClick())
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(this::onQuickSubmit);

        RxView.clicks(mDataBinding.trainShiftDetailSubmitQuick.getNormalClick())
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(this::onQuickNormalSubmit);

        RxView.clicks(mDataBinding.trainShiftDetailSubmitChange)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(this::onChangeSubmitClick);

        mDataBinding.trainShiftDetailProtocolCheck.setOnClickListener(this::onProtocolCheckClick);

        mDataBinding.trainShiftDetailTitle.setOnMenuListener(this::openProtocolList);

        RxView.clicks(mDataBinding.trainShiftDetailInsuranceProtocol)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(this::onInsuranceProtocolClick);

        RxView.clicks(mDataBinding.trainShiftDetailPreProtocol)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(this::onPreProtocolClick);
        mDataBinding.trainShiftDetailTitle.setOnBackListener(this::onBackClick);

        // Launches the system contact picker with request code 6, which onActivityResult handles
        // by requestCode rather than resultCode.
        mDataBinding.trainShiftDetailAddPhone.setOnChoicePhone(this::pickContact);

        RxView.clicks(mDataBinding.trainShiftDetailCoupon)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(this::onCouponClick);
    }

    /**
     * Clears the student flag first, so the seat-class restriction no longer applies. It switches
     * the passenger widget to an adult ticket, then selects the seat the student rule had blocked.
     */
    private void resetToAdultSeat(TrainDetailResult.SeatModel seat) {
        isStudent = false;
        mDataBinding.trainShiftDetailAddPassenger.setContactAdult();
        selectSeat(seat);
    }

    private void onPreProtocolClick(Void aVoid) {
        // The same link opens the change protocol in change mode and the sell protocol otherwise.
        jumpToProtocol(isChange ? TicketProtocolType.TRAIN_CHANGE_PROTOCOL : TicketProtocolType.TRAIN_SELL_PROTOCOL);
    }

    /**
     * In change mode, the passenger widget receives the ticket being changed before the listener
     * is attached. The listener routes add-child, add-passenger, count-change and choose events to
     * other pages or to refreshes.
     */
    private void initPassengerListener() {
        if (isChange) {
            mDataBinding.trainShiftDetailAddPassenger.setChange(mPresenter.mChangePresenter);
        }
        mDataBinding.trainShiftDetailAddPassenger.setPassengerChangeListener(new TrainDetailAddPassenger.OnPassengerChangeListener() {
            @Override
            public void onAddChild() {
                // With a linked account, the child is added through TrainAddOtherChild; otherwise
                // the shared add-passenger page is used. Each returns through its own resultCode
                // branch.
                if (mPresenter.isHaveOtherAccount()) {
                    jumpToAddOtherChild();
                } else {
                    jumpToAddPassenger();
                }
            }

            @Override
            public void onAddPassenger() {
                // The test is strictly greater. With a limit of 5 and 5 passengers, 5 > 5 is
                // false, so the picker still opens; the popup appears only from 6.
                if (mDataBinding.trainShiftDetailAddPassenger.getPassengersCount() > passengerLimit) {
                    showPopup("最多添加" + passengerLimit + "位乘客！");
                } else {
                    jumpToChoiceContact();
                }
            }

            @Override
            public void onChange(int count) {
                // A change in passenger count affects the seat picker count, the insurance request
                // and the coupon total, so all three are refreshed.
                refreshChoiceSeat(count);
                refreshInsuranceView();
                refreshCoupon();
            }

            @Override
            public void onChoice() {
                // A guest is sent to login first. A logged-in user with no mobile ticket account
                // is sent to the account login when the forbid-agent config equals "1". Otherwise
                // the passenger picker opens.
                if (!BaseApplication.getInstance().isLogin()) {
                    jumpToLogin();
                } else if (mPresenter.mMobileTicketInfo == null && mPresenter.getConfig(TrainGlobalConfig.FORBIDDEN_AGENT_BUY.getName()).equals("1")) {
                    jumpToOtherLogin();
                } else {
                    jumpToChoiceContact();
                }
            }
        });
        mDataBinding.trainShiftDetailOtherAccount.setOnOtherLoginListener(this::jumpToOtherLogin);
    }

    private void onInsuranceProtocolClick(Void aVoid) {
        jumpToProtocol(TicketProtocolType.TRAIN_INSURANCE_PROTOCOL);
    }

    /**
     * Hides the coupon row in change mode, or when there is no seat, no price, no passenger list
     * or zero passengers. Otherwise it multiplies the seat price by the passenger count and asks
     * the presenter for coupons; notifyCouponDetail shows the row. For example "55.5" with 2
     * passengers gives 111.0. A non-numeric price throws in parseDouble.
     */
    private void refreshCoupon() {
        int count = mDataBinding.trainShiftDetailAddPassenger.getPassengersCount();
        if (isChange || selectedSeat == null || TextUtil.isEmptyString(selectedSeat.getPrice()) || mDataBinding.trainShiftDetailAddPassenger.getContactModels() == null || count == 0) {
            mDataBinding.trainShiftDetailCoupon.setVisibility(View.GONE);
            return;
        }
        double price = Double.parseDouble(selectedSeat.getPrice());
        totalPrice = price * count;
        mPresenter.getCouponList(totalPrice, mDataBinding.trainShiftDetailAddPassenger.getContactModels());
    }

    private void onChangeSubmitClick(Void aVoid) {
        submitMode = 0;
        postChange();
    }

    private void updateCouponText(){
        // A blank center text means no coupon is applied.
        mDataBinding.trainShiftDetailCoupon.setCenterText(mPresenter.mCouponChoice != null ? mPresenter.mCouponChoice.getCouponName() : "");
    }

    private void onQuickNormalSubmit(Void aVoid) {
        submitMode = 0;
        checkAndSubmit();
    }

    /**
     * Builds the coupon request from the last totalPrice and the current passengers. It passes the
     * current coupon id, if any, so the choice page can see the existing choice.
     */
    private void jumpToCouponChoice(){
        CouponRequest request = mPresenter.getCouponRequest(totalPrice,mDataBinding.trainShiftDetailAddPassenger.getContactModels());
        Intent intent = new Intent(mContext,CouponChoice.class);
        intent.putExtra("couponRequest",request);
        if (mPresenter.mCouponChoice != null) {
            intent.putExtra("choiceId", mPresenter.mCouponChoice.getId());
        }
        // The value 8 here matches the resultCode 8 branch of onActivityResult that reads the
        // chosen coupon.
        intent.putExtra("pageType", 8);
        customStartActivity(intent, 8);
    }

    private void onQuickSubmit(Void aVoid) {
        submitMode = 1;
        checkAndSubmit();
    }

    /**
     * The account row is shown only for logged-in users outside change mode. Its model is null
     * until a mobile ticket account is known.
     */
    private void refreshMobileAccount() {
        LogF.e("onActivityResult", "refreshAccount");
        if (BaseApplication.getInstance().isLogin() && !isChange) {
            mDataBinding.trainShiftDetailOtherAccount.setVisibility(View.VISIBLE);
            mDataBinding.trainShiftDetailOtherAccount.setInfoModel(BaseApplication.getInstance().isLogin() && mPresenter.mMobileTicketInfo != null ? mPresenter.mMobileTicketInfo : null);
        } else {
            mDataBinding.trainShiftDetailOtherAccount.setVisibility(View.GONE);
        }
    }

    private void onNormalSubmit(Void aVoid) {
        submitMode = 0;
        checkAndSubmit();
    }

    /**
     * In change mode, the protocol box is pre-checked when either the stored change flag or the
     * stored sell flag equals "1". For example, a missing change flag with a sell flag of "1"
     * still checks it. New orders never start checked.
     */
    private void initUserInfo() {
        if (isChange) {
            String changeCheck = LocalCache.getSimpleString(mContext, "train_shift_change_check");
            if (changeCheck == null || !changeCheck.equals("1")) {
                String sellCheck = LocalCache.getSimpleString(mContext, "train_shift_check");
                if (sellCheck != null && sellCheck.equals("1")) {
                    protocolChecked = true;
                    mDataBinding.trainShiftDetailCheck.setImageResource(R.mipmap.ticket_icon_checked);
                }
            } else {
                protocolChecked = true;
                mDataBinding.trainShiftDetailCheck.setImageResource(R.mipmap.ticket_icon_checked);
            }
        }
        // Only a logged-in user has a phone to fetch; the result fills the phone field through
        // notifyUserPhone.
        if (BaseApplication.getInstance().isLogin()) {
            mPresenter.getUserPhone();
        }
    }

    /**
     * Does nothing until a seat is selected. It sends the seat price, departure station and
     * current insurance number; the page's answer is read in the resultCode 4 branch.
     */
    private void onInsuranceClick(Void aVoid) {
        if (selectedSeat != null) {
            Intent intent = new Intent(mContext, TrainInsurance.class);
            intent.putExtra("price", selectedSeat == null ? "" : selectedSeat.getPrice());
            intent.putExtra("stationNo", mPresenter.mTrainDetail.getTrainInfo().getFromStationNo());
            intent.putExtra("no", insuranceInfo != null ? insuranceInfo.getNo() : "");
            startActivityForResult(intent, 4);
        }
    }

    /**
     * Builds a 4-column grid over the presenter's seat list, so the list entries and the adapter
     * stay the same objects.
     */
    private void initSeatList() {
        mDataBinding.trainShiftDetailSits.setLayoutManager(new GridLayoutManager(this, 4));
        mDataBinding.trainShiftDetailSits.addItemDecoration(new DividerGridItemDecoration(4, 0, Dip.dip2px(13)));
        seatAdapter = new TrainDetailSitAdapter(mPresenter.mSitModels);
        mDataBinding.trainShiftDetailSits.setAdapter(seatAdapter);
        mDataBinding.trainShiftDetailSits.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works on a clone, so the list entry is changed only through selectSeat.
                TrainDetailResult.SeatModel seat = mPresenter.mSitModels.get(position).clone();
                // Sold-out classes with zero or fewer seats ignore taps.
                if (seat.getIntSeats() <= 0) {
                    return;
                }
                if (isStudent && seat.getSeatClass() != SeatType.EDZ && seat.getSeatClass() != SeatType.YZ
                        && seat.getSeatClass() != SeatType.YW && seat.getSeatClass() != SeatType.WZ) {
                    // A student change cannot switch to an adult ticket, so it gets a one-button
                    // notice instead of the two-button choice.
                    if (isChange) {
                        showStudentChangePopup();
                    } else {
                        showStudentSeatPopup(seat, position);
                    }
                    return;
                }
                selectSeat(seat);
            }
        });
    }

    /**
     * Sets the seat layout and shows the picker only when the class allows choosing seats and at
     * least one passenger exists; every other case hides it.
     */
    private void refreshSeatView() {
        if (selectedSeat.getChooseSeatFlag() == BooleanType.TRUE) {
            mDataBinding.trainShiftDetailChoiceSeat.setSeatType(selectedSeat.getSeatLayout());
            final int count = mDataBinding.trainShiftDetailAddPassenger.getPassengersCount();
            if (count > 0) {
                mDataBinding.trainShiftDetailChoiceSeat.setVisibility(View.VISIBLE);
                mDataBinding.trainShiftDetailChoiceSeat.setTicketCount(count);
                return;
            }
        }
        mDataBinding.trainShiftDetailChoiceSeat.setVisibility(View.GONE);
    }

    /**
     * Requests insurance data only for new orders, when the seat offers a default product,
     * insurance is allowed and passengers exist. It passes false as the last argument, while
     * checkAndSubmit passes true. The protocol row is visible exactly when there is at least one
     * passenger.
     */
    private void refreshInsuranceView() {
        if (!isChange && selectedSeat != null && selectedSeat.getDefaultInsuranceProduct() != null && selectedSeat.getCanBuyInsurance() == BooleanType.TRUE) {
            if (mDataBinding.trainShiftDetailAddPassenger.getContactModels() == null || mDataBinding.trainShiftDetailAddPassenger.getContactModels().size() <= 0) {
                mDataBinding.trainShiftDetailInsurance.setVisibility(View.GONE);
            } else {
                mPresenter.getInsuranceData(selectedSeat == null ? "" : selectedSeat.getPrice(), mPresenter.mTrainDetail.getTrainInfo().getFromStationNo(), false);
            }
        } else {
            mDataBinding.trainShiftDetailInsurance.setVisibility(View.GONE);
        }
        if (mDataBinding.trainShiftDetailAddPassenger.getContactModels() != null && mDataBinding.trainShiftDetailAddPassenger.getContactModels().size() > 0) {
            mDataBinding.trainShiftDetailProtocolLayout.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.trainShiftDetailProtocolLayout.setVisibility(View.GONE);
        }
    }

    private void showStudentChangePopup() {
        new TextPopup(TrainShiftDetail.this)
                .setText("学生票改签只支持购买硬座、硬卧、二等座、无座等座席。当前选择了不支持的座席。", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton("", "我知道了")
                .showPopup();
    }

    /**
     * Passes the child passenger type and a page type whose value is checked by its own resultCode
     * branch in onActivityResult.
     */
    private void jumpToAddOtherChild() {
        Intent intent = new Intent(mContext, TrainAddOtherChild.class);
        intent.putExtra("contactType", PassengerType.CHILD.getType());
        intent.putExtra("pageType", PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType());
        customStartActivity(intent, PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType());
    }

    /**
     * Same child type as the other-account path, but through the shared add-passenger page and a
     * different page type.
     */
    private void jumpToAddPassenger() {
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        intent.putExtra("contactType", PassengerType.CHILD.getType());
        intent.putExtra("pageType", PageType.TRAIN_SHIFT_DETAIL_CHILD.getType());
        customStartActivity(intent, PageType.TRAIN_SHIFT_DETAIL_CHILD.getType());
    }

    /**
     * Kept in a field so onDestroy can dismiss it. The left button stops pending work and closes
     * the screen; the right button only closes the popup.
     */
    private void showLeaveConfirm() {
        exitPopup = new TextPopup(TrainShiftDetail.this)
                .setText("您的订单还没有提交，\n是否确定离开当前页面?", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("确定离开", "点错了")
                .setOnLeftListener(this::exitPage)
                .showPopup();
    }


    /**
     * Places the order from the insurance popup without repeating checkAndSubmit's checks, which
     * already passed before the prompt. It re-reads passengers, phone, account, chosen seats and
     * coupon from the views.
     */
    private void submitOrder() {
        // For example, with insurance enabled, a product numbered "A1" and the seat's insurance
        // flag TRUE, "A1" is sent; with the flag FALSE, "" is sent.
        String no = insuranceEnabled && insuranceInfo != null && selectedSeat.getCanBuyInsurance() != BooleanType.FALSE ? insuranceInfo.getNo() : "";
        mPresenter.postSubmit(mPresenter.getPassengers(mDataBinding.trainShiftDetailAddPassenger.getContactModels()),
                selectedSeat.getSeatClass().getType(), mDataBinding.trainShiftDetailAddPhone.getInputText(), no,
                mDataBinding.trainShiftDetailOtherAccount.getAccountNo(), submitMode, mDataBinding.trainShiftDetailChoiceSeat.getChoiceSeat(),
                mPresenter.mCouponChoice != null ? mPresenter.mCouponChoice.getId() : "");
    }

    /**
     * Checks run in this order: seats exist, at least one passenger, not only children, phone
     * present, phone valid, protocol accepted, insurance settled. The first failure shows a
     * message and stops.
     */
    private void checkAndSubmit() {
        if (mPresenter.mSitModels != null && mPresenter.mSitModels.size() > 0) {
            List<Map<String, String>> mapList = mPresenter.getPassengers(mDataBinding.trainShiftDetailAddPassenger.getContactModels());
            if (mapList != null && mapList.size() > 0) {
                // isNotAllChild returning false means every passenger is a child, so an adult is
                // required.
                if (!mPresenter.isNotAllChild(mapList)) {
                    showPopup(getResources().getString(R.string.child_need_adult));
                    return;
                }
                final String phone = mDataBinding.trainShiftDetailAddPhone.getInputText();
                if (TextUtil.isEmptyString(phone)) {
                    showPopup("请输入取票人的手机号码");
                    return;
                }
                if (!TextUtil.isMobileNum(phone)) {
                    showPopup("请输入正确的手机号码");
                    return;
                }

                if (!protocolChecked) {
                    toast("请阅读并确认协议须知");
                    return;
                }

                // When the seat offers insurance but none is chosen or it was declined, it fetches
                // insurance data and returns without submitting. The order is then placed from
                // showInsurancePopup, by either onInsuranceSelected or submitOrder.
                if (!isChange && selectedSeat.getCanBuyInsurance() == BooleanType.TRUE && (!insuranceEnabled || insuranceInfo == null || TextUtil.isEmptyString(insuranceInfo.getNo()))) {
                    mPresenter.getInsuranceData(selectedSeat == null ? "" : selectedSeat.getPrice(), mPresenter.mTrainDetail.getTrainInfo().getFromStationNo(), true);
                    return;
                }
                String no = insuranceEnabled && insuranceInfo != null && selectedSeat.getCanBuyInsurance() != BooleanType.FALSE ? insuranceInfo.getNo() : "";
                mPresenter.postSubmit(mapList, selectedSeat.getSeatClass().getType(), mDataBinding.trainShiftDetailAddPhone.getInputText(), no,
                        mDataBinding.trainShiftDetailOtherAccount.getAccountNo(), submitMode, mDataBinding.trainShiftDetailChoiceSeat.getChoiceSeat(),
                        mPresenter.mCouponChoice != null ? mPresenter.mCouponChoice.getId() : "");
            } else {
                showPopup(getResources().getString(R.string.add_at_least_one_passenger));
            }
        } else {
            showPopup(getResources().getString(R.string.tickets_have_been_sold_out));
        }
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initIntentData, which writes to the title and other views;
        // listeners are attached only afterwards.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_shift_detail);
        mDataBinding.trainShiftDetailTitle.setMenuText(getResources().getString(R.string.ticket_book_protocol), R.color.black);
        initIntentData();
        initClickListeners();
        initPassengerListener();
    }

    @Override
    protected TrainShiftDetailPresenterTicket initPresenter() {
        return new TrainShiftDetailPresenterTicket(this, this, new TrainModel());
    }

    /**
     * Called after account-specific train data is reloaded; it only refreshes the account row.
     */
    @Override
    public void notifyTrainDetailForContact() {
        refreshMobileAccount();
    }

    /**
     * Sends the current passengers, the student-date flag for travelMonth, the seat check, the
     * linked account and the limit as "block". The picker's result returns through the
     * TRAIN_PASSENGER_CHOICE branch.
     */
    public void jumpToChoiceContact() {
        Intent intent = new Intent(mContext, TrainContact.class);
        intent.putExtra("checkedContact", (Serializable) mDataBinding.trainShiftDetailAddPassenger.getContactModels());
        intent.putExtra("isStudentDate", mPresenter.isStudentMonth(travelMonth + ""));
        intent.putExtra("isStudentCanBuy", mPresenter.isStandbyTicket(selectedSeat));
        intent.putExtra("otherAccount", mPresenter.mMobileTicketInfo);
        intent.putExtra("block", passengerLimit);
        intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getType());
        customStartActivity(intent, PageType.TRAIN_PASSENGER_CHOICE.getType());
    }

    /**
     * The page type 5 matches the resultCode 5 branch, which builds the linked account from the
     * login result.
     */
    public void jumpToOtherLogin() {
        Intent intent = new Intent(mContext, TrainLoginMobile.class);
        intent.putExtra("pageType", 5);
        customStartActivity(intent, 5);
    }

    @Override
    public void notifyAddChild(PassengerResultG data) {
        mDataBinding.trainShiftDetailAddPassenger.addPassenger(data);
    }

    @Override
    public void notifyBookingSeating() {
        // The popup appears on every call, but startSeatLoop schedules the order-state query only
        // once.
        showBookingPopup();
        startSeatLoop();
    }

    @Override
    public void notifyBookingStop() {
        // Assumes notifyBookingSeating has already created bookingPopup.
        bookingPopup.stop();
    }

    @Override
    public void notifyCouponDetail(boolean hasCoupon) {
        mDataBinding.trainShiftDetailCoupon.setVisibility(View.VISIBLE);
        // The right text shows the number of available coupons, or a none-available text.
        mDataBinding.trainShiftDetailCoupon.setRightText(hasCoupon ? mPresenter.mCouponDetail.getCoupons().size()+ "张可用" : "无可用");
        updateCouponText();
    }

    /**
     * The parameter shadows the field, so this.insuranceInfo is the stored choice. The row text
     * comes from the stored choice, or falls back to the seat's default product description when
     * it is non-empty.
     */
    @Override
    public void notifyInsurancePrice(TrainInsuranceInfo insuranceInfo) {
        mDataBinding.trainShiftDetailInsurance.setVisibility(View.VISIBLE);
        if (insuranceEnabled) {
            // A reply not marked checked leaves any earlier choice in place.
            if (insuranceInfo.getChecked() == BooleanType.TRUE) {
                this.insuranceInfo = insuranceInfo;
            }
            if (this.insuranceInfo == null) {
                if (selectedSeat != null && !TextUtil.isEmptyString(selectedSeat.getDefaultInsuranceProduct().getDesc())) {
                    mDataBinding.trainShiftDetailInsurance.setRightText(selectedSeat.getDefaultInsuranceProduct().getDesc());
                }
            } else {
                mDataBinding.trainShiftDetailInsurance.setRightText(this.insuranceInfo.getDesc());
            }
        } else {
            mDataBinding.trainShiftDetailInsurance.setRightText("不购买");
        }
    }

    /**
     * Renders the trip, the submit buttons, and then defaults to the first seat class, checking it
     * in the shared list. With an empty seat list, nothing is selected and no grid is built, so
     * checkAndSubmit later reports sold out.
     */
    @Override
    public void notifyTrainDetail() {
        mDataBinding.trainShiftDetailInfo.setShiftData(mPresenter.mTrainDetail.getTrainInfo(), mPresenter.mSelectDate);
        setSubmitView();
        if (mPresenter.mSitModels.size() > 0) {
            selectedSeat = mPresenter.mSitModels.get(0);
            mPresenter.mSitModels.get(0).setChecked(true);
            // Reformats the start time to "MM" and parses it; for example "07" becomes 7.
            travelMonth = Integer.parseInt(DateUtil.getDateTime(mPresenter.mTrainDetail.getTrainInfo().getStartTime(), "yyyy-MM-dd HH:mm:ss", "MM"));
            refreshSeatView();
            refreshInsuranceView();
            initSeatList();
        }
        refreshMobileAccount();
    }

    @Override
    public void notifyUserPhone(String phone) {
        mDataBinding.trainShiftDetailAddPhone.setInputText(phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogF.e("onActivityResult", resultCode + "");
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact picker is matched by request code; every other branch is matched by the
        // result code the launched page returns.
        if (requestCode == 6) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    // Positions the cursor on the picked contact before its columns are read.
                    cursor.moveToFirst();
                    // The number is looked up once to validate it and again to fill the field; an
                    // invalid number shows a hint instead.
                    if (TextUtil.isMobileNum(queryContactPhone(cursor))) {
                        mDataBinding.trainShiftDetailAddPhone.setInputText(queryContactPhone(cursor));
                    } else {
                        showPopup(getResources().getString(R.string.train_hint_input_right_phone));
                    }
                    cursor.close();
                }
            }
        } else if (resultCode == PageType.TRAIN_PASSENGER_CHOICE.getType()) {//添加乘客返回
            if (data != null && data.hasExtra("mobileTicketInfo")) {
                mPresenter.mMobileTicketInfo = (TrainDetailResult.MobileTicketInfo) data.getExtras().getSerializable("mobileTicketInfo");
                refreshMobileAccount();
            }
            if (data != null && data.hasExtra("choiceList")) {
                List list = (List) data.getExtras().getSerializable("choiceList");
                mDataBinding.trainShiftDetailAddPassenger.setContactData(list);
            }

        } else if (resultCode == 4) {
            // The data extras are read without a null check on data.
            insuranceEnabled = data.getBooleanExtra("isInsurance", false);
            insuranceInfo = (TrainInsuranceInfo) data.getSerializableExtra("data");
            refreshInsuranceView();
        } else if (resultCode == mPageType) {
            // A resultCode equal to this page's own mPageType reloads the account-specific train
            // data and the user's phone.
            mPresenter.getTrainDetailForAccount();
            mPresenter.getUserPhone();
        } else if (resultCode == PageType.TRAIN_SHIFT_DETAIL_CHILD.getType()) {
            PassengerResultG result = (PassengerResultG) data.getSerializableExtra("passengerData");
            if (result != null) {
                // The presenter receives the current passengers together with the new child.
                mPresenter.getPassengerChild(mDataBinding.trainShiftDetailAddPassenger.getContactModels(), result);
            }
        } else if (resultCode == PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType()) {
            AddPassengerResult result = (AddPassengerResult) data.getSerializableExtra("passengerData");
            if (result != null) {
                mPresenter.getPassengerChild(mDataBinding.trainShiftDetailAddPassenger.getContactModels(), result);
            }
        } else if (resultCode == 8) {
            // A notUsed of true clears the coupon. A notUsed of false, or neither key, returns
            // early and leaves the current coupon and its text unchanged.
            if (data.getExtras() == null) {
                return;
            }
            if (data.hasExtra("notUsed")) {
                if (data.getExtras().getBoolean("notUsed", false)) {
                    mPresenter.mCouponChoice = null;
                } else {
                    return;
                }
            } else if (data.hasExtra("usedCoupon")) {
                mPresenter.mCouponChoice = (CouponMatchResultG.CouponMatchInfo) data.getExtras().getSerializable("usedCoupon");
            } else {
                return;
            }
            updateCouponText();
		} else if (resultCode == 5) {
            if (data != null && data.getExtras() != null) {
                MobileTicketLoginResult info = (MobileTicketLoginResult) data.getExtras().getSerializable("data");
                if (info != null) {
                    // The login result is turned into a linked account marked as logged in.
                    // Existing passengers are removed before the account row is refreshed.
                    TrainDetailResult.MobileTicketInfo mMobileTicketInfo = new TrainDetailResult.MobileTicketInfo();
                    mMobileTicketInfo.setAccountName(info.getAccountName());
                    mMobileTicketInfo.setAccountNo(info.getAccountNo());
                    mMobileTicketInfo.setIsLogin(BooleanType.TRUE);
                    mMobileTicketInfo.setPhoneStatus(info.getPhoneStatus());
                    mPresenter.mMobileTicketInfo = mMobileTicketInfo;
                    mDataBinding.trainShiftDetailAddPassenger.removePassenger();
                    refreshMobileAccount();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the leave confirmation if it is still showing when the activity is destroyed.
        if (exitPopup != null && exitPopup.isShowing()) {
            exitPopup.dismiss();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Shows the leave confirmation and consumes the back key; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLeaveConfirm();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Applies the student seat rule and the protocol check, then sends passengers, seat class,
     * phone and chosen seats. Unlike checkAndSubmit, it does not validate the phone and sends no
     * insurance or coupon.
     */
    public void postChange() {
        SeatType type = selectedSeat.getSeatClass();
        if (isStudent && type != SeatType.EDZ && type != SeatType.YZ && type != SeatType.YW && type != SeatType.WZ) {
            showStudentChangePopup();
            return;
        }
        String phone = mDataBinding.trainShiftDetailAddPhone.getInputText();

        if (!protocolChecked) {
            toast("请阅读并确认协议须知");
            return;
        }

        mPresenter.postChange(mPresenter.getPassengers(mDataBinding.trainShiftDetailAddPassenger.getContactModels()), selectedSeat.getSeatClass().getType(), phone, mDataBinding.trainShiftDetailChoiceSeat.getChoiceSeat());
    }

    /**
     * A positive quick-issue price shows the quick widget for new orders, or the change button in
     * change mode, and hides the normal button. For example, a price of "5" gives "+5元" followed
     * by quickTicketDesc.
     */
    public void setSubmitView() {
        if (mPresenter.mTrainDetail.getPriorIssuePriceDouble() > 0) {
            if (!isChange) {
                mDataBinding.trainShiftDetailSubmitQuick.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.trainShiftDetailSubmitChange.setVisibility(View.VISIBLE);
            }
            mDataBinding.trainShiftDetailSubmitNormal.setVisibility(View.GONE);
            mDataBinding.trainShiftDetailSubmitQuick.setQuickDesc("+" + mPresenter.mTrainDetail.getPriorIssuePrice() + "元" + quickTicketDesc);
        } else {
            mDataBinding.trainShiftDetailSubmitQuick.setVisibility(View.GONE);
            if (!isChange) {
                mDataBinding.trainShiftDetailSubmitNormal.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.trainShiftDetailSubmitChange.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showInsurancePopup(TrainInsuranceInfo data) {
        // The coverage amount and price are read from the product offered by the presenter.
        String message = "温馨提示：购买乘意险，出行更安全，" + data.getInsurancePriceDouble() + "万元保障仅需" + data.getPrice() + "元";
        new TextPopup(this)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(message, ContextCompat.getColor(this, R.color.black))
                .setButton("放弃", "好的")
                .setOnRightListener(() -> onInsuranceSelected(data))
                .setOnLeftListener(this::submitOrder)
                .showPopup();
    }

    private void startSeatLoop() {
        if (!seatLoopStarted) {
            seatLoopStarted = true;
            // The delay is parsed from config, so a non-numeric value throws before anything is
            // scheduled.
            int loop = Integer.parseInt(mPresenter.getConfig(TrainGlobalConfig.TRAIN_SEAT_LOOP.getName()));
            startDelay(this::queryOrderState, loop);
        }
    }

    private void showBookingPopup() {
        String exceedTime = mPresenter.getConfig(TrainGlobalConfig.TRAIN_BOOKING_EXCEED_TIME.getName());
        bookingPopup = new BookingPopup(mContext)
                .setList(exceedTime)
                .showPopup();
        // Any dismissal of the booking popup leads to onBookingTimeout, which leaves this screen
        // for the order page.
        bookingPopup.setOnDismissListener(this::onBookingTimeout);
    }

    /**
     * Cancels the pending query and opens the order page with the order number and change flag. It
     * then calls CacheActivity.finishActivity.
     */
    private void onBookingTimeout() {
        stopDelay();
        Intent intent = new Intent(mContext, TrainOrder.class);
        intent.putExtra("orderNo", mPresenter.mOrderNo);
        intent.putExtra("isChange", isChange);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void queryOrderState() {
        mPresenter.getOrderState();
    }

    /**
     * Stops the pending delay before finishing, so no order-state query runs after the user
     * leaves.
     */
    private void exitPage() {
        stopDelay();
        finish();
    }

    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 6);
    }

    private void onBackClick() {
        showLeaveConfirm();
    }

    /**
     * Opens the protocol list filtered to the train business and the protocol notice type.
     */
    private void openProtocolList() {
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        intent.putExtra("bizType", BizType.TRAIN.getType());
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }
}
