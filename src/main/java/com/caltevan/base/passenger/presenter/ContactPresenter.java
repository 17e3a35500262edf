/*
 * Keeps the passenger list for a contact picker and marks which entries are already chosen.
 * loadPassengers fetches the user's passengers and hands them to setPassengerList, which can also
 * be called directly; it rebuilds passengers from clones and checks each one against
 * selectedPassengers by riderNo before calling notifyPassenger. selectedPassengers is never
 * written in this class, only read.
 */
package com.caltevan.base.passenger.presenter;

import android.app.Activity;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactPresenter extends BaseLibPresenter<ContactPresenter.PassengerView, AccountModel> {

    /**乘车人列表*/
    public List<PassengerResultG> passengers = new ArrayList<>();
    /**选择的Rider*/
    public List<PassengerResultG> selectedPassengers = new ArrayList<>();

    public ContactPresenter(Activity context, PassengerView view, AccountModel model) {
        super(context, view, model);
    }

    private void toastMessage(String mes){
        mView.toast(mes);
    }

    public void setPassengerList(List<PassengerResultG> passengerList,boolean isSelectStudent){
        // Student passengers are flagged setAsAdult when students are not selectable, and every
        // choice flag is reset; both changes land on the caller's objects before clone() is taken.
        passengers.clear();
        for (int i = 0; i<passengerList.size(); i++){
            if (!isSelectStudent && passengerList.get(i).getRiderType() == PassengerType.STUDENT)
                passengerList.get(i).setAsAdult(true);
            passengerList.get(i).setChoice(false);
            // The self passenger is inserted at index 0 so it leads the list; e.g. incoming [B,
            // A(self)] becomes [A, B].
            if (passengerList.get(i).getSelf() == BooleanType.TRUE)
                passengers.add(0,passengerList.get(i).clone());
            else
                passengers.add(passengerList.get(i).clone());

        } //添加乘车人

        //判读是否是已经选择的乘车人
        for (int i = 0; i < passengers.size(); i++) {
            for (int j = 0; j < selectedPassengers.size(); j++) {
                // Matching is by riderNo only: each rebuilt entry whose riderNo equals any
                // selected one is marked chosen, e.g. selected [A] with passengers [A, B] marks
                // only A.
                if (passengers.get(i).getRiderNo().equals(selectedPassengers.get(j).getRiderNo()))
                    passengers.get(i).setChoice(true);
            }
        }


        mView.notifyPassenger();
    }


    /**
     *
     *
     * Function: 获取乘车人列表
     */
    public void loadPassengers(final boolean isSelectStudent){
        Map<String,String> param = new HashMap<>(2);
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        param.put("needCheck","false");

        mView.loading();
        mModel.getPassengerList(param, new SingleCallBack<BaseResult<List<PassengerResultG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerResultG>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // Only a successful result rebuilds the list.
                    setPassengerList(result.getBody(),isSelectStudent);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        }, message -> toastMessage(message));
    }

    public interface PassengerView extends IBaseView{

        int RESULT_ADD_PASSENGER = 1;
        int RESULT_EDIT_PASSENGER = 2;

        void notifyPassenger();
    }
}
