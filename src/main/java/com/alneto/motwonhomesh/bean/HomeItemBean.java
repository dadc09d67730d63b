package com.alneto.motwonhomesh.bean;

/**
 * A placeholder row of the home grid; it holds no data.
 */
public class HomeItemBean {
}
