/*
 * Parses XChaCha20Poly1305 key parameters from a proto serialization, and collects static helpers
 * that each build an exception and throw it. The parser runs three checks in order: the type URL
 * must match, the payload must decode as cc6, and its version must be 0; only then does it map the
 * output prefix through gc6.b into an ec6. The helpers never return normally, and two of them use
 * sneakyThrow to raise checked exceptions without a throws clause.
 */
package unnamed;

import android.graphics.Insets;

import java.security.GeneralSecurityException;

public final class ChaChaParameterParser implements uv3 {
  public static int rightInset(Insets insets) {
    return insets.right;
  }

  public static void throwUnsupported() {
    throw new UnsupportedOperationException();
  }

  /**
   * The message is the prefix text followed directly by length and then limit.
   */
  public static void throwLengthTooLarge(int length, int limit) {
    String message = "Length too large: " + length + limit;
    throw new IllegalArgumentException(message);
  }

  public static void throwIllegalState(Object message) {
    throw new IllegalStateException(message.toString());
  }

  public static void throwIllegalArgument(Object value, String prefix) {
    String message = new StringBuilder(prefix).append(value).toString();
    throw new IllegalArgumentException(message);
  }

  public static void throwRuntime(String message) {
    throw new RuntimeException(message);
  }

  public static void throwIllegalStateWith(String prefix, Object first, Object second) {
    throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
  }

  public static void throwIllegalStateCaused(String message, Throwable cause) {
    throw new IllegalStateException(message, cause);
  }

  /**
   * The checked GeneralSecurityException is thrown, caught and rethrown through sneakyThrow, so
   * callers get it without declaring it. The outer throw is never reached; it only lets the
   * statement end in a throw.
   */
  public static void throwGeneralSecurity(String message) {
    try {
      throw new GeneralSecurityException(message);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Raises dramerex.dg1 through the same catch-and-sneakyThrow route, so no throws clause is
   * needed.
   */
  public static void throwAdsException(String message) {
    try {
      throw new dramerex.dg1(message);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void throwTypedException(String message) throws u57 {
    throw new u57(message);
  }

  @Override
  public sv3 parseParameters(l54 serialization) throws GeneralSecurityException {
    bq2 protoSerialization = (bq2) serialization.c;
    // A serialization for any other key type fails here, before any proto bytes are parsed.
    if (!protoSerialization.D().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
      throw new IllegalArgumentException(
          "Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: "
              + protoSerialization.D());
    }

    cc6 proto;
    try {
      proto =
          cc6.A(protoSerialization.E(), rm1.a());
    } catch (xk2 e) {
      // A decoding failure is rethrown as a GeneralSecurityException with the original as its
      // cause.
      throw new GeneralSecurityException(
          "Parsing XChaCha20Poly1305Parameters failed: ", e);
    }

    // Any nonzero version is rejected.
    if (proto.z() != 0) {
      throw new GeneralSecurityException("Only version 0 parameters are accepted");
    }
    k8 prefixType =
        gc6.b(protoSerialization.C());
    return new ec6(prefixType);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred at the call site as an unchecked type, so the cast passes and the original
    // throwable propagates unchanged.
    throw (T) thrown;
  }
}
