package unnamed;

/**
 * Absent from the first commit; written for it: the base that LongArrayList extends; LongArrayList adds its own members.
 */
public abstract class PrimitiveListBase {
}
