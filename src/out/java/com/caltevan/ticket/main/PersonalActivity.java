/*
 * Shows and edits the signed-in user's profile. initCreate sets the layout, asks the presenter for
 * user info and wires the views. The activity implements the presenter's PersonalView callbacks
 * notifyUserInfo, changeSuccess and exitSuccess. Sex edits go from a picker through updateSex to
 * the presenter, and logout goes through a two-button confirmation popup. The infoChanged flag,
 * set after any successful change, decides which result code the screen returns when it closes.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.Sex;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.picker.PickerView;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.presenter.TicketPersonalPresenter;
import com.zh.carbyticket.databinding.ActivityTicketPersonalBinding;

public class PersonalActivity extends BaseTicketActivity<TicketPersonalPresenter,ActivityTicketPersonalBinding> implements TicketPersonalPresenter.PersonalView {

    private PickerView sexPicker;
    /**
     * Stays false until changeSuccess runs. notifyBack returns result code 3 only after at least
     * one successful change.
     */
    private boolean infoChanged = false;

    private void initViews() {
        // The next arrow is an icon-font glyph, so the text view needs the asset typeface before
        // the icon_next string can render as that icon.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/iconfont.ttf");
        mDataBinding.personalTicketNext.setTypeface(tf);
        mDataBinding.personalTicketNext.setText(getResources().getText(R.string.icon_next));

        mDataBinding.personalTicketExitLogin.setOnClickListener(this::onExitLoginClicked);
        mDataBinding.personalTicketSex.setOnClickListener(this::onSexClicked);
        mDataBinding.personalTicketTitle.setOnBackListener(this::goBack);
    }

    private void onSexClicked(View view){
        showSexPicker();
    }

    /**
     * Maps the picked label to a Sex type: the three picker labels give MAN, WOMAN and Null, and
     * any other string keeps "-1". The false argument is passed to the presenter unchanged.
     */
    private void updateSex(String sex){
        String type = "-1";
        switch (sex){
            case "男":
                type = Sex.MAN.getType(); break;
            case "女":
                type = Sex.WOMAN.getType(); break;
            case "保密":
                type = Sex.Null.getType(); break;
        }
        //更新信息
        mPresenter.doUpdateUserInfo(type,false);
    }


    private void goBack(){
        notifyBack();
    }

    private void onExitLoginClicked(View view){
        showLogoutConfirm();
    }

    private void showLogoutConfirm(){
        new TextPopup(this)
                .setText(getResources().getString(com.zh.carbyticket.R.string.ensure_login_out), ContextCompat.getColor(mContext,com.zh.carbyticket.R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setOnRightListener(this::logout)
                .showPopup();
    }

    /**
     * Builds the PickerView on the first tap and keeps it in the field. Later taps only reopen the
     * same dialog, with the same three labels and the same callback.
     */
    private void showSexPicker(){
        if (sexPicker != null){
            sexPicker.showDialog();
        }else{
            String[] sexNames = {"保密","男","女"};
            sexPicker = new PickerView(mContext)
                    .setPickerValue(sexNames, this::updateSex)
                    .showDialog();
        }
    }

    private void logout(){
        mPresenter.removeLoginData();
    }

    @Override
    protected void initCreate() {
        // The binding must be assigned before initViews and notifyUserInfo touch its views.
        mDataBinding = DataBindingUtil.setContentView(this,com.zh.carbyticket.R.layout.activity_ticket_personal);
        mPresenter.getUserInfo();
        initViews();
    }

    @Override
    protected TicketPersonalPresenter initPresenter() {
        return new TicketPersonalPresenter(this,this,new MainModel());
    }

    @Override
    public void notifyBack() {
        // Without a successful change no result is set before finishing, so the caller receives
        // Android's default RESULT_CANCELED.
        if (infoChanged){
            setResult(3);
        }
        finish();
    }

    @Override
    public void changeSuccess() {
        ToastUtil.showImageToast(mContext,"修改成功",com.zh.carbyticket.R.string.icon_succeed);
        infoChanged = true;
    }

    @Override
    public void exitSuccess() {
        setResult(PageType.MAIN_OWN.getType());
        finish();
    }

    @Override
    public void notifyUserInfo() {
        PicassoUtil.picassoGlideRound(mContext,
                mPresenter.mUserInfoResult.getHeadAccessUrl(),
                com.zh.carbyticket.R.mipmap.ticket_icon_head_default,
                mDataBinding.personalTicketHeadIcon);
        mDataBinding.personalTicketMobileNumber.setRightText(TextUtil.getSecretPhone(mPresenter.mUserInfoResult.getPhone()));
        mDataBinding.personalTicketRealName.setRightText(mPresenter.mUserInfoResult.getName());
        // Gender may be null. In that case the sex row keeps whatever center text it already
        // shows.
        if (mPresenter.mUserInfoResult.getGender() != null){
            mDataBinding.personalTicketSex.setCenterText(mPresenter.mUserInfoResult.getGender().getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by result code, not request code. A cancelled account clears local
        // login data, just as logout does. A changed phone reloads user info so the masked number
        // can be refreshed.
        if (resultCode == PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType()){
            //注销成功
            mPresenter.removeLoginData();

        }else if (resultCode == PageType.OWN_CHANGE_PHONE.getType()){
            mPresenter.getUserInfo();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back key-up goes through notifyBack so the infoChanged result is set before finishing,
        // and the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyUp(keyCode, event);
    }
}
