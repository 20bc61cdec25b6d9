// Stand-in for Firebase components' ComponentFactory (builds a component from the container; not served by any registry).
package app.scripting;

public interface ScopeFactory {
    Object create(ScriptScope scope);
}
