/*
 * A plain mutable holder: public fields, no behaviour, read and written directly by callers.
 */
package unnamed;

/** One search card in the card manager: its key in the saved card list, its title, and whether it shows. */
public final class CardItem {
    public String key;
    public String title;
    public boolean checked;
}
