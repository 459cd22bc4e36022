/* Stand-in for an obfuscated ad SDK's internal class under dramerex.* (no registry serves it): an ad event;
   none is made here, as no ad is shown. */
package dramerex;

public final class qh2 {
}
