/*
 * Callback that receives the clicked view and an integer position.
 */
package app.ui;

public interface ItemClickListener {
    void onActionClick(android.view.View view, int position);
}
