/*
 * Supplies the customer service phone numbers and tells the view whether an in-app support channel
 * is enabled. getServiceTel looks for the home config first in memory, then in the first row of
 * the local database, then on the network. Each source ends in setServiceTelShow, which caches the
 * config, refills mServiceTels and calls notifyTel. A network result replaces everything stored in
 * the table.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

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
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackPresenterTicket extends TicketBasePresenter<FeedbackPresenterTicket.FeedbackView, MainModel> {

    public List<HomeConfigResultG.ServiceTels> mServiceTels = new ArrayList<>();

    private HomeConfigResultG homeConfig;

    /**
     * Stays null when no DAO session is available.
     */
    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigDao;

    public FeedbackPresenterTicket(Context context, FeedbackView view, MainModel mode) {
        super(context, view, mode);

        DaoSession daoSession = new GreenDaoManagerG(mContext).getDaoSession();
        if (daoSession != null) {
            homeConfigDao = new GreenDaoBaseG<>(daoSession.getHomeConfigResultGDao());
        }
    }

    public void getServiceTel() {
        if (homeConfig != null) {
            setServiceTelShow(homeConfig);
            return;
        }

        // Without a DAO neither the database nor the network is tried, so the view receives
        // nothing.
        if (homeConfigDao == null) {
            return;
        }
        List<HomeConfigResultG> configs = homeConfigDao.queryAll();
        if (configs.size() > 0) {
            setServiceTelShow(configs.get(0));
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("getAppType", "ALL");
        mModel.getHomeConfig(map, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
            @Override
            public void onResult(BaseResult<HomeConfigResultG> result) {
                if (result.isSuccess()) {
                    // Deleting first keeps the table to a single config row, which queryAll above
                    // then reads back.
                    homeConfigDao.deleteAll();
                    homeConfigDao.insertOrReplace(result.getBody());
                    setServiceTelShow(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

        });
    }

    /**
     * Caches the given config, so later getServiceTel calls return it without any query.
     */
    public void setServiceTelShow(HomeConfigResultG homeConfig) {
        this.homeConfig = homeConfig;
        mServiceTels.clear();
        mServiceTels.addAll(homeConfig.getServiceTels());

        // Starts true; only a ThirdType.THIRD_MEIQIA entry whose enable is BooleanType.FALSE turns
        // it off, and the first such entry ends the scan. A null third-config list leaves it true.
        boolean enable=true;
        if (this.homeConfig.getThirdConfigs()!=null){
            LogF.e("getThirdConfigs",JasonParsons.parseToString(this.homeConfig.getThirdConfigs()));
            for (int i=0;i<this.homeConfig.getThirdConfigs().size();i++){
                if (this.homeConfig.getThirdConfigs().get(i).getCode()== ThirdType.THIRD_MEIQIA&&this.homeConfig.getThirdConfigs().get(i).getEnable()== BooleanType.FALSE){
                    enable=false;
                    mView.notifyTel(enable);
                    return;
                }
            }
        }
        mView.notifyTel(enable);
    }

    public interface FeedbackView extends TicketBaseView {
        /**
         * isKf carries the enable flag computed in setServiceTelShow.
         */
        void notifyTel(boolean isKf);
    }

}
