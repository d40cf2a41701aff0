/*
 * Runs after a failed quiz: it calls showQuiz(false), then passes pdfView.a the highest page key
 * found in data.
 */
package com.valrero.smartread;

class FallbackPageRunnable implements Runnable {

    final AnswerClickListener owner;

    FallbackPageRunnable(AnswerClickListener owner_in) {
        owner = owner_in;
    }

    @Override
    public void run() {
        owner.activity.showQuiz(false);
        int last = 1;
        // Scans down from count - 1 to 2 and defaults to 1; for example, count 10 with keys 3 and
        // 7 checks 9, 8 and 7, and picks 7.
        for (int page = owner.count - 1; page > 1; page--) {
            if (!owner.data.isNull(String.valueOf(page))) {
                last = page;
                break;
            }
        }
        owner.activity.pdfView.a(last);
    }
}
