/* Stand-in for a library's animated point target (not served under this name): a point that is applied when
 * set. */
package unnamed;

public class PointTarget {
    public float pointX;
    public float pointY;

    public void applyPoint() {
    }
}
