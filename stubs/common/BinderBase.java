// Stand-in for GMS's binder stub base (its shared flags value); not served by any registry.
package common;

public class BinderBase {
    public static int flags;
}
