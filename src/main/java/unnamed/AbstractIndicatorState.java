/*
 * Abstract subclass of BaseIndicatorState that adds no members.
 */
package unnamed;

public abstract class AbstractIndicatorState extends BaseIndicatorState {
}
