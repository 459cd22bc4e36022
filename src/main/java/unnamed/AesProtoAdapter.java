/*
 * Converts AES-family parameters and keys between their in-memory objects and protobuf
 * serializations, and builds the matching primitives. The int kind chosen at construction selects
 * the algorithm each callback handles: parseParameters reads AES-CMAC templates when kind is 8 and
 * AES-EAX ones otherwise, and serializeParameters writes AES-CTR-HMAC-AEAD templates when kind is
 * 9 and AES-GCM-SIV ones otherwise. parseKey reads AES-CTR-HMAC-AEAD keys when kind is 10 and
 * AES-GCM-SIV keys otherwise, and createPrimitive builds an AES-CMAC MAC when kind is 7 and an
 * AES-GCM cipher otherwise. serializeKey handles AES-GCM keys whatever the kind. Each branch casts
 * its input to its own algorithm's type, so objects of another algorithm fail with a
 * ClassCastException. The static helpers at the top read no instance state and only return Android
 * framework values.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.net.http.DnsOptions;
import android.net.http.QuicException;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.time.Duration;

public final class AesProtoAdapter implements ParametersParsingCallback, KeySerializingCallback, ParametersSerializingCallback, KeyParsingCallback, PrimitiveFactoryCallback {
   /**
    * Read by every switch below: 7, 8, 9 and 10 each pick one method's non-default branch, and any
    * other value sends every method to its default branch.
    */
   public final int kind;

   public AesProtoAdapter(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Returns the fontWeightAdjustment field of the given Configuration unchanged; like the other
    * static helpers here it ignores kind.
    */
   public static int getFontWeightAdjustment(Configuration configuration) {
      return configuration.fontWeightAdjustment;
   }

   public static Bitmap.Config rgbaF16Config() {
      return Bitmap.Config.RGBA_F16;
   }

   public static BlendMode clearBlendMode() {
      return BlendMode.CLEAR;
   }

   /**
    * Passes the duration straight to the builder and returns the builder it returns, so calls can
    * still be chained.
    */
   public static DnsOptions.Builder setPersistHostCachePeriod(DnsOptions.Builder builder, Duration duration) {
      return builder.setPersistHostCachePeriod(duration);
   }

   /**
    * True only for a QuicException instance; instanceof is false for null, so null gives false.
    */
   public static boolean isQuicException(Object value) {
      return value instanceof QuicException;
   }

   public static BlendMode hardLightBlendMode() {
      return BlendMode.HARD_LIGHT;
   }

   public static BlendMode exclusionBlendMode() {
      return BlendMode.EXCLUSION;
   }

   public static BlendMode saturationBlendMode() {
      return BlendMode.SATURATION;
   }

   public static BlendMode luminosityBlendMode() {
      return BlendMode.LUMINOSITY;
   }

   public static BlendMode dstOverBlendMode() {
      return BlendMode.DST_OVER;
   }

   public static BlendMode srcOutBlendMode() {
      return BlendMode.SRC_OUT;
   }

   public static BlendMode xorBlendMode() {
      return BlendMode.XOR;
   }

   public static BlendMode screenBlendMode() {
      return BlendMode.SCREEN;
   }

   public static BlendMode lightenBlendMode() {
      return BlendMode.LIGHTEN;
   }

   @Override
   public KeyParameters parseParameters(ParametersProtoSerialization serialization) throws GeneralSecurityException {
      // kind 8 reads an AES-CMAC key template, and every other value reads an AES-EAX one.
      int kind = this.kind;
      KeyParameters parameters = null;
      switch (kind) {
         case 8:
            {
               KeyTemplateMessage template = (KeyTemplateMessage)serialization.keyTemplate;
               // The template's type URL must match the CMAC key type exactly; otherwise the URL
               // goes to ChaChaParameterParser.throwIllegalArgument and no parameters are built.
               if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                  AesCmacKeyFormatMessage format;
                  try {
                     // The template value is parsed with an empty extension registry; a malformed
                     // value is rethrown as a GeneralSecurityException that wraps the
                     // InvalidProtoException as its cause.
                     format = AesCmacKeyFormatMessage.parseFrom(template.getValue(), ExtensionRegistryProvider.getEmptyRegistry());
                  } catch (InvalidProtoException e) {
                     throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
                  }

                  AesCmacParametersBuilder builder = AesCmacParameterSet.builder();
                  // Key size and tag size come straight from the format message and the variant
                  // from the template's output prefix type; any check on these sizes is left to
                  // builder.build rather than done here.
                  builder.setKeySizeBytes(format.getKeySize());
                  builder.setTagSizeBytes(format.getParams().getTagSize());
                  builder.variant = AesCmacVariantMapper.toVariant(template.getOutputPrefixType());
                  parameters = builder.build();
               } else {
                  ChaChaParameterParser.throwIllegalArgument(template.getTypeUrl(), "Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ");
               }

               return parameters;
            }
         default:
            {
               KeyTemplateMessage template = (KeyTemplateMessage)serialization.keyTemplate;
               if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                  AesEaxKeyFormatMessage format;
                  try {
                     format = AesEaxKeyFormatMessage.parseFrom(template.getValue(), ExtensionRegistryProvider.getEmptyRegistry());
                  } catch (InvalidProtoException e) {
                     throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", e);
                  }

                  // EAX takes its key and IV sizes from the format, while the tag size is set to
                  // the builder's default rather than read from the template.
                  KeyAssembler builder = AesEaxParameterSet.builder();
                  builder.setKeySizeBytes(format.getKeySize());
                  builder.setIvSizeBytes(format.getParams().getIvSize());
                  builder.setDefaultTagSize();
                  builder.variantOrIdRequirement = AesEaxVariantMapper.toVariant(template.getOutputPrefixType());
                  parameters = builder.buildParameters();
               } else {
                  ChaChaParameterParser.throwIllegalArgument(template.getTypeUrl(), "Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ");
               }

               return parameters;
            }
      }
   }

   @Override
   public KeyProtoSerialization serializeKey(CryptoKey cryptoKey) throws GeneralSecurityException {
      // AES-GCM keys are serialized here for every kind; the parameters go through
      // validateParameters before any key bytes are copied.
      AesGcmKeyMaterial key = (AesGcmKeyMaterial)cryptoKey;
      AesGcmProtoHelper.validateParameters(key.parameters);
      MessageBuilder builder = AesGcmKeyMessage.newBuilder();
      // The secret bytes are turned into an array and copied into a proto byte string, and the
      // built key message is then serialized to the bytes that become the serialization's value.
      byte[] keyBytes = ((ByteSequence)key.keyBytes.bytes).toByteArray();
      ProtoByteStringBase keyValue = ProtoByteString.copyFrom(keyBytes, 0, keyBytes.length);
      builder.copyOnWrite();
      AesGcmKeyMessage.setKeyValue((AesGcmKeyMessage)builder.instance, keyValue);
      ProtoByteStringBase serialized = ((AesGcmKeyMessage)builder.build()).toByteString();
      // The output prefix type is derived from the parameters' variant, while idRequirement is
      // passed on unchanged, null included.
      OutputPrefixTypeMessage prefixType = AesGcmProtoHelper.toOutputPrefixType(key.parameters.variant);
      Integer idRequirement = key.idRequirement;
      // SYMMETRIC is the key material type recorded with the serialized AES-GCM key.
      return KeyProtoSerialization.create("type.googleapis.com/google.crypto.tink.AesGcmKey", serialized, KeyMaterialTypeMessage.SYMMETRIC, prefixType, idRequirement);
   }

   @Override
   public ParametersProtoSerialization serializeParameters(KeyParameters keyParameters) {
      // kind 9 writes an AES-CTR-HMAC-AEAD template, and every other value writes an AES-GCM-SIV
      // one.
      switch (this.kind) {
         case 9:
            {
               AesCtrHmacAeadParameterSet parameters = (AesCtrHmacAeadParameterSet)keyParameters;
               KeyTemplateMessageBuilder templateBuilder = KeyTemplateMessage.newBuilder();
               templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
               MessageBuilder formatBuilder = AesCtrHmacAeadKeyFormatMessage.newBuilder();
               MessageBuilder aesFormatBuilder = AesCtrKeyFormatMessage.newBuilder();
               // The messages nest: the IV size goes into the AES-CTR params, those params and the
               // AES key size go into the AES-CTR key format, and that format plus an HMAC key
               // format go into the outer format, whose bytes become the template value.
               MessageBuilder aesParamsBuilder = AesCtrParamsMessage.newBuilder();
               int ivSize = parameters.ivSize;
               // copyOnWrite is called before each direct write to a builder's instance so that
               // the change lands on the builder's own instance.
               aesParamsBuilder.copyOnWrite();
               AesCtrParamsMessage.setIvSize((AesCtrParamsMessage)aesParamsBuilder.instance, ivSize);
               AesCtrParamsMessage aesParams = (AesCtrParamsMessage)aesParamsBuilder.build();
               aesFormatBuilder.copyOnWrite();
               AesCtrKeyFormatMessage.setParams((AesCtrKeyFormatMessage)aesFormatBuilder.instance, aesParams);
               int aesKeySize = parameters.aesKeySize;
               aesFormatBuilder.copyOnWrite();
               AesCtrKeyFormatMessage.setKeySize((AesCtrKeyFormatMessage)aesFormatBuilder.instance, aesKeySize);
               AesCtrKeyFormatMessage aesFormat = (AesCtrKeyFormatMessage)aesFormatBuilder.build();
               formatBuilder.copyOnWrite();
               AesCtrHmacAeadKeyFormatMessage.setAesCtrKeyFormat((AesCtrHmacAeadKeyFormatMessage)formatBuilder.instance, aesFormat);
               MessageBuilder hmacFormatBuilder = HmacKeyFormatMessage.newBuilder();
               // AesCtrHmacAeadProtoHelper.toHmacParams turns the parameters into HMAC params, and
               // the HMAC key size is then set on the HMAC format as a separate field.
               HmacParamsMessage hmacParams = AesCtrHmacAeadProtoHelper.toHmacParams(parameters);
               hmacFormatBuilder.copyOnWrite();
               HmacKeyFormatMessage.setParams((HmacKeyFormatMessage)hmacFormatBuilder.instance, hmacParams);
               int hmacKeySize = parameters.hmacKeySize;
               hmacFormatBuilder.copyOnWrite();
               HmacKeyFormatMessage.setKeySize((HmacKeyFormatMessage)hmacFormatBuilder.instance, hmacKeySize);
               HmacKeyFormatMessage hmacFormat = (HmacKeyFormatMessage)hmacFormatBuilder.build();
               formatBuilder.copyOnWrite();
               AesCtrHmacAeadKeyFormatMessage.setHmacKeyFormat((AesCtrHmacAeadKeyFormatMessage)formatBuilder.instance, hmacFormat);
               templateBuilder.setValue(((AesCtrHmacAeadKeyFormatMessage)formatBuilder.build()).toByteString());
               // The output prefix type follows the parameters' variant, the same mapping that
               // parseKey reverses when it reads a key.
               templateBuilder.setOutputPrefixType(AesCtrHmacAeadProtoHelper.toOutputPrefixType(parameters.variant));
               return ParametersProtoSerialization.fromTemplate((KeyTemplateMessage)templateBuilder.build());
            }
         default:
            {
               AesGcmSivParameterSet parameters = (AesGcmSivParameterSet)keyParameters;
               KeyTemplateMessageBuilder templateBuilder = KeyTemplateMessage.newBuilder();
               templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
               MessageBuilder formatBuilder = AesGcmSivKeyFormatMessage.newBuilder();
               // A GCM-SIV template carries only the key size in its format, plus the type URL and
               // the output prefix type.
               int keySize = parameters.keySize;
               formatBuilder.copyOnWrite();
               AesGcmSivKeyFormatMessage.setKeySize((AesGcmSivKeyFormatMessage)formatBuilder.instance, keySize);
               templateBuilder.setValue(((AesGcmSivKeyFormatMessage)formatBuilder.build()).toByteString());
               templateBuilder.setOutputPrefixType(AesGcmSivProtoHelper.toOutputPrefixType(parameters.variant));
               return ParametersProtoSerialization.fromTemplate((KeyTemplateMessage)templateBuilder.build());
            }
      }
   }

   @Override
   public CryptoKey parseKey(KeySerialization serialization) {
      try {
         int kind = this.kind;
         AeadKey key = null;
         KeyProtoSerialization protoSerialization = (KeyProtoSerialization)serialization;
         // kind 10 parses AES-CTR-HMAC-AEAD keys, and every other value parses AES-GCM-SIV keys.
         switch (kind) {
            case 10:
               if (protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                  try {
                     AesCtrHmacAeadKeyMessage keyMessage = AesCtrHmacAeadKeyMessage.parseFrom(protoSerialization.value, ExtensionRegistryProvider.getEmptyRegistry());
                     // The outer key and both inner keys must each have version 0; any other
                     // version stops parsing before parameters are built.
                     if (keyMessage.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                     }
                     if (keyMessage.getAesCtrKey().getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                     }
                     if (keyMessage.getHmacKey().getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                     }
                     AesCtrHmacAeadParametersBuilder builder = AesCtrHmacAeadParameterSet.builder();
                     // Both key sizes are the lengths of the stored key values, so a 32-byte AES
                     // value gives an AES key size of 32; IV size, tag size and hash come from the
                     // stored params.
                     builder.setAesKeySizeBytes(keyMessage.getAesCtrKey().getKeyValue().size());
                     builder.setHmacKeySizeBytes(keyMessage.getHmacKey().getKeyValue().size());
                     builder.setIvSizeBytes(keyMessage.getAesCtrKey().getParams().getIvSize());
                     builder.setTagSizeBytes(keyMessage.getHmacKey().getParams().getTagSize());
                     builder.hashType = AesCtrHmacAeadProtoHelper.toHashType(keyMessage.getHmacKey().getParams().getHash());
                     // The variant is read from the serialization's output prefix type, not from
                     // the key message.
                     builder.variant = AesCtrHmacAeadProtoHelper.toVariant(protoSerialization.outputPrefixType);
                     AesCtrHmacAeadParameterSet parameters = builder.build();
                     // The assembler's fields are cleared and then filled with the parameters,
                     // both secrets wrapped as TaggedSecret and the serialization's idRequirement,
                     // before buildKey combines them into the key.
                     KeyAssembler assembler = new KeyAssembler();
                     assembler.aesKeyBytes = null;
                     assembler.hmacKeyBytes = null;
                     assembler.variantOrIdRequirement = null;
                     assembler.parameters = parameters;
                     byte[] aesKeyBytes = keyMessage.getAesCtrKey().getKeyValue().toByteArray();
                     assembler.aesKeyBytes = new TaggedSecret(29, ByteSequence.copyFrom(aesKeyBytes));
                     byte[] hmacKeyBytes = keyMessage.getHmacKey().getKeyValue().toByteArray();
                     assembler.hmacKeyBytes = new TaggedSecret(29, ByteSequence.copyFrom(hmacKeyBytes));
                     assembler.variantOrIdRequirement = protoSerialization.idRequirement;
                     key = assembler.buildKey();
                  } catch (InvalidProtoException e) {
                     // A malformed key message is reported through
                     // ChaChaParameterParser.throwGeneralSecurity with a fixed message; the
                     // InvalidProtoException is not passed on as a cause.
                     ChaChaParameterParser.throwGeneralSecurity("Parsing AesCtrHmacAeadKey failed");
                  }
               } else {
                  // A wrong type URL goes to ColorSpaces.throwIllegalArgumentMessage, and no key
                  // is built.
                  ColorSpaces.throwIllegalArgumentMessage("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
               }
               return key;
            default:
               if (protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                  try {
                     AesGcmSivKeyMessage keyMessage = AesGcmSivKeyMessage.parseFrom(protoSerialization.value, ExtensionRegistryProvider.getEmptyRegistry());
                     if (keyMessage.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                     }
                     AesGcmSivParametersBuilder builder = AesGcmSivParameterSet.builder();
                     // The key size is the length of the stored key value, and the variant,
                     // derived from the output prefix type, goes into the builder's secondary
                     // field.
                     builder.setKeySize(keyMessage.getKeyValue().size());
                     builder.secondary = AesGcmSivProtoHelper.toVariant(protoSerialization.outputPrefixType);
                     AesGcmSivParameterSet parameters = builder.buildKey();
                     // PendingKey is filled the same way as the AES-CTR-HMAC assembler: parameters
                     // first, then the key bytes as a TaggedSecret, then the idRequirement.
                     PendingKey pendingKey = new PendingKey(3, false);
                     pendingKey.keyBytes = null;
                     pendingKey.idRequirement = null;
                     pendingKey.parameters = parameters;
                     byte[] keyBytes = keyMessage.getKeyValue().toByteArray();
                     pendingKey.keyBytes = new TaggedSecret(29, ByteSequence.copyFrom(keyBytes));
                     pendingKey.idRequirement = protoSerialization.idRequirement;
                     key = pendingKey.build();
                  } catch (InvalidProtoException e) {
                     ChaChaParameterParser.throwGeneralSecurity("Parsing AesGcmSivKey failed");
                  }
               } else {
                  ColorSpaces.throwIllegalArgumentMessage("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
               }
               return key;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object createPrimitive(CryptoKey key) {
      try {
         switch (this.kind) {
            // kind 7 builds an AES-CMAC primitive, and every other value builds an AES-GCM cipher.
            case 7:
               {
                  AesCmacKeyMaterial cmacKey = (AesCmacKeyMaterial)key;
                  int keySize = cmacKey.parameters.keySizeBytes;
                  Object primitive = null;
                  // CMAC accepts only 32-byte keys; a 16-byte key, for example, reaches the 'size
                  // wrong' branch.
                  if (keySize == 32) {
                     // When FipsSupport.isCompatible(1) is false, the FIPS-mode error branch is
                     // taken and no MAC is built.
                     if (FipsSupport.isCompatible(1)) {
                        // When ConscryptProviders.providerOrNull returns a provider, ProviderCmac
                        // is tried first, and a successful MAC is returned at once.
                        Provider provider = ConscryptProviders.providerOrNull();
                        if (provider != null) {
                           try {
                              return ProviderCmac.create(cmacKey, provider);
                           } catch (GeneralSecurityException ignored) {}
                        }
                        // Used when no provider is available or it cannot create the MAC
                        primitive = new FallbackCmac(cmacKey);
                     } else {
                        ChaChaParameterParser.throwGeneralSecurity("Cannot use AES-CMAC in FIPS-mode.");
                     }
                  } else {
                     ChaChaParameterParser.throwGeneralSecurity("AesCmacKey size wrong, must be 32 bytes");
                  }
                  return primitive;
               }
            default:
               {
                  AesGcmKeyMaterial gcmKey = (AesGcmKeyMaterial)key;
                  AesGcmParameterSet parameters = gcmKey.parameters;
                  int ivSize = parameters.ivSize;
                  int tagSize = parameters.tagSize;
                  // GCM needs a 12-byte IV and a 16-byte tag, and both are checked before any key
                  // bytes are copied; a tag size of 12, for example, gives 'Expected tag Size 16,
                  // got 12'.
                  if (ivSize != 12) {
                     throw new GeneralSecurityException("Expected IV Size 12, got " + parameters.ivSize);
                  }
                  if (tagSize != 16) {
                     throw new GeneralSecurityException("Expected tag Size 16, got " + tagSize);
                  }
                  // The cipher gets an array of the key bytes and the key's output prefix.
                  return new AesGcmCipher(((ByteSequence)gcmKey.keyBytes.bytes).toByteArray(), gcmKey.outputPrefix);
               }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions that the callback interfaces do not declare
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T has no runtime effect, so the original throwable is thrown unchanged; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
