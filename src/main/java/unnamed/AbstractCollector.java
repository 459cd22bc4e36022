package unnamed;

/**
 * Joins kotlinx's FlowCollector and CollectorElement into one base type and adds no members.
 */
public abstract class AbstractCollector implements kotlinx.coroutines.flow.FlowCollector, CollectorElement {
}
