package com.valrero.smartread;

import android.view.View;

class SlidePanelListener implements com.sothree.slidinguppanel.e {

    final MainActivity activity;

    SlidePanelListener(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void a(View panel, float slideOffset) {
    }

    @Override
    public void a(View panel) {
        activity.resetPanel();
    }

    @Override
    public void b(View panel) {
    }

    @Override
    public void c(View panel) {
    }

    @Override
    public void d(View panel) {
    }
}
