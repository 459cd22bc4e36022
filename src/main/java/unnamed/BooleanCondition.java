/*
 * One-method interface: implementers answer evaluate with true or false.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: a condition that FalseCondition implements (evaluate, always false there).
 */
public interface BooleanCondition {
    boolean evaluate();
}
