/*
 * Bundles AES key serialization and parsing for several key types behind one class, and the int
 * given to the constructor picks the branch. In serializeParameters, 7 selects AES-CMAC and any
 * other value AES-EAX. In serializeKey, 9 selects AES-CTR-HMAC and any other value AES-GCM-SIV. In
 * parseKey, 8 selects AES-CMAC and any other value AES-EAX, while parseParameters and
 * createPrimitive ignore it. Serializing builds nested protocol-buffer messages and wraps them
 * with a type URL and output prefix type; parsing checks the type URL and version 0 before
 * rebuilding parameters and a key, and createPrimitive first needs getCipher to yield an
 * AES-GCM-SIV capable Cipher. Window-inset padding and thin static accessors for Android graphics,
 * networking and back-dispatch APIs sit alongside.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.net.http.DnsOptions;
import android.net.http.HttpEngine;
import android.view.View;
import android.window.OnBackInvokedDispatcher;

import com.torrovex.launcher.setting.BaseCompatToolbarActivity;

import java.security.GeneralSecurityException;
import java.time.Duration;
import java.time.Instant;
import java.util.Set;

import javax.crypto.Cipher;

/**
 * An instance serves only the interface methods whose branch matches its variant; passing a key or
 * parameters of the other type fails the cast at the top of that branch with ClassCastException.
 */
public final class AesProtoSerializer implements ParametersParsingFunction, KeySerializationFunction, ParametersSerializationFunction, KeyParsingFunction, PrimitiveConstructionFunction, WindowInsetsListener {

    /**
     * Branch selector read by the switch statements; set once in the constructor.
     */
    public final int variant;

    /**
     * Passes the delay straight to the stale-DNS builder and returns that builder so calls can be
     * chained.
     */
    public static DnsOptions.StaleDnsOptions.Builder withMaxExpiredDelay(DnsOptions.StaleDnsOptions.Builder builder, Duration delay) {
        return builder.setMaxExpiredDelay(delay);
    }

    /**
     * Forwards all four pin arguments unchanged to HttpEngine.Builder.addPublicKeyPins and returns
     * the builder it gives back.
     */
    public static HttpEngine.Builder addPublicKeyPins(HttpEngine.Builder builder, String hostname, Set pins, boolean includeSubdomains, Instant expirationInstant) {
        return builder.addPublicKeyPins(hostname, pins, includeSubdomains, expirationInstant);
    }

    /**
     * Returns the Cipher held by Defaults.DEFAULT_INSTANCE. A null value and an
     * IllegalStateException from get() both become a GeneralSecurityException, which escapes even
     * though the method declares no checked exception, so callers must not assume only runtime
     * exceptions leave here.
     */
    public static Cipher getCipher() {
        try {
            try {
                Cipher cipherFromCache = (Cipher) Defaults.DEFAULT_INSTANCE.get();
                if (cipherFromCache != null) {
                    return cipherFromCache;
                }
                throw new GeneralSecurityException("AES GCM SIV cipher is invalid.");
            } catch (IllegalStateException e) {
                throw new GeneralSecurityException("AES GCM SIV cipher is not available or is invalid.", e);
            }
        } catch (Throwable t) {
            // The outer catch hands every Throwable, including the two GeneralSecurityExceptions
            // built above, to sneakyThrow without wrapping it again.
            throw sneakyThrow(t);
        }
    }

    public AesProtoSerializer(int i) {
        this.variant = i;
    }

    /**
     * Builds the AES-GCM-SIV primitive from a key that must be an AesGcmSivKey; getCipher runs
     * before the support check, so an unavailable cipher surfaces as its GeneralSecurityException
     * first.
     */
    @Override
    public Object createPrimitive(Key key) {
        AesGcmSivKey serialization = (AesGcmSivKey) key;
        // Static reads kept for class initialization.
        CipherThreadLocal cipherHolder = Defaults.DEFAULT_INSTANCE;
        AesProtoSerializer validProtoParameters = new AesProtoSerializer(13);
        byte[] staticBytes = AesGcmSiv.STATIC_BYTES;
        // Only when the cipher passes AesGcmSiv.isSupported are the raw key bytes and the
        // output-prefix bytes handed to AesGcmSiv, together with a fresh serializer of variant 13.
        if (AesGcmSiv.isSupported(getCipher())) {
            return new AesGcmSiv(((SecretBytes) serialization.keyBytes.value).toByteArray(), serialization.outputPrefix.toByteArray(), validProtoParameters);
        }
        // An unsupported cipher is reported through FailUtils.fail; the null return is reached
        // only if that call returns.
        FailUtils.fail("Cipher does not implement AES GCM SIV.");
        return null;
    }

    /**
     * Sets only top padding from the window insets; left, right and bottom padding are forced to
     * 0, replacing whatever padding the view had before.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insetsCompat) {
        int initFlag = BaseCompatToolbarActivity.initFlag;
        InsetsImpl impl = insetsCompat.mImpl;
        // Example: a status-bar top inset of 63 px with a cutout top inset of 80 px gives a top
        // padding of 80; with no cutout (top 0) it gives 63.
        Insets statusBars = impl.getInsets(1);
        Insets displayCutout = impl.getInsets(128);
        // Top padding is the larger of the status bar and display cutout insets.
        v.setPadding(0, Math.max(statusBars.top, displayCutout.top), 0, 0);
        // Returning the same object passes the insets on unconsumed.
        return insetsCompat;
    }

    /**
     * Turns an AES-GCM key template into AesGcmParameters: the type URL must name AesGcmKey, the
     * value must parse as AesGcmKeyFormatProto, and its version must be 0.
     */
    @Override
    public Parameters parseParameters(ParametersSerialization serialization) throws GeneralSecurityException {
        KeyTemplateProto aesGcmKey = (KeyTemplateProto) serialization.keyTemplate;
        if (aesGcmKey.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            AesGcmKeyFormatProto parsed;
            try {
                // Parsing uses the empty extension registry; malformed bytes become a
                // GeneralSecurityException that carries the protocol error as its cause.
                parsed = AesGcmKeyFormatProto.parseFrom(aesGcmKey.getValue(), ExtensionRegistry.getEmptyRegistry());
            } catch (InvalidProtoException e) {
                throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
            }
            if (parsed.getVersion() == 0) {
                AesGcmParametersBuilder parameters = AesGcmParameters.builder();
                // Only the key size comes from the serialized format; IV and tag sizes are always
                // the builder defaults, and the variant is derived from the template's output
                // prefix type.
                parameters.setKeySizeBytes(parsed.getKeySize());
                parameters.useDefaultIvSize();
                parameters.useDefaultTagSize();
                parameters.variant = AesGcmProtoConverter.toVariant(aesGcmKey.getOutputPrefixType());
                return parameters.build();
            }
            // A nonzero version is reported through ErrorUtils.fail; null is returned only if that
            // call returns.
            ErrorUtils.fail("Only version 0 parameters are accepted");
            return null;
        }
        // Any type URL other than AesGcmKey is reported with the received URL passed along for the
        // message.
        ErrorUtils.failWithPrefix(aesGcmKey.getTypeUrl(), "Wrong type URL in call to AesGcmProtoSerialization.parseParameters: ");
        return null;
    }

    /**
     * Variant 7 expects AesCmacParameters and produces an AesCmacKey template; every other variant
     * expects AesEaxParameters and produces an AesEaxKey template. Both store the serialized
     * key-format message as the template value and map the parameters' variant to an output prefix
     * type.
     */
    @Override
    public ParametersSerialization serializeParameters(Parameters params) throws GeneralSecurityException {
        switch (this.variant) {
            case 7:
                AesCmacParameters parameters = (AesCmacParameters) params;
                KeyTemplateBuilder serialization_params_builder = KeyTemplateProto.newBuilder();
                serialization_params_builder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
                ProtoBuilder keyFormat = AesCmacKeyFormatProto.newBuilder();
                ProtoBuilder keyParams = AesCmacParamsProto.newBuilder();
                int tagSize = parameters.tagSizeBytes;
                // Each direct write into a builder's instance is preceded by copyOnWrite(); keep
                // that pairing for any field added to these builders.
                keyParams.copyOnWrite();
                AesCmacParamsProto.setTagSize((AesCmacParamsProto) keyParams.instance, tagSize);
                // The CMAC params message carries only the tag size; the key size is set on the
                // enclosing key format afterwards.
                AesCmacParamsProto aesCmacParams = (AesCmacParamsProto) keyParams.build();
                keyFormat.copyOnWrite();
                AesCmacKeyFormatProto.setParams((AesCmacKeyFormatProto) keyFormat.instance, aesCmacParams);
                int keySize = parameters.keySizeBytes;
                keyFormat.copyOnWrite();
                AesCmacKeyFormatProto.setKeySize((AesCmacKeyFormatProto) keyFormat.instance, keySize);
                AesCmacKeyFormatProto aesCmacKeyFormat = (AesCmacKeyFormatProto) keyFormat.build();
                // The key format goes into the template as serialized bytes, not as a nested
                // message, so readers must parse the value again to get the key and tag sizes.
                serialization_params_builder.setValue(aesCmacKeyFormat.toByteString());
                serialization_params_builder.setOutputPrefixType(AesCmacProtoConverter.toOutputPrefixType(parameters.variant));
                KeyTemplateProto params_format = (KeyTemplateProto) serialization_params_builder.build();
                return ParametersSerialization.create(params_format);
            default:
                AesEaxParameters parameters2 = (AesEaxParameters) params;
                KeyTemplateBuilder serialization_params_builder2 = KeyTemplateProto.newBuilder();
                serialization_params_builder2.setTypeUrl("type.googleapis.com/google.crypto.tink.AesEaxKey");
                ProtoBuilder aesEaxKeyFormat = AesEaxKeyFormatProto.newBuilder();
                // Unlike the CMAC branch, the EAX params message comes from AesEaxProtoConverter
                // working on the whole parameters object.
                AesEaxParamsProto keyParams2 = AesEaxProtoConverter.toParamsProto(parameters2);
                aesEaxKeyFormat.copyOnWrite();
                AesEaxKeyFormatProto.setParams((AesEaxKeyFormatProto) aesEaxKeyFormat.instance, keyParams2);
                int keySize2 = parameters2.keySizeBytes;
                aesEaxKeyFormat.copyOnWrite();
                AesEaxKeyFormatProto.setKeySize((AesEaxKeyFormatProto) aesEaxKeyFormat.instance, keySize2);
                AesEaxKeyFormatProto aesEaxKeyFormat2 = (AesEaxKeyFormatProto) aesEaxKeyFormat.build();
                serialization_params_builder2.setValue(aesEaxKeyFormat2.toByteString());
                serialization_params_builder2.setOutputPrefixType(AesEaxProtoConverter.toOutputPrefixType(parameters2.variant));
                KeyTemplateProto params_format2 = (KeyTemplateProto) serialization_params_builder2.build();
                return ParametersSerialization.create(params_format2);
        }
    }

    /**
     * Variant 9 serializes an AesCtrHmacAeadKey as nested AES-CTR and HMAC key messages; any other
     * variant serializes an AesGcmSivKey holding just its key bytes. Both results are tagged
     * SYMMETRIC and carry the key's idRequirement and an output prefix type derived from its
     * parameters' variant.
     */
    @Override
    public KeySerialization serializeKey(Key serializableKey) {
        switch (this.variant) {
            case 9:
                AesCtrHmacAeadKey key = (AesCtrHmacAeadKey) serializableKey;
                ProtoBuilder keyFormat = AesCtrHmacAeadKeyProto.newBuilder();
                ProtoBuilder encAlgo = AesCtrKeyProto.newBuilder();
                ProtoBuilder aesEntParamsBuilder = AesCtrParamsProto.newBuilder();
                int ivSizeBytes = key.parameters.ivSizeBytes;
                aesEntParamsBuilder.copyOnWrite();
                AesCtrParamsProto.setIvSize((AesCtrParamsProto) aesEntParamsBuilder.instance, ivSizeBytes);
                AesCtrParamsProto aesEntParams = (AesCtrParamsProto) aesEntParamsBuilder.build();
                encAlgo.copyOnWrite();
                AesCtrKeyProto.setParams((AesCtrKeyProto) encAlgo.instance, aesEntParams);
                // Secret key bytes are read out of SecretBytes and copied into a ByteString
                // covering the whole array, from offset 0 to its length.
                byte[] byteArray = ((SecretBytes) key.aesKey.value).toByteArray();
                LiteralByteString encKey = ByteString.copyFrom(byteArray, 0, byteArray.length);
                encAlgo.copyOnWrite();
                AesCtrKeyProto.setKeyValue((AesCtrKeyProto) encAlgo.instance, encKey);
                AesCtrKeyProto encryptionAlgo = (AesCtrKeyProto) encAlgo.build();
                keyFormat.copyOnWrite();
                AesCtrHmacAeadKeyProto.setAesCtrKey((AesCtrHmacAeadKeyProto) keyFormat.instance, encryptionAlgo);
                ProtoBuilder encAlgo2 = HmacKeyProto.newBuilder();
                // The same AesCtrHmacAeadParameters object feeds both the HMAC params here and the
                // output prefix type of the returned serialization.
                AesCtrHmacAeadParameters macParams = key.parameters;
                HmacParamsProto hmacAlgo = AesCtrHmacAeadProtoConverter.toHmacParams(macParams);
                encAlgo2.copyOnWrite();
                HmacKeyProto.setParams((HmacKeyProto) encAlgo2.instance, hmacAlgo);
                byte[] byteArray2 = ((SecretBytes) key.hmacKey.value).toByteArray();
                LiteralByteString macKey = ByteString.copyFrom(byteArray2, 0, byteArray2.length);
                encAlgo2.copyOnWrite();
                HmacKeyProto.setKeyValue((HmacKeyProto) encAlgo2.instance, macKey);
                HmacKeyProto macAlgo = (HmacKeyProto) encAlgo2.build();
                keyFormat.copyOnWrite();
                AesCtrHmacAeadKeyProto.setHmacKey((AesCtrHmacAeadKeyProto) keyFormat.instance, macAlgo);
                AesCtrHmacAeadKeyProto keyFormatProto = (AesCtrHmacAeadKeyProto) keyFormat.build();
                return KeySerialization.create("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", keyFormatProto.toByteString(), KeyMaterialType.SYMMETRIC, AesCtrHmacAeadProtoConverter.toOutputPrefixType(macParams.variant), key.idRequirement);
            default:
                AesGcmSivKey key2 = (AesGcmSivKey) serializableKey;
                ProtoBuilder keyFormat2 = AesGcmSivKeyProto.newBuilder();
                // The GCM-SIV key message stores only the key value; its size is implied by the
                // byte length and no other parameter is written.
                byte[] byteArray3 = ((SecretBytes) key2.keyBytes.value).toByteArray();
                LiteralByteString keyBytes = ByteString.copyFrom(byteArray3, 0, byteArray3.length);
                keyFormat2.copyOnWrite();
                AesGcmSivKeyProto.setKeyValue((AesGcmSivKeyProto) keyFormat2.instance, keyBytes);
                AesGcmSivKeyProto keyFormatProto2 = (AesGcmSivKeyProto) keyFormat2.build();
                return KeySerialization.create("type.googleapis.com/google.crypto.tink.AesGcmSivKey", keyFormatProto2.toByteString(), KeyMaterialType.SYMMETRIC, AesGcmSivProtoConverter.toOutputPrefixType(key2.parameters.variant), key2.idRequirement);
        }
    }

    /**
     * Variant 8 parses an AesCmacKey serialization and every other variant an AesEaxKey
     * serialization; each checks the type URL, parses with the empty extension registry and
     * accepts only version 0. The outer catch rethrows any Throwable, including the version-check
     * GeneralSecurityException, without declaring it.
     */
    @Override
    public Key parseKey(Serialization serializedKey) {
        try {
            Key parsedKey = null;
            KeySerialization serializedKey2 = (KeySerialization) serializedKey;
            switch (this.variant) {
                case 8:
                    if (serializedKey2.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                        try {
                            AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom(serializedKey2.value, ExtensionRegistry.getEmptyRegistry());
                            if (keyProto.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            AesCmacParametersBuilder parametersBuilder = AesCmacParameters.builder();
                            // Key size is the length of the stored key value, not a separate
                            // field: a 32-byte value sets key size 32.
                            int keySize = keyProto.getKeyValue().size();
                            parametersBuilder.setKeySize(keySize);
                            int tagSize = keyProto.getParams().getTagSize();
                            parametersBuilder.setTagSize(tagSize);
                            // The variant comes from the serialization's output prefix type, not
                            // from the proto.
                            parametersBuilder.third = AesCmacProtoConverter.toVariant(serializedKey2.outputPrefixType);
                            AesCmacParameters parameters = parametersBuilder.buildAesParameters();
                            KeyBuilder keyBuilder = new KeyBuilder(2, false);
                            // keyBytes and idRequirement are cleared before the parameters are
                            // attached, then filled from the proto and the serialization.
                            keyBuilder.keyBytes = null;
                            keyBuilder.idRequirement = null;
                            keyBuilder.parameters = parameters;
                            byte[] byteArray = keyProto.getKeyValue().toByteArray();
                            keyBuilder.keyBytes = new ValueHolder(29, SecretBytes.copyFrom(byteArray));
                            // idRequirement is copied as is from the serialization.
                            keyBuilder.idRequirement = serializedKey2.idRequirement;
                            parsedKey = keyBuilder.buildAesCmacKey();
                        } catch (InvalidProtoException | IllegalArgumentException e) {
                            ErrorUtils.fail("Parsing AesCmacKey failed");
                        }
                    } else {
                        ThrowUtils.fail("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                    }
                    return parsedKey;
                default:
                    if (serializedKey2.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                        try {
                            AesEaxKeyProto keyProto2 = AesEaxKeyProto.parseFrom(serializedKey2.value, ExtensionRegistry.getEmptyRegistry());
                            if (keyProto2.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            AesEaxParametersBuilder parametersBuilder2 = AesEaxParameters.builder();
                            int keySize2 = keyProto2.getKeyValue().size();
                            parametersBuilder2.setKeySizeBytes(keySize2);
                            // For EAX the IV size comes from params, while the tag size is always
                            // the builder default because no tag size is read from the proto.
                            int ivSize = keyProto2.getParams().getIvSize();
                            parametersBuilder2.setIvSizeBytes(ivSize);
                            parametersBuilder2.useDefaultTagSize();
                            parametersBuilder2.variant = AesEaxProtoConverter.toVariant(serializedKey2.outputPrefixType);
                            AesEaxParameters parameters2 = parametersBuilder2.build();
                            ImageCache keyBuilder2 = new ImageCache(0, false);
                            keyBuilder2.keyBytes = null;
                            keyBuilder2.idRequirement = null;
                            keyBuilder2.parameters = parameters2;
                            byte[] byteArray2 = keyProto2.getKeyValue().toByteArray();
                            keyBuilder2.keyBytes = new ValueHolder(29, SecretBytes.copyFrom(byteArray2));
                            keyBuilder2.idRequirement = serializedKey2.idRequirement;
                            parsedKey = keyBuilder2.buildAesEaxKey();
                        } catch (InvalidProtoException e2) {
                            ErrorUtils.fail("Parsing AesEaxcKey failed");
                        }
                    } else {
                        ThrowUtils.fail("Wrong type URL in call to AesEaxProtoSerialization.parseKey");
                    }
                    return parsedKey;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the raw colorMode bit field, so callers must mask it to read the wide-gamut or HDR
     * part.
     */
    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    /**
     * This getter and the eight after it each return one fixed BlendMode constant with no other
     * work.
     */
    public static BlendMode getSrcBlendMode() {
        return BlendMode.SRC;
    }

    public static BlendMode getDifferenceBlendMode() {
        return BlendMode.DIFFERENCE;
    }

    public static BlendMode getHueBlendMode() {
        return BlendMode.HUE;
    }

    public static BlendMode getDstAtopBlendMode() {
        return BlendMode.DST_ATOP;
    }

    public static BlendMode getDstBlendMode() {
        return BlendMode.DST;
    }

    public static BlendMode getDstInBlendMode() {
        return BlendMode.DST_IN;
    }

    public static BlendMode getSrcAtopBlendMode() {
        return BlendMode.SRC_ATOP;
    }

    public static BlendMode getModulateBlendMode() {
        return BlendMode.MODULATE;
    }

    public static BlendMode getDarkenBlendMode() {
        return BlendMode.DARKEN;
    }

    /**
     * Unchecked cast: an object that is not a dispatcher throws ClassCastException, and null comes
     * back as null.
     */
    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
