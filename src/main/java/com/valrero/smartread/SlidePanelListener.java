/*
 * Reacts to the sliding panel only when it collapses, by calling the activity's resetPanel; slide,
 * expand, anchor and hide events do nothing.
 */
package com.valrero.smartread;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class SlidePanelListener implements SlidingUpPanelLayout.PanelSlideListener {

    final MainActivity activity;

    SlidePanelListener(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelCollapsed(View panel) {
        activity.resetPanel();
    }

    @Override
    public void onPanelExpanded(View panel) {
    }

    @Override
    public void onPanelAnchored(View panel) {
    }

    @Override
    public void onPanelHidden(View panel) {
    }
}
