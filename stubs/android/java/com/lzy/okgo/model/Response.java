// Stand-in for OkGo 3.x (com.lzy.okgo.model.Response): only the members this app calls, written from its callers.
package com.lzy.okgo.model;

/** Result handed to the callbacks: the converted body (null on error). */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
