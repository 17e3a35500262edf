/*
 * Lists price rows in a popup, sizes the list to fit them and closes when the outer layout is
 * tapped. The constructor finds the list, sets 30dp rows and 10dp dividers, and attaches an
 * adapter before any data exists. setList then stores the rows, swaps in a new adapter and
 * recomputes the list height from the row count. setList must come after construction and must get
 * a non-null list, because the height step reads its size.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.PriceDetail;
import com.zh.carbyticket.ui.adapter.BaseAdapter;
import com.zh.carbyticket.util.Dip;

import java.util.List;

public class PriceDetailPopup extends PopupPaul {

	private Context context;
	private PriceDetailAdapter adapter;
	private ListView listView;
	private int itemHeight;
	private List<PriceDetail> details;

	public PriceDetailPopup(Context context, View contentView, int width,
			int height) {
		// isBG false: the window is not focusable, outside touches are off, and a key listener
		// consumes nothing.
		super(contentView, width, height, false);
		this.context = context;
		// Finds the list, sets row and divider sizes and binds the close click. details is still
		// null at this point, so the first adapter is given a null list.
		dismissSelf();
	}

	private void initKeyListener() {
		// The cast requires the list's parent in the layout to be a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
		// Only the height is changed below, so a fresh MATCH_PARENT pair serves as the default
		// when the list has no params yet.
		if (params == null) {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
		}
		// Dividers are counted. For example, 3 details give 3 × itemHeight, plus the two 10dp
		// gaps between rows.
		params.height = details.size() * itemHeight
				+ Math.max(0, details.size() - 1) * listView.getDividerHeight();
		// An empty list gets height 0 because Math.max stops the divider count from going
		// negative. One row gives exactly itemHeight with no divider.
		listView.setLayoutParams(params);
	}

	private void dismissSelf() {
		// 30dp converted to pixels for the current density. The height sum assumes every row is
		// this tall.
		itemHeight = Dip.dip2px(context, 30f);
		listView = (ListView) popupPanel.findViewById(R.id.price_detail_list);
		popupPanel.findViewById(R.id.layout_popup_price_detail)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
		adapter = new PriceDetailAdapter(context, details);
		listView.setAdapter(adapter);
		// The height sum reads this divider height back, so it must be set before setList runs.
		listView.setDividerHeight(Dip.dip2px(context, 10f));
	}

	public void setList(List<PriceDetail> details) {
		this.details = details;
		// Builds a new adapter over the given list in place of the one made in the constructor
		// with a null list.
		adapter = new PriceDetailAdapter(context, details);
		listView.setAdapter(adapter);
		initKeyListener();
	}

	private class PriceDetailAdapter extends BaseAdapter<PriceDetail> {
		public PriceDetailAdapter(Context context, List<PriceDetail> list) {
			super(context, list);
		}

		@Override
		public View getViews(int position, View v, ViewGroup p) {
			ViewHolder viewHolder;
			if (v == null) {
				viewHolder = new ViewHolder();
				v = LayoutInflater.from(context).inflate(
						R.layout.item_price_detail, null);
				viewHolder.nameView = (TextView) v
						.findViewById(R.id.price_detail_name);
				viewHolder.numberView = (TextView) v
						.findViewById(R.id.price_detail_number);
				viewHolder.priceView = (TextView) v
						.findViewById(R.id.price_detail_price);
				v.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) v.getTag();
			}
			viewHolder.nameView.setText(list.get(position).getName());
			// The first row shows its name and price with a blank count, and later rows also show
			// getNumber. Clearing the count matters because a recycled row view may still hold a
			// count from another position.
			if (position == 0) {
				viewHolder.priceView.setText(list.get(position).getPrice());
				viewHolder.numberView.setText("");
			} else {
				viewHolder.priceView.setText(list.get(position).getPrice());
				viewHolder.numberView.setText(list.get(position).getNumber());
			}
			return v;
		}

		private class ViewHolder {
			private TextView nameView, numberView, priceView;
		}
	}
}
