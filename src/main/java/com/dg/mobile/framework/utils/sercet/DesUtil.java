package com.dg.mobile.framework.utils.sercet;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) over UTF-8 text, Base64 without line breaks. The first 8 bytes of the
 * key are used, so the key must be at least 8 bytes long. Both return null on failure.
 */
public class DesUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String data, String key) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decode(String data, String key) {
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(decrypted, UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
        return cipher;
    }
}
