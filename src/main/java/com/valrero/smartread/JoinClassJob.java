/*
 * Runnable that asks the classroom server, in one GET, to add a user to the class matching an
 * access code; both values are URL-encoded.
 */
package com.valrero.smartread;

import android.net.Uri;

class JoinClassJob implements Runnable {

    final String email;
    final String code;

    JoinClassJob(String email_arg, String code_arg) {
        email = email_arg;
        code = code_arg;
    }

    @Override
    public void run() {
        WebUtils.get("http://classroom.example/join_class.php?email=" + Uri.encode(email) + "&code=" + Uri.encode(code));
    }
}
