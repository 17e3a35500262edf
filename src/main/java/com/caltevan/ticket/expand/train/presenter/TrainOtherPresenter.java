/*
 * Validates passenger details from a form and, when they pass, registers an adult or child
 * passenger through TrainModel.addOtherPassenger, passing the server's result to the view's
 * notifyAddSucceed. Each failed check shows a toast and returns before any request is sent. Adults
 * are sent with an ID card number, while children are sent with empty card fields and a birthday
 * instead.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainAddPassengerResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.HashMap;
import java.util.Map;

public class TrainOtherPresenter extends BaseTicketPresenter<TrainOtherPresenter.TrainView,TrainModel> {
    public TrainOtherPresenter(Context context, TrainView view, TrainModel model) {
        super(context, view, model);
    }

    /**
     * Checks run in order: empty name, name format, empty ID number, empty phone, and the first
     * failure wins; an empty phone shows the wrong-phone message.
     */
    public void addAdultPassenger(String name, String idCard, String ticketCard, String phone) {
        if (TextUtil.isEmptyString(name)) {
            mView.toast(mContext.getResources().getString(R.string.toast_name_is_null));
            return;
        }
        if (!TextUtil.isName(name)) {
            mView.toast(mContext.getResources().getString(R.string.toast_name_is_wrong));
            return;
        }
        if (TextUtil.isEmptyString(idCard)) {
            mView.toast(mContext.getResources().getString(R.string.toast_card_number_is_null));
            return;
        }
        if (TextUtil.isEmptyString(phone)) {
            mView.toast(mContext.getResources().getString(R.string.toast_phone_is_wrong));
            return;
        }
        Map<String,String> params=new HashMap<>(6);
        params.put("passengerType", PassengerType.ADULT.getType2());
        params.put("passengerName", name);
        params.put("cardType", IdType.ID_CARD.getType());
        params.put("cardNo", idCard);
        params.put("phone", phone);
        // An empty ticket card is sent as an empty accountNo, so the key is always present in the
        // request.
        params.put("accountNo", TextUtil.isEmptyString(ticketCard)?"":ticketCard);
        mView.loading();
        mModel.addOtherPassenger(params, new SingleCallBack<BaseResult<TrainAddPassengerResult>>() {
            @Override
            public void onResult(BaseResult<TrainAddPassengerResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    mView.notifyAddSucceed(result.getBody());
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }

    /**
     * Checks empty name, name format, phone, then birthday; there is no card check because no card
     * number is taken.
     */
    public void addChildPassenger(final String name, final String birthday, String ticketCard, String phone) {
        if (TextUtil.isEmptyString(name)) {
            mView.toast(mContext.getResources().getString(R.string.toast_name_is_null));
            return;
        }
        if (!TextUtil.isName(name)) {
            mView.toast(mContext.getResources().getString(R.string.toast_name_is_wrong));
            return;
        }
        if (TextUtil.isEmptyString(phone)) {
            mView.toast(mContext.getResources().getString(R.string.toast_phone_is_wrong));
            return;
        }
        if (TextUtil.isEmptyString(birthday)) {
            mView.toast("请选择出生日期");
            return;
        }
        Map<String,String> params=new HashMap<>(7);
        params.put("passengerType", PassengerType.CHILD.getType2());
        params.put("passengerName", name);
        // Card type and number are sent as empty strings rather than left out.
        params.put("cardType", "");
        params.put("cardNo", "");
        params.put("phone", phone);
        params.put("birthday", birthday);
        params.put("accountNo", TextUtil.isEmptyString(ticketCard)?"":ticketCard);

        mView.loading();
        mModel.addOtherPassenger(params, new SingleCallBack<BaseResult<TrainAddPassengerResult>>() {
            @Override
            public void onResult(BaseResult<TrainAddPassengerResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    // Copies the birthday entered onto the returned result before passing it on,
                    // so the view receives it along with the server's data.
                    result.getBody().setBirthday(birthday);
                    mView.notifyAddSucceed(result.getBody());
                }
            }
            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }


    /**
     * notifyAddSucceed receives the server's result for either passenger type.
     */
    public interface TrainView extends BaseTicketView{
        void notifyAddSucceed(TrainAddPassengerResult data);
    }
}
