/*
 * Binds each of the user's coupons into a row of the shared coupon item layout through
 * BaseQuickAdapter's convert callback. For every row it first measures the limit description in
 * its own TextView to see whether it fits within a width threshold. Only a non-empty text that
 * overflows gets the expand arrow and a clickable description area. The row's isShowDetail flag
 * chooses between one line and up to fifty lines.
 */
package com.caltevan.base.coupon.adapter;

import android.widget.TextView;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.CouponType;
import com.caltevan.base.data.global.CouponByUserNoResultG;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的优惠券的列表
 */
public class CouponAdapter extends BaseQuickAdapter<CouponByUserNoResultG.CouponByUserInfo, BaseViewHolder> {
    public CouponAdapter(List<CouponByUserNoResultG.CouponByUserInfo> data) {
        super(R.layout.item_lib_coupon, data);
    }

    /**
     * True when the description's natural width exceeds Dip.dip2px(200); for example, a text
     * measuring 750 px against a 600 px threshold returns true.
     */
    private boolean isOutWidth(String mainLimitInfo, TextView tv) {
        float len = getTextWidth(tv, mainLimitInfo);
        return len > Dip.dip2px(200);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponByUserNoResultG.CouponByUserInfo item) {

        TextView tv = helper.getView(R.id.item_lib_coupon_dec);
        boolean isOutWidth = isOutWidth(item.getMainLimitInfo(), tv);
        // The click on the description area is registered only for a non-empty, overflowing
        // description, so short texts offer nothing to toggle.
        if (!TextUtil.isEmptyString(item.getMainLimitInfo()) && isOutWidth) {
            helper.addOnClickListener(R.id.item_lib_coupon_dec_layout);
        }
        // Runs after the measurement, so the line limit does not affect the width that was just
        // measured.
        tv.setMaxLines(item.isShowDetail() ? 50 : 1);

        // setGone(id, true) shows a view and false hides it: the use button always shows, the info
        // button only when getCpdInf() has text, the leading unit for CASH and the trailing unit
        // for DISCOUNT.
        helper.setGone(R.id.item_lib_coupon_use, true)
                .addOnClickListener(R.id.item_lib_coupon_use)
                .addOnClickListener(R.id.item_lib_coupon_info)
                .setGone(R.id.item_lib_coupon_info, !TextUtil.isEmptyString(item.getCpdInf()))
                .setText(R.id.item_lib_coupon_name, item.getCpdName())
                .setText(R.id.item_lib_coupon_time, item.getCpdRdateEnd() + "到期(" + item.getSourceName() + ")")
                .setText(R.id.item_lib_coupon_money, item.getMoneyDouble() > 0 ? "满" + item.getMoney() + "可用" : "无门槛")
                .setText(R.id.item_lib_coupon_price, item.getCpdDescAmount())
                .setGone(R.id.item_lib_coupon_unit_before, item.getCpdDescType() == CouponType.CASH)
                .setGone(R.id.item_lib_coupon_unit_end, item.getCpdDescType() == CouponType.DISCOUNT)
                .setGone(R.id.item_lib_coupon_dec_icon, !TextUtil.isEmptyString(item.getMainLimitInfo()) && isOutWidth) //主要部分描述
                .setText(R.id.item_lib_coupon_dec, item.getMainLimitInfo())
                .setImageResource(R.id.item_lib_coupon_dec_icon, item.isShowDetail() ? com.caltevan.base.R.mipmap.icon_down : com.caltevan.base.R.mipmap
                        .icon_up);
    }

    /**
     * Puts the text into the view and measures with a zero MeasureSpec, which means UNSPECIFIED,
     * so the result is the text's unbounded width; the view's text is changed as a side effect.
     */
    public float getTextWidth(TextView textView, String str) {
        textView.setText(str);
        textView.measure(0, 0);
        return textView.getMeasuredWidth();// 获取该view组件的宽度
    }
}
