/*
 * A form section that inflates a fixed layout into itself and wraps its five children: a
 * contact-phone field, a coupon row, a protocol checkbox, a member-tip block and a brand label.
 * The containing screen fills the section through the setters and reads it back through getPhone
 * and isCheck. Each constructor runs initView first, and every other method relies on the child
 * references found there. The coupon row is shown by setCoupon or unAbleCoupon and hidden by
 * hideCoupon, so the last of these calls decides its visibility.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.CheckLeft;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TextLabel;

/**
 * 联系电话、优惠券、协议
 */
public class CreateOtherView extends LinearLayout {


    /**
     * Kept only so setCoupon and unAbleCoupon can resolve color resources.
     */
    private Context context;

    private TextEdit phoneView; // 联系电话
    private TextLabel couponView; // 优惠券
    private CheckLeft protocolView; // 协议
    private LinearLayout memberTipLayout; // 会员提示
    private TextView brandView; // 品牌


    public CreateOtherView(Context context) {
        super(context);
        initView(context);
    }

    public CreateOtherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With attachToRoot set to true, the inflated views become children of this layout, so
        // this must run before the findViewById lookups below, which search this view's subtree.
        LayoutInflater.from(context).inflate(R.layout.include_car_create_other, this, true);
        phoneView = findViewById(R.id.create_phone_view);
        protocolView = findViewById(R.id.create_other_protocol);
        couponView = findViewById(R.id.create_coupon_view);
        memberTipLayout = findViewById(R.id.create_other_member_tip);
        brandView = findViewById(R.id.create_other_brand);
    }

    // 联系电话
    public String getPhone(){
        return phoneView.getEditString();
    }

    // 隐藏优惠券
    public void hideCoupon(){
        couponView.setVisibility(GONE);
    }

    // 是否勾选协议
    public boolean isCheck(){
        return protocolView.isCheck();
    }

    // 设置品牌显示
    public void setBrandShow(String brand){
        brandView.setText(brand);
        // The brand label is only ever made visible here; no method in this class hides it again.
        brandView.setVisibility(VISIBLE);
    }

    // 设置选中
    public void setCheck(int check){
        protocolView.setCheck(check);
    }

    // 设置联系人监听事件
    public void setContactListener(View.OnClickListener listener){
        phoneView.setNextListener(listener);
    }

    // 设置选中优惠券
    public void setCoupon(CouponMatchResultG.CouponMatchInfo couponMatchInfo, int couponCount){
        // Forcing the row visible undoes any earlier hideCoupon.
        couponView.setVisibility(VISIBLE);
        if (couponMatchInfo == null){ // 未选中
            // For example, a null selection with couponCount 3 shows "3张可用" in light grey; a count
            // of 0 still shows "0张可用" rather than the "无可用" text that unAbleCoupon uses.
            couponView.setRightText(couponCount+"张可用");
            couponView.setRightColor(ContextCompat.getColor(context,R.color.light_grey));
        }else{   // 已选中
            couponView.setRightText(couponMatchInfo.getCouponName());
            couponView.setRightColor(ContextCompat.getColor(context, R.color.black));
        }
    }



    // 设置优惠券监听事件
    public void setCouponListener(View.OnClickListener listener){
        couponView.setOnClickListener(listener);
    }

    // 会员提示是否显示
    public void setMemberTipShow(boolean show){
        memberTipLayout.setVisibility(show ? VISIBLE : GONE);
    }

    // 显示电话
    public void setPhone(String phone){
        // A null or empty phone leaves the field's current text in place, so this method cannot
        // clear the field.
        if (!TextUtil.isEmptyString(phone)){
            phoneView.setText(phone);
        }
    }

    // 设置包车协议点击事件
    public void setProtocolHire(String protocol, CheckLeft.OnTextListener listener){
        // The protocol name is embedded in the full sentence and also passed on its own with the
        // listener to CheckLeft; the charter variant adds an invoice hint after it.
        protocolView.setText("我已阅读并同意" + protocol + "如需发票，请联系司机", protocol, listener);
    }

    // 设置快捷拼车协议点击事件
    public void setProtocolQuick(String protocol, CheckLeft.OnTextListener listener){
        protocolView.setText("我已阅读并同意" + protocol, protocol, listener);
    }

    // 设置优惠券不可用
    public void unAbleCoupon() {
        couponView.setVisibility(VISIBLE);
        couponView.setRightText("无可用");
        // Uses the same light grey as the unselected case in setCoupon.
        couponView.setRightColor(ContextCompat.getColor(context, R.color.light_grey));
    }


}
