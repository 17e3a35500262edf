/*
 * Presenter for the bus-ticket payment screen: it loads the payment channels into mPayChannel,
 * loads the order's line items into mGoods, and asks the server for payment parameters for the
 * chosen channel. The payment parameters go to the view through payWeiXin or payAlipay. Each
 * request goes through the PayModel with a SingleCallBack. On a result, the callback stops the
 * view's loading indicator, and on success it updates the shared public fields before notifying
 * the view, so the view should read those fields only after the matching notify call. Failures go
 * to netError. getConfig reads the local ConfigBusBean table, and the two record methods send
 * analytics events through RecordEvent.umRecord.
 */
package com.caltevan.ticket.expand.pay.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.RecordEvent;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.pay.PayChannelResult;
import com.caltevan.ticket.data.entity.pay.PayInfoResult;
import com.caltevan.ticket.data.enums.PayType;
import com.caltevan.ticket.data.enums.TicketRecordType;
import com.caltevan.ticket.http.model.PayModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class BusPayPresenterTicket extends TicketBasePresenter<BusPayPresenterTicket.PayView, PayModel>{


    /**
     * Replaced as a whole by getPayWay on each successful response that has a non-null channel
     * list; the view reads it after initPayModeView.
     */
    public List<PayChannelResult.PayChannelModel> mPayChannel = new ArrayList<>();
    /**
     * Filled by initEnsureInfo with the order's detail rows, in server order.
     */
    public List<BusOrderDetailInfo> mGoods = new ArrayList<>();

    /**
     * Wraps the ConfigBusBean table from the base presenter's GreenDao session; only getConfig
     * reads it.
     */
    private GreenDaoBase<ConfigBusBean, ConfigBusBeanDao> configBusDao;
    /**
     * Set to the merchant trade number on each successful getPayInfo response; it stays null
     * before the first success and keeps its old value when a later request fails.
     */
    public String mOutTradeNo;

    public BusPayPresenterTicket(Context context, PayView view, PayModel model) {
        super(context, view, model);
        configBusDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
    }


    /**
     * 主动查询配置信息
     */
    public String getConfig(String key){
        // Matches rows whose Key column equals the given key. If several rows match, the first one
        // returned wins; if none match, an empty string is returned, never null.
        WhereCondition where = ConfigBusBeanDao.Properties.Key.eq(key);
        List<ConfigBusBean> config = configBusDao.searchEveryWhere(where);
        if(config.size() > 0){
            return config.get(0).getValue();
        }else{
            return "";
        }
    }

    /**
     * 获取支付数据
     */
    public void getPayInfo(final PayType payType, String orderNo, boolean payExpire){
        // The checks run in order (expiry, then pay type, then order number), and the first one
        // that fails shows its toast and returns without any network request.
        if (payExpire) {
            mView.toast("超过支付期限，请重新购买！");
            return;
        }
        if (payType == null) {
            mView.toast("请选择支付方式！");
            return;
        }
        if (TextUtil.isEmptyString(orderNo)) {
            mView.toast("支付订单号无效！");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The channel code sent is the pay type's getTrainType() value.
        map.put("channelCode", payType.getTrainType());
        map.put("tradeType", "APP");
        map.put("orderNo", orderNo);
        map.put("customerIp", "");
        mModel.getPayInfo(map, new SingleCallBack<BaseResult<PayInfoResult>>() {
            @Override
            public void onResult(BaseResult<PayInfoResult> model) {
                mView.stopLoading();
                // A non-success response only stops loading; mOutTradeNo and the view's payment
                // state stay unchanged.
                if (model.isSuccess()) {
                    mOutTradeNo = model.getBody().getMchTradeNo();
                    // WEIXIN gets the body's info string parsed into a string map; every other pay
                    // type goes to payAlipay with the whole response body.
                    if (payType == PayType.WEIXIN) {
                        mView.payWeiXin(JasonParsons.parseToMapString(model.getBody().getInfo()));
                    }else {
                        mView.payAlipay(model.getBody());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取支付方式
     */
    public void getPayWay(){
        Map<String, String> map = new HashMap<>();
        map.put("businessCode", "07");//业务类型码
        map.put("tradeType", "APP");
        mModel.getPayChannel(map, new SingleCallBack<BaseResult<PayChannelResult>>() {
            @Override
            public void onResult(BaseResult<PayChannelResult> model) {
                mView.stopLoading();
                // An empty channel list still clears mPayChannel, but the view is not notified, so
                // it keeps showing whatever it drew before.
                if(model.isSuccess() && model.getBody().getChannel() != null){
                    mPayChannel.clear();
                    mPayChannel.addAll(model.getBody().getChannel());
                    if(mPayChannel.size() > 0){
                        mView.initPayModeView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 查询订单详情
     * @param orderNo
     */
    public void initEnsureInfo(String orderNo){
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.queryOrderDetail(map, new SingleCallBack<BaseResult<BusOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<BusOrderDetailResult> model) {
                mView.stopLoading();
                if (model.isSuccess()) {
                    // mGoods is cleared on any success, so a success with a null or empty data
                    // list leaves it empty without calling notifyGoods.
                    mGoods.clear();
                    List<BusOrderDetailInfo> list = model.getBody().getData();
                    if (list != null && list.size() > 0) {
                        mGoods.addAll(list);
                        mView.notifyGoods(model.getBody());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    /**
     * 记录支付状态
     * @param state
     */
    public void recordPayState(boolean state){
        Map<String,Object> map = new HashMap<>();
        // true is sent as "yes" and false as "no" under payment_status, for the BUS_PAY_STATUS
        // event.
        if(state){
            map.put("payment_status", "yes");
        }else{
            map.put("payment_status", "no");
        }
        RecordEvent.umRecord(mContext, TicketRecordType.BUS_PAY_STATUS.getCode(), map);
    }


    /**
     * 记录支付方式
     * @param payType
     */
    public void recordPayWay(int payType){
        Map map = new HashMap();
        // The int is sent as its decimal string, e.g. 2 becomes "2".
        map.put("payment_method", payType+"");
        RecordEvent.umRecord(mContext, TicketRecordType.BUS_PAY_METHOD.getCode(), map);
    }

    /**
     * Callbacks that this presenter invokes on its screen once each request completes.
     */
    public interface PayView extends TicketBaseView{
        /**
         * 通知界面支付宝支付
         */
        void payAlipay(PayInfoResult result);

        /**
         * 通知界面微信支付
         */
        void payWeiXin(Map<String, String> info);


        /**
         * 通知界面刷新支付方式
         */
        void initPayModeView();

        /**
         * 通知界面刷新支付明细
         */
        void notifyGoods(BusOrderDetailResult result);
    }
}
