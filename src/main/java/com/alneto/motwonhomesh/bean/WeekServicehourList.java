package com.alneto.motwonhomesh.bean;

import java.util.List;

/**
 * One weekday's service hours: the day ("1" Monday to "7" Sunday), its label and the chosen slots.
 * Read in ServiceTimeBean and sent in the "weekServicehourList" of a service-hours update.
 */
public class WeekServicehourList {

    private String week;
    private String weekLabel;
    private List<String> hourList;

    public WeekServicehourList(String week, List<String> hourList) {
        this.week = week;
        this.hourList = hourList;
    }

    public String getWeek() {
        return week;
    }

    public String getWeekLabel() {
        return weekLabel;
    }

    public List<String> getHourList() {
        return hourList;
    }
}
