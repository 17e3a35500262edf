/*
 * A LinearLayout that inflates an order screen, runs a bottom sheet over it and passes taps to an
 * OrderBusinessListener. Construction inflates the layout and sets up the sheet on orderNoLayout
 * in the half-expanded state. After the first layout pass, it uses contentRoot's height to place
 * the icons and to attach a slide callback to the online_order_behavior view. As that sheet rises,
 * the callback fades the divider, pads the detail view and rotates avatarImage, and it reports
 * collapsed states through onZoom. The public setters forward order and comment data to the child
 * views.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.databinding.OrderDetailBaseBinding
import com.caltevan.base.data.global.CommentTemplateG
import com.caltevan.base.data.global.UserCommentResultG
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.enums.OnlineOrderState
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior

class OrderBusinessView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Set once in initView; every later access is null-safe.
     */
    private var binding: OrderDetailBaseBinding? = null
    /**
     * Sheet behavior of orderNoLayout, stored by setBehavior and read by onBackClick.
     */
    private var behavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Stays null until setOrderListener runs, so earlier clicks and zoom events go nowhere.
     */
    private var listener: OrderBusinessListener? = null

    init {
        // initView must run first, because bindClickListeners reads views from binding.
        initView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // avatarImage works as back, copyImage as location, callImage as emergency and addressText
        // as pay.
        RxViewUtils.clicks(binding?.avatarImage) { onBackClick(this, it) }
        RxViewUtils.clicks(binding?.copyImage) { onLocationClick(this, it) }
        RxViewUtils.clicks(binding?.callImage) { onEmergencyClick(this, it) }
        RxViewUtils.clicks(binding?.addressText) { onPayClick(this, it) }
    }

    /**
     * 监听底部面板滑动，调整图标位置和详情内容
     */
    private fun setupBottomSheet(peekHeight: Int) {
        val behavior = BottomSheetBehavior.from(findViewById<View>(R.id.online_order_behavior)!!)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val max = binding?.contentRoot?.height ?: 0
                // Height of the sheet above contentRoot's bottom; with max 1000 and a top of 700,
                // distance is 300.
                val distance = max - bottomSheet.top
                // Up to the peek height, the icons track the sheet top, the divider stays hidden
                // and the detail view has no padding.
                if (distance <= peekHeight) {
                    setIconMargin(distance)
                    binding?.divider?.alpha = 0f
                    binding?.orderDetail?.setPadding(0, 0, 0, 0)
                } else {
                    // With peekHeight 600 and distance 800, ratio is 0.25: alpha 0.25, top padding
                    // of a quarter of 200dp, and a rotation of -55 degrees. At distance equal to
                    // peekHeight the ratio is 0, so the values join the branch above without a
                    // jump.
                    val ratio = 1 - peekHeight.toFloat() / distance
                    binding?.divider?.alpha = ratio
                    val paddingTop = (ratio * Dip.dip2px(200)).toInt()
                    binding?.orderDetail?.setPadding(0, paddingTop, 0, 0)
                    binding?.avatarImage?.rotation = -220 * ratio
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val max = binding?.contentRoot?.height ?: 0
                val distance = max - bottomSheet.top
                if (distance <= peekHeight) {
                    setIconMargin(distance)
                }
                // Runs on every state change, so dragging and settling states report false.
                listener?.onZoom(newState == BottomSheetBehavior.STATE_COLLAPSED)
            }
        })
    }

    private fun applyInitialLayout(owner: OrderBusinessView) {
        // Runs from post, after layout. If the height is still 0, no minimum height is set and
        // peekHeight becomes 0, so setIconMargin does nothing.
        val max: Int = owner.binding?.contentRoot?.getHeight() ?: 0
        if (max > 0) {
            owner.binding?.stateLayout?.setMinimumHeight(max)
        }
        // For a 1000px content root, peekHeight is 600.
        val peekHeight = (max * 0.6).toInt()
        owner.setIconMargin(peekHeight)
        owner.setupBottomSheet(peekHeight)
    }

    private fun onBackClick(owner: OrderBusinessView, v: Void?) {
        val behavior: BottomSheetBehavior<LinearLayout>? = owner.behavior
        // When the sheet is fully expanded, back first drops it to half expanded, and only a later
        // press calls onBack.
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            return
        }
        owner.listener?.onBack()
    }

    /**
     * 初始化View
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_order_business_view, this, true)
        setBehavior(BottomSheetBehavior.STATE_HALF_EXPANDED)
        // Posting waits until contentRoot has been measured, so its height is known.
        binding?.contentRoot?.post({ this.applyInitialLayout(this) })
    }

    private fun onLocationClick(owner: OrderBusinessView, v: Void?) {
        owner.listener?.onLocation()
    }

    private fun onEmergencyClick(owner: OrderBusinessView, v: Void?) {
        owner.listener?.onEmergency()
    }

    private fun onPayClick(owner: OrderBusinessView, v: Void?) {
        owner.listener?.onPay()
    }

    /**
     * 设置界面控制
     */
    private fun setBehavior(state: Int) {
        val bottomLayout = binding?.orderNoLayout
        if (bottomLayout != null) {
            // Each call fetches the behavior again and reapplies every setting, so setOrderDetail
            // can call this again.
            val bottomBehaviour: BottomSheetBehavior<LinearLayout> = BottomSheetBehavior.from(bottomLayout)
            behavior = bottomBehaviour
            // Peek is 45% of screen height. The context must be an Activity, or this cast throws.
            val peekHeight = (ScreenUtil.getScreenHeight(context as Activity) * 0.45).toInt()
            bottomBehaviour.peekHeight = peekHeight
            behavior?.setHideable(false)
            // With fitToContents off, the half-expanded state sits at 60% of the parent height.
            behavior?.setFitToContents(false)
            behavior?.setSkipCollapsed(true)
            behavior?.halfExpandedRatio = 0.6f
            behavior?.setState(state)
        }
    }

    private fun setIconMargin(bottomMargin: Int) {
        // Zero or negative margins are ignored. Both icons need RelativeLayout params, since the
        // non-null cast throws on null or other types.
        if (bottomMargin > 0) {
            var layoutParams = binding?.copyImage?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = bottomMargin
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding?.copyImage?.layoutParams = layoutParams
            layoutParams = binding?.callImage?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = bottomMargin
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding?.callImage?.layoutParams = layoutParams
        }
    }

    /**
     * 销毁
     */
    fun onDestroy() {
        // Only the evaluation child receives the destroy call.
        binding?.orderEvaluate?.onDestroy()
    }

    /**
     * 设置评论内容
     */
    fun setCommentContext(userCommentResultG: UserCommentResultG?, isPopup: Boolean) {
        // The evaluation view is shown even when the comment data is null.
        binding?.orderEvaluate?.visibility = View.VISIBLE
        binding?.orderEvaluate?.setCommentContext(userCommentResultG, isPopup)
    }

    /**
     * 设置评论结果
     */
    fun setCommentResult(isSuccess: Boolean) {
        binding?.orderEvaluate?.setCommentResult(isSuccess)
    }

    /**
     * 设置评论模板
     */
    fun setCommentTemplate(commentTemplateG: CommentTemplateG?) {
        binding?.orderEvaluate?.visibility = View.VISIBLE
        binding?.orderEvaluate?.setCommentTemplate(commentTemplateG)
    }

    /**
     * 设置详情内容
     */
    fun setOrderDetail(result: OrderDetailResult?) {
        binding?.orderDetail?.visibility = View.VISIBLE
        binding?.orderDetail?.setOrderDetail(result)
        if (result != null) {
            // The pay trigger shows for completed-service or prepaid orders and is hidden
            // otherwise.
            val isService = result.isState(OnlineOrderState.SERVICE_COMPLETED)
            val isPay = result.isPrepaidPay()
            binding?.addressText?.visibility = if (isService || isPay) View.VISIBLE else View.GONE
            val isCancel: Boolean = result.isCancelState()
            // Cancelled orders drop to the collapsed peek, and others go half expanded. A null
            // result leaves visibility and the sheet state unchanged.
            setBehavior(if (isCancel) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HALF_EXPANDED)
        }
    }

    /**
     * 设置监听器
     */
    fun setOrderListener(
        businessListener: OrderBusinessListener,
        detailListener: OrderDetailView.OrderDetailListener,
        evaluateListener: OrderEvaluateView.OrderEvaluateListener
    ) {
        // Replaces any earlier listener; the detail and evaluation listeners go straight to those
        // children.
        listener = businessListener
        binding?.orderDetail?.setVisibility(View.VISIBLE)
        binding?.orderDetail?.setOnOrderDetailListener(detailListener)
        binding?.orderEvaluate?.setOnOrderEvaluateListener(evaluateListener)
    }

    /**
     * 业务监听
     */
    interface OrderBusinessListener {
        fun onBack()
        fun onLocation()
        fun onEmergency()
        fun onPay()
        /**
         * isBig is true only when the sheet has just collapsed.
         */
        fun onZoom(isBig: Boolean)
    }
}
