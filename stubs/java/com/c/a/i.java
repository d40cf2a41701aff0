// Stand-in for the background task library's background work.
package com.c.a;

public interface i {
    void a();
}
