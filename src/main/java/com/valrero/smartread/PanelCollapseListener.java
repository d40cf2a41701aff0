package com.valrero.smartread;

class PanelCollapseListener implements com.e.a.b {

    final MainActivity activity;

    PanelCollapseListener(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void b(com.e.a.a_2 arg0) {
    }

    @Override
    public void a(com.e.a.a_2 arg0) {
        activity.slidingPanel.setPanelState(com.sothree.slidinguppanel.f.COLLAPSED);
        activity.isAnimating = false;
    }

    @Override
    public void c(com.e.a.a_2 arg0) {
    }

    @Override
    public void d(com.e.a.a_2 arg0) {
    }
}
