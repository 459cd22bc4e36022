/*
 * Writes a value as a named field using its toString text, and skips it when the value or that
 * text is null.
 */
package unnamed;

import java.util.Objects;

public final class ToStringFieldConverter extends AppLifecycle {
   public final boolean encoded;
   public final String name;
   public final StringValueConverter valueConverter;

   public ToStringFieldConverter(String name, boolean encoded) {
      StringValueConverter converter = StringValueConverter.DEFAULT;
      // A null name fails at construction with a NullPointerException whose message is name ==
      // null.
      Objects.requireNonNull(name, "name == null");
      this.name = name;
      this.valueConverter = converter;
      this.encoded = encoded;
   }

   @Override
   public final void addField(FieldWriter writer, Object value) {
      if (value != null) {
         String text = value.toString();
         if (text != null) {
            // The encoded flag is passed through to the writer unchanged.
            writer.write(this.name, text, this.encoded);
            return;
         }
      }

   }
}
