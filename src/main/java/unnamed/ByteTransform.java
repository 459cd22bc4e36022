/*
 * Declares one operation that turns a byte array, a length and a direction value into bytes.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(byte[] clientData, int dataLength, int direction);
}
