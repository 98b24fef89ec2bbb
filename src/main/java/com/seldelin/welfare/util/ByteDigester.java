package com.seldelin.welfare.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest of a password before it is sent; the server stores the same digest.
 */
public class ByteDigester {

    /**
     * SHA-256 of the bytes.
     */
    public static byte[] digest(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }
}
