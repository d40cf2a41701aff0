/*
 * Handles the join-class dialog's positive button. Non-empty input is lowercased and queued as a
 * JoinClassJob with the stored email, and then the dialog closes and the classes refresh. Empty
 * input keeps the dialog open.
 */
package com.valrero.smartread;

import android.view.View;

class JoinClassClickListener implements View.OnClickListener {

    final JoinClassDialogListener owner;

    JoinClassClickListener(JoinClassDialogListener owner_arg) {
        owner = owner_arg;
    }

    @Override
    public void onClick(View v) {
        boolean wantToCloseDialog = false;
        if (owner.input.getText().toString().length() > 0) {
            wantToCloseDialog = true;
            try {
                // For example, an entered code of ABC12 is sent as abc12.
                owner.activity.jobManager.addJobInBackground(new JoinClassJob(owner.preferences.getString("Email", owner.activity.getString(R.string.none)), owner.input.getText().toString().toLowerCase()));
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
