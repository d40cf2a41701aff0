/*
 * Clears the activity's shared isAnimating flag once a NineOldAndroids animation ends; start,
 * cancel and repeat events do nothing.
 */
package com.valrero.smartread;

import com.nineoldandroids.animation.Animator;

class FlagResetListener implements Animator.AnimatorListener {

    final MainActivity activity;

    FlagResetListener(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAnimating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
