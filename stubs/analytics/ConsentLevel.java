// Stand-in for Firebase measurement's consent levels (not served by any registry), each with the
// one-character code it is stored under.
package analytics;

public enum ConsentLevel {
    UNINITIALIZED('-'), POLICY('+'), DENIED('0'), GRANTED('1');

    public final char code;

    ConsentLevel(char code) {
        this.code = code;
    }
}
