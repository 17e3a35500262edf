/*
 * Paints a dimming cover over the drawable's bounds and leaves the frame rectangle uncovered,
 * cutting the hole with the fill rule of a single path.
 */
package app.binding

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Dims everything but the scan frame: a translucent black cover with a clear hole at frame.
 */
class MaskDrawable(private val frame: Rect) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#99000000") }

    override fun draw(canvas: Canvas) {
        val path = Path()
        // Even-odd fill leaves a point unpainted when it lies inside both rectangles, so the part
        // of frame that lies inside bounds stays clear.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(RectF(bounds), Path.Direction.CW)
        path.addRect(RectF(frame), Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        // This replaces the colour's own alpha, so setAlpha(255) makes the cover opaque.
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
