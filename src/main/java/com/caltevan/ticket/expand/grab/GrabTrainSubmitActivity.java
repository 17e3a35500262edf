/*
 * Builds and submits a grab-ticket train order. The launching intent's "bundle" supplies the
 * dates, trains and seats, and the screen collects passengers, a contact phone, an optional speed
 * product and protocol consent before handing a checked request to GrabSubmitPresenter. The
 * presenter holds the shared state (driveDates, speedProducts, selectedSpeedProduct,
 * accountStatus, trainDetail) and calls back through the GrabTrainView methods to refresh price,
 * phone and payment. initData must fill driveDates before notifyTrainDetail runs, since that
 * method reads driveDates.get(0). Pages started from here report back through onActivityResult,
 * which picks a branch by requestCode or resultCode.
 */
package com.caltevan.ticket.expand.grab;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainAddPassengerResult;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainMobileLoginResult;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.expand.grab.presenter.GrabSubmitPresenter;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSpeedPopup;
import com.caltevan.ticket.expand.pay.TrainPayActivity;
import com.caltevan.ticket.expand.train.TrainAddChildActivity;
import com.caltevan.ticket.expand.train.TrainContactActivity;
import com.caltevan.ticket.expand.train.TrainLoginMobileActivity;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.caltevan.ticket.util.RxViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ticket.binding.TrainDetailBinding;

public class GrabTrainSubmitActivity
        extends BaseTicketActivity<GrabSubmitPresenter, TrainDetailBinding>
        implements GrabSubmitPresenter.GrabTrainView {

    /**
     * Parsed from the TRAIN_ORDER_PASSENGER_LIMIT config in initData. It blocks onAddPassenger and
     * is passed to the contact page as "block".
     */
    private int passengerLimit;
    /**
     * Starts true only when the cached "train_shift_check" value equals BooleanType.TRUE's value.
     * The layoutProtocol click flips it, and validateAndSubmit refuses to submit while it is
     * false.
     */
    private boolean protocolChecked;
    /**
     * Created on the first showSpeedPopup call and reused after that. handleBackPress dismisses it
     * before it lets the screen close.
     */
    private ChoiceGrabTicketSpeedPopup speedPopup;


    @Override
    protected GrabSubmitPresenter initPresenter() {
        return new GrabSubmitPresenter(this, this, new GrabModel());
    }

    /**
     * Waits until textShifts has been laid out, so its real width is known, then asks the
     * presenter to rewrap the train numbers to that width and highlight priority.
     */
    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

        @Override
        public void onGlobalLayout() {
            // Removes itself first so it runs once. Otherwise the setText below would cause
            // another layout pass and run the listener again.
            mDataBinding.textShifts.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String textHint = mPresenter.wrapTextToWidth(mDataBinding.textShifts);
            // An empty result leaves the plain text set in initData from joinPriorityTrainNos.
            if(!TextUtil.isEmptyString(textHint)){
                mDataBinding.textShifts.setText(mPresenter.highlightPriority(textHint));
            }
        }
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_grab_train_ticket_submit);
        // The title menu text opens the grab document through openGrabDoc, which bindClicks wires
        // up.
        mDataBinding.titleBar.setMenuText("抢票说明",R.color.black);

        initData();

    }

    @Override
    public void notifyTrainDetail() {
        // Prefixes the presenter's seat price with the yuan sign, so a seatPrice of 553.5 shows
        // "¥553.5".
        String total = "¥" + mPresenter.seatPrice;
        mDataBinding.textTotalPrice.setText(total);

        TrainDetailResult.SpeedProductModel model = mPresenter.selectedSpeedProduct;
        // With no speed product selected, the speed row keeps whatever text it already had.
        if(model != null){
            mDataBinding.itemSpeed.setRightText(model.getShowCheckedPrice());
        }

        // The shift view uses only the first selected date, even when several dates were passed
        // in.
        mDataBinding.shiftInfoView.setShiftData(mPresenter.trainDetail.getTrainInfo(),
                mPresenter.driveDates.get(0).getDateString());
    }

    @Override
    public void notifyUserPhone(String phone) {
        mDataBinding.phoneInputView.setInputText(phone);
    }

    @Override
    public void notifyToPay(String order, String url, String type) {
        // Web payment path: the order number, URL and type are handed to customStartSingleWeb.
        customStartSingleWeb(order,url,type);
    }

    @Override
    public void notifyToNativePay(String orderNo) {
        // Native payment path: opens TrainPayActivity with the order number and GRAB_ORDER_SUBMIT
        // as page type.
        Intent intent = new Intent(mContext,TrainPayActivity.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("pageType", TicketPageType.GRAB_ORDER_SUBMIT.getType());
        customStartSingleActivity(intent);
    }

    private void initData() {

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Without the bundle there is nothing to show, so the screen closes. The return avoids the
        // bundle dereferences below.
        if(bundle == null){
            finish();
            return;
        }

        //日期数据
        mPresenter.driveDates = bundle.getParcelableArrayList("dates");
        //时段数据
        mPresenter.allTrains = bundle.getParcelableArrayList("shifts");
        //坐席数据
        mPresenter.seatInfos = bundle.getParcelableArrayList("sits");

        // queryTrain and grabTrain begin as the same object.
        mPresenter.queryTrain = (TrainResult.TrainInfo) bundle.getParcelable("checkedModel");
        mPresenter.grabTrain = mPresenter.queryTrain;

        // Assumes "dates" held at least one entry. A null or empty list throws here.
        mDataBinding.shiftInfoView.setDate(mPresenter.driveDates.get(0).getDateString());

        mDataBinding.textDates.setText(mPresenter.joinDateFullTexts().trim());

        mPresenter.classifyTrains();

        mDataBinding.textShifts.setText(mPresenter.joinPriorityTrainNos());
        // Registered after the text is set, so the layout pass that follows rewraps this text.
        mDataBinding.textShifts.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
        mDataBinding.textSeats.setText(mPresenter.joinSeatNames().trim());

        // Restores protocol consent from the local cache, so an earlier acceptance starts the box
        // checked.
        String protocolCheck = LocalCache.getSimpleString(this,"train_shift_check");
        if(BooleanType.TRUE.getValue().equals(protocolCheck)){
            protocolChecked = true;
            mDataBinding.imageProtocolCheck.setImageResource(R.mipmap.icon_checked);
        }

        bindClicks();

        // The loaded detail comes back through notifyTrainDetail, which fills the price, speed row
        // and shift view.
        mPresenter.loadTrainDetail();

        // Integer.parseInt throws NumberFormatException if the config value is null or not
        // numeric, so this config must hold a number.
        passengerLimit = Integer.parseInt(mPresenter.queryConfigValue(TrainGlobalConfig.TRAIN_ORDER_PASSENGER_LIMIT.getName()));

        // The phone is prefilled only for a logged-in account. Otherwise the user types it or
        // picks a contact.
        if(BstApiImpl.getInstance().getAccountApi().isLogin()){
            mPresenter.showUserPhone();
        }
    }

    private void bindClicks() {

        // Every click except the title menu goes through RxViewUtils.clicks.
        RxViewUtils.clicks(mDataBinding.layoutProtocol,this::onProtocolCheckClick);
        mDataBinding.titleBar.setOnMenuListener(this::openGrabDoc);
        RxViewUtils.clicks(mDataBinding.phoneInputView.getAddView(),this::onContactClick);
        RxViewUtils.clicks(mDataBinding.itemSpeed,this::onSpeedClick);
        RxViewUtils.clicks(mDataBinding.btnSubmit,this::onSubmitClick);
        RxViewUtils.clicks(mDataBinding.textBookNotes,this::openBookNotes);

        bindPassengerListener();
    }


    private void bindPassengerListener() {

        mDataBinding.addPassengerView.setPassengerChangeListener(new TrainDetailAddPassenger.OnPassengerChangeListener() {
            @Override
            public void onAddChild() {
                //添加儿童
                if(mPresenter.isAccountLoggedIn()){
                    startAddOtherChildPage();
                }else {
                    startAddChildPage();
                }
            }

            @Override
            public void onAddPassenger() {

                int count = mDataBinding.addPassengerView.getPassengersCount();
                // Compares with strict greater-than. With a limit of 5, a count of 5 still opens
                // the chooser and a count of 6 shows the popup.
                if(count > passengerLimit){
                    showPopup("最多添加" + passengerLimit + "位乘客！");
                    return;
                }
                chooseContacts();
            }

            @Override
            public void onChange(int type) {

                // Any positive type shows the divider and extra passenger area. Zero or a negative
                // type hides both.
                if(type > 0){
                    mDataBinding.dividerPassenger.setVisibility(View.VISIBLE);
                    mDataBinding.layoutPassengerExtra.setVisibility(View.VISIBLE);
                }else {
                    mDataBinding.dividerPassenger.setVisibility(View.GONE);
                    mDataBinding.layoutPassengerExtra.setVisibility(View.GONE);
                }
            }

            @Override
            public void onChoice() {
                //乘客候选项
                if(BstApiImpl.getInstance().getAccountApi().isLogin()){
                    chooseContacts();
                }else {
                    jumpToLogin(TicketPageType.TRAIN_PASSENGER_LOGIN.getType());
                }
            }
        });
    }

    private void onSubmitClick(Void unused) {

        validateAndSubmit();
    }


    private void openGrabDoc(){
        jumpToProtocol(TicketProtocolType.TRAIN_GRAB_DOC);
    }


    private void onSpeedClick(Void unused) {
        showSpeedPopup();
    }




    private void onContactClick(Void unused) {
        // Opens the system contact picker with request code 6. onActivityResult reads the picked
        // contact's phone.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 6);
    }


    private void startAddChildPage() {
        Intent addIntent = new Intent(mContext, AddPassengerActivity.class);
        addIntent.putExtra("contactType", PassengerType.CHILD.getType());
        addIntent.putExtra("pageType", TicketPageType.TRAIN_SHIFT_DETAIL_CHILD.getType());
        // The page type doubles as the request code. This page's result is recognised by
        // resultCode in onActivityResult.
        customStartActivity(addIntent,TicketPageType.TRAIN_SHIFT_DETAIL_CHILD.getType());

    }


    private void startAddOtherChildPage() {

        Intent addIntent = new Intent(mContext, TrainAddChildActivity.class);
        addIntent.putExtra("contactType", PassengerType.CHILD.getType());
        addIntent.putExtra("pageType", TicketPageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType());
        customStartActivity(addIntent,TicketPageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType());
    }

    @Override
    public void notifyAddChild(PassengerResultG passenger) {
        // The presenter can add a child directly to the passenger view through this callback.
        mDataBinding.addPassengerView.addPassenger(passenger);
    }

    private void validateAndSubmit() {

        // Checks run in order: passengers present, a non-child passenger, phone present, phone
        // format, protocol consent. The first failure stops the submit. Passenger failures show a
        // popup and the rest show a toast.
        List<Map<String,String>> data = mPresenter.buildPassengerMaps(mDataBinding.addPassengerView.getContactModels());

        if(data == null || data.size() <= 0){
            showPopup("请完善抢票信息");
            return;
        }

        if(!mPresenter.hasNonChildPassenger(data)){
            showPopup(mContext.getString(R.string.child_need_adult));
            return;
        }

        String phone = mDataBinding.phoneInputView.getInputText();
        if(TextUtil.isEmptyString(phone)){
            toast("请完善抢票信息");
            return;
        }

        if(!TextUtil.isMobileNum(phone)){
            toast("请输入正确的手机号码");
            return;
        }

        if(!protocolChecked){
            toast("请阅读并确认协议须知");
            return;
        }

        mPresenter.submitBooking(data,phone);
    }


    private void onProtocolCheckClick(Void unused) {

        protocolChecked = !protocolChecked;

        // The icon always mirrors the flag, so the checked and normal images alternate on each
        // click.
        mDataBinding.imageProtocolCheck.setImageResource(protocolChecked
                ?R.mipmap.icon_checked:R.mipmap.ticket_icon_check_normal);
    }


    private void openBookNotes(Void unused) {

        jumpToProtocol(TicketProtocolType.TRAIN_GRAB_BOOK_NOTES);
    }


    private void showSpeedPopup(){

        // Inflated on every call. After the first call the view serves only as the anchor for
        // showAtLocation.
        View view = getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_speed,null);
        if(speedPopup == null){
            speedPopup = new ChoiceGrabTicketSpeedPopup(this,view);
            // The selection listener is attached once, when the popup is created.
            speedPopup.setOnChoiceGrabTicketSpeedListener(model -> selectSpeedProduct(model));
        }

        // Resyncs the check flags with selectedSpeedProduct before the list reaches the popup.
        refreshSpeedChecks();

        speedPopup.setSpeedList(mPresenter.speedProducts);

        // An already showing popup is dismissed before it is shown again.
        if(speedPopup.isShowing()){
            speedPopup.dismiss();
        }
        speedPopup.showAtLocation(view, Gravity.TOP,0,0);
    }

    private void selectSpeedProduct(TrainDetailResult.SpeedProductModel model) {
        mPresenter.selectedSpeedProduct = model;
        mDataBinding.itemSpeed.setRightText(model.getShowCheckedPrice());

        // Replaces each product with a clone whose check flag is true only for a matching
        // productNo. Choosing B from A, B, C gives false, true, false.
        if(mPresenter.speedProducts != null && mPresenter.speedProducts.size() > 0){
            int chose = 0;
            for(TrainDetailResult.SpeedProductModel m : mPresenter.speedProducts){
                TrainDetailResult.SpeedProductModel tmp = m.cloneInfo();
                tmp.setCheck(model.getProductNo().equals(m.getProductNo()));
                // Replaces by index rather than adding or removing, so the list size stays
                // constant during the for-each loop.
                mPresenter.speedProducts.set(chose,tmp);
                chose++;
            }
        }
    }

    /**
     * Rebuilds the list from clones and writes them back with clear and addAll. The presenter
     * keeps the same list object, and with nothing selected every item ends unchecked.
     */
    private void refreshSpeedChecks() {

        List<TrainDetailResult.SpeedProductModel> list = new ArrayList<>();
        for(int i = 0 ; i < mPresenter.speedProducts.size() ; i++){
            TrainDetailResult.SpeedProductModel m = mPresenter.speedProducts.get(i).cloneInfo();
            m.setCheck(mPresenter.selectedSpeedProduct != null && m.getProductNo().equals(mPresenter.selectedSpeedProduct.getProductNo()));
            list.add(m);
        }

        mPresenter.speedProducts.clear();
        mPresenter.speedProducts.addAll(list);
    }


    public void chooseContacts() {

        // When no account status is known and agent buying is forbidden by config, mobile login
        // comes first. Otherwise the contact chooser opens with the current contacts, account
        // status and passenger limit.
        if (mPresenter.accountStatus == null
                && BooleanType.TRUE.getValue().equals(mPresenter.queryConfigValue(TrainGlobalConfig.FORBIDDEN_AGENT_BUY.getName()))) {
            loginMobile();
        } else {
            Intent intent = new Intent(mContext, TrainContactActivity.class);
            intent.putExtra("checkedContact", (Serializable) mDataBinding.addPassengerView.getContactModels());
            // Sends the account status from the loaded train detail, not the presenter's
            // accountStatus field tested above.
            intent.putExtra("otherAccount", mPresenter.trainDetail.getAccountStatus());
            intent.putExtra("block", passengerLimit);
            intent.putExtra("pageType", TicketPageType.TRAIN_PASSENGER_CHOICE.getType());
            customStartActivity(intent,TicketPageType.TRAIN_PASSENGER_CHOICE.getType());
        }
    }

    public void loginMobile() {
        Intent intent = new Intent(mContext, TrainLoginMobileActivity.class);
        // Page type 5 is sent both as the extra and as the request code. The resultCode == 5
        // branch below handles its result.
        intent.putExtra("pageType", 5);
        customStartActivity(intent,5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches mix requestCode and resultCode tests, and the first match wins. The contact
        // picker's request code 6 is therefore checked before any result code.
        if(requestCode == 6){
            if (null == data || null == data.getData()) {
                return;
            }
            Uri uri = data.getData();
            ContentResolver resolver = getContentResolver();
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (null == cursor) {
                return;
            }

            // Reads the first row of the picked contact. The presenter extracts the phone from
            // that cursor position.
            cursor.moveToFirst();
            String phoneNumber = mPresenter.getContactPhone(cursor);
            // Only a valid mobile number fills the phone field. Anything else shows a hint popup
            // and leaves the field unchanged.
            if(TextUtil.isMobileNum(phoneNumber)){
                mDataBinding.phoneInputView.setInputText(phoneNumber);
            }else {
                showPopup(getResources().getString(R.string.train_hint_input_right_phone));
            }
            // The cursor is closed after it has been read.
            cursor.close();
        }else if(resultCode == TicketPageType.TRAIN_PASSENGER_CHOICE.getType()){

            if(data == null){
                return;
            }

            // Stores the account status from the chooser. Once non-null, chooseContacts no longer
            // forces mobile login.
            mPresenter.accountStatus = (TrainDetailResult.MobileTicketInfo) data.getExtras().getSerializable("mobileTicketInfo");

            //常用乘客列表
            List<PassengerResultG> dataList = (List<PassengerResultG>)data.getExtras().getSerializable("choiceList");

            // The chosen list replaces the passengers shown, rather than being appended to them.
            mDataBinding.addPassengerView.setContactData(dataList);

            mPresenter.refreshTrainDetail();

        }else if(requestCode == TicketPageType.TRAIN_PASSENGER_LOGIN.getType()){
            mPresenter.showUserPhone();
            mPresenter.refreshTrainDetail();
        }else if(resultCode == TicketPageType.TRAIN_SHIFT_DETAIL_CHILD.getType()){
            //儿童乘客
            PassengerResultG passenger = (PassengerResultG) data.getSerializableExtra("passengerData");
            if(passenger != null){//添加到现有乘客列表
                mPresenter.attachCardInfo(mDataBinding.addPassengerView.getContactModels(),passenger);
            }
        }else if(resultCode == TicketPageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType()){
            //其他儿童乘客
            TrainAddPassengerResult passenger = (TrainAddPassengerResult) data.getSerializableExtra("passengerData");
            if(passenger != null){//添加到现有乘客列表
                mPresenter.addChildPassenger(mDataBinding.addPassengerView.getContactModels(),passenger);
            }
        }else if(resultCode == 5){
            if (data != null && data.getExtras() != null) {
                TrainMobileLoginResult result = (TrainMobileLoginResult) data.getExtras().getSerializable("data");
                if (result != null) {
                    // Builds an account status from the mobile login result and marks it logged
                    // in. It is stored on the presenter and the detail is reloaded with it.
                    TrainDetailResult.MobileTicketInfo ticketInfo = new TrainDetailResult.MobileTicketInfo();
                    ticketInfo.setAccountName(result.getAccountName());
                    ticketInfo.setAccountNo(result.getAccountNo());
                    ticketInfo.setIsLogin(BooleanType.TRUE);
                    ticketInfo.setPhoneStatus(result.getPhoneStatus());
                    mPresenter.accountStatus = ticketInfo;
                    mPresenter.refreshTrainDetail();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key gets special handling here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                break;
            default:
                break;
        }
        // Back is consumed and handled only through handleBackPress; other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * The first back press closes an open speed popup. A press with no popup showing finishes the
     * screen.
     */
    private void handleBackPress() {

        boolean handled = false;
        if(speedPopup != null && speedPopup.isShowing()){
            speedPopup.dismiss();
            handled = true;
        }

        if(!handled){
            finish();
        }

    }
}
