/*
 * Adapter for the drawer lists that shows one plain text row per item, taken from the item's
 * toString.
 */
package com.valrero.smartread;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

class DrawerAdapter<T> extends ArrayAdapter<T> {

    DrawerAdapter(Context context, List<T> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
