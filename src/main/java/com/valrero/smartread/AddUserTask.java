/*
 * Sends the add-user request with the dialog's email, percent-encoded, and the activity's class
 * id; it ignores the response and always returns true.
 */
package com.valrero.smartread;

import android.net.Uri;

class AddUserTask implements com.c.a.f {

    final AddUserClickListener owner;

    AddUserTask(AddUserClickListener owner_arg) {
        owner = owner_arg;
    }

    @Override
    public Boolean a() {
        WebUtils.get("http://classroom.example/add_class_user_instant.php?email=" + Uri.encode(owner.owner.input.getText().toString()) + "&classid=" + owner.owner.activity.classId);
        return true;
    }

}
