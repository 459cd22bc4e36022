/*
 * Keeps one shared instance in INSTANCE; the class has no fields, so serializing it stores only
 * its type.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();
}
