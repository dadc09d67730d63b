/*
 * Base for request observers. Subclasses implement onNext and onError(ResponeThrowable), while
 * onError(Throwable) converts each failure through ExceptionHandle.handleException before passing
 * it on; onSubscribe and onComplete do nothing.
 */
package com.alneto.motwonhomesh.net.util;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for one request: replies arrive in onNext, and every failure reaches
 * onError(ResponeThrowable).
 */
public abstract class BaseSubscriber<T> implements Observer<T> {
    protected Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    public abstract void onError(ExceptionHandle.ResponeThrowable e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // Subclasses therefore only ever see a code and a message meant for display.
        onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}
