/*
 * Implements a reusable row with a title, a value text, a divider, a trailing icon and an
 * indicator shown by setShowRequire, all inflated from one layout. Each part can be configured
 * from XML attributes at construction or through chained setters that return the bar itself.
 * initViews reads the attributes once and applies them through the same public setters a caller
 * would use, so defaults and later changes share one path. The inflated root is always centred
 * vertically in this FrameLayout, whether or not attributes were given.
 */
package com.caltevan.client.car.online.report.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.databinding.OrderInfoBinding
import com.caltevan.car.client.R

class ContentBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: OrderInfoBinding

    init {
        initViews(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        removeAllViews()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_content_bar, this, true
        )
        // The cast relies on the root having been attached to this FrameLayout during inflation.
        // The same params object is edited here and reassigned at the end, so the height and
        // gravity changes take effect.
        var layoutParams = binding.rootLayout.layoutParams as FrameLayout.LayoutParams
        // When the view is built in code with no attributes, none of the styling below runs and
        // the layout's own defaults remain; only the gravity is set.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ContentBar, defStyleAttr, defStyleRes
            )
            // An unset min height becomes 0 (no minimum). An unset height becomes WRAP_CONTENT,
            // which overrides any height the layout file gave the root.
            val containerMinHeight =
                typedArray.getDimensionPixelSize(R.styleable.ContentBar_cb_containerMinHeight, 0)
            val containerHeight =
                typedArray.getDimensionPixelSize(R.styleable.ContentBar_cb_containerHeight, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.rootLayout.setMinHeight(containerMinHeight)
            layoutParams.height = containerHeight

            val text = typedArray.getText(R.styleable.ContentBar_cb_text)
            // -1f marks an unset size; fall back to 15sp
            val textSize = typedArray.getDimension(R.styleable.ContentBar_cb_textSize, -1f)
            val textColor =
                typedArray.getColor(R.styleable.ContentBar_cb_textColor, Color.parseColor("#FF2B2B2B"))
            setText(text)
            setTextColor(textColor)
            // A resolved dimension is already in pixels, so it is passed as COMPLEX_UNIT_PX to
            // avoid scaling it twice; only the fallback is in sp.
            if (textSize == -1f) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            // The title is read the same way as the text, with opaque black as its default colour
            // and the same -1f fallback to 15sp.
            val title = typedArray.getText(R.styleable.ContentBar_cb_title)
            val titleSize = typedArray.getDimension(R.styleable.ContentBar_cb_titleSize, -1f)
            val titleColor =
                typedArray.getColor(R.styleable.ContentBar_cb_titleColor, Color.parseColor("#FF000000"))
            setTitle(title)
            setTitleColor(titleColor)
            if (titleSize == -1f) {
                setTitleSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            } else {
                setTitleSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            }

            // Defaults when these attributes are omitted: bold title, indicator hidden, divider
            // and trailing icon shown.
            setShowTitleBold(typedArray.getBoolean(R.styleable.ContentBar_cb_titleBold, true))
            setShowRequire(typedArray.getBoolean(R.styleable.ContentBar_cb_showRequire, false))
            setShowLine(typedArray.getBoolean(R.styleable.ContentBar_cb_showLine, true))
            setShowNext(typedArray.getBoolean(R.styleable.ContentBar_cb_showNext, true))
            // Recycled only after all reads; nothing may be read from typedArray after this point.
            typedArray.recycle()
        }
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        binding.rootLayout.layoutParams = layoutParams
    }


    /**
     * Each setter returns this so calls can be chained, e.g. bar.setTitle(t).setShowLine(false).
     */
    fun setShowLine(show: Boolean): ContentBar {
        binding.divider.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun setShowNext(show: Boolean): ContentBar {
        binding.imageView.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun setShowRequire(show: Boolean): ContentBar {
        binding.titleView.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Switches between the default bold and default normal typefaces, replacing any typeface the
     * layout set on the title view.
     */
    fun setShowTitleBold(bold:Boolean):ContentBar{
        binding.timeView.typeface = if(bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        return this
    }

    fun setText(@StringRes resId: Int): ContentBar {
        binding.addressView.setText(resId)
        return this
    }

    fun setText(text: CharSequence?): ContentBar {
        binding.addressView.text = text
        return this
    }

    /**
     * Wraps a single colour in a ColorStateList so every view state uses it, then delegates to the
     * list overload.
     */
    fun setTextColor(@ColorInt color: Int): ContentBar {
        val colors = ColorStateList.valueOf(color)
        return setTextColor(colors)
    }

    fun setTextColor(colors: ColorStateList): ContentBar {
        binding.addressView.setTextColor(colors)
        return this
    }

    /**
     * unit is a TypedValue COMPLEX_UNIT_* constant, as initViews passes it.
     */
    fun setTextSize(unit: Int, size: Float): ContentBar {
        binding.addressView.setTextSize(unit, size)
        return this
    }

    fun setTitle(@StringRes resId: Int): ContentBar {
        binding.timeView.setText(resId)
        return this
    }

    fun setTitle(text: CharSequence?): ContentBar {
        binding.timeView.text = text
        return this
    }

    fun setTitleColor(@ColorInt color: Int): ContentBar {
        val colors = ColorStateList.valueOf(color)
        return setTitleColor(colors)
    }

    fun setTitleColor(colors: ColorStateList): ContentBar {
        binding.timeView.setTextColor(colors)
        return this
    }

    fun setTitleSize(unit: Int, size: Float): ContentBar {
        binding.timeView.setTextSize(unit, size)
        return this
    }
}
