package cache;

import java.util.HashMap;

/** Per-lesson values kept while the lessons grid is built. */
public final class ItemCache {
    /**
     * A raw map that stays null until it is assigned.
     */
    public HashMap entries;
}
