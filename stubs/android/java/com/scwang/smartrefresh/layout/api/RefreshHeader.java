// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.api;

/** Marks a refresh header; a header that is a View is shown at the top of the layout while pulling and refreshing. */
public interface RefreshHeader {
}
