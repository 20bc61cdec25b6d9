// Stand-in for GMS basement's ClientSettings (account and scopes a client is built with).
package clientsettings;

public final class ClientConfig {
}
