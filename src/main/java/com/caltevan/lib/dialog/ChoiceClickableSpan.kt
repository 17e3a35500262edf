/*
 * A clickable text span that reports its fixed position to an OnChoiceListener when tapped, and
 * draws its text in a given color with no underline.
 */
package com.caltevan.lib.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.caltevan.lib.inter.OnChoiceListener

class ChoiceClickableSpan(
    private val listener: OnChoiceListener,
    private val position: Int,
    private val color: Int
) : ClickableSpan() {
    override fun onClick(v: View) {
        Log.e("clickTest", "点击了" + position)
        listener.onChoice(position)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
