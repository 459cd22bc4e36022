/*
 * Iterates over either a boolean array or a string, chosen by kind: 0 treats data as boolean[] and
 * hands it to Kotlin's array iterator; any other kind treats it as a String of chars.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ArrayIterable implements IterableItems {
   public final int kind;
   public final Serializable data;

   public ArrayIterable(int kind, Serializable data) {
      this.kind = kind;
      this.data = data;
   }

   @Override
   public final Iterator iterator() {
      switch (kind) {
         case 0: {
            boolean[] values = (boolean[])data;

            return kotlin.jvm.internal.ArrayIteratorsKt.iterator(values);
         }
         default: {
            String text = (String)data;
            return kotlin.text.StringsKt.iterator(text);
         }
      }
   }
}
