/* Stand-in for Play services' sign-out callback (not served): the connection it signs out, which
 * LayoutRunnable's kind 7 disconnects. */
package unnamed;

public class SignOutCallback {
    public final Object owner;

    public SignOutCallback(Object owner) {
        this.owner = owner;
    }
}
