/*
 * Greys out or recolours a view by drawing it through a hardware layer whose paint carries a
 * saturation colour matrix. One lazily created shared instance serves all callers.
 */
package view.grayscale

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * 饱和度管理类
 *
 * 通过 ColorMatrix 实现视图的灰度效果
 */
class SaturationManager private constructor() {

    /**
     * The paint and matrix are reused across calls, so each call overwrites the previous
     * saturation. A saturation of 0 gives greyscale and 1 leaves colours unchanged.
     */
    private val filterPaint = Paint()
    private val colorMatrix = ColorMatrix()

    companion object {
        private var saturationManager: SaturationManager? = null

        /**
         * 获取单例实例
         */
        fun getInstance(): SaturationManager? {
            synchronized(SaturationManager::class.java) {
                if (saturationManager == null) {
                    saturationManager = SaturationManager()
                }
            }
            return saturationManager
        }
    }

    /**
     * 应用饱和度效果
     *
     * @param view 目标视图
     * @param saturation 饱和度值：1 为彩色，0 为灰色
     */
    fun applySaturation(view: View, saturation: Float) {
        // 设置饱和度
        colorMatrix.setSaturation(saturation)

        // 设置颜色过滤器
        filterPaint.setColorFilter(ColorMatrixColorFilter(colorMatrix))

        // 应用图层类型
        view.setLayerType(View.LAYER_TYPE_HARDWARE, filterPaint)
    }
}
