/*
 * List adapter that shows only the book titles matching a search text. The caller's titles list is
 * the source, and shown is the list handed to ArrayAdapter, which is refilled on every
 * notifyDataSetChanged, so adding a title and notifying refreshes the view.
 */
package com.valrero.smartread;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

class BookAdapter extends ArrayAdapter<String> {

    final List<String> titles;
    final List<String> shown;
    String query = "";

    BookAdapter(Context context, List<String> titles_arg, List<String> shown_arg) {
        super(context, android.R.layout.simple_list_item_1, shown_arg);
        titles = titles_arg;
        shown = shown_arg;
        // Fills shown at construction; with the empty starting query every title appears.
        notifyDataSetChanged();
    }

    // Shows the titles that contain the query, case aside.
    @Override
    public void notifyDataSetChanged() {
        shown.clear();
        for (String title : titles)
            if (title.toLowerCase().contains(query)) shown.add(title);
        super.notifyDataSetChanged();
    }

    void filter(String text) {
        // Lower-cased once here because notifyDataSetChanged compares it against lower-cased
        // titles.
        query = text.toLowerCase();
        notifyDataSetChanged();
    }

    void resetFilter() {
        filter("");
    }
}
