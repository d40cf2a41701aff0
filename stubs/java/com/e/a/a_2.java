// Stand-in for the animation library's animator: hands on to android.animation.
package com.e.a;

import android.animation.Animator;

public class a_2 {

    final Animator animator;

    public a_2(Animator animator_arg) {
        animator = animator_arg;
    }

    public void a(b listener) {
        a_2 self = this;
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                listener.b(self);
            }

            public void onAnimationEnd(Animator animation) {
                listener.a(self);
            }

            public void onAnimationCancel(Animator animation) {
                listener.c(self);
            }

            public void onAnimationRepeat(Animator animation) {
                listener.d(self);
            }
        });
    }

    public void a() {
        animator.start();
    }
}
