package com.seltanix.weibu.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with Base64 text: the Java stacks encode JSON bodies with it and decode
 * replies that do not carry a plain "response" envelope. The app's own key is not part of the
 * sources; KEY is the setting this app and its server (the local stand-in included) share.
 */
public class AES {

    public static final String KEY = "weibu-aes-key-01";

    /**
     * Returns null when encryption fails.
     */
    public static String encode(String plain) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the text is not a ciphertext of this key.
     */
    public static String decode(String encoded) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encoded.trim(), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
