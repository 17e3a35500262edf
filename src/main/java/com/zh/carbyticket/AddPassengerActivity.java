/*
 * Lets the user add a new passenger or edit an existing one, checking the name, ticket type, ID
 * type, ID number and birthday, then posting them to a remote rider API. onCreate reads the
 * passenger and the mode from the launching Intent, and initView fills the form. The ticket-type
 * and ID-type buttons open chooser activities whose answers come back through onActivityResult.
 * The birthday button opens a wheel date picker that writes into the birthday text. On save,
 * onClick runs its checks in order and calls insertData or upData, which post on a background
 * thread and hand the reply to handler on the UI thread; on status "1" the handler returns the
 * fields to the caller with result code 2 and finishes.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amo.demo.wheelview.NumericWheelAdapter;
import com.amo.demo.wheelview.OnWheelChangedListener;
import com.amo.demo.wheelview.WheelView;
import com.umeng.analytics.MobclickAgent;
import com.zh.db.BasicString;
import com.zh.db.TouchedAnimation;
import com.zh.db.UserinformBM;
import com.zh.define.IdTypeActivity;
import com.zh.define.TicketTypeActivity;
import com.zh.define.ValidTools;
import com.zh.http.NetTool;
import com.zh.util.OftenMethod;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPassengerActivity extends Activity implements View.OnClickListener {
	private  Button btBack,btSave,btType,btTicket,btBrithday;
	private EditText etName,etNum;
	private TextView tvIdtype,tvTicketType,tvBrithday;
	/**
	 * stIdtype holds the ID type key ("id_card", "passport", "military_card", or "" for a child
	 * without a document); stTickettype is "0" for an adult and "1" for a child; stType is "1"
	 * when editing an existing passenger and "0" when adding.
	 */
	private String stIdtype="id_card",stName,stNum,stTickettype="0",stType="0",stBrithday="";
	private String stId;
	/**
	 * Position passed in by the caller and handed back unchanged on success.
	 */
	private int stPostion=0;
	private LinearLayout llBrithday=null;
	private LinearLayout llTickerType=null;
	private TextView tvTitle=null;
	/**
	 * Bounds of the birthday picker's year wheel; a wheel index is the year minus START_YEAR.
	 */
	private static int START_YEAR = 1900, END_YEAR = 2100;
	private Context mContext = null;
	private Dialog dialog;
	/**
	 * True when the birthday must be picked by hand; false when save derives it from an ID-card
	 * number. setbrithdayType decides the final value.
	 */
	private Boolean needBrithday=false;
	private String type="1";
	/**
	 * Read from shared preferences in onCreate and sent as open_id with every add or update
	 * request; empty if nothing was stored.
	 */
	private String openId="";
	private SharedPreferences sp;
	/**
	 * Created by loadingFace before each request and dismissed and cleared by handler when the
	 * reply arrives.
	 */
	private ProgressDialog progressDialog1=null;
	private UserinformBM UserinformBM;
	private final int UPDATE_PASSENGER = 1;// 修改乘车人信息返回
	private final int INSERT_PASSENGER = 2;// 插入乘车人信息返回
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addpassenger);	
		sp=getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		openId=sp.getString("OPEN_ID", "");
		Intent intent = getIntent();
		mContext=this;
		stPostion=intent.getIntExtra("position",0);
		// A missing type extra means add mode.
		stType=intent.getStringExtra("type");
		if (stType==null) {
			stType="0";
		}
		stName=intent.getStringExtra("name");
		stNum=intent.getStringExtra("number");
		stIdtype=intent.getStringExtra("idType");
		stId=intent.getStringExtra("id");
		stBrithday=intent.getStringExtra("brithday");
		initView();
	}

	/**
	 * Fills the form from the Intent values and picks child or adult state. The setbrithdayType
	 * call at the end overrides the birthday-row visibility and needBrithday set earlier here: add
	 * mode forces "id_card", so the row is hidden, while editing a passenger whose idType is ""
	 * shows it.
	 */
	private void initView(){
		tvTitle=(TextView)findViewById(R.id.passenger_inform_tv_title);
		if (stType.equals("1")) {//修改乘车人
			tvTitle.setText("编辑乘车人");
		}else {
			tvTitle.setText("添加新乘客");
		}
		llBrithday=(LinearLayout)findViewById(R.id.addpassendger_ll_brithday);
		llBrithday.setVisibility(View.GONE);
		llTickerType=(LinearLayout)findViewById(R.id.addpassendger_ll_type);
		llTickerType.setVisibility(View.VISIBLE);
		tvBrithday=(TextView) findViewById(R.id.addpassenger_tv_brithday);
		etName=(EditText)findViewById(R.id.addpassenger_et_name);
		etNum=(EditText)findViewById(R.id.addpassenger_et_number);
		etName.setText(stName);
		etNum.setText(stNum);
		tvIdtype=(TextView)findViewById(R.id.addpassenger_tv_idtype);
		tvTicketType=(TextView)findViewById(R.id.addpassenger_tv_ticket_type);
		if (stIdtype!=null) {
			if (stIdtype.equals("id_card")) {
				tvIdtype.setText("身份证");					
			}else if (stIdtype.equals("military_card")) {
				tvIdtype.setText("军官证");
			}else if (stIdtype.equals("passport")) {
				tvIdtype.setText("护照");
			}
			// An empty or "other" ID type marks a child: the number field is locked and cleared
			// and the ticket becomes child.
			if (stIdtype.equals("")||stIdtype.equals("other")) {
				tvTicketType.setText("儿童");
				etNum.setFocusableInTouchMode(false);
				etNum.setFocusable(false);
				etNum.setText("");
				etNum.setHint("儿童票不用添加相关证件");
				llBrithday.setVisibility(View.VISIBLE);
				needBrithday=true;
				stTickettype="1";
				llTickerType.setVisibility(View.GONE);
			}else {
				tvTicketType.setText("成人");
				etNum.setFocusable(true);
				etNum.setFocusableInTouchMode(true);
				etNum.setHint("输入证件号码");
				llBrithday.setVisibility(View.GONE);
				if (stIdtype.equals("")) {
					needBrithday=false;
				}else {
					needBrithday=true;
				}
				stTickettype="0";
				llTickerType.setVisibility(View.VISIBLE);
			}
		} else {
			// A null idType becomes ""; in edit mode the birthday row then stays shown and
			// required, while stTickettype stays "0".
			stIdtype="";
		}
		
		// Add mode starts as an ID-card adult whatever idType the Intent carried.
		if (!stType.equals("1")) {
			stIdtype="id_card";
		}
		// Birthdays of two characters or fewer are not shown.
		if (stBrithday!=null&&stBrithday.length()>2) {
			tvBrithday.setText(stBrithday);
		}
		if (stIdtype!=null&&!stIdtype.equals("0")) {
			llBrithday.setVisibility(View.VISIBLE);
		}
		btBack=(Button)findViewById(R.id.addpssenger_bt_quit);
		btSave=(Button)findViewById(R.id.addpssenger_bt_save);
		btType=(Button)findViewById(R.id.addpassenger_bt_idtype);
		btTicket=(Button)findViewById(R.id.addpassenger_bt_ticket_type);
		btBrithday=(Button)findViewById(R.id.addpassenger_bt_brithday);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btSave.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(this);
		btSave.setOnClickListener(this);
		btType.setOnClickListener(this);
		btTicket.setOnClickListener(this);
		btBrithday.setOnClickListener(this);
		setbrithdayType();
    }

	/**
	 * Each call creates a new dialog and overwrites progressDialog1, so handler can dismiss only
	 * the latest one.
	 */
	private void loadingFace(String message) {
		progressDialog1 = new ProgressDialog(AddPassengerActivity.this);
		progressDialog1.setMessage(message);
		progressDialog1.show();
	}
	
	private void SavePassenger(String name, String idType,String number,String ticketType,String brithday) {
		insertData(name, idType, number, ticketType, brithday);
	}
	
	/**
	 * The POST runs on a new thread because Android forbids network calls on the UI thread; the
	 * reply string reaches handler as an UPDATE_PASSENGER message. ID keys map to codes: id_card
	 * 0, passport 1, military_card 2, anything else, including the child's "", 3.
	 */
	private void upData(final String id,final String name,final String idType,final String number,final String ticketType,final String birthday){// 更新数据
		loadingFace("正在加载数据...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				String IDType="";
				if (idType.equals("id_card")) {
					IDType="0";
				}else if(idType.equals("passport")){
					IDType="1";
				}else if (idType.equals("military_card")) {
					IDType="2";
				}else {
					IDType="3";
				}
				// The message comes from handler, so sendToTarget delivers it to handleMessage on
				// the UI thread.
				Message msg = handler.obtainMessage();
				// The rider_id field makes the server update that rider instead of creating one.
				String sql="open_id="+openId+"&rider_id="+id+"&rider_name="+name+
						"&id_type="+IDType+"&id_number="+number+"&birthday="+birthday;
				String baseUrl = BasicString.newUrl+"scqcp/api/v2/ticket/update_rider";
				// Stays empty when the request or the read throws. The handler treats replies of
				// two characters or less as a network failure.
				String returnStr = "";
				try {
					InputStream is = NetTool.getInputStreamByPost(baseUrl,sql, "UTF-8");
					byte[] data = NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {
                       e.printStackTrace();
				}
				msg.obj = returnStr;
				msg.what = UPDATE_PASSENGER;
				msg.sendToTarget();
			}
		}).start();
	}
	
	/**
	 * Same code mapping, thread and reply path as upData, but the body has no rider_id, it posts
	 * to add_rider and the message is tagged INSERT_PASSENGER.
	 */
	private void insertData(final String name,final String idType,final String number,final String ticketType,final String birthday){// 添加数据
		loadingFace("正在加载数据...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				String IDType="";
				if (idType.equals("id_card")) {
					IDType="0";
				}else if(idType.equals("passport")){
					IDType="1";
				}else if (idType.equals("military_card")) {
					IDType="2";
				}else {
					IDType="3";
				}
				Message msg = handler.obtainMessage();
				String sql="open_id="+openId+"&rider_name="+name+
						"&id_type="+IDType+"&id_number="+number+"&birthday="+birthday;
				String baseUrl = BasicString.newUrl+"scqcp/api/v2/ticket/add_rider";
				String returnStr = "";
				try {
					InputStream is = NetTool.getInputStreamByPost(baseUrl,sql, "UTF-8");
					byte[] data = NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {
                       e.printStackTrace();
				}
				msg.obj = returnStr;
				msg.what = INSERT_PASSENGER;
				msg.sendToTarget();
			}
		}).start();
	}
	
	/**
	 * Dispatches the form's buttons. In the save branch each failed check shows a toast, and the
	 * inner breaks leave the switch so nothing is sent.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		int lenuser;
		switch (v.getId()) {
		case R.id.addpssenger_bt_quit:
			finish();
			break;
		case R.id.addpssenger_bt_save://保存
			// lenuser comes from OftenMethod.length, while the minimum check below uses the plain
			// character count.
			lenuser=OftenMethod.length(etName.getText().toString());
			if (etName.getText().length()<=1) {
				Toast.makeText(this, "姓名不能小于2个字", Toast.LENGTH_SHORT).show();
			}
			else if (lenuser>40) {
				Toast.makeText(this, "长度不等大于40个字符(一个汉字代表2个字符)", Toast.LENGTH_SHORT).show();
			}
			else if (!checkStr(etName.getText().toString())) {
				Toast.makeText(this, "请正确输入姓名，以免影响取票、上车", Toast.LENGTH_SHORT).show();
			}
			else if (!stTickettype.equals("1")&&stIdtype.length()>3&&etNum.getText().length()<=0) {
				Toast.makeText(this, "证件号码不能为空", Toast.LENGTH_SHORT).show();
			}
			else {
				// Format checks apply only to adult tickets: ID cards go through
				// ValidTools.isIDNumber, passports need 4 to 18 characters and officer cards 5 to
				// 18; other keys pass unchecked.
				if (stTickettype.equals("0")) {
					if (stIdtype.equals("id_card")) {
					    if (!ValidTools.isIDNumber(etNum.getText().toString())) {
							Toast.makeText(this, "请输入合法的身份证号", Toast.LENGTH_SHORT).show();
							break;
						}
					}
					else if(stIdtype.equals("passport")) {
						if (etNum.getText().toString().length()>18||etNum.getText().toString().length()<4) {
							Toast.makeText(this, "请输入合法的护照号（护照长度不能低于4位）", Toast.LENGTH_SHORT).show();
							break;
						}
					}
					else if (stIdtype.equals("military_card")) {
						if (etNum.getText().toString().length()<5||etNum.getText().toString().length()>18) {
							Toast.makeText(this, "请输入合法的军官证号", Toast.LENGTH_SHORT).show();
							break;
						}
					}
					
				}
				// Reads the picker's output, which has the form "yyyy-MM-dd " with a trailing
				// space.
				stBrithday=tvBrithday.getText().toString();
				if(needBrithday&&stBrithday.length()<2)
				{
					Toast.makeText(this, "请选择生日", Toast.LENGTH_LONG).show();
					break;
				}
				else if (needBrithday&&getHourNum(stBrithday)>0) {
					Toast.makeText(this, "生日不能大于当前时间", Toast.LENGTH_LONG).show();
					break;
				}
				String zjNum=etNum.getText().toString();
				// With an ID card no birthday is picked, so it is taken from the number; a number
				// of 15 characters or fewer yields "".
				if (!needBrithday) {
					stBrithday=zjToBrithday(zjNum);
				}
				// modSqlite only forwards to upData, so edits go to the network API.
				if (stType.equals("1")) {//修改乘车人
					
					modSqlite(stId, etName.getText().toString(), stIdtype, etNum.getText().toString(), stTickettype,stBrithday);
				}else if (stType.equals("0")) {//添加到网上
					String numStr=etNum.getText().toString();
					// The guard keeps substring from running on a child's empty number.
					if (!numStr.equals("")) {
						// 末位小写x统一转为大写X
						String lastChar=numStr.substring(numStr.length()-1, numStr.length());
						if (lastChar.equals("x")||lastChar.equals("X")) {
							numStr=numStr.substring(0, numStr.length()-1)+"X";
						}
					}
					SavePassenger(etName.getText().toString(),stIdtype,numStr,stTickettype,stBrithday);
				}
			}
			break;
		// The current ID type goes to the chooser; its answer returns through onActivityResult
		// under result code 2.
		case R.id.addpassenger_bt_ticket_type://选择票的类型
            intent = new Intent();
			intent.putExtra("type",stIdtype);
			intent.setClass(AddPassengerActivity.this, TicketTypeActivity.class);
			startActivityForResult(intent,2);
			break;
		// The chooser's answer returns through onActivityResult under result code 4.
		case R.id.addpassenger_bt_idtype://选择证件的类型
			intent = new Intent();
			intent.putExtra("type",stIdtype);
			intent.setClass(AddPassengerActivity.this, IdTypeActivity.class);
			startActivityForResult(intent,4);
			break;
		case R.id.addpassenger_bt_brithday:
			 showDateTimePicker();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Accepts only ASCII letters and CJK ideographs from U+4E00 to U+9FA5; spaces, digits and
	 * punctuation fail, and the + makes an empty string fail.
	 */
	public static boolean checkStr(String text) {
		// 正则：字符串只能由字母或汉字组成
		Pattern pattern = Pattern.compile("^[A-Za-z\u4e00-\u9fa5]+$");
		Matcher matcher = pattern.matcher(text);
		return matcher.matches();
	}
	
	/**
	 * For a number longer than 15 characters, reads indexes 6-9 as the year, 10-11 as the month
	 * and 12-13 as the day and joins them as yyyy-MM-dd; the characters are not checked to be
	 * digits. Shorter input returns "".
	 */
	private String zjToBrithday(String idNumber){
		String reBrithday="";
		if (idNumber.length()>15) {
			String yearStr=idNumber.substring(6, 10);
			String monStr=idNumber.substring(10, 12);
			String dayStr=idNumber.substring(12, 14);
			reBrithday=yearStr+"-"+monStr+"-"+dayStr;
		}
		return reBrithday;
	}
	
	/**
	 * Branches on resultCode, not requestCode: the ticket chooser must finish with 2 and the ID
	 * chooser with 4, each putting its choice under "idType". Any other code, such as a cancelled
	 * chooser, changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 2://票的类型变更
			stTickettype=data.getStringExtra("idType");
			// Adult resets the ID type to "id_card"; child sets it to "", clears the number and
			// hides the ID-type row, and setbrithdayType then requires a picked birthday.
			if (stTickettype.equals("0")) {
				tvTicketType.setText("成人");
				etNum.setFocusable(true);
				etNum.setFocusableInTouchMode(true);
				etNum.setHint("输入证件号码");
				stIdtype="id_card";
				llTickerType.setVisibility(View.VISIBLE);
			}else if (stTickettype.equals("1")) {
				tvTicketType.setText("儿童");
				etNum.setText("");
				etNum.setHint("儿童票不用添加相关证件");
				etNum.setFocusableInTouchMode(false);
				etNum.setFocusable(false);
				stIdtype="";
				llTickerType.setVisibility(View.GONE);
			}
			setbrithdayType();
			break;
		case 4://证件类型的变更
			// Labels are set only for the three known keys; setbrithdayType then requires a picked
			// birthday for any key except "id_card".
			stIdtype=data.getStringExtra("idType");
			if (stIdtype.equals("id_card")) {
				tvIdtype.setText("身份证");					
			}else if (stIdtype.equals("military_card")) {
				tvIdtype.setText("军官证");
			}else if (stIdtype.equals("passport")) {
				tvIdtype.setText("护照");
			}
			setbrithdayType();
			break;
		default:
			break;
		}
	}
	/**
	 * The birthday is derived from the number only for ID cards; every other key, including the
	 * child's "", shows the birthday row and makes picking required on save.
	 */
	private void setbrithdayType(){
		if (stIdtype.equals("id_card")) {
			llBrithday.setVisibility(View.GONE);
			needBrithday=false;
		}else {
			llBrithday.setVisibility(View.VISIBLE);	
			needBrithday=true;
		}
	}

	private void  modSqlite(String id,String name,String idType,String number,String ticketType,String birthday){
		upData(id, name, idType, number, ticketType,birthday);
	}
	
	/**
	 * Built while the activity is constructed on the UI thread, so it uses the main looper and
	 * handleMessage may touch views.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String reStr,errMsg;
			switch (msg.what) {
			case UPDATE_PASSENGER:// 修改乘车人返回
				reStr = msg.obj.toString();
				if (reStr!=null&&reStr.length()>2) {
					try {
						if (progressDialog1 != null) {
							progressDialog1.dismiss();
							progressDialog1 = null;
						}
						// Status "1" is success; any other status shows the server's msg text. A
						// missing status or msg key throws JSONException, which shows the generic
						// save-failure toast.
						JSONObject jsonobject = new JSONObject(reStr);
						String status = jsonobject.getString("status");
						if (status != null && status.equals("1")) {
						Toast.makeText(AddPassengerActivity.this, "修改完成", Toast.LENGTH_SHORT).show();
						// Results go on the launching Intent with result code 2; the position key
						// is spelled "postion", so the caller must read that spelling.
						Intent intent=getIntent();
						intent.putExtra("id", stId);
						intent.putExtra("postion", stPostion);
						intent.putExtra("name", etName.getText().toString());
						intent.putExtra("idType", stIdtype);
						intent.putExtra("number", etNum.getText().toString());
						intent.putExtra("ticketType", stTickettype);
						intent.putExtra("brithday",stBrithday);
						AddPassengerActivity.this.setResult(2, intent);
						
						AddPassengerActivity.this.finish();
						} else {
							errMsg = jsonobject.getString("msg");
							Toast.makeText(AddPassengerActivity.this, errMsg, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(AddPassengerActivity.this, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (progressDialog1 != null) {
						progressDialog1.dismiss();
						progressDialog1 = null;
					}
					Toast.makeText(AddPassengerActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				break;
				
			case INSERT_PASSENGER:// 添加乘车人返回
				reStr = msg.obj.toString();
				if (reStr!=null&&reStr.length()>2) {
					try {
						if (progressDialog1 != null) {
							progressDialog1.dismiss();
							progressDialog1 = null;
						}
						JSONObject jsonobject = new JSONObject(reStr);
						String status = jsonobject.getString("status");
						if (status != null && status.equals("1")) {
						Toast.makeText(AddPassengerActivity.this, "添加成功！", Toast.LENGTH_SHORT).show();
						// An add returns the same extras as an edit, including stId, which is
						// whatever id the launching Intent carried, null when absent.
						Intent intent=getIntent();
						intent.putExtra("id", stId);
						intent.putExtra("postion", stPostion);
						intent.putExtra("name", etName.getText().toString());
						intent.putExtra("idType", stIdtype);
						intent.putExtra("number", etNum.getText().toString());
						intent.putExtra("ticketType", stTickettype);
						intent.putExtra("brithday",stBrithday);
						AddPassengerActivity.this.setResult(2, intent);
						AddPassengerActivity.this.finish();		
						} else {
							errMsg = jsonobject.getString("msg");
							Toast.makeText(AddPassengerActivity.this, errMsg, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(AddPassengerActivity.this, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (progressDialog1 != null) {
						progressDialog1.dismiss();
						progressDialog1 = null;
					}
					Toast.makeText(AddPassengerActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
			}
		}
	};

	    @Override  
	    public void onResume() {  
	        super.onResume();  
	        MobclickAgent.onPageStart("AddPassengerActivity"); 
	        MobclickAgent.onResume(this);  
	    }  
	    @Override  
	    public void onPause() {  
	        super.onPause();  
	        MobclickAgent.onPageEnd("AddPassengerActivity");  
	        MobclickAgent.onPause(this);  
	    }  
	    
	   /**
	    * Builds a dialog with year, month and day wheels set to today and writes the confirmed
	    * choice into tvBrithday. The day wheel's range is rebuilt whenever the year or month wheel
	    * changes, so its length follows the selected month.
	    */
	   public void  showDateTimePicker () {  
	        Calendar calendar = Calendar. getInstance();  
	        final int year = calendar.get(Calendar. YEAR);  
	        // Calendar.MONTH is 0-based, matching the month wheel's index for the values 1 to 12.
	        final int month = calendar.get(Calendar. MONTH );  
	        final int day = calendar.get(Calendar. DATE );  
	        calendar.get(Calendar. HOUR_OF_DAY );  
	        calendar.get(Calendar. MINUTE );  
	        int textSize = 0;
	        // 添加大小月份并将其转换为list,方便之后的判断  
	        String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };  
	        String[] months_little = { "4", "6", "9", "11" };  
	        final List<String> list_big = Arrays.asList(months_big);  
	        final List<String> list_little = Arrays.asList(months_little);  
	          
	        dialog = new Dialog(mContext, R.style. MyDialog );  
	        dialog.setTitle("请选择日期与时间");  
	        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context. LAYOUT_INFLATER_SERVICE );  
	        View view = inflater.inflate(R.layout. time_layout , null );  
	          
	        // 年  
	        final WheelView wv_year = (WheelView) view.findViewById(R.id. year);  
	        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据  
	        wv_year.setCyclic( true );// 可循环滚动  
	        wv_year.setLabel("年" );// 添加文字  
	        // The index is the offset from START_YEAR; START_YEAR itself is index 0.
	        wv_year.setCurrentItem(year - START_YEAR );// 初始化时显示的数据  
	          
	        // 月  
	        final WheelView wv_month = (WheelView) view.findViewById(R.id. month);  
	        wv_month.setAdapter( new NumericWheelAdapter(1, 12 ));  
	        wv_month.setCyclic( true );  
	        wv_month.setLabel("月" );  
	        wv_month.setCurrentItem(month);  
	          
	        // 日  
	        final WheelView wv_day = (WheelView) view.findViewById(R.id. day);  
	        wv_day.setCyclic( true );  
	        // 判断大小月及是否闰年,用来确定"日"的数据  
	        if (list_big.contains(String.valueOf(month + 1))) {  
	            wv_day.setAdapter( new NumericWheelAdapter(1, 31 ));  
	        } else if (list_little.contains(String.valueOf(month + 1))) {  
	            wv_day.setAdapter( new NumericWheelAdapter(1, 30));  
	        } else {  
	            // 闰年  
	            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)  
	                wv_day.setAdapter( new NumericWheelAdapter(1, 29 ));  
	            else 
	                wv_day.setAdapter( new NumericWheelAdapter(1, 28 ));  
	        }  
	        wv_day.setLabel("日" );  
	        wv_day.setCurrentItem(day - 1);  
	          
	        // 添加"年"监听  
	        OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {  
	            public void onChanged(WheelView wheel, int oldValue, int newValue) {  
	                // Wheel indexes are turned back into values: year index plus START_YEAR here,
	                // month index plus one in the month listener.
	                int year_num = newValue + START_YEAR ;  
	                // 判断大小月及是否闰年,用来确定"日"的数据  
	                if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1 ))) {  
	                    wv_day.setAdapter( new NumericWheelAdapter(1, 31));  
	                } else if (list_little.contains(String.valueOf(wv_month.getCurrentItem() + 1 ))) {  
	                    wv_day.setAdapter( new NumericWheelAdapter(1, 30));  
	                } else {  
	                    if ((year_num % 4 == 0 && year_num % 100 != 0)  
	                            || year_num % 400 == 0)  
	                        wv_day.setAdapter( new NumericWheelAdapter(1, 29));  
	                    else  
	                        wv_day.setAdapter( new NumericWheelAdapter(1, 28));  
	                }  
	            }  
	        };  
	          
	        // 添加"月"监听  
	        OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {  
	            public void onChanged(WheelView wheel, int oldValue, int newValue) {  
	                int month_num = newValue + 1 ;  
	                // 判断大小月及是否闰年,用来确定"日"的数据  
	                if (list_big.contains(String.valueOf(month_num))) {  
	                    wv_day.setAdapter( new NumericWheelAdapter(1, 31));  
	                } else if (list_little.contains(String.valueOf(month_num))) {  
	                    wv_day.setAdapter( new NumericWheelAdapter(1, 30));  
	                } else {  
	                    if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year.getCurrentItem() + START_YEAR) % 100 != 0)  
	                            || (wv_year.getCurrentItem() + START_YEAR) % 400 == 0)  
	                        wv_day.setAdapter( new NumericWheelAdapter(1, 29));  
	                    else  
	                        wv_day.setAdapter( new NumericWheelAdapter(1, 28));  
	                }  
	            }  
	        };  
	          
	        // 添加"年"监听  
	        wv_year.addChangingListener(wheelListener_year);  
	        // 添加"月"监听  
	        wv_month.addChangingListener(wheelListener_month);  
	          
	        // 设置选择器字体的大小  
	       textSize = 36 ;  
	        // TEXT_SIZE is assigned on each wheel directly, the same size for all three.
	        wv_day.TEXT_SIZE = textSize;  
	        wv_month.TEXT_SIZE = textSize;  
	        wv_year.TEXT_SIZE = textSize;  
	          
	        Button btn_sure = (Button) view.findViewById(R.id. btn_datetime_sure);  
	        Button btn_cancel = (Button) view.findViewById(R.id. btn_datetime_cancel);  
	        // 确定  
	        btn_sure.setOnClickListener(new View.OnClickListener() {  
				@Override  
	            public void onClick(View v) {  
	                // "00" zero-pads month and day, so month index 2 and day index 4 become "03"
	                // and "05". The trailing space does no harm because
	                // SimpleDateFormat.parse(String) in getHourNum stops once the pattern is
	                // matched.
	                String parten = "00"; 

	                DecimalFormat decimal = new DecimalFormat(parten); 
	                String time =wv_year.getCurrentItem() + START_YEAR + "-"+decimal.format((wv_month.getCurrentItem() + 1 ))+"-"+decimal.format((wv_day.getCurrentItem() + 1 ))+" "
	                        ;
	                tvBrithday.setText(time);  
	                dialog.dismiss();  
	            }  
	        });  
	        // 取消  
	        btn_cancel.setOnClickListener(new View.OnClickListener() {  
	            @Override  
	            public void onClick(View v) {  
	                dialog.dismiss();  
	            }  
	        });  
	        dialog.setContentView(view);  
	        dialog.show();  
	    }  

	    /**
	     * Formats and re-parses the current time with a day-only pattern to get today's midnight,
	     * then returns birthday minus today in hours: negative means past, 0 means today. A parse
	     * failure leaves the starting 3, which save treats as a future date.
	     */
	    private float getHourNum(String brithday){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
	       float hours=3;
		try {
			String newDate = df.format(new java.util.Date());
			java.util.Date today = df.parse(newDate);
			java.util.Date birthDate = df.parse(brithday);
			hours = (float) (birthDate.getTime()-today.getTime())/(1000 * 60 * 60);

		} catch (Exception e) {
		}
		return hours;

	    }

}
