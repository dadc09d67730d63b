/*
 * Callback pair for a fetch: the typed result on success, or error text on failure.
 */
package com.alneto.motwonhomesh.net.OkGoUtil;

/**
 * 接受数据的监听器
 */

public interface OnDownLoadListener<T> {

    void onSuccess(T t);

    void onFailed(String error);
}
