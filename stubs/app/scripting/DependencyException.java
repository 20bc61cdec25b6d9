// Stand-in for Firebase components' DependencyException (not served by any registry).
package app.scripting;

public final class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }
}
