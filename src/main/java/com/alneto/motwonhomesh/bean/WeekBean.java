/*
 * Pairs a week label with a selected flag, so a list of days can track which entries are chosen;
 * the flag starts false.
 */
package com.alneto.motwonhomesh.bean;

public class WeekBean {

    private boolean selectFlag;
    private String week;

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
