/*
 * Runs the bus-shift detail and booking screen. It collects passengers, a contact phone,
 * insurance, free insurance and either a coupon or a member card, shows a price breakdown, and
 * asks the presenter to lock the tickets. initCreate binds the layout, then initViews reads the
 * intent extras and requests the shift detail, and bindListeners wires the widgets. The presenter
 * answers through the notify* callbacks. Passenger, insurance and member changes go through
 * refreshPrice, which either calls setDetailList directly or first asks the presenter for coupons
 * or a member match, whose callbacks then call setDetailList. The two methods share the
 * presenter's mContacts, mShiftDetailResult, mCouponChoice and mMatchMember, and the totalPrice
 * field, which setDetailList reduces in place by any discount.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.coupon.CouponChoice;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.member.MemberCardPopup;
import com.caltevan.base.member.MemberRightDetail;
import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.passenger.ContactPopup;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftResult;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.PointEndBoard;
import com.caltevan.ticket.data.entity.bus.PointStartBoard;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.BusGlobalConfig;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.bus.presenter.BusShiftDetailPresenter;
import com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftDetailPassenger;
import com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftInfoView;
import com.caltevan.ticket.expand.bus.widget.BusShiftTipView;
import com.caltevan.ticket.expand.bus.widget.InsureNoticeDialog;
import com.caltevan.ticket.expand.pay.BusPay;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.MainActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketTextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityBusShiftDetailBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @Description 汽车-班次详情
 */
public class BusShiftDetail extends TicketBaseActivity<BusShiftDetailPresenter, ActivityBusShiftDetailBinding>
        implements BusShiftDetailPresenter.BusShiftDetailView {

    /**
     * Shift passed in the "shift" extra. The title and the schedule-type check in the price sums
     * read it without a null check, so the intent must carry it.
     */
    private BusShiftInfo shiftInfo;
    /**
     * Created while the activity is constructed, so the delayed popup dismissals posted through it
     * run on that thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * One field is shared by the important-tip popup, the refund-limit popup and the
     * existing-order popup, so it holds whichever was shown last; exitPage and onDestroy dismiss
     * it.
     */
    private TextPopup noticePopup;
    /**
     * Kept so that confirmExit can see an exit popup already on screen and not stack a second one.
     */
    private TextPopup exitPopup;
    /**
     * Built in showContactPopup and dismissed 500 ms after the add or edit passenger page is
     * launched from it.
     */
    private ContactPopup contactPopup;
    private InsureNoticeDialog insureNoticeDialog;     //非优惠保险提示弹框

    /**
     * Set to 0 and summed by refreshPrice, then reduced in place by setDetailList when a member or
     * coupon discount applies; -1 only until the first refresh.
     */
    private double totalPrice = -1;                       //总价
    /**
     * Set once in bindListeners when the global config value is "1"; it gates the free-insurance
     * match requests.
     */
    private boolean freeInsuranceEnabled = false;       //是否开通了免费保险
    /**
     * Copied from the passed member line; when true the member line is dropped and the member view
     * is shown only while there are passengers.
     */
    private boolean normalShift = false;
    /**
     * True only when the intent carried a non-null "memberLine"; it selects the member branch in
     * refreshPrice.
     */
    private boolean hasMemberLine = false;	//是否有可用的会员置换线路
    /**
     * Boarding point from the "startPoint" extra; it supplies the station code and start time for
     * the detail request.
     */
    public PointStartBoard mChoiceStart;
    public PointEndBoard mChoiceEnd;
    /**
     * Member card line in use; null means no card, and lockTicket then gets an empty card id.
     */
    private MemberLineResultG memberLine;      //是否可以会员购票和会员权益

    /**
     * Must run after mDataBinding is set and before bindListeners. It restores the protocol
     * checkbox, starts the phone and contact requests, reads the extras and sets up the title and
     * the callbacks of the child views.
     */
    private void initViews() {
        // The checkbox state comes back from local cache only when the stored value is exactly
        // "1"; any other value or none leaves the box unchecked.
        String isCheckStr = LocalCache.getSimpleString(BusShiftDetail.this, "ticket_shift_check");
        if (isCheckStr != null && isCheckStr.equals("1")) {
            mDataBinding.busShiftProtocolTip.setCheck(true);
        }

        mDataBinding.busShiftDetailAddPhone.setRootBackground(R.drawable.ticket_shape_frame_gray);
        // The phone and contact requests are only made for a logged-in user. This call passes
        // false, while addContact and the new-passenger result pass true.
        if (BaseApplication.getInstance().isLogin()) {
            mPresenter.getUserPhone();
        }

        if (BaseApplication.getInstance().isLogin()) {
            mPresenter.getContactList(false);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shiftInfo = (BusShiftInfo) bundle.getSerializable("shift");
            String startTime = "";
            String showStation = "";
            String searchType = "1";
            String stationNo = "";
            // Both point extras must be present to switch to point search. For example, with both
            // present the request uses the boarding code, boarding time and alighting name with
            // searchType "0"; otherwise it sends three empty strings and "1".
            if (bundle.containsKey("endPoint") && bundle.containsKey("startPoint")) {
                mChoiceStart = (PointStartBoard) bundle.getSerializable("startPoint");
                if (null != mChoiceStart) {
                    stationNo = mChoiceStart.getBoardingCode();
                    startTime = mChoiceStart.getBoardingTime();
                }
                mChoiceEnd = (PointEndBoard) bundle.getSerializable("endPoint");
                if (null != mChoiceEnd) {
                    showStation = mChoiceEnd.getAlightingName();
                }
                // 有代表着点击上车点或者下车点
                searchType = "0";
            }
            // The reply comes back through notifyShiftDetail, which also starts the
            // default-insurance request.
            mPresenter.getShiftDetail(shiftInfo, startTime, showStation, stationNo, searchType);
            restoreMemberState(bundle);
        }

        //沉浸式
        setDefaultStatusBar(false);
        immersiveStatusBar();
        mDataBinding.busShiftDetailTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        // The title is the start city, a dash, then the target city, or the stop name when the
        // target city is empty; for example start "A" with an empty target and stop "C" gives
        // "A-C".
        mDataBinding.busShiftDetailTitle.setTitle(shiftInfo.getStartCityName() + "-" + (
                !TextUtil.isEmptyString(shiftInfo.getTargetCityName()) ? shiftInfo.getTargetCityName() : shiftInfo.getStopName()));
        mDataBinding.busShiftDetailTitle.setOnBackListener(() -> BusShiftDetail.this.confirmExit());

        // Toggling insurance recomputes the total with isCheckCoupon true, so the coupon list is
        // fetched again for the new price.
        mDataBinding.busShiftDetailInsurance.setOnInsuranceListener(new BusShiftDetailInsurance.OnInsuranceListener() {
            @Override
            public void onProtocol() {
                jumpToProtocolTotal(TicketProtocolType.BUS_INSURANCE_PROTOCOL);
            }

            @Override
            public void onChange() {
                refreshPrice(true);
            }
        });

        mDataBinding.busShiftDetailInfo.setOnShiftInfoClick(new BusShiftInfoView.OnShiftInfoClick() {
            @Override
            public void onProtocol() {
                jumpToProtocolTotal(TicketProtocolType.BUS_PRE_PROTOCOL);
            }

            // The presenter loads the map data for the station and answers through jumpToStation.
            @Override
            public void onStation(String stationNo) {
                ((BusShiftDetailPresenter) mPresenter).getStationData(stationNo);
            }
        });

        mDataBinding.busShiftFreeInsurance.setOnRuleListener(new BusShiftFreeInsurance.OnFreeListener() {
            @Override
            public void onFreeProtocol() {
                //免费保险协议
                jumpToProtocolTotal(TicketProtocolType.FREE_INSURANCE_PROTOCOL);
            }

            @Override
            public void onFreeRule() {
                //免费保险规则
                jumpToProtocolTotal(TicketProtocolType.FREE_INSURANCE_RULE);
            }
        });

        // A change of the checked line replaces memberLine and reprices; a tap on a right asks for
        // the card, and the answer arrives in notifyMemberCard.
        mDataBinding.busShiftDetailMember.setMemberListener(new MemberShiftDetailView.OnMemberListener() {
            @Override
            public void onChangeCheck(MemberLineResultG line) {
                memberLine = line;
                refreshPrice(true);
            }

            @Override
            public void onShowRight(String memberNo, int rightIndex) {
                mPresenter.getMemberCardOne(memberNo, rightIndex);
            }
        });
    }

    /**
     * Handles the contact picked under request code 2. It reads the contact's id from the returned
     * URI, then queries the phone table for that id only when the contact reports having a number.
     * Dashes and spaces are stripped, and the input is changed only if something is left; for
     * example "12-34 56" becomes "123456".
     */
    private void fillPhoneFromContact(Intent data) {
        String phone = "";
        Uri vphone = data != null ? data.getData() : null;
        if (vphone != null) {
            Cursor cursor = getContentResolver().query(vphone, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
                    if (phones != null) {
                        try {
                            if (phones.moveToFirst()) {
                                // Each row overwrites phone, so when a contact has several numbers
                                // the last row returned is used.
                                while (!phones.isAfterLast()) {
                                    phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    phones.moveToNext();
                                }
                            }
                        } finally {
                            // The finally block closes the phone cursor even if reading a row
                            // throws.
                            if (!phones.isClosed()) {
                                phones.close();
                            }
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // phone starts as "", so with no URI, no rows or no number this yields an empty string and
        // the input keeps its current text.
        String cleanPhone = phone.replace("-", "").replace(" ", "");
        if (!TextUtil.isEmptyString(cleanPhone)) {
            mDataBinding.busShiftDetailAddPhone.getInputPhoneView().setText(cleanPhone);
        }
    }

    /**
     * Only a present, non-null "memberLine" extra enables the member branch. For a normal shift
     * the line is cleared, so no card is applied, and the cached cards are only handed to the
     * member view.
     */
    private void restoreMemberState(Bundle bundle) {
        if (bundle.containsKey("memberLine")) {
            memberLine = bundle.getParcelable("memberLine");
            if (null != memberLine) {
                hasMemberLine = true;

                normalShift = memberLine.isNormalShift();
                if (normalShift) {
                    memberLine = null;
                    //缓存的会员卡信息，用于不可选的会员弹框数据显示
                    ArrayList<MemberCardResultG> cards = bundle.getParcelableArrayList("cards");
                    if (null != cards) {
                        mDataBinding.busShiftDetailMember.setData(cards);
                    }
                }
            }
        }
    }

    /**
     * A null token, which comes from having no focused view, leaves the keyboard as it is.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) BusShiftDetail.this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Opens an empty add-passenger form under request code 5; a saved passenger comes back as
     * result code BUS_PASSENGER_CHOICE, which reloads the contact list.
     */
    private void openAddPassenger(View v) {
        Intent intent = new Intent(mContext, AddPassengerActivity.class);
        intent.putExtra("pageType", PageType.BUS_PASSENGER_CHOICE.getType());
        customStartActivity(intent, 5);

        // The contact popup is dismissed half a second after the launch rather than at once.
        handler.postDelayed(this::dismissPopupAfterAddClick, 500);
    }

    /**
     * Only the introduce types "TEXT" and "H5" open a page: "TEXT" opens the rich-text page with
     * the html and title, "H5" opens the benefit detail with the whole item. Any other type opens
     * nothing.
     */
    private void openBenefitDetail(MemberCardResultG.BenefitsItem item) {
        Intent intent = null;
        if (item.getIntroduceType().equals("TEXT")) {
            intent = new Intent(mContext, RichActivity.class);
            intent.putExtra("html", item.getIntroduceText());
            intent.putExtra("title", item.getName());
        } else if (item.getIntroduceType().equals("H5")) {
            intent = new Intent(mContext, MemberRightDetail.class);
            intent.putExtra("info", item);
        }
        if (null != intent) {
            customStartActivity(intent);
        }
    }

    /**
     * Opens the add-passenger page with the tapped contact preloaded so it can be edited, then
     * dismisses the popup after 500 ms the same way openAddPassenger does.
     */
    private void onPassengerChosen(BaseQuickAdapter adapter, View view, int position) {
        PassengerResultG item = (PassengerResultG) adapter.getItem(position);
        if (item != null) {
            Intent intent = new Intent(mContext, AddPassengerActivity.class);
            intent.putExtra("contactInfo", item);
            intent.putExtra("pageType", PageType.BUS_PASSENGER_CHOICE.getType());
            customStartActivity(intent, 5);

            handler.postDelayed(this::dismissPopupAfterAddPassenger, 500);
        }
    }

    /**
     * Receives the debounced phone text. A match request is sent only for a number that passes the
     * mobile check, with free insurance enabled and at least one passenger selected.
     */
    private void checkFreeInsuranceMatch(String phone) {
        //是否开通了免费保险
        if (TextUtil.isMobileNum(phone)) {
            if (freeInsuranceEnabled && ((BusShiftDetailPresenter) mPresenter).mContacts.size() > 0 && !TextUtil.isEmptyString(phone)) {
                mPresenter.getFreeInsuranceMatch(phone);
            }
        }
    }

    /**
     * Adapts the coupon-row click callback to openCouponPage; the argument is ignored.
     */
    private void openCouponChoice(Void aVoid) {
        openCouponPage();
    }

    /**
     * The popup selection replaces the presenter's passengers (flag true), and the passenger view
     * is then filled from the presenter's list, not from the popup's list.
     */
    private void onContactsChosen(List<PassengerResultG> contacts) {
        LogF.e("contact", "弹框中选中的乘车人数：" + contacts.size());
        ((BusShiftDetailPresenter) mPresenter).refreshContactData(contacts, true);
        mDataBinding.busShiftDetailPassenger.setContacts(((BusShiftDetailPresenter) mPresenter).mContacts);
    }

    /**
     * Checks run in a fixed order and each failure shows a toast or dialog and stops: at least one
     * passenger, a non-empty phone, a valid mobile number, the protocol box, insurance, then the
     * refund time limit. Only when all pass does it lock the tickets. isInsure is true only when
     * called back from the insurance notice after the user accepts insurance.
     */
    private void submitOrder(boolean isInsure) {

        String tipStr;

        List<PassengerResultG> list = mDataBinding.busShiftDetailPassenger.getContacts();
        if (list == null || list.size() == 0) {
            tipStr = getResources().getString(R.string.at_least_one_passenger);
            toast(tipStr);
            return;
        }

        String phone = mDataBinding.busShiftDetailAddPhone.getInputText();

        if (TextUtil.isEmptyString(phone)) {
            tipStr = mContext.getResources().getString(R.string.fill_phone_number);
            toast(tipStr);
            return;
        }

        if (!TextUtil.isMobileNum(phone)) {
            tipStr = mContext.getResources().getString(R.string.toast_input_phone_is_wrong);
            toast(tipStr);
            return;
        }

        if (!mDataBinding.busShiftProtocolTip.isCheck()) {
            toast("请阅读并确认协议须知");
            return;
        }

        // When insurance is on sale but unchecked, the notice dialog takes over and its buttons
        // decide how the flow goes on; when it is checked, the choice is cached before locking.
        if (mPresenter.isAllowSellInsurance()) {
            if (!mDataBinding.busShiftDetailInsurance.isInsuranceCheck()) {
                //提示购买保险的好处和不购买的情况
                showInsureNotice();
                return;
            } else {
                mDataBinding.busShiftDetailInsurance.setIsCacheInsurance();
            }
        }

        // Inside the no-refund window the lock is deferred to the tip popup, whose continue button
        // calls lockTicketWithoutRefundCheck.
        if (mPresenter.isInTimeRefund()) {
            notifyEnsureDate();
            return;
        }

        //锁票
        mPresenter.lockTicket(mDataBinding.busShiftDetailAddPhone.getInputText(),
                mDataBinding.busShiftDetailInsurance.isInsuranceCheck(), isInsure,
                mPresenter.mShiftDetailResult.getBoardingCode(), mDataBinding.busShiftFreeInsurance.isCheck(),
                memberLine != null ? memberLine.getMemberCardId() : "");
    }

    /**
     * 判断触摸区域是否在EditText之外，只有点击到EditText之外才隐藏键盘
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        // Both the view's position and the event are in window coordinates. Edges count as outside
        // because the comparisons are strict; for example a field at left 100 with width 200 keeps
        // the keyboard only for x from 101 to 299. A focused view that is not an EditText always
        // returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Must run after initViews. It wires the price bar, tip, protocol, passenger and phone widgets
     * and the coupon row, and reads the free-insurance switch from the global config.
     */
    private void bindListeners() {
        mDataBinding.busShiftDetailPrice.setSubmitOnClick(this::onSubmitClick);

        mDataBinding.busShiftDetailPrice.setOnPriceDetailListener(this::recordPriceDetailClick);

        // throttleFirst lets through only the first tap in each one-second window, so a double tap
        // opens one popup.
        RxView.clicks(mDataBinding.busShiftImportantTip).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::showImportantNotice);

        mDataBinding.busShiftProtocolTip.setProtocolListener(new BusShiftTipView.OnProtocolListener() {
            @Override
            public void onTicketAgreement() {
                //购票须知
                jumpToProtocolTotal(TicketProtocolType.BUS_SELL_PROTOCOL);
            }

            @Override
            public void onInsuranceAgreement() {
                //购买保险说明
                jumpToProtocolTotal(TicketProtocolType.BUS_INSURANCE_PROTOCOL);
            }

            @Override
            public void onPreAgreement() {
                //预售协议
                jumpToProtocolTotal(TicketProtocolType.BUS_PRE_PROTOCOL);
            }
        });

        //是否开通了汽车免费保险
        if (mPresenter.getConfig(BusGlobalConfig.FREE_INSURANCE_OPENED.getName()).equals("1")) {
            freeInsuranceEnabled = true;
        }

        //添加联系人
        mDataBinding.busShiftDetailPassenger.setOnClickAddContact(this::addContact);
        // Each passenger change runs in this order: copy the view's passengers into the presenter
        // (flag false), show the protocol tip when there are any, reprice with a coupon refresh,
        // update the insurance row, then request the free-insurance match. This match request
        // needs only a non-empty phone, without the mobile-number check used for typed numbers.
        mDataBinding.busShiftDetailPassenger.setOnContactChange(new BusShiftDetailPassenger.OnContactChange() {
            @Override
            public void onChange() {
                ((BusShiftDetailPresenter) mPresenter).refreshContactData(mDataBinding.busShiftDetailPassenger.getContacts(), false);

                mDataBinding.busShiftProtocolTip.showProtocol(((BusShiftDetailPresenter) mPresenter).mContacts.size() > 0);

                refreshPrice(true);

                showInsuranceView();

                String phone = mDataBinding.busShiftDetailAddPhone.getInputText();
                if (freeInsuranceEnabled && ((BusShiftDetailPresenter) mPresenter).mContacts.size() > 0 && !TextUtil.isEmptyString(phone)) {
                    ((BusShiftDetailPresenter) mPresenter).getFreeInsuranceMatch(phone);
                }
            }
        });

        // Text changes are debounced by 50 ms. debounce emits on RxJava's computation scheduler,
        // so observeOn moves the result back to the main thread before views or the presenter are
        // touched.
        RxTextView.textChanges(mDataBinding.busShiftDetailAddPhone.getInputPhoneView())
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(charSequence -> charSequence.toString())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::checkFreeInsuranceMatch);

        mDataBinding.busShiftDetailAddPhone.setOnChoicePhone(this::pickContact);

        RxViewUtils.clicks(mDataBinding.busShiftDetailCoupon,this::openCouponChoice);
    }

    /**
     * Submission from the price bar always starts with isInsure false.
     */
    private void onSubmitClick(View aVoid) {
        submitOrder(false);
    }

    private void showImportantNotice(Void aVoid) {
        showTipPopup();
    }

    //显示重要提示弹框
    private void showTipPopup() {
        if (((BusShiftDetailPresenter) mPresenter).mShiftDetailResult == null) {
            return;
        }
        noticePopup = new TextPopup(BusShiftDetail.this)
                .setText(((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getTip(), ContextCompat.getColor(mContext, R.color.black))
                .setTitle(getResources().getString(R.string.notice_important), ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TITLE_ONE_BUTTON)
                .setButton(getResources().getString(R.string.know))
                .showPopup();
    }

    //有订单，返回订单列表
    private void backToOrderList() {
        SoftInput.hideSoftInput(BusShiftDetail.this, mDataBinding.busShiftDetailAddPhone.getInputPhoneView());
        Intent intent = new Intent(mContext, MainActivityTicket.class);
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.getType());
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    /**
     * Returns early while an exit popup is showing. Only the left button, the confirm-leave one,
     * finishes the page through exitPage.
     */
    private void confirmExit() {
        if (exitPopup != null && exitPopup.isShowing()) {
            return;
        }
        exitPopup = new TextPopup(BusShiftDetail.this)
                .setText(getResources().getString(R.string.exit_shift_detail), ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("确定离开", "点错了")
                .setOnLeftListener(this::exitPage)
                .showPopup();
    }

    /**
     * Three outcomes. Accepting loads the default insurance, shows and checks it, reprices and
     * resubmits with isInsure true. Declining caches the choice and asks the presenter to run the
     * refund-window check with the current insurance, free insurance and card values. The info
     * link opens the insurance protocol.
     */
    private void showInsureNotice() {
        insureNoticeDialog = new InsureNoticeDialog(BusShiftDetail.this)
                .setOnInsureNoticeListener(new InsureNoticeDialog.OnInsureNoticeListener() {
                    @Override
                    public void onEnsureInsure() {

                        //确认购买保险
                        mPresenter.getDefaultInsurance();
                        showInsuranceView();
                        mDataBinding.busShiftDetailInsurance.choiceInsurance();
                        refreshPrice(true);
                        submitOrder(true);
                    }

                    @Override
                    public void onRefundInsure() {

                        //不购买保险，判断是否在可退款时长内
                        mDataBinding.busShiftDetailInsurance.setIsCacheInsurance();

                        mPresenter.lockTimeCanRefund(mDataBinding.busShiftDetailAddPhone.getInputText(),
                                mDataBinding.busShiftDetailInsurance.isInsuranceCheck(), mDataBinding.busShiftFreeInsurance.isCheck(),
                                memberLine != null ? memberLine.getMemberCardId() : "");
                    }

                    @Override
                    public void onInsureInfo() {
                        //查看保险信息
                        jumpToProtocolTotal(TicketProtocolType.BUS_INSURANCE_PROTOCOL);
                    }
                });
        // The dialog's details come from the presenter's currently checked insurance model.
        insureNoticeDialog.setInsureInfo(((BusShiftDetailPresenter) mPresenter).mCheckedInsuranceModel);
        insureNoticeDialog.showDialog();
    }

    /**
     * The coupon page gets a request built from getCouponPrice, which excludes insurance and
     * discounts, plus the previous choice's id when one exists. It is opened under request code 4,
     * and its result is handled for result code 4.
     */
    private void openCouponPage() {
        CouponRequest couponRequest = mPresenter.getCouponRequest(getCouponPrice());
        Intent intent = new Intent(mContext, CouponChoice.class);
        intent.putExtra("couponRequest", couponRequest);
        if (((BusShiftDetailPresenter) mPresenter).mCouponChoice != null) {
            intent.putExtra("choiceId", ((BusShiftDetailPresenter) mPresenter).mCouponChoice.getId());
        }
        intent.putExtra("pageType", 4);
        customStartActivity(intent, 4);
    }

    /**
     * The notice popup is dismissed and the keyboard hidden before finishing.
     */
    private void exitPage() {
        if (noticePopup != null && noticePopup.isShowing()) {
            noticePopup.dismiss();
        }
        SoftInput.hideSoftInput(BusShiftDetail.this, mDataBinding.busShiftDetailAddPhone.getInputPhoneView());

        finish();
    }

    /**
     * Both delayed dismiss targets close the same contactPopup field, 500 ms after a passenger
     * page is launched from it.
     */
    private void dismissPopupAfterAddPassenger() {
        contactPopup.dismiss();
    }

    private void dismissPopupAfterAddClick() {
        contactPopup.dismiss();
    }

    /**
     * 退票时限提示后继续锁票
     */
    private void lockTicketWithoutRefundCheck() {
        mPresenter.lockTicket(mDataBinding.busShiftDetailAddPhone.getInputText(),
                mDataBinding.busShiftDetailInsurance.isInsuranceCheck(), false,
                mPresenter.mShiftDetailResult.getBoardingCode(), mDataBinding.busShiftFreeInsurance.isCheck(),
                memberLine != null ? memberLine.getMemberCardId() : "");
    }

    /**
     * The picked contact comes back with request code 2 and is read by fillPhoneFromContact.
     */
    private void pickContact() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 2);
    }

    private void recordPriceDetailClick() {
        mPresenter.recordClickDetail();
    }

    /**
     * @Description 点击添加乘车人
     */
    public void addContact() {
        if (BaseApplication.getInstance().isLogin()) {
            if (((BusShiftDetailPresenter) mPresenter).mContactList.size() > 0) {
                showContactPopup();
            } else {
                mPresenter.getContactList(true);
            }
        } else {
            mPageType = PageType.BUS_SHIFT_DETAIL.getType();
            jumpToLogin();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Price sent with coupon and member-card requests: per passenger the service fee, the half
     * price for children and the full price for adults, plus the premium on the full price for
     * adults on an SHIFT_BST schedule, read from the intent's shiftInfo. Insurance, card price and
     * discounts are left out. For example 3 passengers with 1 child, service 2, half 30 and full
     * 60 give 6 + 30 + 120 = 156; with BST and a rate of 0.1 each adult adds 6, giving 168.
     */
    public double getCouponPrice() {
        List<PassengerResultG> lists = ((BusShiftDetailPresenter) mPresenter).mContacts;
        double price = 0;
        if (lists != null && ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult != null) {

            double serviceFee = (double) lists.size() * ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getServicePriceInt();
            int childCount = ((BusShiftDetailPresenter) mPresenter).getChildNumber(lists);
            double totalChildPrice = (double) childCount * ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getHalfPriceInt();
            double totalAdultPrice = (double) (lists.size() - childCount) * ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getFullPriceInt();

            price = price + serviceFee + totalChildPrice + totalAdultPrice;

            if (lists.size() > 0 && shiftInfo.getScheduleType() == ScheduleType.SHIFT_BST) {
                // The per-adult premium goes through subZeroAndDot and is parsed back before it is
                // multiplied by the adult count.
                double premium = (double) (lists.size() - childCount) * Double.parseDouble(
                        TextUtil.subZeroAndDot(((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getFullPriceInt() * ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getPremiumRateInt()));

                price = price + premium;
            }
        }
        return price;
    }

    /**
     * @return void
     * @Description 初始化数据
     */
    @Override
    protected void initCreate() {
        // The binding has to exist before initViews and bindListeners use mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_shift_detail);
        initViews();
        bindListeners();
    }

    /**
     * @return BusShiftDetailPresenter
     * @Description 绑定Presenter类
     */
    @Override
    protected BusShiftDetailPresenter initPresenter() {
        // The presenter receives this activity twice, as the view interface and as the context,
        // along with a new BusModel.
        return new BusShiftDetailPresenter(this, BusShiftDetail.this, new BusModel());
    }

    @Override
    public void jumpToStation(MapStationInfo mapStationInfo) {
        // The station info is wrapped in a Bundle stored under "data", so the map page must read
        // the bundle extra first and then the parcelable inside it.
        Intent intent = new Intent(mContext, BusMapStation.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", mapStationInfo);
        intent.putExtra("data", bundle);
        customStartActivity(intent);
    }

    @Override
    public void notifyCouponDetail(boolean isHasCarCoupon) {
        mDataBinding.busShiftDetailCoupon.setVisibility(View.VISIBLE);
        if (isHasCarCoupon) {
            mDataBinding.busShiftDetailCoupon.setRightText(
                    ((BusShiftDetailPresenter) mPresenter).mCouponDetail.getCoupons().size() + "张可用");
        } else {
            mDataBinding.busShiftDetailCoupon.setCenterText("");
            mDataBinding.busShiftDetailCoupon.setRightText("无可用");
        }
        setDetailList();
    }

    @Override
    public void notifyEnsureDate() {
        if (((BusShiftDetailPresenter) mPresenter).mShiftDetailResult == null) {
            return;
        }
        String tip = "重要提示：您所购买的班次距离发车时间不足" + ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getRefundTimeLimitStr() + "，不支持在线退票。如需办理退票，请选择跑腿退票或前往始发站办理！！";

        noticePopup = new TextPopup(BusShiftDetail.this)
                .setText(tip, ContextCompat.getColor(mContext, R.color.black))
                .setTitle(getResources().getString(R.string.notice_important), ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("取消", getResources().getString(R.string.pay_continue))
                .setOnRightListener(() -> lockTicketWithoutRefundCheck())
                .showPopup();
    }

    @Override
    public void notifyFreeMatch(boolean isSupport, boolean isDefaultChecked) {
        mDataBinding.busShiftFreeInsurance.setVisibility(isSupport ? View.VISIBLE : View.GONE);
        mDataBinding.busShiftFreeInsurance.setCheck(isDefaultChecked);
    }

    @Override
    public void notifyHaveOrder() {
        noticePopup = new TextPopup(BusShiftDetail.this)
                .setText(getResources().getString(R.string.again_buy_ticket),
                        ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("取消", getResources().getString(R.string.back_order_list))
                .setOnRightListener(() -> BusShiftDetail.this.backToOrderList())
                .showPopup();
    }

    @Override
    public void notifyInsurance() {
        //保险
        mDataBinding.busShiftDetailInsurance.setInsuranceData(((BusShiftDetailPresenter) mPresenter).mCheckedInsuranceModel);
    }

    @Override
    public void notifyMemberCard(MemberCardResultG data, int rightIndex) {
        new MemberCardPopup(BusShiftDetail.this).setProtocolListener(new MemberCardPopup.OnProtocolListener() {
            @Override
            public void onProtocol() {
                jumpToProtocolTotal(TicketProtocolType.MEMBER_CARD_PROTOCOL);
            }

            @Override
            public void onSubmit() {
                mDataBinding.busShiftDetailMember.setUseRight(rightIndex);
            }

            @Override
            public void onDetail(MemberCardResultG.BenefitsItem item) {
                openBenefitDetail(item);
            }
        }).setRecyclerData(data).showPopup();
    }

    @Override
    public void notifyMemberMatch() {
        if (((BusShiftDetailPresenter) mPresenter).mMatchMember == null) {
            return;
        }

        String discountStr = "";
        if (!TextUtil.isEmptyString(((BusShiftDetailPresenter) mPresenter).mMatchMember.getDiscountAmount())
                && Double.parseDouble(((BusShiftDetailPresenter) mPresenter).mMatchMember.getDiscountAmount()) > 0) {
            discountStr = "会员卡本单已省 ¥" + TextUtil.subZeroAndDot(((BusShiftDetailPresenter) mPresenter).mMatchMember.getDiscountAmount());
        }
        mDataBinding.busShiftDetailPrice.setCoupon(discountStr);
        setDetailList();
    }

    @Override
    public void notifyNativePay(String orderId) {
        stopLoading();
        Intent intent = new Intent(mContext, BusPay.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pageType", PageType.BUS_SHIFT_DETAIL.getType());
        customStartActivity(intent, 1);
    }

    @Override
    public void notifyShiftDetail() {
        if (((BusShiftDetailPresenter) mPresenter).mShiftDetailResult == null) {
            return;
        }
        mDataBinding.busShiftDetailInfo.setShiftInfo(((BusShiftDetailPresenter) mPresenter).mShiftDetailResult);

        if (mPresenter.isAllowSellCarryChildTicket()) {
            mDataBinding.busShiftDetailPassenger.setCarryChild(((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getChildSAmountInt());
        } else {
            mDataBinding.busShiftDetailPassenger.setCarryChild(0);
        }

        // Children need the adult's ID only on a real-name line whose childUseAdultIdcard flag is
        // "1".
        boolean realNameChildTicket = ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getIsRealNameLine() == BooleanType.TRUE &&
                ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getChildUseAdultIdcard().equals("1");
        mDataBinding.busShiftDetailPassenger.setChildInfo(mPresenter.isAllowSellChildTicket(), realNameChildTicket);
        mDataBinding.busShiftDetailPassenger.setTicketCount(mPresenter.getMaxSellSeat(), ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getSeatAmountInt());

        if (!TextUtil.isEmptyString(((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getTip())) {
            mDataBinding.busShiftImportantTip.setVisibility(View.VISIBLE);
            mDataBinding.busShiftImportantTip.setText(TicketTextUtil.html2Text(
                    ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getTip()));
            showTipPopup();
        }

        mDataBinding.busShiftProtocolTip.isShowPre(((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getScheduleType() == ScheduleType.SHIFT_BST);

        mPresenter.getDefaultInsurance();
    }

    @Override
    public void notifyUserPhone(String phone) {
        mDataBinding.busShiftDetailAddPhone.setInputText(phone);
    }

    @Override
    public void notifyWebPay(String orderId) {
        customStartWeb("收银台", orderId, BizTradeType.TICKET.getTradeType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PageType.BUS_SHIFT_DETAIL.getType()) {
            //登录成功，重新拉取用户信息
            mPresenter.getUserPhone();
        } else if (resultCode == PageType.BUS_SHIFT_DETAIL_PAY_BACK.getType()) {
            //从订单返回
            backToOrderList();
        } else if (requestCode == 2) {
            //选择手机联系人
            fillPhoneFromContact(data);
        } else if (resultCode == PageType.BUS_PASSENGER_CHOICE.getType()) {
            //新增乘车人
            mPresenter.getContactList(true);
        } else if (resultCode == 4) {

            if (data.getExtras() == null) {
                return;
            }

            if (data.hasExtra("notUsed")) {
                boolean notUsed = data.getExtras().getBoolean("notUsed", false);
                if (notUsed) {
                    ((BusShiftDetailPresenter) mPresenter).mCouponChoice = null;
                } else {
                    return;
                }
            } else {
                if (data.hasExtra("usedCoupon")) {
                    ((BusShiftDetailPresenter) mPresenter).mCouponChoice = (CouponMatchResultG.CouponMatchInfo) data.getExtras().getSerializable("usedCoupon");
                } else {
                    return;
                }
            }

            refreshPrice(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitPopup != null) {
            exitPopup.dismiss();
        }
        if (noticePopup != null) {
            noticePopup.dismiss();
        }
        if (contactPopup != null) {
            contactPopup.dismiss();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        }
        return false;
    }

    /**
     * Sums service fee, half and full prices, checked insurance per passenger and the BST premium
     * per adult into totalPrice; for example 2 adults at full 50 with service 3 and insurance 5
     * give 6 + 100 + 10 = 116. Then it either calls setDetailList itself or, with isCheckCoupon
     * true, requests coupons, or member-matches when a card line is set. When setDetailList runs
     * inside this call, the total stored on the detail and shown afterwards is already discounted.
     */
    public void refreshPrice(boolean isCheckCoupon) {
        totalPrice = 0;
        List<PassengerResultG> lists = ((BusShiftDetailPresenter) mPresenter).mContacts;
        if (lists != null && ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult != null) {
            // Nothing is computed without both the passenger list and the detail; the else branch
            // then hides the coupon and member rows and disables the price detail.
            LogF.e("passengerChange", "刷新数量：" + lists.size());

            totalPrice += (double) lists.size() * ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getServicePriceInt();

            int childCount = ((BusShiftDetailPresenter) mPresenter).getChildNumber(lists);
            totalPrice += (double) childCount * ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getHalfPriceInt();
            totalPrice += (double) (lists.size() - childCount) * ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getFullPriceInt();

            //计算保险
            if (mPresenter.isAllowSellInsurance()) {
                if (mDataBinding.busShiftDetailInsurance.isInsuranceCheck() && ((BusShiftDetailPresenter) mPresenter).mCheckedInsuranceModel != null) {
                    totalPrice += (double) lists.size() * ((BusShiftDetailPresenter) mPresenter).mCheckedInsuranceModel.getInsPriceInt();
                }
            }

            //计算溢价
            if (lists.size() > 0 && shiftInfo.getScheduleType() == ScheduleType.SHIFT_BST) {
                double premiumPrice = Double.parseDouble(
                        TextUtil.subZeroAndDot(((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getFullPriceInt() * ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getPremiumRateInt()));

                totalPrice += premiumPrice * (lists.size() - childCount);
            }

            // The previous member match is cleared so setDetailList cannot apply a stale discount
            // before getMemberMatch answers; the member view shows only for a normal shift with
            // passengers.
            if (hasMemberLine) {
                mDataBinding.busShiftDetailMember.setVisibility(normalShift && lists.size() > 0 ? View.VISIBLE : View.GONE);
                mDataBinding.busShiftProtocolTip.showMemberTip(((BusShiftDetailPresenter) mPresenter).mContacts.size() > 0 && memberLine != null);

                ((BusShiftDetailPresenter) mPresenter).mMatchMember = null;
            }

            // With no card in use the coupon logic is the same as in the no-member branch below.
            // With a card, the card's sell price is added and the coupon row hidden, because the
            // match result replaces any coupon.
            if (hasMemberLine) {
                if (null == memberLine) {
                    if (isCheckCoupon) {
                        mDataBinding.busShiftDetailPrice.setCoupon("");
                        if(lists.size() != 0){
                            mPresenter.getCouponList(getCouponPrice());
                        }else{
                            mDataBinding.busShiftDetailCoupon.setVisibility(View.GONE);
                            setDetailList();
                        }
                    } else {
                        setDetailList();
                    }
                } else {
                    // The card price is added only when there are passengers and the sell price
                    // string is non-empty; an empty list clears the savings label instead.
                    if (lists.size() > 0) {
                        String sellPriceStr = memberLine.getMemberCardSellPrice();
                        if (!TextUtil.isEmptyString(sellPriceStr)) {
                            totalPrice += Double.parseDouble(sellPriceStr);
                        }

                        mDataBinding.busShiftDetailCoupon.setVisibility(View.GONE);

                        mPresenter.getMemberMatch(memberLine.getMemberCardId(), getCouponPrice());
                    } else {
                        mDataBinding.busShiftDetailPrice.setCoupon("");
                        setDetailList();
                    }
                }
            } else {
                if (isCheckCoupon) {
                    mDataBinding.busShiftDetailPrice.setCoupon("");
                    if(lists.size() != 0){
                        mPresenter.getCouponList(getCouponPrice());
                    }else{
                        mDataBinding.busShiftDetailCoupon.setVisibility(View.GONE);
                        setDetailList();
                    }
                } else {
                    setDetailList();
                }
            }

            ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.setTotalPrice(totalPrice);

            //刷新总价
            mDataBinding.busShiftDetailPrice.setPrice(TextUtil.subZeroAndDot(totalPrice));
        } else {
            // Reached when the passenger list or the detail is missing.
            mDataBinding.busShiftDetailCoupon.setVisibility(View.GONE);
            mDataBinding.busShiftDetailPrice.setCanClickDetail(false);
            mDataBinding.busShiftDetailMember.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the rows of the price breakdown and applies at most one discount, a member match
     * first, otherwise a coupon. The discount is capped at totalPrice minus insurance, so
     * insurance is never discounted, and the total is floored at 0. For example a total of 116
     * with insurance 10 and a coupon of 120 gives a discount of 106 and a total of 10. The final
     * total is shown with two decimals.
     */
    public void setDetailList() {
        SoftInput.hideSoftInput(BusShiftDetail.this, mDataBinding.busShiftDetailAddPhone.getInputPhoneView());
        List<PriceBean> list = new ArrayList<>();

        if (((BusShiftDetailPresenter) mPresenter).mContacts.size() > 0) {
            String carryNumStr = "";
            // A non-zero carry-child count adds a suffix to the passenger row.
            if (mPresenter.getCarryChild() > 0) {
                carryNumStr = "(免票儿童" + mPresenter.getCarryChild() + "人)";
            }

            list.add(new PriceBean(getResources().getString(R.string.bus_passenger), "", mPresenter.getTotalCount() + "人" + carryNumStr));

            double insuranceTotal = 0;
            if (mPresenter.isAllowSellInsurance()) {
                //保险
                if (mDataBinding.busShiftDetailInsurance.isInsuranceCheck() && ((BusShiftDetailPresenter) mPresenter).mCheckedInsuranceModel != null) {
                    list.add(new PriceBean(getResources().getString(R.string.insurance),
                            "￥" + ((BusShiftDetailPresenter) mPresenter).mCheckedInsuranceModel.getInsPrice(),
                            "x" + ((BusShiftDetailPresenter) mPresenter).mContacts.size() + "人"));

                    // Insurance total is remembered only to cap the discounts below.
                    insuranceTotal = ((BusShiftDetailPresenter) mPresenter).mCheckedInsuranceModel.getInsPriceInt() * ((BusShiftDetailPresenter) mPresenter).mContacts.size();
                }
            }

            //服务费
            if (((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getServicePriceInt() > 0) {
                list.add(new PriceBean(getResources().getString(R.string.service_charge),
                        "￥" + ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getServicePrice(),
                        "x" + ((BusShiftDetailPresenter) mPresenter).mContacts.size() + "人"));
            }

            int childCount = ((BusShiftDetailPresenter) mPresenter).getChildNumber(((BusShiftDetailPresenter) mPresenter).mContacts);
            int fullCount = ((BusShiftDetailPresenter) mPresenter).mContacts.size() - childCount;
            if (fullCount > 0) {
                list.add(new PriceBean(getResources().getString(R.string.person_ticket),
                        "￥" + ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getFullPrice(),
                        "x" + fullCount + "人"));
            }

            if (childCount > 0) {
                list.add(new PriceBean(getResources().getString(R.string.child_ticket),
                        "￥" + ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getHalfPrice(),
                        "x" + childCount + "人"));
            }

            // The premium row multiplies full price by premium rate by the presenter's contact
            // count and rounds through subZeroAndDot twice; this schedule check reads the loaded
            // detail, not shiftInfo.
            if (((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getScheduleType() == ScheduleType.SHIFT_BST) {
                double price = ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getFullPriceInt() * ((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getPremiumRateInt();
                String priceStr = TextUtil.subZeroAndDot(price * (double)mPresenter.getContactCount());
                list.add(new PriceBean(getResources().getString(R.string.premium_price),
                        "￥" + TextUtil.subZeroAndDot(Double.parseDouble(priceStr)), ""));
            }

            // The member discount is capped in the same way as the coupon. The card's sell price
            // row is display only, because refreshPrice already added it.
            if (((BusShiftDetailPresenter) mPresenter).mMatchMember != null) {
                double maxDisCount = totalPrice - insuranceTotal;
                if (!TextUtil.isEmptyString(((BusShiftDetailPresenter) mPresenter).mMatchMember.getDiscountAmount())) {
                    double discountAmd = Math.min(maxDisCount, Double.parseDouble(((BusShiftDetailPresenter) mPresenter).mMatchMember.getDiscountAmount()));
                    if (discountAmd > 0) {
                        totalPrice -= discountAmd;
                        if (totalPrice < 0) {
                            totalPrice = 0;
                        }

                        list.add(new PriceBean("会员卡购票本单立省",
                                "-￥" + TextUtil.subZeroAndDot(discountAmd), ""));
                    }
                }

                if (!TextUtil.isEmptyString(((BusShiftDetailPresenter) mPresenter).mMatchMember.getMemberCardSellPrice())) {
                    double sellPrice = Double.parseDouble(((BusShiftDetailPresenter) mPresenter).mMatchMember.getMemberCardSellPrice());
                    list.add(new PriceBean(((BusShiftDetailPresenter) mPresenter).mMatchMember.getMemberCardName(),
                            "￥" + TextUtil.subZeroAndDot(sellPrice), ""));
                }
            } else if (((BusShiftDetailPresenter) mPresenter).mCouponChoice != null) {
                mDataBinding.busShiftDetailCoupon.setCenterText(((BusShiftDetailPresenter) mPresenter).mCouponChoice.getCouponName());
                double maxDisCount = totalPrice - insuranceTotal;
                if (TextUtil.isEmptyString(((BusShiftDetailPresenter) mPresenter).mCouponChoice.getReduceAmount())) {
                    return;
                }
                double discountAmd = Math.min(maxDisCount, Double.parseDouble(((BusShiftDetailPresenter) mPresenter).mCouponChoice.getReduceAmount()));
                totalPrice -= discountAmd;
                if (totalPrice < 0) {
                    totalPrice = 0;
                }
                String discountStr = TextUtil.subZeroAndDot(discountAmd);
                list.add(new PriceBean(getResources().getString(com.caltevan.car.client.R.string.coupon),
                        "-￥" + TextUtil.subZeroAndDot(Double.parseDouble(discountStr)), ""));

                mDataBinding.busShiftDetailPrice.setCoupon("(已优惠 ¥" + discountStr + ")");
            } else {
                mDataBinding.busShiftDetailCoupon.setCenterText("");
                mDataBinding.busShiftDetailPrice.setCoupon("");
            }

            mDataBinding.busShiftDetailPrice.setCanClickDetail(true);
        } else {
            mDataBinding.busShiftDetailPrice.setCanClickDetail(false);
        }
        // The list is empty, and the detail is not clickable, when there are no passengers.
        mDataBinding.busShiftDetailPrice.setDetailList(mContext, list);

        mDataBinding.busShiftDetailPrice.setPrice(String.format("%.2f", totalPrice));
    }

    @Override
    public void showContactPopup() {
        if (((BusShiftDetailPresenter) mPresenter).mShiftDetailResult == null) {
            return;
        }
        contactPopup = new ContactPopup(mContext);

        int maxCount = mDataBinding.busShiftDetailPassenger.getMaxCount() - ((BusShiftDetailPresenter) mPresenter).mChildCount;
        contactPopup.setList(maxCount, ((BusShiftDetailPresenter) mPresenter).mContactList)
                .setAllowTicketType(((BusShiftDetailPresenter) mPresenter).mShiftDetailResult.getAllowIdCardType())
                .setOnPopupListener(this::onContactsChosen)
                .addCustomerClick(this::openAddPassenger);

        contactPopup.setIsCanBuyChild(mPresenter.isAllowSellChildTicket());

        contactPopup.showPopup();
        contactPopup.setPassengerClickListener(this::onPassengerChosen);
    }

    /**
     * The insurance row is visible only with at least one passenger and insurance on sale for this
     * shift.
     */
    public void showInsuranceView() {
        if (((BusShiftDetailPresenter) mPresenter).mContacts != null &&
                ((BusShiftDetailPresenter) mPresenter).mContacts.size() > 0 && mPresenter.isAllowSellInsurance()) {
            mDataBinding.busShiftDetailInsurance.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.busShiftDetailInsurance.setVisibility(View.GONE);
        }
    }

}
