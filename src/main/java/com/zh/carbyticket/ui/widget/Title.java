/*
 * Builds a 48dp-high horizontal title bar in code. It holds a back label (id back), a centered
 * title that takes the remaining width, and a right-hand menu label (id menu) that starts
 * invisible. Each init variant sets the title and gives the page's listener to the back label.
 * initAdvertDetail and initEunsure also give the same listener to the menu label and show it, so a
 * single listener tells the two apart by view id. hideBack and resetStatusBar adjust the bar after
 * init.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;

/**
 * 标题栏：返回键（id为back）、标题和右侧按钮（id为menu，默认隐藏）。
 * 点击交给页面的OnClickListener，BaseActivity按id back关闭页面。
 */
public class Title extends LinearLayout {

    private final TextView backView;
    private final TextView titleView;
    private final TextView menuView;

    public Title(Context context) {
        this(context, null);
    }

    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48dp in pixels. It is both the minimum bar height and the fixed width of the back label,
        // so the back label is square at the minimum height.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        if (getBackground() == null) {
            setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        }
        backView = newText(context, "〈");
        backView.setId(R.id.back);
        titleView = newText(context, "");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        menuView = newText(context, "更多");
        menuView.setId(R.id.menu);
        // INVISIBLE rather than GONE keeps the menu's space in the layout, so the title stays in
        // the same place whether the menu shows or not.
        menuView.setVisibility(INVISIBLE);
        addView(backView, new LayoutParams(height, LayoutParams.MATCH_PARENT));
        addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private static TextView newText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    public void init(String title, OnClickListener listener) {
        titleView.setText(title);
        backView.setOnClickListener(listener);
        // Resets the menu to hidden, so a plain init after a richer variant hides the menu again.
        menuView.setVisibility(INVISIBLE);
    }

    public void init(int titleRes, OnClickListener listener) {
        init(getResources().getString(titleRes), listener);
    }

    /**
     * 带右侧按钮的标题（按钮文字由页面设置）
     */
    public void initAdvertDetail(String title, OnClickListener listener) {
        init(title, listener);
        menuView.setOnClickListener(listener);
        menuView.setVisibility(VISIBLE);
    }

    /**
     * 右侧为确定按钮，文字为空时不显示
     */
    public void initEunsure(int titleRes, OnClickListener listener, String ensureText) {
        init(titleRes, listener);
        menuView.setText(ensureText);
        menuView.setOnClickListener(listener);
        // Null or empty text hides the menu label but keeps its space.
        menuView.setVisibility(ensureText == null || ensureText.isEmpty() ? INVISIBLE : VISIBLE);
    }

    public void setOnMenuClickListener(OnClickListener listener) {
        menuView.setOnClickListener(listener);
        menuView.setVisibility(VISIBLE);
    }

    public void hideBack() {
        backView.setVisibility(INVISIBLE);
        // Removes the listener that init set, so the page gets no more clicks from the back label.
        backView.setOnClickListener(null);
    }

    /**
     * 透明状态栏下，标题栏让出状态栏的高度
     */
    public void resetStatusBar() {
        // Looks up the platform's status_bar_height dimension by name. If it is not found, the id
        // is 0 and the top padding becomes 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // Only the top padding changes; left, right and bottom padding stay as they were.
        setPadding(getPaddingLeft(), height, getPaddingRight(), getPaddingBottom());
    }
}
