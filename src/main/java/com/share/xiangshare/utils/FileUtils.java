/*
 * File helpers for Android: turning a File into a Uri, naming new files by timestamp, reading
 * assets, raw resources or any stream into a String, writing a String, copying streams, and
 * looking up extensions and MIME types. The stream methods close the streams they are given
 * through try-with-resources. They print an IOException instead of throwing it and return "" or
 * false, so callers must check the result.
 */
package com.share.xiangshare.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    /**
     * getUriForFile accepts only an authority registered for a FileProvider and a file under that
     * provider's configured paths; otherwise it throws IllegalArgumentException.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.cat.frog.provider.CoreProvider";

    public static Uri createUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static File createFile(File parentDir, String prefix, String suffix) {
        // Only the parent directories are created; the returned File itself does not exist on disk
        // yet.
        if (!parentDir.exists() || !parentDir.isDirectory()) {
            parentDir.mkdirs();
        }

        // The name is prefix, then 14 digits in the pattern yyyyMMddHHmmss, then suffix. Two calls
        // within the same second with the same prefix and suffix give the same name.
        String filename = prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis())) + suffix;

        return new File(parentDir, filename);
    }

    /**
     * 读取asset目录下文件。
     *
     * @return content
     */
    public static String readText(Context context, String file) {
        try {
            return readText(context.getAssets().open(file));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 读取raw目录下的文件
     *
     * @return content
     */
    public static String readText(Context context, @RawRes int res) {
        return readText(context.getResources().openRawResource(res));
    }

    public static String readText(InputStream inputStream) {
        String result = "";
        // This try-with-resources form needs Java 9 or later, and it closes the caller's stream
        // even when the read succeeds.
        try (inputStream) {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            // toString() decodes with the platform default charset, which is UTF-8 on Android.
            result = outStream.toString();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean writeText(OutputStream outputStream, String text) {
        try (outputStream) {
            // The stream is closed on success too, so it cannot be written to again after this
            // call.
            outputStream.write(text.getBytes());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    @NonNull
    public static String getExtension(@NonNull String path) {
        // Takes the text after the last dot: "a/b.tar.gz" gives "gz" and a path without a dot
        // gives "". A dot in a directory name also counts, so "dir.v2/file" gives "v2/file".
        return !TextUtils.isEmpty(path) && path.contains(".") ? path.substring(path.lastIndexOf(".") + 1) : "";
    }

    public static String getMimeType(String path) {
        // getMimeTypeFromExtension returns null for an unknown extension, so the result can be
        // null even though an empty path gives "".
        return !TextUtils.isEmpty(path) ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path)) : "";
    }

    public static boolean copy(InputStream from, OutputStream to) {
        // Both streams are closed whether or not the copy succeeds. On an IOException the method
        // returns false, possibly after writing part of the data.
        try (from; to) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = from.read(buffer)) != -1) {
                to.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    public static boolean isExists(String path){
        File file=new File(path);
        return file.exists();
    }
}
