// Stand-in for FirebaseRemoteConfigFetchThrottledException (Firebase is not served by any registry).
package configerrors;

public class ThrottledException extends Exception {
}
