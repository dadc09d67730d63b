package com.alneto.motwonhomesh.bean.eventbus;

/**
 * Event payload for saved business hours: start and end time, the weekday text and a success flag.
 */
public class SetHoursSucessEventBus {
    private String startTime;
    private String endTime;
    private String weekStr;
    private boolean isSucess;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }
}
