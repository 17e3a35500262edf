/*
 * Shares two touch listeners that dim a view while it is pressed: buttons to 60% alpha, back keys
 * to 40%. Full alpha returns on up, cancel or outside.
 */
package com.zh.db;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下时的效果：按钮变暗，返回键变淡；抬起或移出后恢复
 */
public class TouchedAnimation {

    /**
     * The listener holds only its final alpha, so this one instance can be set on many views at
     * once.
     */
    public static final View.OnTouchListener buttonOnTouchListener = new PressListener(0.6f);

    public static final View.OnTouchListener backOnTouchListener = new PressListener(0.4f);

    private static class PressListener implements View.OnTouchListener {

        private final float pressedAlpha;

        PressListener(float pressedAlpha) {
            this.pressedAlpha = pressedAlpha;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any other action, such as a move, falls to default and leaves the current alpha as
            // it is.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(pressedAlpha);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setAlpha(1f);
                    break;
                default:
                    break;
            }
            // 不消费事件，点击照常触发
            return false;
        }
    }
}
