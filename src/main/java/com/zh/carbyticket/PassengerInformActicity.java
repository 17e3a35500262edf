/*
 * Shows the signed-in user's saved passengers and lets them pick riders for a ticket order, add or
 * edit one in AddPassengerActivity, and delete ones in an edit mode. getData and deleteData post
 * form bodies carrying the stored open id from a background thread, and the handler parses each
 * JSON reply on the UI thread into list and adapter.mlist, which are kept as separate copies. The
 * ids passed in as idList mark which fetched passengers start out chosen. Confirming returns the
 * chosen riders to the caller as @-joined strings with result code 1.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zh.db.BasicString;
import com.zh.db.GlobalVariable;
import com.zh.db.PassengerInformVariable;
import com.zh.db.TouchedAnimation;
import com.zh.db.UserinformBM;
import com.zh.http.NetTool;
import com.zh.util.PassengerInformAdapter;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PassengerInformActicity extends Activity{
	private SharedPreferences sp;
	
	public Handler handler;
	private Button btSure;
	private Button btAddpassenge;
	private Button btBack;
	private Button btDelete;
	private Button btDelOk;
	
	private ListView listView;
	/**
	 * Rows parsed from the last successful query reply; the adapter holds its own clone, so every
	 * removal must be applied to both lists.
	 */
	private ArrayList<PassengerInformVariable> list = new ArrayList<PassengerInformVariable>();
	/**
	 * Rider ids already chosen by the caller, replaced in onCreate by the intent extra; rows with
	 * a matching id are pre-selected when the list loads.
	 */
	private ArrayList<String> idList = new ArrayList<String>();
	private UserinformBM UserinformBM;
	private PassengerInformAdapter adapter;
	private Boolean blDelete = false;
	
	/**
	 * Message codes that tell the handler which kind of reply it received.
	 */
	private final int GET_PASSENGER = 1;
	private final int DELETE_PASSENGER = 2;
	private String openId = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passenger);
		sp = getSharedPreferences("userInfo",Context.MODE_PRIVATE);
		// Falls back to the empty string when no id was saved, and that value is still sent as
		// open_id.
		openId = sp.getString("OPEN_ID", "");
		idList = getIntent().getStringArrayListExtra("idList");
		initView();
	}
	private void initView() {
		btAddpassenge = (Button)findViewById(R.id.passenger_bt_inform);
		btAddpassenge.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btAddpassenge.setOnClickListener(new btAddpassengeListener());
		
		btSure = (Button)findViewById(R.id.passager_bt_bottom_sure);
		btSure.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btSure.setOnClickListener(new BtsureListener());
		btBack = (Button)findViewById(R.id.passenger_bt_back);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(new BacksureListener());
		btDelete = (Button)findViewById(R.id.passenger_bt_delete);
		btDelete.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btDelete.setOnClickListener(new DeleteListener());
		btDelOk = (Button)findViewById(R.id.passenger_bt_ok_bg);
		btDelOk.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btDelOk.setOnClickListener(new DelOkListener());
		// The request runs on another thread and its reply is handled on this thread only after
		// initView returns, so the adapter created below exists by then.
		getData();
		listView = (ListView)findViewById(R.id.passenger_inform_lv_main);
		adapter=new PassengerInformAdapter(this,list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}});
		
		
	}
	private ProgressDialog progressDialog = null;
	/**
	 * Replaces progressDialog with a newly shown dialog; each reply case in the handler dismisses
	 * it and clears the field.
	 */
	private void loadingFace(String sttr){
		progressDialog =new ProgressDialog(this);
		progressDialog.setMessage(sttr);
		progressDialog.show();
	}
	private void getData(){
		loadingFace("正在加载数据...");
		new Thread(new Runnable(){
			@Override
			public void run() {
				Message msg=handler.obtainMessage();
				String SQL="open_id="+openId;
				String BASE_URL = BasicString.newUrl+"scqcp/api/v2/ticket/query_rider";
				// Stays empty if the request or the read throws, so the handler's length check
				// skips parsing.
				String returnStr = "";  
				try {	
					InputStream is = NetTool.getInputStreamByPost(BASE_URL, SQL,"UTF-8");
					byte[] data =  NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {
					e.printStackTrace();
				}  
				msg.obj=returnStr;
				msg.what=GET_PASSENGER;
				msg.sendToTarget();
			}
		}).start();
	}
	private void deleteData(final String rider_id){
		loadingFace("正在加载数据...");
		new Thread(new Runnable(){
			@Override
			public void run() {
				Message msg=handler.obtainMessage();
				String SQL="open_id="+openId+"&rider_id="+rider_id;
				// The id travels in the message's bundle so the reply handler knows which rows to
				// drop.
				msg.getData().putString("rider_id", rider_id);
				String BASE_URL = BasicString.newUrl+"scqcp/api/v2/ticket/delete_rider";
				String returnStr = "";  
				try {	
					InputStream is = NetTool.getInputStreamByPost(BASE_URL, SQL,"UTF-8");
					byte[] data =  NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {
					e.printStackTrace();
				}  
				msg.obj=returnStr;
				msg.what=DELETE_PASSENGER;
				msg.sendToTarget();
			}
		}).start();
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 triggers a reload; add and edit are both started with request code 2,
		// and the reply is matched on resultCode, not requestCode.
		switch(resultCode){
		case 2:
			getData();
			break;
		}
	}
	private class BtsureListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Intent intent=getIntent();
			ArrayList<String> listVar = new ArrayList<String>();
			int count = 0;
			for(int i=0;i<adapter.mlist.size();i++){
				if(adapter.mlist.get(i).choose){
					PassengerInformVariable passenger = adapter.mlist.get(i);
					// Example: a rider named A with idType 1, idNum 123, id 9, ticketType 0,
					// brithday B and isInsave 0 becomes A@1@123@9@0@B@0, in that fixed field
					// order.
					String info = passenger.name+"@"+
					passenger.idType+"@"+
					passenger.idNum+"@"+
					passenger.id+"@"+
					passenger.ticketType+"@"+
					passenger.brithday+"@"+
					passenger.isInsave;
					listVar.add(info);
					count++;
				}
			}
			// Exactly MAX_SELL_NUM chosen riders is still accepted; one more shows the toast and
			// keeps this screen open with nothing returned.
			if(count<=GlobalVariable.MAX_SELL_NUM){
				intent.putStringArrayListExtra("listStr", listVar);
				setResult(1, intent);
				finish();
			}else{
				Toast.makeText(PassengerInformActicity.this, "您选择的乘客数已超过单次购票的最大值（"+GlobalVariable.MAX_SELL_NUM+"张）", Toast.LENGTH_LONG).show();
			}
	
		}
	}
	/**
	 * Opens the editor prefilled from the row at position in adapter.mlist, passing type 1 and the
	 * position along with the passenger fields.
	 */
	public void modVal(int position){
		PassengerInformVariable passenger = adapter.mlist.get(position);
		Intent intent=new Intent();
		intent.putExtra("type", "1");
		intent.putExtra("position",position);
		intent.putExtra("id", passenger.id);
		intent.putExtra("name", passenger.name);
		intent.putExtra("idType", passenger.idType);
		intent.putExtra("number", passenger.idNum);
		intent.putExtra("ticketType", passenger.ticketType);
		intent.putExtra("brithday", passenger.brithday);
		intent.setClass(PassengerInformActicity.this,AddPassengerActivity.class);
		startActivityForResult(intent,2);
	}
	
	/**
	 * Sends a delete for the row's rider id; the rows are removed only when the server reply
	 * reports success.
	 */
	public void deleteInform(int position){
		UserinformBM = new UserinformBM(PassengerInformActicity.this);
		String riderId = adapter.mlist.get(position).id;
		deleteData(riderId);
	}
	private class btAddpassengeListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(PassengerInformActicity.this,AddPassengerActivity.class);
				startActivityForResult(intent,2);
		
		}
	}
	/**
	 * Enters delete mode: the adapter redraws its rows with blDelete set, and the confirm, add and
	 * delete buttons give way to the done button.
	 */
	private class DeleteListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			blDelete = true;
			adapter.blDelete = true;
			adapter.notifyDataSetChanged();
			btSure.setVisibility(View.INVISIBLE);
			btAddpassenge.setVisibility(View.GONE);
			btDelOk.setVisibility(View.VISIBLE);
			btDelete.setVisibility(View.GONE);
		}
	}
	/**
	 * Leaves delete mode by restoring the buttons DeleteListener hid and redrawing the rows
	 * without the delete flag.
	 */
	private class DelOkListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			adapter.blDelete = false;
			adapter.notifyDataSetChanged();
			btSure.setVisibility(View.VISIBLE);
			btAddpassenge.setVisibility(View.VISIBLE);
			btDelete.setVisibility(View.VISIBLE);
			btDelOk.setVisibility(View.GONE);
		}
	}
	private class BacksureListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			finish();
		}
	}
	{
		// Handles the server replies of the query and delete requests on the UI thread
		handler = new Handler(){
			// The handler is built in an instance initializer, so it exists before onCreate starts
			// any request that posts to it.
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case GET_PASSENGER:
					String reJson = msg.obj.toString();
					if(progressDialog!=null){
						progressDialog.dismiss();
						progressDialog = null;
					}
					// A length above 2 skips the empty string left by a failed request as well as
					// trivial bodies such as {}.
					if(reJson!=null&&reJson.length()>2){
						try {
							JSONObject jsonobject = new JSONObject(reJson);
							String status = jsonobject.getString("status");
							// Only status 1 replaces the list; any other status leaves the shown
							// rows as they were.
							if(status!=null&&status.equals("1")){
								JSONArray jArray = new JSONArray(jsonobject.getString("rider_info"));
								list.clear();
								for (int i = 0; i < jArray.length(); i++) {
									JSONObject json = jArray.getJSONObject(i);
									PassengerInformVariable inform = new PassengerInformVariable();
									inform.name=json.getString("real_name");
									inform.idNum = json.getString("id_number");
									inform.idType = json.getString("id_type");
									inform.id= json.getString("rider_id");
									inform.brithday= json.getString("birthday");
									// The match index n is also used to index
									// GlobalVariable.userInformList, so that list is read as
									// parallel to idList; a chosen passenger whose entry has
									// insave false gets isInsave "0".
									for(int n = 0;n<idList.size();n++){
										if(inform.id.equals(idList.get(n))){
											inform.isClick=true;
											inform.choose=true;
											if(!GlobalVariable.userInformList.get(n).insave)
											inform.isInsave = "0";
											break;
										}
									}
									list.add(inform);
								}
								// The adapter gets a shallow copy, so the row objects are shared
								// but later removals must be made in both lists.
								adapter.mlist=(ArrayList<PassengerInformVariable>) list.clone();
								adapter.notifyDataSetChanged();
							}
						}
						catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case DELETE_PASSENGER:
					if(progressDialog!=null){
						progressDialog.dismiss();
						progressDialog = null;
					}
					String reStr = msg.obj.toString();
					
					if(reStr!=null&&reStr.length()>2){
						try {
							JSONObject jsonobject = new JSONObject(reStr);
							String status = jsonobject.getString("status");
							
							if(status!=null&&status.equals("1")){
								Toast.makeText(PassengerInformActicity.this, "删除完成", Toast.LENGTH_SHORT).show();
								String delId = msg.getData().getString("rider_id");
								// Walks backwards so that removing index i does not shift entries
								// not yet checked; every row with the matching id is removed.
								for(int i=adapter.mlist.size()-1;i>=0;i--){
									if(adapter.mlist.get(i).id.equals(delId)){
										adapter.mlist.remove(i);
									}
								}
								for(int i=list.size()-1;i>=0;i--){
									if(list.get(i).id.equals(delId)){
										list.remove(i);
									}
								}
								adapter.notifyDataSetChanged();
							}else{
								// For any status other than 1, the server's msg text is shown to
								// the user.
								String errMsg = jsonobject.getString("msg");
								Toast.makeText(PassengerInformActicity.this, errMsg, Toast.LENGTH_SHORT).show();
							}
						}
						catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}
		};
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reports page start and session resume to the analytics library; onPause ends both under
		// the same page name.
		MobclickAgent.onPageStart("passengerInformActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("passengerInformActivity");
		MobclickAgent.onPause(this);
	}
}
