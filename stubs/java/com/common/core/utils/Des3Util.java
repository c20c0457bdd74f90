// Replaces the maker's helper library com.common.core (not served): 3DES (DESede/CBC/PKCS5Padding, UTF-8, Base64).
package com.common.core.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Des3Util {

    /**
     * DESede needs a 24-byte key. The UTF-8 bytes of the given key are repeated from the start until
     * 24 bytes are filled (a longer key is cut to its first 24 bytes).
     */
    static byte[] keyBytes(String key) {
        byte[] src = key.getBytes(StandardCharsets.UTF_8);
        if (src.length == 0) {
            throw new IllegalArgumentException("empty key");
        }
        byte[] out = new byte[24];
        for (int i = 0; i < out.length; i++) {
            out[i] = src[i % src.length];
        }
        return out;
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(keyBytes(key)));
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, secretKey, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    public static String encrypt(String key, String iv, String text) throws Exception {
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static String decrypt(String key, String iv, String b64) throws Exception {
        byte[] data = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(b64, Base64.DEFAULT));
        return new String(data, StandardCharsets.UTF_8);
    }
}
