/*
 * Builder whose two setters each call b(), pass od.o of this.b with one bit OR-ed in (8 for the
 * header, 4 for the footer) to od.p, then hand the message to od.q or od.r.
 */
package unnamed;

public final class ExtensionBuilder extends dramerex.xs0 {
   public final void setHeaderMessage(dramerex.oq message) {
      this.b();
      dramerex.od.p((dramerex.od)this.b, dramerex.od.o((dramerex.od)this.b) | 8);
      dramerex.od.q((dramerex.od)this.b, message);
   }

   public final void setFooterMessage(dramerex.oq message) {
      this.b();
      dramerex.od.p((dramerex.od)this.b, dramerex.od.o((dramerex.od)this.b) | 4);
      dramerex.od.r((dramerex.od)this.b, message);
   }

   public ExtensionBuilder(dramerex.zs0 defaultInstance) {
      super(defaultInstance);
   }
}
