/*
 * Two helpers that hash a string's default-charset bytes with MD5 and render the 16-byte digest as
 * 32 lowercase hex characters. On a missing algorithm, digest rethrows it as an unchecked
 * exception, while getMd5Value prints it and returns an empty string.
 */
package com.pelrolio.app.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class MD5 {

    /**
     * 对字符串做MD5摘要，结果为小写十六进制字符串
     *
     * @param strSrc  要加密的字符串
     */
    public static String digest(String strSrc) {
        StringBuilder sb;
        try {
            byte[] bts = MessageDigest.getInstance("MD5").digest(strSrc.getBytes());
            sb = new StringBuilder();
            String tmp;
            for (byte bt : bts) {
                // Masking with 0xFF turns the signed byte into 0..255, so -1 prints as "ff" rather
                // than "ffffffff".
                tmp = (Integer.toHexString(bt & 0xFF));
                // Values below 16 give one digit, e.g. 10 gives "a", so a "0" is prepended to keep
                // two characters per byte.
                if (tmp.length() == 1) {
                    sb.append("0" + tmp);
                } else {
                    sb.append(tmp);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }

    public static String getMd5Value(String sSecret) {
        try {
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            int i;
            StringBuffer buf = new StringBuffer();
            byte[] b = bmd5.digest();// 加密
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Adding 256 maps a negative byte into 0..255, e.g. -1 becomes 255.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
