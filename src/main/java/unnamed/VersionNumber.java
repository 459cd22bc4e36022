/*
 * Two uses share this class, told apart by kind. The string constructor parses four dot-separated
 * integers into major, minor, patch and build, and toString prints them back in that order. The
 * no-argument constructor leaves every field at zero, and toString falls back to Object's default.
 */
package unnamed;

public final class VersionNumber {
   public final int kind;

   public int major;
   public int build;
   public int minor;
   public int patch;
   /** Used as a view's initial padding, major and patch hold the left and right, and these the top and bottom. */
   public int top;
   public int bottom;

   public VersionNumber() {
      this.kind = 1;
   }

   public VersionNumber(String version) {
      this.kind = 0;
      String[] parts = version.split("\\.");
      this.major = Integer.parseInt(parts[0]);
      this.minor = Integer.parseInt(parts[1]);
      this.patch = Integer.parseInt(parts[2]);
      this.build = Integer.parseInt(parts[3]);
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 0:
         StringBuilder builder = new StringBuilder();
         builder.append(this.major);
         builder.append(".");
         builder.append(this.minor);
         builder.append(".");
         builder.append(this.patch);
         builder.append(".");
         builder.append(this.build);
         return builder.toString();
      default:
         return super.toString();
      }
   }
}
