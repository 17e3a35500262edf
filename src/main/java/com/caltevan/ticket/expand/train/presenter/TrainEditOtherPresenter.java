/*
 * Sends an edit of a contact under another account to the train model. The request is built from
 * the stored passenger, with the new phone and card number filled in. The caller sets passenger
 * and accountNo first; the reply is kept in updateResult, and its check type goes to the view.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.CheckType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainPassengerResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.HashMap;
import java.util.Map;

public class TrainEditOtherPresenter extends BaseTicketPresenter<TrainEditOtherPresenter.TrainView,TrainModel> {

    public PassengerResultG passenger;
    public TrainPassengerResult updateResult;
    public String accountNo;

    public TrainEditOtherPresenter(Context context, TrainView view, TrainModel model) {
        super(context, view, model);
    }

    /**
     * 编辑其他联系人
     *
     */
    public void updatePassenger(String phone,String cardNo){
        // Without a passenger nothing is sent, and the view gets neither a loading indicator nor a
        // notification.
        if(null == passenger){
            return;
        }
        // Most values come from passenger as stored; only phone and cardNo come from the
        // arguments, and the card type comes from the passenger's default card.
        Map<String, String> param = new HashMap<>(25);
        param.put("passengerId", passenger.getRiderNo());
        param.put("passengerName", passenger.getUserName());
        param.put("passengerType", passenger.getPassengerType2());

        param.put("cardType", passenger.getDefaultCardInfo().getCardTypeEnum().getType());
        param.put("cardNo", cardNo);

        param.put("phone", phone);
        param.put("birthday", passenger.getBirthday());
        // accountNo is taken from the field, so it must be set before this call.
        param.put("accountNo", accountNo);
        param.put("sex", passenger.getGender().getType());

        param.put("provinceCode", passenger.getProvinceNo());
        param.put("provinceName", passenger.getProvinceName());
        param.put("schoolCode", passenger.getSchoolNo());
        param.put("schoolName", passenger.getSchoolName());
        param.put("department", passenger.getSchool());
        param.put("schoolClass", passenger.getClassGrade());
        param.put("studentNo", passenger.getStudentNumber());
        param.put("schoolSystem", passenger.getSchoolSystem());
        param.put("enterYear", passenger.getInYear());
        // The preference fields carry station names and codes for both ends, plus a card number,
        // all copied from the passenger.
        param.put("preferenceFromStationName", passenger.getDiscountsStartName());
        param.put("preferenceFromStationCode", passenger.getDiscountsStart());

        param.put("preferenceToStationName", passenger.getDiscountsEndName());
        param.put("preferenceToStationCode", passenger.getDiscountsEnd());
        param.put("preferenceCardNo", passenger.getDiscountsNumber());
        mView.loading();
        ((TrainModel) mModel).updateTrainPassenger(param, new SingleCallBack<BaseResult<TrainPassengerResult>>() {
            @Override
            public void onResult(BaseResult<TrainPassengerResult> result) {
                mView.stopLoading();
                // A failed result only stops the loading indicator; updateResult keeps its old
                // value.
                if(result.isSuccess()){
                    // updateResult is set before notifying so the view can read the full reply
                    // while it handles the check type.
                    updateResult = result.getBody();
                    mView.notifyUpdate(result.getBody().getCheckType());
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    public interface TrainView extends BaseTicketView{
        void notifyUpdate(CheckType type);
    }
}
