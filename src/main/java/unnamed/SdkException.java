/*
 * Checked exception that adds no fields, messages or constructors of its own.
 */
package unnamed;

public final class SdkException extends Exception {
}
