// Stand-in for the background task library's builder: a(f) the task, a(h) the callback, a() builds.
package com.c.a;

public class g {

    f task;
    h callback;

    public g a(f task_arg) {
        task = task_arg;
        return this;
    }

    public g a(h callback_arg) {
        callback = callback_arg;
        return this;
    }

    public a_2 a() {
        return new a_2(task, callback);
    }
}
