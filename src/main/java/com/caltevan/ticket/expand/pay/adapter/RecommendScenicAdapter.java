/*
 * Binds recommended scenic spots into item_recommend_scenic rows, showing the name, the current
 * price, the original price with a ¥ prefix and a strike-through, and an image from the item's
 * image URL with a default icon as the placeholder; the first row hides its divider line.
 */
package com.caltevan.ticket.expand.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.ticket.data.entity.pay.RecommendScenicInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class RecommendScenicAdapter extends BaseQuickAdapter<RecommendScenicInfo, BaseViewHolder> {
    private Context context;

    public RecommendScenicAdapter(Context context, List<RecommendScenicInfo> data) {
        super(R.layout.item_recommend_scenic, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendScenicInfo item) {
        // indexOf scans the backing list for this item, so only the row holding the first element
        // loses its divider. Both branches set the visibility because recycled rows keep the state
        // of their last bind.
        if (getData().indexOf(item) == 0) {
            helper.getView(R.id.line_recommend_scenic).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line_recommend_scenic).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.recommend_scenic_price, item.getPrice())
                .setText(R.id.recommend_scenic_old_price, "¥" + item.getOriginalPrice())
                .setText(R.id.item_recommend_scenic_name, item.getText());
        TextView tv = helper.getView(R.id.recommend_scenic_old_price);
        // OR-ing the strike flag into the current paint flags keeps every flag already set on the
        // paint.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        PicassoUtil.picasso(context, item.getImg(), R.mipmap.ticket_icon_default,
                (ImageView) helper.getView(R.id.recommend_scenic_icon));
    }
}
