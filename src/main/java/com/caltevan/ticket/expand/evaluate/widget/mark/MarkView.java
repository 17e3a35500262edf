/*
 * Text view that remembers a selected state and restyles itself when that state is set.
 */
package com.caltevan.ticket.expand.evaluate.widget.mark;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zh.carbyticket.R;

public class MarkView extends AppCompatTextView {

    /**
     * Starts true, but no style is applied until setChecked is called, so a fresh view keeps
     * whatever background and color it was given.
     */
    private boolean checked = true;

    public MarkView(Context context) {
        super(context);
    }

    public MarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getChecked() {
        return checked;
    }

    /**
     * Each call replaces both the background and the text color, overwriting any style set
     * earlier: true gives the checked drawable with white text, false the normal drawable with
     * grey text.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked){
            this.setBackgroundResource(R.drawable.ticket_shape_tag_checked);
            this.setTextColor(getResources().getColor(R.color.white));
        } else {
            this.setBackgroundResource(R.drawable.ticket_shape_tag_normal);
            this.setTextColor(getResources().getColor(R.color.grey));
        }
    }
}
