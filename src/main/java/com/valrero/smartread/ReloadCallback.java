/*
 * After the users load, tells the user adapter that its data changed; the result flag is ignored.
 */
package com.valrero.smartread;

class ReloadCallback implements com.c.a.h<Boolean> {

    final MainActivity activity;

    ReloadCallback(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void a(Boolean isLoaded) {
        activity.userAdapter.notifyDataSetChanged();
    }
}
