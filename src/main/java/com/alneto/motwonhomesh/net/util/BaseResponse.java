package com.alneto.motwonhomesh.net.util;

/**
 * The server's reply envelope: code 1 is success (see FailMsg), message is shown otherwise, data
 * is the payload.
 */
public class BaseResponse {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
