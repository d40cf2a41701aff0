/*
 * OK handler of the e-mail prompt: saves the typed text under the "Email" preference, then starts
 * the class reload that onCreate skips when no e-mail is stored.
 */
package com.valrero.smartread;

import android.content.DialogInterface;
import android.widget.EditText;

class EmailDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final EditText input;

    EmailDialogListener(MainActivity activity_arg, EditText input_arg) {
        activity = activity_arg;
        input = input_arg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.preferences.edit().putString("Email", input.getText().toString()).apply();
        activity.refreshClasses();
    }
}
