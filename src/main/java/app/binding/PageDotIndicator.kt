/*
 * Builds its dots once in the constructor, clearing container first so that its children are
 * exactly the dots. It recolours them whenever ViewPager reports a newly selected page.
 */
package app.binding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots in container, one per page; the dot of the selected page is white, the others
 * grey. Positions past count wrap, for pagers that loop.
 */
class PageDotIndicator(context: Context, private val container: ViewGroup, private val count: Int) :
    ViewPager.OnPageChangeListener {

    init {
        container.removeAllViews()
        // The size is 6 dp converted to pixels and truncated: at density 1.5 a dot is 9 px wide,
        // with 4 px margins on each side.
        val size = (6 * context.resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val dot = View(context)
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(size / 2, 0, size / 2, 0)
            container.addView(dot, params)
        }
        select(0)
    }

    private fun select(position: Int) {
        if (count <= 0) return
        // With count 3, position 7 selects dot 1; count 0 returns above, so there is no division
        // by zero.
        val selected = position % count
        for (i in 0 until container.childCount) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.setColor(if (i == selected) Color.WHITE else Color.parseColor("#80999999"))
            container.getChildAt(i).background = shape
        }
    }

    override fun onPageSelected(position: Int) {
        select(position)
    }

    /**
     * The dots change only when a page is selected, not while a page is being dragged.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
