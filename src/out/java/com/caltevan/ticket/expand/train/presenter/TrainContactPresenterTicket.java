/*
 * Loads passenger contacts for the logged-in user or for another ticketing account, puts self
 * entries first, and restores choice flags before telling the view to redraw. mPassengerList and
 * mChoiceList are shared with the view, and mChoiceList must be filled before a load for the flags
 * to be restored. getConfig reads string settings from a local config table. isHaveOtherAccount
 * uses mMobileTicketInfo to decide whether the second account can be used.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.train.PassengerResult;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class TrainContactPresenterTicket extends
        TicketBasePresenter<TrainContactPresenterTicket.TrainView, TrainModel> {

    public List<PassengerResultG> mPassengerList = new ArrayList<>();
    public List<PassengerResultG> mChoiceList = new ArrayList<>();
    public TrainDetailResult.MobileTicketInfo mMobileTicketInfo;

    private GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configDao;

    public TrainContactPresenterTicket(Context context, TrainView iView, TrainModel iModel) {
        super(context, iView, iModel);
        configDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    }

    /**
     * Returns the value of the first config row whose name matches, or an empty string when there
     * is no such row.
     */
    public String getConfig(String configName) {
        WhereCondition condition = ConfigTrainBeanDao.Properties.Name.eq(configName);
        List<ConfigTrainBean> list = configDao.searchEveryWhere(condition);
        if (list.size() > 0) {
            return list.get(0).getValue();
        } else {//未找到返回默认值
            return "";
        }
    }

    public void getContactList() {
        Map<String, String> map = new HashMap<>();
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        map.put("needCheck", "true");
        // Uses the loading state that cannot be cancelled, so the list is not left half-built.
        mView.loadingNoCancel();
        mModel.getPassengerListG(map, new SingleCallBack<BaseResult<List<PassengerResultG>>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<List<PassengerResultG>> passengerResultGList) {
                mView.stopLoading();
                if (passengerResultGList.isSuccess()) {
                    mPassengerList.clear();
                    for (int i = 0; i < passengerResultGList.getBody().size(); i++) {
                        // Each self entry is inserted at index 0, so with several self entries the
                        // last one ends up first.
                        if (passengerResultGList.getBody().get(i).getSelf() == BooleanType.TRUE) {
                            mPassengerList.add(0, passengerResultGList.getBody().get(i));
                        } else {
                            mPassengerList.add(passengerResultGList.getBody().get(i));
                        }
                    }
                    setChoiceData();
                }

            }
        });
    }

    /**
     * Same flow as getContactList, but for another account's contacts, which are converted into
     * PassengerResultG before they are listed.
     */
    public void getOtherContactList(String accountNo) {
        Map<String, String> map = new HashMap<>();
        map.put("accountNo", accountNo);
        mView.loadingNoCancel();
        mModel.getOtherPassengerList(map, new SingleCallBack<BaseResult<PassengerResult>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<PassengerResult> resultBaseResult) {
                mView.stopLoading();
                if (resultBaseResult.isSuccess()) {
                    mPassengerList.clear();
                    for (int i = 0; i < resultBaseResult.getBody().getContacts().size(); i++) {
                        // Self detection here uses getIsUserSelf instead of getSelf.
                        if (resultBaseResult.getBody().getContacts().get(i).getIsUserSelf() == BooleanType.TRUE) {
                            mPassengerList.add(0, resultBaseResult.getBody().getContacts().get(i).setPassengerResultG());
                        } else {
                            mPassengerList.add(resultBaseResult.getBody().getContacts().get(i).setPassengerResultG());
                        }
                    }
                    setChoiceData();
                }
            }
        });
    }

    public boolean isHaveOtherAccount() {
        // True only when ticket info is present, the account is logged in and the account number
        // is not empty.
        return mMobileTicketInfo != null && mMobileTicketInfo.getIsLogin() == BooleanType.TRUE
                && !TextUtil.isEmptyString(mMobileTicketInfo.getAccountNo());
    }

    public void setChoiceData() {
        // With an empty mChoiceList, the flags of the freshly loaded passengers are left as they
        // are and only the view is notified.
        if (mChoiceList != null && mChoiceList.size() > 0) {
            for (int i = 0; i < mPassengerList.size(); i++) {
                // The as-adult choice is reset for every passenger whenever choices are restored.
                mPassengerList.get(i).setAsAdult(false);
                for (int j = 0; j < mChoiceList.size(); j++) {
                    // Once a passenger is marked chosen it stays chosen for later j, so it ends
                    // chosen if it already was or if any choice has the same rider number.
                    // Example: choices [A] and unchosen A, B give A true and B false.
                    if (!mPassengerList.get(i).isChoice() && !mChoiceList.get(j).getRiderNo().equals(mPassengerList.get(i).getRiderNo())) {
                        mPassengerList.get(i).setChoice(false);
                    } else {
                        mPassengerList.get(i).setChoice(true);
                    }
                }
            }
        }

        // Called on every path, so the view always redraws after a load.
        mView.notifyPassengerList();
    }

    public interface TrainView extends TicketBaseView {
        void notifyPassengerList();
    }
}
