// Stand-in for kotlinx.coroutines' handleCoroutineException; not served by any registry.
package coroutines;

public final class ExceptionHandling {
    /** Hands the exception to the thread's uncaught-exception handler. */
    public static void handle(Object context, Throwable exception) {
        // Ignores the context; kotlinx.coroutines first tries its CoroutineExceptionHandler.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
