// Stand-in for Firebase measurement's current-screen record; not served by any registry.
package measurement;

public class ScreenEvent {
    public long screenInstanceId;
    public String screenName;
    public String screenClass;
}
