// Stand-in for kotlinx.coroutines' CoroutineDispatcher as the limited dispatcher calls it;
// not served by any registry.
package coroutines;

public class BaseDispatcher {
    public boolean needsDispatch() {
        return true;
    }

    /**
     * Runs the block inline; CoroutineDispatcher leaves dispatch abstract.
     */
    public void dispatch(Object context, Runnable block) {
        block.run();
    }
}
