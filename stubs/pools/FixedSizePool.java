// Stand-in for the synchronized fixed-size pool of Glide's FactoryPools (androidx Pools.SynchronizedPool).
package pools;

public final class FixedSizePool implements Pool {
    public final Object[] items;
    public int size;

    public FixedSizePool(int maxPoolSize) {
        this.items = new Object[maxPoolSize];
    }

    @Override
    public synchronized Object acquire() {
        if (size == 0) {
            return null;
        }
        size--;
        Object item = items[size];
        items[size] = null;
        return item;
    }

    @Override
    public synchronized boolean release(Object instance) {
        if (size == items.length) {
            return false;
        }
        items[size++] = instance;
        return true;
    }
}
