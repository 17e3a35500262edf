/*
 * Insurance-detail screen: it reads the policy number from the "insaveNum" intent extra, shows a
 * loading dialog and posts the number to the server on a background thread. The handler parses the
 * reply on the main thread, fills eight text views from the first record, and translates status
 * codes into display labels. When the status is not "1", it shows the server's msg as a toast
 * instead. The dialog is dismissed after every reply.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zh.db.BasicString;
import com.zh.db.TouchedAnimation;
import com.zh.http.NetTool;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保险信息界面
 * 
 */

public class InsaveInform extends Activity {
	String insaveNum = "";
	private TextView tvForm;
	private TextView tvPeople;
	private TextView tvNum;
	private TextView tvState;
	private TextView tvMoney;
	private TextView tvJe;
	private TextView tvUrl;
	private TextView tvPhone;
	private Button btBack;
	private ProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitiy_insave_inform);
		// If the extra is absent this is null, and string concatenation then sends the text "null"
		// as insure_no.
		insaveNum = this.getIntent().getStringExtra("insaveNum");
		initView();
		getData();
	}

	private void initView() {
		this.tvForm = (TextView) this.findViewById(R.id.insave_inform_tv_form);
		this.tvPeople = (TextView) this.findViewById(R.id.insave_inform_tv_people);
		this.tvNum = (TextView) this.findViewById(R.id.insave_inform_tv_num);
		this.tvState = (TextView) this.findViewById(R.id.insave_inform_tv_state);
		this.tvMoney = (TextView) this.findViewById(R.id.insave_inform_tv_money);
		this.tvJe = (TextView) this.findViewById(R.id.insave_inform_tv_je);
		this.tvUrl = (TextView) this.findViewById(R.id.insave_inform_tv_url);
		this.tvPhone = (TextView) this.findViewById(R.id.insave_inform_tv_phone);
		this.btBack = (Button) this.findViewById(R.id.insave_inform_bt_back);
		this.btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		this.btBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				InsaveInform.this.finish();
			}
		});
	}

	/**
	 * 初始化加载对话框
	 * 
	 * @param message
	 */
	private void loadingFace(String message) {
		progressDialog = new ProgressDialog(InsaveInform.this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	/**
	 * The loading dialog is shown before the thread starts, so the handler always has one to
	 * dismiss.
	 */
	private void getData() {
		loadingFace("加载数据...");
		new Thread(new Runnable() {
			public void run() {
				Message msg = handler.obtainMessage();
				String sql = "insure_no=" + insaveNum;
				String url = new StringBuilder(String.valueOf(BasicString.newUrl)).append("api/v1/ins/get_insure_info").toString();
				String returnStr = "";
				try {
					InputStream is = NetTool.getInputStreamByPost(url, sql, "UTF-8");
					byte[] data = NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
				msg.what = 1;
				msg.obj = returnStr;
				msg.sendToTarget();
			}
		}).start();
	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			String returnStr = msg.obj.toString();
			// Replies equal to "{}", "" or "-1" are not parsed; the views keep their layout text
			// and only the dialog is closed.
			if (!returnStr.equals("{}") && !returnStr.equals("") && !returnStr.equals("-1")) {
				try {
					JSONObject json = new JSONObject(returnStr);
					String state = json.getString("status");// 状态码
					// msg is read even when status is "1", so a reply without it throws and
					// nothing is shown.
					String errMsg = json.getString("msg");// 错误信息
					if (state.equals("1")) {
						String insure_info = json.getString("insure_info");
						JSONArray jsonArray = new JSONArray(insure_info);
						// Only the first element of insure_info is displayed; an empty array
						// throws JSONException.
						JSONObject jsonInform = jsonArray.getJSONObject(0);
						String strForm = jsonInform.getString("co_fullname");
						String strPeople = jsonInform.getString("assured_name");
						String strNum = jsonInform.getString("ply_no");
						String strState = jsonInform.getString("state");
						String strMoney = jsonInform.getString("premium_count");
						String strJe = jsonInform.getString("coverage_count");
						String strUrl = jsonInform.getString("url");
						String strPhone = jsonInform.getString("telphone");
						// Known state codes are replaced by display labels; any other code is
						// shown unchanged.
						if (strState.equals("pending")) {
							strState = "待出单";
						} else if (strState.equals("success")) {
							strState = "投保成功";
						} else if (strState.equals("insurance_failed")) {
							strState = "支付成功，投保失败";
						} else if (strState.equals("backed")) {
							strState = "已退保";
						} else if (strState.equals("back_failed")) {
							strState = "已退保";
						} else if (strState.equals("company_backed")) {
							strState = "已退保";
						} else if (strState.equals("cancel")) {
							strState = "已撤销";
						}
						tvForm.setText(strForm);
						tvPeople.setText(strPeople);
						tvNum.setText(strNum);
						tvState.setText(strState);
						tvMoney.setText(strMoney);
						tvJe.setText(strJe);
						tvUrl.setText(strUrl);
						tvPhone.setText(strPhone);
					} else {
						Toast.makeText(InsaveInform.this, errMsg, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Nulling the field after dismissal keeps a repeated message from dismissing the same
			// dialog twice.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
	};
}
