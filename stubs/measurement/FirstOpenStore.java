// Stand-in for Firebase measurement's stored long preference (first open time, session id);
// not served by any registry.
package measurement;

public class FirstOpenStore {
    public long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
