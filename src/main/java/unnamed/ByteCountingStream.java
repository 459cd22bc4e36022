/*
 * Counts bytes written without storing them; each write overload only adds to count.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
   public long count;

   @Override
   public final void write(byte[] bytes, int offset, int length) {
      // Bounds are checked as OutputStream requires; end >= 0 catches int overflow of offset +
      // length, e.g. offset 1 with length Integer.MAX_VALUE wraps negative.
      if (offset >= 0 && offset <= bytes.length && length >= 0) {
         int end = offset + length;
         if (end <= bytes.length) {
            if (end >= 0) {
               this.count += (long)length;
               return;
            }
         }
      }

      throw new IndexOutOfBoundsException();
   }

   @Override
   public final void write(byte[] bytes) {
      this.count += (long)bytes.length;
   }

   @Override
   public final void write(int value) {
      ++this.count;
   }
}
