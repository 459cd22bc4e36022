/*
 * Joins several Tink key-serialization roles and some static helpers in one class; variant, fixed
 * at construction, picks the branch in every method that switches on it. serializeKey writes an
 * RSA-SSA-PKCS1 private key for variant 2, an RSA-SSA-PSS public key for 3, and otherwise an
 * XChaCha20-Poly1305 key. parseKey reads an RSA-SSA-PSS private key for variant 4, and otherwise
 * an X-AES-GCM key. parseParameters and serializeParameters ignore variant. The helpers cast,
 * stream or throw, and rethrow lets checked exceptions leave undeclared.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.app.ApplicationExitInfo;

import androidx.transition.Transition;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;
import java.util.stream.IntStream;

public final class TinkKeyAdapter implements
    KeyParametersParser,
    KeyCreatorProvider,
    KeySerializer,
    ParametersSerializer,
    KeyParser,
    TransitionApplier,
    SerializationHelper,
    ItemComparator {

  /**
   * Read only by serializeKey, parseKey and applyTransition; calls meant for another role fall to
   * that method's default branch.
   */
  public final int variant;

  public TinkKeyAdapter(int variant) {
    this.variant = variant;
  }

  @Override
  public KeyParams parseParameters(KeyTemplateWrapper template) throws GeneralSecurityException {
    // template.proto must be a KeyTemplateProto; any other type throws ClassCastException before
    // the URL check.
    KeyTemplateProto resolvedTemplate = (KeyTemplateProto) template.proto;
    if (resolvedTemplate.getTypeUrl().equals(
        "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey")) {
      Pkcs1KeyFormatProto keyFormat;
      try {
        keyFormat =
            Pkcs1KeyFormatProto.parseFrom(
                resolvedTemplate.getValue(), ProtoExtensionRegistry.getEmptyRegistry());
      } catch (ProtoParseException e) {
        // A protobuf parse error is rethrown as GeneralSecurityException, with the parse error as
        // its cause.
        throw new GeneralSecurityException("Parsing RsaSsaPkcs1Parameters failed: ", e);
      }
      Pkcs1ParametersBuilder builder = Pkcs1Parameters.builder();
      // The public exponent and modulus size come from the key format, but the variant comes from
      // the template's output prefix type.
      builder.hashType =
          (Pkcs1HashType) ProtoEnumConverters.hashTypes.fromProtoEnum(keyFormat.getParams().getHashType());
      builder.publicExponent = FloatPairs.toBigInteger(keyFormat.getPublicExponent().toByteArray());
      builder.modulusSizeBits = keyFormat.getModulusSizeInBits();
      builder.variant =
          (Pkcs1Variant) ProtoEnumConverters.outputPrefixTypes.fromProtoEnum(resolvedTemplate.getOutputPrefixType());
      return builder.build();
    }
    // On a wrong URL the helper gets the URL and a message; null is returned only if that helper
    // returns normally.
    ChaChaParameterParser.throwIllegalArgument(resolvedTemplate.getTypeUrl(),
        "Wrong type URL in call to RsaSsaPkcs1ProtoSerialization.parseParameters: ");
    return null;
  }

  @Override
  public PrimitiveSerializer getKeyCreator(KeyTypeInfo yt) {
    return WithContextHelper.wrap(yt, DispatcherProvider.IO);
  }

  @Override
  public SerializedKeyData serializeKey(CryptoKey key) {
    // Only 2 and 3 have their own branches; every other variant, including 4 and 11, serializes an
    // XChaCha key, and a key of another class throws ClassCastException.
    switch (variant) {
      case 2: {
        Pkcs1PrivateKey privateKey = (Pkcs1PrivateKey) key;
        // Each static setter writes straight into m.instance, so copyOnWrite comes before every
        // write. The version is set to its default first, then the public key and the private
        // values d, p, q, dp, dq and crt.
        MessageBuilder m = RsaSsaPkcs1PrivateKeyProto.newBuilder();
        m.copyOnWrite();
        RsaSsaPkcs1PrivateKeyProto.setDefaultVersion((RsaSsaPkcs1PrivateKeyProto) m.instance);
        ParamsProto publicKeyProto = ProtoEnumConverters.toProtoParams(privateKey.publicKey);
        m.copyOnWrite();
        RsaSsaPkcs1PrivateKeyProto.setPublicKey((RsaSsaPkcs1PrivateKeyProto) m.instance, publicKeyProto);
        // Each private value is unwrapped from its holder's value field as a BigInteger and
        // encoded by toProtoInteger.
        ProtoByteStringBase d = ProtoEnumConverters.toProtoInteger((BigInteger) privateKey.privateExponent.value);
        m.copyOnWrite();
        RsaSsaPkcs1PrivateKeyProto.setD((RsaSsaPkcs1PrivateKeyProto) m.instance, d);
        ProtoByteStringBase p = ProtoEnumConverters.toProtoInteger((BigInteger) privateKey.primeP.value);
        m.copyOnWrite();
        RsaSsaPkcs1PrivateKeyProto.setP((RsaSsaPkcs1PrivateKeyProto) m.instance, p);
        ProtoByteStringBase q = ProtoEnumConverters.toProtoInteger((BigInteger) privateKey.primeQ.value);
        m.copyOnWrite();
        RsaSsaPkcs1PrivateKeyProto.setQ((RsaSsaPkcs1PrivateKeyProto) m.instance, q);
        ProtoByteStringBase dp = ProtoEnumConverters.toProtoInteger((BigInteger) privateKey.primeExponentP.value);
        m.copyOnWrite();
        RsaSsaPkcs1PrivateKeyProto.setDp((RsaSsaPkcs1PrivateKeyProto) m.instance, dp);
        ProtoByteStringBase dq = ProtoEnumConverters.toProtoInteger((BigInteger) privateKey.primeExponentQ.value);
        m.copyOnWrite();
        RsaSsaPkcs1PrivateKeyProto.setDq((RsaSsaPkcs1PrivateKeyProto) m.instance, dq);
        ProtoByteStringBase crt = ProtoEnumConverters.toProtoInteger((BigInteger) privateKey.crtCoefficient.value);
        m.copyOnWrite();
        RsaSsaPkcs1PrivateKeyProto.setCrt((RsaSsaPkcs1PrivateKeyProto) m.instance, crt);
        ProtoByteStringBase serialized = ((RsaSsaPkcs1PrivateKeyProto) m.build()).toByteString();
        // The prefix is taken from the public key's parameters variant, while the id requirement
        // comes from the private key.
        OutputPrefixKind prefix =
            (OutputPrefixKind) ProtoEnumConverters.outputPrefixTypes.toProtoEnum(privateKey.publicKey.parameters.variant);
        Integer idRequirement = privateKey.getIdRequirement();
        return SerializedKeyData.create(
            "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey",
            serialized,
            KeyMaterialKind.ASYMMETRIC_PRIVATE,
            prefix,
            idRequirement
        );
      }
      case 3: {
        PssPublicKey publicKey = (PssPublicKey) key;
        // RsaSsaPssConverters encodes the public key; this branch only maps the prefix and reads
        // the id requirement.
        ProtoByteStringBase serialized = RsaSsaPssConverters.toPublicKeyProto(publicKey).toByteString();
        OutputPrefixKind prefix =
            (OutputPrefixKind) RsaSsaPssConverters.outputPrefixTypes.toProtoEnum(publicKey.parameters.variant);
        Integer idRequirement = publicKey.idRequirement;
        return SerializedKeyData.create(
            "type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey",
            serialized,
            KeyMaterialKind.ASYMMETRIC_PUBLIC,
            prefix,
            idRequirement
        );
      }
      default: {
        XChaChaKey chaChaKey = (XChaChaKey) key;
        MessageBuilder m = XChaCha20Poly1305KeyProto.newBuilder();
        // The raw key bytes are copied whole, from offset 0 to their length, into a protobuf byte
        // string.
        byte[] keyBytes = ((ByteStringValue) chaChaKey.keyBytes.value).toByteArray();
        ProtoByteStringBase keyValue = ProtoByteString.copyFrom(keyBytes, 0, keyBytes.length);
        m.copyOnWrite();
        XChaCha20Poly1305KeyProto.setKeyValue((XChaCha20Poly1305KeyProto) m.instance, keyValue);
        ProtoByteStringBase serialized = ((XChaCha20Poly1305KeyProto) m.build()).toByteString();
        // XChaCha keys use their own prefix mapping and are tagged SYMMETRIC, unlike the two RSA
        // branches.
        OutputPrefixKind prefix = XChaCha20Poly1305Converters.toOutputPrefixType(chaChaKey.parameters.variant);
        Integer idRequirement = chaChaKey.idRequirement;
        return SerializedKeyData.create(
            "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
            serialized,
            KeyMaterialKind.SYMMETRIC,
            prefix,
            idRequirement
        );
      }
    }
  }

  @Override
  public KeyTemplateWrapper serializeParameters(KeyParams parameters) {
    XAesGcmSettings settings = (XAesGcmSettings) parameters;
    KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
    templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.XAesGcmKey");
    MessageBuilder m = XAesGcmKeyFormatProto.newBuilder();
    MessageBuilder m1 = XAesGcmParamsProto.newBuilder();
    int saltSizeBytes = settings.saltSizeBytes;
    m1.copyOnWrite();
    XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) m1.instance, saltSizeBytes);
    XAesGcmParamsProto params = (XAesGcmParamsProto) m1.build();
    m.copyOnWrite();
    XAesGcmKeyFormatProto.setParams((XAesGcmKeyFormatProto) m.instance, params);
    templateBuilder.setValue(((XAesGcmKeyFormatProto) m.build()).toByteString());
    templateBuilder.setOutputPrefixType(XAesGcmConverters.toOutputPrefixType(settings.variant));
    return KeyTemplateWrapper.wrap((KeyTemplateProto) templateBuilder.build());
  }

  @Override
  public CryptoKey parseKey(KeyParamsHolder serializedKey) {
    // The outer catch passes every throwable, GeneralSecurityException included, through rethrow
    // unchanged, so checked errors escape although the method declares none.
    try {
      CryptoKey key = null;
      SerializedKeyData k = (SerializedKeyData) serializedKey;
      switch (variant) {
        case 4:
          if (k.typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey")) {
            try {
              RsaSsaPssPrivateKeyProto privateKeyProto =
                  RsaSsaPssPrivateKeyProto.parseFrom(k.value, ProtoExtensionRegistry.getEmptyRegistry());
              // Both the private key and its nested public key must be version 0. This
              // GeneralSecurityException is not caught by the inner catch, so it keeps its own
              // message.
              if (privateKeyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
              }
              RsaSsaPssPublicKeyProto publicKeyProto = privateKeyProto.getPublicKey();
              if (publicKeyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
              }
              BigInteger nValue = FloatPairs.toBigInteger(publicKeyProto.getN().toByteArray());
              // The modulus size is derived from n; a modulus whose highest set bit is bit 2047
              // gives 2048.
              int modulusSizeBits = nValue.bitLength();
              BigInteger e = FloatPairs.toBigInteger(publicKeyProto.getE().toByteArray());
              RsaSsaPssParametersBuilder paramsBuilder = PssParameters.builder();
              EnumTypeConverter hashTypes = RsaSsaPssConverters.hashTypes;
              paramsBuilder.mgf1HashType =
                  (PssHashType) hashTypes.fromProtoEnum(publicKeyProto.getParams().getMgf1Hash());
              paramsBuilder.signatureHashType =
                  (PssHashType) hashTypes.fromProtoEnum(publicKeyProto.getParams().getSigHash());
              paramsBuilder.publicExponent = e;
              paramsBuilder.modulusSizeBits = modulusSizeBits;
              paramsBuilder.setSaltLengthBytes(publicKeyProto.getParams().getSaltLength());
              // The variant comes from the serialized record's output prefix type, not from the
              // key proto.
              paramsBuilder.variant =
                  (PssVariant) RsaSsaPssConverters.outputPrefixTypes.fromProtoEnum(k.outputPrefixType);
              PssParameters pssParameters = paramsBuilder.build();
              // A FavoriteDbTask with code 14 carries the parameters, the modulus and the id
              // requirement into buildRsaSsaPssKey, which yields the public key set on the
              // private-key builder.
              FavoriteDbTask keyTask = new FavoriteDbTask(14, false);
              keyTask.first = pssParameters;
              keyTask.second = nValue;
              keyTask.third = k.idRequirement;
              PssPublicKey publicKey = keyTask.buildRsaSsaPssKey();
              RsaSsaPssPrivateKeyBuilder dkBuilder = new RsaSsaPssPrivateKeyBuilder();
              dkBuilder.privateExponent = null;
              dkBuilder.primeP = null;
              dkBuilder.primeQ = null;
              dkBuilder.primeExponentP = null;
              dkBuilder.primeExponentQ = null;
              dkBuilder.crtCoefficient = null;
              dkBuilder.publicKey = publicKey;
              // Each private value is converted by toSecretBigInteger and set on the builder
              // before build makes the private key.
              ItemClickListener p = RsaSsaPssConverters.toSecretBigInteger(privateKeyProto.getP());
              ItemClickListener q = RsaSsaPssConverters.toSecretBigInteger(privateKeyProto.getQ());
              dkBuilder.primeP = p;
              dkBuilder.primeQ = q;
              dkBuilder.privateExponent = RsaSsaPssConverters.toSecretBigInteger(privateKeyProto.getD());
              ItemClickListener dp = RsaSsaPssConverters.toSecretBigInteger(privateKeyProto.getDp());
              ItemClickListener dq = RsaSsaPssConverters.toSecretBigInteger(privateKeyProto.getDq());
              dkBuilder.primeExponentP = dp;
              dkBuilder.primeExponentQ = dq;
              dkBuilder.crtCoefficient = RsaSsaPssConverters.toSecretBigInteger(privateKeyProto.getCrt());
              key = dkBuilder.build();
            } catch (ProtoParseException | IllegalArgumentException e) {
              // If throwSecurityException returns, key stays null and null is returned.
              ChaChaParameterParser.throwSecurityException("Parsing RsaSsaPssPrivateKey failed");
            }
          } else {
            ChaChaParameterParser.throwIllegalArgument(k.typeUrl,
                "Wrong type URL in call to RsaSsaPssProtoSerialization.parsePrivateKey: ");
          }
          return key;
        default:
          if (k.typeUrl.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            try {
              XAesGcmKeyProto keyProto =
                  XAesGcmKeyProto.parseFrom(k.value, ProtoExtensionRegistry.getEmptyRegistry());
              if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
              }
              // Only exactly 32 bytes pass; a 16-byte key is rejected even when its version and
              // salt size are valid.
              if (keyProto.getKeyValue().size() != 32) {
                throw new GeneralSecurityException("Only 32 byte key size is accepted");
              }
              XAesGcmVariant keyVariant = XAesGcmConverters.toVariant(k.outputPrefixType);
              XAesGcmSettings settings = XAesGcmSettings.create(keyProto.getParams().getSaltSize(), keyVariant);
              byte[] keyData = keyProto.getKeyValue().toByteArray();
              // The key bytes are copied into a ByteStringValue, wrapped in a holder with code 29,
              // and combined with the settings and the id requirement.
              key = XAesGcmKeys.create(settings, new ByteStringValueHolder(29, ByteStringValue.copyFrom(keyData)), k.idRequirement);
            } catch (ProtoParseException e) {
              ChaChaParameterParser.throwSecurityException("Parsing XAesGcmKey failed");
            }
          } else {
            // If this helper returns, key is still null and null is returned.
            ColorSpaces.throwIllegalArgument("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
          }
          return key;
      }
    } catch (Throwable undeclared$) {
      throw rethrow(undeclared$);
    }
  }

  @Override
  public void applyTransition(TransitionHolder sl, Transition transition, boolean z) {
    // Variant 11 starts the transition on sl; every other variant calls finish on sl.
    switch (variant) {
      case 11:
        sl.startTransition(transition);
        return;
      default:
        sl.finish();
        return;
    }
  }

  @Override
  public boolean isSameItem(FloatRect y, FloatRect y1) {
    // Sameness is decided by sameAs on the first rect, which must not be null.
    return y.sameAs(y1);
  }

  /**
   * Plain casts: an object of another type throws ClassCastException, and null comes back as null.
   */
  public static TopicsManager asTopicsManager(Object o) {
    return (TopicsManager) o;
  }

  public static ApplicationExitInfo asApplicationExitInfo(Object o) {
    return (ApplicationExitInfo) o;
  }

  /**
   * Streams the UTF-16 char values as ints, so a character outside the Basic Multilingual Plane
   * gives two values.
   */
  public static IntStream charStream(CharSequence s) {
    return s.chars();
  }

  /**
   * The throw helpers below never return normally; their void type lets callers use them as
   * statements.
   */
  public static void throwNoSuchElement() {
    throw new NoSuchElementException();
  }

  public static void throwIoException(Object o, String s) {
    try {
      // The message is s followed by String.valueOf(o); s "bad: " and o 5 give "bad: 5". The
      // checked IOException escapes through rethrow.
      throw new IOException(new StringBuilder(s).append(o).toString());
    } catch (Throwable undeclared$) {
      throw rethrow(undeclared$);
    }
  }

  public static void throwNoSuchElementWithMessage(String s) {
    throw new NoSuchElementException(s);
  }

  public static void throwIllegalStateWithTwo(String s, Object a, Object b) {
    // Arguments are appended in order with no separator; s "x=", a 1 and b 2 give "x=12".
    throw new IllegalStateException(new StringBuilder(s).append(a).append(b).toString());
  }

  public static void throwIllegalStateWithThree(String s, Object a, Object b, Object c) {
    throw new IllegalStateException(new StringBuilder(s).append(a).append(b).append(c).toString());
  }

  public static void throwRuntimeWithCause(String message, Throwable cause) {
    throw new RuntimeException(message, cause);
  }

  public static void throwIllegalArgumentFromBuilder(StringBuilder sb, int value, int codePoint) {
    // The code point is cast to char, which keeps only its low 16 bits; sb "at ", value 3 and code
    // point 41 give "at 3)".
    sb.append(value);
    sb.append((char) codePoint);
    throw new IllegalArgumentException(sb.toString());
  }

  public static void throwIllegalStateFromBuilder(StringBuilder sb, Object first, Object second) {
    // sb is changed in place before the throw, so the caller's builder keeps the appended text.
    sb.append(first);
    sb.append(second);
    throw new IllegalStateException(sb.toString());
  }

  public static void throwIllegalStateDefault() {
    throw new IllegalStateException();
  }

  public static void throwNullPointer(String message) {
    throw new NullPointerException(message);
  }

  public static void throwCheckedException(String s) {
    try {
      // The checked Exception escapes through rethrow, so callers are not forced to catch it.
      throw new Exception(s);
    } catch (Throwable undeclared$) {
      throw rethrow(undeclared$);
    }
  }

  /**
   * Because the cast to T is erased, t is thrown as it is, checked or not. The RuntimeException
   * return type only lets callers write throw rethrow(t), so the compiler sees the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
