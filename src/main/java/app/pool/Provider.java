/*
 * Lets pooled objects expose the ReleasableItem whose flag the pool toggles.
 */
package app.pool;

public interface Provider {
    ReleasableItem provide();
}
