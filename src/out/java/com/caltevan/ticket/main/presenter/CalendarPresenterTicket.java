/*
 * Loads holiday data for a bus or train calendar. The pre-sale day count sent with the request is
 * read from locally cached bus or train config tables and falls back to a default. The view
 * receives both the holiday result and the day count that was used, so it can limit the selectable
 * range.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.main.HolidayResult;
import com.caltevan.ticket.data.enums.BusGlobalConfig;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class CalendarPresenterTicket extends TicketBasePresenter<CalendarPresenterTicket.CalendarView, MainModel>{

	private GreenDaoBase<ConfigBusBean, ConfigBusBeanDao> busConfigCache;
	private GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> trainConfigCache;

	public CalendarPresenterTicket(Context context, CalendarView view, MainModel model) {
		super(context, view, model);
		// Both caches read from the same session obtained from the base presenter, and the
		// constructor uses that session without a null check.
		busConfigCache = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
		trainConfigCache = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
	}

	public void getHoliday(int pageType) {
		final String preDate = getPreDate(pageType);
		Map<String, String> params = new HashMap<>();
		params.put("preSellDays",preDate);
		mModel.getHoliday(params, new SingleCallBack<BaseResult<HolidayResult>>() {
			@Override
			public void onError(Throwable throwable) {
				mView.netError(throwable);
			}

			public void onHolidayResult(BaseResult<HolidayResult> result) {
				if (result.isSuccess()) {
					// The same preDate string that was sent is returned to the view, so the
					// displayed range matches the request.
					mView.notifyHoliday(result.getBody(), preDate);
				}
			}

			@Override
			public void onResult(BaseResult<HolidayResult> result) {
				onHolidayResult(result);
			}
		});
	}

	/**
	 * A bus page reads the bus PRE_SALE_DAY config and a train page reads the train one. An empty
	 * or missing value uses that config's default, and any other page type gets "1".
	 */
	public String getPreDate(int pageType) {
		if(pageType == PageType.MAIN_BUS_CALENDAR.getType()){
			String sales = getBusConfig(BusGlobalConfig.PRE_SALE_DAY.getName());
			if(!TextUtil.isEmptyString(sales)){
				return sales;
			}else{
				return BusGlobalConfig.PRE_SALE_DAY.getDefaultValue();
			}
		} else if(pageType == PageType.MAIN_TRAIN_CALENDAR.getType()){
			String sales = getTrainConfig(TrainGlobalConfig.PRE_SALE_DAY.getName());
			if(!TextUtil.isEmptyString(sales)){
				return sales;
			}else{
				return TrainGlobalConfig.PRE_SALE_DAY.getDefaultValue();
			}
		} else {
			return "1";
		}
	}

	public String getBusConfig(String value) {
		// Bus config rows are matched on their Key column, while train rows are matched on Name.
		// The two lookups are not interchangeable.
		WhereCondition keyWhere = ConfigBusBeanDao.Properties.Key.eq(value);
		List<ConfigBusBean> busConfigs = busConfigCache.searchEveryWhere(keyWhere);
		// When several rows match, the first one wins. When none match, the method returns an
		// empty string, which getPreDate treats as "use the default".
		if (busConfigs.size() > 0) {
			return busConfigs.get(0).getValue();
		} else {
			return "";
		}
	}

	public String getTrainConfig(String value) {
		// Matches the requested name against the Name column and returns the first row's value, or
		// an empty string when nothing matches.
		WhereCondition keyWhere = ConfigTrainBeanDao.Properties.Name.eq(value);
		List<ConfigTrainBean> trainConfigs = trainConfigCache.searchEveryWhere(keyWhere);
		if (trainConfigs.size() > 0) {
			return trainConfigs.get(0).getValue();
		} else {
			return "";
		}
	}

	/**
	 * view层
	 */
	public interface CalendarView extends TicketBaseView {
		void notifyHoliday(HolidayResult holiday,String date);
	}
}
