/*
 * Marker interface that adds no members to ValueSource.
 */
package unnamed;

public interface ValueSupplier3 extends ValueSource
{
}
