/*
 * Full-screen popup with two modes. It either shows a submitted comment (EvaluateAdapter over
 * dimensionList) or collects a new one (UnEvaluateAdapter over templateList). Callers chain the
 * data setters and setCommentState, then call showPopup, which shows the popup or dismisses it if
 * it is already showing. The submit button acts on its tag: with no tag it builds an EvaluateReq
 * from the EvaluateViews and passes it to onSubmit. After showSuccessState or showFailState the
 * tag makes it call onShow or onBack instead. A tap on the root dismisses the popup, while the
 * inner layout swallows its own taps.
 */
package com.caltevan.base.widget.evaluate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论弹出窗
 */
public class EvaluatePopup extends PopupWindow {

    private final Activity activity;
    private final View contentView;
    private LinearLayout rootLayout;
    private RecyclerView recyclerView;
    private TextView submitView;
    private FrameLayout resultLayout;
    private ShadowLayout submitLayout;
    private EvaluateAdapter evaluateAdapter;
    private UnEvaluateAdapter unEvaluateAdapter;
    /**
     * The adapters are built over these exact list instances. The setters therefore clear and
     * refill them in place instead of reassigning, or the adapters would keep showing the old
     * lists.
     */
    public List<UserCommentResultG.CommentDimension> dimensionList = new ArrayList<>();
    public List<CommentTemplateG.TemplateDimension> templateList = new ArrayList<>();
    private OnSubmitListener submitListener;

    public EvaluatePopup(Activity activity) {
        // MATCH_PARENT in both directions makes the popup cover the whole window, with a tappable
        // background root.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.contentView = activity.getLayoutInflater().inflate(R.layout.popup_lib_evaluate_view, null);
        this.activity = activity;
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews();
        // Disabling clipping lets the window extend beyond the screen bounds, for example under
        // the status bar.
        setClippingEnabled(false);
    }

    private void initViews() {
        rootLayout = contentView.findViewById(R.id.popup_evaluate_layout);
        AppUtil.isNavigationBarExist(activity, rootLayout);
        //绑定评论RecyclerView
        recyclerView = contentView.findViewById(R.id.popup_evaluate_recycler);
        FrameLayout rootView = contentView.findViewById(R.id.popup_evaluate_root);
        //处理提交按钮
        submitView = contentView.findViewById(R.id.popup_evaluate_submit);
        TextView cancelView = contentView.findViewById(R.id.popup_evaluate_cancel);
        submitLayout = contentView.findViewById(R.id.popup_evaluate_submit_layout);
        resultLayout = contentView.findViewById(R.id.popup_evaluate_result);
        submitView.setOnClickListener(this::onSubmitClick);
        cancelView.setOnClickListener(this::onCancelClick);
        rootView.setOnClickListener(this::onRootClick);
        rootLayout.setOnClickListener(EvaluatePopup::onLayoutClick);

        // Both adapters exist from construction on. setCommentState only chooses which one the
        // RecyclerView uses.
        evaluateAdapter = new EvaluateAdapter(dimensionList);
        unEvaluateAdapter = new UnEvaluateAdapter(activity, templateList);


    }

    private void onSubmitClick(View view) {
        // Without a listener every click through this handler is ignored, including the
        // result-state buttons.
        if (submitListener == null) return;
        // The tag is set only by showSuccessState ("success") or showFailState ("fail"). Any other
        // tag, or none, falls through to building the request.
        if (view.getTag() != null && "success".equals(view.getTag().toString())) {
            submitListener.onShow();
        } else if (view.getTag() != null && "fail".equals(view.getTag().toString())) {
            submitListener.onBack();
        } else {
            EvaluateReq data = getEvaluateData();
            if (data != null) submitListener.onSubmit(data);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onRootClick(View view) {
        dismiss();
    }

    // Consumes clicks on the content so they don't reach the dismissing root view
    private static void onLayoutClick(View view) {

    }

    /**
     * 根据用户填写的内容拼出提交参数
     *
     * @return
     */
    public EvaluateReq getEvaluateData() {
        // Walks the template dimensions in order and finds each one's input by looking up an
        // EvaluateView tagged with the dimension id under rootLayout. Returns null, after a toast,
        // at the first STAR way with no star or LABEL way with no tab. Ways of other types are
        // left out of the request.
        EvaluateReq req = new EvaluateReq();
        List<EvaluateReq.EvaluateDimension> iList = new ArrayList<>();
        for (CommentTemplateG.TemplateDimension dimension : templateList) {
            EvaluateReq.EvaluateDimension iDimension = new EvaluateReq.EvaluateDimension();
            EvaluateView evaluateView = rootLayout.findViewWithTag(dimension.getDimensionId());
            // A missing view counts as 0 stars and no tabs, so any STAR or LABEL way of that
            // dimension fails the check below.
            int star = evaluateView == null ? 0 : evaluateView.getStar();
            List<TabBean> tabBeans = evaluateView == null ? new ArrayList<>() : evaluateView.getTab();
            List<EvaluateReq.EvaluateWay> wayList = new ArrayList<>();
            for (CommentTemplateG.TemplateWay way : dimension.getEvaluationWayList()) {
                if ("STAR".equals(way.getType())) {
                    if (star > 0) {
                        EvaluateReq.EvaluateWay iWay = new EvaluateReq.EvaluateWay();
                        String no = way.getEvaluationWayNo();
                        String type = way.getType();
                        List<String> sNo = new ArrayList<>();
                        // Star n picks the n-th score of that way. For example, 4 stars sends the
                        // score number at index 3.
                        sNo.add(way.getEvaluationWayScoreList().get(star - 1).getScoreNo());
                        iWay.setEvaluationWayNo(no);
                        iWay.setScoreNoList(sNo);
                        iWay.setType(type);
                        wayList.add(iWay);
                    } else {
                        ToastUtil.showShortToast(activity, "请填写完整评价内容");
                        return null;
                    }
                } else if ("LABEL".equals(way.getType())) {
                    if (tabBeans.size() > 0) {
                        EvaluateReq.EvaluateWay iWay = new EvaluateReq.EvaluateWay();
                        String no = way.getEvaluationWayNo();
                        String type = way.getType();
                        List<String> sNo = new ArrayList<>();
                        for (TabBean bean : tabBeans) {
                            // Every selected tab's number goes into one list for the LABEL way.
                            sNo.add(bean.getTabNo());
                        }
                        iWay.setEvaluationWayNo(no);
                        iWay.setScoreNoList(sNo);
                        iWay.setType(type);
                        wayList.add(iWay);
                    } else {
                        ToastUtil.showShortToast(activity, "请填写完整评价内容");
                        return null;
                    }
                }
            }
            // Each dimension is sent under its template dimension number, with its ways in
            // template order.
            iDimension.setTemplateDimensionNo(dimension.getTemplateDimensionNo());
            iDimension.setEvaluationWayList(wayList);
            iList.add(iDimension);
        }
        req.setCommentDimensionList(iList);
        return req;
    }

    @SuppressLint("NotifyDataSetChanged")
    public EvaluatePopup setCommentData(UserCommentResultG result) {
        List<UserCommentResultG.CommentDimension> list = result.getCommentDimensionList();
        dimensionList.clear();
        dimensionList.addAll(list);
        evaluateAdapter.notifyDataSetChanged();
        return this;
    }

    public EvaluatePopup setCommentState(boolean submit) {
        // A new layout manager is set on each call. Passing true means the comment was already
        // submitted, so the read-only adapter is used.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (submit) recyclerView.setAdapter(evaluateAdapter);
        else recyclerView.setAdapter(unEvaluateAdapter);
        return this;
    }

    public EvaluatePopup setOnSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
        return this;
    }

    /**
     * Replaces the handler installed in initViews. Tag dispatch and onSubmit then no longer run
     * for this button.
     */
    public EvaluatePopup setSubmitComment(View.OnClickListener listener) {
        this.submitView.setOnClickListener(listener);
        return this;
    }

    @SuppressLint("NotifyDataSetChanged")
    public EvaluatePopup setTemplateData(CommentTemplateG template) {
        List<CommentTemplateG.TemplateDimension> list = template.getTemplateDimensionList();
        templateList.clear();
        templateList.addAll(list);
        unEvaluateAdapter.notifyDataSetChanged();
        // Entering input mode makes the submit area visible.
        submitLayout.setVisibility(View.VISIBLE);
        return this;
    }

    @SuppressLint("NotifyDataSetChanged")
    public EvaluatePopup setTemplateData(CommentTemplateG template, int customStarSelected) {
        List<CommentTemplateG.TemplateDimension> list = applyCustomStar(template, customStarSelected);
        if (list == null || customStarSelected == 0) {
            setTemplateData(template);
        } else {
            templateList.clear();
            templateList.addAll(list);
            unEvaluateAdapter.notifyDataSetChanged();
            submitLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }


    /**
     * Changes the template in place: only the first STAR way found, scanning dimensions in order,
     * gets the custom star. The full list is then returned. With STAR ways in two dimensions, only
     * the first dimension's way is set. Returns null when there is no STAR way.
     */
    private List<CommentTemplateG.TemplateDimension> applyCustomStar(CommentTemplateG templateG, int customStarSelected) {
        List<CommentTemplateG.TemplateDimension> list = templateG.getTemplateDimensionList();
        for (int k = 0; k < list.size(); k++) {
            for (int j = 0; j < list.get(k).getEvaluationWayList().size(); j++) {
                if (list.get(k).getEvaluationWayList().get(j).getType().equals("STAR")) {
                    list.get(k).getEvaluationWayList().get(j).setCustomStar(customStarSelected);
                    return list;
                }
            }
        }
        return null;
    }

    public void showFailState() {
        // Swaps the list for the result area. The button is relabelled and tagged "fail" so its
        // next click calls onBack.
        recyclerView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        submitLayout.setVisibility(View.VISIBLE);
        ImageView image = (ImageView) getContentView().findViewById(R.id.popup_evaluate_result_img);
        TextView title = (TextView) getContentView().findViewById(R.id.popup_evaluate_result_title);
        TextView tip = (TextView) getContentView().findViewById(R.id.popup_evaluate_result_tip);
        image.setImageResource(R.mipmap.lib_result_fail);
        title.setText(R.string.result_fail_title);
        tip.setText(R.string.result_fail_tip);
        submitView.setText(R.string.result_back_to_comment);
        submitView.setTag("fail");
    }

    public EvaluatePopup showPopup() {
        if (isShowing()) dismiss();
        else {
            // Anchored at the top with no offset; since the window is full-screen, that covers the
            // screen.
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public void showSuccessState() {
        // Same swap as the fail state, but the "success" tag routes the next click to onShow.
        recyclerView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        submitLayout.setVisibility(View.VISIBLE);
        ImageView image = (ImageView) getContentView().findViewById(R.id.popup_evaluate_result_img);
        TextView title = (TextView) getContentView().findViewById(R.id.popup_evaluate_result_title);
        TextView tip = (TextView) getContentView().findViewById(R.id.popup_evaluate_result_tip);
        image.setImageResource(R.mipmap.lib_result_success);
        title.setText(R.string.result_success_title);
        tip.setText(R.string.result_success_tip);
        submitView.setText(R.string.result_review_comment);
        submitView.setTag("success");
    }

    /**
     * Callbacks for the submit button, chosen by onSubmitClick from the button's tag.
     */
    public interface OnSubmitListener {

        /**
         * 点击提交按钮
         *
         * @param submit
         */
        void onSubmit(EvaluateReq submit);

        /**
         * 显示评论弹窗
         */
        void onShow();

        /**
         * 点击返回评论
         */
        void onBack();
    }

}
