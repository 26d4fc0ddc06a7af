/*
 * Two static helpers turn a string into its MD5 digest as 32 lowercase hex characters, hashing the
 * bytes from String.getBytes() in the platform default charset. They differ only on a missing
 * algorithm: digest wraps it in a RuntimeException, while getMd5Value prints the trace and returns
 * an empty string.
 */
package com.pelrolio.logincomponent.loginstyle;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /**
     * 进行MD5加密
     */
    public static String digest(String password){
        try {
            byte[] temp = MessageDigest.getInstance("MD5")
                    .digest(password.getBytes());
            StringBuilder sb = new StringBuilder();

            for (Byte tempByte : temp) {
                // Masking with 0xff maps the signed byte into 0..255, so -1 becomes 255 and prints
                // as "ff"; a single-digit result such as 10, "a", gets a leading zero so every
                // byte takes two characters.
                String s = Integer.toHexString(tempByte & 0xff);
                if (s.length() == 1) {
                    sb.append("0" + s);
                } else {
                    sb.append(s);
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * 32位小写
     */
    public static String getMd5Value(String sSecret) {
        try {
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            int i;
            StringBuffer buf = new StringBuffer();
            byte[] b = bmd5.digest();// 加密
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Same conversion done by hand: negative bytes get 256 added, and values below 16
                // are padded with a zero.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            // 32位加密
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
