/*
 * Opens the tapped class list entry: the entry's text is stored as the activity's selectedItem
 * before openSelectedItem is called.
 */
package com.valrero.smartread;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ClassItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;
    final ListView listView;

    ClassItemClickListener(MainActivity activity_arg, ListView listView_arg) {
        activity = activity_arg;
        listView = listView_arg;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Any failure, such as a null item, is logged and the tap is dropped.
            activity.selectedItem = listView.getItemAtPosition(position).toString();
            activity.openSelectedItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
