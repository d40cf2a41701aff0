// Stand-in for the background task library's runner: tasks on one background thread, callbacks on the main looper.
package com.c.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {

    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    final f task;
    final h callback;

    a_2(f task_arg, h callback_arg) {
        task = task_arg;
        callback = callback_arg;
    }

    public void a() {
        BACKGROUND.execute(() -> {
            Object result = task.a();
            if (callback != null) a((j) () -> callback.a(result));
        });
    }

    public static void a(i work) {
        BACKGROUND.execute(work::a);
    }

    public static void a(j work) {
        new Handler(Looper.getMainLooper()).post(work::a);
    }
}
