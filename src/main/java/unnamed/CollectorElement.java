package unnamed;

/**
 * Absent from the first commit; written for it: AbstractCollector joins it to kotlinx's FlowCollector.
 */
public interface CollectorElement {
}
