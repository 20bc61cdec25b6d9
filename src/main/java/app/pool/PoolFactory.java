package app.pool;

import pools.FixedSizePool;

import views.FreehandView;

public abstract class PoolFactory {
    public static final FreehandView pool = new FreehandView(1);

    /**
     * Each pool holds up to maxPoolSize objects, and all pools share one resetter.
     */
    public static ObjectDescriber createPool(int maxPoolSize, ObjectFactory factory) {
        FixedSizePool pool = new FixedSizePool(maxPoolSize);
        // Lands as tertiary = pool, primary = factory, secondary = resetter, as acquire and
        // release expect.
        return new ObjectDescriber(pool, factory, PoolFactory.pool, 0);
    }
}
