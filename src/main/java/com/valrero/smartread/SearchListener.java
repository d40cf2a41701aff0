/*
 * Connects the persistent search box to the activity. a() locks the drawer closed, b() clears
 * isSearching and calls onSearchClosed, and a(String) sets the toolbar title and filters the
 * shared book list.
 */
package com.valrero.smartread;

import android.support.v4.widget.DrawerLayout;

class SearchListener implements com.quinny898.library.persistentsearch.r {

    final MainActivity activity;

    SearchListener(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void a() {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void b() {
        activity.isSearching = false;
        activity.onSearchClosed();
    }

    @Override
    public void c() {
    }

    @Override
    public void a(String text) {
        // Empty text restores the SmartRead title and the full, unfiltered list.
        if (text.equals("")) {
            activity.toolbar.setTitle("SmartRead");
            ((BookAdapter) MainActivity.bookList.getAdapter()).resetFilter();
        } else {
            activity.toolbar.setTitle(text);
            ((BookAdapter) MainActivity.bookList.getAdapter()).filter(text);
        }
    }
}
