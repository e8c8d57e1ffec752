/*
 * Encrypts and decrypts byte arrays with AES in GCM mode, putting a fresh random 12-byte nonce in
 * front of the ciphertext so decrypt can read it back from the first 12 bytes of the message.
 * createKey wraps raw key bytes so both methods can use them.
 */
package com.bravoro.transfer.ui.mime.transfers.crypto;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesGcmUtil {

    public final static Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Only plaintext[off, off + len) is encrypted, and the result is laid out as the 12-byte nonce
     * followed by the GCM ciphertext and its tag.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static byte[] encrypt(byte[] plaintext, int off, int len, SecretKey key)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException, ShortBufferException {

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        //generate a random nonce
        byte[] nonce = new byte[12];
        SecureRandom sr = new SecureRandom();
        // Each call draws a new nonce, because GCM must not reuse a nonce with the same key.
        sr.nextBytes(nonce);

        IvParameterSpec paramSpec = new IvParameterSpec(nonce);

        //initialize cipher with the secret key
        cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);

        //encrypt data
        int ctLength = cipher.getOutputSize(len);
        // getOutputSize also counts the authentication tag, and the array is 12 bytes longer than
        // that to hold the nonce.
        byte[] ciphertext = new byte[nonce.length + ctLength];
        System.arraycopy(nonce, 0, ciphertext, 0, nonce.length);//copy nonce over to cipherText array
        cipher.doFinal(plaintext, off, len, ciphertext, nonce.length);//finalize encryption at the correct offset in cipherText array

        return ciphertext;
    }

    /**
     * Expects the layout encrypt produces, where len is the number of valid bytes from index 0. A
     * wrong key or an altered byte makes doFinal throw instead of returning data.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static byte[] decrypt(byte[] ciphertext, int len, SecretKey key)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        //get the nonce from the encrypted message
        GCMParameterSpec spec = new GCMParameterSpec(128, ciphertext, 0, 12);

        cipher.init(Cipher.DECRYPT_MODE, key, spec);

        // Skips the nonce; for example, len 128 passes 116 bytes, of which the last 16 are the
        // 128-bit tag, and 100 plaintext bytes come back.
        return cipher.doFinal(ciphertext, 12, len - 12);
    }

    /**
     * The array length selects AES-128, AES-192 or AES-256, and any other length is rejected when
     * a cipher is initialised with the key.
     */
    public static SecretKey createKey(byte[] key) {
        return new SecretKeySpec(key, "AES");
    }
}
