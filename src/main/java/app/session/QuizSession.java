package app.session;

import android.content.Context;

import app.content.ItemCatalog;
import app.italian.ItalianTables;
import app.question.QuestionData;

import com.lorvoro.mozhi101.shared.MPAppSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.Lesson;
import model.QuizItem;

/**
 * One quiz run over a catalog: the items asked in turn, the question shown, and which questions
 * were answered wrongly at least once.
 */
public final class QuizSession {
    public final MPAppSession app;
    public final ItemCatalog resolver;
    /** The open items of the range, in order; play again asks them all. */
    public final List questions;
    /** The items this run asks, in turn. */
    public List remaining;
    /** Position of the question shown in remaining; -1 before the first. */
    public int index;
    public Set correct;
    public QuestionData current;
    /** Positions in remaining of the questions answered wrongly at least once. */
    public ArrayList mistakes;
    /** The items asked so far in this quiz, over all its runs. */
    public ArrayList attempted;

    public QuizSession(Context context, MPAppSession app, String category, ItemCatalog catalog) {
        this.app = app;
        this.resolver = catalog;
        this.questions = new ArrayList();
        // Only open items are asked: a free lesson or letter, or a category unlocked by any of its
        // products; the locked ones stay out of the run and show as locked in the results.
        Lesson lesson = null;
        // No match leaves lesson null, so only ownership can open items. If keys repeat, the last
        // match wins.
        for (Lesson candidate : app.getPrefs().lessons(context)) {
            if (candidate.key.equals(category)) {
                lesson = candidate;
            }
        }
        boolean owned = false;
        Set ownedSkus = app.getCacheManager().getOwnedSkus();
        List skus = (List) ItalianTables.categoryContents.get(category);
        if (ownedSkus != null && skus != null) {
            for (Object sku : skus) {
                // Owning any one product opens the whole category. A null owned set or a category
                // with no product list counts as not owned.
                owned = owned || ownedSkus.contains(sku);
            }
        }
        for (QuizItem item : catalog.items) {
            // Letters are 1-based strings, so "3" is lesson.letters index 2. A letter that is not
            // a number throws NumberFormatException.
            int position = Integer.parseInt(item.letter) - 1;
            boolean free = lesson != null && (lesson.free
                    || (position >= 0 && position < lesson.letters.size() && lesson.letters.get(position).free));
            if (free || owned) {
                questions.add(item);
            }
        }
        attempted = new ArrayList();
        // attempted is made once, before begin, so it survives later runs; begin resets everything
        // else.
        begin(questions);
    }

    /** Starts a run over the given items. */
    public void begin(List items) {
        // remaining is a copy, so changes to it leave the given list untouched.
        remaining = new ArrayList(items);
        index = -1;
        correct = new HashSet();
        current = null;
        mistakes = new ArrayList();
    }

    /** Records the answer as asked and takes it out of the distractor pool. */
    public void resolve(QuizItem answer, List<QuizItem> pool) {
        // attempted keeps each item once, going by equals.
        if (!attempted.contains(answer)) {
            attempted.add(answer);
        }
        // Walks backwards so removals do not shift the indexes still to visit. Every item with the
        // answer's key is removed, not only the first.
        for (int i = pool.size() - 1; i >= 0; i--) {
            if (pool.get(i).key().equals(answer.key())) {
                pool.remove(i);
            }
        }
    }

    /** The items of this run that were answered wrongly at least once. */
    public ArrayList getWrongItems() {
        ArrayList wrong = new ArrayList();
        for (Object position : mistakes) {
            // Positions are Integers into remaining. begin clears mistakes along with remaining,
            // so they stay in range.
            wrong.add(remaining.get((Integer) position));
        }
        return wrong;
    }
}
