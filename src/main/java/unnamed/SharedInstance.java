/*
 * Adds one eagerly created static instance to CloneableBase and no other members.
 */
package unnamed;

public final class SharedInstance extends CloneableBase {
    public static final SharedInstance instance = new SharedInstance();
}
