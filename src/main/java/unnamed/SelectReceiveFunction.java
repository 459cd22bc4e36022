/*
 * Function reference to BufferedChannelImpl.processResultSelectReceive, used as a three-argument
 * select callback: the channel comes first, the middle argument is ignored and the third is the
 * receive result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveFunction extends FunctionReference implements SuspendFunction3 {
   public static final SelectReceiveFunction INSTANCE = new SelectReceiveFunction(3, BufferedChannelImpl.class, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

   @Override
   public final Object invoke(Object channelObject, Object unusedArg, Object result) {
      try {
         BufferedChannelImpl channel = (BufferedChannelImpl) channelObject;
         AtomicLongFieldUpdater updater = BufferedChannelImpl.COUNTER_UPDATER;
         // getClass() throws NullPointerException on a null channel before the result is examined.
         channel.getClass();
         // The CLOSED sentinel becomes the channel's receive exception, rethrown unchecked through
         // sneakyThrow; any other result is returned unchanged.
         if (result == ChannelSegments.CLOSED) {
            throw channel.receiveException();
         } else {
            return result;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public SelectReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
