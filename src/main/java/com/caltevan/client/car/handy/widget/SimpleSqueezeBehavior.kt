/*
 * Positions two HandyMapSelectView buttons against a bottom sheet inside a CoordinatorLayout and
 * shrinks them as the sheet rises. The second button depends on the sheet and sits at a fixed
 * offset from the sheet's top. The first button depends on the second and sits above it with a
 * gap, so a sheet move repositions the second button and then the first. Each call also compares
 * the sheet's top with an 80 dp line and scales the button's height toward zero, hiding it at
 * zero. The full height is stored in originalHeight the first time a non-zero height is seen.
 */
package com.caltevan.client.car.handy.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.caltevan.car.client.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SimpleSqueezeBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<HandyMapSelectView>(context, attrs) {

    private val tag = "SimpleSqueeze"

    /**
     * The value -1 means not yet recorded; once set it is never updated, so every squeeze scales
     * from that first height.
     */
    private var originalHeight = -1

    // 可调偏移（dp）
    private val firstOffsetDp = 30   // 第一个按钮到第二个按钮的垂直间距
    private val secondOffsetDp = -42 // 第二个按钮跟随上滑位置的垂直偏移（负值上移）
    // 存活区 ABC：A 的起点线
    private val startTopDp = 80

    /**
     * Truncates toward zero: at density 2.75, 30 dp gives 82 px and -42 dp gives -115 px.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    // 根据 id 在直接子 View 中查找 BottomSheet
    private fun findBottomSheet(parent: CoordinatorLayout): View? {
        // Only direct children are searched; if the sheet is nested deeper, null is returned and
        // the squeeze step is skipped.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.id == R.id.v_handy_select_bottom_sheet) {
                return child
            }
        }
        return null
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: HandyMapSelectView,
        dependency: View
    ): Boolean {
        // 第二个按钮：直接跟随 bottom_sheet 的 top
        if (child.id == R.id.v_handy_select_second && dependency.id == R.id.v_handy_select_bottom_sheet) {
            Log.d(tag, "依赖成立: child=${child.id}, dependency=${dependency.id}")
            return true
        }
        // 第一个按钮：在第二个按钮的基础上向上偏移（只依赖第二个按钮）
        if (child.id == R.id.v_handy_select_first && dependency.id == R.id.v_handy_select_second) {
            Log.d(tag, "依赖成立: child=${child.id}, dependency=${dependency.id}")
            return true
        }
        return false
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: HandyMapSelectView,
        dependency: View
    ): Boolean {
        Log.d(tag, "=== onDependentViewChanged ===")
        Log.d(tag, "child id=${child.id}, dependency id=${dependency.id}")

        // 确保 child 的 measured 高度初始化
        if (child.height == 0) {
            // 如果 child 尚未布局，先量测它（避免立即使用 height 为 0）
            val wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Unspecified specs let the view take its content size, which gives a measuredHeight
            // to fall back on before its first layout.
            child.measure(wSpec, hSpec)
        }

        val currentHeight = if (child.height > 0) child.height else child.measuredHeight
        // The original height is captured at most once per behavior instance.
        if (originalHeight == -1 && currentHeight > 0) {
            originalHeight = currentHeight
            Log.d(tag, "保存原始高度: $originalHeight")
        }

        // 第二个按钮：跟随 bottom_sheet 的 top（并加 secondOffsetDp 偏移）
        if (child.id == R.id.v_handy_select_second) {
            // Example: at density 2 with the sheet's top at 1000 px, the second button's y is 1000
            // - 84 = 916.
            val targetY = dependency.top + dpToPx(child.context, secondOffsetDp)
            if (child.y != targetY.toFloat()) child.y = targetY.toFloat()
            Log.d(tag, "设置第二个按钮: y=$targetY, dependency.top=${dependency.top}")
        }

        // 第一个按钮：跟随第二个按钮（dependency），并向上偏移 firstOffsetDp
        else if (child.id == R.id.v_handy_select_first) {
            // The cast holds because layoutDependsOn pairs the first button only with the second
            // button.
            val secondButton = dependency as HandyMapSelectView
            val offsetPx = dpToPx(child.context, firstOffsetDp)

            // Example: second button y 916, first button height 120 px and gap 60 px put the first
            // button at y 736. Because its current height is used, a shrinking first button moves
            // down toward the second.
            val targetY = secondButton.y - child.height - offsetPx
            child.y = targetY.toFloat()

            Log.d(tag, "设置第一个按钮:")
            Log.d(tag, "  secondButton.top=${secondButton.top}")
            Log.d(tag, "  child.height=${child.height}")
            Log.d(tag, "  offsetPx=$offsetPx")
            Log.d(tag, "  targetY=$targetY")
        }

        // 统一处理：为 BottomSheetBehavior 做压缩逻辑
        val bottomSheet = findBottomSheet(parent)
        // When there is no sheet or no BottomSheetBehavior, positions are still set but heights
        // stay unchanged.
        if (bottomSheet != null) {
            val behavior = (bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            if (behavior is BottomSheetBehavior<*>) {
                val peekHeight = behavior.peekHeight
                val bottomSheetTop = bottomSheet.top    // sheet 当前视觉顶部在 parent 中的坐标

                // 使用像素的 startTopPx 作为存活区 ABC 的起点（80dp）
                val startTopPx = dpToPx(child.context, startTopDp)

                // 基于 sheet 顶部的绝对位置来计算压缩进度：
                // 当 sheet 顶部 >= startTopPx（即 peek 时）squeezeProgress == 0（完全展开）
                // 当 sheet 顶部 <= 0（到顶端）squeezeProgress == 1（完全压缩）
                val squeezeProgress = when {
                    bottomSheetTop >= startTopPx -> 0f
                    else -> {
                        val dist = (startTopPx - bottomSheetTop).coerceAtLeast(0)
                        (dist.toFloat() / startTopPx.toFloat()).coerceIn(0f, 1f)
                    }
                }

                // 目标高度：使用 originalHeight（按钮自身高度）而不是 peekHeight
                val newHeight = (originalHeight * (1 - squeezeProgress)).toInt().coerceAtLeast(0)

                Log.d(tag, "压缩计算:")
                Log.d(tag, "  peekHeight=$peekHeight")
                Log.d(tag, "  bottomSheetTop=$bottomSheetTop")
                Log.d(tag, "  startTopPx=$startTopPx")
                Log.d(tag, "  squeezeProgress=$squeezeProgress")
                Log.d(tag, "  originalHeight=$originalHeight")
                Log.d(tag, "  newHeight=$newHeight")

                // 只在高度变化时更新 layoutParams 并请求重新布局
                if (child.layoutParams.height != newHeight) {
                    child.layoutParams.height = newHeight
                    // A height of zero also hides the view, and any positive height makes it
                    // visible again.
                    child.visibility = if (newHeight == 0) View.GONE else View.VISIBLE
                    child.requestLayout()
                }
            }
        }

        // Returning true tells CoordinatorLayout that the child's position or size may have
        // changed.
        return true
    }

}
