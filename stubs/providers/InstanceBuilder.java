// Stand-in for a Play Core internal DI provider interface (not served by any registry).
package providers;

public interface InstanceBuilder {
    Object build();
}
