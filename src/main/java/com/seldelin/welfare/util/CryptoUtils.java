package com.seldelin.welfare.util;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Request signing: the SM3 hash named by "signType":"sm3", nonces, and the app's own sign key.
 */
public class CryptoUtils {

    /**
     * Signs requests made before a merchant session exists (merchant login). The backend holds the
     * same value.
     */
    private static final String SIGN_KEY = "welfare-app-sign-key-2019";

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * SM3 of the UTF-8 bytes as 64 lowercase hex characters; "abc" gives 66c7f0f4...8f4ba8e0.
     */
    public static String hash(String text) {
        byte[] input = text.getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(input, 0, input.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return Hex.toHexString(out);
    }

    /**
     * len random characters from [0-9a-zA-Z].
     */
    public static String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getSignKey() {
        return SIGN_KEY;
    }
}
