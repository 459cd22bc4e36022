/* Stand-in for an obfuscated ad SDK's internal class under dramerex.* (no registry serves it): an ad event
   handler; it gets no events here, as no ad is shown. */
package dramerex;

public class i03 {
    public void b(qh2 event) {
    }
}
