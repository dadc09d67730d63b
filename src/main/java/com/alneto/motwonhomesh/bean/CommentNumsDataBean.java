package com.alneto.motwonhomesh.bean;

/**
 * Review counts for the type tabs: all, with content, positive and negative.
 */
public class CommentNumsDataBean {

    private int total;
    private int content;
    private int positive;
    private int negative;

    public int getTotal() {
        return total;
    }

    public int getContent() {
        return content;
    }

    public int getPositive() {
        return positive;
    }

    public int getNegative() {
        return negative;
    }
}
