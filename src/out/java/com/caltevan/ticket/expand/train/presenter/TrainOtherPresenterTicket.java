/*
 * Adds a child or adult passenger for a train booking. Each add method checks its form fields in a
 * fixed order, and the first field that fails shows a toast and ends the call. When every check
 * passes, it builds a string map of form fields, puts the view into its loading state and sends
 * the map through the model's addOtherPassenger call. The callback stops loading and passes the
 * returned passenger to notifyAddSucceed, but only when the result reports success. Network errors
 * go to the view's netError.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.zh.carbyticket.R;

import java.util.HashMap;
import java.util.Map;

public class TrainOtherPresenterTicket extends TicketBasePresenter<TrainOtherPresenterTicket.TrainView, TrainModel>{
	public interface TrainView extends TicketBaseView {
        void notifyAddSucceed(AddPassengerResult passengerResult);
    }

	public TrainOtherPresenterTicket(Context context, TrainView view, TrainModel model){
		super(context, view, model);
	}

	/**
	 * 添加儿童乘客
	 * @param name
	 * @param birthday
	 * @param accountNo
	 * @param phone
	 */
	public void addChildPassenger(final String name, final String birthday,
								  String accountNo, String phone){
		// Checks run in this order: name empty, name format, phone empty, birthday empty. Each
		// failure toasts and returns before the map is built, so at most one message appears and
		// no request is sent.
		if(TextUtil.isEmptyString(name)){
			mView.toast(mContext.getResources().getString(R.string.toast_name_is_null));
			return;
		}else if(!TextUtil.isName(name)){
			mView.toast(mContext.getResources().getString(com.caltevan.car.client.R.string.toast_name_is_wrong));
			return;
		}
		if(TextUtil.isEmptyString(phone)){
			mView.toast(mContext.getResources().getString(com.caltevan.car.client.R.string.toast_phone_is_wrong));
			return;
		}

		if(TextUtil.isEmptyString(birthday)){
			mView.toast("请选择出生日期");
			return;
		}

		// The child form sends card type and card number as empty strings and sends the chosen
		// birthday instead.
		Map<String, String> map = new HashMap<>();
		map.put("passengerType", PassengerType.CHILD.getType2());
		map.put("passengerName", name);
		map.put("cardType", "");
		map.put("cardNo", "");
		map.put("phone", phone);
		map.put("birthday", birthday);
		// A null or empty account number is sent as an empty string, so the key is always present
		// in the request.
		map.put("accountNo", (TextUtil.isEmptyString(accountNo) ? "" : accountNo));

		mView.loading();

		mModel.addOtherPassenger(map, new SingleCallBack<BaseResult<AddPassengerResult>>() {
			@Override
			public void onResult(BaseResult<AddPassengerResult> result) {
				mView.stopLoading();
				// A result that does not report success only ends the loading state; the view is
				// given no passenger and no message.
				if(result.isSuccess()){
					AddPassengerResult passengerResult = result.getBody();
					// The form's birthday is copied onto the returned result before the view is
					// notified, so the view receives it together with the new passenger.
					passengerResult.setBirthday(birthday);
					mView.notifyAddSucceed(passengerResult);
				}
			}

			@Override
			public void onError(Throwable e) {
				mView.netError(e);
			}
		});

	}

	/**
	 * 添加其他乘客
	 * @param name
	 * @param cardNo
	 * @param accountNo
	 * @param phone
	 */
	public void addOtherPassenger(final String name, String cardNo,
									 String accountNo, String phone){
		if(TextUtil.isEmptyString(name)){
			mView.toast(mContext.getResources().getString(R.string.toast_name_is_null));
			return;
		}else if(!TextUtil.isName(name)){
			mView.toast(mContext.getResources().getString(com.caltevan.car.client.R.string.toast_name_is_wrong));
			return;
		}
		// The adult form requires a card number, and the card type is always the ID card type.
		if(TextUtil.isEmptyString(cardNo)){
			mView.toast(mContext.getResources().getString(R.string.toast_card_number_is_null));
			return;
		}
		if(TextUtil.isEmptyString(phone)){
			mView.toast(mContext.getResources().getString(com.caltevan.car.client.R.string.toast_phone_is_wrong));
			return;
		}

		Map<String, String> map = new HashMap<>();
		map.put("passengerType", PassengerType.ADULT.getType2());
		map.put("passengerName", name);
		map.put("cardType", IdType.ID_CARD.getType());
		map.put("cardNo", cardNo);
		map.put("phone", phone);
		map.put("accountNo", (TextUtil.isEmptyString(accountNo) ? "" : accountNo));

		mView.loading();
		mModel.addOtherPassenger(map, new SingleCallBack<BaseResult<AddPassengerResult>>() {
			@Override
			public void onResult(BaseResult<AddPassengerResult> result) {
				mView.stopLoading();
				if(result.isSuccess()){
					mView.notifyAddSucceed(result.getBody());
				}
			}

			@Override
			public void onError(Throwable e) {
				mView.netError(e);
			}
		});
	}



}
