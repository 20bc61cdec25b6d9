// Stand-in for Firebase measurement's app metadata parcel; not served by any registry.
package measurement;

public class AppInfo {
}
