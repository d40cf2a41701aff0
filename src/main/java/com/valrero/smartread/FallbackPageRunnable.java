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
        for (int a = owner.count - 1; a > 1; a--) {
            if (!owner.data.isNull(String.valueOf(a))) {
                last = a;
                break;
            }
        }
        owner.activity.pdfView.a(last);
    }
}
