/*
 * Forwards each click on the view it is attached to straight to the activity's onActionClick.
 */
package com.valrero.smartread;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final MainActivity activity;

    ActionClickListener(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick();
    }
}
