package com.alneto.motwonhomesh.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alneto.motwonhomesh.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before upload: decoded with an inSampleSize that brings its longer side near
 * MAX_SIDE, then written as a JPEG. When the source cannot be decoded or the copy cannot be
 * written, the source path is returned so the original is uploaded.
 */
public class BitmapCompressUtils {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /** Compresses into the app's cache dir under a name taken from the source file. */
    public static String getCompressAddress(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return getCompressAddress(path, "compress_" + (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
    }

    /** Compresses into the app's cache dir under fileName (an earlier file of that name is replaced). */
    public static String getCompressAddress(String path, String fileName) {
        Bitmap bitmap = decode(path);
        String out = bitmap == null ? null : write(bitmap, new File(cacheDir(), fileName), QUALITY);
        return out != null ? out : path;
    }

    /**
     * Compresses to targetPath at the given JPEG quality; if that place cannot be written, the copy
     * goes to the cache dir under the same name.
     */
    public static String compressImage(String srcPath, String targetPath, int quality) {
        Bitmap bitmap = decode(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        String out = write(bitmap, new File(targetPath), quality);
        if (out == null) {
            out = write(bitmap, new File(cacheDir(), new File(targetPath).getName()), quality);
        }
        return out != null ? out : srcPath;
    }

    private static File cacheDir() {
        return BaseApplication.getInstance().getCacheDir();
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static String write(Bitmap bitmap, File file, int quality) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
