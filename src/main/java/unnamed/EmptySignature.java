package unnamed;

import java.security.MessageDigest;

/**
 * A signature that adds nothing to a cache key.
 */
public final class EmptySignature implements com.bumptech.glide.load.Key {

  /**
   * Shared single instance; it holds no state.
   */
  public static final EmptySignature b = new EmptySignature();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
