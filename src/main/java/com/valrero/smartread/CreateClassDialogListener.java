/*
 * Prepares the create-class dialog when it is shown. Both buttons get the same color, and the
 * positive button gets a CreateClassClickListener that reads the activity, dialog, input and
 * preferences held here.
 */
package com.valrero.smartread;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

class CreateClassDialogListener implements DialogInterface.OnShowListener {

    final MainActivity activity;
    final AlertDialog dialog;
    final EditText input;
    final SharedPreferences preferences;

    CreateClassDialogListener(MainActivity activity_arg, AlertDialog dialog_arg, EditText input_arg, SharedPreferences preferences_arg) {
        activity = activity_arg;
        dialog = dialog_arg;
        input = input_arg;
        preferences = preferences_arg;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The dialog's buttons are available only once it is shown, which is why this work runs in
        // onShow.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(Color.rgb(68, 138, 255));
        negativeButton.setTextColor(Color.rgb(68, 138, 255));
        // Overriding the button's listener stops the dialog from dismissing itself automatically.
        positiveButton.setOnClickListener(new CreateClassClickListener(this));
    }
}
