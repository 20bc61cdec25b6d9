// Stand-in for Firebase components' ComponentContainer interface (not served by any registry).
package app.scripting;

import java.util.Set;

import providers.Provider;

public interface DependencyProvider {
    Object getDependency(DependencyKey key);

    Object getInstance(Class cls);

    Provider getDeferred(Class cls);

    Provider getDeferredFor(DependencyKey key);

    Set getSetFor(DependencyKey key);
}
