/*
 * Binds each already-submitted comment dimension to a read-only EvaluateView. A STAR way shows the
 * stored star count with a fixed description. A LABEL way shows its scored labels as tabs. After
 * the loop, the view hides the star row when there was no STAR way, and shows the label line with
 * the dimension text when there were labels but no stars.
 */
package com.caltevan.base.widget.evaluate;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<UserCommentResultG.CommentDimension, BaseViewHolder> {


    public EvaluateAdapter(List<UserCommentResultG.CommentDimension> data) {
        super(R.layout.item_lib_evaluate, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserCommentResultG.CommentDimension item) {

        EvaluateView evaluateView = holder.getView(R.id.item_evaluate_view);
        List<UserCommentResultG.EvaluationWay> evaluationWayList = item.getCommentEvaluationWayList();
        boolean isStar = false;
        boolean isLabel = false;
        // A dimension can hold both ways; each is applied to the same view in list order.
        for (int i = 0; i < evaluationWayList.size(); i++) {
            if ("STAR".equals(evaluationWayList.get(i).getType())) {
                isStar = true;
                if (!TextUtil.isEmptyString(evaluationWayList.get(i).getContent())) {
                    // Content must be a decimal integer, or parseInt throws NumberFormatException.
                    // An empty content leaves the star row unset.
                    int star = Integer.parseInt(evaluationWayList.get(i).getContent());
                    evaluateView.setStar(star, getStarDesc(star));
                    evaluateView.setStarTitle(item.getContent());
                    // For custom-tip items the star title is hidden again right after being set.
                    if (item.isCustomTip()) evaluateView.hideTitle();
                }
            } else if ("LABEL".equals(evaluationWayList.get(i).getType())) {
                isLabel = true;
                List<TabBean> tabList = new ArrayList<>();
                if (evaluationWayList.get(i).getCommentEvaluationWayScoreList().size() > 0) {
                    int choiceSize = 0;
                    // The custom-tip flag is reused as the green flag passed into every TabBean.
                    boolean green = item.isCustomTip();
                    int maxLabel = item.getMaxLabel();
                    for (int j = 0; j < evaluationWayList.get(i).getCommentEvaluationWayScoreList().size(); j++) {
                        tabList.add(new TabBean(evaluationWayList.get(i).getCommentEvaluationWayScoreList().get(j).getScoreContent(), green));
                        choiceSize += 1;
                        // maxLabel caps how many labels are shown. For example, maxLabel 2 with 5
                        // scores adds only 2. Zero or a negative value shows them all.
                        if (maxLabel > 0 && choiceSize >= maxLabel) break;
                    }
                }
                // Called even when there are no scores, so the tab area is set to an empty list.
                evaluateView.setTabFix(tabList);
            }
        }
        if (!isStar) evaluateView.hideStar();
        // Label-only dimensions get a separate line titled with the dimension content, since no
        // star title is shown.
        if (isLabel && !isStar)
            evaluateView.showLabelLine(item.getContent());
    }

    /**
     * Maps 1 to 5 stars to fixed texts. Any other value, such as 0 or 6, gets the default prompt.
     */
    private String getStarDesc(int star) {
        String desc;
        switch (star) {
            case 1:
                desc = "非常差,无法忍受~";
                break;
            case 2:
                desc = "较差,不愿同行~";
                break;
            case 3:
                desc = "一般,有待提升~";
                break;
            case 4:
                desc = "比较满意,期待更好~";
                break;
            case 5:
                desc = "非常满意,完美~";
                break;
            default:
                desc = "你的评价可以让师傅做的更好";
        }
        return desc;
    }
}
