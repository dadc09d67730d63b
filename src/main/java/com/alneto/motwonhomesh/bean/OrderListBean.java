/*
 * Plain data holder for one entry in an order list, with no logic. It carries the item ordered
 * (name, photo, price, length), the merchant and mechanic shown with it, the order amount and a
 * status. Each getter returns whatever its setter last stored. Strings start as null and numbers
 * as zero until set.
 */
package com.alneto.motwonhomesh.bean;

public class OrderListBean {

    private String id;
    private String massageItemName;
    private String massageItemPhoto;
    private double massageItemPrice;
    /**
     * A whole number whose unit is not fixed by this class.
     */
    private int massageItemLength;
    private String merchantName;
    private String mechanicName;
    private String mechanicAvatar;
    /**
     * Stored apart from massageItemPrice; nothing here derives one from the other, so each must be
     * set on its own.
     */
    private double amount;
    /**
     * Held as a double, so any status code read from it has to be compared numerically.
     */
    private double status;

    public String getMechanicAvatar() {
        return mechanicAvatar;
    }

    public void setMechanicAvatar(String mechanicAvatar) {
        this.mechanicAvatar = mechanicAvatar;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMassageItemLength() {
        return massageItemLength;
    }

    public void setMassageItemLength(int massageItemLength) {
        this.massageItemLength = massageItemLength;
    }

    public String getMassageItemName() {
        return massageItemName;
    }

    public void setMassageItemName(String massageItemName) {
        this.massageItemName = massageItemName;
    }

    public String getMassageItemPhoto() {
        return massageItemPhoto;
    }

    public void setMassageItemPhoto(String massageItemPhoto) {
        this.massageItemPhoto = massageItemPhoto;
    }

    public double getMassageItemPrice() {
        return massageItemPrice;
    }

    public void setMassageItemPrice(double massageItemPrice) {
        this.massageItemPrice = massageItemPrice;
    }

    public String getMechanicName() {
        return mechanicName;
    }

    public void setMechanicName(String mechanicName) {
        this.mechanicName = mechanicName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }
}
