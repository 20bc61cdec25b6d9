package app.question;

import java.util.List;

/** One quiz question: the asked item, its four choices and where the answer is among them. */
public final class QuestionData {
    public ResolvedItem question;
    public List choices;
    /**
     * Index into choices of the correct item.
     */
    public int answerIndex;
    public int questionIndex;
}
