/*
 * Value object that pairs a Key with an ApiFeature so the pair can act as a map key. Equality
 * compares both fields through SemanticsErrors.areEqual, and the hash combines the same two fields
 * in the same order.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureKey {
   public final Key key;
   public final ApiFeature feature;

   public FeatureKey(Key key, ApiFeature feature) {
      this.key = key;
      this.feature = feature;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != null && other instanceof FeatureKey) {
         FeatureKey that = (FeatureKey) other;
         if (SemanticsErrors.areEqual(this.key, that.key) && SemanticsErrors.areEqual(this.feature, that.feature)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Either field may be null, since Arrays.hashCode treats a null element as 0.
      return Arrays.hashCode(new Object[]{this.key, this.feature});
   }

   @Override
   public final String toString() {
      FieldStringHelper helper = new FieldStringHelper(this);
      helper.appendPair(this.key, "key");
      helper.appendPair(this.feature, "feature");
      return helper.toString();
   }
}
