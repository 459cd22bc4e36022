/*
 * Builder over a dramerex.e6 message with a repeated element list and a timestamp. Each mutator
 * calls b() first and then works on the message held in field b; the list mutators replace the
 * list with a copy when its flag a is false, before writing. getElements returns a read-only view
 * of the current list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ElementListBuilder extends dramerex.xs0 {
    public ElementListBuilder(dramerex.zs0 defaultInstance) {
        super(defaultInstance);
    }

    public final void addAllElements(List list) {
        b();
        dramerex.e6 message = (dramerex.e6) this.b;
        ListField elements = dramerex.e6.p(message);
        // Copy the list before writing when it is still immutable
        if (!((dramerex.j) elements).a) {
            dramerex.e6.s(message, ListCopies.copyOf(elements));
        }
        // The list is read again after the possible copy, so the elements go into the list now
        // stored in the message.
        ListAppender.addAll(list, dramerex.e6.p(message));
    }

    public final List getElements() {
        return Collections.unmodifiableList(dramerex.e6.p((dramerex.e6) this.b));
    }

    public final void setElement(int index, dramerex.z5 element) {
        b();
        dramerex.e6 message = (dramerex.e6) this.b;
        ListField elements = dramerex.e6.p(message);
        if (!((dramerex.j) elements).a) {
            dramerex.e6.s(message, ListCopies.copyOf(elements));
        }
        // List.set throws IndexOutOfBoundsException for an index outside the current size.
        dramerex.e6.p(message).set(index, element);
    }

    public final void setTimestamp(long timestamp) {
        b();
        dramerex.e6 message = (dramerex.e6) this.b;
        // Bit 0 is ORed into the value from e6.o and written back through e6.q before the
        // timestamp itself is stored.
        dramerex.e6.q(message, dramerex.e6.o(message) | 1);
        dramerex.e6.r(message, timestamp);
    }

    public final void clearElements() {
        b();
        dramerex.e6 message = (dramerex.e6) this.b;
        // Replaces the list with the shared ti2.e instance instead of clearing the current list in
        // place.
        dramerex.e6.s(message, dramerex.ti2.e);
    }
}
