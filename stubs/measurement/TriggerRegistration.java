// Stand-in for Firebase measurement's trigger URI registration record; not served by any registry.
package measurement;

public class TriggerRegistration {
    public int id;
    public long timestamp;
    public String uri;
}
