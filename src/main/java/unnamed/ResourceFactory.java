/*
 * A single-method contract that builds a ResourceValue from a ValuePair.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: a factory that IntConstantFactory implements: it builds a value for a pair.
 */
public interface ResourceFactory {
    ResourceValue build(ValuePair pair);
}
