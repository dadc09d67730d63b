// Stand-in for Matisse 0.5.x (com.zhihu.matisse.internal.entity.SelectionSpec): the picker settings shared between the builder and the picker screen.
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/** Settings of the current pick, filled by SelectionCreator and read by MatisseActivity. */
public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypes = MimeType.ofImage();
    public boolean countable;
    public int maxSelectable = 1;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** Back to defaults before a new pick is configured. */
    public void reset(Set<MimeType> types) {
        mimeTypes = types == null || types.isEmpty() ? MimeType.ofImage() : types;
        countable = false;
        maxSelectable = 1;
        capture = false;
        captureStrategy = null;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        thumbnailScale = 0.5f;
        imageEngine = null;
    }
}
