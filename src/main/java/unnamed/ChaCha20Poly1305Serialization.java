/*
 * Gathers unrelated callbacks behind one class: a window-insets listener that pads a view's top, a
 * ChaCha20Poly1305 key serializer and parser, an AEAD primitive builder and a collection factory.
 * It also has static helpers that return Android enum constants or throw exceptions with built
 * messages. The only instance state is kind, so every callback except newCollection behaves the
 * same for each instance. serializeKey writes the same type URL that parseKey requires.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.net.http.QuicOptions;
import android.view.View;
import android.view.autofill.AutofillId;

import androidx.fragment.app.Fragment;

import com.torrovex.launcher.setting.BaseCompatToolbarActivity;

import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.Cipher;

/** Several small callbacks and helpers; {@link #kind} selects what {@link #newCollection()} creates. */
public final class ChaCha20Poly1305Serialization
    implements WindowInsetsListener, KeyEncoder, KeyDecoder, PrimitiveBuilder, CollectionFactory {
  /**
   * Sets the view's top padding to the larger of the two inset tops, so tops of 24 and 80 give 80.
   * It zeroes the left, right and bottom padding, replacing whatever was there, and returns the
   * snapshot as received.
   */
  @Override
  public InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets) {
    // Reading the field makes sure BaseCompatToolbarActivity is initialized.
    int initState = BaseCompatToolbarActivity.initState;
    InsetsImpl impl = insets.impl;
    EdgeInsets barInsets = impl.getInsets(1);
    EdgeInsets cutoutInsets = impl.getInsets(128);
    v.setPadding(
        0,
        Math.max(barInsets.top, cutoutInsets.top),
        0,
        0);
    return insets;
  }

  /**
   * Set once in the constructor and read only by newCollection.
   */
  public final int kind;

  public ChaCha20Poly1305Serialization(int kind) {
    this.kind = kind;
}

  /**
   * The cast throws ClassCastException for any other parameter type. Only the variant carries
   * over, mapped to an output prefix type, and the template value is always the default key-format
   * bytes.
   */
  @Override
  public final ParametersSerialization serializeKey(KeyParameters key) {
      ChaChaParameters castKey = (ChaChaParameters) key;
      KeyTemplateBuilder protoKey = KeyTemplateProto.newBuilder();
      protoKey.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
      protoKey.setValue(ChaChaKeyFormatProto.getDefaultInstance().toBytes());
      protoKey.setOutputPrefixType(OutputPrefixConverter.toOutputPrefixType(castKey.variant));
      return ParametersSerialization.create((KeyTemplateProto) protoKey.build());
  }

  @Override
  public final CryptoKey parseKey(KeySerialization serialization) {
    // Any throwable raised inside, including the checked GeneralSecurityException, leaves through
    // rethrow unchanged, so the method declares no checked exceptions.
    try {
      ProtoKeyData serializedKey = (ProtoKeyData) serialization;
      if (!serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
        KeyErrors.raise("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
        return null;
      }
      try {
        ChaChaKeyProto protoKey =
            ChaChaKeyProto.parseFrom(serializedKey.value, ProtoExtensions.empty());
        // Any version other than 0 is rejected. On success the key bytes are copied into a
        // ValueHolder built with 29, and the serialization's id requirement is kept.
        if (protoKey.getVersion() != 0) {
          throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        return ChaChaKey.create(
            OutputPrefixConverter.toVariant(serializedKey.outputPrefixType),
            new ValueHolder(29, KeyMaterial.copyFrom(protoKey.getKeyValue().toByteArray())),
            serializedKey.idRequirement);
      } catch (ParseException e) {
        ProtoErrors.raise("Parsing ChaCha20Poly1305Key failed");
        return null;
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

/**
 * Probes ProviderChaChaAead.getCipher once. If it throws GeneralSecurityException, the result is a
 * FallbackChaChaAead built from the same key bytes and output prefix; otherwise a second getCipher
 * call supplies the provider for ProviderChaChaAead.
 */
@Override
  public final Object createPrimitive(CryptoKey key) {
      ChaChaKey chachaKey = (ChaChaKey) key;
      try {
        // The cipher lookup may throw a GeneralSecurityException it does not declare.
        if (false) {
          throw (GeneralSecurityException) null;
        }
        ProviderChaChaAead.getCipher();
      } catch (GeneralSecurityException e) {
        return new FallbackChaChaAead(
            ((KeyMaterial) chachaKey.keyBytes.value).toByteArray(), chachaKey.outputPrefix.toByteArray());
      }
      Cipher cipher = ProviderChaChaAead.getCipher();
      return new ProviderChaChaAead(
          ((KeyMaterial) chachaKey.keyBytes.value).toByteArray(),
          chachaKey.outputPrefix.toByteArray(),
          cipher.getProvider());
  }

@Override
    public final Object newCollection() {
        // For example, kind 23 yields a LinkedHashMap, 24 a ConcurrentSkipListMap, and any other
        // value, including 0, a LinkedHashSet.
        switch (this.kind) {
            case 23:
                return new LinkedHashMap();
            case 24:
                return new ConcurrentSkipListMap();
            default:
                return new LinkedHashSet();
        }
    }

  public static Bitmap.Config hardwareConfig() {
    return Bitmap.Config.HARDWARE;
  }

  public static ColorSpace.Named proPhotoRgb() {
    return ColorSpace.Named.PRO_PHOTO_RGB;
  }

  public static QuicOptions.Builder setIdleConnectionTimeout(QuicOptions.Builder builder, Duration duration) {
    return builder.setIdleConnectionTimeout(duration);
  }

  public static AutofillId asAutofillId(Object value) {
    return (AutofillId) value;
  }

  public static void throwAlreadyAttached(Fragment fragment, String prefix) {
    throw new IllegalStateException(new StringBuilder(prefix).append(fragment.toString())
        .append(" is already attached to a FragmentManager.").toString());
  }

  public static void throwAssertionError(Object detail) {
    throw new AssertionError(detail);
  }

  /**
   * A null value throws NullPointerException from toString before the IllegalValueException is
   * built.
   */
  public static void throwWithValue(Object value, String prefix) {
    throw new IllegalValueException(new StringBuilder(prefix).append(value.toString()).toString());
  }

  /**
   * With prefix "size(", 1.5, ", " and 2.0 the message is "size(1.5, 2.0)"; only the closing
   * parenthesis is added here.
   */
  public static void throwFloatState(String prefix, float first, Object separator, float second) {
    throw new IllegalStateException(new StringBuilder(prefix).append(first).append(separator).append(second).append(")")
        .toString());
  }

  /**
   * Unlike throwFloatState, the caller supplies the suffix, so nothing is appended after it.
   */
  public static void throwIntArgument(String prefix, int first, Object separator, int second, Object suffix) {
    String message = new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    throw new IllegalArgumentException(message.toString());
  }

  public static ColorSpace.Named acesCg() {
    return ColorSpace.Named.ACESCG;
  }

  public static ColorSpace.Named bt709() {
    return ColorSpace.Named.BT709;
  }

  public static ColorSpace.Named cieXyz() {
    return ColorSpace.Named.CIE_XYZ;
  }

  public static ColorSpace.Named extendedSrgb() {
    return ColorSpace.Named.EXTENDED_SRGB;
  }

  /** Throws any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates as is; the
    // RuntimeException return type only lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
