/*
 * Hands the map to the vh1 superclass constructor and adds nothing of its own.
 */
package unnamed;

import java.util.Map;

public final class MapMultimapAdapter extends dramerex.vh1 {
   public MapMultimapAdapter(Map map) {
      super(map);
   }
}
