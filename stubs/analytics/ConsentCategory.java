// Stand-in for Firebase measurement's consent categories (not served by any registry).
package analytics;

public enum ConsentCategory { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
