package com.alneto.motwonhomesh.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alneto.motwonhomesh.net.UrlAddress;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Loads images into views through Glide. A path may be a full URL, a local file, or a server path
 * such as "/upload/x.png", which gets the UrlAddress.URL prefix.
 */
public class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String path, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(resolve(path)).into(imageView);
        }
    }

    public void loadImage(Context context, String path, ImageView imageView, int placeholderRes, int errorRes) {
        if (canLoad(context)) {
            Glide.with(context).load(resolve(path))
                    .apply(new RequestOptions().placeholder(placeholderRes).error(errorRes))
                    .into(imageView);
        }
    }

    /** Glide refuses loads for a destroyed activity. */
    private static boolean canLoad(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    private static Object resolve(String path) {
        if (TextUtils.isEmpty(path) || path.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*")) {
            return path;
        }
        File file = new File(path);
        if (file.exists()) {
            return file;
        }
        return UrlAddress.URL + (path.startsWith("/") ? "" : "/") + path;
    }
}
