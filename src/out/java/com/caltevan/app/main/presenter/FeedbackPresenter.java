/*
 * Supplies customer-service phone numbers to a feedback screen. getServiceTel tries three sources
 * in order: the config already held in memory, the first row of the GreenDao home-config table,
 * then a network request. Every source ends in setServiceTelShow. That method copies the phone
 * list into mServiceTels and tells the view a flag that depends on the THIRD_MEIQIA third-party
 * config.
 */
package com.caltevan.app.main.presenter;

import android.content.Context;

import app.ticket.model.GlobalInfoModel;
import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.HomeConfigResultGDao;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.ThirdType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends BaseTicketPresenter<FeedbackPresenter.FeedbackView, GlobalInfoModel> {

    public List<HomeConfigResultG.ServiceTels> mServiceTels = new ArrayList<>();

    private HomeConfigResultG serviceConfig;
    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> configDao;

    public FeedbackPresenter(Context context, FeedbackView mView, GlobalInfoModel mModel) {
        super(context, mView, mModel);
        DaoSession daoSession = new GreenDaoManagerG(mContext).getDaoSession();
        // If no DAO session is available, configDao stays null. getServiceTel then returns
        // silently unless a config is already in memory.
        if (daoSession != null){
            configDao = new GreenDaoBaseG<>(daoSession.getHomeConfigResultGDao());
        }
    }

    public void getServiceTel() {
        if (serviceConfig != null) {
            setServiceTelShow(serviceConfig);
            return;
        }
        if(configDao == null){
            return;
        }
        // Only index 0 is used, which relies on the refresh below keeping the table to a single
        // row.
        List<HomeConfigResultG> serviceList = configDao.queryAll();
        if (serviceList.size() > 0){
            setServiceTelShow(serviceList.get(0));
            return;
        }
        // The request asks for config of every app type via the "getAppType" = "ALL" parameter.
        Map<String, String> map = new HashMap<>(1);
        map.put("getAppType", "ALL");
        mModel.getHomeConfig(map, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
            @Override
            public void onResult(BaseResult<HomeConfigResultG> result) {
                // A result that is not successful shows nothing and reports no error. Only a
                // thrown failure reaches the view through netError.
                if (result.isSuccess()) {
                    // Deleting before inserting keeps the table to one row, which the cache read
                    // above depends on.
                    configDao.deleteAll();
                    configDao.insertOrReplace(result.getBody());
                    setServiceTelShow(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void setServiceTelShow(HomeConfigResultG homeConfig) {
        serviceConfig = homeConfig;
        // The list is cleared and refilled in place, so anything holding the mServiceTels
        // reference sees the new numbers. getServiceTels must not return null, since addAll would
        // throw.
        mServiceTels.clear();
        mServiceTels.addAll(serviceConfig.getServiceTels());
        // The flag stays true unless a THIRD_MEIQIA config has enable FALSE. Example: configs
        // [THIRD_MEIQIA, FALSE] give false, while a null or empty config list gives true.
        boolean unUse = true;
        if (serviceConfig.getThirdConfigs() != null) {
            LogF.e("getThirdConfigs", JasonParsons.parseToString(serviceConfig.getThirdConfigs()));
            for (int i = 0; i < serviceConfig.getThirdConfigs().size(); i++) {
                if (serviceConfig.getThirdConfigs().get(i).getCode() == ThirdType.THIRD_MEIQIA
                        && serviceConfig.getThirdConfigs().get(i).getEnable() == BooleanType.FALSE) {
                    unUse = false;
                    break;
                }
            }
        }
        mView.notifyTel(unUse);
    }

    public interface FeedbackView extends BaseTicketView {

        void notifyTel(boolean isUnUse);
    }
}
