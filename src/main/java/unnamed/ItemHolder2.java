/*
 * Holds one mutable, untyped ArrayList that is created with the object and never replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder2 {
   public final ArrayList items = new ArrayList();
}
