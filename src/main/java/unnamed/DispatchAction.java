/*
 * Deferred operation that picks its handler by kind. Kind 0 calls qs2.a with owner cast to ll1;
 * any other value calls ut2.a with owner cast to nu2. A mismatched object makes the cast throw
 * ClassCastException.
 */
package unnamed;

public final class DispatchAction implements PendingOperation {
   public final int kind;
   public final SdkMessage message;
   public final dramerex.h41 owner;

   public DispatchAction(dramerex.h41 owner, SdkMessage message, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.message = message;
   }

   @Override
   public final void perform() {
      int kind = this.kind;
      SdkMessage message = this.message;
      dramerex.h41 owner = this.owner;
      switch(kind) {
      case 0:
         dramerex.qs2.a((dramerex.ll1)owner, (dramerex.qs2)message);
         break;
      default:
         dramerex.ut2.a((dramerex.nu2)owner, (dramerex.ut2)message);
      }

   }
}
