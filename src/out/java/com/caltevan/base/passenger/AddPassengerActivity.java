/*
 * Screen for adding or editing one rider of adult, child or student type, showing one swappable
 * form inside a single container. initCreate reads the intent extras to choose a mode: edit an
 * existing rider ("contactInfo"), add a fixed type ("contactType"), or add with a type picker that
 * starts on adult. The submit button checks the form for the current contactType, then calls the
 * presenter's add or update. The presenter reports back through addSucceed, notifyChild and
 * showToast. The student form opens picker screens whose results arrive in onActivityResult, and
 * both the title back button and the Back key go through doBack.
 */
package com.caltevan.base.passenger;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.data.global.ProvinceResultG;
import com.caltevan.base.data.global.SchoolRequest;
import com.caltevan.base.data.global.SchoolResultG;
import com.caltevan.base.data.global.StudentCityResultG;
import com.caltevan.base.databinding.ActivityLibAddPassengerBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.LibBaseActivity;
import com.caltevan.base.passenger.presenter.AddPassengerPresenter;
import com.caltevan.base.passenger.widget.AddAdult;
import com.caltevan.base.passenger.widget.AddChild;
import com.caltevan.base.passenger.widget.AddStudent;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.ChoicePopup;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one field per form type, but only the form matching contactType is attached to the
 * container at any time, so the submit path must read that same field.
 */
public class AddPassengerActivity extends LibBaseActivity<AddPassengerPresenter, ActivityLibAddPassengerBinding> implements AddPassengerPresenter.AddView {

    private AddAdult addAdultView;
    private AddChild addChildView;
    private AddStudent addStudentView;
    /**
     * Chooses both the form on screen and the submit method that runs; it starts as ADULT when no
     * extra sets it.
     */
    private PassengerType contactType = PassengerType.ADULT;
    /**
     * Non-null only in edit mode; it prefills each form and supplies the rider number and self
     * flag that update needs.
     */
    private PassengerResultG passengerResult;
    /**
     * addContactType is set only when opened with a "contactType" extra; updateSelfToken stays an
     * empty string unless the edit extras carry one, and is passed to every update call.
     */
    private String addContactType, updateSelfToken = ""; //添加指定类型的乘车人
    private BizType bizType;
    /**
     * Set by showToast once the merge dialog appears; after that, leaving the screen counts as a
     * successful save.
     */
    private boolean isRefresh = false; //已提示重复乘车人
    private boolean isNeedBack = false; //需要设置intent

    /**
     * After the merge dialog, back finishes through addSucceed so the caller still gets the saved
     * data. Otherwise it finishes with result code mPageType and an empty intent only when
     * "needBack" was true; if not, no result is set.
     */
    private void doBack() {
        if (isRefresh) {
            addSucceed();
        } else {
            if (isNeedBack) {
                Intent intent = new Intent();
                setResult(mPageType, intent);
            }
            finish();
        }
    }

    /**
     * Each init*View clears the container and builds a new form, so switching type drops anything
     * already typed; in edit mode the new form is prefilled from passengerResult.
     */
    private void initAdultView() {
        mDataBinding.addPassengerLayout.removeAllViews();
        addAdultView = new AddAdult(this);
        if (passengerResult != null) {
            addAdultView.setData(passengerResult);
        }
        mDataBinding.addPassengerLayout.addView(addAdultView);
    }

    private void initChildView() {
        mDataBinding.addPassengerLayout.removeAllViews();
        addChildView = new AddChild(this);
        if (passengerResult != null) {
            addChildView.setData(passengerResult);
        }
        mDataBinding.addPassengerLayout.addView(addChildView);
    }

    /**
     * Used when the caller fixes the type: no click listener is set and the arrow icon is cleared,
     * so the type row cannot be changed.
     */
    private void  initOncePassengerType(PassengerType type) {
        contactType = type;
        if (contactType == PassengerType.ADULT) {
            initAdultView();
        } else if (contactType == PassengerType.CHILD) {
            initChildView();
        } else if (contactType == PassengerType.STUDENT) {
            initStudentView();
        }
        mDataBinding.addPassengerType.setCenterText(contactType.getName());
        mDataBinding.addPassengerType.setNextIcon("");
    }

    /**
     * Used in edit mode; unlike initOncePassengerType, the type row stays clickable and opens the
     * type picker.
     */
    private void  initPassengerType(PassengerType type) {
        contactType = type;
        if (type == PassengerType.ADULT) {
            initAdultView();
        } else if (type == PassengerType.CHILD) {
            initChildView();
        } else if (type == PassengerType.STUDENT) {
            initStudentView();
        }
        mDataBinding.addPassengerType.setCenterText(contactType.getName());
        mDataBinding.addPassengerType.setOnClickListener(view -> showChoicePassengerType());
    }

    private void initStudentView() {
        mDataBinding.addPassengerLayout.removeAllViews();
        addStudentView = new AddStudent(this);
        if (passengerResult != null) {
            addStudentView.setData(passengerResult);
        }
        // Each callback starts a picker with a request code from 2 to 5, and onActivityResult
        // tells the answers apart by those same numbers.
        addStudentView.setOnChoiceStudentListener(new AddStudent.OnChoiceStudentListener() {
            @Override
            public void onProvince() {
                Intent intent = new Intent(mContext, ChoiceProvince.class);
                customStartActivity(intent, 2);
            }

            @Override
            public void onSchool() {
                // The school picker is given the chosen province's region number, so picking a
                // school before a province only shows a toast.
                if (addStudentView.getProvince() != null) {
                    Intent intent = new Intent(mContext, ChoiceSchool.class);
                    intent.putExtra("provinceCode", addStudentView.getProvince().getRegionNo());
                    customStartActivity(intent, 3);
                } else {
                    toast("请先选择学校省份");
                }
            }

            @Override
            public void onStartCity() {
                Intent intent = new Intent(mContext, ChoiceStudentCity.class);
                intent.putExtra("type", "start");
                customStartActivity(intent, 4);
            }

            @Override
            public void onEndCity() {
                Intent intent = new Intent(mContext, ChoiceStudentCity.class);
                intent.putExtra("type", "end");
                customStartActivity(intent, 5);
            }
        });
        mDataBinding.addPassengerLayout.addView(addStudentView);
    }

    private void initView() {
        // Submit is routed by contactType, which changes whenever the picker or an init method
        // swaps the form.
        mDataBinding.addPassengerSubmit.setOnClickListener(view -> {
            if (contactType == PassengerType.ADULT) {
                submitAdult();
            } else if (contactType == PassengerType.CHILD) {
                submitChild();
            } else if (contactType == PassengerType.STUDENT) {
                submitStudent();
            }
        });

        mDataBinding.addPassengerTitle.setOnBackListener(this::doBack);
    }

    /**
     * Checks stop at the first failure, which gets a toast, and the method returns true only if
     * every check passes. The name is required, the phone is optional but must be valid if filled
     * in, and an empty card list passes. For each card, an ID_CARD number needs exactly 18
     * characters and must pass isCardNumber; any other type needs at least 2 characters and must
     * also pass isCardNumber. For example, a 17-character ID card number fails.
     */
    private boolean isCheckUpAdult(AddAdult addAdult) {
        if (TextUtil.isEmptyString(addAdult.getName())) {
            toast(getResources().getString(R.string.please_fill_passenger_name));
        } else  if (!TextUtil.isName(addAdult.getName())) {
            toast(getResources().getString(R.string.toast_name_is_wrong));
        } else  if (!TextUtil.isEmptyString(addAdult.getPhone()) && !TextUtil.isMobileNum(addAdult.getPhone())) {
            toast(getResources().getString(R.string.toast_phone_is_wrong));
        } else {
            if (addAdult.getCardList().size() > 0) {
                for (int i = 0; i < addAdult.getCardList().size(); ++i) {
                    String cardNo = addAdult.getCardList().get(i).getCardNo();
                    if (TextUtil.isEmptyString(cardNo)) {
                        toast(getResources().getString(R.string.please_choice_id_number));
                        return false;
                    } else if (addAdult.getCardList().get(i).getCardType() == IdType.ID_CARD && (cardNo.length() != 18 || !TextUtil.isCardNumber(cardNo))) {
                        toast(getResources().getString(R.string.toast_card_number_is_wrong));
                        return false;
                    } else if (addAdult.getCardList().get(i).getCardType() != IdType.ID_CARD && (!TextUtil.isCardNumber(cardNo) || cardNo.length() < 2)) {
                        toast(getResources().getString(R.string.toast_card_number_is_wrong));
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Popup index 0 means adult, 1 child and 2 student, so the list the presenter builds for
     * bizType must keep that order. A null bizType is passed through as it is.
     */
    private void showChoicePassengerType() {
        new ChoicePopup(mContext)
                .setChoiceList(mPresenter.getPassengerTypeList(bizType))
                .setOnChoiceListener(index -> {
                    if (index == 0) {
                        contactType = PassengerType.ADULT;
                        initAdultView();
                    } else if (index == 1) {
                        contactType = PassengerType.CHILD;
                        initChildView();
                    } else if (index == 2) {
                        contactType = PassengerType.STUDENT;
                        initStudentView();
                    }

                    mDataBinding.addPassengerType.setCenterText(contactType.getName());

                }).showPopup();
    }

    /**
     * Shows a message with a single acknowledge button and does nothing when it is pressed.
     */
    private void showPopup(String content) {
        new TextPopup(this)
                .setText(content, ContextCompat.getColor(this, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton(getResources().getString(R.string.know))
                .showPopup();
    }

    /**
     * isTrain is true only when bizType is TRAIN, and false when bizType is null. An update sends
     * the existing rider number, the token and whether the record is marked as self; an add sends
     * no student request.
     */
    private void submitAdult() {
        if (isCheckUpAdult(addAdultView)) {
            boolean isTrain = false;
            if (bizType == BizType.TRAIN) {
                isTrain = true;
            }
            if (passengerResult != null) {
                mPresenter.updateInfoPassenger(isTrain, passengerResult.getRiderNo(), addAdultView.getName(), addAdultView.getPhone(),
                        contactType.getType(), addAdultView.getCardList(), null, updateSelfToken, passengerResult.getSelf() == BooleanType.TRUE); //编辑乘车人信息
            } else {
                mPresenter.addPassenger(isTrain,addAdultView.getName(), addAdultView.getPhone(), contactType.getType(), addAdultView.getCardList(), null); //添加乘车人信息
            }
        }
    }

    /**
     * Checks run in order: name, card type, card number, then the phone for the train business
     * only. Unlike the adult checks, the card number's format and length are not tested here.
     */
    private void submitChild() {
        if (TextUtil.isEmptyString(addChildView.getName())) {
            ToastUtil.showShortToast(mContext, R.string.please_fill_passenger_name);
        } else if (addChildView.getCardType() == null) {
            ToastUtil.showShortToast(mContext, R.string.please_choice_id_type);
        } else if (TextUtil.isEmptyString(addChildView.getCardNo())) {
            ToastUtil.showShortToast(mContext, R.string.please_choice_id_number);
        } else if (bizType == BizType.TRAIN && !TextUtil.isEmptyString(addChildView.getChildPhone()) && !TextUtil.isMobileNum(addChildView.getChildPhone())) {
            toast(getResources().getString(R.string.toast_phone_is_wrong));
        } else {
            // A child carries exactly one card, built from the single type and number fields on
            // its form.
            List<PassengerResultG.CardInfo> cardList = new ArrayList<>();
            cardList.add(new PassengerResultG.CardInfo(addChildView.getCardType(), addChildView.getCardNo()));
            boolean isTrain = false;
            if (bizType == BizType.TRAIN) {
                isTrain = true;
            }
            if (passengerResult != null) {
                mPresenter.updateInfoPassenger(isTrain, passengerResult.getRiderNo(), addChildView.getName(), addChildView.getChildPhone(),
                        contactType.getType(), cardList, null, updateSelfToken, passengerResult.getSelf() == BooleanType.TRUE);
            } else {
                mPresenter.addPassenger(isTrain,addChildView.getName(), addChildView.getChildPhone(), contactType.getType(), cardList, null); //添加乘车人信息
            }
        }
    }

    /**
     * Hides the keyboard first, then reuses the adult checks on the embedded adult form. After
     * that, province, school, both discount cities and the student number are required.
     * Department, class, system, year and discount card number are sent as they are, even when
     * blank.
     */
    private void submitStudent() {
        addStudentView.hideSoft();
        if (isCheckUpAdult(addStudentView.getAdultView())) {
            if (addStudentView.getProvince() == null || addStudentView.getSchool() == null
                    || addStudentView.getStartCity() == null || addStudentView.getEndCity() == null
                    || TextUtil.isEmptyString(addStudentView.getStudentNo())) {
                showPopup("请完善您的信息");
            } else {
                SchoolRequest studentReq = new SchoolRequest();
                studentReq.setSchool(addStudentView.getDepartment());
                studentReq.setClassGrade(addStudentView.getSchoolClass());
                studentReq.setStudentNumber(addStudentView.getStudentNo());
                studentReq.setSchoolSystem(addStudentView.getSystemStr());
                studentReq.setInYear(addStudentView.getYear());
                studentReq.setDiscountsNumber(addStudentView.getPreferenceCardNo());
                // Start and end cities send both a code and a name; the codes come from the cities
                // chosen through request codes 4 and 5.
                studentReq.setDiscountsStart(addStudentView.getStartCity().getCityCode());
                studentReq.setDiscountsEnd(addStudentView.getEndCity().getCityCode());
                studentReq.setNeedCheck("1");
                studentReq.setSchoolNo(addStudentView.getSchool().getSchoolNo());
                studentReq.setDiscountsStartName(addStudentView.getStartCity().getCityName());
                studentReq.setDiscountsEndName(addStudentView.getEndCity().getCityName());

                boolean isTrain = false;
                if (bizType == BizType.TRAIN) {
                    isTrain = true;
                }
                if (passengerResult != null) {
                    mPresenter.updateInfoPassenger(isTrain, passengerResult.getRiderNo(), addStudentView.getAdultView().getName(), addStudentView.getAdultView().getPhone(),
                            contactType.getType(), addStudentView.getAdultView().getCardList(), studentReq, updateSelfToken, passengerResult.getSelf() == BooleanType.TRUE);
                } else {
                    mPresenter.addPassenger(isTrain, addStudentView.getAdultView().getName(), addStudentView.getAdultView().getPhone(),
                            contactType.getType(), addStudentView.getAdultView().getCardList(), studentReq); //添加乘车人信息
                }
            }
        }
    }

    /*********************************interface******************************************************/

    @Override
    public void addSucceed() {
        // When opened for a child type, addChildView was built by initOncePassengerType, so it
        // holds the name the presenter uses to look up the rider list instead of finishing here.
        // In every other case the presenter's mPassengerUpdateG goes back under "passenger" with
        // result code mPageType.
        if (!TextUtil.isEmptyString(addContactType) && addContactType.equals(PassengerType.CHILD.getType())) {
            mPresenter.getPassengerList(addChildView.getName());
        } else {
            LogF.e("quickBack", mPageType + "");
            Intent intent = new Intent();
            intent.putExtra("passenger", mPresenter.mPassengerUpdateG);
            setResult(mPageType, intent);
            finish();
        }
    }

    @Override
    public void notifyChild(PassengerResultG passenger) {
        Intent intent = new Intent();
        intent.putExtra("passengerData",  passenger);
        setResult(mPageType, intent);
        finish();
    }

    @Override
    public void showToast() {
        isRefresh = true;
        new TextPopup(this)
                .setText("检测到常用乘车人中有和本人信息重复的乘车人，为了给您提供更好的产品体验，本次将为您合并保存！谢谢您的理解！", ContextCompat.getColor(this, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton("我知道了")
                .setOnRightListener(this::addSucceed)
                .showPopup();
    }

    @Override
    protected void initCreate() {
        // bizType is read first because the type picker and every submit path depend on it.
        // "contactInfo" takes priority over "contactType", and initView runs last to attach the
        // submit and back listeners.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_add_passenger);
        StatusBarUtils.initStatusBar(this, R.color.white);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("bizNo")) {
            bizType = BizType.valuesOf(bundle.getString("bizNo"));
        }
        if (bundle != null && bundle.containsKey("contactInfo")) {
            passengerResult = (PassengerResultG) bundle.getSerializable("contactInfo");
            if (passengerResult != null) {
                initPassengerType(passengerResult.getRiderType());
                mDataBinding.addPassengerTitle.setTitle(getString(R.string.edit_passenger));
            }
            // The self-update token is read only in edit mode, inside the "contactInfo" branch.
            if (bundle.containsKey("updateSelfToken")) {
                updateSelfToken = bundle.getString("updateSelfToken");
            }
        } else if (bundle != null && bundle.containsKey("contactType")) {
            addContactType = bundle.getString("contactType");
            initOncePassengerType(PassengerType.valuesOf(addContactType));
        } else {
            contactType = PassengerType.ADULT;
            initAdultView();
            mDataBinding.addPassengerType.setOnClickListener(view -> showChoicePassengerType());
        }
        // "needBack" is read in every mode and only changes what doBack does when no merge
        // happened.
        if (bundle != null && bundle.containsKey("needBack")) {
            isNeedBack = bundle.getBoolean("needBack", false);
        }
        initView();
    }

    @Override
    protected AddPassengerPresenter initPresenter() {
        return new AddPassengerPresenter(this, this, new AccountModel());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent means the picker returned nothing, so nothing changes. Branches test
        // resultCode rather than requestCode, so each picker must return its own number (2
        // province, 3 school, 4 start city, 5 end city) as its result code.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (resultCode == 2 && bundle.containsKey("province")) {
            ProvinceResultG provinceResult = (ProvinceResultG) bundle.getSerializable("province");
            addStudentView.setProvince(provinceResult);
        } else if (resultCode == 3 && bundle.containsKey("school")) {
            SchoolResultG schoolResult = (SchoolResultG) bundle.getSerializable("school");
            addStudentView.setSchool(schoolResult);
        } else if (bundle.containsKey("cityInfo")) {
            StudentCityResultG.StudentCityInfo cityInfo = (StudentCityResultG.StudentCityInfo) bundle.getSerializable("cityInfo");
            if (resultCode == 5) {
                addStudentView.setEndCity(cityInfo);
            } else if (resultCode == 4) {
                addStudentView.setStartCity(cityInfo);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The Back key is sent through doBack so its result handling matches the title back
        // button. The method returns true for every key, so no key-up event reaches the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return true;
    }
}
