/*
 * Opens the tapped book: it stores the row's title on the activity as selectedItem, which openBook
 * reads to find the PDF and its JSON file; read or parse failures are only printed.
 */
package com.valrero.smartread;

import android.view.View;
import android.widget.AdapterView;

class BookItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    BookItemClickListener(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            activity.selectedItem = parent.getItemAtPosition(position).toString();
            activity.openBook();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
