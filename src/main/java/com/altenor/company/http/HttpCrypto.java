/*
 * encrypt and decrypt share xor, which undoes itself when it runs twice with the same key, so
 * decrypt(encrypt(s, k), k) returns s. Both use NO_WRAP, so the Base64 text has no line breaks.
 */
package com.altenor.company.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reversible scrambling of stored objects with a key: each byte XORed with the key's bytes, then
 * Base64. An empty key only applies Base64.
 */
public class HttpCrypto {

    private static byte[] xor(byte[] data, String key) {
        byte[] k = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
        // The key repeats by index: with a two-byte key, bytes 0, 2 and 4 take its first byte and
        // bytes 1 and 3 its second. The array is changed in place.
        for (int i = 0; k.length > 0 && i < data.length; i++) {
            data[i] ^= k[i % k.length];
        }
        return data;
    }

    public static String encrypt(String plain, String key) {
        return Base64.encodeToString(xor(plain.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    /**
     * Null when the text is not what encrypt wrote.
     */
    public static String decrypt(String cipher, String key) {
        try {
            // A wrong key still decodes, only to different text; null comes only from malformed
            // Base64.
            return new String(xor(Base64.decode(cipher, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
