/*
 * Binds each driver review to a row showing its time, a star image built from the score, and its
 * label tags. Two helpers scan the item's score list: one collects LABEL entries as tabs, the
 * other reads the first STAR entry as the score.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.base.data.global.CommentSoreInfoResultG;
import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TabAlter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OnlineEvaluateAdapter extends BaseQuickAdapter<CommentSoreInfoResultG.CommentInfo, BaseViewHolder> {

    private final Context context;

    public OnlineEvaluateAdapter(Context context, List<CommentSoreInfoResultG.CommentInfo> data) {
        super(R.layout.item_car_online_driver_evaluate, data);
        this.context = context;
    }

    /**
     * Collects, in list order, every LABEL entry with non-empty content as a TabBean flagged true;
     * a null item or score list gives an empty list.
     */
    private List<TabBean> getLabels(CommentSoreInfoResultG.CommentInfo item) {
        List<TabBean> tabBeans = new ArrayList<>();
        if (null != item && null != item.getScoreList()) {
            for (int i = 0; i < item.getScoreList().size(); i++) {
                if ("LABEL".equals(item.getScoreList().get(i).getTypeEnum())) {
                    if (!TextUtil.isEmptyString(item.getScoreList().get(i).getScoreContent())) {
                        tabBeans.add(new TabBean(item.getScoreList().get(i).getScoreContent(), true));
                    }
                }
            }
        }
        return tabBeans;
    }

    /**
     * Uses only the first STAR entry, and the break stops there even when its value is empty,
     * leaving 0. Example: LABEL "Punctual", STAR "4.5", STAR "3" gives a score of 4.5 and one tab.
     */
    private float getStarScore(CommentSoreInfoResultG.CommentInfo item) {
        float score = 0;
        if (null != item && null != item.getScoreList()) {
            for (int i = 0; i < item.getScoreList().size(); i++) {
                if ("STAR".equals(item.getScoreList().get(i).getTypeEnum())) {
                    String scoreValue = item.getScoreList().get(i).getScoreValue();
                    if (!TextUtil.isEmptyString(scoreValue)) {
                        // A non-numeric value makes parseFloat throw NumberFormatException.
                        score = Float.parseFloat(scoreValue);
                    }
                    break;
                }
            }
        }
        return score;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentSoreInfoResultG.CommentInfo item) {
        // Background is reset to white on every bind; the star bitmap is drawn from the score on a
        // scale of 5.
        holder.setText(R.id.item_online_evaluate_time, item.getCreateTime())
                .setBackgroundColor(R.id.item_online_evaluate_root, ContextCompat.getColor(this.context, R.color.white))
                .setImageBitmap(R.id.item_online_evaluate_star, ImageUtil.getStarImage(getStarScore(item), 5, this.context));
        TabAlter tabAlter = holder.getView(R.id.item_online_evaluate_alter);
        tabAlter.setAlterList(getLabels(item));
    }
}
