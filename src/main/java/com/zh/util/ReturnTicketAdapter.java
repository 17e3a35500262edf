/*
 * Binds ReturnTickedVariable tickets to rows of the return-ticket layout so the user can pick
 * tickets to return. Each row shows the name, number, document label and ticket type, and a choose
 * box that writes ticket.choose. A tick is reverted with a toast when 2 hours or less remain
 * before the departure in the public date field, or when wgbl is "0". The caller-set fields wgbl,
 * date and tickStatus apply to every row, and a tap on the insurance area hands the ticket's
 * insure_no to the registered ILookInsaveInformListener.
 */
package com.zh.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zh.carbyticket.R;
import com.zh.db.ReturnTickedVariable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReturnTicketAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context;
	public ArrayList<ReturnTickedVariable> mlist;
	/**
	 * "0" makes every choose tick revert; the default "1" allows ticks, subject to the time check.
	 */
	public String wgbl="1";
	/**
	 * date is parsed with "yyyy-MM-dd HH:mm:ss" by getHourNum.
	 */
	public String date,time;
	public ILookInsaveInformListener lookInsaveInform = null;
	/**
	 * When true, every row hides both its insurance area and its choose box.
	 */
	public Boolean tickStatus=false;

	public ReturnTicketAdapter(Context context, List<ReturnTickedVariable> list) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		mlist = (ArrayList<ReturnTickedVariable>) list;
		
	}

	
	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_return_ticket, null);
			viewHolder.cbInsure = (CheckBox)convertView.findViewById(R.id.adapter_pay_ticket_cb_insure);
			viewHolder.cbTrave = (CheckBox)convertView.findViewById(R.id.adapter_return_ticket_cb_trave);
			viewHolder.btChoose = (CheckBox)convertView.findViewById(R.id.adapter_pay_ticket_cb_choose);
			viewHolder.tvName = (TextView)convertView.findViewById(R.id.adapter_ticket_return_tv_name);
			viewHolder.tvNumber = (TextView)convertView.findViewById(R.id.adapter_ticket_return_tv_phone);
			viewHolder.tvType = (TextView)convertView.findViewById(R.id.adapter_ticket_return_tv_type);
			viewHolder.tvidName = (TextView)convertView.findViewById(R.id.adapter_ticket_return_tv_ic_name);
			viewHolder.isTip = (TextView)convertView.findViewById(R.id.adapter_return_tv_tips);
			viewHolder.rlInsave = (RelativeLayout)convertView.findViewById(R.id.ticker_record_rl_find_insave_inform);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();	
		}
		
		final ReturnTickedVariable ticket = mlist.get(position);
		
		viewHolder.tvName.setText(ticket.name);
		viewHolder.tvNumber.setText(ticket.number);
		
		// idTyper sets the document label and, for "3", the half-price label, but tickStyle "0",
		// "1" or "2" then overrides the type; for example, idTyper "3" with tickStyle "0" shows
		// the full-fare label.
		String ticketType="全票";
		String idType="儿童无相关证件";
		if (ticket.idTyper.equals("0")) {
			idType="身份证";
		}else if (ticket.idTyper.equals("2")) {
			idType="军官证";
		}else if (ticket.idTyper.equals("1")) {
			idType="护照";
		}else if (ticket.idTyper.equals("3")) {
			ticketType="半价票";
		}
		if(ticket.tickStyle.equals("0"))
			ticketType="全票";
		else if(ticket.tickStyle.equals("1"))
			ticketType="半价票";
		else if(ticket.tickStyle.equals("2"))
			ticketType="携童票";
		
		viewHolder.tvidName.setText(idType);
		viewHolder.tvType.setText(ticketType);
		
		// Tickets with bl set show the tip text in place of the choose box.
		if(ticket.bl){
			viewHolder.btChoose.setVisibility(View.GONE);
			viewHolder.isTip.setVisibility(View.VISIBLE);
			
		}else{
			viewHolder.isTip.setVisibility(View.GONE);
			viewHolder.btChoose.setVisibility(View.VISIBLE);
		}
		
		
		// Cleared first so that setting the recycled box's state does not fire the listener bound
		// to another ticket.
		viewHolder.btChoose.setOnCheckedChangeListener(null);
		viewHolder.btChoose.setChecked(ticket.choose);
		viewHolder.btChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				ticket.choose = isChecked;
				// If date is null or fails to parse, getHourNum returns 3, so only wgbl can block
				// the tick.
				float hoursLeft=getHourNum();
				// For example, 1.5 hours left reverts the box and shows the time-limit toast; wgbl
				// "0" takes precedence in choosing the message.
				if (hoursLeft<=2||wgbl.equals("0")) {					
					CheckBox m_checkBox = (CheckBox)buttonView;
					m_checkBox.setChecked(false);
					ticket.choose = false;
					if (wgbl.equals("0"))
						Toast.makeText(context, "网页端所购票，不能在手机端退票", Toast.LENGTH_LONG).show();
					else if (hoursLeft<=2)
						Toast.makeText(context, "车票已经过了规定退票时间，不能在线退票。请到车站办理", Toast.LENGTH_LONG).show();
					else
						Toast.makeText(context, "不能退票", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
		// The insurance area is shown only when insure_no has more than one character.
		if((ticket.insure_no!=null)&&(ticket.insure_no.length()>1)){
			viewHolder.rlInsave.setVisibility(View.VISIBLE);
		}
		else
			viewHolder.rlInsave.setVisibility(View.INVISIBLE);
		
		viewHolder.rlInsave.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Reachable only while the area is visible; setLookInsaveInfrom must have been
				// called, or lookInsaveInform is null here.
				lookInsaveInform.onLookInformListener(ticket.insure_no);
			}
		});
		
		// Applied last, so it overrides the visibility set above.
		if(tickStatus){
			viewHolder.rlInsave.setVisibility(View.INVISIBLE);
			viewHolder.btChoose.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	public class ViewHolder{
		public CheckBox cbInsure;
		public CheckBox cbTrave;
		TextView tvName;
		TextView tvNumber;
		TextView tvType;
		TextView tvidName;
		RelativeLayout rlInsave; 
		public CheckBox btChoose;
		TextView isTip;
	}
	
	
	/**
	 * The current time is reduced to whole seconds by formatting and parsing it; a departure 90
	 * minutes ahead gives 1.5, and a past one gives a negative value.
	 */
	private float getHourNum() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		float hour,diff;
		hour = 3;
		String newDate;
		try {
			Date now = new Date(System.currentTimeMillis());
			newDate = df.format(now);
			now = df.parse(newDate);
			Date departure = df.parse(date);
			
			diff = departure.getTime() - now.getTime();
			
			hour =  (diff / (float)(1000 * 60 * 60));
			
		} catch (Exception e) {
		}
		return hour;
    }
	
	//回调监听器， 该方法在实现本方法的软件端被实现。
	public interface ILookInsaveInformListener{
		/**
		 * Receives the insure_no of the tapped row.
		 */
		public void onLookInformListener(String time);
	}
	
	public void setLookInsaveInfrom(ILookInsaveInformListener listener){
		lookInsaveInform = listener;
	}

}
