/*
 * Caches the first result of a wrapped provider so later get() calls return that same object. The
 * UNINITIALIZED sentinel marks the empty state, so a null result still counts as cached.
 * Double-checked locking on the volatile field lets one thread at a time call the delegate, and
 * the delegate is dropped once a value is stored.
 */
package app.inject;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance;

    public volatile Provider delegate;

    /**
     * An argument that is already a ScopedProvider comes back unchanged, so wrapping twice never
     * adds a second cache layer.
     */
    public static Provider of(Provider delegate) {
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider ScopedProvider = new ScopedProvider();
        ScopedProvider.instance = UNINITIALIZED;
        ScopedProvider.delegate = delegate;
        return ScopedProvider;
    }

    @Override
    public Object get() {
        // Reads the volatile field once so that, once a value is cached, the call takes no lock.
        Object local = instance;
        if (local == UNINITIALIZED) {
            synchronized (this) {
                local = instance;
                if (local == UNINITIALIZED) {
                    local = delegate.get();
                    // Re-reads the field after the delegate returns. A recursive get() made inside
                    // delegate.get() on the same thread enters the reentrant monitor and may
                    // already have stored a value.
                    Object previouslyInitialized = instance;
                    if (previouslyInitialized != UNINITIALIZED && previouslyInitialized != local) {
                        throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning "
                                + "different results: "
                                + previouslyInitialized
                                + " & "
                                + local
                                + ". This is likely due to a "
                                + "circular dependency.");
                    }
                    instance = local;

                    // Null out the reference to the delegate factory so the garbage collector can
                    // free it since we should no longer need it for the instance once it has been
                    // constructed.
                    delegate = null;
                }
            }
        }
        return local;
    }
}
