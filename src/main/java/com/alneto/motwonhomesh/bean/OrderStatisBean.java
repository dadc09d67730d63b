/*
 * Holds a star rate and a repurchase rate as strings, kept exactly as received; callers must parse
 * them before doing any arithmetic.
 */
package com.alneto.motwonhomesh.bean;

public class OrderStatisBean {

    private String starRate;
    private String repurchaseRate;

    public String getStarRate() {
        return starRate;
    }

    public void setStarRate(String starRate) {
        this.starRate = starRate;
    }

    public String getRepurchaseRate() {
        return repurchaseRate;
    }

    public void setRepurchaseRate(String repurchaseRate) {
        this.repurchaseRate = repurchaseRate;
    }
}
