// Stand-in for Firebase components' Provider interface (not served by any registry).
package providers;

public interface Provider {
    Object get();
}
