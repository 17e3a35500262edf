/*
 * Binds a list of BuyTicketVariable passengers to rows of the pay-ticket layout, reusing inflated
 * rows through a ViewHolder kept in each row's tag. Each bind fills the name, number, ticket label
 * and document name from idTyper. It also wires a delete button that, after a confirm dialog,
 * removes the item and calls changeTextView on the hosting BuyTicketActivity. The insurance box
 * writes passenger.insave and notifies the InSaveChooseListener only while
 * GlobalVariable.gv_is_insure is "1"; otherwise insurance is forced off. mlist is the caller's own
 * list object, so removals here change the caller's list.
 */
package com.zh.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zh.carbyticket.BuyTicketActivity;
import com.zh.carbyticket.R;
import com.zh.db.BuyTicketVariable;
import com.zh.db.GlobalVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyTicketAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context;
	public ArrayList<BuyTicketVariable> mlist;
	private static HashMap isSelected;
	private ArrayList<Boolean> mCheckedStates = null;
	private InSaveChooseListener chooseChangeListener = null;

	public BuyTicketAdapter(Context context, List list) {
		super();
		mCheckedStates = new ArrayList<Boolean>();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// The cast needs the caller to pass an ArrayList; any other List implementation throws
		// ClassCastException here.
		mlist = (ArrayList<BuyTicketVariable>) list;
		for (int i = 0; i < mlist.size(); i++) {
			mCheckedStates.add(false);
		}
		initDate();
	}

	/**
	 * Fills the static isSelected map with false for every index; being static, it is shared by
	 * all instances and replaced by each new adapter.
	 */
	private void initDate() {
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < mlist.size(); i++) {
			isSelected.put(i, false);
		}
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
		
		final ViewHolder viewHolder;
		// Captures the row's position at bind time for the delete dialog below.
		final int po=position;
		// A row is inflated and its views looked up only once; recycled rows get their holder back
		// from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.adapter_pay_ticket, null);
			viewHolder.cbInsure = (CheckBox)convertView.findViewById(R.id.adapter_pay_ticket_cb_insure);
			viewHolder.cbTrave = (CheckBox)convertView.findViewById(R.id.adapter_pay_ticket_cb_trave);
			viewHolder.btDelete = (Button)convertView.findViewById(R.id.adapter_pay_ticket_bt_delet);
			viewHolder.tvName = (TextView)convertView.findViewById(R.id.adapter_ticket_passenger_tv_name);
			viewHolder.tvNumber = (TextView)convertView.findViewById(R.id.adapter_ticket_passenger_tv_phone);
			viewHolder.tvType = (TextView)convertView.findViewById(R.id.adapter_ticket_passenger_tv_type);
			viewHolder.tvIcName = (TextView)convertView.findViewById(R.id.adapter_ticket_passenger_tv_ic_name);
			convertView.setTag(viewHolder);
			
		}else
			viewHolder = (ViewHolder)convertView.getTag();
		
		final BuyTicketVariable passenger = mlist.get(position);
		
		viewHolder.tvName.setText(passenger.name);
		viewHolder.tvNumber.setText(passenger.number);
		
		// The label defaults to the child ticket; idTyper "0", "1" or "2" switches it to adult and
		// shows the travel box, while any other code, such as "3", replaces the number text and
		// hides the box with INVISIBLE, keeping its space in the layout.
		String ticketType="儿童票";
		if (passenger.idTyper.equals("0")||passenger.idTyper.equals("1")||passenger.idTyper.equals("2")) {
			ticketType="成人票";
			viewHolder.cbTrave.setVisibility(View.VISIBLE);
		} else{
			viewHolder.tvNumber.setText("儿童无相关证件");
			viewHolder.cbTrave.setVisibility(View.INVISIBLE);
		}
		if (passenger.idTyper.equals("0")) {
			viewHolder.tvIcName.setText("身份证");
		}else if (passenger.idTyper.equals("1")) {
			viewHolder.tvIcName.setText("护照");
		}else if (passenger.idTyper.equals("2")) {
			viewHolder.tvIcName.setText("军官证");
		}else {
			viewHolder.tvIcName.setText("");
		}
		
		viewHolder.tvType.setText(ticketType);
		
		viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new AlertDialog.Builder(context)
				.setTitle("提示框")
				.setMessage("确定要删除此条记录？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0,
							int arg1) {
						// Removes index po from the shared list and rebinds; the cast that follows
						// throws ClassCastException unless the context is a BuyTicketActivity.
						mlist.remove(po);
						notifyDataSetChanged();
						BuyTicketActivity assTicket = (BuyTicketActivity)context;
						assTicket.changeTextView();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				})
				.show();
				
			}
		});
		
		// a recycled row still carries the listener bound to its previous item
		viewHolder.cbInsure.setOnCheckedChangeListener(null);
		// This clears insave on the passenger object itself, not only on the box, so an earlier
		// choice is lost whenever insurance is not offered.
		if(!GlobalVariable.gv_is_insure.equals("1")){
			viewHolder.cbInsure.setChecked(false);
			passenger.insave = false;
		} 
		if (passenger.insave) 
			viewHolder.cbInsure.setChecked(true);
		else
			viewHolder.cbInsure.setChecked(false);
			
		// Attached after the box reflects passenger.insave, so binding does not fire it.
		// setInsaveChoose must have been called before a user ticks.
		viewHolder.cbInsure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				CheckBox m_checkBox = (CheckBox)buttonView;
				if (GlobalVariable.gv_is_insure.equals("1")) {

					passenger.insave = isChecked;
					chooseChangeListener.changeInsave();
					
				}else if (isChecked)
				{
					// Unticking here calls this listener again with isChecked false, which matches
					// neither branch and does nothing.
					m_checkBox.setChecked(false);
					Toast.makeText(context, "该车站暂未提供保险服务！", Toast.LENGTH_LONG).show();;
				}
				
			}
		});
		
		// Any tick of the travel box is undone at once, so the box never stays checked.
		viewHolder.cbTrave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						
						CheckBox m_checkBox = (CheckBox)buttonView;
						m_checkBox.setChecked(false);
						Toast.makeText(context, "该功能暂未开发", Toast.LENGTH_LONG).show();;
						
					}
		});
		
		
		return convertView;
	}

	public class ViewHolder{
		public CheckBox cbInsure;
		public CheckBox cbTrave;
		TextView tvName;
		TextView tvNumber;
		TextView tvType;
		TextView tvIcName;
		public Button btEdit;
		public Button btDelete;
	}

	/**
	 * Called after each user change of a passenger's insave while insurance is offered, so the
	 * host can recompute its totals.
	 */
	public interface InSaveChooseListener{
		public void changeInsave();
	}
	
	public void setInsaveChoose(InSaveChooseListener listen){
		chooseChangeListener = listen;
	}
}
