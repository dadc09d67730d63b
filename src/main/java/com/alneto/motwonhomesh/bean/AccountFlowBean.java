package com.alneto.motwonhomesh.bean;

import java.util.List;

/**
 * One page of the account flow: income and outgo totals for the period and the flow entries.
 */
public class AccountFlowBean {

    private double in;
    private double out;
    private List<ListBean> list;

    public double getIn() {
        return in;
    }

    public double getOut() {
        return out;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One flow entry: what it was, its date and its whole-number amount.
     */
    public static class ListBean {
        private String name;
        private String date;
        private int amount;

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public int getAmount() {
            return amount;
        }
    }
}
