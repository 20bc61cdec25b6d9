/*
 * Mutable state holder for a position, a total, an item list and a handle, all public and
 * unchecked.
 */
package app.state;

import java.util.List;

public final class Session {
    public int index;
    public int total;
    public List items;
    public Handle config;
}
