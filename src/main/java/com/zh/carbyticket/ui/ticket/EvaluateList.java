/*
 * Displays the ratings already submitted for one order. create reads the order detail passed under
 * "result" and calls loadFeedback. loadFeedback shows a loading dialog and requests the feedback,
 * and its callback passes either the result or the error text to handMessage through sendMessage.
 * handMessage dismisses the dialog, then fills and reveals the rating view that matches each
 * entry's service code, or shows the error as a toast.
 */
package com.zh.carbyticket.ui.ticket;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Evaluate;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.EvaluateView;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.util.HashMap;
import java.util.Map;

public class EvaluateList extends BaseActivity {
    @Bind(R.id.evaluate_list_title)
    Title title;
    @Bind(R.id.evaluate_list_ticket)
    EvaluateView ticketEvaluate;
    @Bind(R.id.evaluate_list_give)
    EvaluateView giveEvaluate;
    @Bind(R.id.evaluate_list_pick)
    EvaluateView pickEvaluate;

    private LoadingDialog loadingDialog;
    private OrderDetailResult orderDetail;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.evaluate_list);
        ButterKnife.bind(this);
        title.init("订单评价", this);

        // The intent has to carry this extra, since loadFeedback reads it straight away.
        orderDetail = (OrderDetailResult) getIntent().getSerializableExtra("result");
        loadFeedback();
    }

    private void loadFeedback() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        // If the order has shuttle entries, the first one's order number is sent; otherwise the
        // order's own id. The order id is always sent as payOrderId.
        if (orderDetail.getShuttles().size() > 0) {
            params.put("orderNum", orderDetail.getShuttles().get(0).getOrderNum());
        } else {
            params.put("orderNum", orderDetail.getId());
        }
        params.put("payOrderId", orderDetail.getId());
        new HttpRequest().getFeedback(params, new RequestCallBack() {
            @Override
            public void onResult(Object result, int responseCode, String responseMessage) {
                onFeedbackReceived((Evaluate.EvaluateResult) result,responseCode,responseMessage);
            }

            public void onFeedbackReceived(Evaluate.EvaluateResult result, int responseCode, String responseMessage) {
                // Code 1 is success and goes to what 0; any other code sends the message as what
                // -1.
                if (responseCode==1){
                    sendMessage(0, result);
                }else{
                    sendMessage(-1, responseMessage);
                }
            }

        });
    }

    @Override
    protected void handMessage(int what, Object obj) {
        // The dialog is dismissed before either outcome is handled, so a failure does not leave it
        // on screen.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        if (what == 0) {
            Evaluate.EvaluateResult rs = (Evaluate.EvaluateResult) obj;
            // Each entry fills the view for its service code; entries with any other code are
            // skipped, and a view stays in its layout state if no entry names it.
            for (Evaluate evaluate : rs.getFeedback()) {
                //1-乘车 2-接站 3-送站
                if ("1".equals(evaluate.getServer())) {
                    ticketEvaluate.setVisibility(View.VISIBLE);
                    // The level is passed minus one, so level 5 calls setStars(4).
                    ticketEvaluate.setStars(evaluate.getLevel() - 1);
                    // Marks are set only when there are any, and the content text is revealed only
                    // when it is not empty.
                    if (evaluate.getMarks().size() > 0) {
                        ticketEvaluate.setMarks(evaluate.getMarks());
                    }
                    if (!TextUtil.isEmptyString(evaluate.getContent())) {
                        ticketEvaluate.setContentText(evaluate.getContent());
                        ticketEvaluate.setContentTextVisible(View.VISIBLE);
                    }
                } else if ("2".equals(evaluate.getServer())) {
                    pickEvaluate.setVisibility(View.VISIBLE);
                    pickEvaluate.setStars(evaluate.getLevel() - 1);
                    if (evaluate.getMarks().size() > 0) {
                        pickEvaluate.setMarks(evaluate.getMarks());
                    }
                    if (!TextUtil.isEmptyString(evaluate.getContent())) {
                        pickEvaluate.setContentText(evaluate.getContent());
                        pickEvaluate.setContentTextVisible(View.VISIBLE);
                    }
                } else if ("3".equals(evaluate.getServer())) {
                    giveEvaluate.setVisibility(View.VISIBLE);
                    giveEvaluate.setStars(evaluate.getLevel() - 1);
                    if (evaluate.getMarks().size() > 0) {
                        giveEvaluate.setMarks(evaluate.getMarks());
                    }
                    if (!TextUtil.isEmptyString(evaluate.getContent())) {
                        giveEvaluate.setContentText(evaluate.getContent());
                        giveEvaluate.setContentTextVisible(View.VISIBLE);
                    }
                }
            }
        } else if (what == -1) {
            Toast.showShortToast(this, obj.toString());
        }
    }
}
