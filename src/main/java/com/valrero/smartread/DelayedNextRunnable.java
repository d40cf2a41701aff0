/*
 * Delayed step after a passed quiz: it calls showQuiz(false) on the activity.
 */
package com.valrero.smartread;

class DelayedNextRunnable implements Runnable {

    final AnswerClickListener owner;

    DelayedNextRunnable(AnswerClickListener owner_in) {
        owner = owner_in;
    }

    @Override
    public void run() {
        owner.activity.showQuiz(false);
    }
}
