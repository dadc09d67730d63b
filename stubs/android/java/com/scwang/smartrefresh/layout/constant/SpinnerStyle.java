// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while pulled; only the style this app picks. */
public enum SpinnerStyle {
    Translate
}
