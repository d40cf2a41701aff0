// Stand-in for the sliding-up panel library's panel states.
package com.sothree.slidinguppanel;

public enum f {
    EXPANDED, COLLAPSED
}
