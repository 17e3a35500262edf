/*
 * Full-screen popup for an error notice with a title, a scrollable message, a single right button
 * and an optional phone row. Callers configure it through the chained setters, then call
 * showPopup. showPopup shows the popup at the top, or dismisses it if it is already showing. The
 * right button dismisses the popup and then calls the optional OnRightListener.
 */
package com.caltevan.base.account.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.base.R;
import com.caltevan.lib.util.TextUtil;

public class SafeErrorPopup extends PopupWindow implements View.OnClickListener{

    private OnRightListener rightListener;

    private final View contentView;
    private TextView titleText;
    private TextView messageText;
    private TextView rightButton;
    private TextView telText;
    private LinearLayout telLayout;

    @SuppressLint("InflateParams")
    public SafeErrorPopup(Activity activity) {
        super(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_safe_error, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews();
        setClippingEnabled(false);
    }

    private void initViews() {
        titleText = contentView.findViewById(R.id.popup_safe_text_title);
        messageText = contentView.findViewById(R.id.popup_safe_text);
        rightButton = contentView.findViewById(R.id.popup_safe_text_right);
        telText = contentView.findViewById(R.id.popup_safe_tel);
        telLayout = contentView.findViewById(R.id.popup_safe_tel_layout);
        // Taps on the text layout are routed to onClick as well. onClick acts only on the right
        // button, so these taps do nothing.
        contentView.findViewById(R.id.popup_safe_text_layout).setOnClickListener(this);
        // Lets a long message scroll inside its TextView.
        messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
        rightButton.setOnClickListener(this);
    }

    /**
     * Hands callers the phone row directly. setTel controls only its visibility and text.
     */
    public LinearLayout getTelView(){
        return telLayout;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.popup_safe_text_right){
            // Dismisses first, so the listener runs with the popup already closed.
            dismiss();
            if(rightListener != null) rightListener.onRight();
        }
    }

    public SafeErrorPopup setButton(String content){
        rightButton.setText(content);
        return this;
    }

    public SafeErrorPopup setOnRightListener(OnRightListener listener){
        this.rightListener = listener;
        return this;
    }

    public SafeErrorPopup setTel(String tel){
        // An empty phone hides the whole row. Otherwise the row is shown with the number.
        if(TextUtil.isEmptyString(tel)){
            telLayout.setVisibility(View.GONE);
        }else {
            telLayout.setVisibility(View.VISIBLE);
            telText.setText(tel);
        }
        return this;
    }

    public SafeErrorPopup setText(String content, int textColor){
        // Any '<' makes the content be parsed as HTML, so markup such as <b> is rendered. Text
        // without it is set as is. content must not be null, since contains is called on it.
        if(content.contains("<")){
            messageText.setText(Html.fromHtml(content));
        }else{
            messageText.setText(content);
        }
        // Only non-zero values are applied, and 0 keeps the layout colour. An opaque ARGB int such
        // as 0xFF000000 is negative and is applied as well.
        if(textColor != 0) messageText.setTextColor(textColor);
        return this;
    }

    public SafeErrorPopup setTitle(String title, int textColor){
        titleText.setText(title);
        if(textColor != 0) titleText.setTextColor(textColor);
        return this;
    }

    public SafeErrorPopup showPopup(){
        if(isShowing()) {
            dismiss();
        } else {
            // Shown at the top edge with zero offsets.
            showAtLocation(contentView, Gravity.TOP,0,0);
        }
        return this;
    }

    public interface OnRightListener{
        void onRight();
    }

}
