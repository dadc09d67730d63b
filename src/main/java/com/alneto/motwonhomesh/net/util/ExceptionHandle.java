/*
 * handleException sorts a failure by type in a fixed order: HTTP status error, JSON or state parse
 * error, I/O failure, and anything else as unknown. It wraps the original as the cause, together
 * with one of the codes 1000 to 1003 and a message for display.
 */
package com.alneto.motwonhomesh.net.util;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a transport or parse failure into a ResponeThrowable with a code and a readable message.
 */
public class ExceptionHandle {

    public static final int HTTP_ERROR = 1003;
    public static final int NETWORK_ERROR = 1002;
    public static final int PARSE_ERROR = 1001;
    public static final int UNKNOWN = 1000;

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            ex = new ResponeThrowable(e, HTTP_ERROR);
            // The HTTP status is included in the message; a 404, for example, gives "网络错误(404)".
            ex.message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            ex = new ResponeThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof IOException) {
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "网络连接失败";
        } else {
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        /**
         * Returns the display message set by handleException instead of the cause's text.
         */
        @Override
        public String getMessage() {
            return message;
        }
    }
}
