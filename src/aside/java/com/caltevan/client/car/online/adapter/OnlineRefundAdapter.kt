package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.OrderRefundInfo
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 在线约车-网约车订单-退款项目选项适配器
 */
class OnlineRefundAdapter (refundList: List<OrderRefundInfo>) :
    BaseQuickAdapter<OrderRefundInfo, BaseViewHolder>(R.layout.item_car_online_refund, refundList) {

    /**
     * 显示退款费用信息
     */
    override fun convert(helper: BaseViewHolder, item: OrderRefundInfo) {
        // The amount carries a minus sign as money returned. The success mark and its divider show
        // only when isRefunded is true.
        helper.setText(R.id.item_refund_price_reason, "退款原因：" + item.refundReason)
            .setText(R.id.item_refund_price_time, item.refundTime)// 退款时间
            .setText(R.id.item_refund_real_price, "-¥" + TextUtil.subZeroAndDot(item.refundRealAmount)) // 退款金额
            // 设置是否显示退款成功
            .setGone(R.id.item_refund_success_layout, item.isRefunded())
            .setGone(R.id.item_refund_line, item.isRefunded())
    }
}
