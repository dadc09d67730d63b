package com.alneto.motwonhomesh.bean;

import java.util.List;

/**
 * A technician's service hours as GET /api/user/servicehour returns them: the slots a day offers
 * (the shop's opening hours, e.g. "09:00") and, for every weekday, the slots chosen.
 */
public class ServiceTimeBean {

    private List<String> hourList;
    private List<WeekServicehourList> weekServicehourList;

    public List<String> getHourList() {
        return hourList;
    }

    public List<WeekServicehourList> getWeekServicehourList() {
        return weekServicehourList;
    }
}
