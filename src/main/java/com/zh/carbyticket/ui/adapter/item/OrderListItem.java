/*
 * Binds one order row and wires its three tap targets. The whole row opens OrderDetail with the
 * order serialized in a bundle (request code 1). The state button starts Pay only while the order
 * is unpaid (request code 2), and the QR image listener does nothing. The OrderState from valuesOf
 * decides the status text and color, whether the pay button or the QR image shows, and whether the
 * pickup code joins the departure line; the totals line is built as HTML.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.Order;
import com.zh.carbyticket.data.enums.OrderState;
import com.zh.carbyticket.data.enums.ShiftType;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.ui.ticket.OrderDetail;
import com.zh.carbyticket.ui.ticket.Pay;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.TextUtil;

import java.util.List;

public class OrderListItem extends CommonListViewAdapter<Order> {

	private TextView shiftTypeView, payStateView, startStationView, endStationView;
	private TextView orderTimeView, totalView, stateButton;
	private LinearLayout stateLayout;
	private ImageView qrImage;

	public OrderListItem(Context context, List<Order> data, int resId) {
		super(context, data, resId);
	}
    
	@Override
	public void convert(ViewHolder holder, final Order order, int position) {
		
		shiftTypeView = (TextView) holder.getView(R.id.order_shift_type);
		payStateView = (TextView) holder.getView(R.id.order_pay_state);
		startStationView = (TextView) holder.getView(R.id.order_start_station);
		endStationView = (TextView) holder.getView(R.id.order_end_station);
		orderTimeView = (TextView) holder.getView(R.id.order_time_code);
		totalView = (TextView) holder.getView(R.id.order_count_total);
		qrImage = (ImageView) holder.getView(R.id.order_erwerma);
		stateLayout = (LinearLayout) holder.getView(R.id.layout_click_order_state);

		 // 布局点击监听
		holder.getView(R.id.layout_order).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The detail screen gets type "OrderList" plus the whole order; context must be an
				// Activity for the startActivityForResult cast.
				Intent intent = new Intent(context, OrderDetail.class);
				Bundle bundle = new Bundle();
				bundle.putString("type", "OrderList");
				bundle.putSerializable("order", order);
				intent.putExtra("bundle", bundle);
				((Activity)context).startActivityForResult(intent, 1);
			}
		});
		
		stateButton = (TextView) holder.getView(R.id.click_order_state);
		stateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 立即支付订单
				if(order.getState().equals(OrderState.UNPAY.getType())) {
					// The button is always clickable, but only the UNPAY state starts payment; the
					// bundle carries orderId and the order number under shuttlesIds.
					MobclickAgent.onEvent(context, Count.Count_Order_Pay);
					Bundle bundle = new Bundle();
					bundle.putString("type", "orderList");
					bundle.putString("orderId", order.getId());
					bundle.putString("shuttlesIds", order.getOrderNum());
					IntentUtil.startActivityForResult(context, Pay.class, bundle, 2);
				}
				
			}
		});
		
		qrImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		shiftTypeView.setText(order.getSchTypeName());
		startStationView.setText(order.getCarryStaName());
		endStationView.setText(order.getStopName());
		
		// Every branch below sets both stateLayout and qrImage visibility, because recycled rows
		// keep the previous row's settings.
		OrderState orderState = OrderState.valuesOf(order.getState());
		payStateView.setText(orderState.getName()); // 订单状态
		payStateView.setTextColor(context.getResources().getColor(orderState.getColor()));
		
		// 判断是是否显示立即支付或者二维码显示
		if(orderState == OrderState.UNPAY) {
			qrImage.setVisibility(View.GONE);
			stateLayout.setVisibility(View.VISIBLE);
			stateButton.setText("立即支付");
		} else if(orderState == OrderState.COMPLETED) {
			stateLayout.setVisibility(View.GONE);
			qrImage.setVisibility(View.GONE);
		} else {
			// 未消费 显示二维码
			if(orderState == OrderState.PAID && !TextUtil.isEmptyString(order.getCode())) {
				// Reached only for PAID with a non-empty code; codeState then decides whether the
				// QR image shows.
				if (order.getCodeState()) {
					qrImage.setVisibility(View.VISIBLE);
				} else {
					qrImage.setVisibility(View.GONE);
				}
			} else {
				qrImage.setVisibility(View.GONE);
			}
			stateLayout.setVisibility(View.GONE);
			
		}
		
		String timeText;
		// Compares schTypeName with ShiftType.FIXED's type: fixed shifts show "发车时间：" plus the
		// time, others add "之前有效" after it.
		if(order.getSchTypeName().equals(ShiftType.FIXED.getType())) {
			timeText = "发车时间：" + order.getDrvDateTime();
		} else {
			timeText = "发车时间：" + order.getDrvDateTime() + "之前有效";
		}
		// The pickup code goes on a new line only when it is non-empty and the state is PAID or
		// COMPLETED.
		if(!TextUtil.isEmptyString(order.getCode()) && (orderState == OrderState.PAID || orderState == OrderState.COMPLETED))
			timeText = timeText + "\n取票验证码：" + order.getCode();
		orderTimeView.setText(timeText);
		
		// Html.fromHtml collapses plain spaces, so &nbsp; keeps the gaps. Example: 2 tickets at 50
		// with no extra numbers gives "共2张票    金额：¥50", with the price enlarged in red.
		String orderInfo = "共" + order.getPersonCount() + "张票&nbsp;&nbsp;&nbsp;&nbsp;";
		
		// The passenger segment is added only when getNumbersInt is above zero: the type, the
		// numbers and 人, separated by &nbsp;.
		if (order.getNumbersInt() > 0)
			orderInfo = orderInfo + order.getType().getType() + "&nbsp;" + order.getNumbers() + "&nbsp;" + "人&nbsp;&nbsp;&nbsp;&nbsp;";
		orderInfo = orderInfo + "金额：<big><font color=\"#f04534\">¥" + order.getTotalPrice() + "</font></big>";
		
		totalView.setText(Html.fromHtml(orderInfo));

	}
}
