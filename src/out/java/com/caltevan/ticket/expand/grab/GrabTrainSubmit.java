/*
 * Runs the submit screen for a grab train ticket order. It copies the dates, shifts, seats and
 * checked model from the launching intent into the presenter, fills the summary views, then asks
 * the presenter for train detail and, when the user is logged in, the user's phone. The presenter
 * answers through the notify methods, which update views or open payment. The presenter's public
 * fields (speed list, chosen speed, linked ticket account, train detail) are shared state that
 * both classes read and write. Pages for passengers, children, contacts and login are opened with
 * customStartActivity, and their results come back in onActivityResult, mostly keyed by result
 * code.
 */
package com.caltevan.ticket.expand.grab;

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

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.expand.grab.presenter.GrabSubmitPresenterTicket;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSpeedPopup;
import com.caltevan.ticket.expand.pay.TrainPay;
import com.caltevan.ticket.expand.train.TrainAddOtherChild;
import com.caltevan.ticket.expand.train.TrainContact;
import com.caltevan.ticket.expand.train.TrainLoginMobile;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.http.model.GrabModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityGrabTrainTicketSubmitBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrabTrainSubmit extends TicketBaseActivity<GrabSubmitPresenterTicket,ActivityGrabTrainTicketSubmitBinding> implements GrabSubmitPresenterTicket.GrabTrainView{

    /**
     * Created on the first speed click and reused for later clicks, so its choice listener is
     * registered once.
     */
    private ChoiceGrabTicketSpeedPopup speedPopup;

    /**
     * Filled from the presenter config with Integer.parseInt, so a non-numeric config value throws
     * NumberFormatException. It bounds onAddPassenger and is passed as the "block" extra to the
     * contact page.
     */
    private int passengerLimit;

    /**
     * Agreement checkbox state. Clicks toggle it, and it is the last gate in validateAndSubmit; it
     * starts true only when the cached flag is set.
     */
    private boolean isCheckedStop;


    @Override
    protected GrabSubmitPresenterTicket initPresenter() {
        return new GrabSubmitPresenterTicket(this,this,new GrabModel());
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initViews, because every view below is reached through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_grab_train_ticket_submit);
        mDataBinding.grabTicketSubmitTitle.setMenuText("抢票说明", R.color.black);

        initViews();
    }

    private void initViews() {
        // The launching intent must carry a "bundle" extra holding these four keys. The dates list
        // must be non-empty, because its element 0 is read here and again in notifyTrainDetail.
        Bundle pass = getIntent().getBundleExtra("bundle");
        mPresenter.mDates = pass.getParcelableArrayList("dates");
        mPresenter.mShiftList = pass.getParcelableArrayList("shifts");
        mPresenter.mSitList = pass.getParcelableArrayList("sits");
        mPresenter.mCheckedModel = pass.getParcelable("checkedModel");

        mDataBinding.grabTicketSubmitInfo.setDate(mPresenter.mDates.get(0).getDateString());
        mDataBinding.grabTicketSubmitDate.setText(mPresenter.getCheckedDate().trim());

        mPresenter.setShiftText();
        // The shift text is set before layout; ShiftLayoutListener may replace it once the view's
        // measured width is known.
        mDataBinding.grabTicketSubmitShift.setText(mPresenter.getCheckedShift());
        /*调整换乘显示*/
        mDataBinding.grabTicketSubmitShift.getViewTreeObserver().addOnGlobalLayoutListener(new ShiftLayoutListener());

        mDataBinding.grabTicketSubmitSit.setText(mPresenter.getCheckedSit().trim());

        // Only the exact cached value "1" pre-checks the agreement; null or any other string
        // leaves it unchecked.
        String isChecked = LocalCache.getSimpleString(GrabTrainSubmit.this,"train_shift_check");
        if(isChecked != null && isChecked.equals("1")){
            isCheckedStop = true;
            mDataBinding.iconGrabAgreement.setImageResource(R.mipmap.icon_checked);
        }

        // Clicks are bound before the detail request, so the screen responds while detail is still
        // loading.
        bindClicks();
        /*获取车次详情*/
        mPresenter.getTrainDetail();
        /*设置乘客人数*/
        passengerLimit = Integer.parseInt(mPresenter.getConfig(TrainGlobalConfig.TRAIN_ORDER_PASSENGER_LIMIT.getName()));

        // When the user is not logged in, no phone is requested; the user types one or picks it
        // from contacts instead.
        if(BaseApplication.getInstance().isLogin()) {
            /*获取用户手机号码*/
            mPresenter.getUserPhone();
        }
    }

    /**
     * Runs once after layout, when the shift view has a width the presenter can split text
     * against.
     */
    private class ShiftLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

        @Override
        public void onGlobalLayout() {
            // Removes itself first, so that the setText below, which can trigger another layout
            // pass, does not run this again.
            mDataBinding.grabTicketSubmitShift.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            String content = mPresenter.autoSplitText(mDataBinding.grabTicketSubmitShift);
            // An empty split result keeps the text set in initViews.
            if(!TextUtil.isEmptyString(content)){
                mDataBinding.grabTicketSubmitShift.setText(mPresenter.getTip(content));
            }
        }
    }

    private void bindClicks() {

        RxViewUtils.clicks(mDataBinding.clickGrabAgreement, this::toggleAgreement);

        mDataBinding.grabTicketSubmitTitle.setOnMenuListener(this::openGrabDoc);

        // The phone field's add button opens the system contact picker with request code 6,
        // handled at the top of onActivityResult.
        RxViewUtils.clicks(mDataBinding.grabTicketSubmitAddPhone.getAddView(), this::pickContact);

        RxViewUtils.clicks(mDataBinding.grabTicketSubmitSpeed,this::onSpeedClick);

        RxViewUtils.clicks(mDataBinding.grabTicketSubmit,this::onSubmitClick);
        RxViewUtils.clicks(mDataBinding.clickGrabTrainAgreement, this::openBookNotes);
        /*点击乘客回调监听*/
        setupPassengerListener();
    }

    private void openBookNotes(Void unused) {
        jumpToProtocol(TicketProtocolType.TRAIN_GRAB_BOOK_NOTES);
    }

    /**
     * 提交
     * @param aVoid 参数
     */
    private void onSubmitClick(Void aVoid) {
        validateAndSubmit();
    }

    private void setupPassengerListener() {
        mDataBinding.grabTicketSubmitAddPassenger.setPassengerChangeListener(
                new TrainDetailAddPassenger.OnPassengerChangeListener() {
                    @Override
                    public void onAddChild() {
                        // Whether another ticket account is linked decides which child-entry page
                        // opens; each page returns under its own result code.
                        if (mPresenter.isHaveOtherAccount()) {
                            jumpToAddOtherChild();
                        } else {
                            jumpToAddChild();
                        }
                    }

                    @Override
                    public void onAddPassenger() {
                        // The comparison is strictly greater, so with a limit of 5 and 5
                        // passengers the picker still opens; only 6 or more shows the popup.
                        if (mDataBinding.grabTicketSubmitAddPassenger.getPassengersCount() > passengerLimit) {
                            showPopup("最多添加" + passengerLimit + "位乘客！");
                        } else {
                            jumpToChoiceContact();
                        }
                    }

                    @Override
                    public void onChange(int passengerCount) {
                        // Zero passengers hides both the link row and the service fee row; any
                        // positive count shows both.
                        if (passengerCount > 0) {
                            mDataBinding.layoutTrainGrabUrl.setVisibility(View.VISIBLE);
                        } else {
                            mDataBinding.layoutTrainGrabUrl.setVisibility(View.GONE);
                        }
                        mDataBinding.layoutTrainGrabService.setVisibility(passengerCount > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onChoice() {
                        // 判断是否登录，未登录则跳转到登录页
                        if (!BaseApplication.getInstance().isLogin()) {
                            // Only this path checks login; onAddPassenger goes straight to
                            // jumpToChoiceContact.
                            jumpToLogin();
                        } else {
                            jumpToChoiceContact();
                        }
                    }
                }
        );
    }

    /**
     * 选择速度
     * @param aVoid 参数
     */
    private void onSpeedClick(Void aVoid) {
        showSpeedPopup();
    }

    private void jumpToAddOtherChild() {
        // The page type is sent both as an extra and as the second argument, and it comes back as
        // the result code matched in onActivityResult.
        Intent pass = new Intent(mContext,TrainAddOtherChild.class);
        pass.putExtra("contactType", PassengerType.CHILD.getType());
        pass.putExtra("pageType",PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType());
        customStartActivity(pass,PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType());
    }

    private void pickContact(Void aVoid) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 6 is the only request code onActivityResult checks; every other branch
        // there matches the result code.
        startActivityForResult(intent, 6);
    }

    private void jumpToAddChild() {
        Intent pass = new Intent(mContext,AddPassengerActivity.class);
        pass.putExtra("contactType", PassengerType.CHILD.getType());
        pass.putExtra("pageType",PageType.TRAIN_SHIFT_DETAIL_CHILD.getType());
        customStartActivity(pass,PageType.TRAIN_SHIFT_DETAIL_CHILD.getType());
    }

    private void toggleAgreement(Void aVoid) {
        isCheckedStop = !isCheckedStop;
        mDataBinding.iconGrabAgreement
                .setImageResource(isCheckedStop ? R.mipmap.icon_checked : R.mipmap.ticket_icon_check_normal);
    }

    /**
     * 验证并提交
     */
    private void validateAndSubmit() {
        // Checks run in order and stop at the first failure: passengers present, not all children,
        // phone non-empty, phone well-formed, agreement checked. Passenger failures show a popup,
        // while phone and agreement failures show a toast.
        List<Map<String, String>> passengerInfos = mPresenter.getPassengers(mDataBinding.grabTicketSubmitAddPassenger.getContactModels());
        if (passengerInfos == null || passengerInfos.size() <= 0) {
            showPopup("请完善抢票信息");
            return;
        }

        // A false result, meaning every passenger is a child, blocks submission with the
        // child-needs-adult message.
        if (!mPresenter.isNotAllChild(passengerInfos)) {
            showPopup(mContext.getString(R.string.child_need_adult));
            return;
        }

        String phone = mDataBinding.grabTicketSubmitAddPhone.getInputText();
        if (TextUtil.isEmptyString(phone)) {
            toast("请完善抢票信息");
        } else {
            if (!TextUtil.isMobileNum(phone)) {
                toast("请输入正确的手机号码");
            } else {
                if (isChecked()) {
                    mPresenter.submit(passengerInfos, phone);
                } else {
                    toast("请阅读并确认协议须知");
                }
            }
        }
    }

    /**
     * 查看抢票说明
     */
    private void openGrabDoc() {
        jumpToProtocol(TicketProtocolType.TRAIN_GRAB_DOC);
    }

    private boolean isChecked(){
        return isCheckedStop;
    }

    /**
     * 显示抢票速度选择弹窗
     */
    private void showSpeedPopup() {
        // A new view is inflated on every call, but only the first one goes into the popup
        // constructor; later ones serve only as the anchor for showAtLocation.
        View popView = getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_speed, null);
        if (speedPopup == null) {
            speedPopup = new ChoiceGrabTicketSpeedPopup(this, popView);
            speedPopup.setOnChoiceGrabTicketSpeedListener(new ChoiceGrabTicketSpeedPopup.OnChoiceGrabTicketSpeedListener() {
                @Override
                public void onSpeedChoice(TrainDetailResult.SpeedProductModel model) {
                    // Stores the choice in the presenter and shows its price, then rewrites each
                    // list entry as a clone whose check flag is true only where the product number
                    // matches the choice.
                    mPresenter.mCheckedSpeedModel = model;
                    mDataBinding.grabTicketSubmitSpeed.setRightText(model.getShowCheckedPrice());

                    /*设置选中*/
                    if(mPresenter.mSpeedList != null && mPresenter.mSpeedList.size() > 0){
                        int i = 0;
                        for(TrainDetailResult.SpeedProductModel speedModel : mPresenter.mSpeedList){
                            TrainDetailResult.SpeedProductModel productModel = speedModel.clone();

                            if(model.getProductNo().equals(speedModel.getProductNo())){
                                productModel.setCheck(true);
                            }else{
                                productModel.setCheck(false);
                            }

                            mPresenter.mSpeedList.set(i, productModel);
                            i++;
                        }
                    }
                }
            });
        }
        // Syncs the check flags to the presenter's chosen speed before the list is handed over.
        // mSpeedList must be non-null here, because its size is read unconditionally.
        updateSpeedListChecked();
        speedPopup.setSpeedList(mPresenter.mSpeedList);
        // An open popup is dismissed and then shown again at the top, so it always reopens with
        // the refreshed list.
        if(speedPopup.isShowing()){
            speedPopup.dismiss();
        }
        speedPopup.showAtLocation(popView, Gravity.TOP,0,0);
    }

    /**
     * 调整为选中状态
     */
    private void updateSpeedListChecked(){
        // With no chosen speed, every clone is unchecked. For example, if product B is chosen from
        // A, B and C, the clones come out as false, true and false.
        List<TrainDetailResult.SpeedProductModel> productModels = new ArrayList<>();
        for (int i = 0; i < mPresenter.mSpeedList.size(); i++) {
            TrainDetailResult.SpeedProductModel check = mPresenter.mSpeedList.get(i).clone();
            if(mPresenter.mCheckedSpeedModel != null && check.getProductNo().equals(mPresenter.mCheckedSpeedModel.getProductNo())){
                check.setCheck(true);
            }else{
                check.setCheck(false);
            }

            productModels.add(check);
        }
        /*更新数据*/
        mPresenter.mSpeedList.clear();
        mPresenter.mSpeedList.addAll(productModels);

    }
    /**
     * 处理退出
     */
    private void handleBack(){
        // If the speed popup is open, the first back press only closes it; the next one finishes
        // the activity.
        boolean needHandle = false;
        if(speedPopup != null && speedPopup.isShowing()){
            speedPopup.dismiss();
            needHandle = true;
        }
        if(!needHandle){
            finish();
        }
    }


    public void jumpToChoiceContact(){
        /*未关联购票账号且禁止代购时，跳转账号登录*/
        if(mPresenter.mMobileTicketInfo == null && mPresenter.getConfig(TrainGlobalConfig.FORBIDDEN_AGENT_BUY.getName()).equals("1")){
            jumpToOtherLogin();
        }else {
            Intent pass = new Intent(mContext, TrainContact.class);
            // Sends the current selection, the account status from train detail and the limit, so
            // the contact page can preselect and cap its choices.
            pass.putExtra("checkedContact", (Serializable) mDataBinding.grabTicketSubmitAddPassenger.getContactModels());
            pass.putExtra("otherAccount", mPresenter.mTrainDetail.getAccountStatus());
            pass.putExtra("block", passengerLimit);
            pass.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getType());
            customStartActivity(pass, PageType.TRAIN_PASSENGER_CHOICE.getType());
        }
    }

    public void jumpToOtherLogin(){
        Intent pass = new Intent(mContext, TrainLoginMobile.class);
        // Page type 5 is used as both the extra and the request value; the matching result is
        // handled in the resultCode == 5 branch.
        pass.putExtra("pageType",5);
        customStartActivity(pass,5);
    }
    /**
     * 重写返回
     * @param keyCode 事件
     * @param event 事件
     * @return 是否
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press is consumed here, so the base class never handles it.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void notifyAddChild(PassengerResultG model) {
        mDataBinding.grabTicketSubmitAddPassenger.addPassenger(model);
    }

    @Override
    public void notifyToNativePay(String orderNo) {
        Intent pass = new Intent(mContext,TrainPay.class);
        pass.putExtra("orderNo", orderNo);
        pass.putExtra("pageType",PageType.GRAB_ORDER_SUBMIT.getType());
        customStartActivity(pass);
    }

    @Override
    public void notifyToPay(String orderNo,String status,String message) {
        customStartWeb(orderNo,status,message);
    }

    @Override
    public void notifyTrainDetail() {
        // Shows the service price with a ¥ prefix; the speed text updates only once the presenter
        // has a chosen speed.
        mDataBinding.trainGrabService.setText("¥" + mPresenter.mServicePrice);
        /*更新当前选中抢票速度*/
        if(mPresenter.mCheckedSpeedModel != null){
            mDataBinding.grabTicketSubmitSpeed.setRightText(mPresenter.mCheckedSpeedModel.getShowCheckedPrice());
        }
        mDataBinding.grabTicketSubmitInfo.setShiftData(mPresenter.mTrainDetail.getTrainInfo(),
                mPresenter.mDates.get(0).getDateString());
    }

    @Override
    public void notifyUserPhone(String phone) {
        mDataBinding.grabTicketSubmitAddPhone.setInputText(phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact-picker result is matched by request code before any of the result-code
        // branches below.
        if (requestCode == 6) {
            if (data != null && data.getData() != null) {
                //        获得Uri，uri内包含联系人信息
                Uri uri = data.getData();
                //        将Uri转换为cursor
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    //        移动到第一条记录
                    cursor.moveToFirst();

                    // 处理联系人
                    String phoneNo = mPresenter.getContactPhone(cursor);
                    cursor.close();
                    // An invalid number shows a popup and leaves the phone field unchanged.
                    if (TextUtil.isMobileNum(phoneNo)) {
                        mDataBinding.grabTicketSubmitAddPhone.setInputText(phoneNo);
                    } else {
                        showPopup(getResources().getString(R.string.train_hint_input_right_phone));
                    }
                }
            }
        } else if(resultCode == PageType.TRAIN_PASSENGER_CHOICE.getType()){
            if (data == null)
                return;
            // Replaces the linked ticket account with the one the contact page returned, which may
            // be null, then replaces the whole passenger list and refreshes detail for that
            // account.
            mPresenter.mMobileTicketInfo = (TrainDetailResult.MobileTicketInfo)data.getExtras().getSerializable("mobileTicketInfo");

            List models = (List)data.getExtras().getSerializable("choiceList");
            mDataBinding.grabTicketSubmitAddPassenger.setContactData(models);

            mPresenter.getTrainDetailForAccount();
        }else if(resultCode == mPageType){
            // mPageType comes from the base activity; returning with it refreshes both the phone
            // and the account-specific detail.
            mPresenter.getUserPhone();
            mPresenter.getTrainDetailForAccount();
        }else if(resultCode == PageType.TRAIN_SHIFT_DETAIL_CHILD.getType()){
            PassengerResultG model = (PassengerResultG)data.getSerializableExtra("passengerData");
            if(model != null){
                // Hands the current contacts and the new child to the presenter, which decides how
                // they are merged.
                mPresenter.getPassengerChild(mDataBinding.grabTicketSubmitAddPassenger.getContactModels(),model);
            }
        }else if(resultCode == PageType.TRAIN_SHIFT_DETAIL_OTHER_CHILD.getType()){
            AddPassengerResult model = (AddPassengerResult)data.getSerializableExtra("passengerData");
            if(model != null){
                mPresenter.getPassengerChild(mDataBinding.grabTicketSubmitAddPassenger.getContactModels(),model);
            }
        }else if(resultCode == 5){
            if (data == null || data.getExtras() == null) return;
            MobileTicketLoginResult loginResult = (MobileTicketLoginResult)(data.getExtras().getSerializable("data"));
            if (loginResult == null) return;
            // Builds a linked-account record from the login result and marks it logged in, so
            // jumpToChoiceContact no longer redirects to login. Train detail is then refreshed for
            // that account.
            TrainDetailResult.MobileTicketInfo ticketInfo = new TrainDetailResult.MobileTicketInfo();
            ticketInfo.setAccountName(loginResult.getAccountName());
            ticketInfo.setAccountNo(loginResult.getAccountNo());
            ticketInfo.setIsLogin(BooleanType.TRUE);
            ticketInfo.setPhoneStatus(loginResult.getPhoneStatus());
            ((GrabSubmitPresenterTicket) mPresenter).mMobileTicketInfo = ticketInfo;
            mPresenter.getTrainDetailForAccount();
        }
    }

}
