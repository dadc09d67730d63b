package com.alneto.motwonhomesh.bean;

/**
 * A review tag with its count (as text) and whether it is the selected tag filter.
 */
public class AddEvaluateBean {

    private boolean select;
    private String name;
    private String nums;

    public AddEvaluateBean() {
    }

    public AddEvaluateBean(boolean select, String name, String nums) {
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

    public void setName(String name) {
        this.name = name;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
