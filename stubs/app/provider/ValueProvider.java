// Stand-in for Dagger's runtime Provider interface used by the Play Core update component (Dagger is not on the classpath).
package app.provider;

public interface ValueProvider {
    Object get();
}
