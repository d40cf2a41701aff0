/*
 * Finishes a fade-out on a view. It can first restore black text and full opacity. Then it either
 * removes the view when the new text is empty, or fades the view back in over 200 ms showing that
 * text.
 */
package com.valrero.smartread;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

class FadeTextListener extends AnimatorListenerAdapter {

    final MainActivity activity;
    final boolean clearColor;
    final View view;
    final String text;

    FadeTextListener(MainActivity activity_arg, boolean clear, View view_arg, String text_arg) {
        activity = activity_arg;
        clearColor = clear;
        view = view_arg;
        text = text_arg;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (clearColor) {
            // The cast fails for views that are not RadioButtons; that error is ignored and the
            // fade below still runs.
            try {
                ((RadioButton) view).setTextColor(Color.BLACK);
            } catch (Exception e) {
            }
            view.animate().alpha(1.0f).setDuration(200).setListener(null);
        }
        if (text.equals("")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0.0f);
            view.animate().alpha(1.0f).setDuration(200).setListener(null);
            ((TextView) view).setText(text);
        }
    }

}
