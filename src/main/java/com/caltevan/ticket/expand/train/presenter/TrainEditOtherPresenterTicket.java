/*
 * Sends an edited train passenger, with a new phone number, to the server and keeps the passenger
 * result the server returns. The caller sets mPassenger and mAccountNo before calling
 * updatePassenger. A null mPassenger skips the request without telling the view. On success the
 * returned result is stored in mTrainPassengerResult before notifyUpdate runs, so the view can
 * read it from that callback.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.CheckType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainPassengerResult;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.HashMap;
import java.util.Map;

public class TrainEditOtherPresenterTicket extends
        TicketBasePresenter<TrainEditOtherPresenterTicket.TrainView, TrainModel> {

    public String mAccountNo;
    public PassengerResultG mPassenger;
    public TrainPassengerResult mTrainPassengerResult;

    public TrainEditOtherPresenterTicket(Context context, TrainView iView, TrainModel iModel) {
        super(context, iView, iModel);
    }

    /**
     * The phone argument replaces whatever phone the passenger has; every other field is copied
     * from mPassenger as it stands.
     */
    public void updatePassenger(String phone) {
        if (mPassenger == null) {
            return;
        }
        // Keys are the request field names. passengerType is an empty string when the rider type
        // is null. Otherwise it is the type2 code of ADULT for a passenger flagged isAsAdult, or
        // of the passenger's own type.
        Map<String, String> map = new HashMap<>();
        map.put("passengerId", mPassenger.getRiderNo());
        map.put("passengerName", mPassenger.getUserName());
        // 按成人购票时以成人类型提交
        map.put("passengerType", mPassenger.getRiderType() == null ? ""
                : (mPassenger.isAsAdult() ? PassengerType.ADULT : mPassenger.getRiderType()).getType2());
        // Both card fields come from the passenger's default card info.
        map.put("cardType", mPassenger.getDefaultCardInfo().getCardType());
        map.put("cardNo", mPassenger.getDefaultCardInfo().getCardNo());
        map.put("phone", phone);
        map.put("birthday", mPassenger.getBirthday());
        map.put("accountNo", mAccountNo);
        // Sex is sent as the gender's type code.
        map.put("sex", mPassenger.getGender().getType());
        map.put("provinceCode", mPassenger.getProvinceNo());
        map.put("provinceName", mPassenger.getProvinceName());
        // The school and student fields are copied as they are, including nulls for passengers
        // without student data.
        map.put("schoolCode", mPassenger.getSchoolNo());
        map.put("schoolName", mPassenger.getSchoolName());
        map.put("department", mPassenger.getSchool());
        map.put("schoolClass", mPassenger.getClassGrade());
        map.put("studentNo", mPassenger.getStudentNumber());
        map.put("schoolSystem", mPassenger.getSchoolSystem());
        map.put("enterYear", mPassenger.getInYear());
        // The preference keys carry the passenger's discount start and end stations and the
        // discount card number.
        map.put("preferenceFromStationName", mPassenger.getDiscountsStartName());
        map.put("preferenceFromStationCode", mPassenger.getDiscountsStart());
        map.put("preferenceToStationName", mPassenger.getDiscountsEndName());
        map.put("preferenceToStationCode", mPassenger.getDiscountsEnd());
        map.put("preferenceCardNo", mPassenger.getDiscountsNumber());
        mModel.updateTrainPassenger(map, new SingleCallBack<BaseResult<TrainPassengerResult>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<TrainPassengerResult> trainPassengerResultBaseResult) {
                // Results that are not a success are dropped with no view callback, so the view
                // gets no signal that the update was rejected.
                if (trainPassengerResultBaseResult.isSuccess()) {
                    // Stored first so that mTrainPassengerResult is current when the view handles
                    // notifyUpdate.
                    mTrainPassengerResult = trainPassengerResultBaseResult.getBody();
                    mView.notifyUpdate(trainPassengerResultBaseResult.getBody().getCheckType());
                }
            }
        });
    }

    /**
     * notifyUpdate receives the check type that the server reports for the updated passenger.
     */
    public interface TrainView extends TicketBaseView {
        void notifyUpdate(CheckType checkType);
    }
}
