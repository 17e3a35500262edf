/*
 * Binds PassengerInformVariable entries to rows of the passenger-inform layout, switching between
 * a select mode and a delete mode through the public blDelete flag. In select mode the checkbox
 * writes choose and isClick back into the item, but only for passengers with a birthday or an
 * accepted id type, and the edit button calls modVal on the host. In delete mode a confirmed
 * dialog calls deleteInform on the host and then removes the item from mlist. The context must be
 * a PassengerInformActicity for the button handlers to work.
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

import com.zh.carbyticket.PassengerInformActicity;
import com.zh.carbyticket.R;
import com.zh.db.PassengerInformVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PassengerInformAdapter extends BaseAdapter {

	private static HashMap<Integer, Boolean> isSelected;
	private LayoutInflater inflater = null;
	/**
	 * Rows pick up a change to this flag only when they are rebound, for example after
	 * notifyDataSetChanged.
	 */
	public Boolean blDelete=false;
	private Context context;
	public ArrayList<PassengerInformVariable> mlist;

	public PassengerInformAdapter(Context context, List list) {
		super();

		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// The cast needs the caller to pass an ArrayList; the adapter then works on that same list
		// object.
		mlist = (ArrayList<PassengerInformVariable>) list;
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
			convertView = inflater.inflate(R.layout.adapter_passenger_inform, null);
			viewHolder.tvName = (TextView)convertView.findViewById(R.id.adapter_passenger_tv_name);
			viewHolder.tvPhone = (TextView)convertView.findViewById(R.id.adapter_passenger_tv_phone);
			viewHolder.button = (Button)convertView.findViewById(R.id.adapter_passenger_bt_write);
			viewHolder.btDelete = (Button)convertView.findViewById(R.id.adapter_passenger_bt_delete);
			viewHolder.cbChoose = (CheckBox)convertView.findViewById(R.id.adapter_passenger_inform_bt_content);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();	
		}
		
		final PassengerInformVariable passenger = mlist.get(position);
		final int po=position;
		
		viewHolder.tvName.setText(passenger.name);
		viewHolder.tvPhone.setText(passenger.idNum);
		// An empty idNum is shown as a fixed message in place of the number.
		if (passenger.idNum.equals(""))
			viewHolder.tvPhone.setText("儿童没有相关证件");
		
		// This listener is attached before setChecked runs below, so rebinding a row whose box
		// changes state also runs it, with isChecked equal to the item's isClick.
		viewHolder.cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				String bridStr = passenger.brithday;
				
				// && binds tighter than ||, so a tick is accepted when brithday is longer than 3
				// characters, or when idType is "0" or "id_card"; for example, a null brithday
				// with idType "1" is rejected.
				if (bridStr!=null && bridStr.length()>3 || passenger.idType.equals("0") || passenger.idType.equals("id_card")) {
					mlist.get(po).choose = isChecked;
					mlist.get(po).isClick = isChecked;				
				}else {
					// The item keeps its old isClick, and the rebind sets the box back from it.
					notifyDataSetChanged();
					Toast.makeText(context, "该乘车人没有提交生日信息，请重新编辑乘车人信息",Toast.LENGTH_LONG).show();
				}
				
			}
		});
		
		viewHolder.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PassengerInformActicity pia = (PassengerInformActicity)context;
				// Passes the bind-time position to the host's edit handler.
				pia.modVal(position);
				
			}
		});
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
								PassengerInformActicity passengerInform = (PassengerInformActicity)context;
								// The host is told the index while the item is still in mlist; the
								// removal and refresh come after.
								passengerInform.deleteInform(po);
								mlist.remove(po);
								notifyDataSetChanged();
								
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
		
		
		// The checked state is restored only in select mode; in delete mode the box is hidden.
		if (blDelete) {
			viewHolder.cbChoose.setVisibility(View.GONE);
			viewHolder.button.setVisibility(View.GONE);
			viewHolder.btDelete.setVisibility(View.VISIBLE);
		}
		else {
			viewHolder.cbChoose.setVisibility(View.VISIBLE);
			viewHolder.button.setVisibility(View.VISIBLE);
			viewHolder.btDelete.setVisibility(View.GONE);
			
			if (passenger.isClick) {
				viewHolder.cbChoose.setChecked(true);
			}else {
				viewHolder.cbChoose.setChecked(false);
			}
	}
		
		return convertView;
	}

	public class ViewHolder{
		TextView tvName;
		TextView tvPhone;
		public Button button;
		public Button btDelete;
		public CheckBox checkBox;
		public CheckBox cbChoose;
	}

}
