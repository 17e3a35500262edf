/*
 * Screen for adding an emergency contact from a phone number, a name and an optional active time
 * window chosen in a three-column picker. initCreate inflates the layout and then calls
 * initListeners. That method seeds a whole-day window and wires debounced text streams that
 * re-evaluate the submit button, plus throttled clicks for the time item and the submit button.
 * The window is held in two forms that must change together: timeRangeSel, the "##"-joined value
 * given back to the picker as its current selection, and timeRange, the dash form that is
 * displayed and sent to the presenter. After a successful add, notifyAddSucceed hides the keyboard
 * and finishes with mPageType as the result code.
 */
package com.caltevan.base.passenger;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.AddEmergencyBinding;

import com.caltevan.base.R;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.passenger.presenter.AddEmergencyPresenter;
import com.caltevan.base.util.fliter.PassengerNameFilter;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.picker.PickerView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.view.RxView;

/**
 * 添加紧急联系人
 */
public class AddEmergencyContact extends
        BaseLibActivity<AddEmergencyPresenter, AddEmergencyBinding>
        implements AddEmergencyPresenter.PassengerView {

    //生效时间段显示文字
    private String timeRange = "";
    //生效时间段实际值
    private String timeRangeSel = "";

    /**
     * Reads the phone field directly rather than the emitted value. Once it holds a valid mobile
     * number the keyboard is hidden, and the submit button is re-evaluated on every change.
     */
    private void onMobileChanged(String v) {
        if (TextUtil.isMobileNum(mDataBinding.phoneInput.getEditString())) {
            SoftInput.hideSoftInput(mContext, mDataBinding.phoneInput.getEditText());
        }
        updateSubmitButton();
    }

    /**
     * Example: picking "08:00", "到", "18:00" gives timeRangeSel "08:00##到##18:00" for the picker
     * and timeRange "08:00-18:00" for display and submission.
     */
    private void onTimeSelected(String startTime, String separator, String endTime) {
        // 组装选择的值组成的时间段（开始时间##到##结束时间）
        timeRangeSel = startTime + "##" + separator + "##" + endTime;
        timeRange = startTime + "-" + endTime;
        mDataBinding.timeItem.setRightText(timeRange);
        LogF.e("ncTest", "选择的时间：" + timeRange);
    }

    private void onTimeClick(Void v) {
        showTimePicker();
    }

    /**
     * 设置生效时间段是否可见
     */
    private void setTimeSectionVisible(boolean visible) {
        // The section header and the time item are shown or hidden together, so the picker entry
        // is unreachable while the switch is off.
        mDataBinding.timeSectionView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mDataBinding.timeItem.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onNameChanged(String name) {
        updateSubmitButton();
    }

    /**
     * timeRange is sent whatever the switch state, with the switch's selected flag passed
     * alongside it.
     */
    private void onSubmitClick(Void v) {
        mPresenter.addEmergency2(mDataBinding.phoneInput.getEditString(),
                mDataBinding.nameInput.getEditString(), mDataBinding.timeSwitch.isSelected(), timeRange);
    }

    /**
     * 初始化姓名过滤、默认生效时间段及各控件监听
     */
    private void initListeners() {
        mDataBinding.nameInput.getEditText().setFilters(new InputFilter[]{new PassengerNameFilter()});
        mDataBinding.titleView.setOnBackListener(this::exitPage);
        // The default covers the whole day, in the same "##" form that onTimeSelected builds, so
        // the first picker open starts on 00:00 到 23:59.
        timeRangeSel = "00:00##到##23:59";
        timeRange = "00:00-23:59";
        mDataBinding.timeItem.setRightText(timeRange);
        mDataBinding.timeSwitch.setSelected(false);
        // The 50 ms debounce collapses bursts of keystrokes into one check. In RxJava 1 debounce
        // emits on the computation scheduler, so observeOn(mainThread) is required before any view
        // is touched.
        RxTextView.textChanges(mDataBinding.phoneInput.getEditText())
                .debounce(50L, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onMobileChanged(v));

        RxTextView.textChanges(mDataBinding.nameInput.getEditText())
                .debounce(50L, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onNameChanged(v));
        // 切换生效时间段
        mDataBinding.timeSwitch.setSwitchListener(v -> setTimeSectionVisible(v));
        // 设置时间段
        RxView.clicks(mDataBinding.timeItem)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onTimeClick);
        RxView.clicks(mDataBinding.submitButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onSubmitClick);
    }

    /**
     * 生效时间段
     */
    private void showTimePicker() {
        // Passing timeRangeSel makes the picker open on the last confirmed selection rather than
        // its own default.
        new PickerView(mContext)
                .setPickerThreeValue(mPresenter.buildTimeOptions(), timeRangeSel, (startTime, separator, endTime) -> onTimeSelected(startTime, separator, endTime))
                .setTitle("设置生效时间段")
                .showDialog();
    }

    /**
     * Hides the keyboard for both input fields before finishing, so it does not linger over the
     * previous screen.
     */
    public void exitPage() {
        SoftInput.hideSoftInput(mContext, mDataBinding.phoneInput.getEditText());
        SoftInput.hideSoftInput(mContext, mDataBinding.nameInput.getEditText());
        finish();
    }

    @Override
    protected AddEmergencyPresenter initPresenter() {
        return new AddEmergencyPresenter(this, this, new AccountModel());
    }

    // 手机号和姓名都符合要求后，提交按钮可用
    public void updateSubmitButton() {
        // The button is enabled only when the phone is a valid mobile number and the name is
        // non-empty. Otherwise it gets the pressed-style background and setClickable(false), so
        // its throttled click stream receives nothing.
        if (TextUtil.isMobileNum(mDataBinding.phoneInput.getEditString())
                && !TextUtil.isEmptyString(mDataBinding.nameInput.getEditString())) {
            mDataBinding.submitButton.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            mDataBinding.submitButton.setClickable(true);
        } else {
            mDataBinding.submitButton.setBackgroundResource(R.drawable.shape_blue_press_4);
            mDataBinding.submitButton.setClickable(false);
        }
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initListeners runs, because every listener reads views
        // through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_add_emergency);

        StatusBarUtils.initStatusBar(this, R.color.white);

        initListeners();
    }

    /**
     * 添加成功
     */
    @Override
    public void notifyAddSucceed() {
        SoftInput.hideSoftInput(mContext, mDataBinding.phoneInput.getEditText());
        SoftInput.hideSoftInput(mContext, mDataBinding.nameInput.getEditText());

        setResult(mPageType);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back-key release goes through exitPage so the keyboard is hidden, and the event is
        // still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        return super.onKeyUp(keyCode, event);
    }
}
