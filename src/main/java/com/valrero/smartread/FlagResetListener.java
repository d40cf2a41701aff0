package com.valrero.smartread;

class FlagResetListener implements com.e.a.b {

    final MainActivity activity;

    FlagResetListener(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public void b(com.e.a.a_2 arg0) {
    }

    @Override
    public void a(com.e.a.a_2 arg0) {
        activity.isAnimating = false;
    }

    @Override
    public void c(com.e.a.a_2 arg0) {
    }

    @Override
    public void d(com.e.a.a_2 arg0) {
    }
}
