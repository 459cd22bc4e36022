package unnamed;

import java.security.MessageDigest;

/**
 * A signature that adds nothing to a cache key.
 */
public final class EmptySignature implements CacheKey {

  /**
   * Shared single instance; it holds no state.
   */
  public static final EmptySignature b = new EmptySignature();

  @Override
  public void b(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
