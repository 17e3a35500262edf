/*
 * Resets the popup's captcha when the refresh button's spin animation ends, tying the reset to the
 * end of the spin rather than the click; start, cancel and repeat events are ignored.
 */
package com.caltevan.lib.popup.captcha;

import android.animation.Animator;

public final class RefreshAnimatorListener implements Animator.AnimatorListener {

    public final CaptchaPopup popup;

    public RefreshAnimatorListener(CaptchaPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        popup.captcha.reset();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
