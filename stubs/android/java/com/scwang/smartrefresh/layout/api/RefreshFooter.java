// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.api;

/** Marks a refresh footer; a footer that is a View is shown at the bottom of the layout while pulling up and loading more. */
public interface RefreshFooter {
}
