// Stand-in for XUpdate (com.xuexiang.xupdate.listener.OnUpdateFailureListener): only the members this app calls, written from its callers.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
