/*
 * A RoundFragment subclass that, when inflated from XML, reads four margin attributes and only
 * logs them. The advert API it exposes does nothing: initAdvent hands back a fresh session whose
 * loadAD is empty, and onDestroy is empty too.
 */
package com.caltevan.base.widget.advent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.caltevan.base.R;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.layout.RoundFragment;

public class TxAdventWidget  extends RoundFragment {

    /**
     * Code-only constructor: no attributes are read and nothing is logged.
     */
    public TxAdventWidget(Context context) {
        super(context);
    }

    public TxAdventWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        logMargins(context,attrs);
    }

    private void logMargins(Context context,@Nullable AttributeSet attrs) {
        @SuppressLint("CustomViewStyleable")
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TxAdventWidget, 0, 0);
        // getDimension returns pixels as a float; the cast truncates it, so 10.7 becomes 10. A
        // missing attribute gives the default 0.
        int topMargin = (int) a.getDimension(R.styleable.TxAdventWidget_taw_top_margin, 0);
        int bottomMargin = (int) a.getDimension(R.styleable.TxAdventWidget_taw_bottom_margin, 0);
        int leftMargin = (int) a.getDimension(R.styleable.TxAdventWidget_taw_left_margin, 0);
        int rightMargin = (int) a.getDimension(R.styleable.TxAdventWidget_taw_right_margin, 0);
        LogF.e("TxAdventWidget","topMargin："+topMargin+"bottomMargin："+bottomMargin+"leftMargin："+leftMargin+"rightMargin："+rightMargin);
        // The TypedArray must be recycled after the reads so it can be reused.
        a.recycle();
    }

    /**
     * Ignores both arguments and builds a new session on every call.
     */
    public AdventSession initAdvent(Activity activity, String unitId) {
        return new AdventSession();
    }

    public void onDestroy() {

    }

    public class AdventSession {
        /**
         * No advert service is rebuilt here: loading shows nothing.
         */
        public void loadAD() {
        }
    }
}
