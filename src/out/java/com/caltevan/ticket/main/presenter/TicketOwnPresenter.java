/*
 * Drives the personal-centre screen: it builds the menu entries, fetches and caches the user
 * profile and home configuration, and decides how to show member-card info. The profile and the
 * config each live in a field and in a single-row GreenDAO table, and each successful network load
 * replaces the stored row. getOwnList reads the stored config first and falls back to
 * loadHomeConfig; both paths end in isShowInvoice, which can rebuild mItemList through
 * showOwnList. getMemberCardStatus picks getUserInfoDetail for signed-in users and
 * getMemberCardList otherwise, and every member-card failure path ends in hideMemberView.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.HomeConfigResultGDao;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.ThirdType;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberStatusResultG;
import com.caltevan.base.data.global.UserInfoDetailResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.data.bean.ItemBean;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketOwnPresenter extends BaseTicketPresenter<TicketOwnPresenter.OwnView, MainModel> {

    /**
     * Profile held in memory. getUserInfoCache fills it from storage and getUserInfo fills it from
     * the server.
     */
    public UserInfoResultG userInfoResult;
    /**
     * Menu rows the view renders after notifyOwnList. Each showOwnList call rebuilds them from
     * scratch.
     */
    public List<ItemBean> mItemList = new ArrayList<>();

    /**
     * Both DAOs stay null when no session is available, so every use below checks for null before
     * touching storage.
     */
    private GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;
    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigDao;
    /**
     * Last loaded home configuration, read by isShowInvoice.
     */
    private HomeConfigResultG homeConfigResult;

    public TicketOwnPresenter(Context context, OwnView view, MainModel model) {
        super(context, view, model);
        GreenDaoManagerG daoManager = new GreenDaoManagerG(mContext);
        DaoSession session = daoManager.getDaoSession();
        if (session != null) {
            userInfoDao = new GreenDaoBaseG<>(session.getUserInfoResultGDao());
            homeConfigDao = new GreenDaoBaseG<>(session.getHomeConfigResultGDao());
        }
    }

    /**
     * These IDs identify rows in mItemList. Display order comes from showOwnList, not from the
     * numbers: ITEM_SAFE (6) is added before ITEM_FEEDBACK (4).
     */
    public interface OwnView extends BaseTicketView {
        //我的订单
        int ITEM_ORDER = 0;
        //常用信息
        int ITEM_PASSENGER = 1;
        //优惠券
        int ITEM_COUPON = 2;
        //电子发票
        int ITEM_INVOICE = 3;
        //客服
        int ITEM_FEEDBACK = 4;
        //设置
        int ITEM_SET = 5;
        //安全中心
        int ITEM_SAFE = 6;
        //关于
        int ITEM_ABOUT = 7;

        /**
         * 会员信息展示
         */
        void notifyMemberDetail(MemberCardResultG memberCard);

        /**
         * 会员信息展示
         */
        void notifyMemberDetail(UserInfoDetailResultG.MemberCarInfo memberInfo);

        /**
         * 隐藏会员信息，在查询会员接口返回失败时使用
         */
        void hideMemberView();

        /**
         * 更新个人信息
         */
        void notifyUserInfo();

        /**
         * 更新列表
         */
        void notifyOwnList();

        /**
         * 刷新登录展示
         */
        void refreshLoginView();
    }

    /**
     * 获取加载所有配置的列表接口
     */
    private void loadHomeConfig() {
        Map<String, String> param = new HashMap<>(1);
        // Requests the configuration for all app types in one call.
        param.put("getAppType", "ALL");
        ((MainModel) mModel).getHomeConfig(param, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
            @Override
            public void onResult(BaseResult<HomeConfigResultG> result) {
                if (result.isSuccess()) {
                    homeConfigResult = result.getBody();
                    if (homeConfigDao != null) {
                        // Clearing the table first keeps it to a single row, which getOwnList
                        // relies on by reading only row 0.
                        homeConfigDao.deleteAll();
                        homeConfigDao.insertOrReplace(result.getBody());
                    }
                    // Runs after storing, so the menu reflects the new config.
                    isShowInvoice();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error is only reported, and the field and the table keep their
                // previous values.
                mView.netError(e);
            }
        });

    }

    /**
     * 获取会员卡列表信息
     */
    public void getMemberCardList() {
        Map<String, String> maps = new HashMap<>(1);
        // Member cards are requested for the region code held by the application.
        maps.put("region", BaseApplication.getInstance().getAdCode());
        ((MainModel) mModel).getMemberCardList(maps, new SingleCallBack<BaseResult<List<MemberCardResultG>>>() {
            @Override
            public void onResult(BaseResult<List<MemberCardResultG>> result) {
                if (result.isSuccess()) {
                    // Only the first card is shown. An empty list leaves the member view as it
                    // was.
                    if (result.getBody().size() > 0) {
                        mView.notifyMemberDetail(result.getBody().get(0));
                    }
                } else {
                    mView.hideMemberView();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.hideMemberView();
            }
        });

    }

    /**
     * 获取会员卡是否开启的状态
     * 若开启，已登录则获取会员信息
     * 若未登录，则直接获取会员卡列表信息
     */
    public void getMemberCardStatus() {
        Map<String, String> maps = new HashMap<>(1);
        maps.put("region", BaseApplication.getInstance().getAdCode());
        ((MainModel) mModel).getMemberCardState(maps, new SingleCallBack<BaseResult<MemberStatusResultG>>() {
            @Override
            public void onResult(BaseResult<MemberStatusResultG> result) {
                // The member section stays visible only when the call succeeds and the switch key
                // is TRUE. Any other key, or a failure, hides it.
                if (result.isSuccess() && result.getBody().getKey() == BooleanType.TRUE) {
                    // Signed-in users get their own card details; others see the first card in the
                    // region list.
                    if (BaseApplication.getInstance().isLogin()) {
                        getUserInfoDetail();
                    } else {
                        getMemberCardList();
                    }
                } else {
                    mView.hideMemberView();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.hideMemberView();
            }
        });
    }

    /**
     * 获取个人中心展示列表
     */
    public void getOwnList() {
        // Storage is tried first so the menu can be built without a request. The config is fetched
        // only when the table is empty or the DAO is unavailable.
        if (homeConfigDao != null) {
            List<HomeConfigResultG> homeConfigResultGS = homeConfigDao.queryAll();
            if (homeConfigResultGS.size() > 0) {
                homeConfigResult = homeConfigResultGS.get(0);
                isShowInvoice();
                // Returning here stops a second, network-based load once a stored config has been
                // found.
                return;
            }
        }
        loadHomeConfig();
    }

    /**
     * 获取个人信息[若存在]
     */
    public UserInfoResultG getUserInfoCache() {
        // Storage is read only when nothing is held in memory and a DAO exists. Otherwise the
        // field is returned as it is, possibly null.
        if (userInfoResult == null && userInfoDao != null) {
            List<UserInfoResultG> userInfoResultGS = userInfoDao.queryAll();
            if (userInfoResultGS.size() > 0) {
                userInfoResult = userInfoResultGS.get(0);
            }
        }
        return userInfoResult;
    }

    /**
     * 获取当前用户信息
     */
    public void getUserInfo() {
        Map<String, String> maps = new HashMap<>(1);
        // The user token is sent under the userNo key.
        maps.put("userNo", BaseApplication.getInstance().getUserToken());
        ((MainModel) mModel).getUserInfo(maps, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                if (result.isSuccess()) {
                    userInfoResult = result.getBody();
                    if (userInfoDao != null) {
                        // Replacing all rows keeps one profile, which matches getUserInfoCache
                        // taking row 0.
                        userInfoDao.deleteAll();
                        userInfoDao.insertOrReplace(result.getBody());
                    }
                    mView.notifyUserInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });

    }

    /**
     * 获取会员卡详情信息
     */
    public void getUserInfoDetail() {
        Map<String, String> maps = new HashMap<>(2);
        maps.put("userToken", BaseApplication.getInstance().getUserToken());
        // Asks the server to include member-card info in the detail response.
        maps.put("getMemberCardInfo", "1");
        ((MainModel) mModel).getUserInfoDetail(maps, new SingleCallBack<BaseResult<UserInfoDetailResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoDetailResultG> result) {
                if (result.isSuccess()) {
                    // The card info from the detail response goes to the notifyMemberDetail
                    // overload that takes MemberCarInfo.
                    mView.notifyMemberDetail(result.getBody().getMemberCardInfo());
                } else {
                    mView.hideMemberView();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.hideMemberView();
            }
        });
    }

    /**
     * 电子发票关闭时，展示不含电子发票入口的列表
     */
    public void isShowInvoice() {
        // Nothing happens when no config, or no third-party config list, is loaded.
        if (homeConfigResult != null && homeConfigResult.getThirdConfigs() != null) {
            LogF.e("getThirdConfigs", JasonParsons.parseToString(homeConfigResult.getThirdConfigs()));
            // Scans for the e-invoice entry; the first disabled match rebuilds the list without
            // the invoice row and stops. For example, configs [other enabled, E_INVOICE FALSE]
            // call showOwnList(false) at index 1.
            for (int i = 0; i < homeConfigResult.getThirdConfigs().size(); i++) {
                if (homeConfigResult.getThirdConfigs().get(i).getCode() == ThirdType.THIRD_E_INVOICE
                        && homeConfigResult.getThirdConfigs().get(i).getEnable() == BooleanType.FALSE) {
                    showOwnList(false);
                    return;
                }
            }
        }
    }

    /**
     * 展示用户信息列表
     */
    public void showOwnList(boolean isShowInvoice) {
        // Clearing first keeps repeated calls from appending a second copy of the menu.
        mItemList.clear();
        mItemList.add(new ItemBean(OwnView.ITEM_ORDER, "我的订单", R.mipmap.ticket_own_order, ""));
        mItemList.add(new ItemBean(OwnView.ITEM_PASSENGER, "常用信息", R.mipmap.ticket_own_passenger, ""));
        mItemList.add(new ItemBean(OwnView.ITEM_COUPON, "优惠券", R.mipmap.ticket_own_coupon, ""));
        // When shown, the invoice row sits between coupons and the security centre.
        if (isShowInvoice) {
            mItemList.add(new ItemBean(OwnView.ITEM_INVOICE, "电子发票", R.mipmap.ticket_own_invoice, ""));
        }
        mItemList.add(new ItemBean(OwnView.ITEM_SAFE, "安全中心", R.mipmap.ticket_own_safe, ""));
        mItemList.add(new ItemBean(OwnView.ITEM_FEEDBACK, "反馈与客服", R.mipmap.ticket_own_service, ""));
        mItemList.add(new ItemBean(OwnView.ITEM_SET, "系统设置", R.mipmap.ticket_own_set, ""));
        mItemList.add(new ItemBean(OwnView.ITEM_ABOUT, "关于我们", R.mipmap.ticket_own_about, ""));

        // The view is notified only after the list is complete.
        mView.notifyOwnList();
    }

}
