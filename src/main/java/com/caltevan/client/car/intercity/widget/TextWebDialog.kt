/*
 * A centred dialog that shows a title, HTML text in a WebView sized to fit its content, a right
 * action button, a close button and optional bottom options with a no-prompt checkbox and a
 * protocol button. The setters return the dialog so calls can be chained before show(). After
 * setWebText the WebView stays invisible until a delayed height pass measures the rendered
 * content, clamps it between minHeight and maxHeight and then reveals it. Button clicks go to
 * OnDialogListener, and the right and close buttons dismiss the dialog while dismissOnAction is
 * true.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import app.databinding.DialogTextWebBindingBase
import com.caltevan.lib.R
import com.caltevan.lib.util.Dip

open class TextWebDialog : Dialog {

    private val binding: DialogTextWebBindingBase
    private var dismissOnAction: Boolean = true
    private var dialogListener: OnDialogListener? = null
    private val defaultRightColor: Int
    /**
     * A checked no-prompt box counts only while the bottom options are shown.
     */
    private var bottomOptionsShown: Boolean = false
    /**
     * A value of 0 shows the default top area and 1 shows the alternative one; any other value
     * hides both.
     */
    private var topAreaType: Int = 0
    private val minHeight: Int
    private val maxHeight: Int

    constructor(context: Context) : this(context, R.style.lib_dialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        binding = DialogTextWebBindingBase.inflate(LayoutInflater.from(this.context))
        // The layout's own text colour; this is the colour used when setButtonRightColor() gets
        // no argument.
        defaultRightColor = binding.rightButton.currentTextColor

        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        window?.attributes?.apply {
            gravity = Gravity.CENTER
            // The width is the screen width less Dip.dip2px(80). Because the gravity is centred,
            // that margin is split evenly between both sides.
            width = (this@TextWebDialog.context.resources.displayMetrics.widthPixels - Dip.dip2px(80))
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }?.let {
            window?.attributes = it
        }
        window?.setBackgroundDrawableResource(R.drawable.shape_white_8)

        setupViews()
        minHeight = Dip.dip2px(60)
        maxHeight = Dip.dip2px(400)
        dismissOnAction = true
    }

    fun isNoPromptChecked(): Boolean {
        return binding.noPromptCheck.isCheck
    }

    fun setBottomOptions(show: Boolean, showProtocol: Boolean = true): TextWebDialog {
        bottomOptionsShown = show

        binding.bottomLayout.visibility = if (show) View.VISIBLE else View.GONE

        // The protocol button needs both flags, so hiding the options hides it whatever
        // showProtocol says.
        binding.protocolButton.visibility = if (show && showProtocol)
            View.VISIBLE else View.GONE

        return this
    }

    fun setButton(right: String?): TextWebDialog {
        binding.rightButton.text = right
        return this
    }

    fun setButtonRightColor(color: Int = defaultRightColor): TextWebDialog {
        binding.rightButton.setTextColor(color)
        return this
    }

    fun setOnDialogListener(listener: OnDialogListener?): TextWebDialog {
        dialogListener = listener
        return this
    }

    fun setTitle(text: String?, isBold: Boolean): TextWebDialog {
        binding.titleText.text = text
        binding.titleText.paint.apply {
            // Stroking the glyph outline on top of the fill thickens the text into a faux bold.
            // The invalidate below forces a redraw, since changing the paint alone does not
            // trigger one.
            style = if (isBold) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
            strokeWidth = if (isBold) 0.7f else 0f
        }
        binding.titleText.invalidate()
        return this
    }

    fun setTopAreaType(type: Int): TextWebDialog {
        topAreaType = type
        updateTopArea()
        return this
    }

    @SuppressLint("InflateParams")
    open fun setWebText(text: String?): TextWebDialog {
        if (!text.isNullOrBlank()) {
            binding.web.customLoadDataWithBaseUrl(text)
            // Null or blank text skips both the load and the height pass. Otherwise the first
            // height check runs 300 ms after loading starts.
            binding.web.postDelayed({
                adjustWebHeightAfterLoad()
            }, 300)
        }

        return this
    }

    private fun adjustWebHeight() {
        val contentHeight = binding.web.contentHeight
        // Content not laid out yet, try again shortly
        if (contentHeight <= 0) {
            binding.web.postDelayed({
                adjustWebHeightDelayed();
            }, 100);
            return;
        }

        // contentHeight is in CSS pixels, so it is multiplied by the scale and padded by
        // Dip.dip2px(34). For example, contentHeight 150 at scale 2.0 gives 300 plus that padding.
        // The when below then raises a result under minHeight or cuts one over maxHeight.
        val contentHeightPx = (contentHeight * binding.web.scale).toInt() + Dip.dip2px(34);

        val targetHeight = when {
            contentHeightPx < minHeight -> minHeight
            contentHeightPx > maxHeight -> maxHeight
            else -> contentHeightPx
        }

        val layoutParams = binding.web.layoutParams
        layoutParams.height = targetHeight
        binding.web.layoutParams = layoutParams
        binding.web.visibility = View.VISIBLE
    }

    private fun adjustWebHeightDelayed() {
        adjustWebHeight();
    }

    private fun adjustWebHeightAfterLoad() {
        adjustWebHeight();
    }

    private fun setupViews() {
        binding.web.apply {
            isVerticalScrollBarEnabled = true
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            overScrollMode = WebView.OVER_SCROLL_NEVER
            visibility = View.INVISIBLE
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, minHeight)
        }

        binding.closeButton.setOnClickListener(this::onCloseClicked)
        binding.rightButton.setOnClickListener(this::onRightClicked)
        binding.protocolButton.setOnClickListener(this::onProtocolClicked)

        updateTopArea()
    }

    /**
     * Closing informs no listener, and neither does cancelling with a touch outside the dialog.
     */
    private fun onCloseClicked(view: View) {
        if (dismissOnAction) {
            dismiss()
        }
    }

    private fun onRightClicked(view: View) {
        // The no-prompt notice fires before onRight, so the listener already knows the choice when
        // it handles the action.
        notifyNoPrompt()
        dialogListener?.onRight()
        if (dismissOnAction) {
            dismiss()
        }
    }

    private fun notifyNoPrompt() {
        if (bottomOptionsShown && binding.noPromptCheck.isCheck) {
            dialogListener?.onNoPrompt()
        }
    }

    private fun onProtocolClicked(view: View) {
        dialogListener?.onProtocol()
    }

    private fun updateTopArea() {
        binding.topAreaOne.visibility = if (topAreaType == 1)
            View.VISIBLE else View.GONE

        binding.topAreaDefault.visibility = if (topAreaType == 0)
            View.VISIBLE else View.GONE
    }

    /**
     * onRight has an empty default body, so implementers must supply only onNoPrompt and
     * onProtocol.
     */
    interface OnDialogListener {
        fun onRight() {}
        fun onNoPrompt()
        fun onProtocol()
    }
}
