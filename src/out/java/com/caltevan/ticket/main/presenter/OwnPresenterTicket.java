/*
 * Presenter for the "own" account screen. It builds the menu list shown in mItemList, loads the
 * home config (from local storage first, else from the network), and loads user and member-card
 * data. Network results arrive through SingleCallBack and are passed to OwnView notify methods;
 * errors go to netError. The user-info and home-config DAOs exist only if a DAO session was
 * available, so each storage step checks them for null. getMemberCardStatus picks how to load
 * member details: user detail when logged in, the regional card list when not.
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
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnPresenterTicket extends TicketBasePresenter<OwnPresenterTicket.OwnView, MainModel> {

    /**
     * Rebuilt from scratch by showOwnList; the view reads it after notifyOwnList.
     */
    public List<ItemBean> mItemList = new ArrayList<>();
    /**
     * Set either from the first stored config row or from a successful network load; isShowInvoice
     * reads it.
     */
    private HomeConfigResultG homeConfigResult;

    public UserInfoResultG userInfoResult;

    private GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;
    private GreenDaoBaseG<HomeConfigResultG, HomeConfigResultGDao> homeConfigDao;

    public OwnPresenterTicket(Context context, OwnView view, MainModel model) {
        super(context, view, model);
        // When the session is null both DAOs stay null; every later use checks for that instead of
        // failing.
        DaoSession daoSession = new GreenDaoManagerG(mContext).getDaoSession();
        if (daoSession != null) {
            userInfoDao = new GreenDaoBaseG<>(daoSession.getUserInfoResultGDao());
            homeConfigDao = new GreenDaoBaseG<>(daoSession.getHomeConfigResultGDao());
        }
    }

    private void loadHomeConfig() {
        Map<String, String> params = new HashMap<>();
        // The request asks for the config of every app type.
        params.put("getAppType", "ALL");
        mModel.getHomeConfig(params, new SingleCallBack<BaseResult<HomeConfigResultG>>() {

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<HomeConfigResultG> result) {
                if (result.isSuccess()) {
                    homeConfigResult = result.getBody();
                    if (homeConfigDao != null) {
                        // Deleting before inserting keeps at most one config row, which is the row
                        // getOwnList reads back as index 0.
                        homeConfigDao.deleteAll();
                        homeConfigDao.insertOrReplace(result.getBody());
                    }
                    // The menu check runs only on success; a failed result leaves the list
                    // unchanged and tells the view nothing.
                    isShowInvoice();
                }
            }
        });
    }

    public void getMemberCardList() {
        Map<String, String> params = new HashMap<>();
        // Cards are requested for the region currently set in the application.
        params.put("region", BaseApplication.getInstance().getAdCode());
        mModel.getMemberCardList(params, new SingleCallBack<BaseResult<List<MemberCardResultG>>>() {

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<List<MemberCardResultG>> result) {
                // Only the first card of a non-empty list reaches the view; an empty list is
                // silently ignored.
                if (result.isSuccess()
                        && result.getBody().size() > 0) {
                    mView.notifyMemberDetail(result.getBody().get(0));
                }
            }
        });
    }

    public void getMemberCardStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("region", BaseApplication.getInstance().getAdCode());
        mModel.getMemberCardState(params, new SingleCallBack<BaseResult<MemberStatusResultG>>() {

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<MemberStatusResultG> result) {
                // The rest runs only when the reported status key is TRUE. Both branches end in a
                // notifyMemberDetail overload: the logged-in path passes card info from the user
                // detail, and the signed-out path passes the first regional card.
                if (result.isSuccess()
                        && result.getBody().getKey() == BooleanType.TRUE) {
                    if (BaseApplication.getInstance().isLogin()) {
                        getUserInfoDetail();
                    } else {
                        getMemberCardList();
                    }
                }
            }
        });
    }

    /**
     * Storage is preferred: if a config row exists it is used and the network is skipped; with no
     * DAO or no rows, loadHomeConfig fetches it.
     */
    public void getOwnList() {
        if (homeConfigDao != null) {
            List<HomeConfigResultG> beans = homeConfigDao.queryAll();
            if (beans.size() > 0) {
                homeConfigResult = beans.get(0);
                isShowInvoice();
                return;
            }
        }
        loadHomeConfig();
    }

    public void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        // The server's userNo field is filled with the stored user token.
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        mModel.getUserInfo(params, new SingleCallBack<BaseResult<UserInfoResultG>>() {

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                if (result.isSuccess()) {
                    userInfoResult = result.getBody();
                    if (userInfoDao != null) {
                        // Replaces any stored user row, so getUserInfoCache and later sessions
                        // read this result.
                        userInfoDao.deleteAll();
                        userInfoDao.insertOrReplace(result.getBody());
                    }
                    mView.notifyUserInfo();
                }
            }
        });
    }

    /**
     * Prefers the in-memory copy and falls back to the first stored row. It returns null when
     * neither exists or when the DAO could not be built.
     */
    public UserInfoResultG getUserInfoCache() {
        if (null == userInfoResult) {
            if (userInfoDao != null) {
                List<UserInfoResultG> userInfoResultS = userInfoDao.queryAll();
                if (userInfoResultS.size() > 0) {
                    userInfoResult = userInfoResultS.get(0);
                }
            }
        }
        return userInfoResult;
    }

    public void getUserInfoDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        // The "1" flag asks the server to include member-card info, which onResult passes to the
        // view.
        params.put("getMemberCardInfo", "1");
        mModel.getUserInfoDetail(params, new SingleCallBack<BaseResult<UserInfoDetailResultG>>() {

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<UserInfoDetailResultG> result) {
                if (result.isSuccess()) {
                    mView.notifyMemberDetail(result.getBody().getMemberCardInfo());
                }
            }
        });
    }

    /**
     * Calls showOwnList(false) only when a third-party config has the e-invoice code and its
     * enable flag is FALSE. The loop stops at the first such match. With no config, no third-party
     * list, or no matching disabled entry, the method returns without touching the list.
     */
    public void isShowInvoice() {
        if (null != homeConfigResult && null != homeConfigResult.getThirdConfigs()) {
            LogF.e("getThirdConfigs", JasonParsons.parseToString(homeConfigResult.getThirdConfigs()));
            // 不展示电子发票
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
     * Entry ids do not follow list order, so position and id differ. For example, with the invoice
     * hidden, id 6 sits at position 4, and with it shown, at position 5. Code reading the list
     * should use the id.
     */
    public void showOwnList(boolean isShowInvoice) {
        mItemList.clear();
        mItemList.add(new ItemBean(0, "我的订单", R.mipmap.ticket_own_order, ""));
        mItemList.add(new ItemBean(1, "常用乘车人", R.mipmap.ticket_own_passenger, ""));
        mItemList.add(new ItemBean(7, "常用地址", R.mipmap.ticket_own_address, ""));
        mItemList.add(new ItemBean(2, "优惠券", R.mipmap.ticket_own_coupon, ""));
        if (isShowInvoice) {
            mItemList.add(new ItemBean(3, "电子发票", R.mipmap.ticket_own_invoice, ""));
        }
        mItemList.add(new ItemBean(6, "安全中心", R.mipmap.ticket_own_safe, ""));
        mItemList.add(new ItemBean(4, "反馈与客服", R.mipmap.ticket_own_service, ""));
        mItemList.add(new ItemBean(5, "系统设置", R.mipmap.ticket_own_set, ""));
        mView.notifyOwnList();
    }

    /**
     * Screen contract for the account page. The two notifyMemberDetail overloads carry a regional
     * card from the signed-out path or card info from the user detail when logged in.
     */
    public interface OwnView extends TicketBaseView {
        void refreshView();

        // 通知UI更新用户信息
        void notifyUserInfo();

        // 通知UI更新列表
        void notifyOwnList();

        // 更新会员信息
        void notifyMemberDetail(MemberCardResultG bean);

        void notifyMemberDetail(UserInfoDetailResultG.MemberCarInfo result);
    }
}
