package app.question;

import model.QuizItem;

/** One quiz item shown as a question or a choice. */
public final class ResolvedItem {
    /**
     * Set once in the constructor and never replaced.
     */
    public final QuizItem config;

    public ResolvedItem(QuizItem config) {
        this.config = config;
    }
}
