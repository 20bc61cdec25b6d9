// Stand-in for the configuration of a Firebase component registry (Firebase is not served by any registry).
package config;

public final class RegistryConfig {
}
