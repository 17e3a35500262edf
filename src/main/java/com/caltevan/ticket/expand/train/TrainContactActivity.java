/*
 * Lets the user pick the passengers for a train booking and hands the selection back to the
 * shift-detail page. initCreate reads the intent extras into this screen and the presenter, shows
 * the account, starts loading passengers and binds the clicks. Each row tap runs a chain of checks
 * that either shows a toast, opens a popup, or calls toggleChoice, which flips the row and
 * rebuilds the presenter's selectedPassengers from passengerList. Editing, adding and mobile login
 * open other screens; onActivityResult either sends the user on to phone verification or reloads
 * the list. submitChoice and handleBack return data using mPageType as the result code.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ticket.binding.TrainMobileBinding;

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
import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainAddPassengerResult;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainMobileLoginResult;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.expand.train.presenter.TrainContactPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;

/**
 * <p>描述：选择联系人</p>
 */
public class TrainContactActivity extends BaseTicketActivity<TrainContactPresenter, TrainMobileBinding> implements TrainContactPresenter.TrainView {

    // 最大可选人数
    private int block = 0;

    /**
     * Wraps the presenter's own passengerList, so every adapter position indexes that list
     * directly. notifyPassengerList and toggleChoice refresh it.
     */
    private ContactPopupAdapter passengerAdapter;

    /**
     * 是否是学生票的日期
     */
    private boolean isStudentDate;

    /**
     * 是否可以购买学生票
     */
    private boolean isStudentCanBuy;

    /**
     * Set only when a mobile-login result arrives; handleBack then returns the rebuilt ticketInfo
     * so the caller can refresh.
     */
    boolean loggedInFromMobile = false;

    @Override
    protected void initCreate() {
        // The binding is set first because every later step reaches views through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_contact);

        Intent intent = getIntent();
        // The other extras are read only when "otherAccount" is present; otherwise block stays 0,
        // ticketInfo is not set here and both student flags stay false.
        if (intent != null && intent.hasExtra("otherAccount")) {
            mPresenter.ticketInfo = (TrainDetailResult.MobileTicketInfo) intent.getSerializableExtra("otherAccount");

            // 车票座位数，默认为5
            block = intent.getIntExtra("block", 5);
            // Preselected passengers go straight into selectedPassengers. A null or empty list
            // adds nothing.
            List<PassengerResultG> temp = (List<PassengerResultG>) intent.getSerializableExtra("checkedContact");

            if (temp != null && temp.size() > 0) {
                // toggleChoice clears and rebuilds selectedPassengers from the rows flagged as
                // chosen, so these entries last only until the first toggle unless their rows are
                // flagged.
                mPresenter.selectedPassengers.addAll(temp);
            }

            //是否是学生票的日期
            isStudentDate = intent.getBooleanExtra("isStudentDate", false);
            //是否可以购买学生票
            isStudentCanBuy = intent.getBooleanExtra("isStudentCanBuy", false);
        }


        // The account and load must come first, and the list is built before the listeners that
        // act on it.
        initAccount();
        initPassengerList();
        bindListeners();
    }


    /**
     * 绑定事件
     */
    private void bindListeners() {

        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // submits once.
        RxView.clicks(mDataBinding.label)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onConfirmClick);

        mDataBinding.titleView.setMenuText("确定", R.color.black);

        // The title menu also submits, but without the one-second throttle.
        mDataBinding.titleView.setOnMenuListener(this::submitChoice);

        RxView.clicks(mDataBinding.footerLabel)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onAddClick);

        // The back path also runs from onKeyUp, so a login result is returned both ways.
        mDataBinding.titleView.setOnBackListener(this::handleBack);
    }

    /**
     * 确认选择
     */
    private void onConfirmClick(Void unused) {
        submitChoice();
    }

    @Override
    protected TrainContactPresenter initPresenter() {
        return new TrainContactPresenter(this, this, new TrainModel());
    }

    /**
     * 初始化账号
     */
    private void initAccount() {
        // needsLogin() chooses between the AddPassengerActivity-based flow and the train-account
        // flow. The else branch dereferences ticketInfo.
        if (mPresenter.needsLogin()) {
            mDataBinding.mobileView.setNoAccount();
        } else {
            mDataBinding.mobileView.setAccount(mPresenter.ticketInfo.getAccountName());
        }

        // The button starts mobile login. initAccount runs again after a login result, so this
        // binding is repeated then.
        mDataBinding.mobileView.setOnButtonListener(this::startMobileLogin);

        // 加载乘车人
        if (mPresenter.needsLogin()) {
            // needsLogin() is called again here rather than cached, so both branches always agree
            // with the current ticketInfo.
            mPresenter.loadPassengers();
        } else {
            mPresenter.loadOtherPassengers(mPresenter.ticketInfo.getAccountNo());
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyPassengerList() {
        // A full refresh, because toggleChoice and reloads may change any row.
        passengerAdapter.notifyDataSetChanged();
    }

    /**
     * 展示学生票提示
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showStudentNotAllowedPopup(int tag) {
        // tag is a position in mPresenter.passengerList, the same index the tap handler received.
        final String noteLeft = "【" + mPresenter.passengerList.get(tag).getUserName() + "】为学生，以下场景学生不可取票；\n" +
                "1.超过学生优惠每年4次限制\n" +
                "2.乘车区间不在优惠区间\n" +
                "是否确认购买学生票";

        // The right button keeps the student fare (isAdult false) and the left one switches to an
        // adult ticket (isAdult true).
        new TextPopup(this)
            .setText(noteLeft, ContextCompat.getColor(mContext, R.color.black))
            .setType(TextPopup.TEXT_TWO_BUTTON)
            .setButton("购买成人票", "购买学生票")
            .setButtonLeftColor(ContextCompat.getColor(mContext, R.color.blue_3))
            .setOnRightListener(() -> onStudentChoice(tag))
            .setOnLeftListener(() -> onStudentOption(tag))
            .showPopup();
    }

    /**
     * 按成人票切换选中状态
     */
    @SuppressLint("NotifyDataSetChanged")
    private void onStudentOption(int tag) {
        toggleChoice(tag,true);
    }

    /**
     * 按学生票切换选中状态
     */
    @SuppressLint("NotifyDataSetChanged")
    private void onStudentChoice(int tag) {
        toggleChoice(tag,false);
    }

    /**
     * @param note 提示语
     * @param tag  乘车人所在下标
     */
    private void showBuyAdultTicketPopup(String note, int tag) {

        // Only the right button has a listener, which selects the row as an adult ticket. No left
        // listener is set.
        new TextPopup(this)
                .setText(note, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("返回", "购买成人票")
                .setButtonLeftColor(ContextCompat.getColor(mContext, R.color.grey))
                .setOnRightListener(() -> onBuyAdultConfirm(tag))
                .showPopup();
    }

    /**
     * 执行购买成人票操作
     *
     * @param tag 乘车人所在下标
     */
    @SuppressLint("NotifyDataSetChanged")
    private void onBuyAdultConfirm(int tag) {
        toggleChoice(tag, true);
    }

    /**
     * 展示购买全价成人票提示
     */
    private void showBuyAdultTicketPopup(int tag) {

        // The message text is a presenter config value looked up by the STUDENT_MONTH_DESC name,
        // with the purchase question appended.
        String note = mPresenter.getConfigValue(TrainGlobalConfig.STUDENT_MONTH_DESC.getName());
        showBuyAdultTicketPopup(note + ",是否购买全价成人票",tag);
    }

    /**
     * 展示座席不支持提示
     */
    private void showSeatNotSupportedPopup(int tag) {

        final String noteLeft = "学生票只支持购买硬座、硬卧、二等座、无座等座席优惠。当前选择了不支持的座席。请返回修改座席，或购买全价成人票。";
        // The left button finishes this screen without setting a result here, sending the user
        // back to change the seat.
        new TextPopup(this)
                .setText(noteLeft, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("返回修改坐席", "购买成人票")
                .setOnLeftListener(this::finish)
                .setOnRightListener(() -> onBuyAdultChoice(tag))
                .showPopup();
    }

    private void onBuyAdultChoice(int tag) {
        toggleChoice(tag,true);
    }

    /**
     * 初始化乘车人列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initPassengerList() {

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter gets the presenter's list instance itself, so presenter reloads only need
        // notifyPassengerList to show.
        passengerAdapter = new ContactPopupAdapter(mContext, mPresenter.passengerList);
        passengerAdapter.setBizType(BizType.TRAIN);
        mDataBinding.recyclerView.setAdapter(passengerAdapter);

        // The only child click handled is the edit icon (see onItemChildClick).
        BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> onItemChildClick(adapter, view, position);
        passengerAdapter.setOnItemChildClickListener(itemChildClickListener);

        // Checks run in a fixed order and the first match wins. For example, an unverified student
        // tapped when the limit is full gets the limit toast, not the verify popup.
        mDataBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PassengerResultG passengerResult = mPresenter.passengerList.get(position);

                // 未完善个人信息
                PassengerResultG.CardInfo cardInfo = passengerResult.getDefaultCardInfo();
                // A row counts as incomplete if it has an empty user name or no default card.
                boolean isNotInfo = (TextUtil.isEmptyString(passengerResult.getUserName()) || cardInfo == null);

                // Incomplete info blocks the tap only in the needsLogin() flow.
                if (mPresenter.needsLogin() && isNotInfo) {
                    toast("请完善真实姓名和证件号码");
                    return;
                }

                // 超过限购人数
                if (mPresenter.selectedPassengers.size() >= block && !passengerResult.isChoice()) {
                    // Chosen rows skip this check, so they can always be deselected. For example,
                    // with block 5 and five chosen, a sixth unchosen row stops here.
                    toast("超过限购人数，无法继续添加！");
                    return;
                }

                // 未核验
                if (passengerResult.getIsCheck() != CheckType.CHECKED) {
                    // This check ignores isChoice, so an unverified row that is already chosen
                    // also gets the popup instead of being deselected.
                    showIdentityVerifyPopup(position);
                    return;
                }

                // 学生不可购买
                if (!passengerResult.isChoice()
                        && passengerResult.getRiderType() == PassengerType.STUDENT
                        && !isStudentCanBuy) {
                    // This fires when the seat does not allow student tickets (isStudentCanBuy
                    // false), and it wins over the date check below.
                    showSeatNotSupportedPopup(position);
                    return;
                }

                //是否是学生票的日期
                if (!passengerResult.isChoice()
                        && passengerResult.getRiderType() == PassengerType.STUDENT
                        && isStudentDate) {
                    // This fires on a student-ticket date. The user then picks a student or adult
                    // fare.
                    showStudentNotAllowedPopup(position);
                    return;
                }

                if (!passengerResult.isChoice()
                        && passengerResult.getRiderType() == PassengerType.STUDENT) {
                    // This catches any other unchosen student row and offers the full-price adult
                    // ticket only.
                    showBuyAdultTicketPopup(position);
                    return;
                }

                // 改变选中状态
                toggleChoice(position,false);
            }
        });
        mDataBinding.recyclerView.setAdapter(passengerAdapter);


        // The footer carries the identity-protocol link.
        passengerAdapter.addFooterView(createFootView());
    }

    /**
     * 展示手机核验弹窗
     *
     * @param position 当前乘车人所在位置
     */
    private void showIdentityVerifyPopup(int position) {
        // The right button opens the same edit screen as the row's edit icon.
        String text = "根据铁路部门要求，请完善身份信息和手机号，并完成真实性核验";
        new TextPopup(this)
                .setText(text, ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("取消", "去核验")
                .setOnRightListener(() -> onVerifyClick(position))
                .showPopup();
    }

    /**
     * 编辑乘车人
     *
     * @param position 当前乘车人所在位置
     */
    private void onVerifyClick(int position) {
        editPassenger(position);
    }

    /**
     * 打开身份核验协议
     */
    private void onIdentityProtocolClick(Void unused) {
        jumpToProtocol(TicketProtocolType.TRAIN_IDENTITY);
    }

    /**
     * 设置底部提示
     */
    private View createFootView() {
        // Inflated with a null root because the adapter attaches the view as a footer.
        View view = getLayoutInflater().inflate(R.layout.widget_train_contact_foot_view, null);
        TextImage textView = view.findViewById(R.id.train_contact_description);

        // The same one-second throttle as the other buttons stops the protocol page opening twice.
        RxView.clicks(textView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onIdentityProtocolClick);

        return view;
    }


    /**
     * 切换选中状态
     *
     * @param position 当前乘车人所在下标
     * @param isAdult  选中的乘车人是否按成人票购买
     */
    @SuppressLint("NotifyDataSetChanged")
    private void toggleChoice(int position,boolean isAdult) {

        //当前是否已选中
        boolean isChoice = mPresenter.passengerList.get(position).isChoice();

        //将状态切换后的乘车人信息保存更变
        mPresenter.passengerList.get(position).setChoice(!isChoice);

        // selectedPassengers is rebuilt in list order from the isChoice flags. For example, with
        // rows [A,B,C] and A chosen, tapping C with isAdult true gives [A,C], C marked adult and A
        // unchanged.
        mPresenter.selectedPassengers.clear();
        for (int i = 0; i < mPresenter.passengerList.size(); i++) {
            if (mPresenter.passengerList.get(i).isChoice()) {
                // isAdult is written only to the passenger at position, so the other chosen
                // passengers keep their fare type.
                if (i == position) {
                    mPresenter.passengerList.get(i).setAsAdult(isAdult);
                }
                mPresenter.selectedPassengers.add(mPresenter.passengerList.get(i));
            }
        }

        // Every row is redrawn so selection marks and fare type match the flags.
        passengerAdapter.notifyDataSetChanged();
    }


    private void submitChoice() {
        // The intent only carries result data back; it is passed to setResult and never started.
        Intent intent = new Intent(mContext, TrainShiftDetailActivity.class);
        intent.putExtra("choiceList", (Serializable) mPresenter.selectedPassengers);
        intent.putExtra("mobileTicketInfo", mPresenter.ticketInfo);
        // mPageType is used as the result code, so the caller must branch on that value.
        setResult(mPageType, intent);
        finish();
    }

    /**
     * 子控件点击
     *
     * @param adapter  乘车人适配器
     * @param view     控件
     * @param position 当前位置
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Other child views are ignored.
        if (view.getId() == R.id.item_cc_edit) {
            editPassenger(position);
        }
    }


    /**
     * 编辑乘车人
     *
     * @param position 当前乘车人下标
     */
    private void editPassenger(int position) {
        Intent intent;
        String tag;
        // Both edit paths use request code 1. onActivityResult ignores request codes and branches
        // on the result code only.
        if (mPresenter.needsLogin()) {
            intent = new Intent(mContext, AddPassengerActivity.class);
            intent.putExtra("contactInfo", mPresenter.passengerList.get(position));
            tag = "bizNo";
            intent.putExtra(tag, BizType.TRAIN.getType());
        } else {
            intent = new Intent(mContext, TrainEditActivity.class);
            intent.putExtra("passenger", mPresenter.passengerList.get(position));
            tag = "accountNo";
            intent.putExtra(tag, mPresenter.ticketInfo.getAccountNo());
        }

        // pageType is sent so the edit screens can answer with the TRAIN_PASSENGER_CHOICE result
        // code that onActivityResult expects.
        intent.putExtra("pageType", TicketPageType.TRAIN_PASSENGER_CHOICE.getType());
        customStartActivity(intent, 1);
    }

    /**
     * 新增乘车人
     */
    private void onAddClick(Void unused) {
        startAddPassenger();
    }


    /**
     * 添加乘车人
     */
    private void startAddPassenger() {
        Intent intent;
        int requestCode;
        // The needsLogin() path uses request code 1 and the account path uses 2, but the result
        // handling does not read them.
        if (mPresenter.needsLogin()) {
            intent = new Intent(mContext, AddPassengerActivity.class);
            intent.putExtra("bizNo", BizType.TRAIN.getType());
            intent.putExtra("pageType", TicketPageType.TRAIN_PASSENGER_CHOICE.getType());
            requestCode = 1;
        } else {
            intent = new Intent(mContext, TrainAddContactActivity.class);
            intent.putExtra("accountNo", mPresenter.ticketInfo.getAccountNo());
            intent.putExtra("pageType", TicketPageType.TRAIN_PASSENGER_CHOICE.getType());
            requestCode = 2;
        }

        customStartActivity(intent, requestCode);
    }


    /**
     * 手机号登录
     */
    private void startMobileLogin() {
        Intent intent = new Intent(mContext, TrainLoginMobileActivity.class);
        // Login is started with pageType and request code 5. onActivityResult treats result code 5
        // as a login return.
        intent.putExtra("pageType", 5);
        customStartActivity(intent, 5);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogF.e("onActivityResult", resultCode + "");
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5 with extras is treated as a mobile login; it reads a
        // TrainMobileLoginResult stored under "data".
        if (resultCode == 5 && data != null && data.getExtras() != null) { // 手机号登录返回
            loggedInFromMobile = true;
            TrainMobileLoginResult result = (TrainMobileLoginResult) data.getExtras().getSerializable("data");
            if (result != null) {
                // Replaces any ticketInfo from the intent with one built from the login result and
                // marked logged in. initAccount then redraws the account and reloads passengers
                // for it.
                mPresenter.ticketInfo = new TrainDetailResult.MobileTicketInfo();
                mPresenter.ticketInfo.setAccountName(result.getAccountName());
                mPresenter.ticketInfo.setAccountNo(result.getAccountNo());
                mPresenter.ticketInfo.setIsLogin(BooleanType.TRUE);
                mPresenter.ticketInfo.setPhoneStatus(result.getPhoneStatus());
                initAccount();
            }
        } else if (resultCode == TicketPageType.TRAIN_PASSENGER_CHOICE.getType()) { // 添加乘车人

            // The branch follows needsLogin() at the time of the result, matching the flow that
            // opened the add or edit screen.
            if (mPresenter.needsLogin()) {
                if (data != null && data.hasExtra("passenger")) {
                    PassengerUpdateG updateG = (PassengerUpdateG) data.getSerializableExtra("passenger");
                    if (updateG != null) {
                        // A passenger whose phone is not verified goes straight to phone
                        // verification, and the list reload is skipped until a later result
                        // arrives.
                        if (updateG.getIsCheck() == CheckType.PHONE_NOT_CHECK) {
                            startCheckFromPassenger(updateG);
                            return;
                        }
                    }
                }

                mPresenter.loadPassengers();
            } else {

                if (data != null && data.hasExtra("passengerOther")) {
                    TrainAddPassengerResult result = (TrainAddPassengerResult) data.getSerializableExtra("passengerOther");
                    // The whole result is logged as a JSON string before use.
                    LogF.e("AddPassengerResult", "刷新" + JasonParsons.parseToString(result));
                    if (result != null) {
                        if (result.getIsCheck() == CheckType.PHONE_NOT_CHECK) {
                            startCheckFromAddResult(result);
                            return;
                        }
                    }
                }

                // Reloads the account's passengers even when no "passengerOther" extra came back.
                mPresenter.loadOtherPassengers(mPresenter.ticketInfo.getAccountNo());

            }

        }
    }

    /**
     * A result is set only after a mobile login. Otherwise the screen finishes without setting one
     * here.
     */
    private void handleBack() {

        //如果走了登录的流程，需要再次刷新主界面
        if (loggedInFromMobile) {
            Intent intent = new Intent(mContext, TrainShiftDetailActivity.class);

            TrainDetailResult.MobileTicketInfo info = mPresenter.ticketInfo;
            if (info != null) {
                intent.putExtra("mobileTicketInfo", info);
            }

            // mPageType is both logged and used as the result code.
            LogF.e("onActivityResult", "doBack:" + mPageType);

            setResult(mPageType, intent);

        }

        finish();
    }

    /**
     * 跳转手机核验
     *
     * @param updateG 修改后的乘车人信息
     */
    public void startCheckFromPassenger(PassengerUpdateG updateG) {
        Intent intent = new Intent(mContext, TrainCheckActivity.class);
        intent.putExtra("captcha", updateG.getCaptcha());
        intent.putExtra("phone", updateG.getPhone());
        intent.putExtra("userName", updateG.getUserName());
        // An empty account number is sent when ticketInfo is null.
        intent.putExtra("accountNo", mPresenter.ticketInfo != null ? mPresenter.ticketInfo.getAccountNo() : "");
        // The rider number from the update result identifies the passenger to verify.
        intent.putExtra("passengerNo", updateG.getRiderNo());
        intent.putExtra("pageType", TicketPageType.TRAIN_PASSENGER_CHOICE.getType());
        customStartActivity(intent, 1);
    }

    /**
     * 跳转手机核验
     *
     * @param result 新增乘车人结果
     */
    public void startCheckFromAddResult(TrainAddPassengerResult result) {
        Intent intent = new Intent(mContext, TrainCheckActivity.class);
        intent.putExtra("captcha", result.getCaptcha());
        intent.putExtra("phone", result.getPhone());
        intent.putExtra("userName", result.getPassengerName());
        intent.putExtra("accountNo", mPresenter.ticketInfo != null ? mPresenter.ticketInfo.getAccountNo() : "");
        // The passenger id from the add result identifies who is verified.
        intent.putExtra("passengerNo", result.getPassengerId());
        intent.putExtra("pageType", TicketPageType.TRAIN_PASSENGER_CHOICE.getType());
        customStartActivity(intent, 1);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release; super.onKeyUp still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return super.onKeyUp(keyCode, event);
    }
}
