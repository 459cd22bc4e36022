/*
 * Passes any map straight to the vh1 superclass constructor and adds nothing else.
 */
package unnamed;

import java.util.Map;

public final class MapWrapper extends dramerex.vh1 {
    public MapWrapper(Map<?, ?> map) {
        super(map);
    }
}
