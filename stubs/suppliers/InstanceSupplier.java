// Stand-in for the Dagger/javax Provider used by datatransport's generated factories.
package suppliers;

public interface InstanceSupplier {
    Object get();
}
