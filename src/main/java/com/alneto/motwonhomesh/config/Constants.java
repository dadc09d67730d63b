package com.alneto.motwonhomesh.config;

/**
 * App-wide constants.
 */
public class Constants {
    /** Page size of every paged list request; the paging offset advances by this much. */
    public static final int SIZE = 10;
}
