/*
 * Shows each line as a row with its price and a one-line label of start city, arrow image and end
 * city. The label is fitted to the TextView's measured width by truncating one or both names with
 * "...". The arrow is drawn by putting an image span over a text placeholder. The divider view is
 * hidden on the first row only.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.CreateShift;
import com.caltevan.client.data.entity.car.PopularResult;
import com.caltevan.lib.util.Dip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoreViewAdapter extends BaseQuickAdapter<PopularResult.LineInfo, BaseViewHolder> {

    private final Context context;

    public MoreViewAdapter(Context context, List<PopularResult.LineInfo> data) {
        super(R.layout.item_car_more_view, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PopularResult.LineInfo item) {
        helper.setText(R.id.item_online_more_line_price,item.getPrice())
        .setVisible(R.id.item_online_more_line,helper.getLayoutPosition()!=0);
        TextView text=helper.getView(R.id.item_online_more_line_name);
        // Posting defers the label until the TextView has been laid out; before that getWidth
        // returns 0 and the character budget would be wrong.
        text.post(()->refreshLine(text,item));
    }

    private void refreshLine(TextView text,PopularResult.LineInfo info){
        applyArrowText(text,info);
    }

    private void applyArrowText(TextView text,PopularResult.LineInfo info){
        String start=info.getStartCity().getCityName();
        String end=info.getEndCity().getCityName();
        // maxWidth counts how many 14dp characters fit, and it drops by two when more than two
        // fit. For example, with 28px per 14dp, a 280px view gives 10, reduced to 8; a
        // two-character start with a ten-character end exceeds 8, and because 2 < 4 the end is cut
        // to 8-2-1 = 5 characters plus "...".
        int maxWidth=text.getWidth()/Dip.dip2px(14);
        maxWidth=maxWidth>2?maxWidth-2:maxWidth;
        int startLen=start.length();
        int endLen=end.length();
        String line;
        if((startLen+endLen)<=maxWidth){
            line=start+" "+"##black_arrow##"+" "+end;
        }else if(startLen<maxWidth/2){
            line=start+" "+"##black_arrow##"+" "+end.substring(0,maxWidth-startLen-1)+"...";
        }else if(endLen<maxWidth/2){
            line=start.substring(0,maxWidth-endLen-1)+"... "+"##black_arrow##"+" "+end;
        }else{
            // When both names are long, both are cut: maxWidth 8 keeps 3 characters on each side,
            // and maxWidth 9 keeps 4 of the start and 3 of the end.
            line=start.substring(0,maxWidth/2-(maxWidth%2==0?1:0))+"... "+"##black_arrow##"+" "+end.substring(0,maxWidth/2-1)+"...";
        }
        SpannableStringBuilder builder=new SpannableStringBuilder(line);
        // The placeholder token is 15 characters long, so the span from index to index+15 covers
        // exactly the token and draws car_arrow_icon in its place.
        int index=line.indexOf("##black_arrow##");
        builder.setSpan(new CreateShift.ClickableImageSpan(context, R.mipmap.car_arrow_icon) {
            @Override
            public void onClick(View widget) {

            }
        },index,index+15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(builder);
    }
}
