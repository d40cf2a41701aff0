/*
 * When a NineOldAndroids animation ends, sets the activity's sliding panel to COLLAPSED and then
 * clears the shared isAnimating flag; start, cancel and repeat events do nothing.
 */
package com.valrero.smartread;

import com.nineoldandroids.animation.Animator;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelCollapseListener implements Animator.AnimatorListener {

    final MainActivity activity;

    PanelCollapseListener(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        activity.isAnimating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
