package unnamed;

/**
 * Absent from the first commit; written for it: the configuration that a DelegatingRegistry keeps.
 */
public interface RegistryConfig {
}
