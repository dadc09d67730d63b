/*
 * Message object carrying a chosen city name and a success flag; the city stays null and the flag
 * false until they are set.
 */
package com.alneto.motwonhomesh.bean.eventbus;

public class CitySelectSucessEventBus {
    private String city;
    private boolean isSucess;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }
}
