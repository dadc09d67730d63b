package com.alneto.motwonhomesh.bean;

/**
 * A filter choice of the technician list: its label and whether it is selected.
 */
public class SortBean {

    private String name;
    private boolean selectFlag;

    public SortBean(String name, boolean selectFlag) {
        this.name = name;
        this.selectFlag = selectFlag;
    }

    public String getName() {
        return name;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
