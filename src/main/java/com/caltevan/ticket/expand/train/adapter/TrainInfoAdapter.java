/*
 * Binds each ticket of a train order to a card with passenger, seat, price and state details, an
 * optional embedded shift section, and refund, change, refund-progress and insurance buttons.
 * Clicks on these buttons go to the adapter's child click listener. setDetailData supplies two
 * values that convert reads: the first adult passenger's name, used on child tickets, and an order
 * number whose presence switches the change button to its gray style. Call setDetailData before
 * rows are bound.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;
import com.caltevan.ticket.util.TicketAppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainInfoAdapter extends BaseQuickAdapter<TrainOrderDetail.TrainTicket, BaseViewHolder> {

	/**
	 * adultName starts empty, so a child ticket bound before setName finds an adult reads
	 * "请使用的证件取票". orderNo stays null until setDetailData runs.
	 */
	private String adultName = "", orderNo;
	private final Context context;

	public TrainInfoAdapter(Context context, List<TrainOrderDetail.TrainTicket> data) {
		super(R.layout.item_train_info, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, TrainOrderDetail.TrainTicket item) {

		TrainDetailShiftInfo detailShiftInfo = helper.getView(R.id.item_shift_info);
		// Only tickets flagged to show the shift get the section filled. The section is hidden on
		// all other tickets, so recycled cards don't keep stale shift data.
		if (item.isShowShift()) {
			detailShiftInfo.setShiftData(item);
			detailShiftInfo.setVisibility(View.VISIBLE);
		} else {
			detailShiftInfo.setVisibility(View.GONE);
		}
		// The change button is blue only when no order number is set and the ticket is not itself
		// a changed ticket. If either condition fails, it gets the gray text and frame.
		boolean isShowChange = TextUtil.isEmptyString(orderNo) && item.getIsChangeTicket() == BooleanType.FALSE;

		helper.addOnClickListener(R.id.train_info_refund_progress);
		// A changed ticket's state gets the prefix "改签", and its BOOK_SUCCEED state reads "待确认",
		// giving "改签待确认". When seatClassName is empty only the seat class name is shown, with no
		// price; otherwise the name is followed by "  ¥" and the trade price. A child ticket shows
		// the adult-name prompt in place of a masked card number. The change button is gone once
		// the ticket is exported, and the seat number becomes invisible while booking or after
		// booking fails.
		helper.setText(R.id.train_info_state, (item.getIsChangeTicket() == BooleanType.TRUE ? "改签" +
				(item.getState() == TrainTicketState.BOOK_SUCCEED ? "待确认" : item.getState().getName()) : item.getState().getName()))
				.setTextColor(R.id.train_info_state, ContextCompat.getColor(context, item.getState().getColor()))
				.setText(R.id.order_info_name, item.getPassengerName())
				.setText(R.id.order_info_type, item.getPassengerType().getName() + "票")
				.setText(R.id.text_train_order_state, TextUtil.isEmptyString(item.getSeatClassName()) ? item.getSeatClass().getName() : item.getSeatClassName()+"  ¥"+item.getTicketTradePrice())
				.setText(R.id.text_train_card_num, item.getPassengerType() == PassengerType.CHILD ? "请使用" + adultName + "的证件取票" : item.getCardTypeEnum().getAlias() + ": " + TextUtil.getSecretCardNo(item.getCardNo()))
				.setText(R.id.text_train_seat_num, item.getSeatNo())
				.addOnClickListener(R.id.train_info_refund_progress)
				.addOnClickListener(R.id.train_info_refund)
				.addOnClickListener(R.id.train_info_change)
				.addOnClickListener(R.id.train_order_insurance)
				.setTextColor(R.id.train_info_refund, ContextCompat.getColor(context, R.color.ticket_title))
				.setBackgroundRes(R.id.train_info_refund, R.drawable.ticket_shape_frame_blue)
				.setTextColor(R.id.train_info_change, ContextCompat.getColor(context, isShowChange ? R.color.ticket_title : R.color.ticket_text_button_train))
				.setBackgroundRes(R.id.train_info_change, isShowChange ? R.drawable.ticket_shape_frame_blue : R.drawable.ticket_shape_frame_gray_train)
				.setGone(R.id.train_info_change, item.getState() == TrainTicketState.TICKET_EXPORTED)
				.setVisible(R.id.text_train_seat_num, !(item.getState() == TrainTicketState.BOOK_FAILED || item.getState() == TrainTicketState.BOOKING));

		// The refund button appears only for exported tickets without the refund-schedule flag,
		// while refund progress appears only with that flag, so the two never show together.
		// Insurance shows only when its state equals TRUE's value and the channel check passes.
		helper.getView(R.id.train_info_refund_progress).setVisibility(item.getIsShowRefundSch().isType() ? View.VISIBLE : View.GONE);
		helper.getView(R.id.train_info_refund).setVisibility(item.getState() == TrainTicketState.TICKET_EXPORTED && !item.getIsShowRefundSch().isType() ? View.VISIBLE : View.GONE);
		helper.getView(R.id.train_order_insurance).setVisibility((item.getInsuranceState().equals(BooleanType.TRUE.getValue()) && TicketAppUtil.isTzChannel()) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Takes the adult name from the detail's tickets and stores the order number. Rows are not
	 * refreshed here, so bound rows change only when they are next converted.
	 */
	public void setDetailData(TrainOrderDetail detail, String orderNo) {
		setName(detail.getTrainTickets());
		this.orderNo = orderNo;
	}

	/**
	 * Picks the first non-child passenger in list order. If the list is empty or holds only
	 * children, adultName keeps its previous value.
	 */
	public void setName(List<TrainOrderDetail.TrainTicket> list) {
		for (TrainOrderDetail.TrainTicket trainTicket : list) {
			if (trainTicket.getPassengerType() != PassengerType.CHILD) {
				adultName = trainTicket.getPassengerName();
				break;
			}
		}
	}

}
