// Stand-in for the background task library's callback: gets the task's result on the main thread.
package com.c.a;

public interface h<T> {
    void a(T result);
}
