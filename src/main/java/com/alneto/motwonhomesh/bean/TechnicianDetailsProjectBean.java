/*
 * Pairs a project name with a checked flag, so a list of projects can mark which ones are
 * selected; the flag starts false.
 */
package com.alneto.motwonhomesh.bean;

public class TechnicianDetailsProjectBean {
    private boolean checkFlag;
    private String name;

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
