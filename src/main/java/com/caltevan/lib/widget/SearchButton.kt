/*
 * Compound button view that inflates its layout into itself through data binding and offers
 * setters that forward to the bound views: a clickable button area, its title and an optional tag
 * label. Clicks reach callers through an RxJava 1 stream that lets at most one click per second
 * through.
 */
package com.caltevan.lib.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.lib.R
import com.caltevan.lib.databinding.WidgetLibSearchButtonBinding
import com.jakewharton.rxbinding.view.RxView
import rx.functions.Action1
import java.util.concurrent.TimeUnit

class SearchButton(
    context: Context,
    var attrs: AttributeSet
) : FrameLayout(context, attrs) {
    private val binding: WidgetLibSearchButtonBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_lib_search_button, this, true)


    fun buttonBackground(resId: Int) {
        binding.buttonView.setBackgroundResource(resId)
    }

    fun buttonBackground(drawable: GradientDrawable) {
        binding.buttonView.background = drawable
    }

    fun buttonClickable(clickAble: Boolean) {
        binding.buttonView.isClickable = clickAble
    }

    /**
     * Each call adds another subscription, so calling it twice runs both actions. throttleFirst
     * passes the first click and drops the rest for one second: clicks at 0, 0.4 and 1.2 s deliver
     * those at 0 and 1.2.
     */
    fun buttonClicks(action: Action1<Void>) {
        RxView.clicks(binding.buttonView)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(action)
    }

    fun buttonText(text: String?) {
        binding.buttonTitle.text = text
    }

    fun tagText(text: String?) {
        // Null, empty or whitespace-only text hides the tag as GONE, so it takes no space; any
        // other text shows it.
        when (text.isNullOrBlank()) {
            true -> binding.tagTitle.visibility = View.GONE

            false -> {
                binding.tagTitle.visibility = View.VISIBLE
                binding.tagTitle.text = text

            }
        }
    }

}
