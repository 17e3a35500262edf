/*
 * Loads frequent passengers into passengerList, either for the logged-in user or for a given
 * account, with the user's own entry moved to the front. It then marks entries that match earlier
 * choices before telling the view. selectedPassengers holds those earlier choices and is matched
 * by rider number. It also reads named config values from the local database and decides from
 * ticketInfo whether to suggest logging in.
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
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainPassengerInfo;
import com.caltevan.ticket.data.entity.train.TrainPassengerListResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class TrainContactPresenter extends BaseTicketPresenter<TrainContactPresenter.TrainView,TrainModel> {

    public interface TrainView extends BaseTicketView {
        int REFRESH_TRAIN_OTHER = 5;
        // 乘客列表通知
        void notifyPassengerList();
    }

    /**
     * Replaced as a whole by either loader. refreshPassengerChoice only sets choice flags on its
     * entries and never removes one.
     */
    public List<PassengerResultG> passengerList = new ArrayList<>();
    public List<PassengerResultG> selectedPassengers = new ArrayList<>();

    public TrainDetailResult.MobileTicketInfo ticketInfo;

    private final GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configDao;

    public TrainContactPresenter(Context context, TrainView view, TrainModel model) {
        super(context, view, model);
        configDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
    }

    private void showToast(String message) {
        mView.toast(message);
    }

    /**
     * 从本地获取配置信息
     *
     * @param name 配置项名称
     * @return 配置项值
     */
    public String getConfigValue(String name) {
        // Looks up local config rows by exact name and returns the first row's value, or an empty
        // string when none exists.
        WhereCondition where = ConfigTrainBeanDao.Properties.Name.eq(name);
        List<ConfigTrainBean> configBeanList = configDao.searchEveryWhere(where);
        if (configBeanList.size() > 0) {
            return configBeanList.get(0).getValue();
        } else {
            return "";
        }
    }

    /**
     * 加载常用联系人
     */
    public void loadPassengers() {
        Map<String, String> param = new HashMap<>(2);
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        param.put("needCheck", "true");
        mView.loadingNoCancel();
        ((TrainModel) mModel).getPassengerList(param,
                new SingleCallBack<BaseResult<List<PassengerResultG>>>() {
                    @Override
                    public void onResult(BaseResult<List<PassengerResultG>> result) {
                        mView.stopLoading();
                        if (result.isSuccess()) {
                            passengerList.clear();
                            for (int i = 0; i < result.getBody().size(); i++) {
                                // Each passenger marked as self is inserted at index 0, so it
                                // shows first; if several are marked, the last one seen ends up
                                // first.
                                if (result.getBody().get(i).getSelf() == BooleanType.TRUE) {
                                    passengerList.add(0, result.getBody().get(i));
                                } else {
                                    passengerList.add(result.getBody().get(i));
                                }
                            }
                            refreshPassengerChoice();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        mView.netError(error);
                    }
                }, this::showToast);
    }
    
    /**
     * 加载指定账号的常用联系人
     */
    public void loadOtherPassengers(String accountNo) {
        Map<String, String> param = new HashMap<>(1);
        param.put("accountNo", accountNo);
        mView.loadingNoCancel();
        ((TrainModel) mModel).getOtherPassengerList(param,
                new SingleCallBack<BaseResult<TrainPassengerListResult>>() {
                    @Override
                    public void onResult(BaseResult<TrainPassengerListResult> result) {
                        mView.stopLoading();
                        if (result.isSuccess()) {
                            passengerList.clear();
                            for (int i = 0; i < result.getBody().getContacts().size(); i++) {
                                // Contacts are cast to TrainPassengerInfo and converted with
                                // setPassengerResultG into PassengerResultG, so both loaders fill
                                // the same list in the same way, self entry first.
                                if (((TrainPassengerInfo) result.getBody().getContacts().get(i)).getIsUserSelf()
                                        == BooleanType.TRUE) {
                                    passengerList.add(0,
                                            ((TrainPassengerInfo) result.getBody().getContacts().get(i)).setPassengerResultG());
                                } else {
                                    passengerList.add(
                                            ((TrainPassengerInfo) result.getBody().getContacts().get(i)).setPassengerResultG());
                                }
                            }
                            refreshPassengerChoice();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        mView.netError(error);
                    }
                });
    }

    /**
     * 未登录建议登录
     */
    public boolean needsLogin() {
        // Suggests login when there is no ticket info, its login flag is not TRUE, or it has no
        // account number; all three checks must pass for the result to be false.
        return null == ticketInfo
                || ticketInfo.getIsLogin() != BooleanType.TRUE
                || TextUtil.isEmptyString(ticketInfo.getAccountNo());
    }

    /**
     * 更新乘客选择状态
     */
    public void refreshPassengerChoice() {
        // With no earlier choices the list goes to the view as loaded, without any flag changes.
        if (null != selectedPassengers && selectedPassengers.size() > 0) { // 获取之前选择的乘客
            for (int i = 0; i < passengerList.size(); i++) {
                // Each entry's adult flag is reset to false before matching.
                passengerList.get(i).setAsAdult(false);
                for (int k = 0; k < selectedPassengers.size(); k++) {
                    // Choice is ORed in, so an entry already marked stays marked, and a match with
                    // any selected rider number marks it. Example: selected riders 7 and 9 mark
                    // the entries numbered 7 and 9 and leave the rest as they were.
                    passengerList.get(i).setChoice(passengerList.get(i).isChoice()
                            || selectedPassengers.get(k).getRiderNo().equals(passengerList.get(i).getRiderNo()));
                }
            }
        }
        mView.notifyPassengerList();
    }
}
