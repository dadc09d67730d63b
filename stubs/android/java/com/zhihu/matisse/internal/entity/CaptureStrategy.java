// Stand-in for Matisse 0.5.x (com.zhihu.matisse.internal.entity.CaptureStrategy): only the members this app calls, written from its callers.
package com.zhihu.matisse.internal.entity;

/** Where a camera shot is stored (public Pictures or the app's own) and the FileProvider authority. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
