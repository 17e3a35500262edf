/*
 * Lets the user refund passenger tickets in two server steps. The ticket list comes from the
 * launching intent's "bundle" extra and is handed to RefundTicketAdapter for display; the confirm
 * button collects the tickets whose isChecked is true and requests a quote, the quote is shown in
 * a popup, and the popup's ensure button submits the refund with the apply id from that quote. The
 * callbacks only call sendMessage, and handMessage acts on code 1 (quote), 3 (done) or -1 (error
 * toast). On success the screen returns result code 1 and closes.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.ApliyBackTicketResult;
import com.zh.carbyticket.data.bean.BackTicketResult;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.data.enums.TicketState;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.adapter.RefundTicketAdapter;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.MostListView;
import com.zh.carbyticket.ui.widget.popup.BackTicketPopup;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退票页
 */
public class RefundTicket extends BaseActivity {
	@Bind(R.id.refund_ticket_info_list)
	MostListView listView;
	@Bind(R.id.refund_ticket_ensure)
	TextView backEnsureButton;

	private RefundTicketAdapter adapter;
	// 乘车人列表数据
	private List<OrderDetailResult.PersonTicket> tickets = new ArrayList<>();

	// 退票弹出层
	private BackTicketPopup backTicketPopup;
	// 退票申请转换Id
	private String backApplyId;
	// 加载框
	private LoadingDialog loadingDialog;

	/** 退款但选中票的数量 */
	private int ticketCount;

	/** 退款但选中保险的数量 */
	private int insuranceCount;

	/**
	 * Builds the popup's HTML: the total, ticket and insurance amounts are shown as the server
	 * returns them, unformatted, and the counts come from the last applyRefund; with two checked
	 * tickets, one of them insured, the lines end in （2张） and (1张).
	 */
	private String buildPriceHtml(ApliyBackTicketResult.TicketPence price) {
		return "退款总金额&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; ¥" + price.getTotalPence()
				+ "<br><font color=\"#9b9b9b\">票款&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; ¥" + price.getTicketPence() + "（" + ticketCount + "张）</br><br>保险&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; ¥" + price.getInsurPence() + "(" + insuranceCount + "张)</br></font>";
	}

	private void initAdapter() {
		// Built from tickets as it is at call time, so create must load the list from the intent
		// before calling this.
		adapter = new RefundTicketAdapter(this, tickets);
		listView.setAdapter(adapter);
	}

	private void showBackTicketPopup(ApliyBackTicketResult result) {
		MobclickAgent.onEvent(this, Count.Count_Order_Back);
		View contentView = getLayoutInflater().inflate(R.layout.popup_back_ticket, null);
		// The popup is created once, but its ensure listener and text are replaced on every call.
		if (backTicketPopup == null) {
			backTicketPopup = new BackTicketPopup(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		backTicketPopup.setEnsureOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MobclickAgent.onEvent(RefundTicket.this, Count.Count_Ticket_Details_Refund);
				// submitBackTicket reads backApplyId, which handMessage stored from the quote that
				// opened this popup.
				submitBackTicket();
				backTicketPopup.dismiss();
			}
		});
		backTicketPopup.setContentText(buildPriceHtml(result.getTicket()));

		// Calling this while the popup is open hides it instead of showing it again.
		if (backTicketPopup.isShowing()) {
			backTicketPopup.dismiss();
		} else {
			backTicketPopup.showAtLocation(contentView, 0, 0, 0);
		}
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.refund_ticket);
		ButterKnife.bind(this);
		initStatusBar(R.color.title);

		Bundle bundle = getIntent().getBundleExtra("bundle");

		// The launching intent must carry a "bundle" extra holding a serializable "tickets" list;
		// without the extra this line fails.
		tickets = (List<OrderDetailResult.PersonTicket>) bundle.getSerializable("tickets");

		findViewById(R.id.layout_refund_ticket_call).setOnClickListener(this);

		listView.setDividerHeight(0);
		initAdapter();

		// The button is shown if at least one ticket is not CANCELED; when all are cancelled, or
		// the list is empty, it is hidden and gets no listener.
		boolean hasValidTicket = false;
		for (OrderDetailResult.PersonTicket ticket : tickets) {
			if (ticket.getTicketState() != TicketState.CANCELED) {
				hasValidTicket = true;
			}
		}

		if (hasValidTicket) {
			backEnsureButton.setVisibility(View.VISIBLE);
			backEnsureButton.setOnClickListener(this);
		} else {
			backEnsureButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void handMessage(int what, Object obj) {
		if (loadingDialog != null) {
			loadingDialog.dismissLoading();
		}

		switch (what) {
		case -1:
			Toast.showShortToast(this, obj.toString());
			break;
		case 1:
			ApliyBackTicketResult result = (ApliyBackTicketResult) obj;
			// Stored before the popup opens because submitBackTicket sends it as applyId.
			backApplyId = result.getBackApplyId();
			showBackTicketPopup(result);

			break;
		case 3:
			Toast.showShortToast(this, "退票成功！");
			Intent intent = new Intent(this, OrderDetail.class);
			// Result code 1 tells the caller that tickets were refunded.
			setResult(1, intent);
			this.finish();

			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_refund_ticket_call:
			IntentUtil.call(this);
			break;
		case R.id.refund_ticket_ensure:
			applyRefund();
			break;
		}
	}

	/**
	 * 申请退票
	 */
	private void applyRefund() {
		// Counts are reset so buildPriceHtml reports only this request's selection.
		ticketCount = 0;
		insuranceCount = 0;

		String ticketId = "";
		for (OrderDetailResult.PersonTicket ticket : tickets) {
			if (ticket.isChecked()) {
				// Each id gets a trailing comma, so tickets T1 and T2 give "T1,T2,", which the
				// substring below trims to "T1,T2".
				ticketId += ticket.getTicketId() + ",";
				ticketCount++;
				// A ticket counts as insured when its insurance id is non-empty.
				if (!TextUtil.isEmptyString(ticket.getInsuranceId())) {
					insuranceCount++;
				}
			}
		}
		if (!TextUtil.isEmptyString(ticketId) && ticketId.length() > 1) {
			ticketId = ticketId.substring(0, ticketId.length() - 1);
		}

		// With nothing checked ticketId stays empty, a toast asks for a passenger and no request
		// is sent.
		if (TextUtil.isEmptyString(ticketId)) {
			Toast.showShortToast(this, "请选择一个需要退票的乘客！");
		} else {
			if (loadingDialog != null) {
				loadingDialog.dismissLoading();
				loadingDialog = null;
			}
			loadingDialog = new LoadingDialog(this, "正在申请退票...");
			loadingDialog.showLoading();

			Map<String, String> params = new HashMap<>();
			params.put("ticketId", ticketId);
			// productNums is empty, so the quote covers passenger tickets only.
			params.put("productNums", "");
			new HttpRequest().applyBackTicket(params,
					new RequestCallBack() {
						@Override
						public void onResult(Object value, int code,
								String msg) {
							handleApplyResult((ApliyBackTicketResult) value,
									code, msg);
						}

					});

		}
	}

	/**
	 * 处理退票申请
	 * 
	 * @param result
	 */
	protected void handleApplyResult(ApliyBackTicketResult result, int code,
			String msg) {
		// Code 1 forwards the quote as message 1, which opens the popup; any other code forwards
		// the server's text as message -1.
		if (code == 1) {
			sendMessage(1, result);
		} else {
			sendMessage(-1, msg);
		}

	}

	/**
	 * 提交退票转换申请
	 */
	private void submitBackTicket() {
		if (loadingDialog != null) {
			loadingDialog.dismissLoading();
			loadingDialog = null;
		}
		loadingDialog = new LoadingDialog(this, "正在退票...");
		loadingDialog.show();

		Map<String, String> params = new HashMap<>();
		// No shuttle products are included: productNums is empty and shuttleFee is "0".
		params.put("applyId", backApplyId);
		params.put("openId", MyApplication.getInstance().getUserInfo()
				.getOpenId());
		params.put("productNums", "");
		params.put("shuttleFee", "0");
		new HttpRequest().backTicket(params,
				new RequestCallBack() {
						@Override
						public void onResult(Object value, int code,
								String msg) {
							handleBackTicketResult((BackTicketResult) value,
									code, msg);
						}
						});
	}

	/**
	 * 处理退票请求
	 * 
	 * @param value
	 *            请求结果
	 */
	protected void handleBackTicketResult(BackTicketResult value, int code,
			String msg) {
		// Code 1 becomes message 3, which reports success and closes the screen.
		if (code == 1) {
			sendMessage(3, value);
		} else {
			sendMessage(-1, msg);
		}

	}
}
