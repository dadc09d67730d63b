// Stand-in for Matisse 0.5.x (com.zhihu.matisse.MimeType): only the members this app calls, written from its callers.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/** Image types the picker can offer. */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mimeTypeName;
    private final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** Whether a file name or a MediaStore mime type belongs to this type. */
    public boolean matches(String mime, String fileName) {
        if (mime != null && (mime.equalsIgnoreCase(mimeTypeName) || (this == BMP && mime.equalsIgnoreCase("image/bmp")))) {
            return true;
        }
        if (fileName == null) return false;
        String lower = fileName.toLowerCase(Locale.US);
        for (String ext : extensions) {
            if (lower.endsWith("." + ext)) return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
