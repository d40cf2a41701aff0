/*
 * Applies each animation frame's value to the radio button as its text color.
 */
package com.valrero.smartread;

import android.animation.ValueAnimator;
import android.widget.RadioButton;

class TextColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final MainActivity activity;
    final RadioButton button;

    TextColorUpdater(MainActivity activity_arg, RadioButton button_arg) {
        activity = activity_arg;
        button = button_arg;
    }

    /**
     * The animated value must be an Integer color, such as one produced by an ARGB evaluator, or
     * the cast throws.
     */
    public void onAnimationUpdate(ValueAnimator animation) {
        button.setTextColor((Integer) animation.getAnimatedValue());
    }

}
