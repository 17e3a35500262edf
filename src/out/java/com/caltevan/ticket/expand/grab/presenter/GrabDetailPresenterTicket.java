/*
 * Drives a grab order detail screen from one order number. Each network method sends mOrderNo
 * through mModel and reports back through mView callbacks, so the caller must set mOrderNo before
 * calling them. Cancelling refreshes the detail, which is stored in mDetailResult before the view
 * is notified. Checking the state either opens the order detail, shows a cancel popup or cancels
 * the order. Paying opens a web cashier or falls back to native pay. Two text helpers wrap a
 * TextView's text to its width and grey out the "(优先)" marker.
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
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.http.model.GrabModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.IntentUtil;
import com.zh.carbyticket.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class GrabDetailPresenterTicket extends TicketBasePresenter<GrabDetailPresenterTicket.GrabTrainView, GrabModel> {


    /**
     * Stays null until getTrainOrderDetail gets a successful result, and is replaced on each later
     * success.
     */
    public TrainOrderDetail mDetailResult ;

    /**
     * Starts as "", so requests made before the caller assigns it send an empty order number.
     */
    public String mOrderNo ;

    private GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configDao ;

    public GrabDetailPresenterTicket(Context context,GrabTrainView iView,GrabModel iModel){
        super(context,iView,iModel) ;
        mOrderNo = "" ;
        configDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao()) ;
    }

    /**
     * Measures the text with the view's own Paint against its width minus horizontal padding, so
     * it gives a useful result only after the view has been laid out.
     */
    public String autoSplitText(TextView tv) {
        final String rawText = tv.getText().toString(); //原始文本
        final Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String [] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // When a character overflows a non-empty line, a newline goes in and i steps back so
                // that same character starts the next line. For example, a width of 100 with 30-pixel
                // characters fits three per line (90), and the fourth (120) wraps.
                for (int i = 0; i != rawTextLine.length(); ++i) {
                    char ch = rawTextLine.charAt(i);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // The second test means a character is always placed when it is first on a
                    // line, even if it alone is wider than the view. Without it, the step back
                    // would retry the same character forever.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        --i; //这里决定从哪个字符开始展示超出的字符
                    }
                }
            }
            // Every source line gets a trailing newline here, including the last one. For "ab\ncd"
            // the builder holds "ab\ncd\n" before the final trim.
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // split drops trailing empty strings, so for input ending in "\n" the appended newline
            // stands in for it and is kept. Empty input gives "\n" here and then "".
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText.toString();
    }

    /**
     * 取消预约单
     */
    public void cancelGrabOrder(){
        Map<String,String> map = new HashMap<>() ;
        map.put("orderNo",mOrderNo) ;
        // A successful cancel reloads the detail so the view redraws through notifyOrderDetail. An
        // unsuccessful result gets no callback to the view.
        mModel.getTrainCancelOrder(map, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                if(result.isSuccess()){
                    getTrainOrderDetail();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 前往支付
     */
    public void doPay(){
        Map<String,String> map = new HashMap<>() ;
        map.put("tradeType","APP") ;
        map.put("orderId",mOrderNo) ;
        map.put("userToken", BaseApplication.getInstance().getUserToken()) ;
        // The loading indicator is stopped in onResult before branching.
        mView.loadingNoCancel();
        mModel.getPayForwardUrl(map, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    String weUrl = result.getBody().getForwardUrl() ;
                    // An empty forward URL and an unsuccessful result both fall back to the native
                    // payment path.
                    if(!TextUtil.isEmptyString(weUrl)){
                        IntentUtil.startWeb(mContext,"收银台", weUrl,"train");
                    }else{
                        mView.jumpToNativePay();
                    }
                }else {
                    mView.jumpToNativePay();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    // 查询预约单状态：已出票时跳转到订单详情界面，否则弹出取消提示；查询失败时直接取消预约单
    public void ensureOrderState(){
        Map<String,String> map = new HashMap<>() ;
        map.put("orderNo", mOrderNo) ;
        mModel.getTrainOrderDetail(map, new SingleCallBack<BaseResult<TrainOrderDetail>>() {
            @Override
            public void onResult(BaseResult<TrainOrderDetail> result) {
                if(result.isSuccess()){
                    if(TrainOrderState.TICKET_EXPORTED == result.getBody().getState()){
                        mView.jumpToOrderDetail();
                    }else {
                        mView.showCancelPopup();
                    }
                }else{
                    cancelGrabOrder();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 获取提示文本，其中的“(优先)”显示为灰色
     */
    public  SpannableStringBuilder getTip(String text){
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if(text.contains("(优先)")){
            // Only the first occurrence is greyed. The span covers 4 chars, which is the length of
            // "(优先)". EXCLUSIVE_INCLUSIVE lets text inserted right after the marker take the grey
            // colour too.
            int begin = text.indexOf("(优先)") ;
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.grey))
                    ,begin,begin+4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder ;
    }


    /**
     * An unsuccessful result leaves mDetailResult unchanged and does not notify the view.
     */
    public void getTrainOrderDetail(){
        Map<String,String> map = new HashMap<>() ;
        map.put("orderNo",this.mOrderNo) ;
        mModel.getTrainOrderDetail(map, new SingleCallBack<BaseResult<TrainOrderDetail>>() {

            @Override
            public void onResult(BaseResult<TrainOrderDetail> result) {
                if(result.isSuccess()){
                    mDetailResult = result.getBody() ;
                    mView.notifyOrderDetail();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }

        });
    }

    public void showBackProgress(){
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", mOrderNo);
        // The refund progress popup is shown only on success, and an unsuccessful result is
        // dropped silently.
        mModel.getTrainRefundProBar(map, new SingleCallBack<BaseResult<TrainRefundProgress>>() {

            @Override
            public void onResult(BaseResult<TrainRefundProgress> result) {
                if(result.isSuccess()){
                    mView.showRefundProcessPopup(result.getBody());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });

    }

    /**
     * Same lookup as in the notice presenter: the first matching row's value, or "" when no row
     * matches.
     */
    public String getConfig(String name) {
        WhereCondition conditionServiceTel = ConfigTrainBeanDao.Properties.Name
                .eq(name);
        List<ConfigTrainBean> listBean = configDao.searchEveryWhere(conditionServiceTel);
        if (listBean.size() > 0) {
            return listBean.get(0).getValue();
        } else {
            return "";
        }
    }

    /**
     * Callbacks that the network results above are routed to, on top of TicketBaseView's netError
     * and loading methods.
     */
    public interface GrabTrainView extends TicketBaseView {
        void notifyOrderDetail();

        void showRefundProcessPopup(TrainRefundProgress result);

        void jumpToOrderDetail();

        void showCancelPopup();

        void jumpToNativePay();
    }
}
