/*
 * Groups unrelated helpers behind four interfaces: static getters for named ColorSpace constants
 * and throw helpers, a parser from an ECDSA private-key template to parameters, a serializer for
 * ChaCha20-Poly1305 keys, the sRGB decoding curve, and a factory. Only construct reads type; every
 * other method behaves the same for all instances.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.ColorSpace;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.concurrent.ConcurrentHashMap;

public final class ColorSpaces implements InstanceFactory,DoubleMapper,KeySerializerFunction,ParameterParser {
    public final int type;

    public ColorSpaces(int type) {
        this.type = type;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static ColorSpace.Named getNtscColorSpace() {
        return ColorSpace.Named.NTSC_1953;
    }

    public static ColorSpace.Named getSmpteCColorSpace() {
        return ColorSpace.Named.SMPTE_C;
    }

    public static ColorSpace.Named getBt2020ColorSpace() {
        return ColorSpace.Named.BT2020;
    }

    public static ColorSpace.Named getCieLabColorSpace() {
        return ColorSpace.Named.CIE_LAB;
    }

    public static ColorSpace.Named getDisplayP3ColorSpace() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    public static ColorSpace.Named getLinearSrgbColorSpace() {
        return ColorSpace.Named.LINEAR_SRGB;
    }

    public static void setColorMode(Configuration config, int colorMode) {
        config.colorMode = colorMode;
    }

    public static void throwIllegalArgument(Object arg0) {
        throw new IllegalArgumentException(arg0.toString());
    }

    /**
     * Joins the parts in argument order with no separators, so ("key ", 7, " over ", 3, "") gives
     * the message "key 7 over 3".
     */
    public static void throwIllegalArgumentDetailed(String header, int key, Object arg1, int size, Object arg2) {
        throw new IllegalArgumentException(new StringBuilder(header).append(key).append(arg1).append(size).append(arg2).toString());
    }

    public static void throwIndexOutOfBounds(String header, int key, Object arg1, int size, Object arg2) {
        throw new IndexOutOfBoundsException(new StringBuilder(header).append(key).append(arg1).append(size).append(arg2).toString());
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    @Override
    public KeyParameters parse(NamedResource value) throws GeneralSecurityException {
        KeyTemplateProto proto = (KeyTemplateProto) value.content;
        // Only the ECDSA private-key type URL is accepted; any other URL goes to
        // ChaChaParameterParser.throwIllegalArgument with that URL and a message, and null is
        // returned only if that call comes back.
        if (proto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
            EcdsaKeyFormatProto params;
            try {
                // The template's value bytes are parsed as an ECDSA key format with an empty
                // extension registry, and a parse failure becomes a GeneralSecurityException that
                // keeps the cause.
                params = EcdsaKeyFormatProto.parseFrom(proto.getValue(), ExtensionRegistryHolder.getEmptyRegistry());
            } catch (InvalidProtoException ex) {
                throw new GeneralSecurityException("Parsing EcdsaParameters failed: ", ex);
            }
            EcdsaParameterBuilder ctor = EcdsaParameterSet.newBuilder();
            ctor.signatureEncoding = EcdsaProtoConverters.toSignatureEncoding(params.getParams().getEncoding());
            ctor.hashType = EcdsaProtoConverters.toHashType(params.getParams().getHashType());
            ctor.curveType = EcdsaProtoConverters.toCurveType(params.getParams().getCurve());
            // Encoding, hash and curve come from the format's params, while the variant comes from
            // the template's output prefix type.
            ctor.variant = EcdsaProtoConverters.toVariant(proto.getOutputPrefixType());
            return ctor.build();
        }
        ChaChaParameterParser.throwIllegalArgument(proto.getTypeUrl(), "Wrong type URL in call to EcdsaProtoSerialization.parseParameters: ");
        return null;
    }

    @Override
    public KeySerialization serialize(KeyMaterial source) {
        ChaChaKey key = (ChaChaKey) source;
        ProtoBuilder builder = ChaChaKeyProto.newBuilder();
        byte[] key_bytes = ((ByteSequence) key.keyBytes.bytes).toByteArray();
        int sliceOffset = 0;
        int sliceCapacity = key_bytes.length;
        LiteralBytes collection = ByteStringBase.copyFrom(key_bytes, sliceOffset, sliceCapacity);
        builder.copyOnWrite();
        ChaChaKeyProto.setKeyValue((ChaChaKeyProto) builder.instance, collection);
        LiteralBytes serializedKey = ((ChaChaKeyProto) builder.build()).toByteString();
        OutputPrefixType outputPrefixType = ChaChaProtoConverters.toOutputPrefixType(key.parameters.variant);
        Integer idRequirement = key.idRequirement;
        return KeySerialization.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", serializedKey, KeyMaterialType.SYMMETRIC, outputPrefixType, idRequirement);
    }

    // sRGB transfer function: encoded value to linear, sign preserved
    @Override
    public double apply(double value) {
        // The curve runs on the magnitude and copySign restores the sign; the factors are 1/1.055,
        // 0.055/1.055 and 1/12.92 from the sRGB standard. For -0.02 the magnitude is below
        // 0.04045, so 0.02 x 0.07739938 is about 0.001548 and the result is -0.001548, while 0.5
        // gives (0.5 x 0.94787 + 0.05213)^2.4, about 0.214.
        double compared = value;
        if (value < 0.0) {
            compared = -value;
        }
        double converted;
        if (compared >= 0.04045) {
            converted = Math.pow(0.9478672985781991 * compared + 0.05213270142180095, 2.4);
        } else {
            converted = compared * 0.07739938080495357;
        }
        double converted2 = Math.copySign(converted, value);
        return converted2;
    }

    @Override
    public Object construct() {
        // Each call returns a new object: type 20 an ArrayList, 19 a ConcurrentHashMap, 18 a
        // FlagHolder built with true, and any other type an ArrayDeque.
        switch(type) {
            case 20: return new ArrayList();
            case 19: return new ConcurrentHashMap();
            case 18: return new FlagHolder(true);
            default: return new ArrayDeque();
        }
    }
}
