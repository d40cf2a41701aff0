// Stand-in for the sliding-up panel library's panel listener:
// a(View, float) slide, a(View) collapsed, b expanded, c anchored, d hidden.
package com.sothree.slidinguppanel;

import android.view.View;

public interface e {
    void a(View panel, float slideOffset);

    void a(View panel);

    void b(View panel);

    void c(View panel);

    void d(View panel);
}
