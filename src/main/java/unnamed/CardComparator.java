/*
 * Sorts cards by their key's position in selectedCards; keys not there get Integer.MAX_VALUE and
 * sink to the end. Example: with selected keys b, a, cards a, b, c are ordered b, a, c.
 */
package unnamed;

import com.example.search.CardManager;

import java.util.Comparator;

/** Orders the card manager's cards (mode 2): shown cards in their saved order first, then the hidden ones. */
public final class CardComparator implements Comparator<CardItem> {
    public final int mode;
    public final CardManager activity;

    public CardComparator(int mode, CardManager activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public int compare(CardItem first, CardItem second) {
        return Integer.compare(rank(first), rank(second));
    }

    private int rank(CardItem card) {
        int index = activity.selectedCards.indexOf(card.key);
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
