/*
 * Shows the detail screen of an intercity order. It reads the order number from the launching
 * intent and asks the presenter to load the order. Each time the presenter calls notifyDetail with
 * the result and a layout type, the screen rebuilds a stack of section views. Every section
 * builder reads the presenter's mDetailResult, so sections can only be built after a load has
 * filled it. Refund and change actions run as a loop: a tap asks the presenter for data, one of
 * the show*Popup callbacks lets the user choose, and the choice goes back to the presenter. A
 * refund success or a returning change screen reloads the detail, and the shared isRefresh flag
 * decides whether doBack reports a changed order to the caller.
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.IntercityDetailBinding;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.presenter.QuickDetailPresenter;
import com.caltevan.client.car.intercity.widget.CarOrderProtocol;
import com.caltevan.client.car.intercity.widget.ChangeCheckPopup;
import com.caltevan.client.car.intercity.widget.ChangeCountPopup;
import com.caltevan.client.car.intercity.widget.OrderAmount;
import com.caltevan.client.car.intercity.widget.OrderAssign;
import com.caltevan.client.car.intercity.widget.OrderNumber;
import com.caltevan.client.car.intercity.widget.OrderPassenger;
import com.caltevan.client.car.intercity.widget.OrderPay;
import com.caltevan.client.car.intercity.widget.OrderTravel;
import com.caltevan.client.car.intercity.widget.QuickRefundCheckPopup;
import com.caltevan.client.car.intercity.widget.RefundCountPopup;
import com.caltevan.client.car.intercity.widget.RefundMultiPopup;
import com.caltevan.client.car.intercity.widget.RefundPricePopup;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.entity.car.VehiclesInfo;
import com.caltevan.client.data.enums.CarProtocolType;
import com.caltevan.client.data.enums.QuickOrderState;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.CarBaseActivity;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.TimeView;

import java.util.List;
import java.util.Map;

public class QuickOrderDetail extends CarBaseActivity<QuickDetailPresenter, IntercityDetailBinding>
		implements QuickDetailPresenter.DetailView {

	/**
	 * Taken from the "orderNo" extra and null when the intent has no extras. It is reused for
	 * every reload, cancel, refund and change request.
	 */
	private String orderNo;

	/**
	 * Main-thread handler that drives countdownTask. onDestroy clears all its callbacks.
	 */
	private Handler handler = new Handler();
	/**
	 * The starting value is replaced in startCountdown by the gap between the order's expire time
	 * and the server time. countdownTask then lowers it by one per tick.
	 */
	private long remainSeconds = 18 * 60;
	private long minutes;
	private long seconds;

	/**
	 * Created anew on each startCountdown and updated by countdownTask.
	 */
	private TimeView countdownView;
	/**
	 * Set by addProtocolView and read by the pay button, which refuses to pay until the box is
	 * ticked.
	 */
	private CarOrderProtocol protocolView;

	@Override
	public void doBack() {
		if (mPresenter.isRefresh) {
			setResult(-2);
		}
		finish();
	}

	@Override
	protected void initCreate() {
		// The binding must be created here, before titleView and the other bound views are used
		// below.
		mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_detail);
		isDefaultStatus = false;

		mDataBinding.titleView.setStatusBar(this);
		mDataBinding.titleView.setOnBackListener(this::doBack);

		if (getIntent().getExtras() != null) {
			orderNo = getIntent().getExtras().getString("orderNo");
		}
		// Loading starts even when orderNo is null. The presenter answers through notifyDetail.
		mPresenter.getIntercityDetail(orderNo);
		mDataBinding.adventWidget.initAdvent(mContext, "AD_SLOT_ID").loadAD();
	}

	@Override
	protected QuickDetailPresenter initPresenter() {
		return new QuickDetailPresenter(mContext, this, new IntercityModel());
	}

	/**
	 * Clears all existing sections and hides the pay bar and action button, so a reload never
	 * stacks duplicates. The type chooses which sections are added. addView appends, so the call
	 * order is the on-screen order. A type outside 0 to 3 leaves only the title.
	 */
	@Override
	public void notifyDetail(QuickOrderDetailResult result, int type) {
		mDataBinding.titleView.setTitle(result.getState().getName());
		mDataBinding.contentLayout.removeAllViews();
		mDataBinding.payView.setVisibility(View.GONE);
		mDataBinding.actionText.setVisibility(View.GONE);

		// Type 1 is the only case that starts the countdown and shows the agreement check and the
		// pay bar.
		if (type == 1) {
			startCountdown();
			addTravelView();
			addPassengerView();
			addAmountView();
			addProviderView();
			addProtocolView();
			initPayView();
		} else if (type == 0) {
			// Type 0 always shows the waiting state in the assign section. Type 2 shows driver and
			// vehicle details, plus a refund button when the order is not complete and refund is
			// allowed.
			addAssignView(false);
			addTravelView();
			addPassengerView();
			addAmountView();
			addOrderNumberView();
			addProviderView();
		} else if (type == 2) {
			addAssignView(true);
			addTravelView();
			addPassengerView();
			addAmountView();
			addOrderNumberView();
			addProviderView();
			if (result.getState() != QuickOrderState.COMPLETE && result.getCanRefund() == BooleanType.TRUE) {
				mDataBinding.actionText.setVisibility(View.VISIBLE);
				initRefundButton();
			}
		} else if (type == 3) {
			// Type 3 places the content between the seven-day tip and the service phone tip.
			addSevenDayTip();
			addTravelView();
			addPassengerView();
			addAmountView();
			addOrderNumberView();
			addProviderView();
			addServicePhoneTip();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child result code 1 reloads the detail, whatever the request code. The change-shift
		// screen is started with request code 1.
		if (resultCode == 1) {
			mPresenter.getIntercityDetail(orderNo);
		}
	}

	/**
	 * 供应商与承运方信息
	 */
	private void addProviderView(){
		TextView statText = new TextView(this);
		statText.setPadding(Dip.dip2px(16), Dip.dip2px(10), Dip.dip2px(16), 0);
		statText.setTextColor(ContextCompat.getColor(this,R.color.grey_text_7));
		// The size is in pixels, because dip2px has already converted it.
		statText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12));
		// If a name is null, string concatenation prints "null" rather than failing.
		statText.setText("供应商：" + mPresenter.mDetailResult.getProviderName() + "     承运方：" + mPresenter.mDetailResult.getSupplierName());
		mDataBinding.contentLayout.addView(statText);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending countdown ticks, so countdownTask cannot touch views or call doBack after
		// destruction.
		handler.removeCallbacksAndMessages(null);
		mDataBinding.adventWidget.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Routes the back key through doBack, so the -2 result is set the same way as with the
		// title back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doBack();
		}
		return false;
	}

	private void cancelOrder() {
		mPresenter.cancelQuickOrder(orderNo);
	}

	private void changeShiftByCount(int count) {
		// The presenter picks count tickets from the order. The change screen then gets the number
		// of picked tickets plus "人" as its tip instead of names.
		List<TicketInfo> countTicket = mPresenter.getCountTicket(count);
		startChangeShift(countTicket, false);
	}

	private void refundPriceByCount(int count) {
		List<TicketInfo> countTicket = mPresenter.getCountTicket(count);
		mPresenter.getRefundPrice(countTicket);
	}

	private void refundPriceByTickets(List<TicketInfo> tickets) {
		mPresenter.getRefundPrice(tickets);
	}

	private void refundOrderTickets(List<TicketInfo> tickets, String reason) {
		mPresenter.refundOrder(tickets, reason);
	}

	@Override
	public void refundSucceed() {
		// Setting isRefresh makes a later doBack report -2. The reload then rebuilds the screen
		// from the new state.
		mPresenter.isRefresh = true;
		ToastUtil.showShortToast(mContext, R.string.refund_success);
		mPresenter.getIntercityDetail(orderNo);
	}

	@Override
	public void showRefundMultiPopup(Map<String, List<TicketInfo>> map) {
		// onLeft sends the chosen tickets for a refund price quote. onCall dials the string the
		// popup supplies.
		RefundMultiPopup refundMultiPopup = new RefundMultiPopup(this, map, mPresenter.mDetailResult.getServicePhoneNum(), true);
		refundMultiPopup.setOnLeftListener(new RefundMultiPopup.OnLeftListener() {
			@Override
			public void onCall(String tip) {
				doCall(tip);
			}

			@Override
			public void onLeft(List<TicketInfo> ticketInfoList) {
				refundPriceByTickets(ticketInfoList);
			}
		});
		refundMultiPopup.showPopup();
	}

	@Override
	public void showRefundCountPopup(int number) {
		RefundCountPopup refundCountPopup = new RefundCountPopup(this, number, mPresenter.mDetailResult.getServicePhoneNum(), true);
		refundCountPopup.setOnLeftListener(new RefundCountPopup.OnEnsureListener() {
			@Override
			public void onEnsure(int count) {
				refundPriceByCount(count);
			}

			@Override
			public void onCall(String amount) {
				doCall(amount);
			}
		});
		refundCountPopup.showPopup();
	}

	@Override
	public void showRefundPricePopup(String ticket, List<PriceBean> priceBeans, List<TicketInfo> member) {
		RefundPricePopup refundPricePopup = new RefundPricePopup(this, ticket, priceBeans);
		refundPricePopup.setOnLeftListener(() -> refundOrderTickets(member, ticket));
		refundPricePopup.showPopup();
	}

	@Override
	public void showRefundCheckPopup() {
		QuickRefundCheckPopup checkPopup = new QuickRefundCheckPopup(this, mPresenter.mDetailResult.getTickets(), mPresenter.mDetailResult.getServicePhoneNum());
		checkPopup.setOnLeftListener(this::refundPriceForList);
		checkPopup.setOnCallListener(this::doCall);
		checkPopup.showPopup();
	}

	private void refundPriceForList(List<TicketInfo> member) {
		mPresenter.getRefundPrice(member);
	}

	@Override
	public void showChangeCountPopup(int number) {
		ChangeCountPopup changePop = new ChangeCountPopup(this, number);
		changePop.setOnLeftListener(this::changeShiftByCount);
		changePop.showPopup();
	}

	@Override
	public void showChangeCheckPopup() {
		ChangeCheckPopup changeCheckPopup = new ChangeCheckPopup(this, mPresenter.mDetailResult.getTickets());
		changeCheckPopup.setOnLeftListener(this::startChangeForTickets);
		changeCheckPopup.showPopup();
	}

	private void startChangeForTickets(List<TicketInfo> addMember) {
		startChangeShift(addMember, true);
	}

	/**
	 * Passes the product, ticket numbers and order number to IntercityChangeShift. The depart date
	 * is reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", and the title joins the from and
	 * to city names with a dash. isName chooses a tip of ticket names or a head count.
	 */
	private void startChangeShift(List<TicketInfo> tickets,boolean isName) {
		Intent intent = new Intent(mContext, IntercityChangeShift.class);
		intent.putExtra("productNo", mPresenter.mDetailResult.getProductNo());
		intent.putExtra("ticketNos", mPresenter.getTicketNos(tickets));
		intent.putExtra("orderNo", orderNo);
		intent.putExtra("departureDate",DateUtil.getDateTime(mPresenter.mDetailResult.getDepartDate(),
				"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
		intent.putExtra("changeTip",isName?mPresenter.getTicketNames(tickets):tickets.size() + "人");
		intent.putExtra("title", mPresenter.mDetailResult.getFromCityName() + "—" + mPresenter.mDetailResult.getToCityName());
		// Request code 1 pairs with onActivityResult, where result code 1 triggers a reload.
		customStartActivity(intent, 1);
	}

	/**
	 * The view argument is ignored. It only hands the refund request to the presenter, whose
	 * replies are the refund popup callbacks above.
	 */
	private void requestRefund(View view) {
		mPresenter.getRefundData();
	}

	private void requestChangeData() {
		mPresenter.getChangeData();
	}

	private void jumpToProtocolPage() {
		jumpToProtocol(CarProtocolType.INTERCITY_PROTOCOL.getCode(),BizType.CAR_INTERCITY.getType());
	}

	/**
	 * 开始倒计时
	 */
	private void startCountdown() {
		countdownView = new TimeView(this);
		// Example: with remainSeconds 125, minutes is 2 and seconds is 5, so "2分5秒" shows at once,
		// before the first tick.
		remainSeconds = DateUtil.getSectionTime(mPresenter.mDetailResult.getExpireTime(),
				mPresenter.mDetailResult.getServerTime());
		minutes = remainSeconds / 60;
		seconds = remainSeconds % 60;
		countdownView.setText(minutes + "分" + seconds + "秒");
		mDataBinding.contentLayout.addView(countdownView);

		// Removing first keeps a reload from running two tick chains. Posting at the front of the
		// queue runs the first tick ahead of other pending messages.
		handler.removeCallbacks(countdownTask);
		handler.postAtFrontOfQueue(countdownTask);
	}

	Runnable countdownTask = new Runnable() {
		@Override
		public void run() {
			// Each positive tick schedules the next one a second later and then shows the current
			// value; the decrement at the end applies after display. Trace from 2: the ticks show
			// 0分2秒 and 0分1秒, then the third tick sees 0.
			if (remainSeconds > 0) {
				handler.postDelayed(countdownTask, 1000);

				minutes = remainSeconds / 60;
				seconds = remainSeconds % 60;
				countdownView.setText(minutes + "分" + seconds + "秒");
			} else if (remainSeconds == 0) {
				handler.removeCallbacks(countdownTask);
				countdownTask = null;

				countdownView.setOutTime(getString(R.string.please_buy_again));
				mPresenter.isRefresh = true;
				doBack();
			}
			remainSeconds--;
		}
	};

	/**
	 * 初始化支付按钮
	 */
	private void initPayView() {
		mDataBinding.payView.setVisibility(View.VISIBLE);
		// The pay text is the order's real amount.
		mDataBinding.payView.setPayText(mPresenter.mDetailResult.getRealAmount());
		mDataBinding.payView.setOnPayListener(new OrderPay.OnPayListener() {
			@Override
			public void onCancel() {
				showCancelPopup();
			}

			@Override
			public void onSubmit() {
				// When no protocol view was created, the agreement check is skipped and payment
				// proceeds.
				if(protocolView!=null&&!protocolView.isCheck()) {
					ToastUtil.showShortToast(mContext, R.string.please_read_and_agreed_quick);
					return;
				}
				startPay(mPresenter.mDetailResult);
			}
		});
	}

	/**
	 * 取消订单提示窗
	 */
	private void showCancelPopup() {
		// Only the right (ensure) button cancels the order through the presenter.
		new TextPopup(mContext)
				.setType(TextPopup.TEXT_TWO_BUTTON)
				.setText(getString(R.string.is_cancel_order), ContextCompat.getColor(mContext, R.color.black))
				.setButton(getString(R.string.cancel), getString(R.string.ensure))
				.setOnRightListener(this::cancelOrder)
				.showPopup();
	}

	/**
	 * 开始支付
	 */
	private void startPay(QuickOrderDetailResult result) {
		// Opens the web payment page with query values for the order number, the user token, and
		// return addresses built from the base class's payBack, titleBack and payFail values. It
		// also passes two values read by BaseLibUtil.getMetaData and the intercity trade type.
		customStartWeb("", "https://payment.example/pay/index.html?businessNo=" + result.getOrderNo()
				+ "&userToken=" + BaseApplication.getInstance().getUserToken()
				+ "&backUrl=https://payment.example/pay/over.html?/" + payBack
				+ "&manualBackUrl=https://payment.example/pay/over.html?/" + titleBack
				+ "&quitUrl=https://payment.example/pay/over.html?/" + payFail
				+ "&UVtoken=" + BaseLibUtil.getMetaData("global_token")
				+ "&tradeType="+BizType.CAR_INTERCITY.getType()+
				"&channelName=" + BaseLibUtil.getMetaData("bst_channel_code"), result.getOrderNo(), BizType.CAR_INTERCITY.getType());
	}

	private void addProtocolView() {
		protocolView = new CarOrderProtocol(mContext);
		// Tapping the protocol link opens the intercity agreement page for the intercity business
		// type.
		protocolView.setQuickData(this::jumpToProtocolPage);
		mDataBinding.contentLayout.addView(protocolView);
	}

	/**
	 * 初始化退票按钮
	 */
	private void initRefundButton() {
		mDataBinding.actionText.findViewById(R.id.intercity_order_refund);
		// The button text and click handler are set directly on actionText.
		mDataBinding.actionText.setText(R.string.apply_refund);
		mDataBinding.actionText.setOnClickListener(this::requestRefund);
	}

	/**
	 * 显示7日退款提示
	 */
	private void addSevenDayTip() {
		TextView sevenDayText = new TextView(this);
		sevenDayText.setPadding(Dip.dip2px(15), Dip.dip2px(10), Dip.dip2px(15), Dip.dip2px(10));
		sevenDayText.setTextColor(ContextCompat.getColor(this, R.color.orange_3));
		sevenDayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(14));
		sevenDayText.setBackgroundResource(R.color.trans_orange_3);
		sevenDayText.setText(R.string.amount_return_seven_day_1);
		mDataBinding.contentLayout.addView(sevenDayText);
	}

	private void addServicePhoneTip() {
		TextView servicePhoneText = new TextView(this);
		servicePhoneText.setPadding(Dip.dip2px(21), Dip.dip2px(12), Dip.dip2px(21), Dip.dip2px(12));
		servicePhoneText.setTextColor(ContextCompat.getColor(this, R.color.light_grey));
		servicePhoneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12));
		servicePhoneText.setText(getString(R.string.pleas_call_customer_service) + mPresenter.mDetailResult.getServicePhoneNum());
		mDataBinding.contentLayout.addView(servicePhoneText);
	}

	/**
	 * 派单信息，已完成时不可拨打电话和查看定位
	 *
	 * @param isShowCar 是否显示车辆信息
	 */
	private void addAssignView(boolean isShowCar) {
		// Completed orders still get the listener, but it ignores call and location taps.
		boolean isCanCall = mPresenter.mDetailResult.getState() != QuickOrderState.COMPLETE;
		OrderAssign orderAssign = new OrderAssign(this);
		List<VehiclesInfo> vehicles = mPresenter.mDetailResult.getVehicles();
		// Driver data appears only when requested and at least one vehicle exists. A null or empty
		// vehicle list falls back to the waiting state.
		if (isShowCar && vehicles != null && vehicles.size() > 0) {
			orderAssign.setDriverData(vehicles, mPresenter.mDetailResult.getState(), BizType.CAR_INTERCITY.getType(),
					mPresenter.mDetailResult.getProductNo());
			orderAssign.setOnAssignListener(new OrderAssign.OnAssignListener() {
				@Override
				public void call(String phone) {
					if (isCanCall) {
						doCall(phone);
					}
				}

				@Override
				public void evaluate(VehiclesInfo vehicle) {
				}

				@Override
				public void location(String vehicleNo, String coordinateNo) {
					if (isCanCall) {
						startDriverLocation(vehicleNo, coordinateNo);
					}
				}
			});
		} else {
			orderAssign.setWaiting();
		}
		mDataBinding.contentLayout.addView(orderAssign);
	}

	/**
	 * 订单行程信息
	 */
	private void addTravelView() {
		QuickOrderDetailResult mDetailResult = mPresenter.mDetailResult;
		OrderTravel orderTravel = new OrderTravel(this);
		orderTravel.setStartAddress(mDetailResult.getFromCityName() + " " + mDetailResult.getFromAddress());
		orderTravel.setEndAddress(mDetailResult.getToCityName() + " " + mDetailResult.getToAddress());

		orderTravel.setTime(mDetailResult.getDepartDate(), mDetailResult.getDepartTime());

		// The change link appears only when the presenter allows a change. startNavi does nothing
		// here.
		if (mPresenter.isCanChange()) {
			orderTravel.showChange();
			orderTravel.setOnTravelListener(new OrderTravel.OnTravelListener() {
				@Override
				public void change() {
					requestChangeData();
				}

				@Override
				public void startNavi() {
				}
			});
		}
		mDataBinding.contentLayout.addView(orderTravel);

	}

	/**
	 * 订单乘客信息
	 */
	private void addPassengerView() {
		OrderPassenger orderPassenger = new OrderPassenger(this);
		orderPassenger.setPassengerList(mPresenter.mDetailResult.getTickets(),mPresenter.mDetailResult.getSupportShowSeatNo());
		// Every passenger row's change tap starts the same change-data request, whichever ticket
		// was tapped.
		orderPassenger.setIsRealChange(mPresenter.isReal(), mPresenter.isChange(),mPresenter.isRefund());
		orderPassenger.setChangeClick(ticket -> requestChangeData());
		mDataBinding.contentLayout.addView(orderPassenger);
	}

	/**
	 * 费用明细
	 */
	private void addAmountView() {
		QuickOrderDetailResult mDetailResult = mPresenter.mDetailResult;
		// With no tickets, the whole amount section, including the contact phone, is left out.
		if (mDetailResult.getTickets() == null || mDetailResult.getTickets().size() <= 0) {
			return;
		}

		OrderAmount orderAmount = new OrderAmount(this);
		orderAmount.setQuickAmountData(mDetailResult);
		orderAmount.setPhone(mDetailResult.getContactPhone());
		mDataBinding.contentLayout.addView(orderAmount);
	}

	/**
	 * 订单号信息
	 */
	private void addOrderNumberView() {
		QuickOrderDetailResult mDetailResult = mPresenter.mDetailResult;
		OrderNumber orderNumber = new OrderNumber(this);
		orderNumber.setNumberDate(mDetailResult.getOrderNo(), mDetailResult.getPlaceTime());
		mDataBinding.contentLayout.addView(orderNumber);
	}

	/**
	 * 司机定位
	 *
	 * @param vehicleNo    车辆ID
	 * @param coordinateNo 定位编号
	 */
	private void startDriverLocation(String vehicleNo, String coordinateNo) {
		// Unlike the change screen, this is started without a request code.
		Intent intent = new Intent(mContext, DriverLocation.class);
		intent.putExtra("orderNo", orderNo);
		intent.putExtra("vehicleNo", vehicleNo);
		intent.putExtra("coordinateNo", coordinateNo);
		intent.putExtra("bizNo", BizType.CAR_INTERCITY.getType());
		customStartActivity(intent);
	}

}
