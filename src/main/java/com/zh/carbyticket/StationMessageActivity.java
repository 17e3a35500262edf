/*
 * Shows the details of one station. The station id and name come from the Intent, the name goes
 * into the title, and a progress dialog is shown while a worker thread posts the id to the
 * station-introduce endpoint. The raw reply is handed to a UI-thread handler. That handler parses
 * the JSON and either fills five text views from the first entry of station_info or shows the
 * server's message in a toast. The dialog is closed on success, on a server error and on a parse
 * failure.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zh.db.BasicString;
import com.zh.db.DBM;
import com.zh.http.NetTool;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 站点信息
 */
public class StationMessageActivity extends Activity {

	/**
	 * 站点id
	 */
	private String carry_sta_id;
	/**
	 * 站点名称
	 */
	private String station;
	/**
	 * 地址
	 */
	private String address;
	/**
	 * 班次
	 */
	private String route;
	/**
	 * 时间
	 */
	private String time;
	/**
	 * 联系人
	 */
	private String nickname;
	/**
	 * 联系电话
	 */
	private String phone;
	
	/**
	 * 控件
	 */
	private TextView tvTitle,tvAddress,tvRoute,tvNickname,tvTime,tvPhone;
	/**
	 * 按钮
	 */
	private Button btBack;
	
	private ProgressDialog progressDialog = null;
	private DBM dbm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dbm = new DBM(this);
		setContentView(R.layout.activity_station_message);
		Intent intent = getIntent();
		// Both extras are read before initView, which shows the station name in the title.
		carry_sta_id = intent.getStringExtra("carry_sta_id");
		station = intent.getStringExtra("station");
		initView();
		getData();
	}
	
	/**
	 * 初始化控件
	 */
	private void initView() {
		tvTitle = (TextView) findViewById(R.id.message_tv_top_title);
		tvAddress = (TextView) findViewById(R.id.message_tv_address);
		tvRoute = (TextView) findViewById(R.id.message_tv_route);
		tvNickname = (TextView) findViewById(R.id.message_tv_nickname);
		tvTime = (TextView) findViewById(R.id.message_tv_stationTime);
		tvPhone = (TextView) findViewById(R.id.message_tv_phone);
		tvTitle.setText(station);
		btBack = (Button) findViewById(R.id.message_bt_back);
		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	
	private void loadingFace(String message) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}
	
	private void getData() {
		// The dialog is shown before the worker starts so it is visible for the whole request.
		loadingFace("正在加载数据...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				// Form-encoded request body; if no id extra was passed, the body becomes
				// "carry_sta_id=null".
				String sql = "carry_sta_id=" + carry_sta_id;
				String baseUrl = BasicString.newUrl+"scqcp/api/v2/ticket/get_station_introduce";
				// Stays empty when the request fails. Parsing then throws JSONException, which
				// closes the dialog and shows an error message.
				String returnStr = "";
				try {
					InputStream is = NetTool.getInputStreamByPost(baseUrl, sql, "UTF-8");
					byte[] data = NetTool.readStream(is);
					// Decoded with the platform's default charset.
					returnStr = new String(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
				msg.obj = returnStr;
				msg.sendToTarget();
			}
		}).start();
	}

	
	/**
	 * Created on the UI thread, so handleMessage runs there and may update views and dialogs.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				JSONObject json = new JSONObject(msg.obj.toString());
				// Status is compared as text; any value other than "1" takes the error branch and
				// shows msg.
				if (json.getString("status").equals("1")) {
					String inform = json.getString("station_info");
					
					// station_info is read as text, parsed again as an array, and only its first
					// element is shown; an empty array throws JSONException and ends in the error
					// toast.
					String stationJson = new JSONArray(inform).getString(0);
					JSONObject js = new JSONObject(stationJson);
					String nameStr = js.getString("name");
					String bus_line = js.getString("bus_line");
					String tel_phone = js.getString("tel_phone");
					String business_time = js.getString("business_time");
					String addr = js.getString("address");
					
					tvAddress.setText(addr);
					tvRoute.setText(bus_line);
					tvNickname.setText(nameStr);
					tvTime.setText(business_time);
					tvPhone.setText(tel_phone);
				}else{
					String errStr = json.getString("msg");
					Toast.makeText(StationMessageActivity.this, errStr,
							Toast.LENGTH_LONG).show();
				}
				// The field is cleared after dismissing so the dialog cannot be dismissed twice.
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(StationMessageActivity.this, "数据加载失败，请检查网络",
						Toast.LENGTH_LONG).show();
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			}
		}
	};
	
    @Override  
    public void onResume() {  
        super.onResume();  
        MobclickAgent.onPageStart("StationMessageActivity");
        MobclickAgent.onResume(this); 
	    MobclickAgent.onEvent(this, "com_ctqcp_start_station_query");
    }  
          
    @Override  
    public void onPause() {  
        super.onPause();  
        MobclickAgent.onPageEnd("StationMessageActivity");
        MobclickAgent.onPause(this);
    }
}
