// Stand-in for the object pool interface of Glide's FactoryPools (androidx Pools.Pool).
package pools;

public interface Pool {
    Object acquire();

    boolean release(Object instance);
}
