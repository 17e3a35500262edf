/*
 * Reads bus settings from the local GreenDAO config table for a bus shift list screen. getConfig
 * looks up a stored value by key. getPreDate uses it to turn the pre-sale day setting into an
 * integer. When nothing is stored, it falls back to the default that BusGlobalConfig carries.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.enums.BusGlobalConfig;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class BusShiftListPresenterTicket extends TicketBasePresenter<BusShiftListPresenterTicket.BusShiftListView, BusModel> {
    private GreenDaoBase<ConfigBusBean, ConfigBusBeanDao> configDao;

    public BusShiftListPresenterTicket(Context context, BusShiftListView busShiftListView, BusModel mBusModel) {
        super(context, busShiftListView, mBusModel);
        configDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());

    }


    /**
     * Returns the value of the first row whose key equals the argument, or an empty string when no
     * row matches, so a missing key and a stored empty value look the same to callers.
     */
    public String getConfig(String key) {
        WhereCondition condition = ConfigBusBeanDao.Properties.Key.eq(key);
        List<ConfigBusBean> configBeans = configDao.searchEveryWhere(condition);
        if (configBeans.size() > 0) {
            return configBeans.get(0).getValue();
        } else {
            return "";
        }
    }


    /**
     * A stored value such as "15" gives 15; when the lookup yields an empty string, the default
     * string of PRE_SALE_DAY is parsed instead.
     */
    public int getPreDate() {
        //预售天数
        String day = getConfig(BusGlobalConfig.PRE_SALE_DAY.getName());
        if (TextUtil.isEmptyString(day)) {
            return Integer.parseInt(BusGlobalConfig.PRE_SALE_DAY.getDefaultValue());
        } else {
            return Integer.parseInt(day);
        }
    }

    public interface BusShiftListView extends TicketBaseView {

    }
}
