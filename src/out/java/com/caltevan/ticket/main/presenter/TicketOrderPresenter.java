/*
 * Supplies the order-type grid for the orders screen. getOrderList tries the config in memory,
 * then the first row of the local HomeConfigResultG table, and only then requests the home config,
 * whose success replaces that table. setHomeConfigShow shows the server's order grids. A built-in
 * list of five order types is used when the config has none, the request fails, or its result is
 * unsuccessful; either way the view gets notifyOrderGrids.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.HomeConfigResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.BaseTicketView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketOrderPresenter extends BaseTicketPresenter<TicketOrderPresenter.OrderView, MainModel> {

    public List<HomeConfigResultG.BizOrders> mOrderList = new ArrayList<>();
    private HomeConfigResultG homeConfig;
    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigDao;

    public TicketOrderPresenter(Context context, OrderView view, MainModel model) {

        super(context, view, model);

        GreenDaoManagerG managerG = new GreenDaoManagerG(mContext);
        DaoSession daoSession = managerG.getDaoSession();
        if (daoSession != null) {
            homeConfigDao = new GreenDaoBaseG<>(daoSession.getHomeConfigResultGDao());
        }
    }

    /**
     * Fallback list: each entry pairs a BizType type code with a fixed label, added in this order.
     */
    private void loadDefaultOrders() {

        mOrderList.clear();

        mOrderList.add(new HomeConfigResultG.BizOrders(BizType.TICKET.getType(), "汽车票订单"));
        mOrderList.add(new HomeConfigResultG.BizOrders(BizType.TRAIN.getType(), "火车票订单"));
        mOrderList.add(new HomeConfigResultG.BizOrders(BizType.CAR_HAILING.getType(),
                "网约车订单"));
        mOrderList.add(new HomeConfigResultG.BizOrders(BizType.CAR_INTERCITY.getType(),
                "城际快车订单"));
        mOrderList.add(new HomeConfigResultG.BizOrders(BizType.CAR_HIRE.getType(),
                "城际包车订单"));

        mView.notifyOrderGrids();
    }


    public void getHomeData() {
        // Unlike getOrderList, this always goes to the network.
        Map<String, String> params = new HashMap<>(1);
        params.put("getAppType", "ALL");
        mModel.getHomeConfig(params, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
            @Override
            public void onError(Throwable e) {
                // A network error still leaves the screen with the default grid.
                mView.netError(e);
                loadDefaultOrders();
            }

            @Override
            public void onResult(BaseResult<HomeConfigResultG> baseResultEntity) {
                if (baseResultEntity.isSuccess()) {
                    // The table is cleared first, so the single stored row is the latest config.
                    if (homeConfigDao != null) {
                        homeConfigDao.deleteAll();
                        homeConfigDao.insertOrReplace(baseResultEntity.getBody());
                    }

                    setHomeConfigShow(baseResultEntity.getBody());
                } else {
                    loadDefaultOrders();
                }
            }
        });
    }

    public void getOrderList() {
        // A config from an earlier call answers without touching the database or the network.
        if (homeConfig != null) {
            setHomeConfigShow(homeConfig);
            return;
        }

        if (homeConfigDao != null) {
            List<HomeConfigResultG> list = homeConfigDao.queryAll();
            if (list.size() > 0) {
                setHomeConfigShow(list.get(0));
                return;
            }
        }

        getHomeData();
    }

    public void setHomeConfigShow(HomeConfigResultG data) {

        // Stored even when it has no order grids, so later getOrderList calls reuse it and fall
        // back to the defaults without a request.
        homeConfig = data;

        mOrderList.clear();

        if (homeConfig.getOrderGrids() != null
                && homeConfig.getOrderGrids().size() != 0) {

            mOrderList.addAll(homeConfig.getOrderGrids());
            mView.notifyOrderGrids();

        } else {

            loadDefaultOrders();

        }
    }

    /**
     * notifyOrderGrids is sent after mOrderList has been refilled.
     */
    public interface OrderView extends BaseTicketView {

        void notifyOrderGrids();

    }

}
