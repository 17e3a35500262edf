/*
 * Builds a title bar in code as a FrameLayout with three children: a back arrow at the start, a
 * single-line centred title, and an end menu slot. The menu slot holds a text view and an image
 * view, and at most one of them is visible. Clicking the arrow finishes the hosting Activity until
 * setOnBackListener replaces that. onMeasure fixes the height at 44 dp plus vertical padding, and
 * setStatusBar adds the status bar height as top padding so the bar can sit under a transparent
 * status bar.
 */
package com.caltevan.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.StatusBarUtils;

/**
 * 页面标题栏：左侧返回，中间标题，右侧菜单（文字或图片）。菜单未设置时隐藏。
 */
public class TitleView extends FrameLayout {

    private final ImageView backView;
    private final TextView titleView;
    private final TextView menuText;
    private final ImageView menuImage;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every child is given this 44 dp height, the same height onMeasure forces below the
        // padding.
        int height = Dip.dip2px(44);
        int padding = Dip.dip2px(12);

        backView = new ImageView(context);
        backView.setImageResource(R.drawable.abc_ic_ab_back_material);
        // The colour filter tints the platform back icon black to match the title text.
        backView.setColorFilter(Color.BLACK);
        backView.setPadding(padding, 0, padding, 0);
        backView.setContentDescription("返回");
        // A page that sets no back listener is left by its arrow
        backView.setOnClickListener(v -> {
            // Only a context that is itself an Activity is finished; for any other context the
            // click does nothing.
            if (context instanceof Activity) ((Activity) context).finish();
        });
        addView(backView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, Gravity.CENTER);
        // 80 dp margins on both sides keep a long title clear of the arrow and menu while it stays
        // centred, and it ellipsizes at the end instead of overlapping them.
        titleParams.leftMargin = titleParams.rightMargin = Dip.dip2px(80);
        addView(titleView, titleParams);
        // A page whose code sets no title names it in the layout (app:title)
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        // getString returns null when app:title is absent, which leaves the title empty.
        titleView.setText(attributes.getString(R.styleable.TitleView_title));
        // The TypedArray is recycled right after reading, as the framework requires.
        attributes.recycle();

        LinearLayout menuLayout = new LinearLayout(context);
        menuLayout.setGravity(Gravity.CENTER_VERTICAL);
        menuText = new TextView(context);
        menuText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        menuText.setPadding(padding, 0, padding, 0);
        menuText.setGravity(Gravity.CENTER);
        menuText.setVisibility(GONE);
        menuLayout.addView(menuText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        menuImage = new ImageView(context);
        menuImage.setPadding(padding, 0, padding, 0);
        menuImage.setVisibility(GONE);
        menuLayout.addView(menuImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        addView(menuLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bar is 44dp high below its top padding (the status bar after setStatusBar).
        int height = Dip.dip2px(44) + getPaddingTop() + getPaddingBottom();
        // EXACTLY overrides whatever height the layout asked for. At density 3 with 72 px of
        // status-bar padding, that gives 132 + 72 = 204 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getBackView() {
        return backView;
    }

    public void setOnBackListener(OnBackListener listener) {
        // This replaces the default finish-on-click, and the listener is called on every click, so
        // it must not be null.
        backView.setOnClickListener(v -> listener.onBack());
    }

    public void setMenuText(String text, int colorRes) {
        menuText.setText(text);
        menuText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        // Showing the text hides the image, so the slot shows one form at a time.
        menuText.setVisibility(VISIBLE);
        menuImage.setVisibility(GONE);
    }

    public void setMenuImage(int res) {
        menuImage.setImageResource(res);
        menuImage.setVisibility(VISIBLE);
        menuText.setVisibility(GONE);
    }

    public void setOnMenuListener(OnMenuListener listener) {
        // Both views get the listener, so it works whichever menu form is set, before or after
        // this call.
        menuText.setOnClickListener(v -> listener.onMenu());
        menuImage.setOnClickListener(v -> listener.onMenu());
    }

    /**
     * 沉浸式状态栏：页面内容延伸到状态栏下，标题栏顶部让出状态栏高度
     */
    public void setStatusBar(Activity activity) {
        // A transparent bar with LAYOUT_FULLSCREEN and LAYOUT_STABLE lets page content draw under
        // the status bar.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Only the top padding changes, and onMeasure adds it to the 44 dp, so the children move
        // below the status bar and the bar grows by that height.
        setPadding(getPaddingLeft(), StatusBarUtils.getStatusBarHeight(activity), getPaddingRight(), getPaddingBottom());
    }

    public interface OnBackListener {
        void onBack();
    }

    public interface OnMenuListener {
        void onMenu();
    }
}
