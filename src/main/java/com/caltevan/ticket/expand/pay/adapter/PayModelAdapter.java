/*
 * Renders payment channels as PayModelView rows. Each row shows an optional extra image when the
 * item has an image URL, the icon and name taken from the channel's PayType, and a checked or
 * unchecked mark from the item's flag. A divider line is shown on every row except the last.
 */
package com.caltevan.ticket.expand.pay.adapter;

import android.content.Context;
import android.view.View;

import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.pay.PayChannelResult;
import com.caltevan.ticket.data.enums.PayType;
import com.caltevan.ticket.expand.pay.widget.PayModelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayModelAdapter extends BaseQuickAdapter<PayChannelResult.PayChannelModel, BaseViewHolder> {

    private final Context context;

    public PayModelAdapter(Context context,List<PayChannelResult.PayChannelModel> list) {
        super(R.layout.item_choice_model,list);
        this.context = context;
    }

    /**
     * 获取Item的位置
     * @param item Item
     * @return 位置
     */
    private int getModelIndex(PayChannelResult.PayChannelModel item){
        // Returns -1 for a null item or empty data. indexOf compares with equals, so duplicate
        // equal items all resolve to the first matching index.
        if(item ==null ||getData() == null || getData().isEmpty()){
            return -1;
        }
        return getData().indexOf(item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayChannelResult.PayChannelModel item) {
        PayModelView pv = helper.getView(R.id.choice_pay_model);

        // Visibility is set in both branches because recycled rows would otherwise keep the
        // previous item's state.
        if(TextUtil.isEmptyString(item.getImgUrl())){
            pv.setActiveViewVisible(View.GONE);
        }else{
            pv.setActiveViewVisible(View.VISIBLE);
            PicassoUtil.picassoNoDefault(context, item.getImgUrl(),pv.getActiveView());
        }

        String nameText = "";
        PayType type =item.getChannelCode();
        // A channel without a code gets icon resource 0 and an empty name.
        if(type != null){
            pv.setIconResourceId(type.getResourceId());
            nameText = type.getValue();
        }else{
            pv.setIconResourceId(0);
        }

        pv.setNameText(nameText);
        pv.setCheckedResourceId(item.isChecked()? R.mipmap.ticket_checked: R.mipmap.ticket_uncheck);
        // With three items, index 2 equals size minus 1, so only the last row hides its divider.
        helper.setVisible(R.id.choice_pay_model_line,getModelIndex(item) != getData().size()-1);

    }
}
