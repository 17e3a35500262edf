/*
 * Provides the service phone numbers for the feedback screen and whether a third-party entry
 * should be shown. getServiceTel looks in three places in turn: the config already held in memory,
 * the first row of the local HomeConfigResultG table, and finally a home config request whose
 * result replaces that table. Each path ends in setServiceTelShow, which fills mServiceTels and
 * notifies the view.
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
import com.caltevan.ticket.main.widget.BaseTicketView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketFeedbackPresenter extends BaseTicketPresenter<TicketFeedbackPresenter.FeedbackView, MainModel> {

    public List<HomeConfigResultG.ServiceTels> mServiceTels = new ArrayList<>();
    private HomeConfigResultG homeConfig;
    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigDao;

    public TicketFeedbackPresenter(Context context, FeedbackView view, MainModel model) {

        super(context, view, model);

        GreenDaoManagerG managerG = new GreenDaoManagerG(mContext);
        DaoSession daoSession = managerG.getDaoSession();
        if (daoSession != null) {
            homeConfigDao = new GreenDaoBaseG<>(daoSession.getHomeConfigResultGDao());
        }
    }

    public void getServiceTel() {

        if (homeConfig != null) {
            setServiceTelShow(homeConfig);
            return;
        }

        // Without a database, nothing is shown and no request is made.
        if (homeConfigDao == null) return;
        List<HomeConfigResultG> list = homeConfigDao.queryAll();
        if (list.size() > 0) {
            setServiceTelShow(list.get(0));

        } else {

            Map<String, String> params = new HashMap<>(1);
            params.put("getAppType", "ALL");

            mModel.getHomeConfig(params, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
                @Override
                public void onError(Throwable e) {
                    mView.netError(e);
                }

                @Override
                public void onResult(BaseResult<HomeConfigResultG> baseResultEntity) {
                    // A failed result never reaches notifyTel, so the view is not updated.
                    if (baseResultEntity.isSuccess()) {
                        homeConfigDao.deleteAll();
                        homeConfigDao.insertOrReplace(baseResultEntity.getBody());
                        setServiceTelShow(baseResultEntity.getBody());
                    }
                }
            });
        }
    }

    /**
     * Also keeps data in homeConfig, so later getServiceTel calls skip both the database and the
     * network.
     */
    public void setServiceTelShow(HomeConfigResultG data) {

        homeConfig = data;

        mServiceTels.clear();
        // getServiceTels must not return null here, since addAll would throw.
        mServiceTels.addAll(homeConfig.getServiceTels());

        // The entry is shown by default and hidden only when a third config with the checked
        // ThirdType code has enable FALSE; with no third configs at all, show stays true.
        boolean show = true;
        if (homeConfig.getThirdConfigs() != null) {
            LogF.e("getThirdConfigs", JasonParsons.parseToString(homeConfig.getThirdConfigs()));
            for (int i = 0; i < homeConfig.getThirdConfigs().size(); i++) {
                if (homeConfig.getThirdConfigs().get(i).getCode() == ThirdType.THIRD_MEIQIA) {
                    if (homeConfig.getThirdConfigs().get(i).getEnable() == BooleanType.FALSE) {
                        show = false;
                        break;
                    }
                }
            }
        }

        mView.notifyTel(show);

    }

    /**
     * notifyTel is sent after mServiceTels has been refilled, with show telling whether the
     * third-party entry is visible.
     */
    public interface FeedbackView extends BaseTicketView {

        void notifyTel(boolean show);

    }

}
