package unnamed;

/**
 * Absent from the first commit; written for it: the item that ItemListener hears of and ItemPair holds.
 */
public class Item {
}
