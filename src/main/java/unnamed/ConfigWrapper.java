/*
 * Holds one WrappedConfig and prints the way its value does.
 */
package unnamed;

/**
 * 其实是个包装类
 */
public final class ConfigWrapper {
   public final WrappedConfig value;

   public ConfigWrapper(WrappedConfig value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      // Throws if value is null.
      return this.value.toString();
   }
}
