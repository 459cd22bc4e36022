/*
 * Generates new key material for one of several key families, chosen by the keyType given at
 * construction. Each branch casts the parameters to its family's type and produces fresh material
 * from the platform KeyPairGenerator, from a 32-byte random seed or from helper calls. It then
 * passes that material, with the output prefix value, to a builder or factory that returns the key
 * record. The same outputPrefixType reaches every record unchanged.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Arrays;

// keyType selects which key family this creator generates.
public final class KeyCreator implements KeyFactoryFunction {
    public final int keyType;

    public KeyCreator(int keyType) {
        this.keyType = keyType;
    }

    /**
     * Any keyType outside 0 to 6 falls to the default branch. A parameters object of the wrong
     * class for the chosen branch throws ClassCastException.
     */
    @Override
    public final CryptoKey createKey(KeyParametersBase parameters, Integer outputPrefixType) throws GeneralSecurityException {
        switch (keyType) {
            case 0: {
                KeyParams keyParams = (KeyParams) parameters;
                Obfuscator obfuscator = new Obfuscator(3, false);
                obfuscator.material = null;
                obfuscator.packageName = keyParams;
                obfuscator.verifier = outputPrefixType;
                // Key material comes from MultiTypeDelegate.forKind with the parameters' keySize,
                // and the prefix value is already stored as verifier before buildKey assembles the
                // record.
                obfuscator.material = MultiTypeDelegate.forKind(keyParams.keySize);
                return obfuscator.buildKey();
            }
            case 1: {
                EcKeyParams keyParams = (EcKeyParams) parameters;
                ECParameterSpec spec = keyParams.curve.spec;
                // The EC generator is fetched through EngineRegistry and initialized with the
                // curve's parameter spec, so the generated pair lies on the curve named by the
                // parameters.
                KeyPairGenerator keyPairGenerator = (KeyPairGenerator) EngineRegistry.KEY_PAIR_GENERATOR.engine.getInstance("EC");
                keyPairGenerator.initialize(spec);
                KeyPair generateKeyPair = keyPairGenerator.generateKeyPair();
                ECPublicKey ecPublicKey = (ECPublicKey) generateKeyPair.getPublic();
                ECPrivateKey ecPrivateKey = (ECPrivateKey) generateKeyPair.getPrivate();
                ColorPickerTask colorPickerTask = new ColorPickerTask(13, false);
                colorPickerTask.publicValue = null;
                colorPickerTask.params = keyParams;
                colorPickerTask.keyId = outputPrefixType;
                // Only the public point W reaches the public record. The private scalar S is
                // wrapped separately and paired with that public record in the helper before
                // buildSignature.
                colorPickerTask.publicValue = ecPublicKey.getW();
                EcPublicKeyRecord publicKeyRecord = colorPickerTask.buildEcPublicKey();
                XnHelper xnHelper = new XnHelper(16, false);
                xnHelper.secondary = null;
                xnHelper.primary = publicKeyRecord;
                ItemClickListener itemClickListener = new ItemClickListener(24, ecPrivateKey.getS());
                xnHelper.secondary = itemClickListener;
                return xnHelper.buildSignature();
            }
            case 2: {
                SeedKeyParams seedParams = (SeedKeyParams) parameters;
                PrivateKeyRecord privateKey = null;
                // A fresh 32-byte seed is drawn, and the length check guards the copy and
                // derivation steps that follow.
                byte[] seed = RandomBytes.generate(32);
                if (seed.length == 32) {
                    // The public bytes come from multiplying the base point by a scalar hashed
                    // from the seed. Arrays.copyOf pads or cuts them to exactly 32 bytes.
                    byte[] publicBytes = SharedHelpers.scalarMultBase(SharedHelpers.hashedScalar(seed)).toBytes();
                    PublicKeyRecord publicKey = PublicKeyRecord.create(seedParams.variant, ByteBlock.copyFrom(Arrays.copyOf(publicBytes, 32)), outputPrefixType);
                    // The private record gets its own copy of the seed array, so later writes to
                    // seed do not reach it.
                    byte[] seedCopy = Arrays.copyOf(seed, seed.length);
                    privateKey = PrivateKeyRecord.create(publicKey, new MultiTypeDelegate(29, ByteBlock.copyFrom(seedCopy)));
                } else {
                    // A seed of any other length is reported here with the length message, and no
                    // key record is built.
                    ColorSpaces.throwIllegalArgumentMessage("Given secret seed length is not 32");
                }
                return privateKey;
            }
            case 3: {
                SecretKeyParams secretParams = (SecretKeyParams) parameters;
                SecretKeyBuilder builder = new SecretKeyBuilder(7, false);
                builder.keyBytes = null;
                builder.idRequirement = null;
                builder.params = secretParams;
                // Secret key bytes come from MultiTypeDelegate.forKind sized by the parameters'
                // keySize, and the prefix value becomes the id requirement.
                builder.keyBytes = MultiTypeDelegate.forKind(secretParams.keySize);
                builder.idRequirement = outputPrefixType;
                return builder.build();
            }
            case 4: {
                SymmetricKeyParams symmetricParams = (SymmetricKeyParams) parameters;
                // Generation is delegated wholly to SymmetricKeyRecord.generate.
                return SymmetricKeyRecord.generate(symmetricParams, outputPrefixType);
            }
            case 5: {
                RsaParameters rsaParams = (RsaParameters) parameters;
                KeyPairGenerator keyPairGenerator = (KeyPairGenerator) EngineRegistry.KEY_PAIR_GENERATOR.engine.getInstance("RSA");
                // The public exponent's bytes are read as an unsigned magnitude (signum 1), so a
                // leading byte of 0x80 or above still gives a positive exponent. For example, the
                // bytes 01 00 01 give 65537.
                keyPairGenerator.initialize(new RSAKeyGenParameterSpec(rsaParams.modulusSize, new BigInteger(1, rsaParams.publicExponent.toByteArray())));
                KeyPair generateKeyPair2 = keyPairGenerator.generateKeyPair();
                RSAPublicKey rsaPublicKey = (RSAPublicKey) generateKeyPair2.getPublic();
                RSAPrivateCrtKey rsaPrivateKey = (RSAPrivateCrtKey) generateKeyPair2.getPrivate();

                ColorPickerTask colorPickerTask2 = new ColorPickerTask(21, false);
                colorPickerTask2.publicValue = null;
                colorPickerTask2.keyId = null;
                colorPickerTask2.params = rsaParams;
                // The public record holds only the modulus, the prefix value and the parameters,
                // and the exponent stays reachable through the parameters.
                colorPickerTask2.publicValue = rsaPublicKey.getModulus();
                colorPickerTask2.keyId = outputPrefixType;
                RsaPublicKeyRecord publicKeyRecord = colorPickerTask2.buildRsaPublicKey();
                RsaPrivateKeyBuilder privateKeyBuilder = new RsaPrivateKeyBuilder();
                privateKeyBuilder.privateExponent = null;
                privateKeyBuilder.primeP = null;
                privateKeyBuilder.primeQ = null;
                privateKeyBuilder.primeExponentP = null;
                privateKeyBuilder.primeExponentQ = null;
                privateKeyBuilder.crtCoefficient = null;
                privateKeyBuilder.primary = publicKeyRecord;
                // Each private CRT component (both primes, the private exponent, both prime
                // exponents and the coefficient) is wrapped the same way and attached to a builder
                // whose primary is the public record.
                ItemClickListener itemClickListener3 = new ItemClickListener(24, rsaPrivateKey.getPrimeP());
                ItemClickListener itemClickListener4 = new ItemClickListener(24, rsaPrivateKey.getPrimeQ());
                privateKeyBuilder.primeP = itemClickListener3;
                privateKeyBuilder.primeQ = itemClickListener4;
                ItemClickListener itemClickListener2 = new ItemClickListener(24, rsaPrivateKey.getPrivateExponent());
                privateKeyBuilder.privateExponent = itemClickListener2;
                ItemClickListener itemClickListener5 = new ItemClickListener(24, rsaPrivateKey.getPrimeExponentP());
                ItemClickListener itemClickListener6 = new ItemClickListener(24, rsaPrivateKey.getPrimeExponentQ());
                privateKeyBuilder.primeExponentP = itemClickListener5;
                privateKeyBuilder.primeExponentQ = itemClickListener6;
                ItemClickListener itemClickListener7 = new ItemClickListener(24, rsaPrivateKey.getCrtCoefficient());
                privateKeyBuilder.crtCoefficient = itemClickListener7;
                return privateKeyBuilder.build();
            }
            case 6: {
                RsaSignatureParameters signatureParams = (RsaSignatureParameters) parameters;
                KeyPairGenerator keyPairGenerator2 = (KeyPairGenerator) EngineRegistry.KEY_PAIR_GENERATOR.engine.getInstance("RSA");
                // Generation works as in the RSA branch above, using the signature parameters'
                // modulus size and unsigned public exponent.
                keyPairGenerator2.initialize(new RSAKeyGenParameterSpec(signatureParams.modulusSize, new BigInteger(1, signatureParams.publicExponent.toByteArray())));
                KeyPair generateKeyPair3 = keyPairGenerator2.generateKeyPair();
                RSAPublicKey rsaPublicKey2 = (RSAPublicKey) generateKeyPair3.getPublic();
                RSAPrivateCrtKey rsaPrivateKey2 = (RSAPrivateCrtKey) generateKeyPair3.getPrivate();

                Obfuscator obfuscator2 = new Obfuscator(14, false);
                obfuscator2.material = null;
                obfuscator2.verifier = null;
                obfuscator2.packageName = signatureParams;
                obfuscator2.material = rsaPublicKey2.getModulus();
                obfuscator2.verifier = outputPrefixType;
                // The signature public key holds the modulus and the prefix value. Its private
                // counterpart is assembled below from the same pair's CRT components.
                RsaSignaturePublicKey signaturePublicKey = obfuscator2.buildPublicKey();
                RsaSignaturePrivateKeyBuilder signatureKeyBuilder = new RsaSignaturePrivateKeyBuilder();
                signatureKeyBuilder.privateExponent = null;
                signatureKeyBuilder.primeP = null;
                signatureKeyBuilder.primeQ = null;
                signatureKeyBuilder.primeExponentP = null;
                signatureKeyBuilder.primeExponentQ = null;
                signatureKeyBuilder.crtCoefficient = null;
                signatureKeyBuilder.primary = signaturePublicKey;
                ItemClickListener itemClickListener9 = new ItemClickListener(24, rsaPrivateKey2.getPrimeP());
                ItemClickListener itemClickListener10 = new ItemClickListener(24, rsaPrivateKey2.getPrimeQ());
                signatureKeyBuilder.primeP = itemClickListener9;
                signatureKeyBuilder.primeQ = itemClickListener10;
                ItemClickListener itemClickListener8 = new ItemClickListener(24, rsaPrivateKey2.getPrivateExponent());
                signatureKeyBuilder.privateExponent = itemClickListener8;
                ItemClickListener itemClickListener11 = new ItemClickListener(24, rsaPrivateKey2.getPrimeExponentP());
                ItemClickListener itemClickListener12 = new ItemClickListener(24, rsaPrivateKey2.getPrimeExponentQ());
                signatureKeyBuilder.primeExponentP = itemClickListener11;
                signatureKeyBuilder.primeExponentQ = itemClickListener12;
                ItemClickListener itemClickListener13 = new ItemClickListener(24, rsaPrivateKey2.getCrtCoefficient());
                signatureKeyBuilder.crtCoefficient = itemClickListener13;
                return signatureKeyBuilder.build();
            }
            default: {
                // Key material is produced by MultiTypeDelegate.forKind with a fixed 32, whatever
                // size the parameters may carry.
                return SecretKeyRecord.create((SecretKeyRecordParams) parameters, MultiTypeDelegate.forKind(32), outputPrefixType);
            }
        }
    }
}
