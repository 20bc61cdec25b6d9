// Stand-in for Firebase measurement's consent sources (not served by any registry), each with the
// one-character code it is stored under.
package analytics;

public enum ConsentSource {
    UNSET('0'), REMOTE_DEFAULT('1'), REMOTE_DELEGATION('2'), MANIFEST('3'), INITIALIZATION('4'), API('5'), CHILD_ACCOUNT('6'), TCF('7');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
