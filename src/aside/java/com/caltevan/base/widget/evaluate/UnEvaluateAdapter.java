package com.caltevan.base.widget.evaluate;

import android.content.Context;

import com.caltevan.base.R;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UnEvaluateAdapter extends BaseQuickAdapter<CommentTemplateG.TemplateDimension, BaseViewHolder> {

    private Context context;

    private List<String> tabList = new ArrayList<>();

    private EvaluateView.OnStartListener startListener;

    public UnEvaluateAdapter(Context context, List<CommentTemplateG.TemplateDimension> data) {
        super(R.layout.item_lib_evaluate, data);
        this.context = context;
        initTabList();
    }

    /**
     * The order must match the star count, because EvaluateView shows entry n-1 when n stars are
     * chosen. Five entries cover the five-star row.
     */
    private void initTabList() {
        tabList.clear();
        tabList.add("非常差,无法忍受~");
        tabList.add("较差,不愿同行~");
        tabList.add("一般,有待提升~");
        tabList.add("比较满意,期待更好~");
        tabList.add("非常满意,完美~");
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentTemplateG.TemplateDimension item) {
        EvaluateView evaluateView = holder.getView(R.id.item_evaluate_view);
        evaluateView.setOnStartListener(startListener);

        // The dimension id is stored as a String tag, e.g. 12 becomes "12".
        evaluateView.setTag(item.getDimensionId() + "");

        boolean isStar = false;
        boolean isLabel = false;

        List<CommentTemplateG.TemplateWay> templateWayList = item.getEvaluationWayList();

        // A dimension may list both ways. Types other than STAR and LABEL are ignored. getType
        // must not return null here.
        for (int i = 0; i < templateWayList.size(); i++) {

            if (templateWayList.get(i).getType().equals("STAR")) {
                isStar = true;
                evaluateView.setStarTitle(item.getSlogan());
                evaluateView.setStarDetailDefault("你的评价可以让师傅做的更好~");
                evaluateView.setStarDetail(tabList);
            } else if (templateWayList.get(i).getType().equals("LABEL")) {
                isLabel = true;

                List<TabBean> tabBeans = new ArrayList<>();
                if (templateWayList.get(i).getEvaluationWayScoreList().size() > 0) {
                    for (int j = 0; j < templateWayList.get(i).getEvaluationWayScoreList().size(); j++) {
                        // Each score becomes one tab built from its content and its number.
                        tabBeans.add(new TabBean(templateWayList.get(i).getEvaluationWayScoreList().get(j).getScoreContent(), templateWayList.get(i).getEvaluationWayScoreList().get(j).getScoreNo()));
                    }
                }

                evaluateView.initTabFix(tabBeans);
            }
        }

        if (!isStar) {
            evaluateView.hideStar();
        }

        // The slogan becomes the label heading only when there are no stars; otherwise it is
        // already shown as the star title.
        if (isLabel && !isStar) {
            evaluateView.showLabelLine(item.getSlogan());
        }
    }

    /** Each row's star choice is handed on with the number of stars chosen. */
    public void setOnStartListener(EvaluateView.OnStartListener listener) {
        this.startListener = listener;
    }
}
