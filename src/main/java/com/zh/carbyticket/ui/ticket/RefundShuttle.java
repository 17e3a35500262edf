/*
 * Lets the user refund an order's shuttle service: the shuttle list arrives in the launching
 * intent's "bundle" extra, ticking the checkbox row asks the server for a refund quote, and the
 * confirm button, after a confirmation popup, submits the refund. The network callbacks only call
 * sendMessage with a code (1 quote, 2 done, -1 error), which handMessage switches on. productNums
 * and shuttleFee carry state between these steps: productNums is filled when the row is checked
 * and shuttleFee only when a quote arrives, and submitRefund needs both. On success the screen
 * returns result code 2 and closes.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.ApliyBackTicketResult;
import com.zh.carbyticket.data.bean.BackTicketResult;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.popup.DeletePopup;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundShuttle extends BaseActivity {
	@Bind(R.id.refund_shuttle_total)
	TextView totalText;
	@Bind(R.id.refund_shuttle_price)
	TextView feeText;
	@Bind(R.id.refund_shuttle_ensure)
	TextView ensureButton;

	/**
	 * Shuttles of the order, read once in create; every entry's product number goes into the quote
	 * request, with no filtering.
	 */
	private List<OrderDetailResult.OrderShuttle> shuttles;
	/**
	 * Built on first use in showExitPopup and reused afterwards, so its listener and button texts
	 * are set only once.
	 */
	private DeletePopup deletePopup;
	
    //是否选中
    private boolean checked = false;
    
    //选中图片
    private ImageView checkedImage;
    
    //选中的接送站产品编号，逗号分隔
    private String productNums = "";
    
    //加载框
    private LoadingDialog loadingDialog;
    
    //退接送站费
    private String shuttleFee;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.refund_shuttle);
		ButterKnife.bind(this);
		initStatusBar(R.color.title);
		
		// The activity itself is the click listener; onClick tells the call row and the confirm
		// button apart by view id.
		ensureButton.setOnClickListener(this);
        findViewById(R.id.layout_refund_shuttle_call).setOnClickListener(this);

		// The launching intent must carry a "bundle" extra holding a serializable "shuttles" list;
		// without the extra this line fails.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		shuttles = (List<OrderDetailResult.OrderShuttle>) bundle.getSerializable("shuttles");
		
		checkedImage =(ImageView) findViewById(R.id.refund_ticket_checked);
		
		//设置说明
		((TextView)findViewById(R.id.refund_ticket_name)).setText("接送站服务");
		
		//选中框布局
		LinearLayout refundLayout = (LinearLayout) findViewById(R.id.refund_ticket_layout);
		refundLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips the selection; checking requests a fresh quote, while unchecking
				// clears productNums so the confirm button refuses to go on.
				checked = !checked;
				
				if (checked) {
					//选中
					initRefundPrice();
					checkedImage.setImageResource(R.mipmap.checked);
				}else {
					productNums = "";
					checkedImage.setImageResource(R.mipmap.uncheck);
				}
			}
		});
		
		//按钮
		ensureButton.setText("确定退接送站服务");
	}

	@Override
	protected void handMessage(int what, Object obj) {
		// Any reply ends a pending submit, so the loading dialog is hidden first; the quote
		// request shows no dialog, so it may be absent.
		if (loadingDialog != null) {
			loadingDialog.dismissLoading();
		}
		
		switch (what) {
		case -1:
			Toast.showShortToast(this, obj.toString());
			break;
		case 1:
			ApliyBackTicketResult pence = (ApliyBackTicketResult) obj;
			
			// Quote reply: shows the refund total and the shuttle fee, and keeps the fee string
			// because submitRefund sends it back and will not run without it.
			ApliyBackTicketResult.BackShuttle shuttle = pence.getShuttle();
			
			// "#.##" keeps at most two decimals and drops trailing zeros: 12.50 shows as 12.5 and
			// 12.0 as 12.
			DecimalFormat df = new DecimalFormat("#.##");
			
			//退款总额
			String totalPrice = shuttle.getRefundPrice();
			// Both price strings must be numeric; Double.parseDouble throws on anything else,
			// including null.
			double fee = Double.parseDouble(totalPrice);
			totalText.setText(" ¥"+df.format(fee));
			shuttleFee=shuttle.getFee();
			double sfee=Double.parseDouble(shuttleFee);
			feeText.setText(" ¥"+ df.format(sfee));
			
			break;
		case 2:
			Toast.showShortToast(this, "退接送站服务成功！");
			Intent intent = new Intent(this,OrderDetail.class);
			// Result code 2 tells the caller the shuttle service was refunded; the intent carries
			// no extras.
			setResult(2, intent);
			this.finish();
			
			break;
		}
	}
	
	/**
	 * 将需要退票的接送站取出来
	 */
	public void initRefundPrice(){
		// Rebuilt from scratch on each check: every product number is prefixed with a comma, so
		// shuttles numbered A and B give ",A,B", and the substring below cuts the leading comma to
		// leave "A,B".
		productNums ="";
		for (OrderDetailResult.OrderShuttle shuttle : shuttles) {
				productNums += ","+shuttle.getProductNum();
		}
		
		// A length above one means at least one number was appended; with no shuttles the string
		// stays empty, no request is sent and both amounts show zero.
		if ( productNums.length()>1) {
			productNums = productNums.substring(1, productNums.length());
			
			Map<String, String> params = new HashMap<>();
			
			// The quote covers only the listed shuttle products; ticketId is sent empty.
			params.put("ticketId", "");
			params.put("productNums", productNums);
			new HttpRequest().applyBackTicket(params,new RequestCallBack() {
				
				@Override
				public void onResult(Object value, int code, String msg) {
					handleApplyBackTicketResult((ApliyBackTicketResult)value, code, msg);
				}

			});
		}else {
			totalText.setText(" ¥0");
			feeText.setText(" ¥0");
			productNums ="";
		}
	}
	
	/**
	 * 处理退接送站费申请结果
	 */
	protected void handleApplyBackTicketResult(ApliyBackTicketResult result,int code, String msg) {
		// Code 1 counts as success and forwards the quote as message 1; any other code forwards
		// the server's text as message -1 for a toast.
		if (code == 1) {
			sendMessage(1, result);
		}else {
			sendMessage(-1, msg);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_refund_shuttle_call:
			IntentUtil.call(this);
			break;
		case R.id.refund_shuttle_ensure:
			// Both the checked flag and a non-empty product list are required; productNums is
			// empty when the row is unchecked or the order has no shuttles.
			if (!checked || TextUtil.isEmptyString(productNums)) {
				Toast.showShortToast(this, "请选择退接送站服务!");
			} else {
				showExitPopup();
			}
			break;
		}
	}

	private void showExitPopup() {
		MobclickAgent.onEvent(this, Count.Count_Order_Back);
		// A new content view is inflated on every call, but only the first one is handed to the
		// popup; later ones serve only as the anchor for showAtLocation.
		View contentView = getLayoutInflater().inflate(R.layout.popup_delete, null);
		
		if (deletePopup == null) {
			deletePopup = new DeletePopup(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			deletePopup.setOnClickListener(new DeletePopup.onClickListener() {
				@Override
				public void onClickCancel(View v) {
					// Cancelling closes this whole screen, not just the popup.
					finish();
				}

				@Override
				public void onClickEnsure(View v) {
					MobclickAgent.onEvent(RefundShuttle.this, Count.Count_Ticket_Details_Refund_Shuttle);
					submitRefund();
				}
			});
			deletePopup.setCancelButtonText("我再想想");
			deletePopup.setEnsureButtonText("确定退服务");
		}
		deletePopup.setContent("确定要退接送站服务？");
		
		// Calling this while the popup is open hides it instead of showing it again.
		if (deletePopup.isShowing()) {
			deletePopup.dismiss();
		} else {
			deletePopup.showAtLocation(contentView, 0, 0, 0);
		}
	}
	
	/**
	 * 提交退接送站费的申请
	 */
	private void submitRefund(){
		//加载框
		if (loadingDialog != null) {
			// A dialog left from an earlier submit is dismissed and dropped before a new one is
			// made.
			loadingDialog.dismissLoading();
			loadingDialog = null;
		}

		// Repeats the product check from onClick and also needs shuttleFee, which only a
		// successful quote sets.
		if (TextUtil.isEmptyString(productNums)) {
			Toast.showLongToast(this, "请选择需要退订的服务！");
		} else if (TextUtil.isEmptyString(shuttleFee)) {
			Toast.showLongToast(this, "退款失败！");
		} else {
			loadingDialog = new LoadingDialog(this, "正在退票...");
			loadingDialog.show();

			Map<String, String> params = new HashMap<>();
			// applyId is sent empty; the product numbers and the quoted fee describe what to
			// refund.
			params.put("applyId", "");
			params.put("openId", MyApplication.getInstance().getUserInfo().getOpenId());
			params.put("productNums", productNums);
			params.put("shuttleFee", shuttleFee);
			new HttpRequest().backTicket(params,
					new RequestCallBack() {
							@Override
							public void onResult(Object value, int code,String msg) {
								handleBackTicketResult((BackTicketResult) value,code, msg);
							}
							});
		}
	}
	

	/**
	 * 处理退票请求
	 * 
     * @param value 数据
	 */
	protected void handleBackTicketResult(BackTicketResult value, int code,String msg) {
		// Code 1 becomes message 2, which reports success and closes the screen.
		if (code == 1) {
			sendMessage(2, value);
		} else {
			sendMessage(-1, msg);
		}

	}

}
