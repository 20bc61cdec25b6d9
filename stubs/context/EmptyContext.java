// Stand-in for kotlin.coroutines' EmptyCoroutineContext; not served by any registry.
package context;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
