// Stand-in for the Play services ad-id client's timeout callback (not served by any registry).
package app.util;

public interface TimeoutListener {
    void onTimeout();
}
