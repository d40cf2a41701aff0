/*
 * Runs when the editor form's animation ends. It hides the view, empties the author, description,
 * pass-mark and four option fields, and clears the selected option. It clears isAnimating as the
 * last step.
 */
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
        // INVISIBLE keeps the view's layout space, unlike GONE.
        view.setVisibility(View.INVISIBLE);
        // The pass-mark and option fields are looked up on every run, while the author and
        // description inputs are held by the activity.
        EditText passMark = activity.findViewById(R.id.PassMark);
        EditText option1 = activity.findViewById(R.id.OptionText1);
        EditText option2 = activity.findViewById(R.id.OptionText2);
        EditText option3 = activity.findViewById(R.id.OptionText3);
        EditText option4 = activity.findViewById(R.id.OptionText4);
        activity.authorInput.setText("");
        activity.descriptionInput.setText("");
        activity.optionGroup.clearCheck();
        passMark.setText("");
        option1.setText("");
        option2.setText("");
        option3.setText("");
        option4.setText("");
        // The flag is cleared only after the whole form has been reset.
        activity.isAnimating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
