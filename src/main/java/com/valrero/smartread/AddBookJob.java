/*
 * Runnable that asks the classroom server, in one GET, to add a book to a user's list; both values
 * are URL-encoded and the reply is dropped.
 */
package com.valrero.smartread;

import android.net.Uri;

class AddBookJob implements Runnable {

    final String email;
    final String book;

    AddBookJob(String email_arg, String book_arg) {
        email = email_arg;
        book = book_arg;
    }

    @Override
    public void run() {
        WebUtils.get("http://classroom.example/add_user_book.php?email=" + Uri.encode(email) + "&book=" + Uri.encode(book));
    }
}
