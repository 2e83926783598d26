package com.allelia.yuekao.util.answer_sheet;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 试题题干解密：服务端在 encoded 为 1 时下发 DES 加密并 Base64 编码的题干
 * (DES/CBC/PKCS5Padding，向量取密钥前 8 字节)。
 */
public class DesCipher {

    /**
     * The key agreed with the question server; the code does not carry it.
     */
    private static final String KEY = "YOUR_DES_KEY";

    private final SecretKey secretKey;
    private final IvParameterSpec iv;

    public DesCipher() {
        byte[] keyBytes = KEY.getBytes(StandardCharsets.UTF_8);
        try {
            // DESKeySpec uses the first 8 bytes of the key.
            secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
        } catch (Exception e) {
            throw new IllegalStateException("DES key", e);
        }
        iv = new IvParameterSpec(Arrays.copyOf(keyBytes, 8));
    }

    /**
     * @param encoded Base64 text of the DES cipher bytes
     * @return the plain UTF-8 text
     */
    public String decrypt(String encoded) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        byte[] plain = cipher.doFinal(Base64.decode(encoded, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
