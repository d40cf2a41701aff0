/*
 * Shows the Book added message on the activity once an NFC book has been queued.
 */
package com.valrero.smartread;

class NfcBookAddedCallback implements com.c.a.j {

    final NfcTagReader owner;

    NfcBookAddedCallback(NfcTagReader owner_arg) {
        owner = owner_arg;
    }

    @Override
    public void a() {
        owner.activity.showMessage("Book added", -1);
    }
}
