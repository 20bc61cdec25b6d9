package common;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.brush.dialog.TraceView;

/** Merged Runnable: the int kind picks what run() does. */
public final class ThrottledAction implements Runnable {
    public final int kind;
    public final Object target;

    public ThrottledAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds without a case fall to default and do nothing.
        switch (this.kind) {
            case 4: {
                // Quiz: a second after a right answer, the next question.
                ((app.quiz.QuizScreen) this.target).loadNextQuestion();
                break;
            }
            case 5: {
                // Quiz results grid: shown at its last cell, scroll back to the first.
                ((RecyclerView) ((app.scripting.ScriptScope) this.target).core).smoothScrollToPosition(0);
                break;
            }
            case 6: {
                // Quiz result tile: once laid out, make the cell as tall as it is wide.
                View cell = ((RecyclerView.ViewHolder) this.target).itemView;
                ViewGroup.LayoutParams params = cell.getLayoutParams();
                // The cell must be laid out first. A zero width before layout gives a zero-height
                // cell.
                params.height = cell.getWidth();
                cell.setLayoutParams(params);
                break;
            }
            case 7: {
                // Trace view idle: no hit for half a second, redraw the guides at full strength.
                TraceView trace = (TraceView) this.target;
                trace.drawing = false;
                trace.invalidate();
                break;
            }
            case 19: {
                // Active-resources cleaner: hands each cleared reference back until interrupted.
                app.pool.ObjectDescriber resources = (app.pool.ObjectDescriber) this.target;
                // The interrupt flag is the only way out of this loop.
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        // remove() blocks until a reference is enqueued. secondary must be a
                        // ReferenceQueue of ResourceReference entries, or the casts throw.
                        resources.cleanupReference((engine.ResourceReference) ((java.lang.ref.ReferenceQueue) resources.secondary).remove());
                    } catch (InterruptedException e) {
                        // Setting the flag again lets the loop condition see it and end the
                        // thread.
                        Thread.currentThread().interrupt();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
