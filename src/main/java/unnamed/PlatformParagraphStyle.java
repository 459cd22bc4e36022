/*
 * Stateless value type: every instance equals every other, all share one constant hash, and each
 * prints the same fixed description of default paragraph settings.
 */
package unnamed;

public final class PlatformParagraphStyle {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof PlatformParagraphStyle;
      }
   }

   @Override
   public final int hashCode() {
      return 38347;
   }

   @Override
   public final String toString() {
      return "PlatformParagraphStyle(includeFontPadding=false, emojiSupportMatch=EmojiSupportMatch.Default)";
   }
}
