/*
 * Provides the grid of order categories shown to the user. getOrderList reads the home config from
 * memory, then from the first stored database row, then from the network through getHomeData.
 * setHomeConfigShow fills mOrderList from the config's order grids. When the config has no grids,
 * or the request fails or errors, a fixed five-entry default list is shown instead.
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
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPresenterTicket extends TicketBasePresenter<OrderPresenterTicket.OrderView, MainModel> {

    /**
     * Order categories shown; the list is always refilled in full before notifyOrderGrids.
     */
    public List<HomeConfigResultG.BizOrders> mOrderList = new ArrayList<>();
    private HomeConfigResultG homeConfig;

    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigDao;

    public OrderPresenterTicket(Context context, OrderView view, MainModel mode) {
        super(context, view, mode);

        DaoSession daoSession = new GreenDaoManagerG(mContext).getDaoSession();
        if (daoSession != null) {
            homeConfigDao = new GreenDaoBaseG<>(daoSession.getHomeConfigResultGDao());
        }

    }

    /**
     * Fallback list of five fixed business types with their labels, used whenever no grid data is
     * available.
     */
    private void loadDefaultOrders() {
        mOrderList.clear();
        mOrderList.add(new HomeConfigResultG.BizOrders(BizType.TICKET.getType(), "汽车票订单"));
        mOrderList.add(new HomeConfigResultG.BizOrders(BizType.TRAIN.getType(), "火车票订单"));
        mOrderList.add(new HomeConfigResultG.BizOrders(BizType.CAR_HAILING.getType(), "网约车订单"));
        mOrderList.add(new HomeConfigResultG.BizOrders(BizType.CAR_INTERCITY.getType(), "城际快车订单"));
        mOrderList.add(new HomeConfigResultG.BizOrders(BizType.CAR_HIRE.getType(), "城际包车订单"));
        mView.notifyOrderGrids();
    }

    public void getHomeData() {
        Map<String, String> map = new HashMap<>();
        map.put("getAppType", "ALL");
        mModel.getHomeConfig(map, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
            @Override
            public void onResult(BaseResult<HomeConfigResultG> result) {
                if (result.isSuccess()) {
                    // Without a DAO the result is not stored, but it is still shown.
                    if (homeConfigDao != null) {
                        homeConfigDao.deleteAll();
                        homeConfigDao.insertOrReplace(result.getBody());
                    }
                    setHomeConfigShow(result.getBody());
                } else {
                    // A non-success result falls back to the defaults, so the grid still gets
                    // entries.
                    loadDefaultOrders();
                }
            }


            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                loadDefaultOrders();
            }

        });
    }

    public void getOrderList() {
        if (homeConfig != null) {
            setHomeConfigShow(homeConfig);
            return;
        }

        // Unlike FeedbackPresenterTicket, a missing DAO does not stop the lookup; it goes straight
        // to the network.
        if (homeConfigDao != null) {
            List<HomeConfigResultG> configs = homeConfigDao.queryAll();
            if (configs.size() > 0) {
                setHomeConfigShow(configs.get(0));
                return;
            }
        }
        getHomeData();
    }

    /**
     * The config is cached even when it has no grids. Example: a config with an empty grid list is
     * stored in homeConfig, so every later getOrderList returns it and shows the defaults without
     * asking the network again.
     */
    public void setHomeConfigShow(HomeConfigResultG homeConfig) {
        this.homeConfig = homeConfig;
        mOrderList.clear();
        if (homeConfig.getOrderGrids() != null && homeConfig.getOrderGrids().size() != 0) {
            mOrderList.addAll(homeConfig.getOrderGrids());
            mView.notifyOrderGrids();
        } else {
            loadDefaultOrders();
        }

    }

    /**
     * notifyOrderGrids fires after mOrderList has been refilled.
     */
    public interface OrderView extends TicketBaseView {
        void notifyOrderGrids();
    }

}
