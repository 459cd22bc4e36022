/*
 * Supplies ChaCha20's 12-byte nonce size and builds its 16-word block state from the constants,
 * eight words of the parent's key, the round argument at word 12 and the nonce words after it.
 */
package unnamed;

public final class ChaCha20Engine extends ShaderVariable {
  @Override
  public final int getIvSize() {
    return 12;
  }

  @Override
  public final int[] buildState(int round, int[] nonceWords) {
    // Only a three-word nonce is accepted; two words, for example, fail with a message about a
    // 64-bit nonce.
    if (nonceWords.length == 3) {
      int[] state = new int[16];
      int[] key = (int[]) this.key;
      int[] constants = ChaCha20KeySetup.CONSTANTS;
      System.arraycopy(constants, 0, state, 0, constants.length);
      System.arraycopy(key, 0, state, constants.length, 8);
      state[12] = round;
      System.arraycopy(nonceWords, 0, state, 13, nonceWords.length);
      return state;
    }
    throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonceWords.length * 32)));
  }

  public ChaCha20Engine(byte[] key, int rounds) {
    super(key, rounds);
  }
}
