package com.alneto.motwonhomesh.bean;

/**
 * A review type tab: selected or not, its label and its count as text.
 */
public class EvaluateTypeBean {

    private boolean select;
    private String name;
    private String nums;

    public EvaluateTypeBean(boolean select, String name, String nums) {
        this.select = select;
        this.name = name;
        this.nums = nums;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }
}
