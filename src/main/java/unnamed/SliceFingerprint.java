/*
 * Builds a structural fingerprint string for a slice or slice item and uses it as identity; equals
 * and hashCode compare only the fingerprint, never the uri. appendSlice wraps a slice's items in
 * s{...}, and appendItem writes one letter per item kind and recurses into nested slices.
 */
package unnamed;

import android.net.Uri;

import androidx.slice.Slice;
import androidx.slice.SliceItem;

import java.util.Arrays;
import java.util.Iterator;

public final class SliceFingerprint {
   public final Uri uri;
   public final String fingerprint;

   public static void appendSlice(Slice slice, StringBuilder builder) {
      builder.append("s{");
      // Walks the items in slice.b in order, so the same items in another order give a different
      // fingerprint.
      Iterator iterator = Arrays.asList(slice.b).iterator();

      while(iterator.hasNext()) {
         appendItem((SliceItem)iterator.next(), builder);
      }

      builder.append("}");
   }

   public static void appendItem(SliceItem item, StringBuilder builder) {
      // Each case hash is confirmed by an equals check against a literal before anything is
      // appended. bundle, int, long and input items append nothing, so a slice holding a text, an
      // int and an image yields s{ti}.
      switch(item.b.hashCode()) {
      case -1422950858:
         if (item.b.equals("action")) {
            builder.append('a');
            // An action whose item.c is range gets an extra r, so an action over a slice with one
            // text item gives ars{t}.
            if ("range".equals(item.c)) {
               builder.append('r');
            }

            appendSlice(item.g(), builder);
         }
         break;
      case -1377881982:
         item.b.equals("bundle");
         break;
      case 104431:
         item.b.equals("int");
         break;
      case 3327612:
         item.b.equals("long");
         break;
      case 3556653:
         if (item.b.equals("text")) {
            builder.append('t');
         }
         break;
      case 100313435:
         if (item.b.equals("image")) {
            builder.append('i');
         }
         break;
      case 100358090:
         item.b.equals("input");
         break;
      case 109526418:
         if (item.b.equals("slice")) {
            appendSlice(item.g(), builder);
         }
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof SliceFingerprint) {
         result = this.fingerprint.equals(((SliceFingerprint)other).fingerprint);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.fingerprint.hashCode();
   }

   public SliceFingerprint(Slice slice) {
      StringBuilder builder = new StringBuilder();
      appendSlice(slice, builder);
      this.fingerprint = builder.toString();
      this.uri = Uri.parse(slice.d);
   }

   public SliceFingerprint(SliceItem item) {
      StringBuilder builder = new StringBuilder();
      appendItem(item, builder);
      this.fingerprint = builder.toString();
      // uri is set only for action and slice items; every other item keeps a null uri.
      if (!"action".equals(item.b) && !"slice".equals(item.b)) {
         this.uri = null;
      } else {
         this.uri = Uri.parse(item.g().d);
      }

   }
}
