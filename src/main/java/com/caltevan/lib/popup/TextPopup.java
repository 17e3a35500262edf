/*
 * Builds a configurable text dialog in a full-screen popup. The dialog can have an optional title,
 * a close icon, one or two buttons, and content given as plain text, HTML, coloured keywords or
 * clickable keywords. Callers chain setters after construction: setType chooses which parts are
 * visible and sets their padding, the setText overloads fill the content, and setButton and the
 * listener setters configure the actions. One onClick handles the buttons and the close icon, and
 * whether a tap also dismisses the popup depends on dismissOnButton.
 */
package com.caltevan.lib.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;

public class TextPopup extends PopupWindow implements View.OnClickListener {

    /**
     * These are the type codes for setType. TEXT_ONE_BUTTON (0) matches none of its branches, so
     * it keeps the layout's default visibility and padding.
     */
    public static int TEXT_TWO_BUTTON = 1;
    public static int TITLE_ONE_BUTTON = 2;
    public static int TITLE_TWO_BUTTON = 3;
    public static int TITLE_WITH_ONE_CLOSE = 4;
    public static int TITLE_WITH_TWO_CLOSE = 5;
    public final View contentView;
    public TextView titleText, contentText, leftButton, rightButton;
    public ImageView closeIcon;
    public View dividerLine;
    public OnRightListener rightListener;
    public OnLeftListener leftListener;
    /**
     * When this is false, the close icon does nothing and the two buttons only call their
     * listeners, so the caller must dismiss the popup itself.
     */
    public boolean dismissOnButton = true;
    public static int TEXT_ONE_BUTTON = 0;

    @SuppressLint("InflateParams")
    public TextPopup(Activity activity) {
        // -1 is the value of MATCH_PARENT, so this window is full screen like the other popups.
        super(-1, -1);
        LayoutInflater inflater = activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.popup_text, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews();
        this.setClippingEnabled(false);
    }

    public final void initViews() {
        closeIcon = contentView.findViewById(R.id.popup_text_close);
        titleText = contentView.findViewById(R.id.popup_text_title);
        contentText = contentView.findViewById(R.id.popup_text);
        rightButton = contentView.findViewById(R.id.popup_text_right);
        leftButton = contentView.findViewById(R.id.popup_text_left);
        dividerLine = contentView.findViewById(R.id.popup_text_line);
        contentView.findViewById(R.id.popup_text_close).setOnClickListener(this);
        // The background layout is given this listener, but onClick has no branch for its id, so
        // tapping the background does nothing.
        contentView.findViewById(R.id.popup_text_layout).setOnClickListener(this);
        // This lets long content scroll inside its view; the clickable-keyword setText overload
        // later replaces it with LinkMovementMethod.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // Drawing the text with both fill and a 0.7 stroke thickens the glyphs, which renders the
        // right button's text as faux bold.
        rightButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        rightButton.getPaint().setStrokeWidth(0.7F);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The right button dismisses before calling its listener, and the left button calls its
        // listener before dismissing; both respect dismissOnButton.
        if(id == R.id.popup_text_right){
            if(dismissOnButton){
                dismiss();
            }
            if(rightListener != null){
                rightListener.onRight();
            }
        }else if(id == R.id.popup_text_left){
            if(leftListener != null){
                leftListener.onLeft();
            }
            if(dismissOnButton){
                dismiss();
            }
        }else if(id == R.id.popup_text_close){
            if(dismissOnButton){
                dismiss();
            }
        }
    }

    public TextPopup setTitle(String title) {
        this.titleText.setText(title);
        return this;
    }

    /**
     * This only shows views and sets padding, and the only view it hides is the title in
     * TITLE_WITH_TWO_CLOSE. Because nothing is reset, a second call with another type adds to the
     * first. For example, TITLE_TWO_BUTTON shows the title, the left button and the divider, and
     * it pads the title 13 at the top through Dip.dip2px.
     */
    public TextPopup setType(int type){
        if (type == TEXT_TWO_BUTTON) {
            //两个按钮
            this.leftButton.setVisibility(View.VISIBLE);
            this.dividerLine.setVisibility(View.VISIBLE);
        } else if (type == TITLE_ONE_BUTTON || type == TITLE_TWO_BUTTON) {
            this.titleText.setVisibility(View.VISIBLE);
            this.contentText.setPadding(Dip.dip2px(15), Dip.dip2px(10), Dip.dip2px(15), Dip.dip2px(13));
            this.titleText.setPadding(Dip.dip2px(15), Dip.dip2px(13), Dip.dip2px(15), 0);
            if (type == TITLE_TWO_BUTTON) {
                //两个按钮
                this.leftButton.setVisibility(View.VISIBLE);
                this.dividerLine.setVisibility(View.VISIBLE);
            }
        } else if (type == TITLE_WITH_ONE_CLOSE) {
            this.titleText.setVisibility(View.VISIBLE);
            this.closeIcon.setVisibility(View.VISIBLE);
            this.contentText.setPadding(Dip.dip2px(15), Dip.dip2px(10), Dip.dip2px(15), Dip.dip2px(13));
            this.titleText.setPadding(Dip.dip2px(15), 0, Dip.dip2px(15), 0);
        }else if (type == TITLE_WITH_TWO_CLOSE){
            this.titleText.setVisibility(View.GONE);
            this.closeIcon.setVisibility(View.VISIBLE);
            this.leftButton.setVisibility(View.VISIBLE);
            this.dividerLine.setVisibility(View.VISIBLE);
            this.contentText.setPadding(Dip.dip2px(15), 0, Dip.dip2px(15), Dip.dip2px(20));
            this.contentText.setGravity(Gravity.CENTER);
        }
        return this;
    }

    public TextPopup setText(String text) {
        // Any '<' makes the text parse as HTML, so plain text such as "a < b" is also treated as
        // markup.
        if(text.contains("<")){
            this.contentText.setText(Html.fromHtml(text));
        }else{
            this.contentText.setText(text);
        }
        return this;
    }

    public TextPopup setText(CharSequence text) {
        // The check uses the String form. With a '<' the text is reparsed from that String, so any
        // spans it carried are lost; without one the CharSequence is set unchanged and keeps its
        // spans.
        if(text.toString().contains("<")){
            this.contentText.setText(Html.fromHtml(text.toString()));
        }else{
            this.contentText.setText(text);
        }
        return this;
    }

    public TextPopup setText(String text, int color) {
        if(text.contains("<")){
            this.contentText.setText(Html.fromHtml(text));
        }else{
            this.contentText.setText(text);
        }
        // A colour of 0 means the current colour is kept, so fully transparent cannot be set
        // through this overload.
        if(color != 0){
            this.contentText.setTextColor(color);
        }
        return this;
    }

    /**
     * This colours every non-overlapping occurrence of each tip, and this path never parses HTML.
     * For example, the text "ab ab" with the tip "ab" gets spans at 0–2 and 3–5, because start
     * moves past each match before the search resumes. With no tips it falls back to setText(text,
     * tcolor).
     */
    public TextPopup setText(String text,int tcolor,int choColor,String ...tips) {
        if(tips.length > 0){
            if(tcolor != 0){
                this.contentText.setTextColor(tcolor);
            }
            Spannable spannable = new SpannableString(text);
            for(String selectString : tips){
                int start = 0;
                while (start != -1){
                    start = text.indexOf(selectString, start);
                    if(start != -1){
                        spannable.setSpan(
                                new ForegroundColorSpan(choColor)
                                , start,
                                start + selectString.length()
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start += selectString.length();
                    }
                }
            }
            this.contentText.setText(spannable);
        }else{
            setText(text, tcolor);
        }
        return this;
    }

    /**
     * Only the first occurrence of each tip becomes clickable. A tip that is not found is skipped
     * but its index is still kept, so with tips {"Terms","Privacy"} a click on "Privacy" reports 1
     * even if "Terms" is absent from the text.
     */
    public TextPopup setText(String text, int color1, int color2, OnChoiceListener choiceListener, String...tips) {
        if(tips.length > 0){
            if(color1 != 0){
                this.contentText.setTextColor(color1);
            }
            SpannableString spannableString = new SpannableString(text);
            for(int i = 0;i < tips.length;i ++){
                String word = tips[i];
                int wi = text.indexOf(word);
                if (wi == -1) continue;
                spannableString.setSpan(new ChoiceSpan(i,choiceListener,color2),
                        wi, wi + word.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A transparent highlight stops the tapped span from flashing a background colour.
            this.contentText.setHighlightColor(Color.parseColor("#00000000"));
            // ClickableSpan needs LinkMovementMethod to receive taps, and setting it replaces the
            // scrolling movement set in initViews.
            this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            this.contentText.setText(spannableString);
        }else{
            setText(text, color1);
        }
        return this;
    }

    public TextPopup setText(SpannableString text,int color) {
        // Unlike the other overloads, this one applies the colour even when it is 0.
        this.contentText.setTextColor(color);
        this.contentText.setText(text);
        return this;
    }

    public TextPopup setButton(String text) {
        this.rightButton.setText(text);
        return this;
    }

    public TextPopup setButton(String left, String right) {
        this.rightButton.setText(right);
        this.leftButton.setText(left);
        return this;
    }

    public TextPopup setButtonDismiss(boolean dismissOnButton) {
        // The flag is read at click time, so it can be changed before or after the popup is shown.
        this.dismissOnButton = dismissOnButton;
        return this;
    }

    /**
     * Calling this while the popup is showing dismisses it; otherwise it shows the popup at the
     * top with zero offsets.
     */
    public TextPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public TextPopup setButtonRightColor(int color) {
        rightButton.setTextColor(color);
        return this;
    }

    public TextPopup setButtonLeftColor(int color) {
        leftButton.setTextColor(color);
        return this;
    }

    public TextPopup setTextGravity(int gravity) {
        this.contentText.setGravity(gravity);
        return this;
    }

    public TextPopup setTitle(String title,int color) {
        titleText.setText(title);
        if(color != 0)
            titleText.setTextColor(color);
        return this;
    }

    public TextPopup setTitle(String title,int color,boolean isModel) {
        titleText.setText(title);
        if(color != 0)
            titleText.setTextColor(color);
        // isModel draws the title as faux bold, using the same fill-and-stroke trick as the right
        // button.
        if(isModel){
            titleText.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            titleText.getPaint().setStrokeWidth(0.7F);
        }
        return this;
    }

    public TextPopup setTitle(String title,int color,int titleEdge) {
        titleText.setText(title);
        if(color != 0)
            titleText.setTextColor(color);
        // titleEdge is taken as a size in raw pixels.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleEdge);
        return this;
    }

    public interface OnRightListener {
        void onRight();
    }

    public interface OnLeftListener {
        void onLeft();
    }

    public TextPopup setOnLeftListener(OnLeftListener listener) {
        this.leftListener = listener;
        return this;
    }

    public TextPopup setOnRightListener(OnRightListener listener) {
        this.rightListener = listener;
        return this;
    }
}
