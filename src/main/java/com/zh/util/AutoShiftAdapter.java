/*
 * Renders bus shift records as rows of the adapter_autoshift layout. The records come from the
 * public sationList, which starts empty and is only read here. getView reuses a recycled row's
 * ViewHolder and fills it from one ShiftInform: the route, amount, schedule id, type, time and
 * full price.
 */
package com.zh.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.db.ShiftInform;

import java.util.ArrayList;

public class AutoShiftAdapter extends BaseAdapter
{

	private LayoutInflater inflater;
	public ArrayList<ShiftInform> sationList;
	private Context mcontext;

	public AutoShiftAdapter(final Context context)
	{
		sationList = new ArrayList<ShiftInform>();
		inflater = LayoutInflater.from(context);
		mcontext = context;

	}

	@Override
	public int getCount()
	{
		sationList.size();
		return sationList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return sationList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;

		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.adapter_autoshift, null);
			viewHolder.top1Name = (TextView) convertView.findViewById(R.id.adapter_autoshift_tv_top1_name);
			viewHolder.top3Value = (TextView) convertView.findViewById(R.id.adapter_autoshift_tv_top3_value);
			viewHolder.center1Value = (TextView) convertView.findViewById(R.id.adapter_autoshift_tv_center1_value);
			viewHolder.bottom1Name = (TextView) convertView.findViewById(R.id.adapter_autoshift_tv_bottom1_name);
			viewHolder.bottom2Name = (TextView) convertView.findViewById(R.id.adapter_autoshift_tv_bottom2_time);
			viewHolder.bottom2Value = (TextView) convertView.findViewById(R.id.adapter_autoshift_tv_bottom2_addtime);
			viewHolder.bottom3Value = (TextView) convertView.findViewById(R.id.adapter_autoshift_tv_bottom3_value);
			viewHolder.tvTime = (TextView) convertView.findViewById(R.id.adapter_autoshift_tv_time_title);
			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ShiftInform map = sationList.get(position);

		// The route reads "basedCity（basedStation）-arriveCity" with full-width parentheses, e.g.
		// "A（B）-C".
		String top1Name = map.basedCity + "（" + map.basedStation + "）" + "-" + map.arriveCity;
		String timeStr = map.time;
		// For typeId "1" the time is wrapped into a validity notice, so a time of "18:00" shows as
		// "滚动发班，18:00前有效".
		if (map.typeId.equals("1"))
		{
			timeStr = "滚动发班，" + timeStr + "前有效";
		}
		viewHolder.top1Name.setText(top1Name);
		viewHolder.top3Value.setText(map.amount);
		viewHolder.center1Value.setText(map.sch_id);
		viewHolder.bottom1Name.setText(map.type);
		viewHolder.bottom2Name.setText(timeStr);
		// The added-time view is hidden on every bind, so recycled rows never show it.
		viewHolder.bottom2Value.setVisibility(View.GONE);
		viewHolder.bottom3Value.setText(map.full_price);

		return convertView;
	}

	/**
	 * Caches a row's TextViews on the row's tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	class ViewHolder
	{
		// top
		TextView top1Name;// 线路
		TextView top3Value;
		// center
		TextView center1Value;
		// bottom
		TextView bottom1Name;
		TextView bottom2Name;// 时间
		TextView bottom2Value;
		TextView bottom3Value;
		TextView tvTime;
	}

}
