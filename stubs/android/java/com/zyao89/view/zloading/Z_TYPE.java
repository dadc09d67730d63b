// Stand-in for ZLoading (com.zyao89.view.zloading): only the members this app calls, written from its callers.
package com.zyao89.view.zloading;

/** The loading animation style the app uses; the stand-in shows it as a spinning ProgressBar. */
public enum Z_TYPE {
    CIRCLE
}
