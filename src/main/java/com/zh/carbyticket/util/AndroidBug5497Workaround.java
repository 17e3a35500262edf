/*
 * Keeps the activity's content view as tall as the part of the window still visible, so a soft
 * keyboard shrinks the layout. assistActivity creates an instance whose constructor registers a
 * global-layout listener on the first child of the content frame. On each layout pass the listener
 * measures the visible display frame. When that height has changed, it rewrites the child's layout
 * height and requests a new layout. The last measured height is kept between passes.
 */
package com.zh.carbyticket.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏（透明状态栏）时软键盘弹出不会缩小内容区域：按可见区域调整内容高度
 */
public class AndroidBug5497Workaround {

    /**
     * First child of android.R.id.content. Its layout params object is changed in place instead of
     * being replaced.
     */
    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    /**
     * Visible height from the last adjustment. It starts at 0, so the first layout pass always
     * adjusts.
     */
    private int usableHeightPrevious;

    /**
     * The listener keeps the new instance alive. The content frame must already have a child, so
     * call this after setContentView.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        // Children of the content FrameLayout carry FrameLayout.LayoutParams, which is why this
        // cast holds.
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect rect = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(rect);
        int usableHeightNow = rect.bottom - rect.top;
        // requestLayout fires another global layout, and this equality check stops that from
        // looping.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root 2000, visible 1200, so the difference is 800, above 500, and the
            // height becomes 1200. With visible 1900 the difference is 100, so the child fills the
            // root at 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                layoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                layoutParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
