/*
 * Holds a single raw, mutable ArrayList created empty with the holder.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {
  public final ArrayList items = new ArrayList();
}
