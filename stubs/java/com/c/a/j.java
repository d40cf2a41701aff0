// Stand-in for the background task library's main-thread work.
package com.c.a;

public interface j {
    void a();
}
