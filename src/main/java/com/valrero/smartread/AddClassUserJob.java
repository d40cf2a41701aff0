/*
 * Runnable that asks the classroom server, in one GET, to add the user with this e-mail to the
 * class with this id; the reply is dropped.
 */
package com.valrero.smartread;

import android.net.Uri;

class AddClassUserJob implements Runnable {

    final String email;
    final String classId;

    AddClassUserJob(String email_arg, String classId_arg) {
        email = email_arg;
        classId = classId_arg;
    }

    @Override
    public void run() {
        WebUtils.get("http://classroom.example/add_class_user_instant.php?email=" + Uri.encode(email) + "&classid=" + classId);
    }
}
