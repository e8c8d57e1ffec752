/*
 * Signs data with an RSA key pair kept in the Android Keystore under a fixed alias, creating the
 * pair on first use and loading it afterwards. sign returns a self-contained blob: a 4-byte
 * big-endian public-key length, the X.509-encoded public key, then the SHA256withRSA signature.
 * The static verify parses that blob and checks the signature against the key embedded in it, so
 * the verifying side needs only the data and the blob.
 */
package com.bravoro.transfer.ui.mime.transfers.crypto;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class KeyStoreSigner {

    private KeyStore keyStore;
    /**
     * Both keys are set once by the constructor, either from a freshly generated pair or from the
     * stored entry, and sign relies on them.
     */
    private PrivateKey privateKey;
    private PublicKey publicKey;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public KeyStoreSigner()
            throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException,
            InvalidAlgorithmParameterException, UnrecoverableEntryException, NoSuchProviderException {

        keyStore = KeyStore.getInstance("AndroidKeyStore");

        //initialize keyStore without load parameters
        keyStore.load(null);

        // The keystore keeps generated pairs under their alias across runs, so this check makes
        // generation happen only once.
        if (!keyStore.containsAlias("ECDHSigningCert")) {

            KeyPairGenerator kpg = KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

            // The key is limited to signing and verifying with SHA-256 or SHA-512 digests and
            // PKCS#1 padding, and the SHA256withRSA used by sign fits those limits.
            kpg.initialize(
                    new KeyGenParameterSpec.Builder(
                            "ECDHSigningCert", KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .setKeySize(2048)
                            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                            .build());

            KeyPair kp = kpg.generateKeyPair();

            privateKey = kp.getPrivate();
            publicKey = kp.getPublic();

        } else {
            // The keystore stores a self-signed certificate with each generated pair, and the
            // public key is read from it. The private key is a keystore handle.
            privateKey = (PrivateKey) keyStore.getKey("ECDHSigningCert", null);
            publicKey = keyStore.getCertificate("ECDHSigningCert").getPublicKey();
        }
    }

    /**
     * Example: a 2048-bit key gives a 294-byte encoded public key and a 256-byte signature, so the
     * blob is 4 + 294 + 256 = 554 bytes.
     */
    public byte[] sign(byte[] data)
            throws NoSuchAlgorithmException,
            SignatureException,
            InvalidKeyException,
            IOException {

        byte[] signature;

        //sign data with private key
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(privateKey);
        signer.update(data);
        signature = signer.sign();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        //store public key length
        byte[] publicKeyEncoded = publicKey.getEncoded();
        // ByteBuffer writes the length big-endian, matching getInt in verify.
        outputStream.write(ByteBuffer.allocate(4).putInt(publicKeyEncoded.length).array());
        //write public key
        outputStream.write(publicKeyEncoded);
        //write signature
        outputStream.write(signature);

        return outputStream.toByteArray();
    }

    /**
     * Returns false when the signature does not match the data. A malformed blob throws instead;
     * for example, a stored length larger than the blob makes get throw BufferUnderflowException.
     */
    public static boolean verify(byte[] data, byte[] publicKeyAndSignature)
            throws NoSuchAlgorithmException,
            InvalidKeySpecException,
            InvalidKeyException,
            SignatureException {

        //extract public key size
        ByteBuffer buff = ByteBuffer.wrap(publicKeyAndSignature);
        int publicKeyLength = buff.getInt();
        //build public key object
        byte[] publicKeyEncoded = new byte[publicKeyLength];
        buff.get(publicKeyEncoded);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyEncoded);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(spec);

        //extract signature
        byte[] signature = new byte[buff.remaining()];
        buff.get(signature);

        //verify whether signature is valid
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initVerify(publicKey);
        signer.update(data);
        return signer.verify(signature);
    }
}
