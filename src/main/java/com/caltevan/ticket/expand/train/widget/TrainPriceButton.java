/*
 * Manages an inflated price bar holding a total price, a coupon amount, a description and two
 * submit buttons, and shows or hides those parts on request. Getters hand out the submit and price
 * views directly, so callers work on them outside this class. setChangeButton reshapes the normal
 * submit button for change bookings.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;

public class TrainPriceButton extends LinearLayout {
    Context context;
    TextView couponView, quickBuyTicketView;
    LinearLayout priceLayout;
    private LinearLayout quickSubmitView;
    private TextView totalPriceView,normalSubmitView,descView;

    public TrainPriceButton(Context context) {
        super(context);
        initView(context);
    }

    public TrainPriceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainPriceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Looks up each child view once after inflating; every setter depends on these fields, and
     * each constructor calls this method.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_train_price,this,true);
        totalPriceView = (TextView)findViewById(R.id.shift_detail_total_price);
        descView = (TextView)findViewById(R.id.train_price_btn_desc);
        quickBuyTicketView = (TextView)findViewById(R.id.txt_quick_buy_ticket);
        priceLayout = (LinearLayout)findViewById(R.id.shift_detail_total_price_layout);
        normalSubmitView = (TextView)findViewById(R.id.click_train_price_normal_submit);
        quickSubmitView = (LinearLayout)findViewById(R.id.click_train_price_quick_submit);
        couponView = (TextView)findViewById(R.id.shift_detail_total_coupon);
    }

    public TextView getClickNormal(){
        return normalSubmitView;
    }

    public LinearLayout getClickQuick(){
        return quickSubmitView;
    }

    public TextView getPriceView() {
        return totalPriceView;
    }

    /**
     * 改签按钮
     */
    public void setChangeButton(String desc,int type){
        // Type 0 keeps the description and stretches the normal button across the full width with
        // a 15 dp left margin. Types 1 and 2 hide the description and fix the button at 102 dp
        // wide. Any other type returns with nothing changed.
        LinearLayout.LayoutParams normalParam;
        if (type==0){
            quickSubmitView.setVisibility(GONE);
            normalParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            normalParam.leftMargin = Dip.dip2px(15);
        }else if (type==1){
            quickSubmitView.setVisibility(GONE);
            descView.setVisibility(GONE);
            normalParam = new LinearLayout.LayoutParams(Dip.dip2px(102), LinearLayout.LayoutParams.WRAP_CONTENT);
        }else if (type == 2){
            quickSubmitView.setVisibility(GONE);
            descView.setVisibility(GONE);
            normalParam = new LinearLayout.LayoutParams(Dip.dip2px(102), LinearLayout.LayoutParams.WRAP_CONTENT);
        }else {
            return;
        }
        // For each handled type the quick button is already hidden; here the normal button gets a
        // 15 dp right margin, the given text and the orange gradient background.
        normalParam.rightMargin = Dip.dip2px(15);
        normalSubmitView.setLayoutParams(normalParam);
        normalSubmitView.setText(desc);
        normalSubmitView.setBackgroundResource(R.drawable.shape_orange_gradient_4);
    }

    public void setCoupon(String money){
            // Shows the coupon view whatever text is passed, including empty text.
            couponView.setVisibility(VISIBLE);
            couponView.setText(money);
    }

    public void setDesc(String desc){
        // Text that TextUtil.isEmptyString reports as empty hides the description; any other text
        // shows it.
        if (TextUtil.isEmptyString(desc))
            descView.setVisibility(GONE);
        else {
            descView.setVisibility(VISIBLE);
            descView.setText(desc);
        }
    }

    public void setPriceLayoutHide() {
        // The description is hidden along with the price, and the submit buttons are left as they
        // are.
        priceLayout.setVisibility(GONE);
        descView.setVisibility(GONE);
    }
}
