/*
 * Computes the MD5 digest of a file by streaming it through 2048-byte chunks and returns it as a
 * lowercase hex string, or null if the file cannot be opened or read.
 */
package com.bravoro.transfer.ui.mime.transfers.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileMd5 {

    public static String computeMd5(File file) {
        MessageDigest digest;
        InputStream inputStream = null;
        try {
            byte[] bytes = new byte[2048];
            inputStream = new FileInputStream(file);
            digest = MessageDigest.getInstance("MD5");

            int numBytes;
            // The loop ends at end of stream, where read returns -1.
            while ((numBytes = inputStream.read(bytes)) > 0) {
                digest.update(bytes, 0, numBytes);
            }

            inputStream.close();
            return toHex(digest.digest());

        } catch (Exception exception) {
            // on failure the method returns null
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Each byte becomes exactly two hex digits. & 0xFF turns -1 into 255, and values below 16 get
     * a leading zero, so 10 becomes "0a".
     */
    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte aByte : bytes) {
            int current = aByte & 0xFF;
            if (current < 16) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(current));
        }
        return builder.toString();
    }
}
