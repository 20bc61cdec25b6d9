package app.quiz;

import android.os.Handler;

import app.question.QuestionData;

import base.HostActivity;

import java.lang.ref.WeakReference;

/**
 * Asks the quiz question once the quiz activity has window focus; while it has none the check is
 * repeated, and a finished activity drops the question.
 */
public final class BottomMenu implements Runnable {
    public final QuizScreen screen;
    /**
     * Held weakly, so a pending retry does not keep a closed activity alive.
     */
    public final WeakReference activity;
    public final QuestionData question;
    public final int kind;

    public BottomMenu(QuizScreen screen, WeakReference activity, QuestionData question, int kind) {
        this.screen = screen;
        this.activity = activity;
        this.question = question;
        this.kind = kind;
    }

    @Override
    public void run() {
        HostActivity host = (HostActivity) activity.get();
        if (host == null || host.isFinishing()) {
            return;
        }
        if (!host.hasWindowFocus()) {
            ((Handler) screen.handler).postDelayed(this, 100L);
            return;
        }
        QuizScreen.recordAnswer(screen, question.question);
    }
}
