// Stand-in for GMS base's ClientSettings (account and scopes a client is built with). The real class
// is on the classpath, but the base client stand-in (connection.ServiceClient) takes this type.
package clientsettings;

public final class ClientConfig {
}
