/*
 * Lets the user pick train passengers from either the app's own contact list or the contacts of a
 * linked mobile ticketing account, then hands the picked list back to the calling screen. On
 * creation it reads the linked account, the purchase limit and any earlier picks from the
 * launching intent. It then asks the presenter to load the matching contact list and shows it in a
 * recycler view, where each tap runs a chain of checks before toggling a passenger. Picks live in
 * the presenter's mChoiceList, which is rebuilt from mPassengerList on every toggle. Editing,
 * adding, account login and phone verification open other screens, and onActivityResult either
 * reloads the list or forwards to verification, depending on the result code.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.CheckType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.data.global.PassengerUpdateG;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.passenger.adapter.ContactPopupAdapter;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.expand.train.presenter.TrainContactPresenterTicket;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainContactBinding;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 12306联系人
 */
public class TrainContact extends TicketBaseActivity<TrainContactPresenterTicket, ActivityTrainContactBinding> implements TrainContactPresenterTicket.TrainView {

    private ContactPopupAdapter passengerAdapter;
    private int maxChoiceCount = 0;//最大选择人数
    private boolean isStudentDate;//是否是学生票时间段
    /**
     * 当前日期是否可以购买学生票
     */
    private boolean isStudentCanBuy;

    /**
     * Set only when a login result arrives in onActivityResult. doBack uses it to decide whether
     * to return the new account info or to finish without setting a result.
     */
    boolean accountLoggedIn = false;

    @Override
    protected void initCreate() {

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_contact);

        Intent intent = getIntent();
        // All extras are read only when "otherAccount" is present; otherwise maxChoiceCount stays
        // 0 and both student flags stay false.
        if (intent != null && intent.hasExtra("otherAccount")) {
            mPresenter.mMobileTicketInfo = (TrainDetailResult.MobileTicketInfo) intent.getSerializableExtra("otherAccount");
            // The purchase limit falls back to 5 when the "block" extra is absent.
            maxChoiceCount = intent.getIntExtra("block", 5);
            List choiceList = (List) intent.getSerializableExtra("checkedContact");
            // Earlier picks seed the presenter's choice list; a null or empty list is skipped.
            if (null != choiceList && choiceList.size() > 0)
                mPresenter.mChoiceList.addAll(choiceList);
            isStudentDate = intent.getBooleanExtra("isStudentDate", false);
            isStudentCanBuy = intent.getBooleanExtra("isStudentCanBuy", false);
        }
        // Order matters: loadContacts needs mMobileTicketInfo from the intent to choose which list
        // to fetch, and initRecyclerView builds the adapter over the presenter's mPassengerList.
        loadContacts();
        initRecyclerView();
        bindListeners();

    }


    @Override
    protected TrainContactPresenterTicket initPresenter() {
        return new TrainContactPresenterTicket(this, this, new TrainModel());
    }


    /**
     * Called on create and again after a login result, so it both refreshes the account header and
     * refetches. With no linked account it loads the app's own contacts; otherwise it loads the
     * linked account's contacts by account number. The header button always opens the mobile login
     * screen.
     */
    private void loadContacts() {
        if (!mPresenter.isHaveOtherAccount())
            mDataBinding.trainOtherAccount.setNoAccount();
        else
            mDataBinding.trainOtherAccount.setAccount(mPresenter.mMobileTicketInfo.getAccountName());
        mDataBinding.trainOtherAccount.setOnButtonListener(this::startMobileLogin);
        if (!mPresenter.isHaveOtherAccount()) {
            mPresenter.getContactList();
        } else {
            mPresenter.getOtherContactList(mPresenter.mMobileTicketInfo.getAccountNo());
        }

    }

    /**
     * Request code 5 and pageType 5 pair with the resultCode 5 branch in onActivityResult, which
     * reads the login result.
     */
    private void startMobileLogin() {
        Intent intent = new Intent(mContext, TrainLoginMobile.class);
        intent.putExtra("pageType", 5);
        customStartActivity(intent, 5);
    }

    private void initRecyclerView() {
        mDataBinding.trainOtherRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        passengerAdapter = new ContactPopupAdapter(mContext, mPresenter.mPassengerList);
        passengerAdapter.setBizType(BizType.TRAIN);
        mDataBinding.trainOtherRecycleView.setAdapter(passengerAdapter);
        passengerAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mDataBinding.trainOtherRecycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                PassengerResultG.CardInfo cardInfo = mPresenter.mPassengerList.get(position).getDefaultCardInfo();
                if (TextUtil.isEmptyString(mPresenter.mPassengerList.get(position).getUserName()) || cardInfo == null) {
                    toast("请完善真实姓名和证件号码");
                    return;
                }

                if (mPresenter.mChoiceList.size() >= maxChoiceCount && !mPresenter.mPassengerList.get(position).isChoice()) {
                    toast("超过限购人数，无法继续添加！");
                    return;
                }

                if (TextUtil.isEmptyString(mPresenter.mPassengerList.get(position).getPhone())) {
                    showCompleteInfoPopup(position);
                    return;
                }

                if (mPresenter.mPassengerList.get(position).getIsCheck() == CheckType.PHONE_NOT_CHECK) {
                    showVerifyPopup(position);
                    return;
                }

                if (mPresenter.mPassengerList.get(position).getIsCheck() == CheckType.NOT_CHECK) {
                    toast("身份证未通过核验");
                    return;
                }

                // Only adding a student opens a prompt; deselecting a student goes straight to
                // toggleChoice. If student tickets cannot be bought now, the seat prompt is shown.
                // Otherwise the warning prompt appears inside the student period and the month
                // prompt appears outside it.
                if (!mPresenter.mPassengerList.get(position).isChoice() && mPresenter.mPassengerList.get(position).getRiderType() == PassengerType.STUDENT) {

                    if (!isStudentCanBuy) {
                        showStudentTicketPopup(position);
                    } else {
                        if (isStudentDate) {
                            showStudentWarningPopup(position);
                        } else {
                            showStudentMonthPopup(position);
                        }
                    }

                } else {
                    toggleChoice(position, false);
                }
            }
        });

        mDataBinding.trainOtherRecycleView.setAdapter(passengerAdapter);
        // The footer carries the identity-information link built by createFooterView.
        passengerAdapter.addFooterView(createFooterView());
    }

    //切换乘车人选中状态，并重建已选列表
    private void toggleChoice(int position, boolean isAdult) {
        // The tapped row's flag is flipped and mChoiceList is rebuilt from mPassengerList in list
        // order, so the choice list mirrors the flags. For example, with rows 0 and 2 chosen,
        // adding row 1 gives [0, 1, 2]. Only the tapped row receives isAdult, and only when it is
        // being chosen; other chosen rows keep their earlier adult setting.
        boolean isChoice = mPresenter.mPassengerList.get(position).isChoice();
        mPresenter.mPassengerList.get(position).setChoice(!isChoice);

        mPresenter.mChoiceList.clear();
        for (int i = 0; i < mPresenter.mPassengerList.size(); i++) {
            if (mPresenter.mPassengerList.get(i).isChoice()) {
                if (i == position)
                    mPresenter.mPassengerList.get(i).setAsAdult(isAdult);
                mPresenter.mChoiceList.add(mPresenter.mPassengerList.get(i));
            }
        }

        passengerAdapter.notifyDataSetChanged();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the edit icon inside a row is handled; its id comes from another module's R class.
        if (view.getId() == com.caltevan.car.client.R.id.item_cc_edit) {
            editPassenger(position);
        }

    }

    private void showCompleteInfoPopup(int position) {
        new TextPopup(this)
                .setText("根据铁路部门要求，请完善身份信息和手机号，并完成真实性核验", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("取消", "去完善")
                .setOnRightListener(() -> editPassengerFromComplete(position)).showPopup();
    }

    //点击完善详情
    private void editPassengerFromComplete(int position) {
        editPassenger(position);
    }


    private View createFooterView() {

        View view = this.getLayoutInflater().inflate(R.layout.widget_train_contact_foot_view, null);
        TextImage imageDescription = view.findViewById(R.id.train_contact_description);

        // throttleFirst keeps only the first tap in each one-second window, so rapid taps open the
        // protocol once.
        RxView.clicks(imageDescription)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::openIdentityProtocol);
        return view;
    }

    //打开身份信息协议
    private void openIdentityProtocol(Void aVoid) {
        jumpToProtocol(TicketProtocolType.TRAIN_IDENTITY);
    }

    private void showVerifyPopup(int position) {
        new TextPopup(this)
                .setText("根据铁路部门要求，请完善身份信息和手机号，并完成真实性核验", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("取消", "去核验")
                .setOnRightListener(() -> editPassengerFromVerify(position)).showPopup();
    }

    //点击进入核验详情
    private void editPassengerFromVerify(int position) {
        editPassenger(position);
    }

    /**
     * Without a linked account, any row opens the app's passenger editor. With a linked account,
     * only passengers with no phone or an unverified phone open TrainEdit; a failed identity check
     * shows a warning toast, and every other state is rejected with a toast. Both editors start
     * under request code 1 with pageType TRAIN_PASSENGER_CHOICE, which onActivityResult matches
     * against its resultCode.
     */
    private void editPassenger(int position) {
        Intent intent;
        if (!mPresenter.isHaveOtherAccount()) {
            intent = new Intent(mContext, AddPassengerActivity.class);
            intent.putExtra("contactInfo", mPresenter.mPassengerList.get(position));
            intent.putExtra("bizNo", BizType.TRAIN.getType());

        } else {
            if (mPresenter.mPassengerList.get(position).getIsCheck() == CheckType.NO_PHONE || mPresenter.mPassengerList.get(position).getIsCheck() == CheckType.PHONE_NOT_CHECK) {
                intent = new Intent(mContext, TrainEdit.class);
                intent.putExtra("passenger", mPresenter.mPassengerList.get(position));
                intent.putExtra("accountNo", mPresenter.mMobileTicketInfo.getAccountNo());
            } else if (mPresenter.mPassengerList.get(position).getIsCheck() == CheckType.NOT_CHECK) {
                ToastUtil.showImageToast(mContext, "请前往12306完善乘车人信息", R.string.icon_warn);
                return;
            } else {
                toast("暂不支持修改乘车人信息");
                return;
            }

        }

        intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getType());
        customStartActivity(intent, 1);
    }

    /**
     * Request code 1 is used for the app's own editor and 2 for the linked account's add screen.
     * onActivityResult branches on resultCode, not on these request codes.
     */
    private void startAddPassenger() {
        Intent intent;
        int requestCode;
        if (!mPresenter.isHaveOtherAccount()) {
            intent = new Intent(mContext, AddPassengerActivity.class);
            intent.putExtra("bizNo", BizType.TRAIN.getType());
            intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getType());
            requestCode = 1;
        } else {
            intent = new Intent(mContext, TrainAddOtherContact.class);
            intent.putExtra("accountNo", mPresenter.mMobileTicketInfo.getAccountNo());
            intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getType());
            requestCode = 2;
        }
        customStartActivity(intent, requestCode);
    }

    private void bindListeners() {
        // The bottom button and the title menu both finish with the current picks; only the button
        // is throttled to one tap per second.
        RxView.clicks(mDataBinding.trainContactNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onConfirmClick);
        mDataBinding.trainContactTitle.setMenuText("确定", R.color.black);
        mDataBinding.trainContactTitle.setOnMenuListener(() -> finishWithResult());
        RxView.clicks(mDataBinding.trainOtherAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAddContactClick);
        // The title's back arrow and the hardware back key share doBack.
        mDataBinding.trainContactTitle.setOnBackListener(this::doBack);
    }

    private void onAddContactClick(Void aVoid) {
        startAddPassenger();
    }

    //确定完成点击
    private void onConfirmClick(Void aVoid) {
        finishWithResult();
    }

    //完成联系人选择
    private void finishWithResult() {

        // The picks and the account info, which may be null, are returned under the inherited
        // mPageType so the caller receives the current selection.
        Intent intent = new Intent(mContext, TrainShiftDetail.class);
        intent.putExtra("choiceList", (Serializable) mPresenter.mChoiceList);
        intent.putExtra("mobileTicketInfo", mPresenter.mMobileTicketInfo);
        setResult(mPageType, intent);
        finish();
    }


    //学生票不支持当前座席提示
    private void showStudentTicketPopup(int position) {
        // The left button closes the whole screen so the user can change the seat class; the right
        // button picks the student as an adult.
        new TextPopup(this)
                .setText("学生票只支持购买硬座、硬卧、二等座、无座等座席优惠。当前选择了不支持的座席。请返回修改座席，或购买全价成人票。", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("返回修改坐席", "购买成人票")
                .setOnLeftListener(() -> finish())
                .setOnRightListener(() -> onStudentLimitBuyAdult(position))
                .showPopup();
    }

    private void showStudentWarningPopup(int index) {
        // The right button picks the student for a student ticket (isAdult false), and the left
        // button picks them as an adult.
        new TextPopup(this)
                .setText("【" + mPresenter.mPassengerList.get(index).getUserName() + "】为学生，以下场景学生不可取票；\n1.超过学生优惠每年4次限制\n2.乘车区间不在优惠区间\n是否确认购买学生票", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("购买成人票", "购买学生票")
                .setButtonLeftColor(ContextCompat.getColor(mContext, R.color.blue_3))
                .setOnRightListener(() -> onWarningBuyStudent(index))
                .setOnLeftListener(() -> onWarningBuyAdult(index))
                .showPopup();
    }

    //使用学生票
    private void onWarningBuyStudent(int position) {
        toggleChoice(position, false);
    }

    //购买 成人票
    private void onWarningBuyAdult(int position) {
        toggleChoice(position, true);
    }

    private void onStudentLimitBuyAdult(int position) {
        toggleChoice(position, true);
    }

    private void showStudentMonthPopup(int index) {
        // The message text comes from the presenter's config entry STUDENT_MONTH_DESC. Only the
        // right button has a listener here, and it picks the passenger as an adult.
        String config = mPresenter.getConfig(TrainGlobalConfig.STUDENT_MONTH_DESC.getName());
        new TextPopup(this)
                .setText(config + ",是否购买全价成人票", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("返回", "购买成人票")
                .setButtonLeftColor(ContextCompat.getColor(mContext, R.color.grey))
                .setOnRightListener(() -> onMonthBuyAdult(index))
                .showPopup();
    }

    private void onMonthBuyAdult(int position) {
        toggleChoice(position, true);
    }


    public void jumpToCheckPhone(PassengerUpdateG passenger) {
        // Opens phone verification for a passenger returned by the app's own editor, under request
        // code 1. When no account is linked, accountNo is sent as an empty string.
        Intent intent = new Intent(mContext, TrainCheck.class);
        intent.putExtra("captcha", passenger.getCaptcha());
        intent.putExtra("phone", passenger.getPhone());
        intent.putExtra("userName", passenger.getUserName());
        intent.putExtra("accountNo", mPresenter.mMobileTicketInfo != null ? mPresenter.mMobileTicketInfo.getAccountNo() : "");
        intent.putExtra("passengerNo", passenger.getRiderNo());
        intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getType());
        customStartActivity(intent, 1);
    }

    public void jumpToCheckPhone(AddPassengerResult passengerResult) {
        // Sends the same extras as the other overload for a passenger from a linked-account
        // screen, taking the name and id from that result's passenger-name and passenger-id
        // fields.
        Intent intent = new Intent(mContext, TrainCheck.class);
        intent.putExtra("captcha", passengerResult.getCaptcha());
        intent.putExtra("phone", passengerResult.getPhone());
        intent.putExtra("userName", passengerResult.getPassengerName());
        intent.putExtra("accountNo", mPresenter.mMobileTicketInfo != null ? mPresenter.mMobileTicketInfo.getAccountNo() : "");
        intent.putExtra("passengerNo", passengerResult.getPassengerId());
        intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getType());
        customStartActivity(intent, 1);

    }

    @Override
    public void notifyPassengerList() {
        // Callback from the presenter's view interface; it redraws rows after the passenger list
        // changes.
        passengerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogF.e("onActivityResult", "" + resultCode);

        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 5 is the login screen's answer, and extras must be present. New account info
        // is built from the login result, and loadContacts switches the screen to that account's
        // header and contacts.
        if (resultCode == 5 && data != null && data.getExtras() != null) {

            accountLoggedIn = true;

            MobileTicketLoginResult result = (MobileTicketLoginResult) data.getExtras().getSerializable("data");
            if (result != null) {
                mPresenter.mMobileTicketInfo = new TrainDetailResult.MobileTicketInfo();
                mPresenter.mMobileTicketInfo.setAccountName(result.getAccountName());
                mPresenter.mMobileTicketInfo.setAccountNo(result.getAccountNo());
                mPresenter.mMobileTicketInfo.setIsLogin(BooleanType.TRUE);
                mPresenter.mMobileTicketInfo.setPhoneStatus(result.getPhoneStatus());
                loadContacts();
            }

        } else if (resultCode == PageType.TRAIN_PASSENGER_CHOICE.getType()) {
            // Editor and add-screen results arrive here. If the returned passenger still has an
            // unverified phone, the user is sent to verification and the list is not reloaded on
            // this pass; otherwise the list matching the current account is fetched again.
            if (!mPresenter.isHaveOtherAccount()) {
                if (data != null && data.hasExtra("passenger")) {
                    PassengerUpdateG passenger = (PassengerUpdateG) data.getSerializableExtra("passenger");
                    if (passenger != null && passenger.getIsCheck() == CheckType.PHONE_NOT_CHECK) {
                        jumpToCheckPhone(passenger);

                        return;
                    }
                }

                mPresenter.getContactList();
            } else {
                // The linked-account branch reads the "passengerOther" extra rather than
                // "passenger".
                if (data != null && data.hasExtra("passengerOther")) {
                    AddPassengerResult result = (AddPassengerResult) data.getSerializableExtra("passengerOther");
                    LogF.e("AddPassengerResult", "刷新" + JasonParsons.parseToString(result));
                    if (result != null && result.getIsCheck() == CheckType.PHONE_NOT_CHECK) {
                        jumpToCheckPhone(result);
                        return;
                    }
                }

                mPresenter.getOtherContactList(mPresenter.mMobileTicketInfo.getAccountNo());
            }

        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The back key runs doBack, and the event is still passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }

        return super.onKeyUp(keyCode, event);
    }

    private void doBack() {
        // A result is set only when a login happened on this screen, so the caller learns of the
        // new account even if the user leaves without confirming. Otherwise the screen finishes
        // without a result being set here.
        if (accountLoggedIn) {
            Intent intent = new Intent(mContext, TrainShiftDetail.class);
            if (mPresenter.mMobileTicketInfo != null)
                intent.putExtra("mobileTicketInfo", mPresenter.mMobileTicketInfo);
            LogF.e("onActivityResult", "doBack:" + mPageType);

            setResult(mPageType, intent);
        }
        finish();
    }
}
