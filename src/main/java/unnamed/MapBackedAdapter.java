/*
 * Subclass of dramerex.vh1 that only passes its map to that constructor.
 */
package unnamed;

import java.util.Map;

public final class MapBackedAdapter extends dramerex.vh1 {
	public MapBackedAdapter(Map map) {
		super(map);
	}
}
