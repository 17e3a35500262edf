/*
 * Drives the screen where a traveller fills in a train order, either a new booking or, when the
 * intent carries isChange, a change of an existing ticket. Intent extras go into the presenter,
 * which loads the train detail and calls back through the notify methods. Those callbacks, and the
 * user's taps on seats, passengers, insurance and coupons, all feed the refresh methods that
 * recompute the seat picker, insurance row, coupon match and price bar. Activity and presenter
 * share state through the presenter's public fields: seatList, trainDetail, couponInfo,
 * accountStatus, selectedTicket and orderNo. Child pages are started with page-type codes, and
 * onActivityResult routes their results back by those codes.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.coupon.CouponChoice;
import com.caltevan.base.data.bean.OnPermissionListener;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.PermissionType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.base.util.RxViewUtils;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainAddPassengerResult;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainInsuranceInfo;
import com.caltevan.ticket.data.entity.train.TrainMobileLoginResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.expand.train.adapter.TrainDetailSitAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainShiftDetailPresenter;
import com.caltevan.ticket.expand.train.widget.BookingPopup;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ticket.binding.GridSpacingItemDecoration;
import app.ticket.binding.TrainDetailBinding2;

/**
 * Implements the presenter's view interface, so the notify methods below are the presenter's
 * callbacks; mDataBinding and mPresenter are inherited from BaseTicketActivity.
 */
public class TrainShiftDetailActivity extends BaseTicketActivity<TrainShiftDetailPresenter, TrainDetailBinding2>
        implements TrainShiftDetailPresenter.TrainShiftDetailView {

    private boolean isChange;                   //是否是改签页面
    /**
     * True only in change mode when the ticket being changed is a student ticket; it limits seat
     * choice to EDZ, YZ, YW and WZ, and onBuyAdultTicket clears it.
     */
    private boolean isStudent;

    /**
     * Must be true before either submit path goes on; toggled by the agreement row and, in change
     * mode only, preset from LocalCache.
     */
    private boolean protocolChecked = false;
    private TrainDetailSitAdapter seatAdapter;
    /**
     * Seat class the order is placed for; notifyTrainDetail defaults it to the first list item,
     * while selectSeat stores the clone handed to it, so it need not be the same object as the
     * checked list item.
     */
    private TrainDetailResult.SeatModel selectedSeat;
    /**
     * Insurance product for the order; its number is sent only when insuranceChosen is true and
     * the seat does not forbid insurance.
     */
    private TrainInsuranceInfo insuranceInfo;


    /**
     * Read once from global config in loadIntentData; Integer.parseInt throws if that config value
     * is not a number.
     */
    private int passengerLimit;

    /**
     * Kept so notifyBookingStop can stop the popup; it stays null until showBookingPopup creates
     * it.
     */
    private BookingPopup bookingPopup;
    /**
     * Guards startSeatLoop so polling is scheduled at most once per activity instance.
     */
    boolean seatLoopStarted = false;
    /**
     * Departure month as a number, 0 until notifyTrainDetail parses it; openPassengerChoice passes
     * it to isStudentMonth as a string.
     */
    private int travelMonth = 0;

    /**
     * Starts true, so insurance counts as wanted until the insurance page returns isInsurance
     * false.
     */
    private boolean insuranceChosen = true;
    /**
     * Ticket price times passenger count only, without insurance, service fee or coupon; it feeds
     * the coupon match and the coupon picker request.
     */
    private double totalPrice = 0;
    /**
     * Kept so onDestroy can dismiss a confirmation that is still showing.
     */
    private TextPopup exitPopup;

    @Override
    protected void initCreate() {
        // The binding must exist first because loadIntentData already writes views, and
        // loadIntentData must run before setupListeners, which reads isChange and the ticket being
        // changed.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_shift_detail);
        mDataBinding.titleView.setMenuText(getResources().getString(R.string.ticket_book_protocol),
                R.color.black);

        loadIntentData();
        bindViewEvents();
        setupListeners();
    }

    @Override
    protected TrainShiftDetailPresenter initPresenter() {
        return new TrainShiftDetailPresenter(this, this, new TrainModel());
    }

    /**
     * Route extras are copied into the presenter only when trainNo is present; otherwise those
     * presenter fields keep whatever they held before loadTrainDetail runs.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (null != intent && intent.hasExtra("trainNo")) {
            mPresenter.trainNo = intent.getStringExtra("trainNo");
            mPresenter.drvDate = intent.getStringExtra("date");
            mPresenter.fromStationNo = intent.getStringExtra("fromStationNo");
            mPresenter.toStationNo = intent.getStringExtra("toStationNo");
        }
        // Change mode retitles the page, swaps in the change agreement, hides the primary text,
        // insurance hint and price bar, and shows amountText, whose click goes to submitOrder
        // instead of validateAndSubmit.
        if (null != intent && intent.hasExtra("isChange")) {
            isChange = intent.getBooleanExtra("isChange", false);
            if (isChange) {
                mDataBinding.titleView.setTitle("填写订单(改签)");
                mDataBinding.secondaryText.setVisibility(View.VISIBLE);
                if (intent.hasExtra("changePresenter")) {
                    // The changed ticket arrives serialized under changePresenter; a student
                    // passenger type switches on the student seat rules.
                    mPresenter.selectedTicket = (TrainOrderDetail.TrainTicket) intent.getSerializableExtra("changePresenter");
                    if (null != mPresenter.selectedTicket && mPresenter.selectedTicket.getPassengerType() == PassengerType.STUDENT) {
                        isStudent = true;
                    }
                }
                mDataBinding.noticeText.setText("火车票改签协议");
                mDataBinding.primaryText.setVisibility(View.GONE);
                mDataBinding.hintText.setVisibility(View.GONE);
                mDataBinding.priceView.setVisibility(View.GONE);
                mDataBinding.amountText.setVisibility(View.VISIBLE);
            }
        }
        // Runs after isChange is known, since only change mode restores a cached agreement state.
        restoreProtocolState();
        passengerLimit = Integer.parseInt(mPresenter.getConfigValue(TrainGlobalConfig.TRAIN_ORDER_PASSENGER_LIMIT.getName()));

        // The detail request comes last, after every presenter field it may read (train, date,
        // stations, changed ticket) has been set.
        mPresenter.loadTrainDetail();
    }

    private void setupListeners() {
        if (isChange) {
            // In change mode the passenger widget is given the ticket being changed before any
            // listener is attached.
            mDataBinding.addPassenger.setChange(mPresenter.selectedTicket);
        }
        mDataBinding.addPassenger.setPassengerChangeListener(new TrainDetailAddPassenger.OnPassengerChangeListener() {
            @Override
            public void onAddChild() {
                // With a logged-in ticketing account the child is added through
                // TrainAddChildActivity, otherwise through AddPassengerActivity; the two results
                // return under separate page types.
                if (mPresenter.hasLoggedInAccount()) {
                    openAddOtherChild();
                } else {
                    openAddAdult();
                }
            }

            @Override
            public void onAddPassenger() {
                // Blocks only when the current count is already above passengerLimit, e.g. with a
                // limit of 5 a count of 6 shows the popup.
                int count = mDataBinding.addPassenger.getPassengersCount();
                if (count > passengerLimit) {
                    showPopup("最多添加" + passengerLimit + "位乘客！");
                    return;
                }
                openPassengerChoice();
            }

            @Override
            public void onChange(int count) {
                // Receives the new passenger count; the seat picker is updated first, then
                // insurance, coupon match and price are redone.
                updateSeatSelector(count);
                refreshSummary();
            }

            @Override
            public void onChoice() {
                // Choosing passengers needs a login; the login page's result is matched on
                // requestCode TRAIN_PASSENGER_LOGIN and reloads account details.
                if (!BstApiImpl.getInstance().getAccountApi().isLogin()) {
                    jumpToLogin(TicketPageType.TRAIN_PASSENGER_LOGIN.getType());
                    return;
                }

                // When no ticketing account is bound and config FORBIDDEN_AGENT_BUY equals
                // BooleanType.TRUE's value, the user must bind one by mobile login before choosing
                // passengers.
                if (null == mPresenter.accountStatus && BooleanType.TRUE.getValue()
                        .equals(mPresenter.getConfigValue(TrainGlobalConfig.FORBIDDEN_AGENT_BUY.getName()))) {
                    openMobileLogin();
                    return;
                }
                openPassengerChoice();
            }
        });

        // The mobile widget's other-login action reuses the same mobile-login page.
        mDataBinding.mobile.setOnOtherLoginListener(this::openMobileLogin);
    }

    public void openPassengerChoice() {
        // Hands the choice page the passengers already picked, whether the travel month and
        // current seat allow student tickets, the bound account and the limit; the page answers
        // under resultCode TRAIN_PASSENGER_CHOICE.
        Intent intent = new Intent(mContext, TrainContactActivity.class);
        intent.putExtra("checkedContact", (Serializable) mDataBinding.addPassenger.getContactModels());
        intent.putExtra("isStudentDate", mPresenter.isStudentMonth(travelMonth + ""));
        intent.putExtra("isStudentCanBuy", mPresenter.isSeatTypeSupported(selectedSeat));
        intent.putExtra("otherAccount", mPresenter.accountStatus);
        intent.putExtra("block", passengerLimit);
        intent.putExtra("pageType", TicketPageType.TRAIN_PASSENGER_CHOICE.getType());
        customStartActivity(intent, TicketPageType.TRAIN_PASSENGER_CHOICE.getType());
    }

    public void openMobileLogin() {
        // Its result, handled under TRAIN_PASSENGER_LOGIN_OTHER, replaces accountStatus and
        // empties the passenger list.
        Intent intent = new Intent(mContext, TrainLoginMobileActivity.class);
        intent.putExtra("pageType", TicketPageType.TRAIN_PASSENGER_LOGIN_OTHER.getType());
        customStartActivity(intent, TicketPageType.TRAIN_PASSENGER_LOGIN_OTHER.getType());
    }

    @SuppressLint("CheckResult")
    private void pickContact() {
        // The contact picker opens only after CONTACTS permission is granted; request code 6 is
        // matched in onActivityResult, which reads the number through readContactPhone.
        requestPermission(PermissionType.CONTACTS, "授权通讯录权限，将帮助您通过通讯录的选择，快速填写手机号码",
                new OnPermissionListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, 6);
                    }

                    @Override
                    public void onRefuse() {
                        ToastUtil.showShortToast(mContext, R.string.toast_permission_denied);
                    }
                });
    }

    public void submitOrder() {
        // Submit path for change mode. Checks run in order: a seat must be selected, a student may
        // only keep EDZ, YZ, YW or WZ, and the agreement must be ticked; each failure shows one
        // message and stops.
        if (null == selectedSeat) {
            showPopup(getResources().getString(R.string.tickets_have_been_sold_out));
            return;
        }
        SeatType seatType = selectedSeat.getSeatClass();
        //如果是学生
        boolean studentError = isStudent && (seatType != SeatType.EDZ
                && seatType != SeatType.YZ && seatType != SeatType.YW &&
                seatType != SeatType.WZ);
        if (studentError) {
            showStudentChangeTip();
            return;
        }

        String phone = mDataBinding.addPhone.getInputText();
        if (!protocolChecked) {
            toast("请阅读并确认协议须知");
            return;
        }
        // submitChangeTrain receives passenger maps, seat class code, the phone as typed and the
        // chosen seat positions, with no insurance or coupon.
        mPresenter.submitChangeTrain(mPresenter.buildPassengerMaps(
                mDataBinding.addPassenger.getContactModels()),
                selectedSeat.getSeatClass().getType(),
                phone, mDataBinding.choiceSeat.getChoiceSeat());
    }

    /**
     * Booking call reached from both insurance popup buttons and from onInsuranceAccepted; it
     * repeats none of validateAndSubmit's checks.
     */
    private void submitOrderRequest() {
        String insuranceNo = "";
        // The insurance number goes out only when insurance is wanted, a product is stored and the
        // seat's canBuyInsurance is not FALSE; otherwise an empty string is sent.
        if (insuranceChosen && null != insuranceInfo && selectedSeat.getCanBuyInsurance() != BooleanType.FALSE) {
            insuranceNo = insuranceInfo.getNo();
        }

        // The coupon id is sent as an empty string when no coupon is applied.
        mPresenter.submitBooking(mPresenter.buildPassengerMaps(
                mDataBinding.addPassenger.getContactModels()),
                selectedSeat.getSeatClass().getType(),
                mDataBinding.addPhone.getInputText(), insuranceNo,
                mDataBinding.mobile.getAccountNo(),
                mDataBinding.choiceSeat.getChoiceSeat(),
                null != mPresenter.couponInfo ? mPresenter.couponInfo.getId() : "");

    }

    private void openAddAdult() {
        // Opens AddPassengerActivity with contact type CHILD; used when no ticketing account is
        // logged in, and its PassengerResultG returns under TRAIN_SHIFT_DETAIL_CHILD.
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        intent.putExtra("contactType", PassengerType.CHILD.getType());
        intent.putExtra("pageType", TicketPageType.TRAIN_SHIFT_DETAIL_CHILD.getType());
        customStartActivity(intent, TicketPageType.TRAIN_SHIFT_DETAIL_CHILD.getType());
    }

    private void openAddOtherChild() {
        // Account-backed path: TrainAddChildActivity returns a TrainAddPassengerResult under
        // TRAIN_SHIFT_DETAIL_OTHER_CHILD.
        Intent intent = new Intent(mContext, TrainAddChildActivity.class);
        intent.putExtra("contactType", PassengerType.CHILD.getType());
        intent.putExtra("pageType", TicketPageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType());
        customStartActivity(intent, TicketPageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType());
    }

    private void openCouponChoice() {
        // The request uses totalPrice, the ticket-only sum, plus the passengers; the current
        // coupon id is passed along, and page type 8 is what onActivityResult matches as
        // resultCode 8.
        CouponRequest request = mPresenter.buildCouponRequest(totalPrice, mDataBinding.addPassenger.getContactModels());
        Intent intent = new Intent(mContext, CouponChoice.class);
        intent.putExtra("couponRequest", request);
        if (null != mPresenter.couponInfo) {
            intent.putExtra("choiceId", mPresenter.couponInfo.getId());
        }
        intent.putExtra("pageType", 8);
        customStartActivity(intent, 8);
    }

    private void pollSeats() {
        // Run by the delayed task that startSeatLoop schedules; it asks the presenter for the
        // order state.
        mPresenter.queryOrderState();
    }

    private void exitPage() {
        // stopDelay runs before finish so the task scheduled by startSeatLoop ends with the page.
        stopDelay();
        finish();
    }

    private void openProtocolList() {
        // Opens the train protocol list; bound to the title's menu text set in initCreate.
        Intent intent = new Intent(mContext, ProtocolListActivity.class);
        intent.putExtra("bizType", BizType.TRAIN.getType());
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    private void openOrderPage() {
        // Called when the booking popup is dismissed: stops polling, passes orderNo and the change
        // flag to TrainOrderActivity, then calls CacheActivity.finishActivity.
        stopDelay();
        Intent intent = new Intent(mContext, TrainOrderActivity.class);
        intent.putExtra("orderNo", mPresenter.orderNo);
        intent.putExtra("isChange", isChange);
        intent.putExtra("pageType", TicketPageType.TRAIN_SHIFT_DETAIL.getType());
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void validateAndSubmit() {
        //充足的席位
        if (null == mPresenter.seatList || mPresenter.seatList.size() <= 0) {
            showPopup(getResources().getString(R.string.tickets_have_been_sold_out));
            return;
        }

        //乘客不能为空
        List<Map<String, String>> passengerList = mPresenter.buildPassengerMaps(
                mDataBinding.addPassenger.getContactModels());
        if (null == passengerList || passengerList.size() <= 0) {
            showPopup(getResources().getString(R.string.add_at_least_one_passenger));
            return;
        }

        //只有儿童不能购票
        if (!mPresenter.hasAdultPassenger(passengerList)) {
            showPopup(getResources().getString(R.string.child_need_adult));
            return;
        }

        //手机号
        String phoneStr = mDataBinding.addPhone.getInputText();
        if (TextUtil.isEmptyString(phoneStr)) {
            showPopup("请输入取票人的手机号码");
            return;
        } else if (!TextUtil.isMobileNum(phoneStr)) {
            showPopup("请输入正确的手机号码");
            return;
        }
        //协议
        if (!protocolChecked) {
            toast("请阅读并确认协议须知");
            return;
        }

        // hasInsurance means ask about insurance before booking. Outside change mode with an
        // insurable seat: if insurance is wanted but no numbered product is stored, ask; if the
        // user declined earlier, ask again. E.g. insuranceChosen false and canBuyInsurance TRUE
        // gives true, so the request runs with its last flag true and this method returns without
        // booking.
        boolean hasInsurance = false;
        if (!isChange && selectedSeat.getCanBuyInsurance() == BooleanType.TRUE) {
            if (insuranceChosen) {
                hasInsurance = null == insuranceInfo || TextUtil.isEmptyString(insuranceInfo.getNo());
            } else {
                hasInsurance = true;
            }
        }
        if (hasInsurance) {
            mPresenter.requestInsurance(null != selectedSeat ? selectedSeat.getPrice() : "",
                    mPresenter.trainDetail.getTrainInfo().getFromStationNo(), true);
            return;
        }

        // Same insurance-number rule as submitOrderRequest.
        String insuranceNo = "";
        if (insuranceChosen && null != insuranceInfo && selectedSeat.getCanBuyInsurance() != BooleanType.FALSE) {
            insuranceNo = insuranceInfo.getNo();
        }

        mPresenter.submitBooking(passengerList,
                selectedSeat.getSeatClass().getType(),
                mDataBinding.addPhone.getInputText(), insuranceNo,
                mDataBinding.mobile.getAccountNo(),
                mDataBinding.choiceSeat.getChoiceSeat(),
                null != mPresenter.couponInfo ? mPresenter.couponInfo.getId() : "");
    }

    private void refreshAccount() {
        LogF.e("onActivityResult", "refreshAccount");
        // The account row is shown only for logged-in users outside change mode; it carries
        // accountStatus when one is bound and is reset with null otherwise.
        if (BstApiImpl.getInstance().getAccountApi().isLogin() && !isChange) {
            mDataBinding.mobile.setVisibility(View.VISIBLE);
            if (BstApiImpl.getInstance().getAccountApi().isLogin() && null != mPresenter.accountStatus) {
                mDataBinding.mobile.setInfoModel(mPresenter.accountStatus);
            } else {
                mDataBinding.mobile.setInfoModel(null);
            }
        } else {
            mDataBinding.mobile.setVisibility(View.GONE);
        }
    }

    private void refreshTotalPrice() {
        // Ticket-only total, e.g. a seat price string of 100.5 with 2 passengers gives 201.0, then
        // a coupon match is requested, answered through notifyCouponDetail. In change mode, or
        // with no seat, price or passengers, the coupon row is hidden instead.
        int passengerCount = mDataBinding.addPassenger.getPassengersCount();
        //计算总价
        if (!isChange && null != selectedSeat && !TextUtil.isEmptyString(selectedSeat.getPrice())
                && null != mDataBinding.addPassenger.getContactModels() && passengerCount != 0) {
            double d = Double.parseDouble(selectedSeat.getPrice());
            totalPrice = d * passengerCount;
            mPresenter.requestCouponMatch(totalPrice, mDataBinding.addPassenger.getContactModels());
        } else {
            mDataBinding.label.setVisibility(View.GONE);
        }
    }

    private void refreshInsuranceView() {
        // The presenter is asked for the insurance price only outside change mode, for a seat with
        // a default product that allows insurance, and once passengers exist; in every other case
        // the insurance row is hidden.
        if (!isChange && null != selectedSeat && null != selectedSeat.getDefaultInsuranceProduct()
                && selectedSeat.getCanBuyInsurance() == BooleanType.TRUE) {
            if (null != mDataBinding.addPassenger.getContactModels() && mDataBinding.addPassenger.getContactModels().size() > 0) {
                mPresenter.requestInsurance(null != selectedSeat ? selectedSeat.getPrice() : "",
                        mPresenter.trainDetail.getTrainInfo().getFromStationNo(),
                        false);
            } else {
                mDataBinding.secondLabel.setVisibility(View.GONE);
            }
        } else {
            mDataBinding.secondLabel.setVisibility(View.GONE);
        }

        // rightLayout is shown exactly when at least one passenger is picked, independent of the
        // insurance branch above.
        if (null != mDataBinding.addPassenger.getContactModels() && mDataBinding.addPassenger.getContactModels().size() > 0) {
            mDataBinding.rightLayout.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rightLayout.setVisibility(View.GONE);
        }
    }

    private void refreshSeatPicker() {
        // Needs selectedSeat to be non-null. The seat picker appears only when the seat class
        // allows choosing and passengers exist; otherwise it is hidden.
        if (selectedSeat.getChooseSeatFlag() == BooleanType.TRUE) {
            mDataBinding.choiceSeat.setSeatType(selectedSeat.getSeatLayout());
            int passengerCount = mDataBinding.addPassenger.getPassengersCount();
            if (passengerCount > 0) {
                mDataBinding.choiceSeat.setVisibility(View.VISIBLE);
                mDataBinding.choiceSeat.setTicketCount(passengerCount);
                return;
            }
        }
        mDataBinding.choiceSeat.setVisibility(View.GONE);
    }

    private void setupSeatList() {
        // Four-column grid; the adapter wraps presenter.seatList itself, so setChecked changes
        // made in selectSeat show after notifyDataSetChanged.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 0, Dip.dip2px(13)));
        seatAdapter = new TrainDetailSitAdapter(mPresenter.seatList);
        mDataBinding.recyclerView.setAdapter(seatAdapter);
        //座位点击
        mDataBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works on a copy from cloneInfo; a class with no remaining seats ignores the tap.
                TrainDetailResult.SeatModel seatModel = mPresenter.seatList.get(position).cloneInfo();
                if (seatModel.getIntSeats() <= 0) {
                    return;
                }

                // Students may only pick EDZ, YZ, YW or WZ; in change mode the tip only explains,
                // while a new booking gets a warning that offers switching to adult tickets.
                boolean isError =
                        isStudent && (seatModel.getSeatClass() != SeatType.EDZ
                                && seatModel.getSeatClass() != SeatType.YZ
                                && seatModel.getSeatClass() != SeatType.YW &&
                                seatModel.getSeatClass() != SeatType.WZ);
                if (isError) {
                    if (isChange) {
                        showStudentChangeTip();
                    } else {
                        showStudentSeatWarning(seatModel);
                    }
                    return;
                }
                selectSeat(seatModel);
            }
        });
    }

    private void refreshSummary() {
        // Order is insurance row, then ticket total and coupon match, then the price bar from
        // whatever insurance and coupon are stored at that moment.
        refreshInsuranceView();
        refreshTotalPrice();
        refreshPrice();
    }

    private void restoreProtocolState() {
        // Outside change mode the agreement starts unticked. In change mode the change-specific
        // cached flag wins, with the normal booking flag as fallback; either must equal
        // BooleanType.TRUE's value.
        if (isChange) {
            String change = LocalCache.getSimpleString(mContext, "train_shift_change_check");
            if (BooleanType.TRUE.getValue().equals(change)) {
                protocolChecked = true;
                mDataBinding.image.setImageResource(R.mipmap.ticket_icon_checked);
            } else {
                String normal = LocalCache.getSimpleString(mContext, "train_shift_check");
                if (BooleanType.TRUE.getValue().equals(normal)) {
                    protocolChecked = true;
                    mDataBinding.image.setImageResource(R.mipmap.ticket_icon_checked);
                }
            }
        }

        // For a logged-in user the presenter is asked for the phone; notifyUserPhone is the
        // callback that writes it into the phone field.
        if (BstApiImpl.getInstance().getAccountApi().isLogin()) {
            mPresenter.showUserPhone();
        }
    }

    private void showBookingPopup() {
        // The exceed-time config value is handed to the popup as is; dismissing the popup opens
        // the order page.
        String exceedTime = mPresenter.getConfigValue(TrainGlobalConfig.TRAIN_BOOKING_EXCEED_TIME.getName());
        bookingPopup = new BookingPopup(mContext).setList(exceedTime).showPopup();
        bookingPopup.setOnDismissListener(this::openOrderPage);
    }

    private void showStudentSeatWarning(TrainDetailResult.SeatModel selectedSeat) {
        // The parameter shadows the field; the right button keeps this seat and turns the order
        // into adult tickets through onBuyAdultTicket.
        new TextPopup(TrainShiftDetailActivity.this)
                .setText("学生票只支持购买硬座、硬卧、二等座、无座等座席优惠。当前选择了不支持的座席。请返回修改座席，或购买全价成人票。",
                        ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("返回修改坐席", "购买成人票")
                .setOnRightListener(() -> onBuyAdultTicket(selectedSeat))
                .showPopup();
    }

    private void showStudentChangeTip() {
        new TextPopup(this)
                .setText("学生票改签只支持购买硬座、硬卧、二等座、无座等座席。当前选择了不支持的座席。",
                        ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton("", "我知道了")
                .showPopup();
    }

    private void showExitConfirm() {
        // The left button stops polling and finishes the page; no listener is set for the right
        // button here.
        exitPopup = new TextPopup(this)
                .setText("您的订单还没有提交，\n是否确定离开当前页面?",
                        ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("确定离开", "点错了")
                .setOnLeftListener(this::exitPage)
                .showPopup();
    }

    private String readContactPhone(Cursor cursor) {
        // Expects the cursor on the picked contact row. If the contact has a phone, all its
        // numbers are scanned and the loop overwrites the result each time, so the last one wins;
        // dashes and spaces are removed, e.g. 12-34 56 becomes 123456. With no phone it returns an
        // empty string.
        String phoneNumber = "";
        int phoneNum = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
        if (phoneNum > 0) {
            // 获得联系人的ID号
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            Cursor phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
            if (null != phone && phone.moveToFirst()) {
                for (; !phone.isAfterLast(); phone.moveToNext()) {
                    int index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    phoneNumber = phone.getString(index);
                }
            }
            // Only the phone cursor is closed here; the contact cursor is closed by the caller.
            if (null != phone && !phone.isClosed()) {
                phone.close();
            }
        }
        phoneNumber = phoneNumber.replace("-", "");
        phoneNumber = phoneNumber.replace(" ", "");
        return phoneNumber;
    }

    private void updateSeatSelector(int count) {
        // Null-safe variant of refreshSeatPicker used on passenger changes: it takes the count
        // from the listener and does not set the seat layout.
        if (count > 0 && null != selectedSeat && selectedSeat.getChooseSeatFlag() == BooleanType.TRUE) {
            mDataBinding.choiceSeat.setVisibility(View.VISIBLE);
            mDataBinding.choiceSeat.setTicketCount(count);
        } else {
            mDataBinding.choiceSeat.setVisibility(View.GONE);
        }
    }

    private void onSubmitClicked(View view) {
        validateAndSubmit();
    }

    private void applyCoupon(CouponMatchResultG.CouponMatchInfo couponInfo) {
        // A null coupon clears both the label text and presenter.couponInfo, which refreshPrice
        // then leaves out.
        mDataBinding.label.setCenterText(null != couponInfo ? couponInfo.getCouponName() : "");
        mPresenter.couponInfo = couponInfo;
        refreshPrice();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void selectSeat(TrainDetailResult.SeatModel seatModel) {
        // Checks the list item of the same seat class and unchecks all others; the match also
        // requires the passed model to be unchecked. selectedSeat takes the passed model itself,
        // then seat picker, insurance, coupon and price are refreshed.
        for (int i = 0; i < mPresenter.seatList.size(); i++) {
            if (seatModel.getSeatClass().equals(mPresenter.seatList.get(i).getSeatClass()) && !seatModel.isChecked()) {
                selectedSeat = seatModel;
                mPresenter.seatList.get(i).setChecked(true);
            } else {
                mPresenter.seatList.get(i).setChecked(false);
            }
        }
        seatAdapter.notifyDataSetChanged();
        refreshSeatPicker();
        refreshSummary();
    }

    private void onInsuranceAccepted(TrainInsuranceInfo insurance) {
        // Accepting from the insurance popup: store the product, refresh the insurance row and
        // submit the booking at once.
        insuranceChosen = true;
        setInsurance(insurance);
        refreshInsuranceView();
        submitOrderRequest();
    }

    private void openInsuranceDetail(Void v) {
        // Opens the insurance page with seat price, departure station and current product number;
        // request code 4 comes back as resultCode 4 carrying isInsurance and data.
        if (null == selectedSeat) {
            return;
        }
        Intent intent = new Intent(mContext, TrainInsuranceActivity.class);
        intent.putExtra("price", null != selectedSeat ? selectedSeat.getPrice() : "");
        intent.putExtra("stationNo", mPresenter.trainDetail.getTrainInfo().getFromStationNo());
        intent.putExtra("no", null != insuranceInfo ? insuranceInfo.getNo() : "");
        startActivityForResult(intent, 4);
    }

    private void toggleProtocol(View view) {
        // Only flips the in-memory flag and icon; nothing is written to LocalCache here.
        protocolChecked = !protocolChecked;
        mDataBinding.image.setImageResource(protocolChecked ?
                R.mipmap.ticket_icon_checked : R.mipmap.ticket_icon_check_normal);
    }

    private void onBuyAdultTicket(TrainDetailResult.SeatModel seatModel) {
        // Clearing isStudent first lifts the student seat checks for the following selectSeat and
        // for later taps and submits.
        isStudent = false;
        mDataBinding.addPassenger.setContactAdult();
        selectSeat(seatModel);
    }

    private void onPayClicked(Void v) {
        submitOrder();
    }

    private void startSeatLoop() {
        // The delay comes from TRAIN_SEAT_LOOP config and must parse as an int; pollSeats is
        // handed to startDelay, and stopDelay in exitPage and openOrderPage ends it.
        if (!seatLoopStarted) {
            seatLoopStarted = true;
            int delayTime = Integer.parseInt(mPresenter.getConfigValue(TrainGlobalConfig.TRAIN_SEAT_LOOP.getName()));
            startDelay(() -> pollSeats(), delayTime);
        }
    }

    private void openInsuranceProtocol(Void v) {
        jumpToProtocol(TicketProtocolType.TRAIN_INSURANCE_PROTOCOL);
    }

    private void openSaleProtocol(Void v) {
        // The agreement shown follows the mode: change agreement when isChange, sales agreement
        // otherwise.
        jumpToProtocol(isChange ? TicketProtocolType.TRAIN_CHANGE_PROTOCOL
                : TicketProtocolType.TRAIN_SELL_PROTOCOL);
    }

    private void bindViewEvents() {
        // RxViewUtils click callbacks deliver Void, hence the Void parameters on those handlers;
        // the title back arrow and hardware back both lead to showExitConfirm.
        RxViewUtils.clicks(mDataBinding.secondLabel, v -> { openInsuranceDetail(v); });

        mDataBinding.priceView.setSubmitOnClick(view -> { onSubmitClicked(view); });

        RxViewUtils.clicks(mDataBinding.amountText, v -> { onPayClicked(v); });

        mDataBinding.leftLayout.setOnClickListener(view -> {
            toggleProtocol(view);
        });

        mDataBinding.titleView.setOnMenuListener(() -> {
            openProtocolList();
        });

        RxViewUtils.clicks(mDataBinding.hintText, v -> { openInsuranceProtocol(v); });

        RxViewUtils.clicks(mDataBinding.noticeText, v -> { openSaleProtocol(v); });

        mDataBinding.titleView.setOnBackListener(() -> {
            showExitConfirm();
        });

        mDataBinding.addPhone.setOnChoicePhone(() -> {
            pickContact();
        });

        RxViewUtils.clicks(mDataBinding.label, v -> { onCouponClick(v); });
    }

    private void onCouponClick(Void v) {
        openCouponChoice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6 is the contact picker and the login branch matches on requestCode; every
        // other branch matches on resultCode, the page type the child page returns, and the first
        // matching branch wins.
        LogF.e("onActivityResult", resultCode + "");
        super.onActivityResult(requestCode, resultCode, data);
        if (6 == requestCode) {
            if (null == data || null == data.getData()) {
                return;
            }
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (null != cursor) {
                cursor.moveToFirst();

                // Only a number passing isMobileNum is written to the phone field; otherwise a
                // hint popup is shown.
                if (TextUtil.isMobileNum(readContactPhone(cursor))) {
                    mDataBinding.addPhone.setInputText(readContactPhone(cursor));
                } else {
                    showPopup(getResources().getString(R.string.train_hint_input_right_phone));
                }
                cursor.close();
            }
        } else if (resultCode == TicketPageType.TRAIN_PASSENGER_CHOICE.getType()) {
            // Both extras are optional: a bound account refreshes the account row, and a
            // choiceList replaces the passenger widget's data.
            if (null != data && data.hasExtra("mobileTicketInfo")) {
                mPresenter.accountStatus =
                        (TrainDetailResult.MobileTicketInfo) data.getExtras().getSerializable("mobileTicketInfo");
                refreshAccount();
            }
            if (null != data && data.hasExtra("choiceList")) {
                List list = (List) data.getExtras().getSerializable("choiceList");
                mDataBinding.addPassenger.setContactData(list);
            }

        } else if (resultCode == 4) {
            //保险
            insuranceChosen = data.getBooleanExtra("isInsurance", false);
            // insuranceChosen, read from isInsurance just above, and the returned product both
            // feed the refreshed insurance row and price.
            setInsurance((TrainInsuranceInfo) data.getSerializableExtra("data"));
            refreshInsuranceView();
        } else if (requestCode == TicketPageType.TRAIN_PASSENGER_LOGIN.getType()) {
            // Returning from login reloads account-related detail and asks for the user's phone
            // again.
            mPresenter.loadTrainDetailForContact();
            mPresenter.showUserPhone();
        } else if (resultCode == TicketPageType.TRAIN_SHIFT_DETAIL_CHILD.getType()) {
            PassengerResultG passengerData = (PassengerResultG) data.getSerializableExtra("passengerData");
            if (null == passengerData) {
                return;
            }
            // The presenter adds the child to the current passengers; notifyAddChild is the
            // callback that inserts it into the widget.
            mPresenter.addChildPassenger(mDataBinding.addPassenger.getContactModels(), passengerData);
        } else if (resultCode == TicketPageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType()) {
            TrainAddPassengerResult passengerData = (TrainAddPassengerResult) data.getSerializableExtra("passengerData");
            if (null == passengerData) {
                return;
            }
            mPresenter.addChildFromResult(mDataBinding.addPassenger.getContactModels(), passengerData);
        } else if (resultCode == 8) {
            // Coupon result: notUsed true clears the coupon, notUsed false changes nothing,
            // usedCoupon applies the chosen one, and anything else is ignored.
            if (null == data.getExtras()) {
                return;
            }
            CouponMatchResultG.CouponMatchInfo couponInfo;
            if (data.hasExtra("notUsed")) {
                boolean notUsed = data.getExtras().getBoolean("notUsed", false);
                if (notUsed) {
                    couponInfo = null;
                } else {
                    return;
                }
            } else if (data.hasExtra("usedCoupon")) {
                couponInfo = (CouponMatchResultG.CouponMatchInfo) data.getExtras().getSerializable("usedCoupon");
            } else {
                return;
            }
            applyCoupon(couponInfo);
        } else if (resultCode == TicketPageType.TRAIN_PASSENGER_LOGIN_OTHER.getType()) {
            if (null == data || null == data.getExtras()) {
                return;
            }
            TrainMobileLoginResult result = (TrainMobileLoginResult) data.getExtras().getSerializable("data");
            if (null == result) {
                return;
            }
            // The mobile-login result becomes a MobileTicketInfo marked logged in; the passenger
            // list is emptied before the account row refreshes.
            TrainDetailResult.MobileTicketInfo ticketInfo = new TrainDetailResult.MobileTicketInfo();
            ticketInfo.setAccountName(result.getAccountName());
            ticketInfo.setAccountNo(result.getAccountNo());
            ticketInfo.setIsLogin(BooleanType.TRUE);
            ticketInfo.setPhoneStatus(result.getPhoneStatus());
            mPresenter.accountStatus = ticketInfo;
            mDataBinding.addPassenger.removePassenger();
            refreshAccount();

        }
    }

    @Override
    public void notifyUserPhone(String content) {
        mDataBinding.addPhone.setInputText(content);
    }

    public void setInsurance(TrainInsuranceInfo info) {
        // Every insurance change reprices; passing null removes insurance from the total.
        insuranceInfo = info;
        refreshPrice();
    }

    @Override
    public void notifyCouponDetail(boolean canUsed, CouponMatchResultG.CouponMatchInfo couponInfo) {
        // canUsed chooses between the count of coupons in presenter.couponMatch and the
        // none-available text; the passed coupon is then applied, and null clears it.
        mDataBinding.label.setVisibility(View.VISIBLE);
        mDataBinding.label.setRightText(canUsed ? mPresenter.couponMatch.getCoupons().size() + "张可用" : "无可用");
        applyCoupon(couponInfo);
    }

    @Override
    public void showInsurancePopup(TrainInsuranceInfo insurance) {
        // The cover amount uses getInsurancePriceDouble in units of ten thousand yuan; the right
        // button accepts and submits, and the left submits the booking with whatever insurance
        // state is already stored.
        String message = "温馨提示：购买乘意险，出行更安全，"
                + insurance.getInsurancePriceDouble()
                + "万元保障仅需" + insurance.getPrice() + "元";
        new TextPopup(this)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(message, ContextCompat.getColor(this, R.color.black))
                .setButton("放弃", "好的")
                .setOnRightListener(() -> {
                    onInsuranceAccepted(insurance);
                })
                .setOnLeftListener(() -> {
                    submitOrderRequest();
                }).showPopup();
    }

    @Override
    public void notifyTrainDetailForContact() {
        refreshAccount();
    }

    @Override
    public void notifyTrainDetail() {
        // When the detail arrives, the first seat class is selected by default and the travel
        // month is parsed from the start time's MM part, e.g. 07 gives 7. With an empty seat list
        // nothing is selected and the grid is not built, so validateAndSubmit reports sold out.
        mDataBinding.shiftInfo.setShiftData(mPresenter.trainDetail.getTrainInfo(), mPresenter.drvDate);
        mDataBinding.priceView.setPriceTitle("合计：");
        if (mPresenter.seatList.size() > 0) {
            selectedSeat = mPresenter.seatList.get(0);
            mPresenter.seatList.get(0).setChecked(true);
            travelMonth = Integer.parseInt(DateUtil.getDateTime(mPresenter.trainDetail.getTrainInfo().getStartTime(), "yyyy-MM-dd HH:mm:ss", "MM"));
            refreshSeatPicker();
            refreshInsuranceView();
            setupSeatList();
        }
        refreshAccount();
        refreshPrice();
    }

    @Override
    public void notifyInsurancePrice(TrainInsuranceInfo insurance) {
        //保险，描述，价格
        mDataBinding.secondLabel.setVisibility(View.VISIBLE);
        // When insurance is wanted, a product flagged checked replaces the stored one; the row
        // then shows the stored product or falls back to the seat's default product. When
        // declined, the row reads not buying whatever product was passed in.
        if (insuranceChosen) {
            if (insurance.getChecked() == BooleanType.TRUE) {
                setInsurance(insurance);
            }
            if (null != insuranceInfo) {
                mDataBinding.secondLabel.setRightText(insuranceInfo.getDesc());
            } else {
                //替代方案
                if (null != selectedSeat && !TextUtil.isEmptyString(selectedSeat.getDefaultInsuranceProduct().getDesc())) {
                    setInsurance(selectedSeat.getDefaultInsuranceProduct());
                    mDataBinding.secondLabel.setRightText(selectedSeat.getDefaultInsuranceProduct().getDesc());
                }
            }
        } else {
            mDataBinding.secondLabel.setRightText("不购买");
        }
    }

    @Override
    public void notifyAddChild(PassengerResultG passengerData) {
        mDataBinding.addPassenger.addPassenger(passengerData);
    }

    @Override
    public void notifyBookingSeating() {
        // Booking in progress: the waiting popup appears, then order-state polling starts once.
        showBookingPopup();
        startSeatLoop();
    }

    @Override
    public void notifyBookingStop() {
        // Requires showBookingPopup to have run first, since bookingPopup is only created there.
        bookingPopup.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The exit confirmation is dismissed if it is still showing when the activity is
        // destroyed.
        if (null != exitPopup && exitPopup.isShowing()) {
            exitPopup.dismiss();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Hardware back is consumed and routed to the exit confirmation, so back never closes the
        // page directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void refreshPrice(){
        // Change mode leaves the price bar untouched. Otherwise the total is (seat price +
        // insurance price + quick-issue fee) times passengers, minus the coupon reduction; e.g.
        // seat 100, insurance 20, fee 5, 2 passengers and a 10 coupon give 200 + 40 + 10 - 10 =
        // 240. With no passengers or seat the bar shows 0 and detail stays disabled.
        if(isChange){
            return;
        }

        double price = 0d;
        boolean canClick = false;
        //票价明细
        int count = mDataBinding.addPassenger.getPassengersCount();
        if(count > 0 && null != selectedSeat){
            price = selectedSeat.getPriceDouble() * count;
            //票价总详情
            canClick = true;
            List<PriceBean> list = new ArrayList<>();
            list.add(new PriceBean("车票数量",count +"","张"));
            // The ticket line is added before insurance is summed in, so it shows the ticket-only
            // amount.
            list.add(new PriceBean("车票总价","¥"+ TextUtil.subZeroAndDot(price),""));
            //保险
            if(null != insuranceInfo && insuranceInfo.getPriceDouble() > 0){
                price += (insuranceInfo.getPriceDouble() * count);
                list.add(new PriceBean("行程保障","¥"+insuranceInfo.getPrice(),"*"+count));
            }
            //快速出票服务费
            price += (mPresenter.trainDetail.getPriorIssuePriceDouble() * count);
            list.add(new PriceBean("快速出票服务","¥"+mPresenter.trainDetail.getPriorIssuePriceDouble(),"*"+count));
            //优惠券
            double couponPrice = null != mPresenter.couponInfo
                    ? TextUtil.strToDouble(mPresenter.couponInfo.getReduceAmount()) : 0d;
            // A coupon counts only if its reduce amount parses above 0; otherwise the coupon text
            // is cleared.
            if(couponPrice > 0){
                price -= TextUtil.strToDouble(mPresenter.couponInfo.getReduceAmount());
                list.add(new PriceBean("优惠抵扣","-¥"+mPresenter.couponInfo.getReduceAmount(),""));
                mDataBinding.priceView.setCoupon("已优惠：¥"+mPresenter.couponInfo.getReduceAmount()+"元");
            }else{
                mDataBinding.priceView.setCoupon("");
            }

            mDataBinding.priceView.setDetailList(mContext,list);
        }
        mDataBinding.priceView.setCanClickDetail(canClick);
        mDataBinding.priceView.setPrice(TextUtil.subZeroAndDot(price));
    }
}
