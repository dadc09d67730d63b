package com.alneto.motwonhomesh.utils.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.alneto.motwonhomesh.utils.ZXingUtils;

/**
 * QR codes for invite codes.
 */
public class CodeUtils {

    /** A 500 x 500 black-on-white QR of the text; null for empty text. */
    public static Bitmap getRQcode(String content) {
        return ZXingUtils.createQRCodeBitmap(content, 500, 500, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
    }
}
