/*
 * Reads numeric train settings from a local greenDAO table of name/value rows, which is opened
 * through the base presenter's session when the presenter is built. getConfig looks up one row by
 * name, and getPreDate uses it to get the pre-sale day count, falling back to the enum's default
 * value.
 */
package com.caltevan.ticket.expand.grab.presenter;

import android.content.Context;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.http.model.GrabModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class GrabNoticePresenterTicket extends TicketBasePresenter<GrabNoticePresenterTicket.GrabTrainView, GrabModel> {


    /**
     * Wraps the config table DAO and is created once in the constructor.
     */
    private GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configDao ;

    public GrabNoticePresenterTicket(Context context,GrabTrainView iView,GrabModel iModel){
        super(context,iView,iModel) ;
        configDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao()) ;
    }



    /**
     * Returns the value of the first row whose name matches, or an empty string when no row
     * matches.
     */
    public String getConfig(String name) {
        WhereCondition conditionServiceTel = ConfigTrainBeanDao.Properties.Name
                .eq(name);
        List<ConfigTrainBean> listBean = configDao.searchEveryWhere(conditionServiceTel);
        if (listBean.size() > 0) {
            return listBean.get(0).getValue();
        } else {
            return "";
        }
    }

    /**
     * An empty stored value gives the enum default. Otherwise a stored "30" parses to 30.
     * Integer.parseInt throws NumberFormatException if either string is not an integer.
     */
    public int getPreDate(){
        String limit = getConfig(TrainGlobalConfig.PRE_SALE_DAY.getName()) ;
        if(TextUtil.isEmptyString(limit)){
            return Integer.parseInt(TrainGlobalConfig.PRE_SALE_DAY.getDefaultValue());
        }else{
            return Integer.parseInt(limit) ;
        }
    }


    /**
     * Adds no callbacks beyond TicketBaseView.
     */
    public interface GrabTrainView extends TicketBaseView {
    }
}
