// Stand-in for a Play Core internal dependency (not served by any registry).
package providers;

public final class ObjectDescriber {
}
