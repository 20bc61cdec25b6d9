// Stand-in for Firebase measurement's consent types; not served by any registry.
package measurement;

public enum ConsentType {
    ANALYTICS_STORAGE,
    AD_STORAGE,
    AD_USER_DATA
}
