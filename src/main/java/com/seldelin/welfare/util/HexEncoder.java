package com.seldelin.welfare.util;

import org.bouncycastle.util.encoders.Hex;

public class HexEncoder {

    /**
     * Lowercase hex, two characters per byte.
     */
    public static String encode(byte[] data) {
        return Hex.toHexString(data);
    }
}
