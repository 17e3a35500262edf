/*
 * Reads train configuration from the local config table. getPreSaleDay looks up the PRE_SALE_DAY
 * name through getConfigValue and falls back to that enum entry's default when no value is stored.
 * The view interface adds nothing to BaseTicketView.
 */
package com.caltevan.ticket.expand.grab.presenter;

import android.content.Context;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.GrabModel;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class GrabNoticePresenter extends BaseTicketPresenter<GrabNoticePresenter.GrabTrainView, GrabModel> {

    private final GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configDao = new GreenDaoBase<>(
            this.getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());

    public GrabNoticePresenter(Context context, GrabTrainView view, GrabModel model) {
        super(context, view, model);
    }

    /**
     * 获取可预售天数
     */
    public int getPreSaleDay() {
        TrainGlobalConfig config=TrainGlobalConfig.PRE_SALE_DAY;
        String day=getConfigValue(config.getName());
        // A missing row and an empty value both take the enum default. Integer.parseInt throws
        // NumberFormatException if the stored or default text is not a number.
        if (TextUtil.isEmptyString(day)){
            return Integer.parseInt(config.getDefaultValue());
        }else {
            return Integer.parseInt(day);
        }
    }

    /**
     * 获取配置信息
     * @param configName 配置名称
     */
    public String getConfigValue(String configName) {
        WhereCondition condition=ConfigTrainBeanDao.Properties.Name.eq(configName);
        List<ConfigTrainBean> list= configDao.searchEveryWhere(condition);
        // Only the first matching row is used; no match returns "", which getPreSaleDay treats as
        // unset.
        if (list.size()>0){
            return list.get(0).getValue();
        }else{
            return "";
        }
    }

    public interface GrabTrainView extends BaseTicketView{
    }

}
