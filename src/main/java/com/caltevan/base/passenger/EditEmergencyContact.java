/*
 * Shows one emergency contact read-only and lets the user delete it after a confirmation. The
 * contact comes from the "emergency" extra and fills the name, phone and sharing switch, plus the
 * share time when sharing is on. The submit button, throttled to one press per second, either
 * refuses with a toast when the caller passed isCanDelete false or opens a confirm popup whose
 * right button asks the presenter to delete by id. The presenter reports success through
 * notifyDeleteSucceed, which sets the page type as the result and closes; closePage closes without
 * a result.
 */
package com.caltevan.base.passenger;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.AddEmergencyBinding;

import com.jakewharton.rxbinding.view.RxView;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.EmergencyResultG;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.passenger.presenter.EditEmergencyPresenter;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;

import java.util.concurrent.TimeUnit;

public class EditEmergencyContact extends BaseLibActivity<EditEmergencyPresenter, AddEmergencyBinding> implements EditEmergencyPresenter.PassengerView{

    private EmergencyResultG emergency;
    private boolean canDelete;

    @Override
    protected EditEmergencyPresenter initPresenter() {
        return new EditEmergencyPresenter(this, this, new AccountModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_add_emergency);
        StatusBarUtils.initStatusBar(this, R.color.white);
        // Defaults to true, so deletion is allowed unless the caller passes isCanDelete false.
        canDelete = getIntent().getBooleanExtra("isCanDelete",true);

        initView();
    }

    private void initView() {
        mDataBinding.titleView.setTitle("删除紧急联系人");
        mDataBinding.titleView.setOnBackListener(this::closePage);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
            emergency = (EmergencyResultG) bundle.getSerializable("emergency");
        RxView.clicks(mDataBinding.submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onDeleteClick);
        mDataBinding.submitButton.setBackgroundResource(R.drawable.shape_red_press_4);
        mDataBinding.submitButton.setText("确认删除");
        mDataBinding.phoneInput.setText(emergency.getPhone());
        mDataBinding.nameInput.setText(emergency.getName());
        mDataBinding.timeSwitch.setSelected(emergency.getShare() == BooleanType.TRUE);

        // the page only shows the contact, its fields are read-only
        mDataBinding.phoneInput.getEditText().setFocusable(false);
        mDataBinding.phoneInput.getEditText().setFocusableInTouchMode(false);
        mDataBinding.nameInput.getEditText().setFocusable(false);
        mDataBinding.nameInput.getEditText().setFocusableInTouchMode(false);
        mDataBinding.timeSwitch.setCanClick(false);

        // The share-time row is made visible only when sharing is on; otherwise it keeps the
        // visibility set by the layout.
        if(emergency.getShare() == BooleanType.TRUE){
            mDataBinding.timeSectionView.setVisibility(View.VISIBLE);
            mDataBinding.timeItem.setVisibility(View.VISIBLE);
            mDataBinding.timeItem.setRightText(emergency.getShareTime());
        }
    }

    private void onDeleteClick(Void unused) {

        if(canDelete)
            showDeleteConfirm();
        else
            toast("请至少保留一名紧急联系人");
    }

    private void performDelete(){
        // This call does not finish the page; it stays open until the presenter calls
        // notifyDeleteSucceed.
        mPresenter.deleteEmergency3(emergency.getId());
    }

    @Override
    public void notifyDeleteSucceed() {
        SoftInput.hideSoftInput(mContext,mDataBinding.phoneInput.getEditText());
        SoftInput.hideSoftInput(mContext,mDataBinding.nameInput.getEditText());
        // A deletion returns mPageType as the result code, whereas closePage finishes without
        // setting any result.
        setResult(mPageType);
        finish();
    }

    public void showDeleteConfirm(){
        // Only the right button is wired, and it runs performDelete.
        new TextPopup(mContext)
                .setText("确定删除此紧急联系人？",ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setOnRightListener(this::performDelete)
                .showPopup();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            closePage();
        }
        // closePage has already called finish, and the key event is still passed on to the
        // superclass.
        return super.onKeyUp(keyCode, event);
    }

    public void closePage(){
        SoftInput.hideSoftInput(mContext,mDataBinding.phoneInput.getEditText());
        SoftInput.hideSoftInput(mContext,mDataBinding.nameInput.getEditText());
        finish();
    }
}
