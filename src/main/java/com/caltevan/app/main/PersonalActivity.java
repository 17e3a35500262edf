/*
 * Shows the signed-in user's profile and handles logging out from it. initCreate asks the
 * presenter to load user info, and the presenter calls back notifyUserInfo, changeSuccess or
 * exitSuccess. Logout can start from the title text, after a confirm dialog, or from a
 * cancel-account result. Back, from the title bar or the back key, goes through notifyBack, which
 * reports through result code 3 whether the profile was changed.
 */
package com.caltevan.app.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.binding2.ProfileHeaderBindingBase;
import app.ticket.model.GlobalInfoModel;

import com.caltevan.app.main.presenter.PersonalPresenter;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import com.caltevan.app.data.PageType;

import ticket.jump.PushJumpActivity;

/**
 * 个人资料设置
 */
public class PersonalActivity extends PushJumpActivity<PersonalPresenter, ProfileHeaderBindingBase> implements PersonalPresenter.PersonalView {
    /**
     * Set by changeSuccess and read only by notifyBack, so the caller learns about an edit only
     * when the user leaves this screen.
     */
    private boolean userInfoChanged = false;


    private void initViews() {
        // Loads the icon font from assets, so the icon_next string resource draws as an arrow
        // glyph and not as plain text.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/iconfont.ttf");
        mDataBinding.subtitleText.setTypeface(fontFace);
        mDataBinding.subtitleText.setText(getResources().getText(R.string.icon_next));

        // Tapping the title text opens a confirmation popup first; logout happens only from that
        // popup's right button.
        mDataBinding.titleText.setOnClickListener(this::onCancelAccountClick);
        mDataBinding.titleView.setOnBackListener(this::doBack);
    }

    @Override
    protected PersonalPresenter initPresenter() {
        return new PersonalPresenter(this, this, new GlobalInfoModel());
    }

    private void onCancelAccountClick(View view) {
        showCancelAccountDialog();
    }

    @Override
    public void changeSuccess() {
        ToastUtil.showImageToast(mContext, "修改成功", R.string.icon_succeed);
        userInfoChanged = true;
    }

    @Override
    public void exitSuccess() {
        // After logout, the caller receives the MAIN_OWN page type as the result code.
        setResult(PageType.MAIN_OWN.getType());
        finish();
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_personal);
        // The load starts before initViews; its result arrives later through notifyUserInfo.
        mPresenter.loadUserInfo();
        initViews();
    }

    @Override
    public void notifyBack() {
        if (userInfoChanged) {
            // Result code 3 is set only after a successful change; otherwise no result is set
            // before finish.
            setResult(3);
        }

        finish();
    }

    @Override
    public void notifyUserInfo() {
        // Reads the presenter's userInfo, so this must run only after a load has filled it. The
        // phone number is masked through getSecretPhone before it is shown.
        mDataBinding.levelLabel.setRightText(TextUtil.getSecretPhone(mPresenter.userInfo.getPhone()));
        mDataBinding.tagLabel.setRightText(mPresenter.userInfo.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the returned result code, not the request code. A cancel-account result logs
        // out; a change-phone result reloads the profile so the masked phone updates.
        if (resultCode == PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType()){
            mPresenter.logout();
        }else if (resultCode == PageType.OWN_CHANGE_PHONE.getType()){
            mPresenter.loadUserInfo();
        }
    }

    private void showCancelAccountDialog() {
        // Two-button popup. Only the right button is wired, and it leads to logout.
        new TextPopup(this)
                .setText(getResources().getString(R.string.ensure_login_out), ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setOnRightListener(this::onCancelAccountConfirmed)
                .showPopup();
    }

    private void onCancelAccountConfirmed() {
        mPresenter.logout();
    }

    private void doBack() {
        notifyBack();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key also runs notifyBack, and super.onKeyUp still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }

        return super.onKeyUp(keyCode, event);
    }
}
