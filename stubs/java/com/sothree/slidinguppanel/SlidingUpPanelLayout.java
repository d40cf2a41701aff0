// Stand-in for the sliding-up panel library's layout: a layout that keeps its panel state and tells its listener of changes.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SlidingUpPanelLayout extends LinearLayout {

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);

        void onPanelHidden(View panel);
    }

    public enum PanelState {
        EXPANDED, COLLAPSED
    }

    PanelState state = PanelState.COLLAPSED;
    PanelSlideListener listener;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelSlideListener(PanelSlideListener listener_arg) {
        listener = listener_arg;
    }

    /**
     * Only two of the library's panel states exist here, and changes are instant: onPanelSlide is
     * never called.
     */
    public void setPanelState(PanelState state_arg) {
        if (state == state_arg) return;
        state = state_arg;
        if (state == PanelState.COLLAPSED) listener.onPanelCollapsed(this);
        else listener.onPanelExpanded(this);
    }
}
