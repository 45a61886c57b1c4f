package com.meldezo.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple DES (DESede) in ECB mode with PKCS5 padding, over whatever key the caller gives.
 */
public class Encrypt3DES {

    /**
     * Encrypts data with a 24-byte key (K1K2K3); a 16-byte key is taken as K1K2K1.
     */
    public static byte[] des3EncodeECB(byte[] key, byte[] data) throws Exception {
        byte[] keyBytes = key;
        if (key != null && key.length == 16) {
            keyBytes = new byte[24];
            System.arraycopy(key, 0, keyBytes, 0, 16);
            System.arraycopy(key, 0, keyBytes, 16, 8);
        }
        SecretKey secretKey = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return cipher.doFinal(data);
    }
}
