/*
 * Builds a dialog in code with the caller's theme: the tips text above a tappable 知道了 label that
 * dismisses it.
 */
package com.zh.define;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：提示文字和"知道了"
 */
public class TipsDialog extends Dialog {

    public TipsDialog(Context context, int theme, String tips) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp, so the spacing looks smaller on denser
        // screens.
        layout.setPadding(40, 40, 40, 20);
        TextView tipsView = new TextView(context);
        tipsView.setText(tips);
        TextView okView = new TextView(context);
        okView.setText("知道了");
        okView.setPadding(0, 30, 0, 10);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(tipsView);
        layout.addView(okView);
        setContentView(layout);
    }
}
