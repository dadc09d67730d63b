package com.alneto.motwonhomesh.bean;

/**
 * A saved payout account: type 1 is Alipay, type 2 a bank card with its bank, branch, province and city.
 */
public class AccountBankBean {

    private String id;
    private int type;
    private String name;
    private String account;
    private String bank;
    private String branchBank;
    private String province;
    private String city;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }

    public String getBranchBank() {
        return branchBank;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
