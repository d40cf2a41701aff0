/*
 * Handles the create-class dialog's positive button. A name of 1 to 29 characters is sent together
 * with the teacher's stored email, and then the dialog closes and the classes refresh. Names of
 * any other length keep the dialog open.
 */
package com.valrero.smartread;

import android.net.Uri;
import android.view.View;

import org.json.JSONObject;

class CreateClassClickListener implements View.OnClickListener {

    final CreateClassDialogListener owner;

    CreateClassClickListener(CreateClassDialogListener owner_arg) {
        owner = owner_arg;
    }

    @Override
    public void onClick(View v) {
        boolean wantToCloseDialog = false;
        if (owner.input.getText().toString().length() > 0 && owner.input.getText().toString().length() < 30) {
            wantToCloseDialog = true;
            try {
                String result = WebUtils.get("http://classroom.example/create_class.php?name=" + Uri.encode(owner.input.getText().toString()) + "&teacher=" + Uri.encode(owner.preferences.getString("Email", owner.activity.getString(R.string.none))));
                // Parsing only checks the response; a failure is logged, but the dialog still
                // closes because the flag was set first.
                new JSONObject(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //else dialog stays open.
        if (wantToCloseDialog) {
            owner.dialog.dismiss();
            owner.activity.refreshClasses();
        }
    }
}
