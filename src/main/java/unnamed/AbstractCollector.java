package unnamed;

/**
 * Joins ValueCollector and CollectorElement into one base type and adds no members.
 */
public abstract class AbstractCollector implements ValueCollector, CollectorElement {
}
