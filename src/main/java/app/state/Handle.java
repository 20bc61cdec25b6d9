/*
 * Wraps one quiz item in a final field that is fixed at construction.
 */
package app.state;

import model.QuizItem;

public final class Handle {
    public final QuizItem source;

    public Handle(QuizItem source) {
        this.source = source;
    }
}
