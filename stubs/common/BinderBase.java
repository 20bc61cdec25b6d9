// Stand-in for GMS's binder stub base (its shared flags value). GMS basement is on the classpath,
// but no public type of it holds this value.
package common;

public class BinderBase {
    public static int flags;
}
