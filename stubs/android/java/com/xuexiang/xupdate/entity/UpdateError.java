// Stand-in for XUpdate (com.xuexiang.xupdate.entity.UpdateError): only the members this app calls, written from its callers.
package com.xuexiang.xupdate.entity;

/** An update-check or download failure with a numeric code. */
public class UpdateError extends Throwable {
    private final int code;

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + getMessage() + "}";
    }
}
