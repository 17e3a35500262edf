/*
 * Binds coupons that can be chosen into the same item layout as the user's coupon list, adding a
 * selectable action button driven by each item's isCheck flag. As in that list, the limit
 * description is measured first, and only a non-empty, overflowing text gets the arrow and a
 * clickable area. The selected state switches the button's label, text colour and background
 * together.
 */
package com.caltevan.base.coupon.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.CouponType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 可选优惠券的列表
 */
public class CouponChoiceAdapter extends BaseQuickAdapter<CouponMatchResultG.CouponMatchInfo, BaseViewHolder> {

    /**
     * Used only to resolve the check label's colours through ContextCompat.
     */
    private Context context;

    public CouponChoiceAdapter(Context context, List<CouponMatchResultG.CouponMatchInfo> data) {
        super(R.layout.item_lib_coupon, data);
        this.context = context;
    }

    /**
     * Compares the description's natural width with Dip.dip2px(200); with a 600 px threshold, a
     * 750 px text returns true and a 400 px text returns false.
     */
    private boolean isOutWidth(String mainLimitInfo, TextView tv) {
        float len = getTextWidth(tv, mainLimitInfo);
        return len > Dip.dip2px(200);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponMatchResultG.CouponMatchInfo item) {

        TextView tv = helper.getView(R.id.item_lib_coupon_dec);
        boolean isOutWidth = isOutWidth(item.getMainLimitInfo(), tv);
        // Registering this click only for long texts leaves short descriptions without an expand
        // action.
        if (!TextUtil.isEmptyString(item.getMainLimitInfo()) && isOutWidth) {
            helper.addOnClickListener(R.id.item_lib_coupon_dec_layout);
        }

        // Set after measuring, so the width check always sees the full single-line text.
        tv.setMaxLines(item.isShowDetail() ? 50 : 1);

        // setGone(id, true) shows a view, so the action button always shows and the info button
        // only when getCpdInfo() has text.
        helper.addOnClickListener(R.id.item_lib_coupon_layout)
                .addOnClickListener(R.id.item_lib_coupon_info)
                .setGone(R.id.item_lib_coupon_info, !TextUtil.isEmptyString(item.getCpdInfo()))
                .setGone(R.id.item_lib_coupon_layout, true)
                .setText(R.id.item_lib_coupon_name, item.getCouponName())
                .setText(R.id.item_lib_coupon_time, item.getCouponExpireTime() + "到期(" + item.getSourceName() + ")")
                .setText(R.id.item_lib_coupon_money, item.getLimitMoneyDouble() > 0 ? "满" + item.getLimitMoney() + "可用" : "无门槛")
                .setText(R.id.item_lib_coupon_price, item.getCouponDescAmount())
                .setGone(R.id.item_lib_coupon_unit_before, item.getCouponDescType() == CouponType.CASH)
                .setGone(R.id.item_lib_coupon_unit_end, item.getCouponDescType() == CouponType.DISCOUNT)
                .setGone(R.id.item_lib_coupon_icon, item.isCheck())
                .setText(R.id.item_lib_coupon_check, item.isCheck() ? "已选择" : "立即使用")
                .setTextColor(R.id.item_lib_coupon_check, item.isCheck() ? ContextCompat.getColor(context, R.color.white) : ContextCompat
                        .getColor(context,
                                R.color.orange_3))
                .setBackgroundRes(R.id.item_lib_coupon_layout, item.isCheck() ? R.drawable.shape_orange_gradient_14 : R.drawable
                        .shape_orange_frame_14)
                .setGone(R.id.item_lib_coupon_dec_icon, !TextUtil.isEmptyString(item.getMainLimitInfo()) && isOutWidth) //主要部分描述
                .setText(R.id.item_lib_coupon_dec, item.getMainLimitInfo())
                .setImageResource(R.id.item_lib_coupon_dec_icon, item.isShowDetail() ? com.caltevan.base.R.mipmap.icon_down : com.caltevan.base.R.mipmap
                        .icon_up);
    }

    /**
     * Sets the text and then measures with a zero, UNSPECIFIED MeasureSpec, returning the text's
     * natural width rather than one limited by the parent.
     */
    public float getTextWidth(TextView textView, String str) {
        textView.setText(str);
        textView.measure(0, 0);
        return textView.getMeasuredWidth();// 获取该view组件的宽度
    }
}
