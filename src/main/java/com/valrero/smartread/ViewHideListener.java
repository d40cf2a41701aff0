package com.valrero.smartread;

import android.view.View;

class ViewHideListener implements com.e.a.b {

    final MainActivity activity;
    final View view;

    ViewHideListener(MainActivity activity_arg, View view_arg) {
        activity = activity_arg;
        view = view_arg;
    }

    @Override
    public void b(com.e.a.a_2 arg0) {
    }

    @Override
    public void a(com.e.a.a_2 arg0) {
        activity.isAnimating = false;
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void c(com.e.a.a_2 arg0) {
    }

    @Override
    public void d(com.e.a.a_2 arg0) {
    }
}
