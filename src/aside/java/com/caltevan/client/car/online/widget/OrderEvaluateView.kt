package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListShadowBaseBinding
import com.caltevan.base.bean.EvaluateReq
import com.caltevan.base.data.global.CommentTemplateG
import com.caltevan.base.data.global.UserCommentResultG
import com.caltevan.base.widget.evaluate.EvaluateAdapter
import com.caltevan.base.widget.evaluate.EvaluatePopup
import com.caltevan.base.widget.evaluate.UnEvaluateAdapter
import com.caltevan.car.client.R
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip

class OrderEvaluateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OrderEvaluateListener {
        fun onReset()
        fun onCommit(templateNo: String, req: EvaluateReq)
    }

    private var bind: ListShadowBaseBinding? = null
    private var listener: OrderEvaluateListener? = null
    private var isComment = false
    private var commentRes: UserCommentResultG? = null
    private var popup: EvaluatePopup? = null
    private var commentTemplate: CommentTemplateG? = null
    private var defaultCheckIndex = 0

    init {
        inflateLayout()
        setClick()
    }

    @SuppressLint("SetTextI18n")
    private fun inflateLayout() {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_car_order_evaluate_view, this, true
        )
        val right = ContextCompat.getDrawable(context, R.mipmap.car_next)
        right?.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
        bind?.titleText?.compoundDrawablePadding = Dip.dip2px(2)
        bind?.titleText?.setCompoundDrawables(null, null, right, null)
    }

    private fun setClick() {
        RxViewUtils.clicks(bind?.titleText, this::onEvaluateClick)
    }

    private fun onEvaluateClick(v: Void) {
        dispatchPopup()
    }

    private fun dispatchPopup() {
        if (isComment) {
            showResultPopup()
        } else {
            showCommentPopup()
        }
    }

    private fun showResultPopup() {
        commentRes?.let {
            // Dismiss the open popup before replacing the reference, or it would stay on screen
            // with nothing left to dismiss it, including onDestroy.
            if (popup?.isShowing == true) {
                popup?.dismiss()
            }
            // The cast requires the view to be created with an Activity context; any other context
            // throws ClassCastException.
            popup = EvaluatePopup(context as Activity).setCommentState(true).setCommentData(it).showPopup()
        }
    }

    /**
     * Call when the host is destroyed so the popup window does not outlive it.
     */
    fun onDestroy() {
        popup?.dismiss()
    }

    fun setCommentContext(result: UserCommentResultG?, isShow: Boolean) {
        bind?.titleText?.visibility = View.VISIBLE
        // From here on, title clicks open the read-only result popup instead of the comment form.
        isComment = true
        commentRes = result
        if (null != result) {
            val list = ArrayList<UserCommentResultG.CommentDimension>()
            val dimension: UserCommentResultG.CommentDimension? = buildStarDimension(result)
            if (dimension != null) {
                dimension.isCustomTip = true
                dimension.maxLabel = 3
                list.add(dimension)
            }

            val adapter = EvaluateAdapter(list)
            bind?.recyclerView?.layoutManager = LinearLayoutManager(context)
            bind?.recyclerView?.adapter = adapter

        }
        if (isShow) {
            showResultPopup()
        }
    }

    /**
     * Copies the first dimension that has a STAR way and appends one LABEL way
     * holding the label scores of all dimensions.
     */
    private fun buildStarDimension(result: UserCommentResultG?): UserCommentResultG.CommentDimension? {
        var star: UserCommentResultG.CommentDimension? = null
        var starWay: UserCommentResultG.EvaluationWay? = null
        val labels: MutableList<UserCommentResultG.EvaluationWayScore> = ArrayList()
        result?.commentDimensionList?.forEach { item ->
            item.commentEvaluationWayList.forEach { item2 ->
                if (item2.type.equals("STAR")) {
                    // Only the first dimension with a STAR way is kept, and it carries just that
                    // one STAR way; STAR ways found later are ignored.
                    if (star == null) {
                        star = item.copy()
                        star?.commentEvaluationWayList = ArrayList()
                        star?.commentEvaluationWayList?.add(item2.copy())
                    }
                }
                if (item2.type.equals("LABEL")) {
                    // The first LABEL way found is the template; the label scores of every LABEL
                    // way in every dimension are merged into it.
                    if (starWay == null) {
                        starWay = item2.copy()
                    }
                    item2.commentEvaluationWayScoreList?.let { labels.addAll(it) }
                }
            }
        }

        if (starWay != null) {
            // Empty the copied LABEL way before refilling it, because its own scores are already
            // in labels and would otherwise appear twice.
            starWay!!.commentEvaluationWayScoreList?.clear()
        }
        starWay?.commentEvaluationWayScoreList?.addAll(labels)
        star?.commentEvaluationWayList?.add(starWay)

        return star
    }

    fun setCommentResult(isSuccess: Boolean) {
        if (isSuccess) {
            popup?.showSuccessState()
        } else {
            popup?.showFailState()
        }
    }

    fun setCommentTemplate(result: CommentTemplateG?) {
        isComment = false
        commentTemplate = result
        if (null != result) {
            val dimensions: MutableList<CommentTemplateG.TemplateDimension> =
                ArrayList()
            // One empty dimension is enough to render a single row in the inline list.
            val dimension = CommentTemplateG.TemplateDimension()
            dimensions.add(dimension)
            val adapter = UnEvaluateAdapter(context, dimensions)
            // Tapping an item in the inline list stores its index, so the popup opens with that
            // index preselected.
            adapter.setOnStartListener { checkIndex: Int ->
                defaultCheckIndex = checkIndex
                showCommentPopup()
            }
            bind?.recyclerView?.layoutManager = LinearLayoutManager(context)
            bind?.recyclerView?.adapter = adapter
        }
        // Runs even when result is null; showCommentPopup then does nothing because
        // commentTemplate is null.
        showCommentPopup()
    }

    fun setOnOrderEvaluateListener(listener: OrderEvaluateListener) {
        this.listener = listener
    }

    fun showCommentPopup() {
        if (commentTemplate != null) {
            val template = commentTemplate!!
            if (popup?.isShowing == true) {
                popup?.dismiss()
            }
            popup = EvaluatePopup(context as Activity).setCommentState(false)
                .setTemplateData(template, defaultCheckIndex)
                .setOnSubmitListener(object : EvaluatePopup.OnSubmitListener {
                    override fun onShow() {
                        listener?.onReset()
                    }

                    override fun onSubmit(evaluateReq: EvaluateReq) {
                        // A null templateNo is sent as an empty string.
                        listener?.onCommit(template.templateNo ?: "", evaluateReq)
                    }

                    // Going back builds a fresh comment popup with the same template and the last
                    // selected index.
                    override fun onBack() {
                        showCommentPopup()
                    }
                }).showPopup()
        }
    }

}
