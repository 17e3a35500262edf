/*
 * Shows the sale days for a trip as month sections from which the user picks a travel date. create
 * reads any preselected date, then requestSaleDays opens a loading dialog and asks the server for
 * pre-sale days between the start city and end stop given in the intent. The answer comes back
 * through handMessage, which closes the dialog and either builds the date list with showSaleDates
 * or shows the error text.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.City;
import com.zh.carbyticket.data.bean.Date;
import com.zh.carbyticket.data.bean.Mouth;
import com.zh.carbyticket.data.bean.SaleDate;
import com.zh.carbyticket.data.bean.TargetCity;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.adapter.item.DateItem;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.DateUtil;
import com.zh.carbyticket.util.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * Description:选择车次日期
 */
public class ChoiceDate extends BaseActivity{
	@Bind(R.id.choice_date_title)
	Title titleBar;
	@Bind(R.id.date_list)
	ListView dateList;
	/**
	 * Today's date, filled in when the sale dates arrive; the month is 1-based.
	 */
	private int currentYear = 0;
	private int currentMonth = 0;
	private int currentDay = 0;
	private List<Mouth> monthList = new ArrayList<Mouth>();
	private List<Date> travelDates = new ArrayList<Date>();
	private Date selectedDate;
	private LoadingDialog loadingDialog;

	/**
	 * The intent must carry a "start" City and an "end" TargetCity. Status 1 posts the result as
	 * message 0; any other status posts the message text as -1.
	 */
	private void requestSaleDays() {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.showLoading();
		Intent intent = getIntent();
		City city = (City) intent.getSerializableExtra("start");
		TargetCity targetCity = (TargetCity) intent.getSerializableExtra("end");
		Map<String, String> map = new HashMap<String, String>();
		map.put("cityId", String.valueOf(city.getCityId()));
		map.put("carryStaId", targetCity.getCarryStaId());
		map.put("stopName", targetCity.getStopName());

		new HttpRequest().getPreSaleDay(map, new RequestCallBack() {

			@Override public void onResult(Object t, int status, String msg) {
				handleSaleDateResult((SaleDate.SaleDateResult) t, status, msg);
			}

			public void handleSaleDateResult(SaleDate.SaleDateResult t, int status, String msg) {
				if (status == 1) {
					sendMessage(0, t);
				} else {
					sendMessage(-1, msg);
				}
			}
		});
	}

	private void showSaleDates(SaleDate.SaleDateResult saleDateResult) {
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar months start at 0, so March reads 2 and is stored as 3.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		currentDay = calendar.get(Calendar.DATE);
		monthList = DateUtil.getDateSectionNew(currentYear, currentMonth, currentDay, saleDateResult);
		travelDates = DateUtil.getTravelDateSectionNew(saleDateResult.getPreSaleDay());
		// selectedDate comes from the "time" extra and may be null; the adapter receives it
		// alongside the months and travel dates.
		DateItem dateAdapter = new DateItem(this, monthList, travelDates, R.layout.item_choide_date,
				selectedDate);
        dateList.setAdapter(dateAdapter);
	}

	@Override protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.choice_date);
        ButterKnife.bind(this);
        selectedDate = (Date) getIntent().getSerializableExtra("time");
        initStatusBar(R.color.title);
        titleBar.init(R.string.choice_travel_date, this);
        requestSaleDays();
	}

	@Override protected void handMessage(int what, Object obj) {
		// The dialog is always set here, because requestSaleDays creates it before any request can
		// answer.
		loadingDialog.dismissLoading();
		if (what == 0) {
            showSaleDates((SaleDate.SaleDateResult) obj);
		}else if(what == -1){
			Toast.showShortToast(this, obj.toString());
		}

	}

}
