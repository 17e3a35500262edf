/*
 * A centered dialog that shows a title, a body of text and up to three buttons, set up through
 * chained setters that each return the same dialog. The constructor inflates the layout, sizes the
 * window and wires the buttons to companion handlers. Those handlers call the optional left or
 * right listener and then dismiss the dialog unless setButtonDismiss(false) was called. setType
 * chooses which views are shown. The setText overloads fill the body as plain text, as HTML, or
 * with colored or clickable phrases built from ChoiceClickableSpan.
 */
package com.caltevan.lib.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.caltevan.lib.R
import com.caltevan.lib.inter.OnChoiceListener
import com.caltevan.lib.util.Dip
import com.caltevan.lib.databinding.DialogTextBinding

class TextDialog : Dialog {

    /**
     * Inflated once in the constructor; every setter writes straight into these views, so setters
     * work whether or not the dialog is showing yet.
     */
    private val binding : DialogTextBinding
    private val transparentColor : Int = Color.parseColor("#00000000")

    private var leftListener : OnLeftListener? = null
    private var rightListener : OnRightListener? = null

    /**
     * Starts false but is set to true at the end of the constructor, so any built dialog closes on
     * button taps by default.
     */
    private var dismissOnClick : Boolean = false

    constructor(context: Context) : this(context, R.style.lib_dialog)

    constructor(context: Context, themeResId: Int) : super(context , themeResId) {
        binding = DialogTextBinding.inflate(LayoutInflater.from(this.context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // Width is the screen width minus Dip.dip2px(80); if that returns 240, a 1080 px wide
        // screen gives an 840 px dialog.
        window?.attributes?.let {
            it.gravity = Gravity.CENTER
            it.width = this.context.resources.displayMetrics.widthPixels - Dip.dip2px(80)
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = it
        }
        window?.setBackgroundDrawableResource(R.drawable.shape_white_8)
        initListeners()
        dismissOnClick = true
    }

    private fun initListeners() {
        // The handlers live in the companion object, so the dialog is passed in explicitly and
        // they read its private fields through it.
        binding.buttonClose.setOnClickListener { onDismissClick(this, it) }
        binding.buttonLeft.setOnClickListener { onLeftClick(this, it) }
        binding.buttonRight.setOnClickListener { onRightClick(this, it) }
        // The body scrolls when its text is too long; the clickable setText overload replaces this
        // with LinkMovementMethod, which also scrolls.
        binding.textContent.movementMethod = ScrollingMovementMethod.getInstance()
    }

    companion object {
        const val TITLE_ONE_BUTTON = 0x002

        const val TITLE_TWO_BUTTON = 0x003

        const val TEXT_ONE_BUTTON = 0x000
        const val TEXT_TWO_BUTTON = 0x001

        const val TITLE_WITH_ONE_CLOSE = 0x004

        const val TITLE_WITH_TWO_CLOSE = 0x005

        /**
         * The close button calls no listener; it only dismisses, and only when dismissOnClick is
         * true.
         */
        private fun onDismissClick(dialog: TextDialog, v: View) {
            if (dialog.dismissOnClick) {
                dialog.dismiss()
            }
        }

        private fun onLeftClick(dialog: TextDialog, v: View) {
            // The listener runs before dismiss, so it still sees the dialog showing.
            dialog.leftListener?.onLeft()
            if (dialog.dismissOnClick) {
                dialog.dismiss()
            }
        }

        private fun onRightClick(dialog: TextDialog, v: View) {
            dialog.rightListener?.onRight()
            if (dialog.dismissOnClick) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Passing false keeps the dialog open after any button tap, leaving the caller to dismiss it.
     */
    fun setButtonDismiss(isDismiss : Boolean) : TextDialog {
        this@TextDialog.dismissOnClick = isDismiss
        return this@TextDialog
    }

    fun setButton(right : String?) : TextDialog {
        binding.buttonRight.text = right
        return this@TextDialog
    }

    fun setButton(left : String? , right : String?) : TextDialog {
        binding.buttonRight.text = right
        binding.buttonLeft.text = left
        return this@TextDialog
    }

    /**
     * Called with no argument, the button text becomes fully transparent.
     */
    fun setButtonRightColor(color : Int = transparentColor) : TextDialog {
        binding.buttonRight.setTextColor(color)
        return this@TextDialog
    }

    fun setButtonLeftColor(color : Int = transparentColor) : TextDialog {
        binding.buttonLeft.setTextColor(color)
        return this@TextDialog
    }

    fun setTitle(text : String?) : TextDialog {
        binding.textTitle.text = text
        return this@TextDialog
    }

    /**
     * A color of 0 leaves the title's current color unchanged.
     */
    fun setTitle(text : String? , color : Int) : TextDialog {
        binding.textTitle.text = text
        if (color != 0) {
            binding.textTitle.setTextColor(color)
        }
        return this@TextDialog
    }

    /**
     * Because the defaulted color comes before a required parameter, the default applies only when
     * titleSize is passed by name.
     */
    fun setTitle(text : String? , color : Int = transparentColor , titleSize : Int) : TextDialog {
        binding.textTitle.text = text
        binding.textTitle.setTextColor(color)
        binding.textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX , titleSize.toFloat())
        return this@TextDialog
    }

    fun setTitle(text : String? , color : Int = transparentColor , isBold : Boolean) : TextDialog {
        binding.textTitle.text = text
        binding.textTitle.setTextColor(color)
        val paint = binding.textTitle.paint
        paint.isFakeBoldText = isBold
        return this@TextDialog
    }

    fun setText(text : String) : TextDialog {
        var spanned : CharSequence = text
        // Only text containing "<" is parsed as HTML. Otherwise entities such as "&amp;" show
        // literally.
        if (text.contains("<")) {
            spanned = Html.fromHtml(text)
        }
        binding.textContent.text = spanned
        return this@TextDialog
    }

    /**
     * Same HTML rule as the single-argument overload; a color of 0 keeps the current text color.
     */
    fun setText(text : String , color : Int) : TextDialog {
        var spanned : CharSequence = text
        if (spanned.contains("<")) {
            spanned = Html.fromHtml(text)
        }
        binding.textContent.text = spanned
        if (color == 0) {
            return this@TextDialog
        }
        binding.textContent.setTextColor(color)
        return this@TextDialog
    }

    /**
     * Colors the first match of each phrase; for example, text "Read Terms and Privacy" with
     * phrases "Terms" and "Privacy" colors characters 5 to 10 and 15 to 22.
     */
    fun setText(
            text : String ,
            color : Int = transparentColor ,
            lightColor : Int,
            vararg light : String
    ) : TextDialog {
        if (light.isNotEmpty()) {
            binding.textContent.setTextColor(color)
            val builder = SpannableString(text)
            for (i in light.indices) {
                val item = light[i]
                // indexOf finds only the first occurrence, so a repeated phrase is colored once,
                // and a phrase that is not found is skipped.
                val index = text.indexOf(item)
                if (index < 0) continue
                builder.setSpan(ForegroundColorSpan(lightColor), index, index + item.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.textContent.text = builder
        } else {
            // With no phrases this falls back to the two-argument overload, so HTML parsing and
            // the color-0 rule apply there, not here.
            setText(text, color)
        }
        return this@TextDialog
    }

    /**
     * Like the overload above, but each phrase becomes tappable and reports its index in the
     * phrase list to onChoiceListener.
     */
    fun setText(
            text : String ,
            color : Int = transparentColor ,
            lightColor : Int,
            onChoiceListener: OnChoiceListener,
            vararg light : String
    ) : TextDialog {
        if (light.isNotEmpty()) {
            binding.textContent.setTextColor(color)
            val builder = SpannableString(text)
            for (i in light.indices) {
                val item = light[i]
                val index = text.indexOf(item)
                if (index < 0) continue
                // Position is i, the index in the vararg, not a count of matched phrases, so
                // indexes stay stable even when an earlier phrase was skipped.
                builder.setSpan(
                    ChoiceClickableSpan(onChoiceListener, i, lightColor),
                    index,
                    index + item.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A transparent highlight keeps a tapped phrase from being shaded.
            binding.textContent.highlightColor = transparentColor
            // Without LinkMovementMethod the TextView would not pass taps to the spans, and
            // onClick would never run.
            binding.textContent.movementMethod = LinkMovementMethod.getInstance()
            binding.textContent.text = builder
        } else {
            setText(text, color)
        }
        return this@TextDialog
    }

    fun setTextGravity(gravity : Int) : TextDialog {
        binding.textContent.gravity = gravity
        return this@TextDialog
    }

    fun setOnLeftListener(onPopupListener : OnLeftListener?) : TextDialog {
        this@TextDialog.leftListener = onPopupListener
        return this@TextDialog
    }

    fun setOnRightListener(onPopupListener  : OnRightListener?) : TextDialog {
        this@TextDialog.rightListener = onPopupListener
        return this@TextDialog
    }

    /**
     * Each branch only shows, hides or pads views and never resets what an earlier call changed,
     * so calling it twice combines the effects.
     */
    fun setType(type : Int) : TextDialog {
        // TEXT_ONE_BUTTON and any unknown value match no branch and leave the layout as inflated.
        when(type) {
            TEXT_TWO_BUTTON -> {
                binding.buttonLeft.visibility = View.VISIBLE
                binding.dividerLine.visibility = View.VISIBLE
            }
            TITLE_TWO_BUTTON -> {
                binding.textTitle.visibility = View.VISIBLE
                binding.textContent.setPadding(Dip.dip2px(15) , Dip.dip2px(10) , Dip.dip2px(15) , Dip.dip2px(13))
                binding.textTitle.setPadding(Dip.dip2px(15) , Dip.dip2px(13) , Dip.dip2px(15) , 0)
                binding.buttonLeft.visibility = View.VISIBLE
                binding.dividerLine.visibility = View.VISIBLE
            }
            TITLE_ONE_BUTTON -> {
                binding.textTitle.visibility = View.VISIBLE
                binding.textContent.setPadding(Dip.dip2px(15) , Dip.dip2px(10) , Dip.dip2px(15) , Dip.dip2px(13))
                binding.textTitle.setPadding(Dip.dip2px(15) , Dip.dip2px(13) , Dip.dip2px(15) , 0)
            }
            TITLE_WITH_ONE_CLOSE -> {
                binding.textTitle.visibility = View.VISIBLE
                binding.buttonClose.visibility = View.VISIBLE
                binding.textContent.setPadding(Dip.dip2px(15) , Dip.dip2px(10) , Dip.dip2px(15) , Dip.dip2px(13))
                binding.textTitle.setPadding(Dip.dip2px(15) , 0 , Dip.dip2px(15) , 0)
            }
            // This type shows the close button and both bottom buttons but hides the title and
            // centers the body text.
            TITLE_WITH_TWO_CLOSE -> {
                binding.textTitle.visibility = View.GONE
                binding.buttonClose.visibility = View.VISIBLE
                binding.buttonLeft.visibility = View.VISIBLE
                binding.dividerLine.visibility = View.VISIBLE
                binding.textContent.setPadding(Dip.dip2px(15) , 0 , Dip.dip2px(15) , Dip.dip2px(20))
                binding.textContent.gravity = Gravity.CENTER
            }
        }
        return this@TextDialog
    }

    interface OnLeftListener {

        fun onLeft()
    }

    interface OnRightListener {

        fun onRight()
    }
}
