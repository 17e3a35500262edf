/*
 * Keeps a paged list of train orders and runs the order actions shown in the list. loadOrderList
 * adds pages to orderList, starting over on page 1, and reports a LoadingType to the view.
 * requestPayForward chooses web or native payment for one entry of that list. cancelOrder and
 * deleteOrder ask the view to refresh after a successful result, and the view is expected to
 * reload page 1 from there. monthLimit is sent with every list request, and its default value is
 * an empty string.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.train.TrainDeleteOrder;
import com.caltevan.ticket.data.entity.train.TrainOrderListResult;
import com.caltevan.ticket.data.enums.LoadingType;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车票 订单列表
 */

public class TrainOrderListPresenter extends BaseTicketPresenter<TrainOrderListPresenter.TrainView, TrainModel> {
    public interface TrainView extends BaseTicketView {
        void notifyOrderList(LoadingType loadingType);

        void jumpToNativePay(int orderPosition);

        void jumpToWebPay(String forwardUrl);

        void refresh();
    }

    /**
     * Filled only by loadOrderList. Positions passed to requestPayForward and jumpToNativePay
     * index into this list, so they must be read before the next page-1 load clears it.
     */
    public List<TrainOrderListResult.OrderInfo> orderList = new ArrayList<>();

    public String monthLimit = "";

    public TrainOrderListPresenter(Context context, TrainView View, TrainModel Model) {
        super(context, View, Model);
    }

    /**
     * 请求支付跳转地址，无地址时走原生支付
     */
    public void requestPayForward(int position){
        Map<String,String> paramsMap = new HashMap<>(3);
        paramsMap.put("tradeType","APP");
        // The order's number is sent under the key "orderId".
        paramsMap.put("orderId",orderList.get(position).getOrderNo());
        paramsMap.put("userToken", BaseApplication.getInstance().getUserToken());

        mModel.getPayForwardUrl(paramsMap, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result){
                mView.stopLoading();
                // Web payment is used only for a successful result with a non-empty URL. A failed
                // result or an empty URL falls back to native payment for the same position, while
                // a network error only reports the error and opens neither.
                if(result.isSuccess()){
                    String url = result.getBody().getForwardUrl();
                    if(!TextUtil.isEmptyString(url)){
                        mView.jumpToWebPay(url);
                        return;
                    }
                }
                mView.jumpToNativePay(position);
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


	/**
	 * 加载订单列表
	 *
	 * @param pageNum 页码
	 */
	public void loadOrderList(final int pageNum, boolean isLoading) {
		Map<String, String> paramsMap = new HashMap<>(3);
		paramsMap.put("monthLimit", monthLimit);
		// The page size is fixed at 10, and the server's page count is the only signal for the end
		// of the list.
		paramsMap.put("pageNum", pageNum + "");
		paramsMap.put("pageSize", "" + 10);
		// With isLoading false no spinner is shown, but stopLoading is still called when the
		// result arrives.
		if(isLoading){
			mView.loading();
		}
		mModel.getTrainOrderList(paramsMap, new SingleCallBack<BaseResult<TrainOrderListResult>>() {
			@Override
			public void onResult(BaseResult<TrainOrderListResult> result) {
				mView.stopLoading();
				if (result.isSuccess()) {
					List<TrainOrderListResult.OrderInfo> resultList = result.getBody().getList();
					// Page 1 always clears the list, even when the result is empty; in that case
					// the view gets LOADING_NO_DATA and the list stays empty.
					if (pageNum == 1) {
						orderList.clear();
						if (resultList.size() == 0) {
							mView.notifyOrderList(LoadingType.LOADING_NO_DATA);
							return;
						}
					} else {
						int totalPage = result.getBody().getPages();
						// For example, with 3 pages in total a request for page 4 reports
						// LOADING_END and adds nothing, so earlier pages stay as they were.
						if (pageNum > totalPage) {
							mView.notifyOrderList(LoadingType.LOADING_END);
							return;
						}
					}
					orderList.addAll(resultList);
					mView.notifyOrderList(LoadingType.LOADING_COMPLETE);
				} else {
					mView.notifyOrderList(LoadingType.LOADING_FAIL);
				}
			}

			@Override
			public void onError(Throwable e) {
				mView.netError(e);
				mView.notifyOrderList(LoadingType.LOADING_FAIL);
			}
		});
	}

    /**
     * 取消订单
     *
     * @param orderNo 订单编号
     */
    public void cancelOrder(String orderNo) {
        Map<String,String> paramsMap = new HashMap<>(1);
        paramsMap.put("orderNo",orderNo);

        mView.loading();
        mModel.getTrainCancelOrder(paramsMap, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                // A result that is not a success only stops loading, with no message from this
                // presenter; the same holds in deleteOrder.
                if(result.isSuccess()){
                    mView.refresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    /**
     * 是否是待支付、抢票中或已取消的抢票订单
     *
     * @param orderInfo 订单 {@link TrainOrderListResult.OrderInfo}
     */
    public boolean isPanicTicketOrder(TrainOrderListResult.OrderInfo orderInfo) {
        // True only when the order type is the panic-ticket type and the state is one of the three
        // listed; any other type returns false, whatever its state.
        return orderInfo.getOrderType() == TrainOrderType.PANIC_TICKET
                &&
                (	TrainOrderState.GRAB_UNPAY == orderInfo.getState() ||
                        TrainOrderState.GRAB_DOING == orderInfo.getState() ||
                        TrainOrderState.CANCELED == orderInfo.getState());
    }

    /**
     * 删除订单
     *
     * @param orderNo 订单编号
     */
    public void deleteOrder(String orderNo) {
        Map<String, String> paramsMap = new HashMap<>(1);
        paramsMap.put("orderNo", orderNo);

        mView.loading();
        mModel.getDeleteOrder(paramsMap, new SingleCallBack<BaseResult<TrainDeleteOrder>>() {
            @Override
            public void onResult(BaseResult<TrainDeleteOrder> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.refresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }
}
