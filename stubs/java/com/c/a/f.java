// Stand-in for the background task library's task: the work done in the background.
package com.c.a;

public interface f {
    Object a();
}
