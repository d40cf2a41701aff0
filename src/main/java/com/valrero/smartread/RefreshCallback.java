/*
 * After the classes load, tells the class adapter that its data changed; the result flag is
 * ignored.
 */
package com.valrero.smartread;

class RefreshCallback implements com.c.a.h<Boolean> {

    final MainActivity activity;

    RefreshCallback(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void a(Boolean isLoaded) {
        activity.classAdapter.notifyDataSetChanged();
    }
}
