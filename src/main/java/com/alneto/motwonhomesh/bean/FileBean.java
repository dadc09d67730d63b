package com.alneto.motwonhomesh.bean;

import java.util.List;

/**
 * The upload reply: code, message and the server paths of the uploaded files.
 */
public class FileBean {

    private int code;
    private String message;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
