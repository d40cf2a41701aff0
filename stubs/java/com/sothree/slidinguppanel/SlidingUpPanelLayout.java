// Stand-in for the sliding-up panel library's layout: a layout that keeps its panel state and tells its listener of changes.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SlidingUpPanelLayout extends LinearLayout {

    f state = f.COLLAPSED;
    e listener;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelSlideListener(e listener_arg) {
        listener = listener_arg;
    }

    public void setPanelState(f state_arg) {
        if (state == state_arg) return;
        state = state_arg;
        if (state == f.COLLAPSED) listener.a(this);
        else listener.b(this);
    }
}
