package install;

/** Install details of the running app. */
public final class InstallInfo {
    public final int kind;

    public InstallInfo(int kind) {
        // kind is stored as given and is not read in this class.
        this.kind = kind;
    }
}
