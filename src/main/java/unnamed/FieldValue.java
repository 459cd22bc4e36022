package unnamed;

/**
 * Absent from the first commit; written for it: the value whose change a ChangeCallback hears of.
 */
public class FieldValue {
}
