/*
 * Backs the grab-ticket order detail screen by sending model requests keyed by the shared orderNo
 * field and turning each response into a GrabTrainView callback. Set orderNo before calling any
 * request method. A successful loadOrderDetail stores the body in trainOrderDetail and then
 * notifies the view. checkOrderStatus calls cancelOrder when the status query reports failure, and
 * a successful cancel calls loadOrderDetail, so that path ends with refreshed details. The rest
 * are local helpers: priority-tag colouring, config-table lookup and width-based line wrapping.
 */
package com.caltevan.ticket.expand.grab.presenter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.GrabModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class GrabDetailPresenter extends BaseTicketPresenter<GrabDetailPresenter.GrabTrainView, GrabModel> {

    /**
     * Request key shared by every request method here.
     */
    public String orderNo="";
    /**
     * Null until the first successful loadOrderDetail; an unsuccessful response leaves the
     * previous value in place.
     */
    public TrainOrderDetail trainOrderDetail;

    /**
     * Built in a field initializer, which runs after the super constructor returns, so
     * getGreenDaoManager is called on an initialised base presenter.
     */
    private final GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configTrainDao = new GreenDaoBase<>(
            this.getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());

    public GrabDetailPresenter(Context context, GrabTrainView view, GrabModel model) {
        super(context, view, model);
    }

    public void loadOrderDetail(){
        Map<String,String> request=new HashMap<>(1);
        request.put("orderNo",orderNo);
        mModel.getTrainOrderDetail(request, new SingleCallBack<BaseResult<TrainOrderDetail>>() {
            @Override
            public void onResult(BaseResult<TrainOrderDetail> result) {
                // An unsuccessful result is dropped without notifying the view; only onError
                // reports anything.
                if (result.isSuccess()){
                    trainOrderDetail=result.getBody();
                    mView.notifyOrderDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void loadRefundProgress(){
        Map<String,String> request=new HashMap<>(1);
        request.put("orderNo",orderNo);
        mModel.getTrainRefundProBar(request, new SingleCallBack<BaseResult<TrainRefundProgress>>() {
            @Override
            public void onResult(BaseResult<TrainRefundProgress> result) {
                if (result.isSuccess()){
                    mView.showRefundProcessPopup(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 检查订单状态,
     * 已出票则跳转订单详情，否则展示取消弹框，
     * 查询失败时取消订单
     */
    public void checkOrderStatus(){
        Map<String,String> request=new HashMap<>(1);
        request.put("orderNo",orderNo);
        mModel.getTrainOrderDetail(request, new SingleCallBack<BaseResult<TrainOrderDetail>>() {
            @Override
            public void onResult(BaseResult<TrainOrderDetail> result) {
                if(result.isSuccess()){
                    // Only TICKET_EXPORTED leads to the order detail page; every other state
                    // offers the cancel popup instead.
                    if (TrainOrderState.TICKET_EXPORTED==result.getBody().getState()) {
                        mView.jumpToOrderDetail();
                    } else {
                        mView.showCancelPopup();
                    }
                }else {
                    // Only a response that reports failure cancels the order; a network error
                    // reaches onError, which just reports it and cancels nothing.
                    cancelOrder();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

        });
    }

    /**
     * 带优先字样的车次高亮处理
     */
    public SpannableStringBuilder highlightPriority(String sr){
        SpannableStringBuilder sb = new SpannableStringBuilder(sr);
        // indexOf finds only the first occurrence, and the span length of 4 is the length of the
        // tag "(优先)". For example, "G101(优先)" gives st = 4 and colours characters 4 to 8.
        if(sr.contains("(优先)")) {
            int st = sr.indexOf("(优先)");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey));
            sb.setSpan(colorSpan, st, st + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return sb;
    }

    /**
     * 获取配置信息
     * @param configName 配置名称
     */
    public String getConfigValue(String configName) {
        WhereCondition condition= ConfigTrainBeanDao.Properties.Name.eq(configName);
        // If several rows share the name, only the first returned row is used; no match returns
        // "".
        List<ConfigTrainBean> list= configTrainDao.searchEveryWhere(condition);
        if (list.size()>0){
            return list.get(0).getValue();
        }else{
            return "";
        }
    }

    /**
     * 前往立即支付
     */
    public void goToPay(){
        Map<String,String> request=new HashMap<>(3);
        request.put("tradeType","APP");
        request.put("orderId",orderNo);
        request.put("userToken", BaseApplication.getInstance().getUserToken());
        // The blocking loader is stopped in onResult before any branch runs.
        mView.loadingNoCancel();
        mModel.getPayForwardUrl(request, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result) {
                mView.stopLoading();
                // A non-empty forward URL opens web pay; an empty URL or an unsuccessful result
                // both fall back to native pay.
                if(result.isSuccess()){
                    String url=result.getBody().getForwardUrl();
                    if(!TextUtil.isEmptyString(url)){
                        mView.jumpToWebPay(url);
                    }else{
                        mView.jumpToNativePay();
                    }
                }else{
                    mView.jumpToNativePay();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(){
        Map<String,String> request=new HashMap<>(1);
        request.put("orderNo",orderNo);
        mModel.getTrainCancelOrder(request, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                //取消成功后刷新订单详情
                if(result.isSuccess()){
                    loadOrderDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 将文本内容根据宽度自适应换行
     * @param textView 根据字体样式，自适应换行到指定控件显示
     */
    public String wrapTextToWidth(TextView textView) {
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        // The width is read from the current layout, so a call made before layout gives maxWidth
        // <= 0 and every character lands on its own line.
        float maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Stripping \r makes CRLF text split the same way as LF text; split also drops trailing
        // empty paragraphs.
        String[] paragraphs = text.replaceAll("\r", "").split("\n");
        StringBuilder newText = new StringBuilder();
        for (String string : paragraphs) {
            float size = paint.measureText(string);
            if (size <= maxWidth) {
                newText.append(string);
            } else {
                float realWidth = 0;
                for (int position = 0; position != string.length(); ++position) {
                    char character = string.charAt(position);
                    float charWidth = paint.measureText(String.valueOf(character));
                    realWidth += charWidth;
                    // The realWidth == charWidth check always places the first character of a
                    // line, even one wider than maxWidth, so the loop cannot retry the same
                    // character forever.
                    if (realWidth <= maxWidth || realWidth == charWidth) {
                        newText.append(character);
                    } else {
                        newText.append("\n");
                        realWidth = 0;
                        // Stepping back makes the overflowing character be measured again as the
                        // first character of the new line. For example, with maxWidth 30 and
                        // characters of width 10, "abcd" becomes "abc\nd".
                        position--;
                    }
                }
            }
            // A newline is added after every paragraph, including the last one.
            newText.append("\n");
        }
        // Drops the newline added after the last paragraph unless the source ended with one.
        // Because split dropped that trailing empty paragraph, the added newline then stands for
        // the original one; empty text comes back as "".
        if (!text.endsWith("\n")) {
            newText.deleteCharAt(newText.length() - 1);
        }
        return newText.toString();
    }

    public interface GrabTrainView extends BaseTicketView{
        int RESULT_PAY_SUCCEED=10;
        /**
         * 展示订单取消弹框
         */
        void showCancelPopup();
        /**
         * 展示退款进度条
         */
        void showRefundProcessPopup(TrainRefundProgress refund);
        /**
         * 跳转到原生支付
         */
        void jumpToNativePay();
        /**
         * 跳转到网页支付
         * @param url 网页URL
         */
        void jumpToWebPay(String url);
        /**
         * 通知刷新订单详情
         */
        void notifyOrderDetail();
        /**
         * 跳转到订单详情页面
         */
        void jumpToOrderDetail();
    }

}
