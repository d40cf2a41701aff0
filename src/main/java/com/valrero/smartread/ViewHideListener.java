/*
 * When the animation ends, clears the activity's isAnimating flag and makes the view INVISIBLE,
 * which keeps its layout space; start, cancel and repeat events do nothing.
 */
package com.valrero.smartread;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class ViewHideListener implements Animator.AnimatorListener {

    final MainActivity activity;
    final View view;

    ViewHideListener(MainActivity activity_arg, View view_arg) {
        activity = activity_arg;
        view = view_arg;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAnimating = false;
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
