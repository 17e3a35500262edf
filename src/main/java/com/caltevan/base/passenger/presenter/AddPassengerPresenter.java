/*
 * Drives the add and edit passenger screens: it supplies the passenger-type labels, looks up an
 * existing child passenger by name, and builds the add and update requests for AccountModel,
 * including card lists and optional student discount details. Both submit paths scan the returned
 * PassengerUpdateG list and store the entry flagged as an ID card in idCardPassenger for the view
 * to read after addSucceed. Update results that flag a conflict call showToast instead of
 * addSucceed. Each request shows a loading state first and reports network failures through
 * netError.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.R;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.LoginResultGDao;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.data.global.PassengerUpdateG;
import com.caltevan.base.data.global.SchoolRequest;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPassengerPresenter extends BaseLibPresenter<AddPassengerPresenter.AddView, AccountModel> {


    /**返回结果中带身份证的乘车人信息*/
    public PassengerUpdateG idCardPassenger;

    /**
     * Filled on the first getPassengerTypes call and reused afterwards; its indexes line up with
     * AddView's ADULT..DISABLED constants (0..3).
     */
    private final List<String> passengerTypeNames = new ArrayList<>();

    private final GreenDaoBaseG<LoginResultG,LoginResultGDao> loginResultDao =
            new GreenDaoBaseG<>(mGreenDaoManager.getDaoSession().getLoginResultGDao());

    public AddPassengerPresenter(Context context, AddView view, AccountModel model) {
        super(context, view, model);
    }

    private void toastMessage(String mes){
        mView.toast(mes);
    }

    public List<String> getPassengerTypes(){
        // The size check stops repeated calls from appending the four names again.
        if (passengerTypeNames.size() == 0) {
            passengerTypeNames.add(PassengerType.ADULT.getName());
            passengerTypeNames.add(PassengerType.CHILD.getName());
            passengerTypeNames.add(PassengerType.STUDENT.getName());
            passengerTypeNames.add(PassengerType.DISABLED.getName());
        }
        return passengerTypeNames;
    }

    /**
     *
     * Function: 查询儿童是否存在
     * @param userName 姓名
     */
    public void findChildPassenger(final String userName){
        // Fetches the user's whole passenger list and scans it on the client; the first entry
        // whose name equals userName exactly and whose type is CHILD goes to notifyChild, and if
        // none matches, or the result fails, the view gets nothing beyond stopLoading.
        Map<String,String> param = new HashMap<>(2);
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        param.put("needCheck","false");

        mView.loading();
        // The extra lambda argument passed to getPassengerList shows any message string the model
        // hands it as a toast.
        mModel.getPassengerList(param, new SingleCallBack<BaseResult<List<PassengerResultG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerResultG>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    List<PassengerResultG> list = result.getBody();
                    if (null != list) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getUserName().equals(userName) && list.get(i).getRiderType() == PassengerType.CHILD) {
                                mView.notifyChild(list.get(i));
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        }, message -> toastMessage(message));
    }

    /**
     *
     *
     * Function: 修改乘车人
     * @param riderNo 乘车人编号
     * @param userName 乘车人姓名
     * @param phone 乘车人手机号
     * @param riderType 乘车人类型
     * @param cardList 乘车人证件号码
     */
    public void updatePassenger2(final boolean isShowFinish, final String riderNo, String userName, String phone, String riderType
            , List<PassengerResultG.CardInfo> cardList, SchoolRequest studentInfo,String selfUpdateToken,boolean needCheckPhone){


        // Phone validation is optional: with needCheckPhone false any phone text is sent, and with
        // it true an invalid number only shows a toast and no request is made.
        if (needCheckPhone && !TextUtil.isMobileNum(phone)){
            mView.toast(mContext.getResources().getString(R.string.toast_phone_is_wrong));
            return;
        }

        Map<String,Object> param = new HashMap<>(19);
        // Updates send userNo as empty text and carry riderNo, whereas addPassenger2 sends the
        // user token and no riderNo.
        param.put("userNo","");
        param.put("userName",userName);

        List<Map<String,String>> card = new ArrayList<>();
        // Each card becomes a map of cardNo, the card type enum's type code and the card's own
        // riderNo; an empty cardList sends an empty cardInfo array.
        for (int i = 0; i < cardList.size(); i++) {
            Map<String,String> cardItem = new HashMap<>(3);
            cardItem.put("cardNo",cardList.get(i).getCardNo());
            cardItem.put("cardType", cardList.get(i).getCardTypeEnum().getType());
            cardItem.put("riderNo",cardList.get(i).getRiderNo());
            card.add(cardItem);
        }
        param.put("cardInfo",card);
        param.put("phone",phone);
        param.put("riderNo",riderNo);
        param.put("riderType",riderType);



        // Student and discount fields are added only when studentInfo is given; otherwise those
        // keys are absent from the request rather than null.
        if (null != studentInfo){
            param.put("school",studentInfo.getSchool());
            param.put("classGrade",studentInfo.getClassGrade());
            param.put("studentNumber",studentInfo.getStudentNumber());
            param.put("schoolSystem",studentInfo.getSchoolSystem());
            param.put("inYear",studentInfo.getInYear());

            param.put("discountsNumber",studentInfo.getDiscountsNumber());
            param.put("discountsStart",studentInfo.getDiscountsStart());
            param.put("discountsEnd",studentInfo.getDiscountsEnd());


            param.put("schoolNo", studentInfo.getSchoolNo());

            param.put("discountsStartName", studentInfo.getDiscountsStartName());
            param.put("discountsEndName", studentInfo.getDiscountsEndName());


        }

        // needCheck is true when a non-empty selfUpdateToken is supplied or isShowFinish is set,
        // and the token key itself is only sent when non-empty.
        param.put("needCheck",!TextUtil.isEmptyString(selfUpdateToken) || isShowFinish);
        if (!TextUtil.isEmptyString(selfUpdateToken))
            param.put("selfUpdateToken",selfUpdateToken);

        mView.loading();
        mModel.updatePassenger(param, new SingleCallBack<BaseResult<List<PassengerUpdateG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerUpdateG>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    LogF.e("PassengerUpdateG", JasonParsons.parseToString(result.getBody()));
                    boolean isConflict = false;
                    // One pass does two things: the last ID-card entry in the body replaces
                    // idCardPassenger (which keeps its old value if none is flagged), and any
                    // single entry with conflict TRUE makes the whole update count as a conflict.
                    for (int i = 0; i < result.getBody().size(); i++) {
                        if (result.getBody().get(i).isIdCard()) idCardPassenger = result.getBody().get(i);
                        if (result.getBody().get(i).getConflict() == BooleanType.TRUE)
                            isConflict = true;
                    }
                    // A conflict routes to showToast and addSucceed is not called.
                    if (isConflict){
                        mView.showToast();
                    }else {
                        mView.addSucceed();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }


    /**
     *
     * Function: 添加乘车人
     * @param cardType 乘车人类型
     * @param userPhone 手机号码
     */
    public void addPassenger2(boolean isShowFinish,String userName,String userPhone,String cardType
            , List<PassengerResultG.CardInfo> cardList,SchoolRequest studentInfo){

        // Adds send the user token from BaseApplication as userNo and cards without riderNo, and
        // needCheck comes straight from isShowFinish.
        Map<String,Object> param = new HashMap<>(17);
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        param.put("userName",userName);

        List<Map<String,String>> card = new ArrayList<>();
        for (int i = 0; i < cardList.size(); i++) {
            Map<String,String> cardItem = new HashMap<>(2);
            cardItem.put("cardNo",cardList.get(i).getCardNo());
            cardItem.put("cardType", cardList.get(i).getCardTypeEnum().getType());
            card.add(cardItem);
        }
        param.put("cardInfo",card);
        param.put("phone",userPhone);
        param.put("riderType",cardType);

        if (null != studentInfo){
            param.put("school",studentInfo.getSchool());
            param.put("classGrade",studentInfo.getClassGrade());
            param.put("studentNumber",studentInfo.getStudentNumber());
            param.put("schoolSystem",studentInfo.getSchoolSystem());
            param.put("inYear",studentInfo.getInYear());
            param.put("discountsNumber", studentInfo.getDiscountsNumber());
            param.put("discountsStart", studentInfo.getDiscountsStart());
            param.put("discountsEnd", studentInfo.getDiscountsEnd());


            param.put("schoolNo", studentInfo.getSchoolNo());

            param.put("discountsStartName", studentInfo.getDiscountsStartName());
            param.put("discountsEndName", studentInfo.getDiscountsEndName());


        }
        param.put("needCheck",isShowFinish);

        // Uses loadingNoCancel rather than loading, unlike the other requests here.
        mView.loadingNoCancel();
        mModel.addPassenger(param, new SingleCallBack<BaseResult<List<PassengerUpdateG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerUpdateG>> result) {
                mView.stopLoading();

                if (result.isSuccess()){
                    // Only the ID-card entry is recorded; conflict flags are not checked, so any
                    // successful add calls addSucceed.
                    for (int i = 0; i < result.getBody().size(); i++) {
                        if (result.getBody().get(i).isIdCard()) idCardPassenger = result.getBody().get(i);
                    }
                    mView.addSucceed();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }


    public interface AddView extends IBaseView{
        /**
         * Indexes into the list from getPassengerTypes: 0 adult, 1 child, 2 student, 3 disabled.
         */
        int ADULT = 0;
        int CHILD = 1;
        int STUDENT = 2;
        int DISABLED = 3;
        void showToast();
        void addSucceed();
        void notifyChild(PassengerResultG child);
    }
}
