/*
 * Handles the add-user dialog's positive button. With non-empty text it adds the typed email to
 * the activity's class and then closes the dialog; the add happens at once when online, or as a
 * queued AddClassUserJob otherwise. With empty text the dialog stays open.
 */
package com.valrero.smartread;

import android.view.View;

class AddUserClickListener implements View.OnClickListener {

    final AddUserDialogListener owner;

    AddUserClickListener(AddUserDialogListener owner_arg) {
        owner = owner_arg;
    }

    @Override
    public void onClick(View v) {
        boolean wantToCloseDialog = false;
        if (owner.input.getText().toString().length() > 0) {
            wantToCloseDialog = true;
            try {
                // Add the user right away when online, otherwise queue a job
                if (owner.activity.isOnline()) {
                    // AddUserTask sends the request, and AddUserCallback then refreshes the class
                    // and user lists.
                    new com.c.a.g().a(new AddUserTask(this)).a(new AddUserCallback(this)).a().a();
                } else
                    owner.activity.jobManager.addJobInBackground(new AddClassUserJob(owner.input.getText().toString(), owner.activity.classId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //else dialog stays open.
        if (wantToCloseDialog) owner.dialog.dismiss();
    }
}
