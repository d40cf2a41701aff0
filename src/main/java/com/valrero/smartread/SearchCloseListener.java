/*
 * Implements the persistent-search o callback with an empty a() and holds only the activity
 * reference.
 */
package com.valrero.smartread;

class SearchCloseListener implements com.quinny898.library.persistentsearch.o {

    final MainActivity activity;

    SearchCloseListener(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void a() {
    }
}
