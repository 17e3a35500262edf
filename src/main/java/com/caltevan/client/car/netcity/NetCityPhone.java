/*
 * Asks for a phone number and returns it to the calling screen. Submitting hides the keyboard and
 * validates the input. An empty or invalid number shows a toast and keeps the screen open. A valid
 * one is returned in the "phone" extra with result code mPageType, and the activity then finishes.
 * The title-bar back and the hardware back key both hide the keyboard and finish without setting a
 * result.
 */
package com.caltevan.client.car.netcity;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BlankPresenter;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;

import app.databinding.BaseApiModel;
import app.databinding.TextEditBinding;

public class NetCityPhone extends BaseCarActivity<BlankPresenter, TextEditBinding> {

    @Override
    protected BlankPresenter initPresenter() {
        return new BlankPresenter(this,this,new BaseApiModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_net_city_phone);
        // Tapping the label text submits; the click is routed through RxViewUtils rather than a
        // plain click listener.
        RxViewUtils.clicks(mDataBinding.labelText,this::onSubmitClick);
        mDataBinding.titleView.setOnBackListener(this::doBack);
    }

    private void onSubmitClick(Void unused) {
        submitPhone();
    }

    private void submitPhone() {
        SoftInput.hideSoftInput(mContext, mDataBinding.inputEdit.getEditText());
        String inputPhone = mDataBinding.inputEdit.getEditString();
        String toastText = null;
        if (TextUtil.isEmptyString(inputPhone)) {
            toastText = "请输入乘车人手机号码";
        } else if (TextUtil.isMobileNum(inputPhone)) {
            Intent intent = new Intent();
            intent.putExtra("phone", inputPhone);
            // The result code is mPageType from the base activity, not a fixed RESULT_ constant,
            // so the caller has to compare against that value.
            setResult(mPageType, intent);
            finish();
            return;
        } else {
            toastText = "请输入正确的手机号码";
        }
        toast(toastText);
    }

    private void doBack() {
        SoftInput.hideSoftInput(mContext, mDataBinding.inputEdit.getEditText());
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handles back on key release by hiding the keyboard before finishing; the method returns
        // false whichever key was released.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return false;
    }
}
