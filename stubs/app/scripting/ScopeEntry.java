// Stand-in for a Firebase components' Component registration (holds its factory; not served by any registry).
package app.scripting;

public final class ScopeEntry {
    public ScopeFactory factory;
}
