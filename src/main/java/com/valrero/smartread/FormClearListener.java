package com.valrero.smartread;

import android.view.View;
import android.widget.EditText;

import com.nineoldandroids.animation.Animator;

class FormClearListener implements Animator.AnimatorListener {

    final MainActivity activity;
    final View view;

    FormClearListener(MainActivity activity_arg, View view_arg) {
        activity = activity_arg;
        view = view_arg;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
        EditText week = (EditText) activity.findViewById(2131689689);
        EditText q1 = (EditText) activity.findViewById(2131689695);
        EditText q2 = (EditText) activity.findViewById(2131689696);
        EditText q3 = (EditText) activity.findViewById(2131689697);
        EditText q4 = (EditText) activity.findViewById(2131689698);
        activity.authorInput.setText("");
        activity.descriptionInput.setText("");
        activity.optionGroup.clearCheck();
        week.setText("");
        q1.setText("");
        q2.setText("");
        q3.setText("");
        q4.setText("");
        activity.isAnimating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
