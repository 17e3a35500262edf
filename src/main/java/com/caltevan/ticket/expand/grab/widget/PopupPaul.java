/*
 * Wraps PopupWindow and keeps its content view in anchorView, where subclasses look up child
 * views. The constructors that take an outside flag choose between two key setups. With true, the
 * popup becomes focusable, gets a transparent background and uses a key listener that dismisses on
 * a menu key press. With false, it uses a listener that passes every key on. The three-argument
 * constructor does neither and keeps the PopupWindow defaults.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Description 简化PopupWindow封装
 */
public class PopupPaul extends PopupWindow {

    protected View anchorView;

    public PopupPaul(View contentView, int width, int height) {
        super(contentView, width, height);
        this.anchorView = contentView;
    }

    /**
     * Description 构造函数
     *
     * @param contentView 内容View
     * @param width 宽度
     * @param height 高度
     * @param animationStyle 动画类型
     * @param outside 透明区是否可获取事件
     */
    public PopupPaul(View contentView, int width, int height, int animationStyle, boolean outside) {
        // The outside flag is also passed to PopupWindow as its focusable argument, which the
        // four-argument constructor below does not do.
        super(contentView, width, height, outside);
        this.anchorView = contentView;
        setAnimationStyle(animationStyle);
        if (outside) {
            defaultSetting();
        } else {
            initDefaultKeyListener();
        }
        // This runs after the key setup, so outside touchability always ends up equal to the flag,
        // even where initDefaultKeyListener has just set it to false.
        setOutsideTouchable(outside);
    }

    /**
     * Description 构造函数
     *
     * @param contentView contentView 内容View
     * @param width 宽度
     * @param height 高度
     * @param outside 透明区是否可获取事件
     */
    public PopupPaul(View contentView, int width, int height, boolean outside) {
        super(contentView, width, height);
        this.anchorView = contentView;
        if (outside) {
            defaultSetting();
        } else {
            initDefaultKeyListener();
        }
        setOutsideTouchable(outside);
    }

    private void dismissPopup() {
        dismiss();
    }

    private void bindBackKey() {
        anchorView.setFocusable(true);
        anchorView.setFocusableInTouchMode(true);
        anchorView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a menu key press dismisses the popup; returning true for every other key
                // consumes those events on the content view.
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
                    PopupPaul.this.dismissPopup();
                    return false;
                }
                return true;
            }
        });
    }

    protected void initDefaultKeyListener() {
        setOutsideTouchable(false);
        anchorView.setFocusableInTouchMode(true);
        anchorView.setFocusable(true);
        // Returns false for every key, so no key event is consumed here.
        anchorView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                    event.getAction();
                }
                return false;
            }
        });
    }

    /**
     * Description 默认显示方式设置
     */
    public void defaultSetting() {
        setFocusable(true);
        // Color 0 is fully transparent, so the popup gets a non-null background that draws
        // nothing, set together with focusable.
        setBackgroundDrawable(new ColorDrawable(0));
        bindBackKey();
    }
}
