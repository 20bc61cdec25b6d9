// Stand-in for GMS base's ApiKey (the key of a connection in GoogleApiManager); not served by any
// registry.
package api;

public class ApiKey {
}
