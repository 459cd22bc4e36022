/*
 * JSON primitive wrapping a non-null Boolean, Number or String, with getters that convert between
 * them. Numeric getters use the number directly or parse its text, and getAsNumber wraps a string
 * as a LazyNumber. equals treats integral values as long or BigInteger, other numbers as double
 * (BigDecimal by compareTo), and counts two NaNs as equal. hashCode uses the long value for
 * integral numbers and the double bits for other numbers.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class PrimitiveValue extends JsonValue {
   public final Serializable value;

   public PrimitiveValue(Boolean value) {
      // requireNonNull throws NullPointerException on null, so each constructor leaves value
      // non-null.
      this.value = Objects.requireNonNull(value);
   }

   public PrimitiveValue(Number value) {
      this.value = Objects.requireNonNull(value);
   }

   public PrimitiveValue(String value) {
      this.value = Objects.requireNonNull(value);
   }

   /**
    * Only BigInteger, Long, Integer, Short and Byte count as integral; BigDecimal, Double, Float
    * and LazyNumber do not, even when whole.
    */
   public static boolean isIntegral(PrimitiveValue primitive) {
      Serializable value = primitive.value;
      boolean isNumber = value instanceof Number;
      boolean integral = false;
      if (isNumber) {
         Number number = (Number)value;
         if (number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte) {
            integral = true;
         }
      }

      return integral;
   }

   @Override
   public final JsonValue asPrimitive() {
      return this;
   }

   @Override
   public final boolean getAsBoolean() {
      Serializable value = this.value;
      // A non-Boolean goes through Boolean.parseBoolean on its text, so only "true" in any letter
      // case gives true and the number 1 gives false.
      return value instanceof Boolean ? (Boolean)value : Boolean.parseBoolean(this.getAsString());
   }

   @Override
   public final double getAsDouble() {
      return this.value instanceof Number ? this.getAsNumber().doubleValue() : Double.parseDouble(this.getAsString());
   }

   @Override
   public final float getAsFloat() {
      return this.value instanceof Number ? this.getAsNumber().floatValue() : Float.parseFloat(this.getAsString());
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && PrimitiveValue.class == obj.getClass()) {
         PrimitiveValue other = (PrimitiveValue)obj;
         Serializable ours = this.value;
         Serializable theirs = other.value;
         if (ours == null) {
            return theirs == null;
         } else if (isIntegral(this) && isIntegral(other)) {
            // Two integral values compare as long unless either is a BigInteger; e.g. Integer 5
            // and Long 5 are equal.
            return !(ours instanceof BigInteger) && !(theirs instanceof BigInteger) ? this.getAsNumber().longValue() == other.getAsNumber().longValue() : this.getAsBigInteger().equals(other.getAsBigInteger());
         } else {
            // Non-numbers use plain equals, so the string "5" and the number 5 differ. Two
            // BigDecimals compare by value, so 1.0 equals 1.00. Other numeric pairs compare as
            // doubles, and NaN matches NaN.
            return !(ours instanceof Number) || !(theirs instanceof Number) ? ours.equals(theirs) : (ours instanceof BigDecimal && theirs instanceof BigDecimal ? ((BigDecimal)ours).compareTo((BigDecimal)theirs) == 0 : this.getAsDouble() == other.getAsDouble()) || Double.isNaN(this.getAsDouble()) && Double.isNaN(other.getAsDouble());
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Serializable value = this.value;
      if (value == null) {
         return 31;
      } else {
         long bits;
         // Integral values hash their long value, other numbers the bits of their double, and
         // strings and booleans their own hashCode.
         if (isIntegral(this)) {
            bits = this.getAsNumber().longValue();
         } else {
            if (!(value instanceof Number)) {
               return value.hashCode();
            }

            bits = Double.doubleToLongBits(this.getAsNumber().doubleValue());
         }

         // Folds 64 bits into 32 by XORing the high and low halves, as Long.hashCode does; e.g. 1L
         // gives 1.
         return (int)(bits ^ bits >>> 32);
      }
   }

   @Override
   public final int getAsInt() {
      return this.value instanceof Number ? this.getAsNumber().intValue() : Integer.parseInt(this.getAsString());
   }

   @Override
   public final long getAsLong() {
      return this.value instanceof Number ? this.getAsNumber().longValue() : Long.parseLong(this.getAsString());
   }

   @Override
   public final Number getAsNumber() {
      Serializable value = this.value;
      if (value instanceof Number) {
         return (Number)value;
      } else if (value instanceof String) {
         // A string is wrapped as a LazyNumber rather than parsed here.
         return new LazyNumber((String)value);
      } else {
         // Reached for a Boolean value.
         Failures.raise("Primitive is neither a number nor a string");
         return null;
      }
   }

   @Override
   public final String getAsString() {
      Serializable value = this.value;
      if (value instanceof String) {
         return (String)value;
      } else if (value instanceof Number) {
         return this.getAsNumber().toString();
      } else if (value instanceof Boolean) {
         return ((Boolean)value).toString();
      } else {
         // Not reached for values set by the constructors, which accept only String, Number or
         // Boolean.
         throw new AssertionError("Unexpected value type: " + value.getClass());
      }
   }

   public final BigInteger getAsBigInteger() {
      Serializable value = this.value;
      if (value instanceof BigInteger) {
         return (BigInteger)value;
      } else if (isIntegral(this)) {
         // Other integral types widen through long. Anything else is converted from its text after
         // checkNumberLength, so a Double 12.5 yields "12.5" and the BigInteger constructor throws
         // NumberFormatException.
         return BigInteger.valueOf(this.getAsNumber().longValue());
      } else {
         String text = this.getAsString();
         WithContextHelper.checkNumberLength(text);
         return new BigInteger(text);
      }
   }
}
