/*
 * Holds a valid and an invalid amount as doubles, both zero until set; nothing here relates the
 * two or sums them.
 */
package com.alneto.motwonhomesh.bean;

public class WithdrawBean {

    private double invalid;
    private double valid;

    public double getInvalid() {
        return invalid;
    }

    public void setInvalid(double invalid) {
        this.invalid = invalid;
    }

    public double getValid() {
        return valid;
    }

    public void setValid(double valid) {
        this.valid = valid;
    }
}
