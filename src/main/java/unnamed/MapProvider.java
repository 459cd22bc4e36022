/*
 * get returns the inherited field a; the constructor just forwards its map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapProvider extends dramerex.e implements ValueProvider {
  @Override
  public final Object get() {
    return a;
  }

  public MapProvider(LinkedHashMap map) {
    super(map);
  }
}
