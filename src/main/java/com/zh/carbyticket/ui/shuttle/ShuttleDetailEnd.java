/*
 * Shows the details of one shuttle order, loaded by its product number, and labels it as refused
 * or returned. create binds the views, reads productNum from the launching Intent and calls
 * loadOrderDetail. That method shows a loading dialog and sends the request; its callback posts 6
 * with the order info on success, or -1 with the server message. handMessage dismisses the dialog,
 * then either shows the error as a toast or reveals endLayout and fills it through showOrderInfo.
 * showOrderInfo also stores servicePhone, which the menu popup built in onClick uses.
 */
package com.zh.carbyticket.ui.shuttle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.BookingOrderDetail;
import com.zh.carbyticket.data.enums.BooleanType;
import com.zh.carbyticket.data.enums.ShuttleState;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.AddressText;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.MorePopup;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 班车 忽略 退票 已结束订单 详情
 */
public class ShuttleDetailEnd extends BaseActivity{
    /**
     * 头部
     */
    @Bind(R.id.shuttle_detail_end_title)
    Title title;
    /**
     * 起点
     */
    @Bind(R.id.shuttle_order_detail_end_start_address)
    AddressText startAddress;
    /**
     * 终点
     */
    @Bind(R.id.shuttle_order_detail_end_end_address)
    AddressText endAddress;
    /**
     * 用车时间
     */
    @Bind(R.id.shuttle_order_detail_end_time)
    AddressText timeText;
    /**
     * 人数
     */
    @Bind(R.id.shuttle_order_detail_end_people)
    AddressText peopleText;
    /**
     * 联系电话
     */
    @Bind(R.id.shuttle_order_detail_end_phone)
    AddressText phoneText;
    /**
     * 拼车
     */
    @Bind(R.id.shuttle_order_detail_end_carpool)
    TextView carpoolText;
    /**
     * 费用
     */
    @Bind(R.id.shuttle_order_detail_end_price)
    TextView priceText;
    /**
     * 优惠活动 容器
     */
    @Bind(R.id.layout_shuttle_order_detail_end_sell)
    LinearLayout sellLayout;
    /**
     * 优惠活动
     */
    @Bind(R.id.shuttle_order_detail_end_sell)
    TextView sellText;
    /**
     * 状态
     */
    @Bind(R.id.shuttle_order_detail_end_state)
    TextView stateText;
    /**
     * 详情内容 容器
     */
    @Bind(R.id.shuttle_order_detail_end_layout)
    LinearLayout endLayout;
    /**
     * 退款时间
     */
    @Bind(R.id.shuttle_order_detail_refund_date)
    TextView refundText;
    /**
     * Created in loadOrderDetail and dismissed at the start of handMessage. The null check there
     * covers a message that arrives before any load.
     */
    private LoadingDialog loadingDialog;
    private MorePopup morePopup;
    /**
     * Stays null until showOrderInfo runs, so a menu opened before the detail arrives passes null
     * to MorePopup.
     */
    private String servicePhone;
    /**
     * Read once in create from the Intent bundle; it is the only order key sent with the detail
     * request.
     */
    private String productNum;
    /**
     * 查看订单详情
     */
    private void loadOrderDetail(){
        loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("productNum", productNum);
        params.put("server", "SHUTTLE_PASSENGER");
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.getBookingOrderDetail(params, new RequestCallBack() {
            @Override
            public void onResult(Object data, int code, String msg) {
                handleOrderDetail((BookingOrderDetail) data, code, msg);
            }

            // Only code 1 counts as success; any other code forwards msg, which handMessage's -1
            // case shows as a toast. On success only the OrderInfo part of the reply is passed on,
            // which matches the cast in handMessage's case 6.
            public void handleOrderDetail(BookingOrderDetail orderDetail, int code, String msg) {
                if (code == 1) {
                    sendMessage(6, orderDetail.getOrderInfo());
                } else {
                    sendMessage(-1, msg);
                }
            }
        });
    }
    /**
     * 显示订单详情
     * @param orderInfo 订单详情
     */
    private void showOrderInfo(BookingOrderDetail.OrderInfo orderInfo){
        BookingOrderDetail.ShuttleAddr shuttleAddr = orderInfo.getShuttleAddr();
        startAddress.setAddress(shuttleAddr.getStartPlace());
        endAddress.setAddress(shuttleAddr.getEndPlace());
        try {
            // If the time string does not parse, the exception is only printed and timeText keeps
            // its previous content, while the other rows are still filled. The target pattern has
            // no year or seconds.
            String time = TextUtil.changeTimeText(orderInfo.getUseCarTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH点mm分");
            timeText.setAddress(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        peopleText.setAddress(orderInfo.getNumbers());
        phoneText.setAddress(orderInfo.getPhone());
        carpoolText.setText(BooleanType.getType(orderInfo.getCarpool()) ? "拼车" : "不拼车");
        priceText.setText(orderInfo.getPayAmount() + "元");
        servicePhone = orderInfo.getServicePhone();
        if(orderInfo.getActivityDto() == null){
            // INVISIBLE rather than GONE, so the empty discount row keeps its space and the rows
            // below it do not shift.
            sellLayout.setVisibility(View.INVISIBLE);
        }else{
            sellLayout.setVisibility(View.VISIBLE);
            sellText.setText(orderInfo.getActivityDto().getName());
        }
        // Only the REFUSE and BACK states set a label. Any other state leaves stateText with
        // whatever text the layout gave it.
        if(ShuttleState.REFUSE.getType().equals(orderInfo.getState())){
            stateText.setText("已拒单");
        }else if(ShuttleState.BACK.getType().equals(orderInfo.getState())){
            stateText.setText("已退单");
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.shuttle_detail_end);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        title.setOnMenuClickListener(this);
        // The launching Intent must carry a Bundle extra named bundle that holds productNum;
        // without that bundle, the getString call below would throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        productNum = bundle.getString("productNum");
        // The refund notice is fixed text set before the request, so it appears even if the detail
        // load fails.
        refundText.setText("款项将于7个工作日内退回原支付账户");
        loadOrderDetail();
    }

    @Override
    protected void handMessage(int what, Object msg) {
        // Dismissed before the switch, so the dialog closes on success, on error and on any other
        // what value.
        if(loadingDialog != null){
            loadingDialog.dismissLoading();
        }
        switch(what){
            case -1:
                Toast.showShortToast(this, msg.toString());
                break;
            case 6:
                // Revealed only on the success path, before its rows are filled.
                endLayout.setVisibility(View.VISIBLE);
                showOrderInfo((BookingOrderDetail.OrderInfo) msg);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.menu:
                // The popup is rebuilt on every opening, so it always uses the current
                // servicePhone value.
                if(morePopup != null && morePopup.isShowing()) {
                    morePopup.dismiss();
                }else{
                    View contentView = getLayoutInflater().inflate(R.layout.popup_more, null);
                    morePopup = new MorePopup(this, contentView, servicePhone, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    morePopup.showAsDropDown(title);
                }
                break;
        }
    }
}
