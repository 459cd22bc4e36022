/*
 * Named key whose only behaviour is a readable toString of the form "PropertyKey: name".
 */
package unnamed;

/** The key of one semantics property (TaskRunnable4 case 7). Not in the first commit. */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "PropertyKey: " + name;
    }
}
