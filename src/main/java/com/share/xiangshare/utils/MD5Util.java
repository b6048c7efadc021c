/*
 * Hashes a string to a 32-character lowercase hex MD5 digest, and decodes Base64 text back into a
 * string.
 */
package com.share.xiangshare.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String md5(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return "";
        }

        String md5pwd = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(pwd.getBytes());//返回摘要数组

            for (byte b : result) {

                // Masking turns a signed byte such as -1 into 255, so toHexString gives "ff"
                // rather than "ffffffff". Single digits get a leading zero, so 10 becomes "0a".
                int a = b & 0xff;
                String s = Integer.toHexString(a);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                md5pwd += s;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5pwd;
    }


    public static String base64Decode(Activity context,String s) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
        // here.
        byte[] bytes = Base64.decode(s.getBytes(),Base64.DEFAULT);//解码Base64字符串
        return new String(bytes);
    }
}
