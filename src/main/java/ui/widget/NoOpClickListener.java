/*
 * A click listener whose onClick ignores every click.
 */
package ui.widget;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener{
    @Override
    public final void onClick(View view) {
    }
}
