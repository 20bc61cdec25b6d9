/*
 * Builds on-demand pools: a synchronized pool of maxPoolSize plus the factory, and one
 * FreehandView shared across pools whose reset runs on every release.
 */
package app.pool;

import androidx.core.util.Pools.SynchronizedPool;

import views.FreehandView;

public abstract class PoolFactory {
    public static final FreehandView pool = new FreehandView(1);

    public static ObjectDescriber createPool(int maxPoolSize, ObjectFactory factory) {
        SynchronizedPool pool = new SynchronizedPool(maxPoolSize);
        return new ObjectDescriber(pool, factory, PoolFactory.pool, 0);
    }
}
