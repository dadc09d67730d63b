/*
 * Result callback base: subclasses must implement success (message, data, time) and error;
 * completion, progress and start default to no-ops.
 */
package com.alneto.motwonhomesh.net.util;

/**
 * 带回调结果参数的通用接口
 */

public abstract class CallBack {

    public void onCompleted(){};


    public abstract void onSucess(String msg,String resData,long time);


    public abstract void onError(Throwable e);


    public void onProgress(long progress){};


    public void onStart(){};

}
