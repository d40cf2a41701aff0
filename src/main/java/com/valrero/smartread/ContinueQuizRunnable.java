/*
 * Delayed step that shows the quiz's next question after a wrong answer has been revealed.
 */
package com.valrero.smartread;

class ContinueQuizRunnable implements Runnable {

    final AnswerClickListener owner;

    ContinueQuizRunnable(AnswerClickListener owner_in) {
        owner = owner_in;
    }

    @Override
    public void run() {
        owner.activity.showQuestion(owner.questions, owner.index + 1, owner.data);
    }
}
