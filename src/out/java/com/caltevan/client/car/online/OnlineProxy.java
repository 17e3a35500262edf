/*
 * Lets the user enter a phone number and returns it to the calling screen. A number passed in the
 * "proxyPhone" extra fills the field at start. The confirm button becomes clickable only while the
 * text passes TextUtil.isMobileNum. Confirming returns the text in the "phone" extra with result
 * code 2. Going back through the title bar or the back key hides the keyboard and finishes without
 * setting a result.
 */
package com.caltevan.client.car.online;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlineProxyBinding;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BlankPresenter;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class OnlineProxy extends BaseCarActivity<BlankPresenter,ActivityCarOnlineProxyBinding> implements IBaseView{

    private String proxyPhone;

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_car_online_proxy);
        initView();
    }

    @Override
    protected BlankPresenter initPresenter() {
        return new BlankPresenter(this,this,new OnlineModel());
    }

    private void initView(){
        if (getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("proxyPhone")){
                proxyPhone = bundle.getString("proxyPhone");
            }
        }

        // The button starts out unclickable, and the first text emission validates it.
        mDataBinding.onlineProxyEnsure.setClickable(false);
        // Each text change is debounced by 50 ms, and the result is moved back to the main thread
        // before refreshBtn touches views, because RxJava's debounce emits on its own scheduler.
        RxTextView.textChanges(mDataBinding.onlineProxyEdit.getEditText()).debounce(50, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString).observeOn(AndroidSchedulers.mainThread()).subscribe(this::refreshBtn);
        RxViewUtils.clicks(mDataBinding.onlineProxyEnsure,v -> returnProxyPhone());

        // Setting the prefilled number fires textChanges, so refreshBtn runs for it too.
        if (!TextUtil.isEmptyString(proxyPhone))
            mDataBinding.onlineProxyEdit.setText(proxyPhone);
        mDataBinding.onlineProxyTitle.setOnBackListener(this::hideInputAndFinish);
    }

    private void returnProxyPhone(){
        // Only the extra matters here, since the intent is used only as the result data for
        // setResult.
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("phone",Objects.requireNonNull(mDataBinding.onlineProxyEdit.getEditText().getText()).toString());
        // The caller has to check for result code 2 to read the "phone" extra.
        setResult(2,intent);
        finish();
    }

    private void hideInputAndFinish(){
        SoftInput.hideSoftInput(mContext, mDataBinding.onlineProxyEdit.getEditText());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard again for any path that destroys the activity without going through
        // hideInputAndFinish.
        SoftInput.hideSoftInput(mContext, mDataBinding.onlineProxyEdit.getEditText());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key is handled, and false is returned for every key.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                hideInputAndFinish();
                break;
        }
        return false;
    }

    /**
     * Receives each debounced text. A valid mobile number hides the keyboard and switches to the
     * gradient background; any other text restores the pressed background and disables clicks.
     */
    public void refreshBtn(String phone) {
        if (TextUtil.isMobileNum(phone)) {
            SoftInput.hideSoftInput(mContext,mDataBinding.onlineProxyEdit.getEditText());
            mDataBinding.onlineProxyEnsure.setBackgroundResource(com.caltevan.lib.R.drawable.shape_blue_gradient_4);
            mDataBinding.onlineProxyEnsure.setClickable(true);
        }
        else {
            mDataBinding.onlineProxyEnsure.setBackgroundResource(R.drawable.shape_blue_press_4);
            mDataBinding.onlineProxyEnsure.setClickable(false);
        }
    }
}
