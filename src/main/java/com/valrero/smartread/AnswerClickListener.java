/*
 * Grades one multiple-choice quiz answer and decides what the quiz does next. The correct option
 * is found by building the view id name "Option" plus the question's Answer number, and each
 * correct pick raises the activity's shared correctCount. On the last question the count is
 * compared with the pass mark in slot 1 of the questions array. Otherwise the next question is
 * shown, after a 350 ms pause that reveals the right answer when the pick was wrong.
 */
package com.valrero.smartread;

import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AnswerClickListener implements View.OnClickListener {

    final MainActivity activity;
    final RadioGroup radioGroup;
    final JSONObject question;
    final JSONArray questions;
    final int index;
    final int count;
    final JSONObject data;

    AnswerClickListener(MainActivity activity_arg, RadioGroup radio, JSONObject question_in, JSONArray questions_in, int index_in, int count_in, JSONObject data_in) {
        activity = activity_arg;
        radioGroup = radio;
        question = question_in;
        questions = questions_in;
        index = index_in;
        count = count_in;
        data = data_in;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until some option is checked, since -1 means no selection.
        if(radioGroup.getCheckedRadioButtonId() != -1) {
            try {
                int check = question.getInt("Answer");
                // For example, an Answer of 3 resolves the resource id named Option3.
                RadioButton answer = activity.findViewById(activity.getResources().getIdentifier("Option" + check, "id", activity.getBaseContext().getPackageName()));
                if (answer.isChecked()) activity.correctCount++;
                // isNull is also true past the end of the array, so this branch handles the last
                // question.
                if (questions.isNull(index + 1)) {
                    if (activity.correctCount >= questions.getInt(1)) {
                        // Slot 0 records the pass before progress is saved and the count is reset
                        // for the next quiz.
                        questions.put(0, true);
                        activity.recordProgress(null, null);
                        activity.correctCount = 0;
                        if (!answer.isChecked()) activity.revealAnswer(radioGroup);
                        new Handler().postDelayed(new DelayedNextRunnable(this), 350);
                    } else {
                        activity.correctCount = 0;
                        if (!answer.isChecked()) activity.revealAnswer(radioGroup);
                        new Handler().postDelayed(new FallbackPageRunnable(this), 350);
                    }
                } else {
                    if (answer.isChecked())
                        activity.showQuestion(questions, index + 1, data);
                    else {
                        activity.revealAnswer(radioGroup);
                        new Handler().postDelayed(new ContinueQuizRunnable(this), 350);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs even after a JSON error, so the group is always unchecked for the next
            // question.
            radioGroup.clearCheck();
        }
    }
}
