/*
 * Casts each input to RemoteResponse and returns the PendingResult that dramerex.s43.a produces
 * for it.
 */
package unnamed;

public final class ItemMapper implements AsyncTransform {
    @Override
    public final PendingResult apply(Object it) {
        return dramerex.s43.a((RemoteResponse) it);
    }
}
