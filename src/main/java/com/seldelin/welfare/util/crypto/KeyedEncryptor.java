package com.seldelin.welfare.util.crypto;

import android.util.Base64;

import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts merchant passwords for the cashier API with AES/ECB/PKCS5Padding.
 */
public class KeyedEncryptor {

    /**
     * @param hexKey true when key is hex text (the session encKey, 32 hex characters = 16 bytes);
     *               false when key's own UTF-8 bytes are the key (login: date + 8 nonce characters)
     * @return the cipher text in standard Base64 without line breaks
     */
    public String encrypt(String plain, String key, boolean hexKey) {
        byte[] keyBytes = hexKey ? Hex.decode(key) : key.getBytes(StandardCharsets.UTF_8);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
